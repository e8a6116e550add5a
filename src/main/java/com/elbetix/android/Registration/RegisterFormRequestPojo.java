package com.elbetix.android.Registration;

/**
 * Body of JoinNowInsertSponId.php. Gson turns the field names into the JSON keys.
 */
public class RegisterFormRequestPojo {
    String LoginName;
    String SesId;
    String SponId;
    String RefId;
    String SalesType;

    public RegisterFormRequestPojo(String loginName, String sesId, String sponId, String refId, String salesType) {
        LoginName = loginName;
        SesId = sesId;
        SponId = sponId;
        RefId = refId;
        SalesType = salesType;
    }
}
