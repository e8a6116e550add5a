/*
 * The three callbacks a forgot-password request reports through: success, failure and error.
 */
package com.elbetix.android.Login;

public interface ForgotPasswordResponseListener
{
    void onForgotPasswordResponseReceived();

    void onForgotPasswordResponseFailed();

    void onForgotErrorresponse();
}
