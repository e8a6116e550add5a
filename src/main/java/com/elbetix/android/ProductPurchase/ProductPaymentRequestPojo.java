package com.elbetix.android.ProductPurchase;

/**
 * Body of PaymentPurchase.php. Gson turns the field names into the JSON keys.
 */
public class ProductPaymentRequestPojo {
    String LoginName;
    String SesId;
    String FranId;
    String CodeNo;
    String Flag;
    String ReqFor_IbdId;

    public ProductPaymentRequestPojo(String loginName, String sesId, String franId, String codeNo, String flag, String reqFor_IbdId) {
        LoginName = loginName;
        SesId = sesId;
        FranId = franId;
        CodeNo = codeNo;
        Flag = flag;
        ReqFor_IbdId = reqFor_IbdId;
    }
}
