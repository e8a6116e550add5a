/*
 * Holds one product's id, count, point value and business value, set once in the constructor and
 * only read through getters afterwards.
 */
package com.elbetix.android.ProductPurchase;

/**
 * One line of the cart sent to ProductCheckout.php.
 */
public class ProductCheckout {

    private String prodId;
    private Integer prodCount;
    private String prodPV;
    private Float prodBV;

    /**
     * The boxed count and business value accept null; nothing here checks them.
     */
    public ProductCheckout(String prodId, Integer prodCount, String prodPV, Float prodBV) {
        this.prodId = prodId;
        this.prodCount = prodCount;
        this.prodPV = prodPV;
        this.prodBV = prodBV;
    }

    public String getProdId() {
        return prodId;
    }

    public Integer getProdCount() {
        return prodCount;
    }

    public String getProdPV() {
        return prodPV;
    }

    public Float getProdBV() {
        return prodBV;
    }
}
