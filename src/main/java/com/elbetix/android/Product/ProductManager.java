/*
 * A single ProductManager serves three request types: categories, the products of a category, and
 * one product's details. Each type has its own listener slot and its own stored reply. Each send
 * method posts a body through NetworkManager, tagged with a RequestType. When NetworkManager calls
 * back, that RequestType picks which reply class Gson parses into and which listener is told. A
 * reply is parsed and stored only if that type's listener is registered, so each register method
 * must run before its send method. The getters return the latest stored reply of their type for
 * the callbacks to read.
 */
package com.elbetix.android.Product;

import android.content.Context;
import com.elbetix.android.Network.NetworkManager;
import com.elbetix.android.Network.NetworkManager.RequestType;
import com.elbetix.android.Network.NetworkManagerListener;
import com.google.gson.Gson;

/**
 * Sends the product gallery requests (categories, products of a category, one product) and hands the parsed replies to their listeners.
 * Routing: "1" is success, "2" is session out, any other code is failure.
 */
public class ProductManager implements NetworkManagerListener {

    /**
     * Made on the first getInstance call and shared by every caller afterwards.
     */
    private static ProductManager mInstance;

    /**
     * Each pair is a listener and the last reply of one request type. The pairs never touch each
     * other, so a detail reply leaves the stored category reply as it was.
     */
    private ProductCatResponseListener mProductcatListener;
    private ProductCatResponsePojo mProductcatResponse;
    private ProductResponseListener mProductListener;
    private ProductResponsePojo mProductResponse;
    private ProductDetailResponseListener mProductdetailListener;
    private ProductDetailResponsePojo mProductdetailResponse;

    public static ProductManager getInstance() {
        if (mInstance == null) {
            mInstance = new ProductManager();
        }
        return mInstance;
    }

    public void registerProductCatListener(ProductCatResponseListener listener) {
        // Each register method hooks this same manager into NetworkManager; the RequestType tests
        // in the callbacks choose the slot.
        NetworkManager.getInstance().registerListener(this);
        // Replaces any earlier listener; only one receives callbacks.
        mProductcatListener = listener;
    }

    public void sendProductCatRequest(Context context, String loginName, String sesId) {
        NetworkManager.getInstance().sendPojoRequest(context, NetworkManager.getInstance().getProductCatRequest(),
                new ProductCatRequestPojo(loginName, sesId), RequestType.PRODUCTCAT);
    }

    public ProductCatResponsePojo getProductCatobject() {
        return mProductcatResponse;
    }

    public void registerProductListener(ProductResponseListener listener) {
        NetworkManager.getInstance().registerListener(this);
        // Replaces any earlier listener; only one receives callbacks.
        mProductListener = listener;
    }

    public void sendProductRequest(Context context, String loginName, String sesId, String catSrNo) {
        NetworkManager.getInstance().sendPojoRequest(context, NetworkManager.getInstance().getProductRequest(),
                new ProductRequestPojo(loginName, sesId, catSrNo), RequestType.PRODUCT);
    }

    public ProductResponsePojo getProductobject() {
        return mProductResponse;
    }

    public void registerProductDetailListener(ProductDetailResponseListener listener) {
        NetworkManager.getInstance().registerListener(this);
        // Replaces any earlier listener; only one receives callbacks.
        mProductdetailListener = listener;
    }

    public void sendProductDetailRequest(Context context, String loginName, String sesId, String prodSrNo) {
        // Same as the five-argument form with a null language.
        sendProductDetailRequest(context, loginName, sesId, prodSrNo, null);
    }

    /**
     * @param language the language to describe the product in; null leaves it to the server
     */
    public void sendProductDetailRequest(Context context, String loginName, String sesId, String prodSrNo, String language) {
        // The language goes in through a setter, because the constructor takes only the login
        // name, the session id and the product serial.
        ProductDetailRequestPojo request = new ProductDetailRequestPojo(loginName, sesId, prodSrNo);
        request.setLanguage(language);
        NetworkManager.getInstance().sendPojoRequest(context, NetworkManager.getInstance().getProductDetailRequest(),
                request, RequestType.PRODUCTDETAIL);
    }

    public ProductDetailResponsePojo getProductDetailobject() {
        return mProductdetailResponse;
    }

    @Override
    public void onNetworkResponseReceived(String response, RequestType requestType) {
        Gson gson = new Gson();
        // The three ifs are independent, but requestType holds a single value, so at most one
        // block runs per reply.
        if (requestType == RequestType.PRODUCTCAT && mProductcatListener != null) {
            // Stored before dispatch so the callbacks can read it back.
            mProductcatResponse = gson.fromJson(response, ProductCatResponsePojo.class);
            // Gson gives null for an empty body, and then no callback fires for that reply.
            if (mProductcatResponse != null) {
                // Integer.equals is true only for an Integer of equal value, so the category code
                // is matched as a number, while the product reply below compares String codes.
                if (Integer.valueOf(1).equals(mProductcatResponse.getReasonCode())) {
                    mProductcatListener.onProductCatResponseReceived();
                } else if (Integer.valueOf(2).equals(mProductcatResponse.getReasonCode())) {
                    mProductcatListener.onSessionOutResponseReceived();
                } else {
                    mProductcatListener.onProductCatResponseFailed();
                }
            }
        }
        if (requestType == RequestType.PRODUCT && mProductListener != null) {
            // Stored before dispatch so the callbacks can read it back.
            mProductResponse = gson.fromJson(response, ProductResponsePojo.class);
            if (mProductResponse != null) {
                // The comparison is on strings: "1" is success, "2" is session out, and anything
                // else, including a null code, is failure.
                if ("1".equals(mProductResponse.getReasonCode())) {
                    mProductListener.onProductResponseReceived();
                } else if ("2".equals(mProductResponse.getReasonCode())) {
                    mProductListener.onProductSessionOutResponseReceived();
                } else {
                    mProductListener.onProductResponseFailed();
                }
            }
        }
        // Details use their own listener and slot, so the product list that ProductActivity reads
        // survives a detail reply.
        if (requestType == RequestType.PRODUCTDETAIL && mProductdetailListener != null) {
            // Stored before dispatch so the callbacks can read it back.
            mProductdetailResponse = gson.fromJson(response, ProductDetailResponsePojo.class);
            if (mProductdetailResponse != null) {
                if ("1".equals(mProductdetailResponse.getReasonCode())) {
                    mProductdetailListener.onProductDetailResponseReceived();
                } else if ("2".equals(mProductdetailResponse.getReasonCode())) {
                    mProductdetailListener.onProductDetailSessionOutResponseReceived();
                } else {
                    mProductdetailListener.onProductDetailResponseFailed();
                }
            }
        }
    }

    @Override
    public void onNetworkResponseFailed(RequestType requestType) {
        // A transport failure leaves every stored reply as it was and tells only the listener of
        // the failed type.
        if (requestType == RequestType.PRODUCTCAT && mProductcatListener != null) {
            mProductcatListener.onProductCatErrorresponse();
        }
        if (requestType == RequestType.PRODUCT && mProductListener != null) {
            mProductListener.onProductErrorresponse();
        }
        if (requestType == RequestType.PRODUCTDETAIL && mProductdetailListener != null) {
            mProductdetailListener.onProductDetailErrorresponse();
        }
    }
}
