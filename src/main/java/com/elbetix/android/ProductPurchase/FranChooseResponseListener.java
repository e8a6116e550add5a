/*
 * One callback for each outcome of a franchisee choice reply: success, failure, session out or
 * transport error.
 */
package com.elbetix.android.ProductPurchase;

/**
 * Callbacks from ProductPurchase_Manager.
 */
public interface FranChooseResponseListener {

    void onFranChooseResponseReceived();

    void onFranChooseResponseFailed();

    void onFranChooseSessionOutResponseReceived();

    void onFranChooseErrorresponse();

}
