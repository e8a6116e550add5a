/*
 * Reply body parsed by Gson, whose keys ReasonCode and Reason must match these field names; the
 * manager branches on ReasonCode.
 */
package com.elbetix.android.ChangePassword;

public class ChangePasswordResponsePojo {
    private String ReasonCode;
    private String Reason;

    public String getReasonCode() {
        return ReasonCode;
    }

    public void setReasonCode(String reasonCode) {
        ReasonCode = reasonCode;
    }

    public String getReason() {
        return Reason;
    }

    public void setReason(String reason) {
        Reason = reason;
    }
}
