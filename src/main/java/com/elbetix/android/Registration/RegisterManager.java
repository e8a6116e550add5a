/*
 * Singleton that runs both registration calls. A screen registers its listener and then calls the
 * matching send method; NetworkManager later calls onNetworkResponseReceived or
 * onNetworkResponseFailed with the request's type. The listener then reads the parsed reply
 * through getmRegisterFormobject or getmRegisterobject. The two steps have separate listener and
 * reply fields and share no state.
 */
package com.elbetix.android.Registration;

import android.content.Context;
import com.elbetix.android.Network.NetworkManager;
import com.elbetix.android.Network.NetworkManager.RequestType;
import com.elbetix.android.Network.NetworkManagerListener;
import com.google.gson.Gson;

/**
 * Sends the two steps of a new registration and hands the parsed replies to their listeners.
 * Routing: "1" is success, "2" is session out, any other code is failure.
 */
public class RegisterManager implements NetworkManagerListener {

    /**
     * Made on the first getInstance call, then reused by every later one.
     */
    private static RegisterManager mInstance;

    private RegisterFormResponseListener mRegisterformListener;
    /**
     * Null until the first handled REGISTERFORM reply, then replaced by each one after it.
     */
    private RegisterFormResponsePojo mRegisterformResponse;
    private RegisterResponseListener mRegisterListener;
    private RegisterResponsePojo mRegisterResponse;

    public static RegisterManager getInstance() {
        if (mInstance == null) {
            mInstance = new RegisterManager();
        }
        return mInstance;
    }

    public void registerRegisterFormListener(RegisterFormResponseListener listener) {
        // Hooks this manager into NetworkManager so replies reach onNetworkResponseReceived; it
        // happens on each listener registration.
        NetworkManager.getInstance().registerListener(this);
        // Replaces any earlier listener; only one receives callbacks.
        mRegisterformListener = listener;
    }

    public void sendRegisterFormRequest(Context context, String loginName, String sesId, String sponId, String refId, String salesType) {
        // Returns at once; the outcome arrives later and is routed back by the REGISTERFORM tag.
        NetworkManager.getInstance().sendPojoRequest(context, NetworkManager.getNewRegistrationFormUrl(),
                new RegisterFormRequestPojo(loginName, sesId, sponId, refId, salesType), RequestType.REGISTERFORM);
    }

    public RegisterFormResponsePojo getmRegisterFormobject() {
        return mRegisterformResponse;
    }

    public void registerRegisterListener(RegisterResponseListener listener) {
        NetworkManager.getInstance().registerListener(this);
        // Replaces any earlier listener; only one receives callbacks.
        mRegisterListener = listener;
    }

    public void sendRegisterRequest(Context context, String loginName, String sesId, String aSponId, String lRPos, String title, String fullName, String dOB, String cellNo, String sponId, String address, String city, String district, String country, String state, String emailId) {
        // Fifteen strings passed by position. A swapped argument still compiles, so keep the order
        // of RegisterRequestPojo's constructor.
        NetworkManager.getInstance().sendPojoRequest(context, NetworkManager.getInstance().getRegistrationRequest(),
                new RegisterRequestPojo(loginName, sesId, aSponId, lRPos, title, fullName, dOB, cellNo, sponId, address, city, district, country, state, emailId), RequestType.REGISTER);
    }

    public RegisterResponsePojo getmRegisterobject() {
        return mRegisterResponse;
    }

    @Override
    public void onNetworkResponseReceived(String response, RequestType requestType) {
        // A fresh Gson per reply; default Gson maps each JSON key to the field of the same name.
        Gson gson = new Gson();
        // Parsed only when the tag matches and a listener is set; otherwise the kept reply is left
        // as it was.
        if (requestType == RequestType.REGISTERFORM && mRegisterformListener != null) {
            // Stored before dispatch so the callbacks can read it back.
            mRegisterformResponse = gson.fromJson(response, RegisterFormResponsePojo.class);
            // An empty body makes fromJson return null, and then no callback runs at all.
            if (mRegisterformResponse != null) {
                // Calling equals on the constant keeps a missing (null) code from throwing; such a
                // reply falls through to the failure branch.
                if ("1".equals(mRegisterformResponse.getReasonCode())) {
                    mRegisterformListener.onRegisterFormResponseReceived();
                } else if ("2".equals(mRegisterformResponse.getReasonCode())) {
                    mRegisterformListener.onRegisterFormSessionOutResponseReceived();
                } else {
                    mRegisterformListener.onRegisterFormResponseFailed();
                }
            }
        }
        // A reply carries one tag, so at most one of these two blocks runs.
        if (requestType == RequestType.REGISTER && mRegisterListener != null) {
            // Stored before dispatch so the callbacks can read it back.
            mRegisterResponse = gson.fromJson(response, RegisterResponsePojo.class);
            if (mRegisterResponse != null) {
                if ("1".equals(mRegisterResponse.getReasonCode())) {
                    mRegisterListener.onRegisterResponseReceived();
                } else if ("2".equals(mRegisterResponse.getReasonCode())) {
                    mRegisterListener.onRegisterSessionOutResponseReceived();
                } else {
                    mRegisterListener.onRegisterResponseFailed();
                }
            }
        }
    }

    @Override
    public void onNetworkResponseFailed(RequestType requestType) {
        // Nothing is parsed on a network failure, so the kept reply still belongs to an earlier
        // request or is null.
        if (requestType == RequestType.REGISTERFORM && mRegisterformListener != null) {
            mRegisterformListener.onRegisterFormErrorresponse();
        }
        if (requestType == RequestType.REGISTER && mRegisterListener != null) {
            mRegisterListener.onRegisterErrorresponse();
        }
    }
}
