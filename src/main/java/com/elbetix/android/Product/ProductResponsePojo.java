/*
 * Gson fills the code, the reason and the product list. ProductManager routes on the code, and
 * ProductActivity reads the list and the reason.
 */
package com.elbetix.android.Product;

import java.util.List;

/**
 * Reply of Product.php: the products of one category.
 */
public class ProductResponsePojo {
    private String ReasonCode;
    private String Reason;
    private List<ProductDatum> ProductData;

    public String getReasonCode() {
        return ReasonCode;
    }

    public String getReason() {
        return Reason;
    }

    public List<ProductDatum> getProductData() {
        return ProductData;
    }
}
