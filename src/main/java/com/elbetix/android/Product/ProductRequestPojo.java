package com.elbetix.android.Product;

/**
 * Body of Product.php. Gson turns the field names into the JSON keys.
 */
public class ProductRequestPojo {
    String LoginName;
    String SesId;
    String CatSrNo;

    public ProductRequestPojo(String loginName, String sesId, String catSrNo) {
        LoginName = loginName;
        SesId = sesId;
        CatSrNo = catSrNo;
    }
}
