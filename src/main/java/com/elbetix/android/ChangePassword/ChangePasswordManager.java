/*
 * Sends the change-password request and turns the server's JSON reply into one of four callbacks
 * on the single registered listener. One lazily created instance is shared; it keeps that listener
 * and the last parsed reply, which the listener reads back through getChangePassword during its
 * callback. Because NetworkManager delivers replies for all request types to this class, each
 * handler ignores everything except CHANGEPASSWORD.
 */
package com.elbetix.android.ChangePassword;

import android.content.Context;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.elbetix.android.Network.NetworkManager;
import com.elbetix.android.Network.NetworkManagerListener;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePasswordManager implements NetworkManagerListener {

    private static ChangePasswordManager mInstance;

    private ChangePasswordResponseListener mChangePasswordResponseListener;

    private ChangePasswordResponsePojo mChangePasswordResponse;

    /**
     * @return instance of ChangePasswordManager
     */
    public static ChangePasswordManager getInstance() {
        // Created on the first call; every caller shares this one instance and therefore its one
        // listener.
        if (mInstance == null) {
            mInstance = new ChangePasswordManager();
        }
        return mInstance;
    }

    /**
     * register changePasswordListener for callback
     *
     * @param changePasswordResponseListener
     */
    public void registerChangePasswordListener(ChangePasswordResponseListener changePasswordResponseListener) {
        NetworkManager.getInstance().registerListener(this);
        // A later registration overwrites this one, so only the newest listener is called back.
        mChangePasswordResponseListener = changePasswordResponseListener;
    }

    /**
     * send changePasswordRequest
     *
     * @param context
     * @param loginName
     * @param sesId
     * @param oldPasswd
     * @param newPasswd
     * @param reEnteredPasswd
     */
    public void sendChangePasswordRequest(Context context, String loginName, String sesId, String oldPasswd,
                                          String newPasswd, String reEnteredPasswd) {
        Gson gson = new Gson();

        ChangePasswordRequestPojo changePasswordRequestPojo = new ChangePasswordRequestPojo(loginName, sesId, oldPasswd,
                newPasswd, reEnteredPasswd);
        JSONObject finalObject = null;
        try {
            // Gson writes the POJO's field names as JSON keys (LoginName, SesId and so on); if
            // parsing throws, finalObject stays null and is still passed on.
            finalObject = new JSONObject(gson.toJson(changePasswordRequestPojo));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        NetworkManager.getInstance().sendJsonObjectRequest(context, Request.Method.POST, NetworkManager.getChangepasswordUrl(),
                finalObject, NetworkManager.RequestType.CHANGEPASSWORD);
    }


    /**
     * getter method for changePasswordResponsePojo
     *
     * @return ChangePasswordResponsePojo
     */
    public ChangePasswordResponsePojo getChangePassword() {
        return mChangePasswordResponse;
    }

    @Override
    public void onNetworkResponseReceived(String response, NetworkManager.RequestType requestType) {
        Gson gson = new Gson();
        if (requestType == NetworkManager.RequestType.CHANGEPASSWORD) {
            if (mChangePasswordResponseListener == null) {
                return;
            }

            // Stored before any callback so that getChangePassword returns this reply inside it;
            // an empty response makes Gson return null, and then no callback fires.
            mChangePasswordResponse = gson.fromJson(response, ChangePasswordResponsePojo.class);


            if (mChangePasswordResponse != null) {
                // Codes are compared as strings: "1" means success, "2" a timed-out session, and
                // anything else, including a missing code, a failure; for example
                // {"ReasonCode":"2"} leads to onChangePasswordSessionOutResponseReceived.
                if ("1".equals(mChangePasswordResponse.getReasonCode())) {
                    mChangePasswordResponseListener.onChangePasswordResponseReceived();
                } else if ("2".equals(mChangePasswordResponse.getReasonCode())) {
                    mChangePasswordResponseListener.onChangePasswordSessionOutResponseReceived();
                } else {
                    mChangePasswordResponseListener.onChangePasswordResponseFailed();
                }
            }

        }
    }
    @Override
    public void onNetworkResponseFailed(NetworkManager.RequestType requestType) {
        if (requestType == NetworkManager.RequestType.CHANGEPASSWORD) {
            mChangePasswordResponseListener.onChangePasswordErrorresponse();
        }
    }
}
