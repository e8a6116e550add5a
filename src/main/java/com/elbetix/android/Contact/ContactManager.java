/*
 * Keeps one shared instance that sends the contact request through NetworkManager and handles the
 * reply for RequestType.CONTACT. It parses the reply with Gson, keeps it, and calls one of four
 * methods on the single registered listener. A caller registers its listener first, then sends,
 * and reads the reply back through getmContactobject from inside the callback. Replies for other
 * request types are ignored here, and a reply that arrives with no listener set is neither parsed
 * nor stored.
 */
package com.elbetix.android.Contact;

import android.content.Context;
import com.elbetix.android.Network.NetworkManager;
import com.elbetix.android.Network.NetworkManager.RequestType;
import com.elbetix.android.Network.NetworkManagerListener;
import com.google.gson.Gson;
import com.elbetix.android.DrawerPhotoImage.DisplayImageRequestPojo;

/**
 * Sends the contact request and hands the parsed reply to its listener.
 * Routing: "1" is success, "2" is session out, any other code is failure.
 */
public class ContactManager implements NetworkManagerListener {

    private static ContactManager mInstance;

    /**
     * Null until registercontactListener runs; while it is null, both replies and transport
     * failures are dropped.
     */
    private ContactResponceListener mContactListener;
    private ContactResponcePojo mContactResponse;

    public static ContactManager getInstance() {
        if (mInstance == null) {
            mInstance = new ContactManager();
        }
        return mInstance;
    }

    public void registercontactListener(ContactResponceListener listener) {
        NetworkManager.getInstance().registerListener(this);
        // Replaces any earlier listener; only one receives callbacks.
        mContactListener = listener;
    }

    /**
     * Register before calling this, because a reply that arrives while no listener is set is
     * skipped.
     */
    public void sendcontactrequest(Context context, String loginName, String sesId) {
        NetworkManager.getInstance().sendPojoRequest(context, NetworkManager.getInstance().getAllContactdetails(),
                new DisplayImageRequestPojo(loginName, sesId), RequestType.CONTACT);
    }

    /**
     * Holds the last parsed reply, or null before the first one; nothing here clears it, so a
     * caller sees an old reply until a new one is parsed.
     */
    public ContactResponcePojo getmContactobject() {
        return mContactResponse;
    }

    @Override
    public void onNetworkResponseReceived(String response, RequestType requestType) {
        Gson gson = new Gson();
        if (requestType == RequestType.CONTACT && mContactListener != null) {
            // Stored before dispatch so the callbacks can read it back.
            mContactResponse = gson.fromJson(response, ContactResponcePojo.class);
            // If parsing yields null, no callback runs and the caller is never told of the reply.
            if (mContactResponse != null) {
                if ("1".equals(mContactResponse.getReasonCode())) {
                    mContactListener.onContactResponseReceived();
                } else if ("2".equals(mContactResponse.getReasonCode())) {
                    mContactListener.onContactSessionOutResponseReceived();
                } else {
                    mContactListener.onContactResponseFailed();
                }
            }
        }
    }

    @Override
    public void onNetworkResponseFailed(RequestType requestType) {
        // A transport failure, unlike a reply with a non-success code, goes to
        // onConatctErrorresponse.
        if (requestType == RequestType.CONTACT && mContactListener != null) {
            mContactListener.onConatctErrorresponse();
        }
    }
}
