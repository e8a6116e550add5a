/*
 * Singleton that runs five requests: profile read, profile edit, KYC image read, KYC upload and
 * IFSC bank look-up. A screen registers its listener and then calls the matching send method;
 * NetworkManager later calls onNetworkResponseReceived or onNetworkResponseFailed with the
 * request's type. The listener then reads the parsed reply through the matching getter. The two
 * reads share ProfileResponsePojo and ProfileResponseListener, and the two saves share
 * EditProResponsePojo and EditProResponseListener. Even so, each request keeps its own listener
 * and reply field.
 */
package com.elbetix.android.UpdateProfile;

import android.content.Context;
import com.elbetix.android.Network.NetworkManager;
import com.elbetix.android.Network.NetworkManager.RequestType;
import com.elbetix.android.Network.NetworkManagerListener;
import com.google.gson.Gson;
import com.elbetix.android.DrawerPhotoImage.DisplayImageRequestPojo;

/**
 * Sends the profile and KYC requests and hands the parsed replies to their listeners.
 * Routing: "1" is success, "2" is session out, any other code is failure.
 */
public class ProfileManager implements NetworkManagerListener {

    /**
     * Made on the first getInstance call, then reused by every later one.
     */
    private static ProfileManager mInstance;

    /**
     * One listener slot and one kept reply per request; a screen registered for one request hears
     * nothing of another.
     */
    private ProfileResponseListener mProfileListener;
    private ProfileResponsePojo mProfileResponse;
    private EditProResponseListener mProfileeditListener;
    private EditProResponsePojo mProfileeditResponse;
    /**
     * A separate slot from mProfileListener although the type is the same, so KYC image replies
     * arrive through the onProfile callbacks only for a screen registered here.
     */
    private ProfileResponseListener mGetkycimagesListener;
    private ProfileResponsePojo mGetkycimagesResponse;
    /**
     * Upload replies reuse the edit callbacks; a screen registered in both slots cannot tell the
     * two apart by callback alone.
     */
    private EditProResponseListener mUploadkycimagesListener;
    private EditProResponsePojo mUploadkycimagesResponse;
    private IFSCResponseListener mIfsccodesListener;
    private IFSCResponsePojo mIfsccodesResponse;

    public static ProfileManager getInstance() {
        if (mInstance == null) {
            mInstance = new ProfileManager();
        }
        return mInstance;
    }

    public void registerProfileListener(ProfileResponseListener listener) {
        // Hooks this manager into NetworkManager so replies reach onNetworkResponseReceived; it
        // happens on each listener registration.
        NetworkManager.getInstance().registerListener(this);
        // Replaces any earlier listener; only one receives callbacks.
        mProfileListener = listener;
    }

    public void sendProfileRequest(Context context, String loginName, String sesId) {
        // The body is a DisplayImageRequestPojo made from just the login name and session id; the
        // PROFILE tag routes the reply back.
        NetworkManager.getInstance().sendPojoRequest(context, NetworkManager.getInstance().getProfileRequest(),
                new DisplayImageRequestPojo(loginName, sesId), RequestType.PROFILE);
    }

    /**
     * Null until the first handled PROFILE reply; meant to be read inside the callbacks.
     */
    public ProfileResponsePojo getprofileObject() {
        return mProfileResponse;
    }

    public void registerEditProfileListener(EditProResponseListener listener) {
        NetworkManager.getInstance().registerListener(this);
        // Replaces any earlier listener; only one receives callbacks.
        mProfileeditListener = listener;
    }

    public void sendEditProfileRequest(Context context, String loginName, String sesId, String passwd, String title, String fullName, String dOB, String email, String address, String city, String dist, String state, String pin1, String phRes, String mobNo, String nomName, String nomRel, String selfPhoto, String aadharPhoto, String pancardPhoto, String addressPhoto, String chequePhoto, String country, String bloodGp) {
        // Twenty-three strings by position, in EditProfileRequestPojo's order; a swap still
        // compiles.
        NetworkManager.getInstance().sendPojoRequest(context, NetworkManager.getInstance().getProfileEditRequest(),
                new EditProfileRequestPojo(loginName, sesId, passwd, title, fullName, dOB, email, address, city, dist, state, pin1, phRes, mobNo, nomName, nomRel, selfPhoto, aadharPhoto, pancardPhoto, addressPhoto, chequePhoto, country, bloodGp), RequestType.PROFILEEDIT);
    }

