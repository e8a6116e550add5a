package com.elbetix.android.Inovice;

/**
 * Callbacks from InoviceManager for an invoice.
 */
public interface InoviceResponseListener {

    void onInoviceResponseReceived();

    void onInoviceResponseFailed();

    void onInoviceSessionOutResponseReceived();

    void onInoviceErrorresponse();

}
