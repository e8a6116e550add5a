/*
 * Keeps one shared instance that serves two flows, the repurchase list and a single invoice, each
 * with its own listener, last reply and RequestType. A screen registers its listener, sends the
 * request through NetworkManager, and gets one callback chosen by the reply's ReasonCode. Inside
 * that callback it reads the parsed reply back through getRepurchaseObject or getinvoiceObject. A
 * reply that arrives while its flow has no listener is neither parsed nor stored, so the getter
 * keeps returning the older reply.
 */
package com.elbetix.android.Inovice;

import android.content.Context;
import com.elbetix.android.Network.NetworkManager;
import com.elbetix.android.Network.NetworkManager.RequestType;
import com.elbetix.android.Network.NetworkManagerListener;
import com.google.gson.Gson;
import com.elbetix.android.DrawerPhotoImage.DisplayImageRequestPojo;
import com.elbetix.android.Repurchase.RepurchaseResponseListener;
import com.elbetix.android.Repurchase.RepurchaseResponsePojo;

/**
 * Sends the purchase history and invoice requests and hands the parsed replies to their listeners.
 * Routing: "1" is success, "2" is session out, any other code is failure.
 */
public class InoviceManager implements NetworkManagerListener {

    private static InoviceManager mInstance;

    /**
     * Listener and reply fields pair up per flow; only that flow's register method and its block
     * in onNetworkResponseReceived write them.
     */
    private RepurchaseResponseListener mRepurchaseListener;
    private RepurchaseResponsePojo mRepurchaseResponse;
    private InoviceResponseListener mInoviceListener;
    private InoviceResponsePojo mInoviceResponse;

    public static InoviceManager getInstance() {
        if (mInstance == null) {
            mInstance = new InoviceManager();
        }
        return mInstance;
    }

    public void registerRepurchaseListener(RepurchaseResponseListener listener) {
        NetworkManager.getInstance().registerListener(this);
        // Replaces any earlier listener; only one receives callbacks.
        mRepurchaseListener = listener;
    }

    /**
     * Sends only login and session, with no bill number.
     */
    public void sendRepurchaseRequest(Context context, String loginName, String sesId) {
        NetworkManager.getInstance().sendPojoRequest(context, NetworkManager.getInstance().getRepurchaseRequest(),
                new DisplayImageRequestPojo(loginName, sesId), RequestType.REPURCHASE);
    }

    public RepurchaseResponsePojo getRepurchaseObject() {
        return mRepurchaseResponse;
    }

    public void registerInoviceListener(InoviceResponseListener listener) {
        NetworkManager.getInstance().registerListener(this);
        // Replaces any earlier listener; only one receives callbacks.
        mInoviceListener = listener;
    }

    /**
     * billNo is passed on as given; a null value still goes out in the body.
     */
    public void sendInoviceRequest(Context context, String loginName, String sesId, String billNo) {
        NetworkManager.getInstance().sendPojoRequest(context, NetworkManager.getInstance().getInoviceRequest(),
                new InoviceRequestPojo(loginName, sesId, billNo), RequestType.INOVICE);
    }

    /**
     * Null until the first invoice reply is parsed; InoviceActivity's failure callback reads its
     * Reason.
     */
    public InoviceResponsePojo getinvoiceObject() {
        return mInoviceResponse;
    }

    @Override
    public void onNetworkResponseReceived(String response, RequestType requestType) {
        Gson gson = new Gson();
        if (requestType == RequestType.REPURCHASE && mRepurchaseListener != null) {
            // Stored before dispatch so the callbacks can read it back.
            mRepurchaseResponse = gson.fromJson(response, RepurchaseResponsePojo.class);
            // A null parse result calls no listener, so the screen keeps waiting.
            if (mRepurchaseResponse != null) {
                if ("1".equals(mRepurchaseResponse.getReasonCode())) {
                    mRepurchaseListener.onRepurchaseResponseReceived();
                } else if ("2".equals(mRepurchaseResponse.getReasonCode())) {
                    mRepurchaseListener.onRepurchaseSessionOutResponseReceived();
                } else {
                    mRepurchaseListener.onRepurchaseResponseFailed();
                }
            }
        }
        // The invoice reply is routed like the repurchase one: "1" is success, "2" is session out,
        // and anything else, including a missing code, is failure.
        if (requestType == RequestType.INOVICE && mInoviceListener != null) {
            // Stored before dispatch so the callbacks can read it back.
            mInoviceResponse = gson.fromJson(response, InoviceResponsePojo.class);
            if (mInoviceResponse != null) {
                if ("1".equals(mInoviceResponse.getReasonCode())) {
                    mInoviceListener.onInoviceResponseReceived();
                } else if ("2".equals(mInoviceResponse.getReasonCode())) {
                    mInoviceListener.onInoviceSessionOutResponseReceived();
                } else {
                    mInoviceListener.onInoviceResponseFailed();
                }
            }
        }
    }

    @Override
    public void onNetworkResponseFailed(RequestType requestType) {
        // There is no reply to parse on a transport failure, so the stored replies are left as
        // they were.
        if (requestType == RequestType.REPURCHASE && mRepurchaseListener != null) {
            mRepurchaseListener.onRepurchaseErrorresponse();
        }
        if (requestType == RequestType.INOVICE && mInoviceListener != null) {
            mInoviceListener.onInoviceErrorresponse();
        }
    }
}
