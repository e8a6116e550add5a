package com.elbetix.android.Login;

/**
 * Callbacks from LoginManager for a login request.
 */
public interface LoginResponseListener {

    void onLoginResponseReceived();

    void onLoginResponseFailed();

    void onLoginErrorresponse();

}
