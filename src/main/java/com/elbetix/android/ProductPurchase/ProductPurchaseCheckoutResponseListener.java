/*
 * At most one fires per checkout reply: "1", "2", another code, or a network failure.
 */
package com.elbetix.android.ProductPurchase;

/**
 * Callbacks from ProductPurchase_Manager.
 */
public interface ProductPurchaseCheckoutResponseListener {

    void onProductPurchaseCheckoutResponseReceived();

    void onProductPurchaseCheckoutResponseFailed();

    void onProductPurchaseCheckoutSessionOutResponseReceived();

    void onProductPurchaseCheckoutErrorresponse();

}
