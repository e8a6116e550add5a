package com.elbetix.android.ChangePassword;

/**
 * Callbacks from ChangePasswordManager. At most one is invoked per change-password response or
 * network failure.
 */
public interface ChangePasswordResponseListener {


    /**
     * On Successful Response
     */
    void onChangePasswordResponseReceived();

    /**
     * On Failure Response
     */
    void onChangePasswordResponseFailed();

    /**
     * On Change Password Error Response
     */
    void onChangePasswordErrorresponse();

    /**
     * On Changed Password SessionOut Response
     */
    void onChangePasswordSessionOutResponseReceived();


}
