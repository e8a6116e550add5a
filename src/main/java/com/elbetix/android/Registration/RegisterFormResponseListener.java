package com.elbetix.android.Registration;

/**
 * Callbacks from RegisterManager for the sponsor and reference check.
 */
public interface RegisterFormResponseListener {

    void onRegisterFormResponseReceived();

    void onRegisterFormResponseFailed();

    void onRegisterFormSessionOutResponseReceived();

    void onRegisterFormErrorresponse();

}
