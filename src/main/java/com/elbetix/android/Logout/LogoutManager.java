/*
 * A single LogoutManager posts the logout body through NetworkManager. When NetworkManager calls
 * back, it parses the JSON reply into a LogoutResponsePojo and picks one listener callback from
 * the reason code. A listener must be registered before sending, because a reply that arrives with
 * no listener is neither parsed nor kept. The last parsed reply stays in the manager so the
 * callbacks can read it through getmLogoutResponseObject.
 */
package com.elbetix.android.Logout;

import android.content.Context;
import com.elbetix.android.Network.NetworkManager;
import com.elbetix.android.Network.NetworkManager.RequestType;
import com.elbetix.android.Network.NetworkManagerListener;
import com.google.gson.Gson;
import com.elbetix.android.DrawerPhotoImage.DisplayImageRequestPojo;

/**
 * Sends the logout request and hands the parsed reply to its listener.
 * Routing: "1" is success, "2" is session out, any other code is failure.
 */
public class LogoutManager implements NetworkManagerListener {

    /**
     * Created on the first getInstance call and returned unchanged on every later call.
     */
    private static LogoutManager mInstance;

    private LogoutResponseListener mLogoutListener;
    private LogoutResponsePojo mLogoutResponse;

    public static LogoutManager getInstance() {
        if (mInstance == null) {
            mInstance = new LogoutManager();
        }
        return mInstance;
    }

    public void registerLogoutListener(LogoutResponseListener listener) {
        // Hooks this manager into NetworkManager's callbacks; the RequestType.LOGOUT test in both
        // callbacks keeps it to logout replies.
        NetworkManager.getInstance().registerListener(this);
        // Replaces any earlier listener; only one receives callbacks.
        mLogoutListener = listener;
    }

    public void sendLogoutRequest(Context context, String loginName, String sesId) {
        // The body is built from the login name and session id alone.
        NetworkManager.getInstance().sendPojoRequest(context, NetworkManager.getInstance().getLogoutRequest(),
                new DisplayImageRequestPojo(loginName, sesId), RequestType.LOGOUT);
    }

    /**
     * Null until the first logout reply is parsed; after that it holds the latest one.
     */
    public LogoutResponsePojo getmLogoutResponseObject() {
        return mLogoutResponse;
    }

    @Override
    public void onNetworkResponseReceived(String response, RequestType requestType) {
        Gson gson = new Gson();
        if (requestType == RequestType.LOGOUT && mLogoutListener != null) {
            // Stored before dispatch so the callbacks can read it back.
            mLogoutResponse = gson.fromJson(response, LogoutResponsePojo.class);
            // Gson returns null for an empty body, and then no callback fires.
            if (mLogoutResponse != null) {
                if ("1".equals(mLogoutResponse.getReasonCode())) {
                    mLogoutListener.onLogoutResponseReceived();
                } else if ("2".equals(mLogoutResponse.getReasonCode())) {
                    mLogoutListener.onLogoutResponseSessionOut();
                } else {
                    mLogoutListener.onLogoutResponseFailed();
                }
            }
        }
    }

    @Override
    public void onNetworkResponseFailed(RequestType requestType) {
        // A transport failure has no reply body, so mLogoutResponse keeps whatever an earlier
        // reply left there.
        if (requestType == RequestType.LOGOUT && mLogoutListener != null) {
            mLogoutListener.onLoginErrorresponse();
        }
    }
}
