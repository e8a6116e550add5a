/*
 * Keeps one shared instance that serves two flows, the gift card check and the card registration,
 * each with its own listener, last reply and RequestType. Each send passes a
 * RegisterGiftCardRequestPojo to NetworkManager. When a reply comes back, the matching block
 * parses it with Gson, stores it, and calls the listener chosen by the reply's ReasonCode. A
 * flow's listener must be registered before its request is sent, since a reply with no listener
 * set is neither parsed nor stored.
 */
package com.elbetix.android.GiftCard;

import android.content.Context;
import com.elbetix.android.Network.NetworkManager;
import com.elbetix.android.Network.NetworkManager.RequestType;
import com.elbetix.android.Network.NetworkManagerListener;
import com.google.gson.Gson;

/**
 * Sends the gift card check and registration and hands the parsed replies to their listeners.
 * Routing: "1" is success, "2" is session out, any other code is failure.
 */
public class GiftCardManager implements NetworkManagerListener {

    private static GiftCardManager mInstance;

    /**
     * Null until registerChkGiftCardListener runs; the check and registration listeners are set
     * apart from each other.
     */
    private ChkGiftCardResponseListener mChkgiftcardListener;
    private ChkGiftCardResponsePojo mChkgiftcardResponse;
    private RegisterGiftCardResponseListener mReggiftcardListener;
    private RegisterGiftCardResponsePojo mReggiftcardResponse;

    public static GiftCardManager getInstance() {
        if (mInstance == null) {
            mInstance = new GiftCardManager();
        }
        return mInstance;
    }

    public void registerChkGiftCardListener(ChkGiftCardResponseListener listener) {
        NetworkManager.getInstance().registerListener(this);
        // Replaces any earlier listener; only one receives callbacks.
        mChkgiftcardListener = listener;
    }

    /**
     * The check reuses the registration body, filling in login, session and card number and
     * leaving the other thirteen arguments null.
     */
    public void sendChkGiftCardRequest(Context context, String loginName, String sesId, String cardNo) {
        NetworkManager.getInstance().sendPojoRequest(context, NetworkManager.getChkGiftcardUrl(),
                new RegisterGiftCardRequestPojo(loginName, sesId, cardNo, null, null, null, null, null, null, null, null, null, null, null, null, null), RequestType.CHKGIFTCARD);
    }

    /**
     * The last parsed check reply is kept across calls and is null before the first one.
     */
    public ChkGiftCardResponsePojo getChkGiftCard() {
        return mChkgiftcardResponse;
    }

    public void registerRegisterGiftCardListener(RegisterGiftCardResponseListener listener) {
        NetworkManager.getInstance().registerListener(this);
        // Replaces any earlier listener; only one receives callbacks.
        mReggiftcardListener = listener;
    }

    /**
     * Arguments go to the body constructor in the same order. All sixteen are Strings, so swapping
     * two still compiles but sends the values under the wrong keys.
     */
    public void sendRegisterGiftCardRequest(Context context, String loginName, String sesId, String cardNo, String title, String fullName, String dOB, String anniversaryDate, String mobileNo, String purchaseAmt, String address, String city, String district, String state, String pincode, String country, String purchaseDate) {
        NetworkManager.getInstance().sendPojoRequest(context, NetworkManager.getRegisterGiftcardUrl(),
                new RegisterGiftCardRequestPojo(loginName, sesId, cardNo, title, fullName, dOB, anniversaryDate, mobileNo, purchaseAmt, address, city, district, state, pincode, country, purchaseDate), RequestType.REGGIFTCARD);
    }

    public RegisterGiftCardResponsePojo getRegisterGiftCard() {
        return mReggiftcardResponse;
    }

    @Override
    public void onNetworkResponseReceived(String response, RequestType requestType) {
        Gson gson = new Gson();
        // Only the check reply enters this block; the two blocks test different RequestType
        // values, so at most one of them runs per reply.
        if (requestType == RequestType.CHKGIFTCARD && mChkgiftcardListener != null) {
            // Stored before dispatch so the callbacks can read it back.
            mChkgiftcardResponse = gson.fromJson(response, ChkGiftCardResponsePojo.class);
            // A null parse result calls no listener, so the screen gets no answer.
            if (mChkgiftcardResponse != null) {
                if ("1".equals(mChkgiftcardResponse.getReasonCode())) {
                    mChkgiftcardListener.onChkGiftCardResponseReceived();
                } else if ("2".equals(mChkgiftcardResponse.getReasonCode())) {
                    mChkgiftcardListener.onChkGiftCardSessionOutResponseReceived();
                } else {
                    mChkgiftcardListener.onChkGiftCardResponseFailed();
                }
            }
        }
        // The registration reply follows the same routing as the check. For example, ReasonCode
        // "2" calls onRegisterGiftCardSessionOutResponseReceived, while "0" or a missing code
        // calls onRegisterGiftCardResponseFailed.
        if (requestType == RequestType.REGGIFTCARD && mReggiftcardListener != null) {
            // Stored before dispatch so the callbacks can read it back.
            mReggiftcardResponse = gson.fromJson(response, RegisterGiftCardResponsePojo.class);
            if (mReggiftcardResponse != null) {
                if ("1".equals(mReggiftcardResponse.getReasonCode())) {
                    mReggiftcardListener.onRegisterGiftCardResponseReceived();
                } else if ("2".equals(mReggiftcardResponse.getReasonCode())) {
                    mReggiftcardListener.onRegisterGiftCardSessionOutResponseReceived();
                } else {
                    mReggiftcardListener.onRegisterGiftCardResponseFailed();
                }
            }
        }
    }

    @Override
    public void onNetworkResponseFailed(RequestType requestType) {
        // A transport failure carries no reply, so the stored replies keep their previous values.
        if (requestType == RequestType.CHKGIFTCARD && mChkgiftcardListener != null) {
            mChkgiftcardListener.onChkGiftCardErrorresponse();
        }
        if (requestType == RequestType.REGGIFTCARD && mReggiftcardListener != null) {
            mReggiftcardListener.onRegisterGiftCardErrorresponse();
        }
    }
}