    public EditProResponsePojo getEditprofileObject() {
        return mProfileeditResponse;
    }

    public void registerGetKYCImagesListener(ProfileResponseListener listener) {
        NetworkManager.getInstance().registerListener(this);
        // Replaces any earlier listener; only one receives callbacks.
        mGetkycimagesListener = listener;
    }

    public void sendGetKYCImagesRequest(Context context, String loginName, String sesId) {
        // Same body as the profile read, but another URL and the GETKYCIMAGES tag, so the reply
        // goes to mGetkycimagesListener.
        NetworkManager.getInstance().sendPojoRequest(context, NetworkManager.getGetkycimagesUrl(),
                new DisplayImageRequestPojo(loginName, sesId), RequestType.GETKYCIMAGES);
    }

    public ProfileResponsePojo getGetKYCImagesObject() {
        return mGetkycimagesResponse;
    }

    public void registerUploadKYCImagesListener(EditProResponseListener listener) {
        NetworkManager.getInstance().registerListener(this);
        // Replaces any earlier listener; only one receives callbacks.
        mUploadkycimagesListener = listener;
    }

    public void sendUploadKYCImagesRequest(Context context, String loginName, String sesId, String pAN, String acNo, String acType, String acBank, String acBr, String iFSC, String aadharCard, String selfPhoto, String aadharPhoto, String pancardPhoto, String addressPhoto, String chequePhoto) {
        // Fourteen strings by position, in UploadKYCRequestPojo's order, the last five being the
        // photos.
        NetworkManager.getInstance().sendPojoRequest(context, NetworkManager.getUploadkycimagesUrl(),
                new UploadKYCRequestPojo(loginName, sesId, pAN, acNo, acType, acBank, acBr, iFSC, aadharCard, selfPhoto, aadharPhoto, pancardPhoto, addressPhoto, chequePhoto), RequestType.UPLOADKYCIMAGES);
    }

    public EditProResponsePojo getUploadKYCImagesObject() {
        return mUploadkycimagesResponse;
    }

    public void registerIFSCcodeListener(IFSCResponseListener listener) {
        NetworkManager.getInstance().registerListener(this);
        // Replaces any earlier listener; only one receives callbacks.
        mIfsccodesListener = listener;
    }

    public void sendIFSCRequest(Context context, String loginName, String sesId, String ifsc) {
        // Tagged IFSCCODES; the ifsc string is sent as given, with no check here.
        NetworkManager.getInstance().sendPojoRequest(context, NetworkManager.getGetBankDetailsUrl(),
                new IFSCRequestPojo(loginName, sesId, ifsc), RequestType.IFSCCODES);
    }

    public IFSCResponsePojo getIFSCResponsePojo() {
        // Null until the first handled IFSCCODES reply.
        return mIfsccodesResponse;
    }

