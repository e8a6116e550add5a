/*
 * At most one fires per payment-made reply: "1", "2", another code, or a network failure with no
 * body.
 */
package com.elbetix.android.ProductPurchase;

/**
 * Callbacks from ProductPurchase_Manager.
 */
public interface ProductPurchasePaymentMadeResponseListener {

    void onProductPurchasePaymentMadeResponseReceived();

    void onProductPurchasePaymentMadeResponseFailed();

    void onProductPurchasePaymentMadeSessionOutResponseReceived();

    void onProductPurchasePaymentMadeErrorresponse();

}
