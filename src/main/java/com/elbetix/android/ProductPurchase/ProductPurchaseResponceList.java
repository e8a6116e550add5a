package com.elbetix.android.ProductPurchase;

import java.util.ArrayList;

/**
 * Reply of ProductShow.php: the franchisee's products with stock and what the member has on order.
 */
public class ProductPurchaseResponceList {
    private String ReasonCode;
    private String Reason;
    private ArrayList<ProductDetails> ProductDetails;

    public String getReasonCode() {
        return ReasonCode;
    }

    public String getReason() {
        return Reason;
    }

    public ArrayList<ProductDetails> getProductDetails() {
        return ProductDetails;
    }
}