    @Override
    public void onNetworkResponseReceived(String response, RequestType requestType) {
        // A fresh Gson per reply; default Gson maps each JSON key to the field of the same name.
        Gson gson = new Gson();
        // Each block runs only when its tag matches and its listener is set. A reply carries one
        // tag, so at most one block runs, and a reply with an unmatched tag is ignored.
        if (requestType == RequestType.PROFILE && mProfileListener != null) {
            // Stored before dispatch so the callbacks can read it back.
            mProfileResponse = gson.fromJson(response, ProfileResponsePojo.class);
            // An empty body makes fromJson return null, and then no callback runs at all.
            if (mProfileResponse != null) {
                // Calling equals on the constant keeps a missing (null) code from throwing; such a
                // reply falls through to the failure branch.
                if ("1".equals(mProfileResponse.getReasonCode())) {
                    mProfileListener.onProfileResponseReceived();
                } else if ("2".equals(mProfileResponse.getReasonCode())) {
                    mProfileListener.onProfileSessionOutResponseReceived();
                } else {
                    mProfileListener.onProfileResponseFailed();
                }
            }
        }
        if (requestType == RequestType.PROFILEEDIT && mProfileeditListener != null) {
            // Stored before dispatch so the callbacks can read it back.
            mProfileeditResponse = gson.fromJson(response, EditProResponsePojo.class);
            if (mProfileeditResponse != null) {
                if ("1".equals(mProfileeditResponse.getReasonCode())) {
                    mProfileeditListener.OnEditProResponseReceived();
                } else if ("2".equals(mProfileeditResponse.getReasonCode())) {
                    mProfileeditListener.onEditProSessionOutResponseReceived();
                } else {
                    mProfileeditListener.OnEditProResponseFailed();
                }
            }
        }
        // The KYC image reply is parsed into ProfileResponsePojo and reported through the profile
        // callback names.
        if (requestType == RequestType.GETKYCIMAGES && mGetkycimagesListener != null) {
            // Stored before dispatch so the callbacks can read it back.
            mGetkycimagesResponse = gson.fromJson(response, ProfileResponsePojo.class);
            if (mGetkycimagesResponse != null) {
                if ("1".equals(mGetkycimagesResponse.getReasonCode())) {
                    mGetkycimagesListener.onProfileResponseReceived();
                } else if ("2".equals(mGetkycimagesResponse.getReasonCode())) {
                    mGetkycimagesListener.onProfileSessionOutResponseReceived();
                } else {
                    mGetkycimagesListener.onProfileResponseFailed();
                }
            }
        }
        // The upload reply is parsed into EditProResponsePojo and reported through the edit
        // callback names.
        if (requestType == RequestType.UPLOADKYCIMAGES && mUploadkycimagesListener != null) {
            // Stored before dispatch so the callbacks can read it back.
            mUploadkycimagesResponse = gson.fromJson(response, EditProResponsePojo.class);
            if (mUploadkycimagesResponse != null) {
                if ("1".equals(mUploadkycimagesResponse.getReasonCode())) {
                    mUploadkycimagesListener.OnEditProResponseReceived();
                } else if ("2".equals(mUploadkycimagesResponse.getReasonCode())) {
                    mUploadkycimagesListener.onEditProSessionOutResponseReceived();
                } else {
                    mUploadkycimagesListener.OnEditProResponseFailed();
                }
            }
        }
        // Bank details reach the screen only through getIFSCResponsePojo, after
        // onIFSCResponseReceived.
        if (requestType == RequestType.IFSCCODES && mIfsccodesListener != null) {
            // Stored before dispatch so the callbacks can read it back.
            mIfsccodesResponse = gson.fromJson(response, IFSCResponsePojo.class);
            if (mIfsccodesResponse != null) {
                if ("1".equals(mIfsccodesResponse.getReasonCode())) {
                    mIfsccodesListener.onIFSCResponseReceived();
                } else if ("2".equals(mIfsccodesResponse.getReasonCode())) {
                    mIfsccodesListener.onIFSCSessionOutResponseReceived();
                } else {
                    mIfsccodesListener.onIFSCResponseFailed();
                }
            }
        }
    }

    @Override
    public void onNetworkResponseFailed(RequestType requestType) {
        // Nothing is parsed on a network failure, so each kept reply still belongs to an earlier
        // request or is null.
        if (requestType == RequestType.PROFILE && mProfileListener != null) {
            mProfileListener.onProfileErrorresponse();
        }
        if (requestType == RequestType.PROFILEEDIT && mProfileeditListener != null) {
            mProfileeditListener.onEditProfileErrorresponse();
        }
        // A KYC image failure reuses onProfileErrorresponse, like the profile read.
        if (requestType == RequestType.GETKYCIMAGES && mGetkycimagesListener != null) {
            mGetkycimagesListener.onProfileErrorresponse();
        }
        if (requestType == RequestType.UPLOADKYCIMAGES && mUploadkycimagesListener != null) {
            mUploadkycimagesListener.onEditProfileErrorresponse();
        }
        if (requestType == RequestType.IFSCCODES && mIfsccodesListener != null) {
            mIfsccodesListener.onIFSCErrorresponse();
        }
    }
}
