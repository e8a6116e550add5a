package com.elbetix.android.Login;

/**
 * Body of Login.php. Gson turns the field names into the JSON keys.
 */
public class LoginRequestPojo {
    String LoginName;
    String Pwd;
    String DeviceId;
    String RegId;
    String Version;

    public LoginRequestPojo(String loginName, String pwd, String deviceId, String regId, String version) {
        LoginName = loginName;
        Pwd = pwd;
        DeviceId = deviceId;
        RegId = regId;
        Version = version;
    }
}
