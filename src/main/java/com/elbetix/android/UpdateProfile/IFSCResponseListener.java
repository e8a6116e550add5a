package com.elbetix.android.UpdateProfile;

/**
 * Callbacks from ProfileManager for the IFSC look-up.
 */
public interface IFSCResponseListener {

    void onIFSCResponseReceived();

    void onIFSCResponseFailed();

    void onIFSCSessionOutResponseReceived();

    void onIFSCErrorresponse();

}
