/*
 * Collects the payment for a product purchase request made to a franchise, checks the form and
 * submits it through ProductPurchase_Manager. onCreate reads the "flag" extra, wires the views and
 * the fixed spinners, then getPaymentDetails registers this activity as the details listener and
 * asks the server for amounts, franchise bank data and states. Tapping Make Payment validates the
 * form and, when every check passes, registers this activity as the payment-made listener and
 * sends the payment; those callbacks report the outcome and close the screen or send the user to
 * login. toggleProgress brackets each request, so back and submit stay disabled until a callback
 * runs. Fields such as StateName, mgetModeofPayment and flag are written by listeners and
 * callbacks and read at submit time.
 */
package com.elbetix.android.ProductPurchase;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.elbetix.android.MainActivity;
import com.elbetix.android.R;
import com.elbetix.android.Utils.AppPreference;
import com.elbetix.android.Utils.Utility;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import me.drakeet.support.toast.ToastCompat;

/**
 * Acts as its own click listener and as the listener for both manager requests, with separate
 * received, failed, session-out and error callbacks for each request.
 */
public class PaymentPurchaseActivity extends AppCompatActivity implements View.OnClickListener, ProductPurchasePaymentResponseListener, ProductPurchasePaymentMadeResponseListener {
    private static final String TAG = PaymentPurchaseActivity.class.getSimpleName();
    /**
     * The submit checks compare the selected text with these exact strings, so the first entry
     * works as the no-choice placeholder, and renaming any entry changes which validation branch
     * runs.
     */
    String[] ShowPayment = {"Select Mode Of payment", "Cash", "D.D. / Cheque", "Credit Card", "NEFT / RTGS"};
    String[] ShowDelivery = {"No, I dont Want Home Delivery", "Yes, I Want Home Delivery of ₹ 49/-"};
    /**
     * Only a placeholder; the state spinner gets a server-fed adapter once the payment details
     * arrive, and StateName stays null until a state is selected there.
     */
    String[] ShowState = {"Select your state first"};
    private ProductPurchaseResponcePayment mProductPurchaseResponcePayment;
    private PaymentMadePurchaseStateAdapter mProdPurStateAdapter;
    private ProductPurchaseResponcePaymentMade mProductPurchaseResponcePaymentMade;
    private AppPreference appPreference;
    private Toolbar toolbar;
    private ImageView BackButton;
    private TextView AppTitleTextView;
    private TextView AppTitleTextView2;
    private Button SubmitButton;
    private EditText Edt_Bill_Name, Edt_DD_Cheque, Edt_Bank_Name, Edt_Delivery_address;
    private ProgressBar mProgressBar;
    private String username, SessionId, CodeNo, FranID, flag, PaybleAmount, ReqFor_IbdId, OTP;
    private TextView Amount, fran_Name, fran_Acc_Type, txtotpId, fran_Bank_Name, fran_IFSC, fran_Bank_Branch, redemption_amt, payable_amt;
    private int mYear, mMonth, mDay, mHour, mMinute;
    private EditText edtDate, edt_OTP_id;
    /**
     * Set to true at the start of each submit and cleared by any failed check; the payment request
     * is sent only while it is still true.
     */
    private boolean validationok;
    private ImageView imgCalender;
    private Spinner mMode_of_PaymentSpinner, mStateSpinner, Spinner_Delivery;
    private LinearLayout Date_layout, main_lay_id;
    /**
     * mgetModeofPayment and mgetDelivery hold the texts picked in their spinners, updated by the
     * listeners set in onCreate; StateName holds the name from the server state list.
     */
    private String mgetModeofPayment, StateName, mgetDelivery, TransactionPassword;
    private TextView txt_Title_MOP, txt_Title_DDCheq, txt_Title_BankName, txt_Title_Date;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paymentpurchase);
        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
        // The launching intent must carry extras with a "flag" string, which is sent unchanged in
        // both requests and decides the OTP handling.
        flag = getIntent().getExtras().getString("flag");

        txtotpId = (TextView) findViewById(R.id.txtotpId);
        edt_OTP_id = (EditText) findViewById(R.id.Edt_OTP_id);
        // For any flag other than "WR", the OTP label and field are made visible and an OTP is
        // required on submit; with "WR" their layout visibility is left as is and "0" is sent as
        // the OTP.
        if (!flag.equals("WR")) {
            txtotpId.setVisibility(View.VISIBLE);
            edt_OTP_id.setVisibility(View.VISIBLE);
        }

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        main_lay_id = (LinearLayout) findViewById(R.id.main_lay_id);
        fran_Name = (TextView) findViewById(R.id.fran_Name_id);
        fran_Acc_Type = (TextView) findViewById(R.id.fran_Acc_Type_id);
        fran_Bank_Name = (TextView) findViewById(R.id.fran_Bank_Name_id);
        fran_IFSC = (TextView) findViewById(R.id.fran_IFSC_id);
        fran_Bank_Branch = (TextView) findViewById(R.id.fran_Bank_Branch_id);
        Date_layout = (LinearLayout) findViewById(R.id.date_layyId);
        redemption_amt = (TextView) findViewById(R.id.redemption_amt_id);
        payable_amt = (TextView) findViewById(R.id.payable_amt_id);
        // Make_Payment and SubmitButton both look up Make_Payment_id, so they refer to the same
        // button; toggleProgress enables and disables it through SubmitButton.
        Make_Payment = (Button) findViewById(R.id.Make_Payment_id);
        mMode_of_PaymentSpinner = (Spinner) findViewById(R.id.mode_of_Payment_spinner_id);
        mStateSpinner = (Spinner) findViewById(R.id.State_spinner_id);
        Spinner_Delivery = (Spinner) findViewById(R.id.Spinner_Delivery_id);
        imgCalender = (ImageView) findViewById(R.id.imgCalender);
        edtDate = (EditText) findViewById(R.id.date_Id);
        Edt_Bill_Name = (EditText) findViewById(R.id.Edt_Bill_Name_id);
        Edt_DD_Cheque = (EditText) findViewById(R.id.Edt_DD_Cheque_id);
        Edt_Bank_Name = (EditText) findViewById(R.id.Edt_Bank_Name_id);
        Edt_Delivery_address = (EditText) findViewById(R.id.Edt_Delivery_address_id);
        Amount = (TextView) findViewById(R.id.Total_amt_id);
        SubmitButton = (Button) findViewById(R.id.Make_Payment_id);
        mProgressBar = (ProgressBar) findViewById(R.id.paymentpurchase_progressBar);
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        BackButton = (ImageView) toolbar.findViewById(R.id.action_bar_back_button);
        BackButton.setVisibility(View.VISIBLE);
        AppTitleTextView = (TextView) toolbar.findViewById(R.id.App_Title);
        AppTitleTextView2 = (TextView) toolbar.findViewById(R.id.App_Title2);
        AppTitleTextView2.setVisibility(View.VISIBLE);
        AppTitleTextView.setText("Product Purchase Payment ");
        BackButton.setImageResource(R.drawable.ic_action_bar_back_arrow);
        // Prefills the date as dd/MM/yyyy, the layout the submit step slices by fixed character
        // positions.
        DateFormat mDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        String currentDate = mDateFormat.format(new Date());
        edtDate.setText(currentDate);
        BackButton.setOnClickListener(this);
        SubmitButton.setOnClickListener(this);
        imgCalender.setOnClickListener(this);

        // Replaces the activity listener set on BackButton above, so a back tap finishes with the
        // right-slide animation and never reaches onClick.
        BackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
            }
        });
        ArrayAdapter<String> Paymentadapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, ShowPayment);
        Paymentadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mMode_of_PaymentSpinner.setAdapter(Paymentadapter);
        mMode_of_PaymentSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                mgetModeofPayment = mMode_of_PaymentSpinner.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        ArrayAdapter<String> Stateadapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, ShowState);
        Stateadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mStateSpinner.setAdapter(Stateadapter);

        ArrayAdapter<String> Deliveryadapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, ShowDelivery);
        Deliveryadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        Spinner_Delivery.setAdapter(Deliveryadapter);
        Spinner_Delivery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                mgetDelivery = Spinner_Delivery.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // The details request goes out last, after every view is bound, because its callbacks
        // write straight into those views.
        getPaymentDetails();
    }

    private Button Make_Payment;


    /**
     * Reads the user name, session id and code number from AppPreference and the franchise and IBD
     * ids from the extras; ReqFor_IbdId must be present because toUpperCase is called on it. The
     * listener is registered before the request so the reply finds it, and the progress state
     * stays on until one of the details callbacks clears it.
     */
    private void getPaymentDetails() {
        appPreference = new AppPreference(this);
        username = appPreference.getUserName();
        SessionId = appPreference.getUserSessionId();
        CodeNo = appPreference.getCodeNoId();
        FranID = getIntent().getExtras().getString("Intent_FranIdKey");
        ReqFor_IbdId = getIntent().getExtras().getString("ReqFor_IbdId");
        AppTitleTextView.setText("Req. To Fran. Id.: " + FranID);
        AppTitleTextView2.setText("Req. For IBD Id.: " + ReqFor_IbdId.toUpperCase());
        ProductPurchase_Manager.getInstance().registerProductPaymentListener(this);
        ProductPurchase_Manager.getInstance().sendProductPurchasePaymentRequest(
                this, username, SessionId, FranID, CodeNo, flag, ReqFor_IbdId);
        toggleProgress(true);

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgCalender) {
            // Get Current Date
            final Calendar calendra = Calendar.getInstance();
            mYear = calendra.get(Calendar.YEAR);
            mMonth = calendra.get(Calendar.MONTH);
            mDay = calendra.get(Calendar.DAY_OF_MONTH);
            // The picker opens on today's date, not on the date already in the field.
            DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                    new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {
                            String sDay = "" + dayOfMonth;
                            int m = monthOfYear + 1;
                            String sMonth = "" + m;
                            // monthOfYear is zero-based, so index 8 becomes "09" while index 9
                            // becomes "10" with no padding; day 5 becomes "05". Both parts always
                            // come out two digits wide, as the submit slicing requires.
                            if (monthOfYear < 9) {
                                sMonth = "0" + (monthOfYear + 1);
                            }
                            if (dayOfMonth < 10) {

                                sDay = "0" + dayOfMonth;
                            }

                            edtDate.setText(sDay + "/" + sMonth + "/" + year);
                        }
                    }, mYear, mMonth, mDay);
            datePickerDialog.show();
        } else if (v.getId() == R.id.Make_Payment_id) {
            validationok = true;
            String mgetRedemption = redemption_amt.getText().toString().trim();
            String mgetPayble = payable_amt.getText().toString().trim();
            String mGet_Delivery_address = Edt_Delivery_address.getText().toString().trim();
            String BillName = Edt_Bill_Name.getText().toString().trim();
            String DD_Cheque = Edt_DD_Cheque.getText().toString().trim();
            String Bank_Name = Edt_Bank_Name.getText().toString().trim();
            String dateString = edtDate.getText().toString();
            Log.d(TAG, "onClick: aa " + dateString);
            // Slices by position: day is characters 0–1, month 3–4 and year 6–9. This holds only
            // while the field has two-digit day and month, which both the prefill and the picker
            // produce.
            String sDay = dateString.substring(0, 2);
            String sMonth = dateString.substring(3, 5);
            String sYear = dateString.substring(6, 10);
            // Server expects MM/dd/yyyy
            String todate = sMonth + "/" + sDay + "/" + sYear;
            // The payable text comes from the details reply and must parse as a float. Below 1,
            // for example "0.00" or "0.5", the mode becomes "-" and the mode, cheque and bank
            // checks are all skipped.
            float payable = Float.parseFloat(mgetPayble);
            if (payable < 1)
                mgetModeofPayment = "-";
            else {
                // The unselected placeholder is the only failure that returns at once; the other
                // failures clear validationok and carry on, so several messages can appear from
                // one tap.
                if (mgetModeofPayment.equals("Select Mode Of payment")) {
                    // Only API level 25 shows messages through ToastCompat; every other level uses
                    // plain Toast. The same split repeats for each message in this class.
                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                        Log.e(TAG, "onComplete: ");
                        ToastCompat.makeText(getApplicationContext(), "Please Select Mode of Payment First", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(getApplicationContext(), "Please Select Mode of Payment First", Toast.LENGTH_LONG).show();
                    }

                    return;
                }
                // For D.D./Cheque, Credit Card and NEFT/RTGS both the instrument number and the
                // bank name are required. Cash skips that requirement, but any filled number or
                // bank name is still checked with the bounds 1–20 and 1–50. This chain shows at
                // most one of its three messages per tap.
                if ((mgetModeofPayment.equals("D.D. / Cheque") || mgetModeofPayment.equals("Credit Card")
                        || mgetModeofPayment.equals("NEFT / RTGS")) && (DD_Cheque.isEmpty() || Bank_Name.isEmpty())) {
                    validationok = false;
                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                        Log.e(TAG, "onComplete: ");
                        ToastCompat.makeText(getApplicationContext(), "Enter D.D./Cheque No or Bank Name !", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(getApplicationContext(), "Enter D.D./Cheque No or Bank Name !", Toast.LENGTH_LONG).show();
                    }
                } else if (!DD_Cheque.isEmpty() && !Utility.uf_AlphaNumeric_Address_Check(DD_Cheque, 1, 20)) {
                    validationok = false;
                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                        Log.e(TAG, "onComplete: ");
                        ToastCompat.makeText(getApplicationContext(), "Invalid Cheque Details!", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(getApplicationContext(), "Invalid Cheque Details!", Toast.LENGTH_LONG).show();
                    }
                } else if (!Bank_Name.isEmpty() && !Utility.uf_AlphaNumeric_Address_Check(Bank_Name, 1, 50)) {
                    validationok = false;
                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                        Log.e(TAG, "onComplete: ");
                        ToastCompat.makeText(getApplicationContext(), "Invalid Bank Details!", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(getApplicationContext(), "Invalid Bank Details!", Toast.LENGTH_LONG).show();
                    }
                }
            }

            // An empty bill name only shows a message; nothing else in this branch runs, so no
            // request is sent.
            if (Edt_Bill_Name.getText().toString().trim().isEmpty()) {
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                    Log.e(TAG, "onComplete: ");
                    ToastCompat.makeText(getApplicationContext(), "Enter Something in Bill Name", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getApplicationContext(), "Enter Something in Bill Name", Toast.LENGTH_LONG).show();
                }
            } else if (!Edt_Bill_Name.getText().toString().trim().isEmpty()) {
                Log.d(TAG, "onClick: ModeofPayment " + mgetModeofPayment);
                Log.d(TAG, "onClick: StateName " + StateName);
                Log.d(TAG, "onClick: BillName " + BillName);
                Log.d(TAG, "onClick: DD_Cheque " + DD_Cheque);
                Log.d(TAG, "onClick: mDay " + sDay);
                Log.d(TAG, "onClick: mMonth " + sMonth);
                Log.d(TAG, "onClick: mYear " + sYear);
                Log.d(TAG, "onClick: Bank_Name " + Bank_Name);
                Log.d(TAG, "onClick: Bank_Name " + Amount.getText().toString());
                // The OTP is read only for flags other than "WR"; an empty OTP clears validationok
                // but the checks below still run.
                if (flag.equals("WR")) {
                    OTP = "0";
                } else {
                    OTP = edt_OTP_id.getText().toString().trim();
                    if (OTP.equals("")) {
                        validationok = false;
                        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                            Log.e(TAG, "onComplete: ");
                            ToastCompat.makeText(getApplicationContext(), "Enter OTP!", Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(getApplicationContext(), "Enter OTP!", Toast.LENGTH_LONG).show();
                        }
                    }
                }

                // BillName is the same trimmed text tested above, so here the result depends on
                // the format check with bounds 2 and 499, the same bounds used for the delivery
                // address.
                if (BillName.isEmpty()) {
                    validationok = false;
                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                        Log.e(TAG, "onComplete: ");
                        ToastCompat.makeText(getApplicationContext(), "Enter Something in Bill Name!", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(getApplicationContext(), "Enter Something in Bill Name!", Toast.LENGTH_LONG).show();
                    }

                } else if (!Utility.uf_Modified_AlphaNumeric_Address_Check(BillName, 2, 499)) {
                    validationok = false;
                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                        Log.e(TAG, "onComplete: ");
                        ToastCompat.makeText(getApplicationContext(), "Please Enter Bill Generated For Details!", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(getApplicationContext(), "Please Enter Bill Generated For Details!", Toast.LENGTH_LONG).show();
                    }

                }

                // The delivery address is optional and is checked only when something was typed.
                if (!mGet_Delivery_address.isEmpty()) {
                    if (!Utility.uf_Modified_AlphaNumeric_Address_Check(mGet_Delivery_address, 2, 499)) {
                        validationok = false;
                        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                            Log.e(TAG, "onComplete: ");
                            ToastCompat.makeText(getApplicationContext(), "Invalid Address Details!", Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(getApplicationContext(), "Invalid Address Details!", Toast.LENGTH_LONG).show();
                        }

                    }
                }

                // A request is sent only when no step above cleared the flag. The made-listener is
                // registered just before the request so it is in place when the reply arrives, and
                // Make Payment stays disabled until then, so the payment is sent once.
                if (validationok) {
                    ProductPurchase_Manager.getInstance().registerProductPaymentMadeListener(this);
                    ProductPurchase_Manager.getInstance().sendProductPurchasePaymentMadeRequest(this, username, SessionId, FranID,
                            CodeNo, mgetModeofPayment, BillName, DD_Cheque, Bank_Name, StateName, todate, Amount.getText().toString(),
                            flag, mgetRedemption, mgetPayble, mGet_Delivery_address, ReqFor_IbdId, OTP);
                    toggleProgress(true);
                }
            }
        }
    }

    /**
     * Reads the reply the manager stored, shows the main layout, fills the amounts and franchise
     * bank fields, prefills the bill name with the IBD name and swaps the placeholder state list
     * for the server list. The payable text written here is what the submit step parses.
     */
    @Override
    public void onProductPurchasePaymentResponseReceived() {
        main_lay_id.setVisibility(View.VISIBLE);
        mProductPurchaseResponcePayment = ProductPurchase_Manager.getInstance().getmProductPurchaseResponcePayment();
        toggleProgress(false);
        Amount.setText(mProductPurchaseResponcePayment.getAmount());
        redemption_amt.setText(mProductPurchaseResponcePayment.getTot_Redemption_Amt());
        PaybleAmount = mProductPurchaseResponcePayment.getActual_Paid_Amt();
        payable_amt.setText(mProductPurchaseResponcePayment.getActual_Paid_Amt());
        Edt_Bill_Name.setText(mProductPurchaseResponcePayment.getIBDName());


        fran_Name.setText(mProductPurchaseResponcePayment.getFranName());
        fran_Acc_Type.setText(mProductPurchaseResponcePayment.getFBankAcType() + " - " + mProductPurchaseResponcePayment.getFBankAcNo());
        fran_Bank_Name.setText(mProductPurchaseResponcePayment.getFBankName());
        fran_IFSC.setText(mProductPurchaseResponcePayment.getFBankIFSC());
        fran_Bank_Branch.setText(mProductPurchaseResponcePayment.getFBankBranch());
        mProdPurStateAdapter = new PaymentMadePurchaseStateAdapter(getApplicationContext(), mProductPurchaseResponcePayment.getStates());
        mStateSpinner.setAdapter(mProdPurStateAdapter);
        mStateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long arg3) {
                // The position is looked up in the same states list the adapter was built from, so
                // both must keep the same order.
                StateName = mProductPurchaseResponcePayment.getStates().get(position).getState_Name();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

    }

    /**
     * A failed details reply shows the server reason and closes the screen without making the main
     * layout visible.
     */
    @Override
    public void onProductPurchasePaymentResponseFailed() {
        toggleProgress(false);
        mProductPurchaseResponcePayment = ProductPurchase_Manager.getInstance().getmProductPurchaseResponcePayment();
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            Log.e(TAG, "onComplete: ");
            ToastCompat.makeText(this, mProductPurchaseResponcePayment.getReason(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, mProductPurchaseResponcePayment.getReason(), Toast.LENGTH_LONG).show();
        }
        finish();
    }


    /**
     * An expired session shows the server reason and hands control to Utility.LoginRedirect.
     */
    @Override
    public void onProductPurchasePaymentSessionOutResponseReceived() {
        mProductPurchaseResponcePayment = ProductPurchase_Manager.getInstance().getmProductPurchaseResponcePayment();
        toggleProgress(false);
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            Log.e(TAG, "onComplete: ");
            ToastCompat.makeText(this, mProductPurchaseResponcePayment.getReason(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, mProductPurchaseResponcePayment.getReason(), Toast.LENGTH_LONG).show();
        }
        Utility.LoginRedirect(this);
    }

    /**
     * Unlike the failed case, the screen stays open and the buttons are enabled again.
     */
    @Override
    public void onProductPurchasePaymentErrorresponse() {
        // No reply was read, so there is no server reason to show.
        toggleProgress(false);
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            Log.e(TAG, "onComplete: ");
            ToastCompat.makeText(this, "please try later", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, "please try later", Toast.LENGTH_LONG).show();
        }
    }

    //*****************ProductPurchaseMadePaymentImplementation***********
    @Override
    public void onProductPurchasePaymentMadeResponseReceived() {
        // When the stored reply has a reason, it is shown and MainActivity is brought forward with
        // FLAG_ACTIVITY_CLEAR_TOP; with no reason a generic retry message appears. The screen
        // closes in both cases.
        Log.i(TAG, "onProductPurchasePaymentMadeResponseReceived");
        toggleProgress(false);
        mProductPurchaseResponcePaymentMade = ProductPurchase_Manager.getInstance().getmProductPurchaseResponcePaymentMade();
        if (mProductPurchaseResponcePaymentMade.getReason() != null) {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                Log.e(TAG, "onComplete: ");
                ToastCompat.makeText(this, mProductPurchaseResponcePaymentMade.getReason(), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this, mProductPurchaseResponcePaymentMade.getReason(), Toast.LENGTH_LONG).show();
            }
            Intent mIntentCity = new Intent(getApplicationContext(), MainActivity.class);
            mIntentCity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(mIntentCity);
        } else {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                Log.e(TAG, "onComplete: ");
                ToastCompat.makeText(this, "please try later!!", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this, "please try later!!", Toast.LENGTH_LONG).show();
            }
        }
        finish();
    }


    /**
     * A failed payment leaves the screen open with the buttons enabled again, so the form can be
     * corrected and sent again; the server reason is shown when there is one.
     */
    @Override
    public void onProductPurchasePaymentMadeResponseFailed() {
        mProductPurchaseResponcePaymentMade = ProductPurchase_Manager.getInstance().getmProductPurchaseResponcePaymentMade();
        toggleProgress(false);
        if (mProductPurchaseResponcePaymentMade.getReason() != null) {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                Log.e(TAG, "onComplete: ");
                ToastCompat.makeText(this, mProductPurchaseResponcePaymentMade.getReason(), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this, mProductPurchaseResponcePaymentMade.getReason(), Toast.LENGTH_LONG).show();
            }
        } else {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                Log.e(TAG, "onComplete: ");
                ToastCompat.makeText(this, "please try later!!", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this, "please try later!!", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * The reply is sent to login only when it has a reason; otherwise a retry message appears. The
     * screen closes in both cases.
     */
    @Override
    public void onProductPurchasePaymentMadeSessionOutResponseReceived() {
        mProductPurchaseResponcePaymentMade = ProductPurchase_Manager.getInstance().getmProductPurchaseResponcePaymentMade();
        toggleProgress(false);
        if (mProductPurchaseResponcePaymentMade.getReason() != null) {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                Log.e(TAG, "onComplete: ");
                ToastCompat.makeText(this, mProductPurchaseResponcePaymentMade.getReason(), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this, mProductPurchaseResponcePaymentMade.getReason(), Toast.LENGTH_LONG).show();
            }
            Utility.LoginRedirect(this);
        } else {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                Log.e(TAG, "onComplete: ");
                ToastCompat.makeText(this, "please try later!!", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this, "please try later!!", Toast.LENGTH_LONG).show();
            }
        }
        finish();
    }

    @Override
    public void onProductPurchasePaymentMadeErrorresponse() {
        mProductPurchaseResponcePaymentMade = ProductPurchase_Manager.getInstance().getmProductPurchaseResponcePaymentMade();
        toggleProgress(false);
        // Utility.isInternet decides between a retry message and a no-connection message before
        // the screen closes.
        if (Utility.isInternet(PaymentPurchaseActivity.this)) {
            Utility.showMessage(PaymentPurchaseActivity.this, "please try later");
        } else {
            Utility.showMessage(PaymentPurchaseActivity.this, "No Internet Access");
        }
        finish();
    }


    /**
     * While loading, the bar is tinted with the app colour and the toolbar back button and Make
     * Payment are disabled.
     */
    private void toggleProgress(boolean show) {
        if (show) {
            // The tint is set again each time the bar is shown, before it becomes visible.
            mProgressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.progressbarcolor), PorterDuff.Mode.MULTIPLY);
            mProgressBar.setVisibility(View.VISIBLE);
            BackButton.setEnabled(false);
            SubmitButton.setEnabled(false);
        } else {
            mProgressBar.setVisibility(View.GONE);
            BackButton.setEnabled(true);
            SubmitButton.setEnabled(true);
        }
    }

    @Override
    public void onBackPressed() {
        // Mirrors the toolbar back button, finishing with the right-slide animation, the opposite
        // of the left-slide set in onCreate.
        finish();
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }
}
