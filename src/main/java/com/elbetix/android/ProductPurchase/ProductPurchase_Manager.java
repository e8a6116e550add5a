/*
 * Turns each purchase step into a request through NetworkManager, tagged with a RequestType, and
 * routes the reply by that tag: it parses the body with Gson into the matching reply class, stores
 * it, and calls the one listener registered for that kind. Screens register a listener, send the
 * request, and read the stored reply back through a getter once their callback fires, so the
 * stored value is current only inside or after that callback. The four franchisee-choice requests
 * share one listener and keep their replies apart in a map keyed by type. Transport failures skip
 * parsing and go straight to the error callbacks.
 */
package com.elbetix.android.ProductPurchase;

import android.content.Context;
import com.elbetix.android.Network.NetworkManager;
import com.elbetix.android.Network.NetworkManager.RequestType;
import com.elbetix.android.Network.NetworkManagerListener;
import com.google.gson.Gson;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

/**
 * Sends the product purchase requests, from the franchisee choice to the payment, and hands the parsed replies to their listeners.
 * Routing: "1" is success, "2" is session out, any other code is failure.
 */
public class ProductPurchase_Manager implements NetworkManagerListener {

    /**
     * Created on the first getInstance call; screens that use it share its listeners and stored
     * replies.
     */
    private static ProductPurchase_Manager mInstance;

    /**
     * Fields pair up by kind: a listener and the last reply parsed for it; registering replaces
     * the listener, and each new reply of that kind replaces the stored one.
     */
    private ProductPurchaseListResponseListener mFranproductlistListener;
    private ProductPurchaseResponceList mFranproductlistResponse;
    private ProductPurchaseCheckoutResponseListener mFranproductcheckoutListener;
    private ProductPurchaseResponceCheckout mFranproductcheckoutResponse;
    private ProductPurchasePaymentResponseListener mFranproductpaymentListener;
    private ProductPurchaseResponcePayment mFranproductpaymentResponse;
    private ProductPurchasePaymentMadeResponseListener mFranproductpaymentmadeListener;
    private ProductPurchaseResponcePaymentMade mFranproductpaymentmadeResponse;
    private RedemptionOptionValuesResponseListener mGetredemptionbalanceListener;
    private RedemptionOptionValuesResponse mGetredemptionbalanceResponse;
    /** The requests of the franchisee choice; one listener receives them all. */
    private static final EnumSet<RequestType> FRAN_CHOOSE = EnumSet.of(RequestType.PRODUCTFRANSTATES,
            RequestType.PRODUCTFRANDISTRICT, RequestType.PRODUCTFRANNAME, RequestType.PRODUCTFRANCODE);
    /**
     * Receives replies for every type in FRAN_CHOOSE, so it gets no hint which request each one
     * answers.
     */
    private FranChooseResponseListener mFranChooseListener;
    /**
     * EnumMap accepts null values, so a reply Gson parsed as null is stored, and its getter then
     * returns null, as it does before the first reply.
     */
    private final Map<RequestType, FranChooseResponsePojo> mFranChooseResponses = new EnumMap<RequestType, FranChooseResponsePojo>(RequestType.class);

    public static ProductPurchase_Manager getInstance() {
        // Builds the instance on the first call only; later calls return the same one.
        if (mInstance == null) {
            mInstance = new ProductPurchase_Manager();
        }
        return mInstance;
    }

    public void registerProductPurchaseListListener(ProductPurchaseListResponseListener listener) {
        // Each register method also hands the manager to NetworkManager so replies come back to
        // onNetworkResponseReceived.
        NetworkManager.getInstance().registerListener(this);
        // Replaces any earlier listener; only one receives callbacks.
        mFranproductlistListener = listener;
    }

    public void sendProductPurchaseListRequest(Context context, String loginName, String sesId, String franId, String codeNo, String reqFor_IbdId) {
        // The RequestType passed here is what the reply is routed by; giving another type would
        // send the reply to a different listener and reply class.
        NetworkManager.getInstance().sendPojoRequest(context, NetworkManager.getFran_Product_List_URL(),
                new ProductListRequestPojo(loginName, sesId, franId, codeNo, reqFor_IbdId), RequestType.FRANPRODUCTLIST);
    }

    public ProductPurchaseResponceList getmProductPurchaseResponceList() {
        // Null before any list reply, or after a reply Gson parsed as null.
        return mFranproductlistResponse;
    }

    public void registerProductCheckoutListener(ProductPurchaseCheckoutResponseListener listener) {
        NetworkManager.getInstance().registerListener(this);
        // Replaces any earlier listener; only one receives callbacks.
        mFranproductcheckoutListener = listener;
    }

