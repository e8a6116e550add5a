/*
 * Wraps one state name, parcelled as a single string.
 */
package com.elbetix.android.Registration;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A state of the registration form; Parcelable so the list can travel as an Intent extra.
 */
public class State1 implements Parcelable {

    private String State_Name;

    public State1(String state_Name) {
        State_Name = state_Name;
    }

    public String getState_Name() {
        return State_Name;
    }

    @Override
    public int describeContents() {
        // Zero: the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes exactly one string; createFromParcel must read back the same fields in the same
        // order.
        dest.writeString(State_Name);
    }

    /**
     * Android finds this by the name CREATOR, so it must stay public, static and final.
     */
    public static final Creator<State1> CREATOR = new Creator<State1>() {
        @Override
        public State1 createFromParcel(Parcel in) {
            return new State1(in.readString());
        }

        @Override
        public State1[] newArray(int size) {
            return new State1[size];
        }
    };
}
