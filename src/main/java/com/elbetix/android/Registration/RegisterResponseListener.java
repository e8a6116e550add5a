package com.elbetix.android.Registration;

/**
 * Callbacks from RegisterManager for a registration.
 */
public interface RegisterResponseListener {

    void onRegisterResponseReceived();

    void onRegisterResponseFailed();

    void onRegisterSessionOutResponseReceived();

    void onRegisterErrorresponse();

}
