/*
 * Plain holder for one product's amount, name, serial number, image path and size. Amount and size
 * are kept as strings, while the serial number is an Integer and so may be null if never set.
 */
package com.elbetix.android.Product;

public class ProductDatum {
    private String ProdAmt;
    private String ProdName;
    private Integer ProdSrNo;
    private String ProdImgPath;
    private String ProdSize;

    public String getProdAmt() {
        return ProdAmt;
    }

    public void setProdAmt(String prodAmt) {
        ProdAmt = prodAmt;
    }

    public String getProdName() {
        return ProdName;
    }

    public void setProdName(String prodName) {
        ProdName = prodName;
    }

    public Integer getProdSrNo() {
        return ProdSrNo;
    }

    public void setProdSrNo(Integer prodSrNo) {
        ProdSrNo = prodSrNo;
    }

    public String getProdImgPath() {
        return ProdImgPath;
    }

    public void setProdImgPath(String prodImgPath) {
        ProdImgPath = prodImgPath;
    }

    public String getProdSize() {
        return ProdSize;
    }

    public void setProdSize(String prodSize) {
        ProdSize = prodSize;
    }
}
