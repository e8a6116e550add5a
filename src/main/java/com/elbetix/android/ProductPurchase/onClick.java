package com.elbetix.android.ProductPurchase;

/**
 * A tap on + or - of a product row.
 */
public interface onClick {

    void onItemClick(String prodId, int position, boolean addPlusOne);
}
