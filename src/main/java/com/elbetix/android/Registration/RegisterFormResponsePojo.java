/*
 * Parsed sponsor and reference check: reason code and text, each party's id, code number and name,
 * and the states. Gson in RegisterManager fills each field from its same-named JSON key; a key
 * absent from the reply reads as null.
 */
package com.elbetix.android.Registration;

import java.util.ArrayList;

/**
 * Reply of JoinNowInsertSponId.php: the sponsor, the reference and the states.
 */
public class RegisterFormResponsePojo {
    private String ReasonCode;
    private String Reason;
    private String SponId;
    private String SponCodeNo;
    private String SponName;
    private String RefId;
    private String RefCodeNo;
    private String RefName;
    /**
     * An ArrayList rather than a List, so RegistrationFormActivity can pass it directly to
     * putParcelableArrayListExtra.
     */
    private ArrayList<State1> States;

    public String getReasonCode() {
        return ReasonCode;
    }

    public String getReason() {
        return Reason;
    }

    public String getSponId() {
        return SponId;
    }

    public String getSponCodeNo() {
        return SponCodeNo;
    }

    public String getSponName() {
        return SponName;
    }

    public String getRefId() {
        return RefId;
    }

    public String getRefCodeNo() {
        return RefCodeNo;
    }

    public String getRefName() {
        return RefName;
    }

    public ArrayList<State1> getStates() {
        return States;
    }
}
