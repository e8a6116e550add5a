/*
 * A single PayStatementManager posts the member's login name and session id to the payment
 * statement address that NetworkManager gives. It parses PAYSTATEMENT replies into a
 * PayStatementResponsePojo and keeps that reply. It then calls one listener method chosen by the
 * reason code, unless Gson yields null. A transport failure calls onPayStatementErrorresponse
 * instead. registerPayStatementListener has to run before sendPayStatementRequest, because a reply
 * that arrives with no listener is neither parsed nor kept.
 */
package com.elbetix.android.PaymentStatement;

import android.content.Context;
import com.elbetix.android.Network.NetworkManager;
import com.elbetix.android.Network.NetworkManager.RequestType;
import com.elbetix.android.Network.NetworkManagerListener;
import com.google.gson.Gson;
import com.elbetix.android.DrawerPhotoImage.DisplayImageRequestPojo;

/**
 * Sends the payment statement request and hands the parsed reply to its listener.
 * Routing: "1" is success, "2" is session out, any other code is failure.
 */
public class PayStatementManager implements NetworkManagerListener {

    /**
     * Made on the first getInstance call; every later call returns the same object.
     */
    private static PayStatementManager mInstance;

    private PayStatementResponseListener mPaystatementListener;
    private PayStatementResponsePojo mPaystatementResponse;

    public static PayStatementManager getInstance() {
        if (mInstance == null) {
            mInstance = new PayStatementManager();
        }
        return mInstance;
    }

    public void registerPayStatementListener(PayStatementResponseListener listener) {
        // NetworkManager reports to this manager, and the PAYSTATEMENT test in both callbacks
        // keeps other request types out.
        NetworkManager.getInstance().registerListener(this);
        // Replaces any earlier listener; only one receives callbacks.
        mPaystatementListener = listener;
    }

    public void sendPayStatementRequest(Context context, String loginName, String sesId) {
        NetworkManager.getInstance().sendPojoRequest(context, NetworkManager.getInstance().getPayStatementRequest(),
                new DisplayImageRequestPojo(loginName, sesId), RequestType.PAYSTATEMENT);
    }

    /**
     * Returns the last reply parsed, or null before the first one; the activity reads the payment
     * list and the reason from here.
     */
    public PayStatementResponsePojo getPayStatementObject() {
        return mPaystatementResponse;
    }

    @Override
    public void onNetworkResponseReceived(String response, RequestType requestType) {
        Gson gson = new Gson();
        if (requestType == RequestType.PAYSTATEMENT && mPaystatementListener != null) {
            // Stored before dispatch so the callbacks can read it back.
            mPaystatementResponse = gson.fromJson(response, PayStatementResponsePojo.class);
            // Gson parses an empty response body to null, and then the listener hears nothing.
            if (mPaystatementResponse != null) {
                // Codes are compared as exact strings, so "01" or " 1" falls through to the
                // failure branch, and so does a null code.
                if ("1".equals(mPaystatementResponse.getReasonCode())) {
                    mPaystatementListener.onPayStatementResponseReceived();
                } else if ("2".equals(mPaystatementResponse.getReasonCode())) {
                    mPaystatementListener.onPayStatementSessionOutResponseReceived();
                } else {
                    mPaystatementListener.onPayStatementResponseFailed();
                }
            }
        }
    }

    @Override
    public void onNetworkResponseFailed(RequestType requestType) {
        // No reply body exists here, so the reply stored from an earlier request is left
        // untouched.
        if (requestType == RequestType.PAYSTATEMENT && mPaystatementListener != null) {
            mPaystatementListener.onPayStatementErrorresponse();
        }
    }
}
