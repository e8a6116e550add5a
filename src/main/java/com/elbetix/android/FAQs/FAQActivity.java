package com.elbetix.android.FAQs;

import com.elbetix.android.PlainScreenActivity;

/**
 * The FAQs screen of home.
 */
public class FAQActivity extends PlainScreenActivity {

    public FAQActivity() {
        super("F.A.Q.s");
    }
}
