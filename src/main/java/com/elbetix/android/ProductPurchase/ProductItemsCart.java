package com.elbetix.android.ProductPurchase;

/**
 * A line of the cart.
 */
public class ProductItemsCart {
}
