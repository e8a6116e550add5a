package com.elbetix.android.Repurchase;

/**
 * Callbacks from InoviceManager for the purchase history.
 */
public interface RepurchaseResponseListener {

    void onRepurchaseResponseReceived();

    void onRepurchaseResponseFailed();

    void onRepurchaseSessionOutResponseReceived();

    void onRepurchaseErrorresponse();

}
