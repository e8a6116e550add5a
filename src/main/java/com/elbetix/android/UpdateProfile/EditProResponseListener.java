package com.elbetix.android.UpdateProfile;

/**
 * Callbacks from ProfileManager for the profile and KYC saves.
 */
public interface EditProResponseListener {

    void OnEditProResponseReceived();

    void OnEditProResponseFailed();

    void onEditProSessionOutResponseReceived();

    void onEditProfileErrorresponse();

}
