package com.elbetix.android.Training;

import com.elbetix.android.PlainScreenActivity;

/**
 * The Training & Seminar screen of home.
 */
public class Training_Activity extends PlainScreenActivity {

    public Training_Activity() {
        super("Training & Seminars");
    }
}
