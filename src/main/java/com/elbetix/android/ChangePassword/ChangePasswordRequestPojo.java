/*
 * Holds the five values of one change-password request. Gson turns each field into a JSON key
 * spelled exactly like the field, so renaming a field changes the key sent to the server. The
 * re-entered password is sent along with the new one, even though the screen has already compared
 * the two.
 */
package com.elbetix.android.ChangePassword;

public class ChangePasswordRequestPojo {
    private String LoginName;
    private String SesId;
    private String OldPasswd;
    private String NewPasswd;
    private String ReEnteredPasswd;

    public ChangePasswordRequestPojo(String loginName, String sesId, String oldPasswd, String newPasswd, String reEnteredPasswd) {
        LoginName = loginName;
        SesId = sesId;
        OldPasswd = oldPasswd;
        NewPasswd = newPasswd;
        ReEnteredPasswd = reEnteredPasswd;
    }

    public String getLoginName() {
        return LoginName;
    }

    public void setLoginName(String loginName) {
        LoginName = loginName;
    }

    public String getSesId() {
        return SesId;
    }

    public void setSesId(String sesId) {
        SesId = sesId;
    }

    public String getOldPasswd() {
        return OldPasswd;
    }

    public void setOldPasswd(String oldPasswd) {
        OldPasswd = oldPasswd;
    }

    public String getNewPasswd() {
        return NewPasswd;
    }

    public void setNewPasswd(String newPasswd) {
        NewPasswd = newPasswd;
    }

    public String getReEnteredPasswd() {
        return ReEnteredPasswd;
    }

    public void setReEnteredPasswd(String reEnteredPasswd) {
        ReEnteredPasswd = reEnteredPasswd;
    }

}
