/*
 * Parsed bank look-up reply: reason code and text plus the bank's name, IFSC, branch, address,
 * contact, city, district, state and MICR. Gson in ProfileManager fills each field from its
 * same-named key.
 */
package com.elbetix.android.UpdateProfile;

/**
 * Reply of AllBankDetails1.php: the bank of an IFSC.
 */
public class IFSCResponsePojo {
    private String ReasonCode;
    private String Reason;
    private String Bank_Name;
    private String Bank_IFSC;
    private String Bank_Branch;
    private String Bank_Address;
    private String Bank_Contact;
    private String Bank_City;
    private String Bank_District;
    private String Bank_State;
    private String Bank_MICR;

    public String getReasonCode() {
        return ReasonCode;
    }

    public String getReason() {
        return Reason;
    }

    public String getBank_Name() {
        return Bank_Name;
    }

    public String getBank_IFSC() {
        return Bank_IFSC;
    }

    public String getBank_Branch() {
        return Bank_Branch;
    }

    public String getBank_Address() {
        return Bank_Address;
    }

    public String getBank_Contact() {
        return Bank_Contact;
    }

    public String getBank_City() {
        return Bank_City;
    }

    public String getBank_District() {
        return Bank_District;
    }

    public String getBank_State() {
        return Bank_State;
    }

    /**
     * Named unlike its siblings, but returns Bank_MICR.
     */
    public String getStringBank_MICR() {
        return Bank_MICR;
    }
}
