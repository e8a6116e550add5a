/*
 * Carries twenty-three profile strings as one request body, built by
 * ProfileManager.sendEditProfileRequest. Each field name is its JSON key, so renaming a field
 * changes what the server receives. Default Gson output omits null fields, which is how an unset
 * photo stays out of the body.
 */
package com.elbetix.android.UpdateProfile;

/**
 * Body of Edited.php; a photo left null is not sent, so the server keeps it. Gson turns the field names into the JSON keys.
 */
public class EditProfileRequestPojo {
    String LoginName;
    String SesId;
    String Passwd;
    String Title;
    String FullName;
    String DOB;
    String Email;
    String Address;
    String City;
    String Dist;
    String State;
    String Pin1;
    String PhRes;
    String MobNo;
    String NomName;
    String NomRel;
    String SelfPhoto;
    String AadharPhoto;
    String PancardPhoto;
    String AddressPhoto;
    String ChequePhoto;
    String Country;
    String BloodGp;

    /**
     * All parameters are Strings taken by position. Country and BloodGp come after the five
     * photos, so passing them in form order would compile yet send values under the wrong keys.
     */
    public EditProfileRequestPojo(String loginName, String sesId, String passwd, String title, String fullName, String dOB, String email, String address, String city, String dist, String state, String pin1, String phRes, String mobNo, String nomName, String nomRel, String selfPhoto, String aadharPhoto, String pancardPhoto, String addressPhoto, String chequePhoto, String country, String bloodGp) {
        LoginName = loginName;
        SesId = sesId;
        Passwd = passwd;
        Title = title;
        FullName = fullName;
        DOB = dOB;
        Email = email;
        Address = address;
        City = city;
        Dist = dist;
        State = state;
        Pin1 = pin1;
        PhRes = phRes;
        MobNo = mobNo;
        NomName = nomName;
        NomRel = nomRel;
        SelfPhoto = selfPhoto;
        AadharPhoto = aadharPhoto;
        PancardPhoto = pancardPhoto;
        AddressPhoto = addressPhoto;
        ChequePhoto = chequePhoto;
        Country = country;
        BloodGp = bloodGp;
    }
}
