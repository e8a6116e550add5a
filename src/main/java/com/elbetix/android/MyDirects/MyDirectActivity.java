package com.elbetix.android.MyDirects;

import com.elbetix.android.PlainScreenActivity;

/**
 * The My Directs screen of home.
 */
public class MyDirectActivity extends PlainScreenActivity {

    public MyDirectActivity() {
        super("My Directs");
    }
}
