package com.elbetix.android.Login;

/**
 * Reply of Login.php; Gson fills the fields from the JSON keys of the same names.
 */
public class LoginResponsePojo {
    private String ReasonCode;
    private String Reason;
    private String LoginName;
    private String MemName;
    private String SesId;
    private String CodeNo;
    private String Agreement;

    public String getReasonCode() {
        return ReasonCode;
    }

    public String getReason() {
        return Reason;
    }

    public String getLoginName() {
        return LoginName;
    }

    public String getMemName() {
        return MemName;
    }

    public String getSesId() {
        return SesId;
    }

    public String getCodeNo() {
        return CodeNo;
    }

    public String getAgreement() {
        return Agreement;
    }
}
