/*
 * Receives AgreementManager's outcome: reason code 2, another reply, or network failure.
 */
package com.elbetix.android.Agreement;

public interface AgreementResponseListener {
    public void onAgreementResponseReceived();
    public void onAgreementResponseFailed();
    public void onAgreementErrorresponse();

}
