/*
 * Filled by Gson from the contact reply, with each field name as its JSON key; a key absent from
 * the reply leaves its field null.
 */
package com.elbetix.android.Contact;

import java.util.List;

/**
 * Reply of Contact_Us.php.
 */
public class ContactResponcePojo {
    private String ReasonCode;
    private String Reason;
    private List<Contact_Arr> Contact_Arr;

    public String getReasonCode() {
        return ReasonCode;
    }

    public String getReason() {
        return Reason;
    }

    public List<Contact_Arr> getContact_Arr() {
        return Contact_Arr;
    }
}
