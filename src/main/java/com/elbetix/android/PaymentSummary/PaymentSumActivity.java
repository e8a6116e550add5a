package com.elbetix.android.PaymentSummary;

import com.elbetix.android.PlainScreenActivity;

/**
 * The Payment Summary screen of home.
 */
public class PaymentSumActivity extends PlainScreenActivity {

    public PaymentSumActivity() {
        super("Payment Summary");
    }
}
