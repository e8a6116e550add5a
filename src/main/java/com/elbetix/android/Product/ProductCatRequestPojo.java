/*
 * Holds the login name and session id for a category request. Both are set at construction and can
 * be replaced through setters.
 */
package com.elbetix.android.Product;

public class ProductCatRequestPojo {

    private String SesId;
    private String LoginName;

    public ProductCatRequestPojo(String loginName,String sesId) {
        LoginName = loginName;
        SesId = sesId;
    }

    public String getSesId() {
        return SesId;
    }

    public void setSesId(String sesId) {
        SesId = sesId;
    }

    public String getLoginName() {
        return LoginName;
    }

    public void setLoginName(String loginName) {
        LoginName = loginName;
    }
}
