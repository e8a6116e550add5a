/*
 * Callback for a kit-details tap, given the row position and product id.
 */
package com.elbetix.android.ProductPurchase;

public interface OnItemClickKitDetails {
	void kitItemClick(int postion,String productId);
}
