package com.elbetix.android.Feedback;

import com.elbetix.android.PlainScreenActivity;

/**
 * The Grievance screen of home.
 */
public class FeedbackActivity extends PlainScreenActivity {

    public FeedbackActivity() {
        super("Grievance");
    }
}
