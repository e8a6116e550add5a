/*
 * Collects a customer's details to register the gift card whose number arrives in the
 * "giftcardvalue" intent extra. On create it reads the user name and session id from AppPreference
 * and registers itself with the GiftCardManager singleton for both the check and the register
 * callbacks. It then sends the check request with the progress bar showing. A successful check
 * makes the form visible and fills the state spinner from the response; failure, error and
 * session-out callbacks show a message or redirect to login, then close the screen. The register
 * button validates the fields in a fixed order and only then sends the register request, whose
 * success opens a summary dialog that cannot be cancelled.
 */
package com.elbetix.android.GiftCard;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.elbetix.android.Franchisees.ContryArrayAdapter;
import com.elbetix.android.R;
import com.elbetix.android.Utils.AppPreference;
import com.elbetix.android.Utils.Constants;
import com.elbetix.android.Utils.Utility;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * this class is used to show register giftcard
 */
public class Register_giftcard_Activity extends AppCompatActivity implements ChkGiftCardResponseListener, RegisterGiftCardResponseListener, View.OnClickListener {

    private static final String TAG = Register_giftcard_Activity.class.getSimpleName();
    private ReggiftcardStateAdapter mReggiftcardStateAdapter;
    private ImageView BackButton, CalenderImage, AnniversaryDateImage, PurchaseDateImage;
    private String mPurchaseAmt, sesId, username;
    private RegisterGiftCardResponsePojo mRegisterGiftCardResponsePojo;
    private Toolbar toolbar;
    private TextView Edittext_Address, Edittext_City, AppTitleTextView, AppTitleTextView2, Edittext_Country, Edittext_District;
    private EditText Purchase_Amount_id_giftcard, mPincode, PurchaseAmountEdittext;
    private Spinner StateSpinner, TitleTypeSpinner;
    private Button register_card_button;
    private ChkGiftCardResponsePojo mChkGiftCardResponsePojo;
    private String giftcard;
    private String mPincodevalue, mcity, mdistrict, mcountry, maddress;
    private ProgressBar mProgressBar;
    private EditText DOBEdittext, date_Anniversary_edittext_giftcard, date_Purchase_edittext_giftcard;
    private ArrayList<State> mStateArrayList;
    private ContryArrayAdapter titleAdapter;
    /**
     * States, DOB, AnniversaryDate and PurchaseDate start as null and are filled only by the state
     * spinner listener and the three date listeners below. The register request sends them as they
     * stand; onClick has no check on AnniversaryDate, so it goes out as null when the anniversary
     * picker was never used.
     */
    private String States, cellNo, loginName, title, fullName, DOB, AnniversaryDate, PurchaseDate;
    private EditText FullNameEditText, MobileNumberEditText;
    /**
     * mYear, mMonth and mDay are reset to today's date each time the purchase date picker is
     * opened.
     */
    private int mDay, mMonth, mYear, monthOfYear;
    private RelativeLayout mRegistergiftcard_lay;