    public void sendProductPurchaseCheckRequest(Context context, String loginName, String sesId, String products, String franId, String codeNo, String flag, String reqFor_IbdId) {
        // products is sent exactly as the caller built it; no conversion happens here.
        NetworkManager.getInstance().sendPojoRequest(context, NetworkManager.getFran_PRODUCT_CHECKOUT_URL(),
                new ProductCheckoutRequestPojo(loginName, sesId, products, franId, codeNo, flag, reqFor_IbdId), RequestType.FRANPRODUCTCHECKOUT);
    }

    /**
     * Null until a checkout reply arrives while a listener is set.
     */
    public ProductPurchaseResponceCheckout getmProductPurchaseResponceCheckout() {
        return mFranproductcheckoutResponse;
    }

    public void registerProductPaymentListener(ProductPurchasePaymentResponseListener listener) {
        NetworkManager.getInstance().registerListener(this);
        // Replaces any earlier listener; only one receives callbacks.
        mFranproductpaymentListener = listener;
    }

    public void sendProductPurchasePaymentRequest(Context context, String loginName, String sesId, String franId, String codeNo, String flag, String reqFor_IbdId) {
        NetworkManager.getInstance().sendPojoRequest(context, NetworkManager.getFran_PRODUCT_PAYMENT_URL(),
                new ProductPaymentRequestPojo(loginName, sesId, franId, codeNo, flag, reqFor_IbdId), RequestType.FRANPRODUCTPAYMENT);
    }

    public ProductPurchaseResponcePayment getmProductPurchaseResponcePayment() {
        return mFranproductpaymentResponse;
    }

    public void registerProductPaymentMadeListener(ProductPurchasePaymentMadeResponseListener listener) {
        NetworkManager.getInstance().registerListener(this);
        // Replaces any earlier listener; only one receives callbacks.
        mFranproductpaymentmadeListener = listener;
    }

    public void sendProductPurchasePaymentMadeRequest(Context context, String loginName, String sesId, String franId, String codeNo, String modeOfPayment, String billName, String dDChequeNo, String bankName, String stateName, String date, String amount, String flag, String redemptionAmt, String payableAmt, String deliveryAddress, String reqFor_IbdId, String oTP) {
        // All seventeen values are positional strings passed straight to the pojo in the same
        // order, so a swapped argument still compiles.
        NetworkManager.getInstance().sendPojoRequest(context, NetworkManager.getFran_PRODUCT_PAYMENTMADE_URL(),
                new ProductPaymentMadeRequestPojo(loginName, sesId, franId, codeNo, modeOfPayment, billName, dDChequeNo, bankName, stateName, date, amount, flag, redemptionAmt, payableAmt, deliveryAddress, reqFor_IbdId, oTP), RequestType.FRANPRODUCTPAYMENTMADE);
    }

    public ProductPurchaseResponcePaymentMade getmProductPurchaseResponcePaymentMade() {
        return mFranproductpaymentmadeResponse;
    }

    public void registerRedemptionOptionValuesListener(RedemptionOptionValuesResponseListener listener) {
        NetworkManager.getInstance().registerListener(this);
        // Replaces any earlier listener; only one receives callbacks.
        mGetredemptionbalanceListener = listener;
    }

    public void sendRedemptionOptionValuesRequest(Context context, String loginName, String sesId, String codeNo) {
        // Reuses FranChooseRequestPojo with the code in the slot the other requests leave null,
        // and null where the district and name requests put state and district.
        NetworkManager.getInstance().sendPojoRequest(context, NetworkManager.getRedemptionbalanceUrl(),
                new FranChooseRequestPojo(loginName, sesId, codeNo, null, null), RequestType.GETREDEMPTIONBALANCE);
    }

    public RedemptionOptionValuesResponse getmRedemptionOptionValuesResponse() {
        return mGetredemptionbalanceResponse;
    }

    public void registerFranChooseListener(FranChooseResponseListener listener) {
        NetworkManager.getInstance().registerListener(this);
        // Replaces any earlier listener; it receives the states, districts, franchisees and codes.
        mFranChooseListener = listener;
    }

    public void sendFranStatesRequest(Context context, String loginName, String sesId) {
        // States and codes requests carry only login and session; the district request adds the
        // state, and the name request adds state and district.
        NetworkManager.getInstance().sendPojoRequest(context, NetworkManager.getFran_States_URL(),
                new FranChooseRequestPojo(loginName, sesId, null, null, null), RequestType.PRODUCTFRANSTATES);
    }

