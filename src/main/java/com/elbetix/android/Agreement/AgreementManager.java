/*
 * Posts an agreement check for a user session and turns the reply into one of three listener
 * callbacks. Callers register an AgreementResponseListener first, which also subscribes this
 * instance to NetworkManager, then call sendAgreementRequest. A reply tagged AGREEMENT is parsed
 * into AgreementResponsePojo, kept for getAgreement, and its reason code picks the received or
 * failed callback; a network failure calls the error callback.
 */
package com.elbetix.android.Agreement;

import android.content.Context;

import com.google.gson.Gson;
import com.elbetix.android.Network.NetworkManager;
import com.elbetix.android.Network.NetworkManagerListener;

import org.json.JSONException;
import org.json.JSONObject;

public class AgreementManager implements NetworkManagerListener{
    /**
     * Last parsed reply; stays null until an AGREEMENT response arrives while a listener is set,
     * and each later one overwrites it.
     */
    private AgreementResponsePojo mAgreementResponse;
    private static AgreementManager mInstance;
    private AgreementResponseListener mAgreementResponseListener;

    public static AgreementManager getInstance(){
        if (mInstance == null)
        {
            mInstance = new AgreementManager();
        }
        return mInstance;
    }

    public AgreementManager() {
    }

    public void registerAgreementListener(AgreementResponseListener mListener)
    {
        // Must run before sendAgreementRequest: a reply that arrives while no listener is stored
        // is dropped unparsed.
        NetworkManager.getInstance().registerListener(this);
        this.mAgreementResponseListener = mListener;
    }
    public void sendAgreementRequest(Context mContext,String loginName,String sesId,String Agreement){
        Gson mGson = new Gson();
        AgreementRequestPojo mAgreementRequest = new AgreementRequestPojo(loginName,sesId,Agreement);
        JSONObject agreementObj = null;
        try {
            // Gson writes the POJO's field names as keys (LoginName, SesId, Agreement); if
            // JSONObject rejects the text, agreementObj stays null and is still handed to
            // NetworkManager.
            agreementObj = new JSONObject(mGson.toJson(mAgreementRequest));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        NetworkManager.getInstance().sendJsonObjectRequest(mContext, com.android.volley.Request.Method.POST, NetworkManager.getAgreementCheckUrl(), agreementObj, NetworkManager.RequestType.AGREEMENT);

    }

    public AgreementResponsePojo getAgreement(){
        return mAgreementResponse;
    }

    @Override
    public void onNetworkResponseReceived(String response, NetworkManager.RequestType requestType) {
        Gson mGson = new Gson();

        if (requestType == NetworkManager.RequestType.AGREEMENT) {
                if (mAgreementResponseListener !=null)
                {
                    // Gson returns null for an empty body, in which case neither callback fires.
                    mAgreementResponse = mGson.fromJson(response, AgreementResponsePojo.class);
                    if (mAgreementResponse!=null) {
                        // Reason code 2 means the agreement can be shown, anything else is an error
                        if ("2".equals(mAgreementResponse.getReasonCode())) {
                            mAgreementResponseListener.onAgreementResponseReceived();
                        } else {
                            mAgreementResponseListener.onAgreementResponseFailed();
                        }
                    }
                }
        }

    }

    @Override
    public void onNetworkResponseFailed(NetworkManager.RequestType requestType) {
        if (requestType == NetworkManager.RequestType.AGREEMENT) {
                mAgreementResponseListener.onAgreementErrorresponse();
        }
    }
}
