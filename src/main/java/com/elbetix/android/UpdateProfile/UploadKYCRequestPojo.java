package com.elbetix.android.UpdateProfile;

/**
 * Body of UploadKYCImages.php; a photo left null is not sent, so the server keeps it. Gson turns the field names into the JSON keys.
 */
public class UploadKYCRequestPojo {
    String LoginName;
    String SesId;
    String PAN;
    String AcNo;
    String AcType;
    String AcBank;
    String AcBr;
    String IFSC;
    String AadharCard;
    String SelfPhoto;
    String AadharPhoto;
    String PancardPhoto;
    String AddressPhoto;
    String ChequePhoto;

    public UploadKYCRequestPojo(String loginName, String sesId, String pAN, String acNo, String acType, String acBank, String acBr, String iFSC, String aadharCard, String selfPhoto, String aadharPhoto, String pancardPhoto, String addressPhoto, String chequePhoto) {
        LoginName = loginName;
        SesId = sesId;
        PAN = pAN;
        AcNo = acNo;
        AcType = acType;
        AcBank = acBank;
        AcBr = acBr;
        IFSC = iFSC;
        AadharCard = aadharCard;
        SelfPhoto = selfPhoto;
        AadharPhoto = aadharPhoto;
        PancardPhoto = pancardPhoto;
        AddressPhoto = addressPhoto;
        ChequePhoto = chequePhoto;
    }
}
