package com.elbetix.android.AllClubId;

import com.elbetix.android.PlainScreenActivity;

/**
 * The All Club Ids screen of home.
 */
public class AllClubIdActivity extends PlainScreenActivity {

    public AllClubIdActivity() {
        super("All Club Ids");
    }
}
