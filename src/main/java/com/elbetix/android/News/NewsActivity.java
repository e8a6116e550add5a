package com.elbetix.android.News;

import com.elbetix.android.PlainScreenActivity;

/**
 * The News & Events screen of home.
 */
public class NewsActivity extends PlainScreenActivity {

    public NewsActivity() {
        super("News n Events");
    }
}
