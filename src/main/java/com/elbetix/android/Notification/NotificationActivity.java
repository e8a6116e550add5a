/*
 * A toolbar-only screen titled Notifications, whose shared back arrow closes it.
 */
package com.elbetix.android.Notification;

import com.elbetix.android.PlainScreenActivity;

/**
 * The Notifications screen of home.
 */
public class NotificationActivity extends PlainScreenActivity {

    public NotificationActivity() {
        super("Notifications");
    }
}
