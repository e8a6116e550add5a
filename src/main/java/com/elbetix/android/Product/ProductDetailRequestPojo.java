/*
 * Holds the login name, session id, product serial number and language for a detail request. The
 * constructor does not set the language, so it stays null until setLanguage is called.
 */
package com.elbetix.android.Product;

public class ProductDetailRequestPojo {
    private String SesId;
    private String LoginName;
    private String ProdSrNo;
    private String Language;

    public ProductDetailRequestPojo(String loginName, String sesId, String prodSerialNumber) {
        LoginName = loginName;
        SesId = sesId;
        // The serial number is kept as a String, matching the product id that
        // ProductDetailActivity receives as an extra.
        ProdSrNo = prodSerialNumber;
    }
    public String getLoginName() {
        return LoginName;
    }

    public void setLoginName(String loginName) {
        LoginName = loginName;
    }


    public String getSesId() {
        return SesId;
    }

    public void setSesId(String sesId) {
        SesId = sesId;
    }

    public String getProdSrNo() {
        return ProdSrNo;
    }

    public void setProdSrNo(String prodSrNo) {
        ProdSrNo = prodSrNo;
    }

    public String getLanguage() {
        return Language;
    }

    public void setLanguage(String language) {
        Language = language;
    }
}
