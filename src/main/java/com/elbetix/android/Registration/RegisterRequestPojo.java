/*
 * Carries the fifteen registration-form strings as one request body, built by
 * RegisterManager.sendRegisterRequest. The constructor copies each argument into the field whose
 * name becomes the JSON key, so renaming a field changes what the server receives. Every parameter
 * is a String, so a swapped argument still compiles.
 */
package com.elbetix.android.Registration;

/**
 * Body of JoinNowInsertForm.php. Gson turns the field names into the JSON keys.
 */
public class RegisterRequestPojo {
    String LoginName;
    String SesId;
    String ASponId;
    String LRPos;
    String Title;
    String FullName;
    String DOB;
    String CellNo;
    String SponId;
    String Address;
    String City;
    String District;
    String Country;
    String State;
    String EmailId;

    public RegisterRequestPojo(String loginName, String sesId, String aSponId, String lRPos, String title, String fullName, String dOB, String cellNo, String sponId, String address, String city, String district, String country, String state, String emailId) {
        LoginName = loginName;
        SesId = sesId;
        ASponId = aSponId;
        LRPos = lRPos;
        Title = title;
        FullName = fullName;
        DOB = dOB;
        CellNo = cellNo;
        SponId = sponId;
        Address = address;
        City = city;
        District = district;
        Country = country;
        State = state;
        EmailId = emailId;
    }
}
