package com.elbetix.android.Inovice;

/**
 * Body of MemVatInv.php. Gson turns the field names into the JSON keys.
 */
public class InoviceRequestPojo {
    String LoginName;
    String SesId;
    String BillNo;

    public InoviceRequestPojo(String loginName, String sesId, String billNo) {
        LoginName = loginName;
        SesId = sesId;
        BillNo = billNo;
    }
}
