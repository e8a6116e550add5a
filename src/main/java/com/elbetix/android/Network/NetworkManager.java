/*
 * Sends JSON requests to the service host through Volley and broadcasts each outcome to registered
 * listeners. Endpoint addresses are fixed constants read through getters; a caller takes one, then
 * calls sendJsonObjectRequest or sendPojoRequest with a RequestType tag. The URL is re-encoded,
 * the request is queued on AppController, and the response text or the failure is handed with that
 * tag to every listener in mListeners. The one shared instance owns that list, so a listener must
 * be registered before its request completes or it misses the result.
 */
package com.elbetix.android.Network;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.elbetix.android.Utils.AppController;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkManager {
    private static final String TAG = "NetworkManager";


    /**
     * Endpoint addresses on the service host. None of them contains an angle-bracket token, so
     * replaceTokens hands each back unchanged. Three constants here (GENEALOGY_ALL_CODE_URL,
     * REP_GENEALOGY_ALL_CODE_URL and Fran_CODE_URL) point at the same AllCode.php address.
     */
    private static final String SESSION_URL = "https://service-host.example/App/IBD/WebServices/LoggedInCheck.php";
    private static final String LOGIN_URL = "https://service-host.example/App/IBD/WebServices/Login.php";
    private static final String FORGOT_PASSWORD_URL = "https://service-host.example/App/IBD/WebServices/ForgetPass.php";
    private static final String LOGOUT_URL = "https://service-host.example/App/IBD/WebServices/Logout.php";
    private static final String FEEDBACK_URL = "https://service-host.example/App/IBD/WebServices/NewQueryInsert.php";
    private static final String NEWS_URL = "https://service-host.example/App/IBD/WebServices/NewsEvents.php";
    private static final String DISPLAY_IMAGE_URL = "https://service-host.example/App/IBD/WebServices/Self_PhotoDisplay.php";
    private static final String NOTIFICATION_URL = "https://service-host.example/App/IBD/WebServices/Notifications.php";
    private static final String TRAINING_STATE_URL = "https://service-host.example/App/IBD/WebServices/TrainingState.php";
    private static final String TRAINING_URL = "https://service-host.example/App/IBD/WebServices/Training.php";

    private static final String NEW_REGISTRATION_FORM_URL = "https://service-host.example/App/IBD/WebServices/JoinNowInsertSponId.php";
    private static final String NEW_REGISTRATION_URL = "https://service-host.example/App/IBD/WebServices/JoinNowInsertForm.php";
    private static final String PRODUCT_CAT_URL = "https://service-host.example/App/IBD/WebServices/ProdCat.php";
    private static final String PRODUCT_SUB_CAT_URL = "https://service-host.example/App/IBD/WebServices/ProdSubCat.php";
    // Product details
    private static final String PRODUCT_DISPLAY_DETAILS_URL = "https://service-host.example/App/IBD/WebServices/ProductDisplay.php";
    private static final String PRODUCT_DISPLAY_URL = "https://service-host.example/App/IBD/WebServices/Product.php";
    private static final String FRANCHISEE_URL = "https://service-host.example/App/IBD/WebServices/Shops.php";

    private static final String COMPANY_PROFILE_URL = "https://service-host.example/App/IBD/WebServices/Profile.php";
    private static final String PAYMENT_STATEMENT_URL = "https://service-host.example/App/IBD/WebServices/PlanDtls.php";
    private static final String GENEALOGY_DISPLAY_URL = "https://service-host.example/App/IBD/WebServices/ChainA.php";
    private static final String GENEALOGY_ALL_CODE_URL = "https://service-host.example/App/IBD/WebServices/AllCode.php";
    //payment summary List
    private static final String PAYMENT_SUM_URL = "https://service-host.example/App/IBD/WebServices/Summary.php";
    private static final String PAYMENT_SUM_DETAILS_URL = "https://service-host.example/App/IBD/WebServices/SummaryDetails.php";

    private static final String SALES_TEAM_ALL_CODE_URL = "https://service-host.example/App/IBD/WebServices/DurCodeRatio.php";
    private static final String SALES_TEAM_DISPLAY_URL = "https://service-host.example/App/IBD/WebServices/GetDurRatio.php";
    private static final String REPURCHASE_LIST_URL = "https://service-host.example/App/IBD/WebServices/RepSaleDtls.php";
    private static final String REPURCHASE_INVOICE_URL = "https://service-host.example/App/IBD/WebServices/MemVatInv.php";
    private static final String PRODUCT_SHOWCASE_URL = "https://service-host.example/App/IBD/WebServices/ProductShowCase.php";
    private static final String FAQ_URL = "https://service-host.example/App/IBD/WebServices/FAQs.php";
    private static final String MY_DIRECTS_URL = "https://service-host.example/App/IBD/WebServices/MyDirects.php";
    private static final String PROFILE_URL = "https://service-host.example/App/IBD/WebServices/EditPro.php";
    private static final String EDIT_PROFILE_URL = "https://service-host.example/App/IBD/WebServices/Edited.php";

    private static final String REP_GENEALOGY_DISPLAY_URL = "https://service-host.example/App/IBD/WebServices/RepChainA.php";
    private static final String REP_GENEALOGY_ALL_CODE_URL = "https://service-host.example/App/IBD/WebServices/AllCode.php";

    private static final String ALL_CLUB_ID_URL = "https://service-host.example/App/IBD/WebServices/AllCodeRank.php";
    private static final String ALL_CLUB_ID_DETAIL_URL = "https://service-host.example/App/IBD/WebServices/AllCodeRank2.php";

    private static final String Fran_PRODUCT_LIST_URL = "https://service-host.example/App/IBD/WebServices/ProductShow.php";
    private static final String Fran_NAME_URL = "https://service-host.example/App/IBD/WebServices/FranNameShow.php";
    private static final String Fran_District_URL = "https://service-host.example/App/IBD/WebServices/FranDistrictShow.php";
    private static final String Fran_States_URL = "https://service-host.example/App/IBD/WebServices/FranStateShow.php";
    private static final String Fran_CODE_URL = "https://service-host.example/App/IBD/WebServices/AllCode.php";

    private static final String Fran_PRODUCT_CHECKOUT_URL = "https://service-host.example/App/IBD/WebServices/ProductCheckout.php";
    private static final String Fran_PRODUCT_PAYMENT_URL = "https://service-host.example/App/IBD/WebServices/PaymentPurchase.php";
    private static final String Fran_PRODUCT_PAYMENTMADE_URL = "https://service-host.example/App/IBD/WebServices/PaymentPurchaseMade.php";

    private static final String QRCode_URL = "https://service-host.example/App/IBD/WebServices/QRCode.php";


    private static final String CONTACTUS_URL = "https://service-host.example/App/IBD/WebServices/Contact_Us.php";

    /**
     * Content-Type header name and value sent with every JSON request built by
     * sendJsonObjectRequest.
     */
    private static final String APPLICATION_JSON_CHARSET_UTF_8 = "application/json; charset=utf-8";
    private static final String APPLICATION_JSON = "application/json";
    private static final String CONTENT_TYPE = "Content-Type";

    /**
     * The one shared instance, created lazily on the first getInstance call and never cleared in
     * this class.
     */
    private static NetworkManager mInstance = null;

    /**
     * Listeners that receive every response and failure. registerListener keeps duplicates out,
     * and a broadcast walks the list in registration order.
     */
    private ArrayList<NetworkManagerListener> mListeners = new ArrayList<NetworkManagerListener>();


    /**
     * Tag passed with each request and echoed back to listeners. Since every listener gets every
     * result, a listener compares this tag to decide whether the result is one it asked for. The
     * caller chooses both the URL and the tag, so nothing here ties a value to an endpoint.
     */
    public enum RequestType {
        DRAWERIMAGE,
        AGREEMENT,
        LOGIN,
        FORGOT_PASSWORD,
        COMPANY_PROFILE,
        FEEDBACK,
        LOGOUT,
        SESSION,
        NEWS,
        NOTIFICATION,
        PAMOSA_FEEDBACK,
        TRAININGSTATE, TRAINING,
        REGISTER,
        PRODUCTCAT,
        FRANCHISEE,
        PRODUCTSUBCAT,
        PRODUCT,
        PRODUCTDETAIL,
        GENOLOGY,
        GENOLOGYDISPLAY,
        PROFILE,PROFILEEDIT,
        SALES,
        SALESDETAIL,
        PAYMENTSUM,
        PAYMENT_SUMMARY,
        PAYMENTSUMDETAIL,
        REPURCHASE,
        PAYSTATEMENT,
        INOVICE,
        PRODUCT_SHOWCASE,
        FAQ, MY_DIRECTS,
        REP_GENE_ALL_CODE,
        REP_GENE_DISPLAY,
        REP_GENE_CODE_DETAILS,
        ALL_CLUB_ID,
        ALL_CLUB_ID_LIST,QRCode,
        PRODUCTFRANSTATES,
        PRODUCTFRANDISTRICT,
        PRODUCTFRANNAME,
        PRODUCTIBDCODENO,
        ALL_CLUB_ID_DETAILS,
        PRODUCTFRANCODE,
        FRANPRODUCTCHECKOUT,
        FRANPRODUCTPAYMENT,
        FRANPRODUCTLIST,


        REGISTERFORM,
        IFSCCODES,CHKGIFTCARD,REGGIFTCARD,CONTACT,GIFTCARDREPORT,CHANGEPASSWORD,GETREDEMPTIONBALANCE,GETKYCIMAGES,UPLOADKYCIMAGES,
        FRANPRODUCTPAYMENTMADE;
    }


    /**
     * Matches a token such as <id> and captures the text between the brackets. The lazy quantifier
     * stops at the first closing bracket, so "<a>x<b>" yields two matches, a and b, instead of
     * one.
     */
    private static final Pattern mPattern = Pattern.compile("<(.+?)>");

    /**
     * Private so callers go through getInstance and share one listener list.
     */
    private NetworkManager() {
    }

    /**
     * Creates the instance on the first call and returns that same object afterwards.
     */
    public static NetworkManager getInstance() {

        if (mInstance == null) {
            mInstance = new NetworkManager();
        }

        return mInstance;
    }

    /**
     * Adds the listener once. A second registration of an object already in the list, by equals,
     * is ignored, so it is not called twice per result.
     */
    public void registerListener(NetworkManagerListener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    /**
     * Removes the listener if present. Removing one that was never registered leaves the list as
     * it was.
     */
    public void deRegisterListener(NetworkManagerListener listener) {
        mListeners.remove(listener);
    }

    /**
     * Forwards the raw JSON text of a successful response, with its tag, to each registered
     * listener in list order.
     */
    private void sendSuccessfulResponses(String response, RequestType requestType) {

        for (NetworkManagerListener listener : mListeners) {

            listener.onNetworkResponseReceived(response, requestType);
        }
    }

    /**
     * Tells each registered listener that the request with this tag failed. No error details are
     * passed on.
     */
    private void sendFailedResponses(RequestType requestType) {

        for (NetworkManagerListener listener : mListeners) {
            listener.onNetworkResponseFailed(requestType);
        }
    }

    /**
     * Builds a Volley JSON request for the given method, encoded URL and optional body, and queues
     * it. The call returns at once, and the outcome arrives later through the listener callbacks
     * tagged with requestType. The context is used only to show a toast on failure.
     */
    public void sendJsonObjectRequest(final Context c,final int method, String url, JSONObject payload, final RequestType requestType) {
        Log.d("TAG","sending request "+requestType);

        // encodeUrl runs first so that characters not allowed in a URI, such as spaces in the
        // path, are percent-encoded before Volley sees the address.
        JsonObjectRequest request = new JsonObjectRequest(method, encodeUrl(url), payload, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {

                Log.d("TAG", response.toString());
                Log.d("TAG", "onResponse");
                // The response is turned back into a string so that each listener parses it itself
                // according to its tag.
                sendSuccessfulResponses(response.toString(), requestType);

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                Log.d("TAG", "onErrorResponse");
                // Shows a short fixed message on the given context before the listeners are told,
                // so the user sees every failure whichever screen issued the request.
                Toast.makeText(c, " your are in network error responce", Toast.LENGTH_SHORT).show();
                sendFailedResponses(requestType);
            }

        }) {

            // Replaces the request's headers with a single Content-Type entry declaring a UTF-8
            // JSON body.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put(CONTENT_TYPE, APPLICATION_JSON_CHARSET_UTF_8);
                return headers;
            }

        };

        // Sets the timeout to 25 times Volley's default, with zero retries and a backoff
        // multiplier of 1. Each request is therefore tried exactly once and may wait that long
        // before failing.
        request.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS * 25, 0, 1.0f));
        Log.d("TAG", "request " + request);

        Log.i("TAG", "Body Content type : " + request.getBodyContentType());
        Log.i("TAG", "Body : " + request.getBody());
        // getHeaders is declared to throw AuthFailureError, so the call must be wrapped even
        // though the override above never throws it.
        try {
            Log.i("TAG", "Headers : " + request.getHeaders().toString());
        } catch (AuthFailureError authFailureError) {
            authFailureError.printStackTrace();
        }

        // Turns off Volley's response cache for this request so that every result comes from the
        // network.
        request.setShouldCache(false);
        // Hands the request to the application-wide queue held by AppController, which carries it
        // out asynchronously.
        AppController.getInstance().addToRequestQueue(request);

    }

    /**
     * POSTs requestPojo as the JSON body; Gson turns its field names into the keys.
     */
    public void sendPojoRequest(Context c, String url, Object requestPojo, RequestType requestType) {
        // Stays null if Gson's output cannot be parsed back into a JSONObject. The request is then
        // still sent, with no body.
        JSONObject payload = null;
        try {
            // Example: a pojo with fields userId = "42" and pass = "x" becomes
            // {"userId":"42","pass":"x"}. A default Gson leaves null fields out.
            payload = new JSONObject(new Gson().toJson(requestPojo));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendJsonObjectRequest(c, Request.Method.POST, url, payload, requestType);
    }

    public static String getTAG() {
        return TAG;
    }

    /**
     * Each getter below passes its constant through replaceTokens with no parameters, so no token
     * is replaced and the address comes back as written.
     */
    public String getSessionRequest() {
        return replaceTokens(SESSION_URL);
    }

    public  String getLoginRequest() {
        return replaceTokens(LOGIN_URL);
    }

    public  String getForgetRequest() {
        return replaceTokens(FORGOT_PASSWORD_URL);
    }

    public  String getLogoutRequest() {
        return replaceTokens(LOGOUT_URL);
    }

    public  String getFeedbackRequest() {
        return replaceTokens(FEEDBACK_URL);
    }

    public  String getTrainingRequest() {
        return replaceTokens(TRAINING_URL);
    }

    public  String getTrainingStateRequest() {
        return replaceTokens(TRAINING_STATE_URL);
    }

    public  String getNotificationRequest() {
        return replaceTokens(NOTIFICATION_URL);
    }

    public  String getNewsRequest() {
        return replaceTokens(NEWS_URL);
    }

    public  String getPayStatementRequest() {
        return replaceTokens(PAYMENT_STATEMENT_URL);
    }
    public  String getPaymentSumRequest() {
        return replaceTokens(PAYMENT_SUM_URL);
    }
    public  String getPaymentSumDetailRequest() {
        return replaceTokens(PAYMENT_SUM_DETAILS_URL);
    }
    public  String getProductCatRequest() {
        return replaceTokens(PRODUCT_CAT_URL);
    }

    public  String getProductSubCatRequest() {
        return replaceTokens(PRODUCT_SUB_CAT_URL);
    }

    public  String getProductRequest() {
        return replaceTokens(PRODUCT_DISPLAY_URL);
    }
    public  String getProductDetailRequest() {
        return replaceTokens(PRODUCT_DISPLAY_DETAILS_URL);
    }
    public  String getCompanyRequest() {
        return replaceTokens(COMPANY_PROFILE_URL);
    }
    public  String getFAQRequest() {
        return replaceTokens(FAQ_URL);
    }
    public  String getFranchiseeRequest() {
        return replaceTokens(FRANCHISEE_URL);
    }
    public  String getProductShowcaseRequest() {
        return replaceTokens(PRODUCT_SHOWCASE_URL);
    }
    public  String getGenologyRequest() {
        return replaceTokens(GENEALOGY_ALL_CODE_URL);
    }
    public  String getGenologyDisplayRequest() {
        return replaceTokens(GENEALOGY_DISPLAY_URL);
    }
    public  String getSalesRequest() {
        return replaceTokens(SALES_TEAM_ALL_CODE_URL);
    }
    public  String getSalesDetailRequest() {
        return replaceTokens(SALES_TEAM_DISPLAY_URL);
    }
    public  String getRepurchaseRequest() {
        return replaceTokens(REPURCHASE_LIST_URL);
    }
    public  String getInoviceRequest() {
        return replaceTokens(REPURCHASE_INVOICE_URL);
    }
    public  String getRegistrationRequest() {
        return replaceTokens(NEW_REGISTRATION_URL);
    }
    public  String getProfileRequest() {
        return replaceTokens(PROFILE_URL);
    }
    public  String getProfileEditRequest() {
        return replaceTokens(EDIT_PROFILE_URL);
    }

    public String getMyDirectsUrl() {

        return replaceTokens(MY_DIRECTS_URL);
    }

    public String getRepGenealogyAllCodeUrl() {
        return replaceTokens(REP_GENEALOGY_ALL_CODE_URL);
    }

    public String getRepGenealogyDisplayUrl() {
        return replaceTokens(REP_GENEALOGY_DISPLAY_URL);
    }

    public String getAllClubIdUrl() {
        return replaceTokens(ALL_CLUB_ID_URL);
    }

    public String getAllClubIdDetailUrl() { return replaceTokens(ALL_CLUB_ID_DETAIL_URL);
    }

    public String getAllContactdetails()
    {
        return replaceTokens(CONTACTUS_URL);
    }

    // Replaces <key> placeholders in the url with values taken from consecutive params
    private static String replaceTokens(String url, String... params) {

        // Holds the token-to-value pairs. With no params it stays empty and the url is returned
        // unchanged.
        HashMap<String, String> _tokens = new HashMap<>();

        // The counter advances only through ++i below, by one per pass, so each param except the
        // last becomes a key mapped to the param right after it. For example, params (a, 1, b, 2)
        // give a to 1, 1 to b and b to 2. A single param, or none, adds nothing.
        for (int i = 0; i < params.length - 1; ) {

            String key = params[i];
            String value = params[++i];

            _tokens.put(key, value);
        }

        Matcher matcher = mPattern.matcher(url);

        StringBuffer buffer = new StringBuffer();

        while (matcher.find()) {

            // group(1) is the name between the brackets. A name with no entry leaves the whole
            // token, brackets included, in place, because the next appendReplacement or appendTail
            // copies it over.
            String value = _tokens.get(matcher.group(1));

            if (null != value) {

                // Replacing with an empty string and then appending the value keeps any $ or
                // backslash in the value literal. Passing the value to appendReplacement directly
                // would treat them as group references and escapes.
                matcher.appendReplacement(buffer, "");
                buffer.append(value);
            }

        }

        // Copies the text after the last replaced token, or the whole url when nothing was
        // replaced.
        matcher.appendTail(buffer);

        return buffer.toString();
    }

    private String encodeUrl(String urlString) {
        URL url = null;
        URI uri = null;
        try {
            url = new URL(urlString);
            uri = new URI(url.getProtocol(), url.getUserInfo(), url.getHost(), url.getPort(), url.getPath(), url.getQuery(), url.getRef());
        } catch (URISyntaxException e) {
            e.printStackTrace();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return uri.toString();

    }

    /**
     * Returns the constant directly, without replaceTokens. The constant is declared further down,
     * which Java allows for a static field read inside a method.
     */
    public static String getAgreementCheckUrl() {

        return AGREEMENT_CHECK_URL;
    }

    /**
     * Static, unlike the instance getters above, so it can be read without getInstance.
     * replaceTokens returns the address unchanged.
     */
    public static String getQRCodeUrl() {

        return replaceTokens(QRCode_URL);
    }

    public static String getFran_Product_List_URL() {

        return replaceTokens(Fran_PRODUCT_LIST_URL);
    }

    public static String getFran_Code_URL() {

        return replaceTokens(Fran_CODE_URL);
    }


    public static String getFran_Name_URL() {

        return replaceTokens(Fran_NAME_URL);
    }

    public static String getFran_District_URL() {

        return replaceTokens(Fran_District_URL);
    }

    public static String getFran_States_URL() {

        return replaceTokens(Fran_States_URL);
    }

    private static final String AGREEMENT_CHECK_URL = "https://service-host.example/App/IBD/WebServices/Agreement.php";

    public static String getNewRegistrationFormUrl() {

        return NEW_REGISTRATION_FORM_URL;
    }

    public static String getChangepasswordUrl() {

        return CHANGEPASSWORD_URL;
    }
    private static final String CHANGEPASSWORD_URL = "https://service-host.example/App/IBD/WebServices/ChangePassword.php";


   public static String getGetBankDetailsUrl() {

        return GET_BANK_DETAILS_URL;
    }
    private static final String  GET_BANK_DETAILS_URL="https://service-host.example/App/IBD/WebServices/AllBankDetails1.php";


    public static String getDisplayImageUrl() {

        return DISPLAY_IMAGE_URL;
    }

    /**
     * The address ends in a query parameter with nothing after the equals sign.
     */
    public static String getSharereflinkUrl() {

        return SHAREREFLINK_URL;
    }


    private static final String SHAREREFLINK_URL = "https://service-host.example/IBD/Ibd_Join_Now_Form_RefId_Chk.php?ju8iks=";
    public static String getChkGiftcardUrl() {

        return CHK_GIFTCARD_URL;
    }
    private static final String CHK_GIFTCARD_URL = "https://service-host.example/App/IBD/WebServices/Chk_GiftCard_No.php";

    public static String getRegisterGiftcardUrl() {

        return REGISTER_GIFTCARD_URL;
    }
    private static final String REGISTER_GIFTCARD_URL = "https://service-host.example/App/IBD/WebServices/Register_GiftCard.php";

    public static String getRedemptionbalanceUrl() {

        return REDEMPTIONBALANCE_URL;
    }
    private static final String REDEMPTIONBALANCE_URL = "https://service-host.example/App/IBD/WebServices/Prod_Purchase_RedemptionBalance.php";

    public static String getGetkycimagesUrl() {

        return GETKYCIMAGES_URL;
    }
    private static final String GETKYCIMAGES_URL = "https://service-host.example/App/IBD/WebServices/GetKYCImages.php";


    public static String getUploadkycimagesUrl() {

        return UPLOADKYCIMAGES_URL;
    }
    private static final String UPLOADKYCIMAGES_URL = "https://service-host.example/App/IBD/WebServices/UploadKYCImages.php";


    public static String getGIFTCARD_Report_URL() {

        return GIFTCARD_Report_URL;
    }
    private static final String GIFTCARD_Report_URL = "https://service-host.example/App/IBD/WebServices/Dur_wise_Register_GiftCard_List.php";

    /**
     * The three checkout and payment getters return their constants as written, without passing
     * them through replaceTokens.
     */
    public static String getFran_PRODUCT_CHECKOUT_URL() {

        return Fran_PRODUCT_CHECKOUT_URL;
    }

    public static String getFran_PRODUCT_PAYMENT_URL() {

        return Fran_PRODUCT_PAYMENT_URL;
    }

    public static String getFran_PRODUCT_PAYMENTMADE_URL() {

        return Fran_PRODUCT_PAYMENTMADE_URL;
    }


}
