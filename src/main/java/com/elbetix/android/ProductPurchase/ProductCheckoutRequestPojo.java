package com.elbetix.android.ProductPurchase;

/**
 * Body of ProductCheckout.php; Products is the cart as a JSON array. Gson turns the field names into the JSON keys.
 */
public class ProductCheckoutRequestPojo {
    String LoginName;
    String SesId;
    String Products;
    String FranId;
    String CodeNo;
    String Flag;
    String ReqFor_IbdId;

    public ProductCheckoutRequestPojo(String loginName, String sesId, String products, String franId, String codeNo, String flag, String reqFor_IbdId) {
        LoginName = loginName;
        SesId = sesId;
        Products = products;
        FranId = franId;
        CodeNo = codeNo;
        Flag = flag;
        ReqFor_IbdId = reqFor_IbdId;
    }
}
