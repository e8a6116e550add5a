/*
 * One blood-group string, read through its getter; nothing here assigns it.
 */
package com.elbetix.android.UpdateProfile;

/**
 * A blood group.
 */
public class BloodGp {
    private String BloodGp;

    public String getBloodGp() {
        return BloodGp;
    }
}
