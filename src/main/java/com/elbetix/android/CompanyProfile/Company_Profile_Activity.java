package com.elbetix.android.CompanyProfile;

import com.elbetix.android.PlainScreenActivity;

/**
 * The Company Profile screen of home.
 */
public class Company_Profile_Activity extends PlainScreenActivity {

    public Company_Profile_Activity() {
        super("Company Profile");
    }
}
