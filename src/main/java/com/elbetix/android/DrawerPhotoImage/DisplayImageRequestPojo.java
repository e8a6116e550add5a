/*
 * Request body for the profile photo call; Gson writes its LoginName and SesId fields as the JSON
 * keys.
 */
package com.elbetix.android.DrawerPhotoImage;

public class DisplayImageRequestPojo
{
    String LoginName;
    String SesId;

    public DisplayImageRequestPojo(String loginName, String sesId) {
        LoginName = loginName;
        SesId = sesId;
    }

    public String getLoginName()
    {
        return LoginName;
    }

    public void setLoginName(String loginName)
    {
        LoginName = loginName;
    }

    public String getSesId() {
        return SesId;
    }

    public void setSesId(String sesId) {
        SesId = sesId;
    }
}
