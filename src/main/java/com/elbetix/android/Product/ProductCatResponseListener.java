package com.elbetix.android.Product;

/**
 * Outcomes of a category request: success, failure with a reason, session expiry, and error.
 */
public interface ProductCatResponseListener {
    void onProductCatResponseReceived();
    void onProductCatResponseFailed();
    void onSessionOutResponseReceived();
    void onProductCatErrorresponse();
}
