package com.elbetix.android.Franchisees;

import com.elbetix.android.PlainScreenActivity;

/**
 * The Franchisees screen of home.
 */
public class FranchiseesActivity extends PlainScreenActivity {

    public FranchiseesActivity() {
        super("Franchisees");
    }
}
