package com.elbetix.android.Product;

/**
 * Callbacks from ProductManager for the products of a category.
 */
public interface ProductResponseListener {

    void onProductResponseReceived();

    void onProductResponseFailed();

    void onProductSessionOutResponseReceived();

    void onProductErrorresponse();

}