    /*
        *method called when activity is loaded
    */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_register_giftcard_layout);
        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
        RegisterfindViewById();
        // The second title line stays empty until a successful check puts the card number there.
        AppTitleTextView.setText("Register Gift Card No");
        AppTitleTextView2.setText("");
        BackButton.setImageResource(R.drawable.ic_action_bar_back_arrow);
        BackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
            }
        });
        // getStringExtra yields null when the extra is absent, and that value is passed on
        // unchanged to both requests.
        giftcard = getIntent().getStringExtra("giftcardvalue");
        mStateArrayList = new ArrayList<>();
        // The register check treats the title entry "Please Select Title" as no choice, so that
        // entry works as the spinner's placeholder.
        titleAdapter = new ContryArrayAdapter(this, R.layout.spinner_item, Constants.Title_Type);
        titleAdapter.setDropDownViewResource(R.layout.spinner_item);
        TitleTypeSpinner.setAdapter(titleAdapter);
        // This must run before networkCall, which sends the username and sesId read here; called
        // later, the check request would carry nulls.
        getValues_from_apppreference();
        // Both listeners are registered before any request is sent, so whichever callback the
        // manager fires reaches this activity.
        GiftCardManager.getInstance().registerChkGiftCardListener(this);
        GiftCardManager.getInstance().registerRegisterGiftCardListener(this);
        networkCall();
        CalenderImage.setOnClickListener(this);
        AnniversaryDateImage.setOnClickListener(this);
        PurchaseDateImage.setOnClickListener(this);
        register_card_button.setOnClickListener(this);
    }

    //FindViewById of all UI Element which are inflated from xml
    private void RegisterfindViewById() {
        register_card_button = (Button) findViewById(R.id.register_card_button);
        mRegistergiftcard_lay = (RelativeLayout) findViewById(R.id.registergiftcard_lay);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        mProgressBar = (ProgressBar) findViewById(R.id.register_card_progressBar);
        // The back button and both title views are looked up inside the toolbar rather than in the
        // whole layout.
        BackButton = (ImageView) toolbar.findViewById(R.id.action_bar_back_button);
        BackButton.setVisibility(View.VISIBLE);
        AppTitleTextView = (TextView) toolbar.findViewById(R.id.App_Title);
        AppTitleTextView2 = (TextView) toolbar.findViewById(R.id.App_Title2);
        AppTitleTextView2.setVisibility(View.VISIBLE);
        TitleTypeSpinner = (Spinner) findViewById(R.id.title_type_spinner);
        FullNameEditText = (EditText) findViewById(R.id.full_name_edittext_giftcard);
        DOBEdittext = (EditText) findViewById(R.id.dob_edittext_giftcard);
        date_Anniversary_edittext_giftcard = (EditText) findViewById(R.id.date_Anniversary_edittext_giftcard);
        date_Purchase_edittext_giftcard = (EditText) findViewById(R.id.date_Purchase_edittext_giftcard);
        CalenderImage = (ImageView) findViewById(R.id.dob_calender_image);
        AnniversaryDateImage = (ImageView) findViewById(R.id.date_Anniversary_calender_image);
        PurchaseDateImage = (ImageView) findViewById(R.id.date_Purchase_calender_image);
        MobileNumberEditText = (EditText) findViewById(R.id.mobile_number_edittext_giftcard);
        // This field and Purchase_Amount_id_giftcard below look up the same view id, so both refer
        // to one field; onClick reads it through the latter.
        PurchaseAmountEdittext = (EditText) findViewById(R.id.Purchase_Amount_id_giftcard);
        Edittext_Address = (TextView) findViewById(R.id.address_edittext_giftcard);
        Edittext_City = (TextView) findViewById(R.id.city_edittext_giftcard);
        Edittext_District = (TextView) findViewById(R.id.district_edittext_giftcard);
        Edittext_Country = (TextView) findViewById(R.id.country_edittext_giftcard);
        StateSpinner = (Spinner) findViewById(R.id.state_type_spinner);
        Purchase_Amount_id_giftcard = (EditText) findViewById(R.id.Purchase_Amount_id_giftcard);
        mPincode = (EditText) findViewById(R.id.pincode_edittext_giftcard);
    }

    //method for calling the ChkGiftcard Api using network manager method
    private void networkCall() {
        // The outcome comes back through one of the four ChkGiftCardResponseListener callbacks,
        // and each of them hides the progress bar again.
        GiftCardManager.getInstance().sendChkGiftCardRequest(this, username, sesId, giftcard);
        toggleProgress(true);
    }
    //getting value from apppreferences
    private void getValues_from_apppreference() {
        AppPreference appPreference;
        appPreference = new AppPreference(this);
        username = appPreference.getUserName();
        sesId = appPreference.getUserSessionId();
        // This line logs under the literal tag "TAG", not the class's TAG constant.
        Log.i("TAG", "" + appPreference.getUserName());
    }
    /**
     * It shows circular progress bar whenever API will be called and disables the back button meanwhile.
     */
    private void toggleProgress(boolean show) {

        if (show) {
            // The tint is applied to the indeterminate drawable each time the bar is shown,
            // multiplying it by the progressbarcolor resource.
            mProgressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.progressbarcolor), PorterDuff.Mode.MULTIPLY);
            mProgressBar.setVisibility(View.VISIBLE);
            // All eight response callbacks call toggleProgress(false) first, and that call turns
            // the back button on again.
            BackButton.setEnabled(false);

        } else {

            mProgressBar.setVisibility(View.GONE);
            BackButton.setEnabled(true);

        }

    }
    /**
     * this method is called when the gift card check response is received
     */
    @Override
    public void onChkGiftCardResponseReceived() {
        Log.i(TAG, "onChkGiftCardResponseReceived");
        toggleProgress(false);
        // The form becomes visible only from this callback, so the user sees it only after the
        // card check has succeeded.
        mRegistergiftcard_lay.setVisibility(View.VISIBLE);
        mChkGiftCardResponsePojo = GiftCardManager.getInstance().getChkGiftCard();
        AppTitleTextView.setText("Register Gift Card No");
        AppTitleTextView2.setText(giftcard);
        // The adapter is built from the response's state list. The selection listener below
        // indexes that same list by spinner position, so the two stay in step.
        mReggiftcardStateAdapter = new ReggiftcardStateAdapter(this, mChkGiftCardResponsePojo.getState());
        StateSpinner.setAdapter(mReggiftcardStateAdapter);
        StateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {

                // States holds the selected entry's name. For example, choosing position 0 stores
                // the first listed name, which validation rejects if it equals "Please Select a
                // State".
                States = mChkGiftCardResponsePojo.getState().get(position).getState_Name();
                Log.d(TAG, "onItemSelected: " + States);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * if response failed
     */
    @Override
    public void onChkGiftCardResponseFailed() {

        toggleProgress(false);
        Log.i(TAG, "onChkGiftCardResponseFailed");
        // The manager's stored check result supplies the server's reason. An empty or null reason
        // falls back to a generic message, and the screen then closes without ever showing the
        // form.
        mChkGiftCardResponsePojo=GiftCardManager.getInstance().getChkGiftCard();

        if (mChkGiftCardResponsePojo.getReason()!= null&&!mChkGiftCardResponsePojo.getReason().isEmpty()){
            Toast.makeText(Register_giftcard_Activity.this, mChkGiftCardResponsePojo.getReason(), Toast.LENGTH_LONG).show();
        }else {
            Toast.makeText(this,"please try later!!",Toast.LENGTH_LONG).show();
        }
        finish();
    }
    /**
     * if Error response failed
     */

    @Override
    public void onChkGiftCardErrorresponse() {

        toggleProgress(false);
        Log.i(TAG, " onChkGiftCardErrorresponse");
        // Utility.isInternet only picks the message: a retry hint when connected, "No Internet
        // Access" when not. The screen closes either way.
        if (Utility.isInternet(this)) {
            Utility.showMessage(this, "please try later");
        } else {
            Utility.showMessage(this, "No Internet Access");
        }
        finish();
    }

    /**
     * if session Out response failed
     */
    @Override
    public void onChkGiftCardSessionOutResponseReceived() {
        toggleProgress(false);
        Log.i(TAG, "onChkGiftCardSessionOutResponseReceived");
        // The user is sent to the login flow, and this screen closes so that it is not left on the
        // back stack.
        Utility.LoginRedirect(this);
        finish();
    }

    /**
     * called when the registergiftCard response is received
     */
    @Override
    public void onRegisterGiftCardResponseReceived() {
        toggleProgress(false);
        Log.i(TAG, "onRegisterGiftCardResponseReceived");
        // The result is fetched from the manager before the dialog is built, because the dialog
        // reads its fields directly.
        mRegisterGiftCardResponsePojo = GiftCardManager.getInstance().getRegisterGiftCard();
        dialogforRegisterGiftcard();
    }
    //OnResponse Received show the dialog of registerGiftCard
    private void dialogforRegisterGiftcard() {
        LayoutInflater inflater = (LayoutInflater)
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The dialog view is inflated with no parent, since AlertDialog.Builder supplies the
        // container.
        View customView = inflater.inflate(R.layout.dialog_register_giftcard, null);

        TextView giftcardTextView = (TextView) customView.findViewById(R.id.giftcard_textview);
        TextView IdNameTextView = (TextView) customView.findViewById(R.id.Name_id_text);
        TextView mobileTextView = (TextView) customView.findViewById(R.id.Mobile_text);
        TextView ReasonTextView = (TextView) customView.findViewById(R.id.reason_textview);

        //setting the value to the UI
        giftcardTextView.setText("Giftcard No. : " + mRegisterGiftCardResponsePojo.getTxt_CardNo());
        IdNameTextView.setText("Name : " + mRegisterGiftCardResponsePojo.getFull_Name_Txt());
        mobileTextView.setText("Mobile No : " + mRegisterGiftCardResponsePojo.getMobile_No_Txt());
        ReasonTextView.setText(mRegisterGiftCardResponsePojo.getReason());
        // toggleProgress(false) has just turned the back button on, so it is turned off again
        // here. Together with setCancelable(false), this leaves Ok as the only way out.
        BackButton.setEnabled(false);

        AlertDialog.Builder alert_Dialog = new AlertDialog.Builder(this);
        //setting custom view to dialog
        alert_Dialog.setView(customView);
        alert_Dialog.setCancelable(false);
        alert_Dialog.setPositiveButton("Ok",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Ok closes ChkRegistrationGiftCardActivity through its getInstance() and
                        // then this activity, so the whole registration flow ends together.
                        ChkRegistrationGiftCardActivity.getInstance().finish();
                        Register_giftcard_Activity.this.finish();

                    }
                });
        AlertDialog alertDialog = alert_Dialog.create();
        alertDialog.show();
    }

    //response failed if any error
    @Override
    public void onRegisterGiftCardResponseFailed() {
        toggleProgress(false);
        Log.i(TAG, "onChkGiftCardResponseFailed");
        // Unlike a failed check, a failed registration does not finish the activity, so the user
        // keeps the filled form and can edit and submit again.
        mRegisterGiftCardResponsePojo=GiftCardManager.getInstance().getRegisterGiftCard();

        if (mRegisterGiftCardResponsePojo.getReason()!= null&&!mRegisterGiftCardResponsePojo.getReason().isEmpty()){
            Toast.makeText(Register_giftcard_Activity.this, mRegisterGiftCardResponsePojo.getReason(), Toast.LENGTH_LONG).show();
        }else {
            Toast.makeText(this,"please try later!!",Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onRegisterGiftCardErrorresponse() {
        toggleProgress(false);
        Log.i(TAG, " onChkGiftCardErrorresponse");
        if (Utility.isInternet(this)) {
            Utility.showMessage(this, "please try later");
        } else {
            Utility.showMessage(this, "No Internet Access");
        }
        // A network-level error on registration closes the screen, which drops whatever the user
        // had entered.
        finish();
    }

    /**
     * if sesson out response is coming from server
     */
    @Override
    public void onRegisterGiftCardSessionOutResponseReceived() {
        toggleProgress(false);
        Log.i(TAG, "onChkGiftCardSessionOutResponseReceived");
        Utility.LoginRedirect(this);
        finish();
    }

    /*
    onClick for every button,imageview will get called whenever they are pressed
    */
    @Override
    public void onClick(View view) {
        // The view id chooses the action: one of three date pickers, or validation and submission
        // for the register button.
        if (view.getId() == R.id.dob_calender_image) {
            // Both the birth and anniversary pickers open at 1 January 1990.
            new DatePickerDialog(this, new onDateSetListner(), 1990, Calendar.JANUARY, 1).show();
        } else if (view.getId() == R.id.date_Anniversary_calender_image) {
            new DatePickerDialog(this, new onDateSetListnerAnniversary(), 1990, Calendar.JANUARY, 1).show();
        } else if (view.getId() == R.id.date_Purchase_calender_image) {

            // The purchase picker opens on today's date, and setMaxDate caps it at the same
            // instant so no future purchase date can be picked.
            final Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datePickerDialog = new DatePickerDialog(this, new onDateSetListnerPurchase(), mYear, mMonth, mDay);
            datePickerDialog.getDatePicker().setMaxDate(c.getTimeInMillis());
            datePickerDialog.show();
        } else if (view.getId() == R.id.register_card_button) {
            AppPreference appPreference;
            appPreference = new AppPreference(this);
            // The user name and session id are read again at submit time and sent as loginName and
            // sesId, rather than reusing the values read in onCreate.
            loginName = appPreference.getUserName();
            sesId = appPreference.getUserSessionId();
            //getting the value form UI
            title = TitleTypeSpinner.getSelectedItem().toString();
            fullName = FullNameEditText.getText().toString();
            cellNo = MobileNumberEditText.getText().toString();
            maddress = Edittext_Address.getText().toString().trim();
            mcity = Edittext_City.getText().toString().trim();
            mdistrict = Edittext_District.getText().toString().trim();
            mcountry = Edittext_Country.getText().toString().trim();
            mPurchaseAmt = Purchase_Amount_id_giftcard.getText().toString().trim();
            mPincodevalue = mPincode.getText().toString().trim();

            if (title.isEmpty() || title.equals("Please Select Title")) {
                Toast.makeText(getApplicationContext(), "Please Select Title", Toast.LENGTH_SHORT).show();
            } else if (fullName.isEmpty() || fullName.length() < 5) {
                Toast.makeText(getApplicationContext(), "Invalid Name ", Toast.LENGTH_SHORT).show();
            } else if (DOBEdittext.getText().toString().trim().isEmpty()) {
                Toast.makeText(getApplicationContext(), "Please Select Date of Birth", Toast.LENGTH_SHORT).show();
            } else if (maddress.isEmpty() || maddress.length() < 2) {
                Toast.makeText(getApplicationContext(), "Please Enter Min. 2 to Max. 500 Characters for Address! ", Toast.LENGTH_SHORT).show();
            } else if (mcity.isEmpty() || mcity.length() < 2) {
                Toast.makeText(getApplicationContext(), "Invalid City ", Toast.LENGTH_SHORT).show();
            } else if (mdistrict.isEmpty() || mdistrict.length() < 2) {
                Toast.makeText(getApplicationContext(), "Invalid District ", Toast.LENGTH_SHORT).show();

            } else if (States.equals("Please Select a State")) {
                Toast.makeText(getApplicationContext(), "Please Select State ", Toast.LENGTH_SHORT).show();
            } else if (mPincodevalue.isEmpty() || mPincodevalue.length() < 5) {
                Toast.makeText(getApplicationContext(), "Invalid Pincode ", Toast.LENGTH_SHORT).show();
            } else if (mcountry.isEmpty() || mcountry.length() < 2) {
                Toast.makeText(getApplicationContext(), "Invalid Country ", Toast.LENGTH_SHORT).show();
            } else if (cellNo.isEmpty() || cellNo.length() < 10) {
                Toast.makeText(getApplicationContext(), "Enter 10 digit Mobile No", Toast.LENGTH_SHORT).show();
            } else if (date_Purchase_edittext_giftcard.getText().toString().trim().isEmpty()) {
                Toast.makeText(getApplicationContext(), "Please Select Date of Purchase", Toast.LENGTH_SHORT).show();

            } else if (mPurchaseAmt.isEmpty() || Integer.parseInt(mPurchaseAmt) < 1000) {
                Toast.makeText(getApplicationContext(), " Purchase Amount should be minimum 1000 Rs.! ", Toast.LENGTH_SHORT).show();
            } else {
                // The progress bar stays visible until one of the four
                // RegisterGiftCardResponseListener callbacks hides it.
                toggleProgress(true);
                //Calling network call registerGiftCard
                GiftCardManager.getInstance().sendRegisterGiftCardRequest(this, loginName, sesId, giftcard,
                        title, fullName, DOB, AnniversaryDate, cellNo,
                        mPurchaseAmt, maddress,
                        mcity, mdistrict, States, mPincodevalue, mcountry, PurchaseDate);
            }
        }

    }
    //setting date from the datePickerdialog
    private class onDateSetListnerPurchase implements DatePickerDialog.OnDateSetListener {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // DatePicker months start at 0, hence the +1. A monthOfYear below 9 means a displayed
            // month of 1 to 9, which gets a leading zero. Month index 2 and day 5 give "03/05/"
            // followed by the year.
            String day = String.valueOf(dayOfMonth);
            String month = String.valueOf(monthOfYear + 1);

            if (monthOfYear < 9) {
                month = "0" + month;
            }
            if (dayOfMonth < 10) {
                day = "0" + day;
            }

            // The date is stored as MM/dd/yyyy in PurchaseDate, which is sent with the register
            // request, and also shown in the purchase field.
            PurchaseDate = month + "/" + day + "/" + year;
            date_Purchase_edittext_giftcard.setText(PurchaseDate);
        }
    }
    //setting date from the datepickerdialog to EditText Field
    private class onDateSetListnerAnniversary implements DatePickerDialog.OnDateSetListener {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            String day = String.valueOf(dayOfMonth);
            String month = String.valueOf(monthOfYear + 1);

            if (monthOfYear < 9) {
                month = "0" + month;
            }
            if (dayOfMonth < 10) {
                day = "0" + day;
            }

            // Same zero-padding as the purchase listener. The result goes into AnniversaryDate,
            // the only place that field is set.
            AnniversaryDate = month + "/" + day + "/" + year;
            date_Anniversary_edittext_giftcard.setText(AnniversaryDate);
        }
    }
    //setting date from the datePickerdialog to EditText Field
    private class onDateSetListner implements DatePickerDialog.OnDateSetListener {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            String day = String.valueOf(dayOfMonth);
            String month = String.valueOf(monthOfYear + 1);

            if (monthOfYear < 9) {
                month = "0" + month;
            }
            if (dayOfMonth < 10) {
                day = "0" + day;
            }

            // Same MM/dd/yyyy construction. DOB is what gets sent, while the validation checks the
            // text field set on the next line.
            DOB = month + "/" + day + "/" + year;
            DOBEdittext.setText(DOB);
        }
    }

}
