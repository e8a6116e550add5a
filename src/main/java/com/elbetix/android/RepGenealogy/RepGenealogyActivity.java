package com.elbetix.android.RepGenealogy;

import com.elbetix.android.PlainScreenActivity;

/**
 * The Rep. Genealogy screen of home.
 */
public class RepGenealogyActivity extends PlainScreenActivity {

    public RepGenealogyActivity() {
        super("Rep. Genealogy");
    }
}
