package com.elbetix.android.ProductPurchase;

/**
 * Body of ProductShow.php. Gson turns the field names into the JSON keys.
 */
public class ProductListRequestPojo {
    String LoginName;
    String SesId;
    String FranId;
    String CodeNo;
    String ReqFor_IbdId;

    public ProductListRequestPojo(String loginName, String sesId, String franId, String codeNo, String reqFor_IbdId) {
        LoginName = loginName;
        SesId = sesId;
        FranId = franId;
        CodeNo = codeNo;
        ReqFor_IbdId = reqFor_IbdId;
    }
}
