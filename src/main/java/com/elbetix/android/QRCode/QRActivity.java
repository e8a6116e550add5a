package com.elbetix.android.QRCode;

import com.elbetix.android.PlainScreenActivity;

/**
 * The QR Code screen of home.
 */
public class QRActivity extends PlainScreenActivity {

    public QRActivity() {
        super("My QR Code");
    }
}
