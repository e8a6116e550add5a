/*
 * At most one fires per payment reply: "1", "2", another code, or a network failure.
 */
package com.elbetix.android.ProductPurchase;

/**
 * Callbacks from ProductPurchase_Manager.
 */
public interface ProductPurchasePaymentResponseListener {

    void onProductPurchasePaymentResponseReceived();

    void onProductPurchasePaymentResponseFailed();

    void onProductPurchasePaymentSessionOutResponseReceived();

    void onProductPurchasePaymentErrorresponse();

}
