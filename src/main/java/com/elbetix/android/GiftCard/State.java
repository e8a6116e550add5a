/*
 * Holds a single state name, read by the registration screen's state spinner.
 */
package com.elbetix.android.GiftCard;

public class State {
    private String State_Name;

    public String getState_Name() {
        return State_Name;
    }

    public void setState_Name(String state_Name) {
        State_Name = state_Name;
    }
}
