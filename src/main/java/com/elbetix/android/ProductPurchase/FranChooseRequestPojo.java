package com.elbetix.android.ProductPurchase;

/**
 * Body of the franchisee choice requests and of the balance request. Gson turns the field names into the JSON keys.
 */
public class FranChooseRequestPojo {
    String LoginName;
    String SesId;
    String CodeNo;
    String State;
    String District;

    public FranChooseRequestPojo(String loginName, String sesId, String codeNo, String state, String district) {
        LoginName = loginName;
        SesId = sesId;
        CodeNo = codeNo;
        State = state;
        District = district;
    }
}
