/*
 * Holds one profile or KYC reply, with each field named after its reply key and read back through
 * a getter. No constructor or setter assigns the fields, so each stays null unless the reply is
 * mapped onto it by reflection. The four lists (NomRel, Title, State1 and AcType) carry the
 * spinner choices, and RelationshipAdapter, TitleAdapter and StateAdapter each show one kind of
 * item.
 */
package com.elbetix.android.UpdateProfile;

import com.elbetix.android.Registration.State1;
import java.util.List;

/**
 * Reply of EditPro.php and GetKYCImages.php. An Existing_ photo is "0" when there is none, else Base64.
 */
public class ProfileResponsePojo {
    /**
     * The field names must match the reply's keys letter for letter, case included, because
     * nothing else maps them.
     */
    private String ReasonCode;
    private String Reason;
    private String Existing_SelfPhoto;
    private String Existing_AadharPhoto;
    private String Existing_AddressPhoto;
    private String Existing_PancardPhoto;
    private String Existing_ChequePhoto;
    private String Country;
    private String FullName;
    private String Passwd;
    private String Email;
    private String City;
    private String Dist;
    private String Pin1;
    private String PhRes;
    private String MobNo;
    private String NomName;
    private String KYCDone;
    private String Address;
    private String Dob;
    private String AcBank;
    private String PAN;
    private String AcNo;
    private String AcBr;
    private String IFSC;
    private String AadharCard;
    /**
     * These four lists are null, not empty, when the reply leaves out their key.
     */
    private List<NomRel> NomRel;
    private List<Title> Title;
    private List<BloodGp> BloodGp;
    private List<State1> State1;
    private List<AcType> AcType;

    /**
     * Each getter returns its field as it stands and does no conversion, so a key missing from the
     * reply reads as null.
     */
    public String getReasonCode() {
        return ReasonCode;
    }

    public String getReason() {
        return Reason;
    }

    public String getExisting_SelfPhoto() {
        return Existing_SelfPhoto;
    }

    public String getExisting_AadharPhoto() {
        return Existing_AadharPhoto;
    }

    public String getExisting_AddressPhoto() {
        return Existing_AddressPhoto;
    }

    public String getExisting_PancardPhoto() {
        return Existing_PancardPhoto;
    }

    public String getExisting_ChequePhoto() {
        return Existing_ChequePhoto;
    }

    public String getCountry() {
        return Country;
    }

    public String getFullName() {
        return FullName;
    }

    public String getPasswd() {
        return Passwd;
    }

    public String getEmail() {
        return Email;
    }

    public String getCity() {
        return City;
    }

    public String getDist() {
        return Dist;
    }

    public String getPin1() {
        return Pin1;
    }

    public String getPhRes() {
        return PhRes;
    }

    public String getMobNo() {
        return MobNo;
    }

    public String getNomName() {
        return NomName;
    }

    public String getKYCDone() {
        return KYCDone;
    }

    public String getAddress() {
        return Address;
    }

    public String getDob() {
        return Dob;
    }

    public String getAcBank() {
        return AcBank;
    }

    public String getPAN() {
        return PAN;
    }

    public String getAcNo() {
        return AcNo;
    }

    public String getAcBr() {
        return AcBr;
    }

    public String getIFSC() {
        return IFSC;
    }

    public String getAadharCard() {
        return AadharCard;
    }

    /**
     * The result can be null, so check it before building a RelationshipAdapter from it.
     */
    public List<NomRel> getNomRel() {
        return NomRel;
    }

    public List<Title> getTitle() {
        return Title;
    }

    public List<BloodGp> getBloodGp() {
        return BloodGp;
    }

    public List<State1> getState1() {
        return State1;
    }

    public List<AcType> getAcType() {
        return AcType;
    }
}
