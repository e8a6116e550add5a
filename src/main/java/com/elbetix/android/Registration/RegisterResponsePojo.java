/*
 * Parsed registration reply: reason code and text plus the new member's name, login id and
 * password, each filled by Gson in RegisterManager from its same-named key.
 */
package com.elbetix.android.Registration;

/**
 * Reply of JoinNowInsertForm.php: the new member.
 */
public class RegisterResponsePojo {
    private String ReasonCode;
    private String Reason;
    private String NewName;
    private String NewLoginId;
    private String NewPassword;

    public String getReasonCode() {
        return ReasonCode;
    }

    public String getReason() {
        return Reason;
    }

    public String getNewName() {
        return NewName;
    }

    public String getNewLoginId() {
        return NewLoginId;
    }

    public String getNewPassword() {
        return NewPassword;
    }
}
