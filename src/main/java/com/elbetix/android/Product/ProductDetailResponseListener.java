package com.elbetix.android.Product;

/**
 * Outcomes of a product detail request: success, failure with a reason, session expiry, and error.
 */
public interface ProductDetailResponseListener {
    void onProductDetailResponseReceived();
    void onProductDetailResponseFailed();
    void onProductDetailSessionOutResponseReceived();
    void onProductDetailErrorresponse();
}
