/*
 * Keeps one shared instance that serves two flows, login and forgot password, each with its own
 * listener, last reply and RequestType. A screen registers its listener, sends through
 * NetworkManager, and gets a callback chosen by ReasonCode. It reads the parsed reply back through
 * getLoginobject or getForgotObject. Unlike the other flows, these route only "1" to success;
 * every other code, "2" included, goes to the failure callback, and no session-out method is
 * called here.
 */
package com.elbetix.android.Login;

import android.content.Context;
import com.elbetix.android.Network.NetworkManager;
import com.elbetix.android.Network.NetworkManager.RequestType;
import com.elbetix.android.Network.NetworkManagerListener;
import com.google.gson.Gson;

/**
 * Sends the login and forgot-password requests and hands the parsed replies to their listeners.
 * Routing: "1" is success, "2" is session out, any other code is failure.
 */
public class LoginManager implements NetworkManagerListener {

    private static LoginManager mInstance;

    private LoginResponseListener mLoginListener;
    private LoginResponsePojo mLoginResponse;
    private ForgotPasswordResponseListener mForgotPasswordListener;
    private ForgetResponsePojo mForgotPasswordResponse;

    public static LoginManager getInstance() {
        if (mInstance == null) {
            mInstance = new LoginManager();
        }
        return mInstance;
    }

    public void registerLoginListener(LoginResponseListener listener) {
        NetworkManager.getInstance().registerListener(this);
        // Replaces any earlier listener; only one receives callbacks.
        mLoginListener = listener;
    }

    /**
     * Passes the five values straight into LoginRequestPojo; none of them is checked here.
     */
    public void sendLoginRequest(Context context, String loginName, String password, String deviceId, String registrationId, String version) {
        NetworkManager.getInstance().sendPojoRequest(context, NetworkManager.getInstance().getLoginRequest(),
                new LoginRequestPojo(loginName, password, deviceId, registrationId, version), RequestType.LOGIN);
    }

    /**
     * The last parsed login reply, null before the first one; nothing here clears it.
     */
    public LoginResponsePojo getLoginobject() {
        return mLoginResponse;
    }

    public void registerForgotPasswordListener(ForgotPasswordResponseListener listener) {
        NetworkManager.getInstance().registerListener(this);
        // Replaces any earlier listener; only one receives callbacks.
        mForgotPasswordListener = listener;
    }

    /**
     * Sends the login name and mobile number only, with no session id.
     */
    public void sendForgotPasswordRequest(Context context, String loginName, String mobileNo) {
        NetworkManager.getInstance().sendPojoRequest(context, NetworkManager.getInstance().getForgetRequest(),
                new ForgetRequestPojo(loginName, mobileNo), RequestType.FORGOT_PASSWORD);
    }

    public ForgetResponsePojo getForgotObject() {
        return mForgotPasswordResponse;
    }

    @Override
    public void onNetworkResponseReceived(String response, RequestType requestType) {
        Gson gson = new Gson();
        if (requestType == RequestType.LOGIN && mLoginListener != null) {
            // Stored before dispatch so the callbacks can read it back.
            mLoginResponse = gson.fromJson(response, LoginResponsePojo.class);
            // A null parse result calls no listener.
            if (mLoginResponse != null) {
                // For example, ReasonCode "1" calls onLoginResponseReceived, while "0", "2" or a
                // missing code calls onLoginResponseFailed.
                if ("1".equals(mLoginResponse.getReasonCode())) {
                    mLoginListener.onLoginResponseReceived();
                } else {
                    mLoginListener.onLoginResponseFailed();
                }
            }
        }
        if (requestType == RequestType.FORGOT_PASSWORD && mForgotPasswordListener != null) {
            // Stored before dispatch so the callbacks can read it back.
            mForgotPasswordResponse = gson.fromJson(response, ForgetResponsePojo.class);
            if (mForgotPasswordResponse != null) {
                if ("1".equals(mForgotPasswordResponse.getReasonCode())) {
                    mForgotPasswordListener.onForgotPasswordResponseReceived();
                } else {
                    mForgotPasswordListener.onForgotPasswordResponseFailed();
                }
            }
        }
    }

    @Override
    public void onNetworkResponseFailed(RequestType requestType) {
        // Transport failures go to separate error callbacks and leave the stored replies
        // unchanged.
        if (requestType == RequestType.LOGIN && mLoginListener != null) {
            mLoginListener.onLoginErrorresponse();
        }
        if (requestType == RequestType.FORGOT_PASSWORD && mForgotPasswordListener != null) {
            mForgotPasswordListener.onForgotErrorresponse();
        }
    }
}
