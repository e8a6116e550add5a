/*
 * Shows the products a store offers to a requesting IBD id, lets the user change order quantities,
 * and sends the chosen products as JSON for checkout before opening PaymentPurchaseActivity.
 * onCreate reads the franchise id, IBD id, flag and value from the intent, then getProductList
 * registers this activity with the ProductPurchase_Manager singleton and sends the list request.
 * Replies arrive through listener callbacks that read the stored response back from the manager.
 * onItemClick changes quantities on the shared ProductDetails objects in mAdapterData and updates
 * running totals kept in fields. Those totals are count, PV, BV, gross purchase amount, payable
 * amount and redemption balance, and flag decides how value is applied to them.
 */
package com.elbetix.android.ProductPurchase;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.elbetix.android.R;
import com.elbetix.android.Utils.AppPreference;
import com.elbetix.android.Utils.Utility;

import java.util.ArrayList;

import me.drakeet.support.toast.ToastCompat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductListActivity extends AppCompatActivity implements ProductPurchaseListResponseListener, onClick, View.OnClickListener, ProductPurchaseCheckoutResponseListener,onItemClickProduct
        ,SearchView.OnQueryTextListener,OnItemClickKitDetails{

    private AppPreference appPreference;
    private String username;
    private String SessionId;
    private String CodeNo;
    private String store_franId;
    Button bb;
    private EditText ee;
    private RecyclerView mRecyclerView;
    private ProgressBar mProgressBar;
    private TextView totalamt,totpv,totbv,txttitleRedemption,txtRedemptionvalue,txtTotalCartAmountvalue;
    private ImageView BackButton;
    private TextView AppTitleTextView;
    private TextView AppTitleTextView2;
    private ProductPurchaseResponceList mProductPurchaseResponceList;
    private ProductPurchaseResponceCheckout mProductPurchaseResponceCheckout;
    private TextView mTxtCartProctcount;
    private ProgressDialog progressDialog;
    private Toolbar toolbar;
    private MyRecyclerViewAdapter mMyRecyclerViewAdapter;
    /**
     * flag comes from the intent and is compared with "R", "WR" and "GV". value is the balance or
     * allowance as a string and is parsed again each time it is used.
     */
    private String value,flag;
    /**
     * Sum of sales cost over the ordered units. In GV mode it is net of the redemption the balance
     * covered; in other modes it stays gross, and value is taken off only when the total is shown.
     */
    private float GrandTotal      = 0.0f;
    /**
     * Written only while seeding from the server's ordered quantities; later clicks recount the
     * cart from mAdapterData.
     */
    private float totalCount = 0.0f;
    private Button ProceedButton;
    private String ReqFor_IbdId;
    /**
     * mTotalCartAmount holds the sales cost of the unit just clicked. totPurchaseAmt is the gross
     * purchase amount shown in the total cart label.
     */
    float mTotalCartAmount,totPurchaseAmt = 0.0f;
    ArrayList<ProductItemsCart> mProductItemsCart;
    /**
     * mRedemptionAmt holds the payable amount computed by showPayable when value does not exceed
     * GrandTotal; prodRedemptionvalue holds the GV redemption of the last unit added.
     */
    private Float mRedemptionAmt,prodRedemptionvalue;
    int totPv = 0;
    float totBv = 0;
    /**
     * The adapter and the search filter use these same ProductDetails objects, so a quantity set
     * here shows after notifyDataSetChanged.
     */
    ArrayList<ProductDetails> mAdapterData = new ArrayList<>();
    private String TAG = ProductListActivity.class.getSimpleName();
    private int SetFlagForPreExistingQuantity = 0;
    /**
     * totalRedemptionvalue starts at the parsed value and is the running balance; in GV mode it
     * can go below zero. lagvalue adds the balance each time a + click leaves it negative.
     */
    private float totalRedemptionvalue = 0.0f,lagvalue = 0.0f;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_product_list_view);
        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
        findAllViewByIds();

        // The intent must carry these extras. A missing ReqFor_IbdId, flag or value, or a value
        // that is not a number, makes onCreate throw at toUpperCase, equals or parseFloat.
        store_franId = this.getIntent().getExtras().getString("Intent_FranIdKey");
        ReqFor_IbdId = this.getIntent().getExtras().getString("ReqFor_IbdId");
        AppTitleTextView2.setText("Req. For IBD. Id.: "+ReqFor_IbdId.toUpperCase());

        flag = this.getIntent().getExtras().getString("flag");
        value = this.getIntent().getExtras().getString("value");

        totalRedemptionvalue = Float.parseFloat(value);
        // R shows the balance as a redemption amount, GV as bonus gift points, and WR hides both
        // labels; any other flag leaves them as the layout has them.
        if (flag.equals("R")){
            txttitleRedemption.setText("Redemption Amt:");
            txtRedemptionvalue.setText(value);
        }else if (flag.equals("WR")){
            txttitleRedemption.setVisibility(View.GONE);
            txtRedemptionvalue.setVisibility(View.GONE);
        }else if(flag.equals("GV")){
            txttitleRedemption.setText("Bonus Gift pts. Bal:");
            txtRedemptionvalue.setText(value);
        }

        // This runs after findAllViewByIds because it writes the toolbar title and toggles the
        // progress bar and Back button.
        getProductList(store_franId);
    }


    /**
     * Binds the views and must run before anything that writes to them. The activity is the click
     * listener for bb, Back and Proceed, and Proceed stays disabled until the cart holds a unit.
     */
    private void findAllViewByIds()
    {

        ee = (EditText) findViewById(R.id.ee);
        bb = (Button) findViewById(R.id.bb);

        txttitleRedemption = (TextView) findViewById(R.id.txttitleRedemptionId);
        txtRedemptionvalue = (TextView) findViewById(R.id.txtRedemptionvalueId);
        txtTotalCartAmountvalue = (TextView) findViewById(R.id.txtTotalCartAmountvalueid);


        bb.setOnClickListener(this);
        progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerViewList_Id);
        totalamt = (TextView) findViewById(R.id.amt_id);
        totpv = (TextView) findViewById(R.id.totpv);
        totbv = (TextView) findViewById(R.id.totbv);
        mProgressBar = (ProgressBar) findViewById(R.id.productList_progressBar);
        mTxtCartProctcount = (TextView) findViewById(R.id.tcartvalueid);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        BackButton = (ImageView) toolbar.findViewById(R.id.action_bar_back_button);
        ProceedButton = (Button)findViewById(R.id.proceed_Button_ID);
        AppTitleTextView = (TextView) toolbar.findViewById(R.id.App_Title);
        AppTitleTextView2 = (TextView) toolbar.findViewById(R.id.App_Title2);
        AppTitleTextView2.setVisibility(View.VISIBLE);
        BackButton.setImageResource(R.drawable.ic_action_bar_back_arrow);
        BackButton.setOnClickListener(this);
        BackButton.setVisibility(View.VISIBLE);

        ProceedButton.setOnClickListener(this);
        ProceedButton.setEnabled(false);
        setSupportActionBar(toolbar);
    }

    /**
     * Reads user name, session id and code number from AppPreference; onClick later reuses them
     * for checkout. The activity registers as listener before sending so that the reply reaches
     * it, and the progress bar keeps Back disabled until a callback hides it.
     */
    private void getProductList(String intentFranId)
    {

        appPreference = new AppPreference(this);
        username = appPreference.getUserName();
        SessionId = appPreference.getUserSessionId();
        CodeNo = appPreference.getCodeNoId();

        AppTitleTextView.setText("Req. To Fran. Id.: "+intentFranId);
        ProductPurchase_Manager.getInstance().registerProductPurchaseListListener(this);
        ProductPurchase_Manager.getInstance().sendProductPurchaseListRequest(this, username, SessionId, intentFranId, this.CodeNo,ReqFor_IbdId);
        toggleProgress(true);

    }

    @Override
    public void onProductPurchaseListResponseReceived()
    {
        Log.i(TAG, "onProductPurchaseListResponseReceived");

        toggleProgress(false);

        // The response is not passed in; it is read from the manager, which stores the last list
        // response.
        mProductPurchaseResponceList = ProductPurchase_Manager.getInstance().getmProductPurchaseResponceList();

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        mRecyclerView.setLayoutManager(mLayoutManager);

        // Quantities the server already has on order seed the running totals and the cart labels.
        // Example: a product costing 150.00 with 2 ordered adds 300.00 to GrandTotal; with value
        // 50 the payable amount shows 250.00, and with value 400 it shows 0 with 100.00 remaining,
        // as the quantity clicks show it.
        for (ProductDetails productDetails : mProductPurchaseResponceList.getProductDetails())
        {

            Log.d("ayyy", "onResponse: "+productDetails.getProduct_Name()+"  "+productDetails.getSales_Cost());
            // Only products the server already has on order change the totals; the rest start at
            // zero.
            if (productDetails.getProd_Ordered_Qty() > 0)
            {
                Log.d("ayyy", "getProd_Ordered_Qty: "+productDetails.getProd_Ordered_Qty());
                totalCount += productDetails.getProd_Ordered_Qty();
                mTxtCartProctcount.setText(String.valueOf((int) totalCount));

                // Point_Value is a string and is parsed per product, so a value that is not an
                // integer throws NumberFormatException here.
                totPv += Integer.parseInt(productDetails.getPoint_Value()) * productDetails.getProd_Ordered_Qty();
                totBv += productDetails.getBusiness_Value() * productDetails.getProd_Ordered_Qty();
                totpv.setText(String.valueOf(totPv));
                totbv.setText(String.valueOf(totBv));
                GrandTotal += productDetails.getSales_Cost()*productDetails.getProd_Ordered_Qty();
                totPurchaseAmt +=productDetails.getSales_Cost()*productDetails.getProd_Ordered_Qty();
                txtTotalCartAmountvalue.setText(String.format("%.2f",totPurchaseAmt));
                if (flag.equals("GV")) {
                    // As the + click does for each unit: the balance covers what it still holds
                    // of the units' redemption, and GrandTotal is net of it.
                    float redemption = productDetails.getProd_GV_Redemption() * productDetails.getProd_Ordered_Qty();
                    // Example: two units costing 150 with a redemption of 50 each, and a balance
                    // of 30. GrandTotal gains 300, then loses min(100, 30) = 30 to become 270, and
                    // the balance becomes -70, shown as 0.00.
                    GrandTotal -= Math.max(0, Math.min(redemption, totalRedemptionvalue));
                    totalRedemptionvalue -= redemption;
                    totalamt.setText(String.format("%.2f", Math.max(0, GrandTotal)));
                    txtRedemptionvalue.setText(String.format("%.2f", Math.max(0, totalRedemptionvalue)));
                } else {
                    showPayable();
                }


                // A seeded order can go to checkout without any click.
                ProceedButton.setEnabled(true);
            }

        }

        // The full list is kept in mAdapterData. The activity is passed to the adapter as its
        // click, quantity and kit-details listener.
        mAdapterData.addAll(mProductPurchaseResponceList.getProductDetails());
        mMyRecyclerViewAdapter = new MyRecyclerViewAdapter( getApplicationContext(), mAdapterData,this,this,this);
        mRecyclerView.setAdapter(mMyRecyclerViewAdapter);
    }

    /**
     * Outside GV mode, value is a fixed allowance taken off GrandTotal at display time;
     * GrandTotal itself stays gross. Example: with value 500 and GrandTotal 320, the payable
     * amount is 0 and 180.00 remains; with GrandTotal 800, 300.00 is payable and 0 remains.
     * Both the loaded cart and the quantity clicks show their totals through this.
     */
    private void showPayable() {
        // With an empty cart the value string is shown exactly as received, with no formatting.
        if (GrandTotal == 0.0f) {
            totalamt.setText(String.format("%.2f", GrandTotal));
            txtRedemptionvalue.setText(value);
        } else {
            // The comparison is strict, so value 500 with GrandTotal 500 takes the else branch:
            // payable 0.00 and a balance label of "0".
            if (Float.parseFloat(value) > GrandTotal) {
                // A fully covered total shows "0", not "0.00".
                totalamt.setText(String.valueOf(0));
                Float v = Float.parseFloat(value) - GrandTotal;
                if (v <= 0) {
                    txtRedemptionvalue.setText("0");
                } else {
                    txtRedemptionvalue.setText(String.format("%.2f", v));
                }
            } else {
                mRedemptionAmt = GrandTotal - Float.parseFloat(value);
                totalamt.setText(String.format("%.2f", mRedemptionAmt));
                Float r = Float.parseFloat(value) - GrandTotal;
                if (r <= 0) {
                    txtRedemptionvalue.setText("0");
                } else {
                    txtRedemptionvalue.setText(String.format("%.2f", r));
                }
            }
        }
    }

    /**
     * Shows the server's reason if one was given, otherwise a generic message, and closes the
     * screen, since there is no list to show.
     */
    @Override
    public void onProductPurchaseListResponseFailed() {

        Log.i(TAG, "onProductPurchaseListResponseFailed");
        toggleProgress(false);
        mProductPurchaseResponceList = ProductPurchase_Manager.getInstance().getmProductPurchaseResponceList();
        if (mProductPurchaseResponceList.getReason() != null)
        {
            Toast.makeText(this, mProductPurchaseResponceList.getReason(), Toast.LENGTH_LONG).show();
        }
        else
        {
            Toast.makeText(this,"please try later!!",Toast.LENGTH_LONG).show();
        }
        finish();
    }

    /**
     * Hides progress and hands off to the login redirect; the activity itself is not finished
     * here.
     */
    @Override
    public void onProductPurchaseListSessionOutResponseReceived() {

        Log.i(TAG, "onProductPurchaseListSessionOutResponseReceived");
        toggleProgress(false);
        Utility.LoginRedirect(this);
    }

    /**
     * The message depends on connectivity at the moment of the error, and the screen closes either
     * way.
     */
    @Override
    public void onProductPurchaseListErrorresponse() {

        Log.i(TAG, "onProductPurchaseListErrorresponse");
        toggleProgress(false);

        if (Utility.isInternet(this))
            Utility.showMessage(this, "please try later");
        else
            Utility.showMessage(this, "No Internet Access");
        finish();
    }


    /**
     * The item to change is found by comparing prodId. A product with zero stock makes the method
     * return before any total changes.
     */
    @Override
    public void onItemClick(String prodId, int position, boolean addPlusOne) {

        // out of stock products cannot be added or removed; position is a place in the
        // adapter's list, which a search may have filtered, so the product is found by its id
        for (ProductDetails product : mAdapterData)
            if (product.getProduct_Id().equals(prodId) && product.getProd_Stock() == 0)
                return;
        // An increment happens only while the ordered quantity is below stock. At the limit the
        // method returns before the count, totals or Proceed state are touched.
        if (addPlusOne) {
            // The loop does not stop at the first match, so every item with a matching id is
            // changed.
            for (int i = 0; i < mAdapterData.size(); i++) {
                if (mAdapterData.get(i).getProduct_Id().equals(prodId)) {
                    if (mAdapterData.get(i).getProd_Ordered_Qty() < mAdapterData.get(i).getProd_Stock()) {
                        if (flag.equals("GV")) {
                            mAdapterData.get(i).setProd_Ordered_Qty(mAdapterData.get(i).getProd_Ordered_Qty() + 1);
                            // Point and business values change per unit as well, so totPv and
                            // totBv always match the quantities in the list.
                            mTotalCartAmount = mAdapterData.get(i).getSales_Cost();

                            totPurchaseAmt += mAdapterData.get(i).getSales_Cost();
                            totPv += Integer.parseInt(mAdapterData.get(i).getPoint_Value());
                            totBv += mAdapterData.get(i).getBusiness_Value();

                            Log.e(TAG, "onItemClick1233: bv - " + totBv + "  pv - " + totPv);

                            // A purchase amount below 1 is shown as "0" rather than formatted.
                            if (totPurchaseAmt< 1){
                                txtTotalCartAmountvalue.setText("0");
                            }else {
                                txtTotalCartAmountvalue.setText(String.format("%.2f",totPurchaseAmt));
                            }

                            // In GV mode each unit draws its Prod_GV_Redemption from the balance
                            // in totalRedemptionvalue, and GrandTotal grows by the sales cost less
                            // whatever the balance covered. Example: with a balance of 30, a cost
                            // of 100 and a redemption of 50, the balance becomes -20 and
                            // GrandTotal grows by 100 - (50 - 20) = 70; a balance already below
                            // zero covers nothing.
                            totalRedemptionvalue -= mAdapterData.get(i).getProd_GV_Redemption();
                            prodRedemptionvalue = mAdapterData.get(i).getProd_GV_Redemption();
                            if (totalRedemptionvalue < 0) {
                                lagvalue += totalRedemptionvalue;
                                GrandTotal += mTotalCartAmount - Math.max(0, mAdapterData.get(i).getProd_GV_Redemption() + totalRedemptionvalue);
                                txtRedemptionvalue.setText(String.valueOf(0));
                            } else {
                                txtRedemptionvalue.setText(String.format("%.2f", totalRedemptionvalue));
                                GrandTotal += mTotalCartAmount - mAdapterData.get(i).getProd_GV_Redemption();
                            }

                            Log.e(TAG, "onItemClick: Grand Total" + GrandTotal);
                            Log.e(TAG, "totalRedemptionvalue- " + totalRedemptionvalue);
                        } else {
                            // Outside GV mode GrandTotal grows by the full cost; value is applied
                            // afterwards by showPayable.
                            mAdapterData.get(i).setProd_Ordered_Qty(mAdapterData.get(i).getProd_Ordered_Qty() + 1);
                            mTotalCartAmount = mAdapterData.get(i).getSales_Cost();

                            totPurchaseAmt += mAdapterData.get(i).getSales_Cost();


                            if (totPurchaseAmt< 1){
                                txtTotalCartAmountvalue.setText("0");
                            }else {
                                txtTotalCartAmountvalue.setText(String.format("%.2f",totPurchaseAmt));
                            }

                            totPv += Integer.parseInt(mAdapterData.get(i).getPoint_Value());
                            totBv += mAdapterData.get(i).getBusiness_Value();
                            GrandTotal += mTotalCartAmount;
                        }
                        // Redraws every row so the changed quantity appears wherever the item is
                        // listed.
                        mMyRecyclerViewAdapter.notifyDataSetChanged();
                    } else {
                       return;
                    }
                }
            }
        } else {
            for (int i = 0; i < mAdapterData.size(); i++) {
                if (mAdapterData.get(i).getProduct_Id().equals(prodId)) {
                    // A product at zero quantity cannot go lower; the method returns without
                    // updating the labels.
                    if (mAdapterData.get(i).getProd_Ordered_Qty() != 0) {

                        if (flag.equals("GV")) {
                            mAdapterData.get(i).setProd_Ordered_Qty(mAdapterData.get(i).getProd_Ordered_Qty() - 1);
                            mTotalCartAmount = mAdapterData.get(i).getSales_Cost();

                            totPv -= Integer.parseInt(mAdapterData.get(i).getPoint_Value());
                            totBv -= mAdapterData.get(i).getBusiness_Value();

                            totalRedemptionvalue += mAdapterData.get(i).getProd_GV_Redemption();
                            Log.e(TAG, "totalRedemptionvalue- " + totalRedemptionvalue);

                            totPurchaseAmt -= mAdapterData.get(i).getSales_Cost();

                            if (totPurchaseAmt< 1){
                                txtTotalCartAmountvalue.setText("0");
                            }else {
                                txtTotalCartAmountvalue.setText(String.format("%.2f",totPurchaseAmt));
                            }

                            Log.e(TAG, "onItemClick: bv - " + totBv + "  pv - " + totPv);

                            // Removing a unit in GV mode gives its redemption back to the balance
                            // and takes off GrandTotal what the + click added: the sales cost less
                            // the part of the redemption the balance covered. The balance label
                            // shows 0 once the balance is at or below zero.
                            if (totalRedemptionvalue <= 0) {
                                txtRedemptionvalue.setText(String.valueOf(0));
                                GrandTotal -= mTotalCartAmount;
                            } else {
                                txtRedemptionvalue.setText(String.format("%.2f", totalRedemptionvalue));
                                // Example undoing the + click case: a balance of -20 plus the
                                // redemption of 50 gives 30. GrandTotal loses 100 - min(50, 30) =
                                // 70, which is exactly what the add put on.
                                GrandTotal -= mTotalCartAmount - Math.min(mAdapterData.get(i).getProd_GV_Redemption(), totalRedemptionvalue);
                            }
                        } else {
                            // Outside GV mode the full cost comes off GrandTotal, mirroring the
                            // full-cost add.
                            mAdapterData.get(i).setProd_Ordered_Qty(mAdapterData.get(i).getProd_Ordered_Qty() - 1);
                            mTotalCartAmount = mAdapterData.get(i).getSales_Cost();

                            totPv -= Integer.parseInt(mAdapterData.get(i).getPoint_Value());
                            totBv -= mAdapterData.get(i).getBusiness_Value();

                            totalRedemptionvalue += mAdapterData.get(i).getProd_GV_Redemption();
                            Log.e(TAG, "totalRedemptionvalue- " + totalRedemptionvalue);

                            totPurchaseAmt -= mAdapterData.get(i).getSales_Cost();
                            if (totPurchaseAmt< 1){
                                txtTotalCartAmountvalue.setText("0");
                            }else {
                                txtTotalCartAmountvalue.setText(String.format("%.2f",totPurchaseAmt));
                            }

                            Log.e(TAG, "onItemClick: bv - " + totBv + "  pv - " + totPv);
                            GrandTotal -= mTotalCartAmount;

                        }

                        mMyRecyclerViewAdapter.notifyDataSetChanged();
                    } else {
                        return;
                    }
                }
            }

        }


        // The cart count is summed again from all items, not adjusted by one, so it cannot drift
        // from the list.
        int totalProducts = 0;
        for (int i = 0; i < mAdapterData.size(); i++)
        {
            totalProducts += mAdapterData.get(i).getProd_Ordered_Qty();
        }
        mTxtCartProctcount.setText(String.valueOf(totalProducts));
        // In GV mode a GrandTotal at or below zero shows "0". The balance label goes back to the
        // original value string, which is where the balance stands once the cart is empty, because
        // adds and removes are symmetric.
        if (!flag.equals("GV")) {
            showPayable();
        } else {
            if (GrandTotal <= 0) {
                totalamt.setText("0");
                txtRedemptionvalue.setText(value);
            } else {
                totalamt.setText(String.format("%.2f", GrandTotal));
            }
        }

        totpv.setText(String.valueOf(totPv));
        totbv.setText(String.valueOf(totBv));

        for (ProductDetails product : mAdapterData){
            if (product.getProd_Ordered_Qty() != 0){
                Log.d("Add Products","size "+mAdapterData.size()+" ItemId "+product.getProduct_Id()+" itemClick: ItemName : "+product.getProduct_Name()+" qty : "+product.getProd_Ordered_Qty());
            }
        }


        // Checkout is possible only while at least one unit is in the cart.
        ProceedButton.setEnabled(totalProducts > 0);




    }


    @Override
    public void onClick(View v) {
        // Back closes the screen with the reverse of the opening animation.
        if (v.getId() == R.id.action_bar_back_button) {
            finish();
            overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
        } else if (v.getId() == R.id.proceed_Button_ID) {

            // The blocking dialog and the disabled Back and Proceed buttons stop a second request
            // from being sent while one is pending. The callbacks re-enable Proceed.
            ArrayList<ProductCheckout> mProductCheckout = new ArrayList<>();
            progressDialog.setMessage("Loading..");
            progressDialog.setCancelable(false);
            progressDialog.show();
            BackButton.setEnabled(false);
            ProceedButton.setEnabled(false);
            // Only products with a positive quantity go into the checkout.
            for (ProductDetails product : mAdapterData) {
                if (product.getProd_Ordered_Qty() > 0) {

                    ProductCheckout productCheckout = new ProductCheckout(product.getProduct_Id(), product.getProd_Ordered_Qty(),product.getPoint_Value(),product.getBusiness_Value());
                    mProductCheckout.add(productCheckout);
                }
            }

            // Each product becomes an object with prodId, prodCount, prodPV and prodBV. The array
            // is sent as a string along with the store, code number, flag and IBD id.
            JSONArray jsonArray = new JSONArray();
            for (ProductCheckout productCheckout : mProductCheckout) {
                JSONObject productObj = new JSONObject();
                try {
                    productObj.put("prodId", productCheckout.getProdId());
                    productObj.put("prodCount", productCheckout.getProdCount());
                    productObj.put("prodPV", productCheckout.getProdPV());
                    productObj.put("prodBV", productCheckout.getProdBV());

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                jsonArray.put(productObj);

            }
            Log.d(TAG, "onClick: json : "+jsonArray.toString());
            // The checkout listener is registered before the request so that the reply reaches
            // this activity.
            ProductPurchase_Manager.getInstance().registerProductCheckoutListener(this);
            ProductPurchase_Manager.getInstance().sendProductPurchaseCheckRequest(this, username, SessionId, jsonArray.toString(), store_franId, CodeNo, flag, ReqFor_IbdId);

            overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
            toggleProgress(true);
        }

    }


    /**
     * Re-enables Proceed and opens the payment screen with the same franchise id, IBD id and flag.
     * This activity stays underneath, so returning shows the same cart.
     */
    @Override
    public void onProductPurchaseCheckoutResponseReceived()
    {
        Log.i(TAG,"onProductPurchaseCheckoutResponseReceived");

        toggleProgress(false);
        ProceedButton.setEnabled(true);

        this.mProductPurchaseResponceCheckout = ProductPurchase_Manager.getInstance().getmProductPurchaseResponceCheckout();

        Intent paymentActivityIntent = new Intent(this, PaymentPurchaseActivity.class);
        paymentActivityIntent.putExtra("Intent_FranIdKey", store_franId);
        paymentActivityIntent.putExtra("ReqFor_IbdId",ReqFor_IbdId);
        paymentActivityIntent.putExtra("flag",flag);
        progressDialog.dismiss();
        startActivity(paymentActivityIntent);


    }

    /**
     * The dialog is dismissed first. On API level 25 (N_MR1) the toast goes through ToastCompat,
     * and on all other levels through the platform Toast.
     */
    @Override
    public void onProductPurchaseCheckoutResponseFailed()
    {

        progressDialog.dismiss();
        Log.i(TAG,"onProductPurchaseCheckoutResponseFailed");
        toggleProgress(false);
        ProceedButton.setEnabled(true);
        this.mProductPurchaseResponceCheckout = ProductPurchase_Manager.getInstance().getmProductPurchaseResponceCheckout();
        if(mProductPurchaseResponceCheckout.getReason() != null) {
            if(Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                Log.e(TAG, "onComplete: " );
                ToastCompat.makeText(this,mProductPurchaseResponceCheckout.getReason(),Toast.LENGTH_LONG).show();
            }else {
                Toast.makeText(this,mProductPurchaseResponceCheckout.getReason(),Toast.LENGTH_LONG).show();
            }
        }
        else{
            if(Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                Log.e(TAG, "onComplete: " );
                ToastCompat.makeText(this,"please try later!!",Toast.LENGTH_LONG).show();
            }else {
                Toast.makeText(this,"please try later!!",Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Unlike the other outcomes, this one leaves the progress bar shown and Proceed disabled while
     * the login redirect takes over.
     */
    @Override
    public void onProductPurchaseCheckoutSessionOutResponseReceived()
    {
        progressDialog.dismiss();
        Log.i(TAG,"onProductPurchaseCheckoutSessionOutResponseReceived");
        toggleProgress(true);
        ProceedButton.setEnabled(false);
        Utility.LoginRedirect(this);

    }

    /**
     * Re-enables Proceed, but the screen then closes, so the cart is dropped.
     */
    @Override
    public void onProductPurchaseCheckoutErrorresponse() {

        Log.i(TAG, "onProductPurchaseCheckoutErrorresponse");
        toggleProgress(false);
        ProceedButton.setEnabled(true);
        if (Utility.isInternet(this))
            Utility.showMessage(this, "please try later");
        else
            Utility.showMessage(this, "No Internet Access");

        progressDialog.dismiss();
        finish();

    }


    /**
     * The spinner tint is reapplied each time it is shown. Back is disabled only for the toolbar
     * button; the system back key goes through onBackPressed, which does not check it.
     */
    private void toggleProgress(boolean show) {
        if (show) {
            mProgressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.progressbarcolor), PorterDuff.Mode.MULTIPLY);
            mProgressBar.setVisibility(View.VISIBLE);
            BackButton.setEnabled(false);
        } else {
            mProgressBar.setVisibility(View.GONE);
            BackButton.setEnabled(true);
        }
    }


    /**
     * Uses the same close animation as the toolbar back button.
     */
    @Override
    public void onBackPressed()
    {
        finish();
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        super.onCreateOptionsMenu(menu);

        getMenuInflater().inflate(R.menu.menu_items, menu);
        Log.e(TAG, "onCreateOptionsMenu: " );
        // The menu item's action view is the search box, and this activity receives its text
        // changes.
        MenuItem searchItem = menu.findItem(R.id.menu_items);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(this);
        // The maximum width lets the search box expand across the whole toolbar.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setQueryHint(getString(R.string.search));

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit handling to the SearchView; filtering happens as the text
        // changes.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // The match is a case-insensitive substring test on the product name against the full
        // list. An empty query matches every product and restores the list.
        String userInput = newText.toLowerCase();
        ArrayList<ProductDetails> newList = new ArrayList<>();
        for (ProductDetails name : mAdapterData) {
            if (name.getProduct_Name().toLowerCase().contains(userInput)) {
                newList.add(name);
            }
        }
        // Before the product list arrives there is no adapter and nothing to filter.
        if (mMyRecyclerViewAdapter != null) {
            mMyRecyclerViewAdapter.setFilter(newList);
        }
        return true;
    }


    /**
     * Left empty, so a tap on product details does nothing here.
     */
    @Override
    public void onClickProductDetails(int position) {

    }

    /**
     * The kit screen gets the product's index in the full mAdapterData, found by id, because the
     * adapter position may be in a filtered list. If no id matches, the index stays 0, and with
     * duplicate ids the last match wins.
     */
    @Override
    public void kitItemClick(int position, String itemId){

        int pos = 0;
        for (int i = 0; i < mAdapterData.size(); i++){
            if (mAdapterData.get(i).getProduct_Id().equals(itemId)){
                pos = i;
            }
        }
        Intent intentKitDetails = new Intent(this,KitDetailsActivity.class);
        intentKitDetails.putExtra("kitposition",pos);
        startActivity(intentKitDetails);
        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);

    }


}
