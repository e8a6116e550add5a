/*
 * Holds the sixteen String values of a gift card request; the one constructor sets all of them,
 * and the class has no getters.
 */
package com.elbetix.android.GiftCard;

/**
 * Body of Chk_GiftCard_No.php (the first three keys) and of Register_GiftCard.php. Gson turns the field names into the JSON keys.
 */
public class RegisterGiftCardRequestPojo {
    String LoginName;
    String SesId;
    String CardNo;
    String Title;
    String FullName;
    String DOB;
    String AnniversaryDate;
    String MobileNo;
    String PurchaseAmt;
    String Address;
    String City;
    String District;
    String State;
    String Pincode;
    String Country;
    String PurchaseDate;

    /**
     * Parameters map to fields by position in the same order; renaming a field changes the key
     * that is sent.
     */
    public RegisterGiftCardRequestPojo(String loginName, String sesId, String cardNo, String title, String fullName, String dOB, String anniversaryDate, String mobileNo, String purchaseAmt, String address, String city, String district, String state, String pincode, String country, String purchaseDate) {
        LoginName = loginName;
        SesId = sesId;
        CardNo = cardNo;
        Title = title;
        FullName = fullName;
        DOB = dOB;
        AnniversaryDate = anniversaryDate;
        MobileNo = mobileNo;
        PurchaseAmt = purchaseAmt;
        Address = address;
        City = city;
        District = district;
        State = state;
        Pincode = pincode;
        Country = country;
        PurchaseDate = purchaseDate;
    }
}
