/*
 * Singleton that posts the profile photo request and turns the reply into callbacks. It registers
 * with NetworkManager, which can deliver replies of any RequestType, so each callback acts only on
 * DRAWERIMAGE. registerDisplayImageListener must be called before the reply arrives; with no
 * listener the reply is dropped without being parsed. After onDisplayImageResponseReceived, the
 * parsed reply is read through getDisplayImageResponse.
 */
package com.elbetix.android.DrawerPhotoImage;

import android.content.Context;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.elbetix.android.Network.NetworkManager;
import com.elbetix.android.Network.NetworkManager.RequestType;
import com.elbetix.android.Network.NetworkManagerListener;

import org.json.JSONException;
import org.json.JSONObject;

public class DisplayImageManager implements NetworkManagerListener
{

    private DisplayImageResponseListener mDisplayImageResponseListener;
    private static DisplayImageManager mInstance;
    private DisplayImageResponsePojo mDisplayImageResponsePojo;

    /**
     * Lazily creates the single shared instance the first time it is asked for.
     */
    public static DisplayImageManager getInstance()
    {
        if (mInstance == null) {
            mInstance = new DisplayImageManager();
        }
        return mInstance;
    }

    /**
     * Also hooks this manager into NetworkManager so that it receives replies.
     */
    public void registerDisplayImageListener(DisplayImageResponseListener listener)
    {
        NetworkManager.getInstance().registerListener(this);
        mDisplayImageResponseListener = listener;
    }
    /**
     * Gson turns the request object into JSON with keys LoginName and SesId, the field names. On a
     * JSONException the body stays null and is still passed to NetworkManager.
     */
    public void sendDisplayImageRequest(Context mContext, String LoginName, String SesId)
    {
        JSONObject mJsonObject = null;
        Gson mGson = new Gson();
        DisplayImageRequestPojo mDisplayImageRequestPojo = new DisplayImageRequestPojo(LoginName,SesId);
        try
        {

            mJsonObject = new JSONObject(mGson.toJson(mDisplayImageRequestPojo));
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        NetworkManager.getInstance().sendJsonObjectRequest(mContext, Request.Method.POST, NetworkManager.getDisplayImageUrl(), mJsonObject, RequestType.DRAWERIMAGE);


    }

    public DisplayImageResponsePojo getDisplayImageResponse()
    {
        return mDisplayImageResponsePojo;
    }


    @Override
    public void onNetworkResponseReceived(String strResponse, RequestType requestType)
    {
        Gson mGson = new Gson();
        if (requestType == RequestType.DRAWERIMAGE)
        {
            if (mDisplayImageResponseListener == null) {
                return;
            }
            // The result is kept in a field so getDisplayImageResponse can return it later.
            mDisplayImageResponsePojo = mGson.fromJson(strResponse, DisplayImageResponsePojo.class);

            if (mDisplayImageResponsePojo != null)
            {
                String mStatusFlag = mDisplayImageResponsePojo.getReasonCode();

                // A ReasonCode of "1" counts as success; any other value, including null, counts
                // as failure.
                if ("1".equals(mStatusFlag))
                {
                    mDisplayImageResponseListener.onDisplayImageResponseReceived();
                }
                else
                {
                    mDisplayImageResponseListener.onDisplayImageResponseFailed();
                }
            }
        }
    }

    @Override
    public void onNetworkResponseFailed(RequestType requestType)
    {
        if (requestType == RequestType.DRAWERIMAGE)
        {
            mDisplayImageResponseListener.onDisplayImageErrorresponse();
        }
    }
}
