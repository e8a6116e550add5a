/*
 * Filled by Gson by field name. Besides the code and reason, it carries the card number, full name
 * and mobile number as the reply states them, each null if its key is absent.
 */
package com.elbetix.android.GiftCard;

/**
 * Reply of Register_GiftCard.php.
 */
public class RegisterGiftCardResponsePojo {
    private String ReasonCode;
    private String Reason;
    private String Txt_CardNo;
    private String Full_Name_Txt;
    private String Mobile_No_Txt;

    public String getReasonCode() {
        return ReasonCode;
    }

    public String getReason() {
        return Reason;
    }

    public String getTxt_CardNo() {
        return Txt_CardNo;
    }

    public String getFull_Name_Txt() {
        return Full_Name_Txt;
    }

    public String getMobile_No_Txt() {
        return Mobile_No_Txt;
    }
}
