/*
 * At most one fires per product list reply: "1", "2", another code, or a network failure.
 */
package com.elbetix.android.ProductPurchase;

/**
 * Callbacks from ProductPurchase_Manager.
 */
public interface ProductPurchaseListResponseListener {

    void onProductPurchaseListResponseReceived();

    void onProductPurchaseListResponseFailed();

    void onProductPurchaseListSessionOutResponseReceived();

    void onProductPurchaseListErrorresponse();

}