    public FranChooseResponsePojo getmFranStatesResponse() {
        // Each franchisee-choice getter reads its own slot, so a district reply never replaces the
        // states reply.
        return mFranChooseResponses.get(RequestType.PRODUCTFRANSTATES);
    }

    public void sendFranDistrictRequest(Context context, String loginName, String sesId, String state) {
        // state may be null when the state spinner has no selection; it is passed on as is.
        NetworkManager.getInstance().sendPojoRequest(context, NetworkManager.getFran_District_URL(),
                new FranChooseRequestPojo(loginName, sesId, null, state, null), RequestType.PRODUCTFRANDISTRICT);
    }

    public FranChooseResponsePojo getmFranDistrictResponse() {
        return mFranChooseResponses.get(RequestType.PRODUCTFRANDISTRICT);
    }

    public void sendFranNameRequest(Context context, String loginName, String sesId, String state, String district) {
        NetworkManager.getInstance().sendPojoRequest(context, NetworkManager.getFran_Name_URL(),
                new FranChooseRequestPojo(loginName, sesId, null, state, district), RequestType.PRODUCTFRANNAME);
    }

    public FranChooseResponsePojo getmFranNameResponse() {
        // Null until a franchisee reply; the first screen copies its list out of this reply right
        // away.
        return mFranChooseResponses.get(RequestType.PRODUCTFRANNAME);
    }

    public void sendFranCodeRequest(Context context, String loginName, String sesId) {
        // The first screen sends this only after the states reply arrives, which lets its one
        // callback tell the two apart.
        NetworkManager.getInstance().sendPojoRequest(context, NetworkManager.getFran_Code_URL(),
                new FranChooseRequestPojo(loginName, sesId, null, null, null), RequestType.PRODUCTFRANCODE);
    }

    public FranChooseResponsePojo getmFranCodeResponse() {
        return mFranChooseResponses.get(RequestType.PRODUCTFRANCODE);
    }

