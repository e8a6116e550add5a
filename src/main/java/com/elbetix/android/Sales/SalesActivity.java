package com.elbetix.android.Sales;

import com.elbetix.android.PlainScreenActivity;

/**
 * The A:B Sales Team screen of home.
 */
public class SalesActivity extends PlainScreenActivity {

    public SalesActivity() {
        super("A:B Sales Team");
    }
}
