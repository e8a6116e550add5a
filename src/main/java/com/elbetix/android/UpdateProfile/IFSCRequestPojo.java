package com.elbetix.android.UpdateProfile;

/**
 * Body of AllBankDetails1.php. Gson turns the field names into the JSON keys.
 */
public class IFSCRequestPojo {
    String LoginName;
    String SesId;
    String IFSC;

    public IFSCRequestPojo(String loginName, String sesId, String iFSC) {
        LoginName = loginName;
        SesId = sesId;
        IFSC = iFSC;
    }
}
