/*
 * Gson fills both fields; CatSrNo is an Integer, so a missing key leaves null rather than zero.
 */
package com.elbetix.android.Product;

/**
 * One product category of ProdCat.php.
 */
public class ProdCatData {
    private Integer CatSrNo;
    private String ProdCatName;

    public Integer getCatSrNo() {
        return CatSrNo;
    }

    public String getProdCatName() {
        return ProdCatName;
    }
}
