package com.elbetix.android.Genology;

import com.elbetix.android.PlainScreenActivity;

/**
 * The Genealogy screen of home.
 */
public class GenologyActivity extends PlainScreenActivity {

    public GenologyActivity() {
        super("Genealogy");
    }
}
