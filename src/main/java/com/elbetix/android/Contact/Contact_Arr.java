/*
 * Holds one entry of the contact reply's list, filled by Gson by field name. The text fields stay
 * null when their keys are missing. Latitude and Longitude stay 0.0 instead, which is a real point
 * and not a mark of absence.
 */
package com.elbetix.android.Contact;

/**
 * One office of the company.
 */
public class Contact_Arr {
    private String CompanyName;
    private String Address;
    private String EmailId;
    private String Website;
    private String CustomerCare;
    private double Latitude;
    private double Longitude;

    public String getCompanyName() {
        return CompanyName;
    }

    public String getAddress() {
        return Address;
    }

    public String getEmailId() {
        return EmailId;
    }

    public String getWebsite() {
        return Website;
    }

    public String getCustomerCare() {
        return CustomerCare;
    }

    public double getLatitude() {
        return Latitude;
    }

    public double getLongitude() {
        return Longitude;
    }
}