    @Override
    public void onNetworkResponseReceived(String response, RequestType requestType) {
        // A fresh Gson per reply; it maps JSON keys onto reply fields of the same name.
        Gson gson = new Gson();
        // Each block parses only when its listener is set; with none, the reply is dropped and the
        // stored response keeps its old value.
        if (requestType == RequestType.FRANPRODUCTLIST && mFranproductlistListener != null) {
            // Stored before dispatch so the callbacks can read it back.
            mFranproductlistResponse = gson.fromJson(response, ProductPurchaseResponceList.class);
            // A null parse, such as Gson returns for an empty body, is stored but triggers no
            // callback, so the screen hears neither success nor failure.
            if (mFranproductlistResponse != null) {
                // Routing example: ReasonCode "1" calls the received callback, "2" the session-out
                // one, and "0", any other value or a missing code the failed one; comparing with
                // "1".equals keeps a null code from throwing.
                if ("1".equals(mFranproductlistResponse.getReasonCode())) {
                    mFranproductlistListener.onProductPurchaseListResponseReceived();
                } else if ("2".equals(mFranproductlistResponse.getReasonCode())) {
                    mFranproductlistListener.onProductPurchaseListSessionOutResponseReceived();
                } else {
                    mFranproductlistListener.onProductPurchaseListResponseFailed();
                }
            }
        }
        // The blocks are separate ifs, yet each request type matches at most one, since
        // FRAN_CHOOSE holds only the four PRODUCTFRAN types.
        if (requestType == RequestType.FRANPRODUCTCHECKOUT && mFranproductcheckoutListener != null) {
            // Stored before dispatch so the callbacks can read it back.
            mFranproductcheckoutResponse = gson.fromJson(response, ProductPurchaseResponceCheckout.class);
            if (mFranproductcheckoutResponse != null) {
                if ("1".equals(mFranproductcheckoutResponse.getReasonCode())) {
                    mFranproductcheckoutListener.onProductPurchaseCheckoutResponseReceived();
                } else if ("2".equals(mFranproductcheckoutResponse.getReasonCode())) {
                    mFranproductcheckoutListener.onProductPurchaseCheckoutSessionOutResponseReceived();
                } else {
                    mFranproductcheckoutListener.onProductPurchaseCheckoutResponseFailed();
                }
            }
        }
        if (requestType == RequestType.FRANPRODUCTPAYMENT && mFranproductpaymentListener != null) {
            // Stored before dispatch so the callbacks can read it back.
            mFranproductpaymentResponse = gson.fromJson(response, ProductPurchaseResponcePayment.class);
            if (mFranproductpaymentResponse != null) {
                if ("1".equals(mFranproductpaymentResponse.getReasonCode())) {
                    mFranproductpaymentListener.onProductPurchasePaymentResponseReceived();
                } else if ("2".equals(mFranproductpaymentResponse.getReasonCode())) {
                    mFranproductpaymentListener.onProductPurchasePaymentSessionOutResponseReceived();
                } else {
                    mFranproductpaymentListener.onProductPurchasePaymentResponseFailed();
                }
            }
        }
        if (requestType == RequestType.FRANPRODUCTPAYMENTMADE && mFranproductpaymentmadeListener != null) {
            // Stored before dispatch so the callbacks can read it back.
            mFranproductpaymentmadeResponse = gson.fromJson(response, ProductPurchaseResponcePaymentMade.class);
            if (mFranproductpaymentmadeResponse != null) {
                if ("1".equals(mFranproductpaymentmadeResponse.getReasonCode())) {
                    mFranproductpaymentmadeListener.onProductPurchasePaymentMadeResponseReceived();
                } else if ("2".equals(mFranproductpaymentmadeResponse.getReasonCode())) {
                    mFranproductpaymentmadeListener.onProductPurchasePaymentMadeSessionOutResponseReceived();
                } else {
                    mFranproductpaymentmadeListener.onProductPurchasePaymentMadeResponseFailed();
                }
            }
        }
        // The balance stored here is read again when proceed runs, so a later balance reply
        // changes the value that screen sends.
        if (requestType == RequestType.GETREDEMPTIONBALANCE && mGetredemptionbalanceListener != null) {
            // Stored before dispatch so the callbacks can read it back.
            mGetredemptionbalanceResponse = gson.fromJson(response, RedemptionOptionValuesResponse.class);
            if (mGetredemptionbalanceResponse != null) {
                if ("1".equals(mGetredemptionbalanceResponse.getReasonCode())) {
                    mGetredemptionbalanceListener.onRedemptionOptionValuesResponseReceived();
                } else if ("2".equals(mGetredemptionbalanceResponse.getReasonCode())) {
                    mGetredemptionbalanceListener.onRedemptionOptionValuesSessionOutResponseReceived();
                } else {
                    // Any code other than "1" or "2", for example "0", lands here, and the first
                    // screen shows its not-found message.
                    mGetredemptionbalanceListener.onRedemptionOptionValuesResponseFailed();
                }
            }
        }
        // One parse and one listener serve all four franchisee-choice types; the reply is filed
        // under its own type before dispatch, so the listener must know which request it is
        // waiting for.
        if (FRAN_CHOOSE.contains(requestType) && mFranChooseListener != null) {
            // Stored before dispatch so the callbacks can read it back.
            FranChooseResponsePojo reply = gson.fromJson(response, FranChooseResponsePojo.class);
            // Stored even when null, replacing the previous reply of that type.
            mFranChooseResponses.put(requestType, reply);
            if (reply != null) {
                if ("1".equals(reply.getReasonCode())) {
                    mFranChooseListener.onFranChooseResponseReceived();
                } else if ("2".equals(reply.getReasonCode())) {
                    mFranChooseListener.onFranChooseSessionOutResponseReceived();
                } else {
                    mFranChooseListener.onFranChooseResponseFailed();
                }
            }
        }
    }

    @Override
    public void onNetworkResponseFailed(RequestType requestType) {
        // Transport failures carry no body: only the matching listener's error callback fires,
        // stored replies stay as they were, and with no listener the failure is dropped.
        if (requestType == RequestType.FRANPRODUCTLIST && mFranproductlistListener != null) {
            mFranproductlistListener.onProductPurchaseListErrorresponse();
        }
        if (requestType == RequestType.FRANPRODUCTCHECKOUT && mFranproductcheckoutListener != null) {
            mFranproductcheckoutListener.onProductPurchaseCheckoutErrorresponse();
        }
        if (requestType == RequestType.FRANPRODUCTPAYMENT && mFranproductpaymentListener != null) {
            mFranproductpaymentListener.onProductPurchasePaymentErrorresponse();
        }
        if (requestType == RequestType.FRANPRODUCTPAYMENTMADE && mFranproductpaymentmadeListener != null) {
            mFranproductpaymentmadeListener.onProductPurchasePaymentMadeErrorresponse();
        }
        if (requestType == RequestType.GETREDEMPTIONBALANCE && mGetredemptionbalanceListener != null) {
            mGetredemptionbalanceListener.onRedemptionOptionValuesErrorresponse();
        }
        // All four franchisee-choice types report through the same error callback, so the call
        // alone does not say which request failed.
        if (FRAN_CHOOSE.contains(requestType) && mFranChooseListener != null) {
            mFranChooseListener.onFranChooseErrorresponse();
        }
    }
}
