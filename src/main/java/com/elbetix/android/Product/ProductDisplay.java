/*
 * Gson fills each field from the key of the same name in ProductDisplay.php's reply. Price, points
 * and size stay as text, and ProdImgPath holds the image location exactly as the server sends it.
 * Missing keys leave their fields null.
 */
package com.elbetix.android.Product;

/**
 * One product of ProductDisplay.php.
 */
public class ProductDisplay {
    private String ProdName;
    private String ProdAmt;
    private String ProdPts;
    private String ProdSize;
    private String Introduction;
    private String MoreInfo;
    private String ProdImgPath;

    public String getProdName() {
        return ProdName;
    }

    public String getProdAmt() {
        return ProdAmt;
    }

    public String getProdPts() {
        return ProdPts;
    }

    public String getProdSize() {
        return ProdSize;
    }

    public String getIntroduction() {
        return Introduction;
    }

    public String getMoreInfo() {
        return MoreInfo;
    }

    public String getProdImgPath() {
        return ProdImgPath;
    }
}
