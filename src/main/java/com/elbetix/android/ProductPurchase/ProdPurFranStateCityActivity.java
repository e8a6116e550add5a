/*
 * Runs the first purchase screen as a chain of replies from ProductPurchase_Manager: the states
 * reply sends the codes request, the codes reply sends the balance request, and the balance reply
 * fills the state spinner, whose selection asks for districts and then franchisees. The manager
 * hands all four franchisee-choice replies to one callback, so mStep records which request went
 * out last and tells that callback how to read the reply. Proceed packs the chosen franchisee,
 * code, mode flag and matching balance into the intent for ProductListActivity.
 */
package com.elbetix.android.ProductPurchase;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.elbetix.android.GiftCard.State;
import com.elbetix.android.PlainScreenActivity;
import com.elbetix.android.R;
import com.elbetix.android.Utils.AppPreference;
import com.elbetix.android.Utils.Utility;

import java.util.ArrayList;
import java.util.List;

/**
 * First step of a purchase: the franchisee (by state, then district), the code the purchase is for
 * and the mode: R with the redemption balance, WR without it, GV with the gift points. The
 * requests go one at a time: states, codes, balances, then districts and franchisees as the member
 * picks.
 */
public class ProdPurFranStateCityActivity extends PlainScreenActivity implements FranChooseResponseListener,
        RedemptionOptionValuesResponseListener {

    /**
     * The mode spinner's position indexes both arrays, so they must keep the same length and
     * order; position 2 shows "With Gift Points" and sends GV.
     */
    private static final String[] MODE_FLAGS = {"R", "WR", "GV"};
    private static final String[] MODE_NAMES = {"With Redemption", "Without Redemption", "With Gift Points"};

    private enum Step { STATES, CODES, DISTRICTS, FRANCHISEES }

    /**
     * Set before each franchisee-choice request is sent; the callback reads it to decide which
     * getter holds the reply.
     */
    private Step mStep = Step.STATES;
    private AppPreference mAppPreference;
    private ProgressBar mProgressBar;
    private Spinner mStateSpinner, mDistrictSpinner, mFranSpinner, mCodeSpinner, mModeSpinner;
    private TextView mBalanceText;
    /**
     * Empty until a franchisee reply, so proceed refuses early presses; each reply replaces it
     * whole, keeping its indices equal to the franchisee spinner's positions.
     */
    private List<Fran_Id> mFranchisees = new ArrayList<Fran_Id>();
    /**
     * Null until the states reply; the balance reply, which reads it, is requested only after that
     * reply.
     */
    private List<State> mStates;

    public ProdPurFranStateCityActivity() {
        super("Purchase Product", R.layout.activity_fran_choose);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAppPreference = new AppPreference(this);
        mProgressBar = (ProgressBar) findViewById(R.id.fran_progressBar);
        mStateSpinner = (Spinner) findViewById(R.id.fran_state_spinner);
        mDistrictSpinner = (Spinner) findViewById(R.id.fran_district_spinner);
        mFranSpinner = (Spinner) findViewById(R.id.fran_name_spinner);
        mCodeSpinner = (Spinner) findViewById(R.id.fran_code_spinner);
        mModeSpinner = (Spinner) findViewById(R.id.fran_mode_spinner);
        mBalanceText = (TextView) findViewById(R.id.fran_balance_text);
        mModeSpinner.setAdapter(names(MODE_NAMES));
        // Any state selection, including the first one reported after the adapter is set, switches
        // mStep to DISTRICTS before sending.
        mStateSpinner.setOnItemSelectedListener(new Selected() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mStep = Step.DISTRICTS;
                mProgressBar.setVisibility(View.VISIBLE);
                ProductPurchase_Manager.getInstance().sendFranDistrictRequest(ProdPurFranStateCityActivity.this, mAppPreference.getUserName(),
                        mAppPreference.getUserSessionId(), selected(mStateSpinner));
            }
        });
        mDistrictSpinner.setOnItemSelectedListener(new Selected() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mStep = Step.FRANCHISEES;
                mProgressBar.setVisibility(View.VISIBLE);
                ProductPurchase_Manager.getInstance().sendFranNameRequest(ProdPurFranStateCityActivity.this, mAppPreference.getUserName(),
                        mAppPreference.getUserSessionId(), selected(mStateSpinner), selected(mDistrictSpinner));
            }
        });
        findViewById(R.id.fran_proceed_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                proceed();
            }
        });
        // Registered before the first send so the reply has a listener; the manager keeps one
        // listener per kind, so this replaces any screen registered earlier.
        ProductPurchase_Manager.getInstance().registerFranChooseListener(this);
        ProductPurchase_Manager.getInstance().registerRedemptionOptionValuesListener(this);
        mProgressBar.setVisibility(View.VISIBLE);
        ProductPurchase_Manager.getInstance().sendFranStatesRequest(this, mAppPreference.getUserName(), mAppPreference.getUserSessionId());
    }

    private ArrayAdapter<String> names(String[] names) {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinner_item, names);
        adapter.setDropDownViewResource(R.layout.spinner_item);
        return adapter;
    }

    /**
     * Null when the spinner has nothing selected, for example when its list is empty.
     */
    private static String selected(Spinner spinner) {
        return spinner.getSelectedItem() == null ? null : spinner.getSelectedItem().toString();
    }

    private void proceed() {
        int franchisee = mFranSpinner.getSelectedItemPosition();
        // A position of -1 or one past the list means no usable franchisee; checking first keeps
        // the get below in range.
        if (franchisee < 0 || franchisee >= mFranchisees.size() || mCodeSpinner.getSelectedItem() == null) {
            Utility.showMessage(this, "Please select the Franchisee and the Code!");
            return;
        }
        RedemptionOptionValuesResponse balance = ProductPurchase_Manager.getInstance().getmRedemptionOptionValuesResponse();
        String flag = MODE_FLAGS[mModeSpinner.getSelectedItemPosition()];
        // Example: position 1 gives WR and value "0"; R sends the redemption balance and GV the
        // gift points, as the strings the balance reply holds.
        String value = flag.equals("R") ? balance.getRedemptionBal() : flag.equals("GV") ? balance.getGiftVoucherBal() : "0";
        Intent intent = new Intent(this, ProductListActivity.class);
        intent.putExtra("Intent_FranIdKey", mFranchisees.get(franchisee).getFranchiseeId());
        // The code spinner shows code numbers as text, so the chosen code goes out as
        // ReqFor_IbdId.
        intent.putExtra("ReqFor_IbdId", selected(mCodeSpinner));
        intent.putExtra("flag", flag);
        intent.putExtra("value", value);
        startActivity(intent);
    }

    @Override
    public void onFranChooseResponseReceived() {
        mProgressBar.setVisibility(View.GONE);
        ProductPurchase_Manager manager = ProductPurchase_Manager.getInstance();
        List<String> names = new ArrayList<String>();
        switch (mStep) {
            case STATES:
                // The states are kept but shown only after the balance reply; the progress bar is
                // shown again because the codes request follows.
                mStates = manager.getmFranStatesResponse().getState();
                mStep = Step.CODES;
                mProgressBar.setVisibility(View.VISIBLE);
                manager.sendFranCodeRequest(this, mAppPreference.getUserName(), mAppPreference.getUserSessionId());
                return;
            case CODES:
                for (Allcode code : manager.getmFranCodeResponse().getAllcode()) {
                    names.add(String.valueOf(code.getCodeNo()));
                }
                mCodeSpinner.setAdapter(names(names.toArray(new String[0])));
                mProgressBar.setVisibility(View.VISIBLE);
                // The balance uses the code stored in AppPreference, not the spinner choice; mStep
                // stays CODES because this reply comes back through the other callback.
                manager.sendRedemptionOptionValuesRequest(this, mAppPreference.getUserName(), mAppPreference.getUserSessionId(),
                        mAppPreference.getCodeNoId());
                return;
            case DISTRICTS:
                for (District1 district : manager.getmFranDistrictResponse().getDistrict1()) {
                    names.add(district.getDist_Name());
                }
                // Filling the districts lets that spinner's selection send the franchisee request.
                mDistrictSpinner.setAdapter(names(names.toArray(new String[0])));
                return;
            default:
                mFranchisees = manager.getmFranNameResponse().getFran_Id();
                for (Fran_Id franchisee : mFranchisees) {
                    // Labels read name then id, for example "A (7)"; the list keeps the same
                    // order, so spinner position equals list index.
                    names.add(franchisee.getFranchiseeName() + " (" + franchisee.getFranchiseeId() + ")");
                }
                mFranSpinner.setAdapter(names(names.toArray(new String[0])));
        }
    }

    @Override
    public void onFranChooseResponseFailed() {
        mProgressBar.setVisibility(View.GONE);
        // No request follows, so a failure stops the chain where it is.
        Utility.showMessage(this, "No Franchisee found!");
    }

    @Override
    public void onFranChooseSessionOutResponseReceived() {
        // The progress bar is left shown because the screen closes.
        Utility.LoginRedirect(this);
        finish();
    }

    @Override
    public void onFranChooseErrorresponse() {
        mProgressBar.setVisibility(View.GONE);
        Utility.showMessage(this, "please try later");
    }

    @Override
    public void onRedemptionOptionValuesResponseReceived() {
        mProgressBar.setVisibility(View.GONE);
        RedemptionOptionValuesResponse balance = ProductPurchase_Manager.getInstance().getmRedemptionOptionValuesResponse();
        mBalanceText.setText("Redemption Balance: " + balance.getRedemptionBal() + "\nGift Points: " + balance.getGiftVoucherBal());
        List<String> names = new ArrayList<String>();
        for (State state : mStates) {
            names.add(state.getState_Name());
        }
        // Setting this adapter lets the state selection start the district request.
        mStateSpinner.setAdapter(names(names.toArray(new String[0])));
    }

    @Override
    public void onRedemptionOptionValuesResponseFailed() {
        // The balance outcomes reuse the franchisee-choice handlers, so both show the same
        // messages and redirect.
        onFranChooseResponseFailed();
    }

    @Override
    public void onRedemptionOptionValuesSessionOutResponseReceived() {
        onFranChooseSessionOutResponseReceived();
    }

    @Override
    public void onRedemptionOptionValuesErrorresponse() {
        onFranChooseErrorresponse();
    }

    /**
     * Lets each listener override only onItemSelected; clearing the selection does nothing.
     */
    private abstract static class Selected implements AdapterView.OnItemSelectedListener {
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }
}
