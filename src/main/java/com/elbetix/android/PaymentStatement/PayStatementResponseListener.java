/*
 * PayStatementManager calls one of these per reply: success, failure with a reason, session out,
 * or transport error.
 */
package com.elbetix.android.PaymentStatement;

/**
 * Callbacks from PayStatementManager.
 */
public interface PayStatementResponseListener {

    void onPayStatementResponseReceived();

    void onPayStatementResponseFailed();

    void onPayStatementSessionOutResponseReceived();

    void onPayStatementErrorresponse();

}
