package com.elbetix.android.UpdateProfile;

/**
 * Callbacks from ProfileManager for the profile and KYC loads.
 */
public interface ProfileResponseListener {

    void onProfileResponseReceived();

    void onProfileResponseFailed();

    void onProfileSessionOutResponseReceived();

    void onProfileErrorresponse();

}
