/*
 * Carries a login name and a password value as one request object. The constructor fills both
 * fields, and the accessors read or replace them without checks.
 */
package com.elbetix.android.Login;

public class ForgetRequestPojo
{
    public ForgetRequestPojo(String loginName3, String pwd) {
        LoginName3 = loginName3;
        Pwd3 = pwd;
    }

    String LoginName3;

    String Pwd3;

    public String getLoginName3 ()
    {
        return LoginName3;
    }

    public void setLoginName3 (String LoginName)
    {
        this.LoginName3 = LoginName;
    }

    public String getPwd3 ()
    {
        return Pwd3;
    }

    public void setPwd3 (String Pwd)
    {
        this.Pwd3 = Pwd;
    }
}
