/*
 * Gson fills both fields from the keys of the same names, and an absent key leaves null.
 */
package com.elbetix.android.Logout;

/**
 * Reply of Logout.php.
 */
public class LogoutResponsePojo {
    private String ReasonCode;
    private String Reason;

    public String getReasonCode() {
        return ReasonCode;
    }

    public String getReason() {
        return Reason;
    }
}
