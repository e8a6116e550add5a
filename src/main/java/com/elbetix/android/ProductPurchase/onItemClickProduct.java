package com.elbetix.android.ProductPurchase;

/**
 * A tap on the name or image of a product row.
 */
public interface onItemClickProduct {

    void onClickProductDetails(int position);
}
