package com.elbetix.android.Logout;

/**
 * Callbacks from LogoutManager for a logout request.
 */
public interface LogoutResponseListener {

    void onLogoutResponseReceived();

    void onLogoutResponseFailed();

    void onLoginErrorresponse();

    void onLogoutResponseSessionOut();

}
