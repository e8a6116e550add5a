/*
 * Result of a product detail request: the display entries for the product, the available
 * languages, and a reason and reason code for failures.
 */
package com.elbetix.android.Product;

import java.util.ArrayList;

public class ProductDetailResponsePojo {
    private String ReasonCode;

    /**
     * Has no default, so it stays null until set. ProductDetailActivity reads element 0 of this
     * array.
     */
    private ProductDisplay[] productDisplay;

    private String Reason;

    /**
     * Starts as an empty list. ProductDetailActivity builds its language spinner from this list.
     */
    private ArrayList<ProductLanguages> ProductLanguages = new ArrayList<ProductLanguages>();

    public String getReasonCode() {
        return ReasonCode;
    }

    public void setReasonCode(String ReasonCode) {
        this.ReasonCode = ReasonCode;
    }

    public ArrayList<ProductLanguages> getProductLanguages() {
        return ProductLanguages;
    }

    public void setProductLanguages(ArrayList<ProductLanguages> productLanguages) {
        ProductLanguages = productLanguages;
    }

    public ProductDisplay[] getProductDisplay() {
        return productDisplay;
    }

    public void setProductDisplay(ProductDisplay[] productDisplay) {
        this.productDisplay = productDisplay;
    }

    public String getReason() {
        return Reason;
    }

    public void setReason(String Reason) {
        this.Reason = Reason;
    }

    /**
     * The array field is concatenated directly, so the output shows the array's type and hash code
     * rather than its elements.
     */
    @Override
    public String toString() {
        return "ClassPojo [ReasonCode = " + ReasonCode + ", productLanguages = " + ProductLanguages + ", productDisplay = " + productDisplay + ", Reason = " + Reason + "]";
    }
}
