package com.elbetix.android.UpdateProfile;

/**
 * A bank account type.
 */
public class AcType {
    private String Ac_Type;

    public String getAc_Type() {
        return Ac_Type;
    }
}
