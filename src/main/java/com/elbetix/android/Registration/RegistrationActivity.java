/*
 * Collects a new member's registration details under a sponsor and a reference supplied by the
 * launching intent, checks them on the device, and submits them through the RegisterManager
 * singleton. onCreate reads the intent extras, fills the sponsor and reference views, registers
 * this activity as the manager's listener and loads the spinners. Pressing register runs a
 * validation chain that stops at the first failure; if every check passes, it shows the progress
 * bar and calls sendRegisterRequest, and the manager later answers through one of the four
 * listener callbacks. On success, a dialog that cannot be cancelled shows the returned
 * credentials, and its OK button closes both this screen and the form activity. The date of birth
 * comes from a DatePickerDialog whose listener writes MM/dd/yyyy text into both the field and the
 * DOB string sent with the request.
 */
package com.elbetix.android.Registration;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.os.Bundle;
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
import android.widget.LinearLayout;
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

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class RegistrationActivity extends AppCompatActivity implements RegisterResponseListener,View.OnClickListener {

    private final String TAG = RegistrationActivity.class.getSimpleName();

    /**
     * This is read once, when the field is initialised. Each callback reads the manager's object
     * again before using it, so the dialog and toasts show the latest response rather than this
     * first value.
     */
    private RegisterResponsePojo mRegisterResponsePojo = RegisterManager.getInstance().getmRegisterobject();

    private Toolbar toolbar;
    private TextView AppTitleTextView;
    private ProgressBar mProgressBar;
    private ImageView BackButton,CalenderImage;

    /**
     * LRPos is derived in onClick from the sales-type spinner: "L" for "A Team" and "R" for any
     * other entry.
     */
    private String sponId,LRPos,uplinecodeNo,uplinememID,uplinememName,salesType,refcodeNo,refmemID,refmemName;

    private ContryArrayAdapter salesTeamAdapter,titleAdapter,relationshipAdapter;

    private EditText sponIdEditText,CoApplicantNameEditText,UPINEditText,FullNameEditText,MobileNumberEditText,PanNoEditText;
    private TextView ReferenceIdEditText,reg_sponID,reg_sponID_code,reg_sponID_Name,ReferenceIdCodeNo,ReferenceIdName,Edittext_Address,Edittext_City,Edittext_District,Edittext_Country;
    private EditText Edittext_EmailId;

    private LinearLayout sponIdlayoutId;
    private RelativeLayout registerLoader;
    /**
     * These are static so that the static nested ReportEndDateFragment can reach them. The field
     * refers to the view bound by the most recent onCreate.
     */
    private static EditText DOBEdittext;
    private static int calenderDay,calenderYear,calenderMonth;

    /**
     * DOB is set only by onDateSetListner, and States only by the state spinner's selection
     * listener. Both are later passed to sendRegisterRequest.
     */
    private String ASponId,title,jsonDOB,DOB,CellNo,CoAppName,CoAppRel,UPIN,FullName,States,maddress,mcity,mdistrict,mcountry,sesId;
    private String loginName,fullName,cellNo,emailId;
    private boolean validationok;

    private Spinner SalesTypeSpinner,TitleTypeSpinner,NomineeSpinner,StateSpinner;
    private Button Register;
    private RegistrationStateAdapter mRegistrationStateAdapter;

    private ArrayList<State1> stateArrayList;
    private int bDay=0,bMonth=0,bYear=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);

        stateArrayList=new ArrayList<>();

        findallViewsById();

        // These keys must match the extras written by the launching activity. salesType also
        // decides which sales-type list the spinner shows below.
        uplinecodeNo=getIntent().getStringExtra("sponcodeNo");
        uplinememID=getIntent().getStringExtra("sponId");
        uplinememName=getIntent().getStringExtra("sponIdName");
        salesType=getIntent().getStringExtra("salesType");

        refcodeNo=getIntent().getStringExtra("RefcodeNo");
        refmemID=getIntent().getStringExtra("RefmemId");
        refmemName=getIntent().getStringExtra("RefmemName");
        // This replaces the empty list created above. The state adapter and the selection listener
        // both read this same list, so a spinner position maps to the same State1 in both.
        stateArrayList=getIntent().getParcelableArrayListExtra("stateNamearray");

        Log.e(TAG, "onCreate: reg "+uplinecodeNo );
        Log.e(TAG, "onCreate:  reg "+uplinememID );
        Log.e(TAG, "onCreate:  reg "+salesType );
        Log.e(TAG, "onCreate:  reg "+uplinememName );
        sponIdlayoutId.setVisibility(View.VISIBLE);
        reg_sponID.setText(uplinememID);
        reg_sponID_code.setText(uplinecodeNo);
        reg_sponID_Name.setText(uplinememName);

        ReferenceIdEditText.setText(refmemID);
        ReferenceIdCodeNo.setText(refcodeNo);
        ReferenceIdName.setText(refmemName);



        // Callbacks from the manager touch views, so registration comes after findallViewsById has
        // bound them.
        RegisterManager.getInstance().registerRegisterListener(this);

        // Sales And Title Type Initialize...
        if (salesType.equals("L"))
        {
            // "L" loads Sales_TypeLeft, "R" loads Sales_TypeRight, and "LR" loads the full
            // Sales_Type list. The chosen label is later mapped back to L or R in onClick.
            salesTeamAdapter = new ContryArrayAdapter(RegistrationActivity.this, R.layout.spinner_item,
                    Constants.Sales_TypeLeft);
        }
        else if (salesType.equals("R"))
        {
            salesTeamAdapter = new ContryArrayAdapter(RegistrationActivity.this, R.layout.spinner_item,
                    Constants.Sales_TypeRight);
        }
        else if (salesType.equals("LR"))
        {
            salesTeamAdapter = new ContryArrayAdapter(RegistrationActivity.this, R.layout.spinner_item,
                    Constants.Sales_Type);
        }
        // The drop-down rows use the same item layout as the closed spinner. The title and
        // relation adapters below follow the same pattern.
        salesTeamAdapter.setDropDownViewResource(R.layout.spinner_item);
        SalesTypeSpinner.setAdapter(salesTeamAdapter);

        titleAdapter = new ContryArrayAdapter(RegistrationActivity.this, R.layout.spinner_item,
                Constants.Title_Type);
        titleAdapter.setDropDownViewResource(R.layout.spinner_item);
        TitleTypeSpinner.setAdapter(titleAdapter);

        // Relation Type Initialize...
        relationshipAdapter = new ContryArrayAdapter(RegistrationActivity.this, R.layout.spinner_item,
                Constants.Relation_Type);
        relationshipAdapter.setDropDownViewResource(R.layout.spinner_item);
        NomineeSpinner.setAdapter(relationshipAdapter);

        // The adapter is built after stateArrayList has taken the intent's list, so it shows the
        // states passed in by the caller.
        mRegistrationStateAdapter=new RegistrationStateAdapter(RegistrationActivity.this,stateArrayList);
        StateSpinner.setAdapter(mRegistrationStateAdapter);
        CalenderImage.setOnClickListener(this);
        Register.setOnClickListener(this);
        BackButton.setOnClickListener(this);
    }

    /**
     * Binds every view used by this activity. The back button and title are looked up inside the
     * toolbar rather than the whole layout. Also installs the listener that keeps States in sync
     * with the state spinner.
     */
    private void findallViewsById()
    {

        Register=(Button)findViewById(R.id.register_button);

        ReferenceIdEditText=(TextView) findViewById(R.id.reference_id_edittext);
        ReferenceIdCodeNo=(TextView)findViewById(R.id.reference_id_code);
        ReferenceIdName=(TextView)findViewById(R.id.reference_id_Name);

        sponIdlayoutId=(LinearLayout) findViewById(R.id.sponIdlayoutId);
        reg_sponID=(TextView)findViewById(R.id.reg_sponID);
        reg_sponID_code=(TextView)findViewById(R.id.reg_sponCode);
        reg_sponID_Name=(TextView)findViewById(R.id.reg_sponName);

        toolbar = (Toolbar)findViewById(R.id.toolbar);
        registerLoader=(RelativeLayout)findViewById(R.id.registerLoader);
        mProgressBar = (ProgressBar) findViewById(R.id.register_progressBar);
        BackButton = (ImageView)toolbar.findViewById(R.id.action_bar_back_button);
        BackButton.setVisibility(View.VISIBLE);
        AppTitleTextView = (TextView)toolbar.findViewById(R.id.App_Title);
        AppTitleTextView.setText(" New Registration Form");
        BackButton.setImageResource(R.drawable.ic_action_bar_back_arrow);

        CalenderImage = (ImageView) findViewById(R.id.dob_calender_image);
        SalesTypeSpinner = (Spinner)findViewById(R.id.sales_type_spinner);
        TitleTypeSpinner= (Spinner)findViewById(R.id.title_type_spinner);
        FullNameEditText=(EditText)findViewById(R.id.full_name_edittext);
        DOBEdittext=(EditText)findViewById(R.id.dob_edittext);
        MobileNumberEditText=(EditText)findViewById(R.id.mobile_number_edittext);
        PanNoEditText=(EditText)findViewById(R.id.pan_no_edittext);
        CoApplicantNameEditText=(EditText)findViewById(R.id.co_applicant_name);
        sponIdEditText=(EditText)findViewById(R.id.sponId);
        UPINEditText=(EditText)findViewById(R.id.UPIN);
        NomineeSpinner=(Spinner)findViewById(R.id.nominee_relation_type_spinner);

        Edittext_Address=(TextView)findViewById(R.id.address_edittext);
        Edittext_City=(TextView)findViewById(R.id.city_edittext);
        Edittext_District=(TextView)findViewById(R.id.district_edittext);
        Edittext_Country=(TextView)findViewById(R.id.country_edittext);

        Edittext_EmailId=(EditText)findViewById(R.id.emailId_edittext);
        StateSpinner=(Spinner)findViewById(R.id.state_type_spinner);

        // onItemSelected copies the picked state's name into States, which the validation chain
        // and the request then use.
        StateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // stateArrayList is read when the selection happens, which is after onCreate has
                // assigned the intent's list, so position i indexes the same list the adapter
                // displays.
                States= stateArrayList.get(i).getState_Name();
                Log.d(TAG, "onItemSelected: "+States);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * This is the success callback. toggleProgress(false) re-enables the back button, the response
     * object is read again, and then the credentials dialog is opened.
     */
    @Override
    public void onRegisterResponseReceived() {
        registerLoader.setVisibility(View.VISIBLE);
        toggleProgress(false);

        mRegisterResponsePojo=RegisterManager.getInstance().getmRegisterobject();
        Register.setVisibility(View.VISIBLE);
        openDialogBox();
    }

    /**
     * Inflates the dialog layout and fills the name, login id, password and reason fields from the
     * latest response object. The dialog's only exit is its OK button.
     */
    private void openDialogBox()
    {
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View MyView = inflater.inflate(R.layout.registration_dialog, null);

        TextView name_textview = (TextView) MyView
                .findViewById(R.id.name_textview);
        TextView login_id_text = (TextView) MyView
                .findViewById(R.id.login_id_text);
        TextView password_text = (TextView) MyView
                .findViewById(R.id.password_text);
        TextView reason_text = (TextView) MyView
                .findViewById(R.id.reason_textview);

        name_textview.setText("Name: "+mRegisterResponsePojo.getNewName());
        login_id_text.setText("LoginId: "+mRegisterResponsePojo.getNewLoginId());
        password_text.setText("Password: "+mRegisterResponsePojo.getNewPassword());
        reason_text.setText(mRegisterResponsePojo.getReason());
        // This runs after the caller's toggleProgress(false) has re-enabled the toolbar back
        // button, so the button stays disabled while the dialog is open.
        BackButton.setEnabled(false);

        AlertDialog.Builder MyAlertDialog = new AlertDialog.Builder(
                this, R.style.AlertDialogCustom);
        MyAlertDialog.setView(MyView);
        // With cancelling off, neither the back key nor a touch outside the dialog closes it, so
        // OK is the only way out.
        MyAlertDialog.setCancelable(false);
        MyAlertDialog.setPositiveButton("Ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Finishes the form activity held by
                        // RegistrationFormActivity.getInstance(), then this one, so the user does
                        // not fall back into either screen.
                        RegistrationFormActivity.getInstance().finish();
                        RegistrationActivity.this.finish();

                    }
                });

        final AlertDialog alert = MyAlertDialog.create();
        alert.show();
    }



    /**
     * This is the failure callback. It shows the server's reason if there is one and a generic
     * message otherwise, then shows the register button again so the user can resubmit.
     */
    @Override
    public void onRegisterResponseFailed() {
        registerLoader.setVisibility(View.VISIBLE);
        toggleProgress(false);
        mRegisterResponsePojo=RegisterManager.getInstance().getmRegisterobject();
        Log.d("TAG", "RegistrationActivity :: onRegisterResponseFailed");
        if(mRegisterResponsePojo.getReason()!=null){
            Toast.makeText(RegistrationActivity.this, mRegisterResponsePojo.getReason(), Toast.LENGTH_LONG).show();}
        else{
            Toast.makeText(RegistrationActivity.this,"please try later!!", Toast.LENGTH_LONG).show();}
        Register.setVisibility(View.VISIBLE);
    }

    /**
     * On session expiry, only the progress bar is hidden before Utility.LoginRedirect takes over.
     * The loader visibility is left as it is.
     */
    @Override
    public void onRegisterSessionOutResponseReceived()
    {
        toggleProgress(false);
        Utility.LoginRedirect(RegistrationActivity.this);
    }

    /**
     * The message depends on Utility.isInternet: no connectivity gives "No Internet Access", and
     * any other error gives "please try later".
     */
    @Override
    public void onRegisterErrorresponse() {
        registerLoader.setVisibility(View.VISIBLE);
        toggleProgress(false);
        if (!Utility.isInternet(RegistrationActivity.this))
            Utility.showMessage(RegistrationActivity.this,"No Internet Access");
        else
            Utility.showMessage(RegistrationActivity.this, "please try later");
    }

    /**
     * Plays the right-hand animations, reversing the left-hand ones used when onCreate opened the
     * screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }

    /**
     * Handles clicks on the register button, the calendar icon and the toolbar back button. Each
     * branch matches a different view id, so at most one runs per click.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.register_button)
        {
            // Only the exact label "A Team" maps to "L"; every other selected label maps to "R".
            if(SalesTypeSpinner.getSelectedItem().equals("A Team"))
            {
                LRPos="L";
            }
            else{
                LRPos="R";
            }
            // AppPreference supplies the stored user name and session id that are sent with the
            // request.
            AppPreference appPreference = new AppPreference(this);

            loginName = appPreference.getUserName();
            sesId= appPreference.getUserSessionId();
            fullName = FullNameEditText.getText().toString().trim();
            // ASponId is read from the reference code-number view, which was filled from the
            // "RefcodeNo" extra. The sponsor's member id is passed separately as uplinememID.
            ASponId= ReferenceIdCodeNo.getText().toString().trim();
            title = TitleTypeSpinner.getSelectedItem().toString().trim();
            cellNo = MobileNumberEditText.getText().toString().trim();
            maddress=Edittext_Address.getText().toString().trim();
            mcity=Edittext_City.getText().toString().trim();
            mdistrict=Edittext_District.getText().toString().trim();
            mcountry=Edittext_Country.getText().toString().trim();
            emailId=Edittext_EmailId.getText().toString().trim();
            Log.e(TAG, "onClick register button  : "+maddress+mcity+mdistrict+mcountry+States );


            // The checks form an else-if chain, so only the first failing check shows a toast. For
            // example, an empty name with an empty address reports only "Please Enter Full Name!".
            validationok = true;
            if(fullName.isEmpty())
            {
                validationok = false;
                Toast.makeText(getApplicationContext(), "Please Enter Full Name!", Toast.LENGTH_LONG).show();

            }
            else if (!Utility.AlphaBetic_Name_Check(fullName,5, 50))
            {
                // The name must pass Utility.AlphaBetic_Name_Check with the bounds 5 and 50.
                validationok = false;
                Toast.makeText(getApplicationContext(), "Invalid Name !", Toast.LENGTH_LONG).show();
            }
            else if (DOBEdittext.getText().toString().trim().isEmpty())
            {
                // This checks the text in the date field, not the DOB string that is sent with the
                // request.
                validationok = false;
                Toast.makeText(getApplicationContext(), "Please Select Date of Birth", Toast.LENGTH_SHORT).show();
            }
            else if (title.isEmpty() || title.equals("Please Select Title")) {
                // The placeholder entry "Please Select Title" counts as no title.
                validationok = false;
                Toast.makeText(getApplicationContext(), "Please Select Title", Toast.LENGTH_SHORT).show();
            } 
            else if (maddress.isEmpty()) 
            {
                validationok = false;
                Toast.makeText(getApplicationContext(), "Please Enter Address!", Toast.LENGTH_LONG).show();
            }
            else if (!Utility.uf_AlphaNumeric_Address_Check(maddress,2, 499))
            {
                // The address is checked with the bounds 2 and 499. City, district and country use
                // the same check with 2 and 50.
                validationok = false;
                Toast.makeText(getApplicationContext(), "Invalid Address !", Toast.LENGTH_LONG).show();
            }
            else if (mcity.isEmpty()) 
            {
                validationok = false;
                Toast.makeText(getApplicationContext(), "Please Enter City!", Toast.LENGTH_LONG).show();
            }
            else if (!Utility.uf_AlphaNumeric_Address_Check(mcity,2, 50))
            {
                validationok = false;
                Toast.makeText(getApplicationContext(), "Invalid City!", Toast.LENGTH_LONG).show();
            }
            else if (mdistrict.isEmpty()) 
            {
                validationok = false;
                Toast.makeText(getApplicationContext(), "Please Enter District!", Toast.LENGTH_LONG).show();
            }
            else if (!Utility.uf_AlphaNumeric_Address_Check(mdistrict,2, 50))
            {
                validationok = false;
                Toast.makeText(getApplicationContext(), "Invalid District!", Toast.LENGTH_LONG).show();
            }
            else if (States.equals("Please Select a State")) 
            {
                // The spinner entry "Please Select a State" counts as no state chosen.
                validationok = false;
                Toast.makeText(getApplicationContext(), "Invalid State ",Toast.LENGTH_SHORT).show();
            }
            else if (mcountry.isEmpty()) 
            {
                validationok = false;
                Toast.makeText(getApplicationContext(), "Please Enter Country!", Toast.LENGTH_LONG).show();
            }
            else if (!Utility.uf_AlphaNumeric_Address_Check(mcountry,2, 50))
            {
                validationok = false;
                Toast.makeText(getApplicationContext(), "Invalid Country!", Toast.LENGTH_LONG).show();
            }
            else if (cellNo.isEmpty()) 
            {
                validationok = false;
                Toast.makeText(getApplicationContext(), "Please Enter Mobile No.!", Toast.LENGTH_LONG).show();
            }
            else if (!Utility.Semi_Numeric_Digit_Check(cellNo,10,10))
            {
                // Passing 10 as both bounds of Utility.Semi_Numeric_Digit_Check fixes the mobile
                // number's length at 10.
                validationok = false;
                Toast.makeText(getApplicationContext(), "Invalid  Mobile No.!", Toast.LENGTH_LONG).show();
            }
            else if(!emailId.isEmpty() && !Utility.isValidEmail(emailId)) {
                // The email is optional, so it is checked only when something was entered.
                validationok = false;
                Toast.makeText(getApplicationContext(), "Invalid Email Id.!", Toast.LENGTH_LONG).show();
            }



            if (validationok) 
            {
                // Shows the tinted progress bar and disables the back button until a callback
                // arrives.
                toggleProgress(true);

                // The argument order must match sendRegisterRequest. DOB is the string built by
                // onDateSetListner, and uplinememID is the sponsor id from the intent.
                RegisterManager.getInstance().sendRegisterRequest(this, loginName, sesId,ASponId,
                        LRPos ,title ,fullName,DOB, cellNo, uplinememID,maddress,mcity,mdistrict,mcountry,States,emailId);

                // The loader is hidden while the request is in flight. Every callback except
                // session expiry makes it visible again.
                registerLoader.setVisibility(View.INVISIBLE);
            }

        }
        if (view.getId()==R.id.dob_calender_image)
        {
            // The picker opens on 1 January 1990.
            DatePickerDialog datePickerDialog=new DatePickerDialog(this,R.style.DialogTheme,new onDateSetListner(),1990,Calendar.JANUARY,1);
            // The picker reports the chosen date to an onDateSetListner, which fills the DOB field
            // and string.
            datePickerDialog.show();
        }

        // The toolbar back button finishes the screen with the same reverse animation as
        // onBackPressed.
        if(view.getId()==R.id.action_bar_back_button){
            finish();
            overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
        }

    }

    /**
     * Shows a ReportEndDateFragment through the framework FragmentManager under the tag "Date
     * Picker".
     */
    private void openStartDatePicker(View v) {
        DialogFragment fragment = new ReportEndDateFragment();
        fragment.show(getFragmentManager(), "Date Picker");
    }

    /**
     * This is an inner, non-static class, so it can write the activity's jsonDOB and DOB fields
     * directly.
     */
    class onDateSetListner implements DatePickerDialog.OnDateSetListener {

        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

            String t_day;
            String t_month;
            // DatePicker months are zero-based, so 1 is added. Padding is tested against the
            // zero-based value, so month 2 and dayOfMonth 5 become "03" and "05", giving "03/05/"
            // followed by the year.
            t_month = String.valueOf(month+1);
            t_day = String.valueOf(dayOfMonth);
            if (month < 9) {
                t_month = "0" + t_month;
            }
            if (dayOfMonth < 10) {
                t_day = "0" + t_day;
            }

            // Both fields receive the same month/day/year string. DOB is the one passed to
            // sendRegisterRequest.
            jsonDOB=t_month+"/"+t_day+"/"+year;
            DOB =  t_month+"/"+t_day+"/"+year;
            // Writes through the static field, so the text goes to the most recently bound DOB
            // view.
            DOBEdittext.setText(DOB);

        }
    }

    /**
     * A static nested dialog fragment, so it reaches the activity only through the static
     * DOBEdittext and calendar fields.
     */
    public static class ReportEndDateFragment extends DialogFragment implements
            DatePickerDialog.OnDateSetListener {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // The default date is 29 days before now. Adding to DAY_OF_YEAR rolls correctly across
            // month and year boundaries.
            DateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
            Calendar lastyear = Calendar.getInstance();
            lastyear.setTime(new Date());
            lastyear.add(Calendar.DAY_OF_YEAR, -29);

            int year, month, day;
            String currentDateTimeString;
            currentDateTimeString = sdf.format(lastyear.getTime());
            // The formatted default is written into the DOB field as soon as the dialog is
            // created, before the user picks anything.
            DOBEdittext.setText(currentDateTimeString);

            // The offsets assume the fixed "MM/dd/yyyy" layout: characters 0-2 hold the month, 3-5
            // the day and 6-10 the four-digit year. The month read here is 1-based; the picker
            // takes it zero-based.
            month = Integer.valueOf(currentDateTimeString.substring(0, 2));
            day = Integer.valueOf(currentDateTimeString.substring(3, 5));
            year = Integer.valueOf(currentDateTimeString.substring(6, 10));

            // Converts the 1-based month parsed above to the zero-based month the picker expects.
            calenderMonth = month - 1;
            calenderDay = day;
            calenderYear = year;

            // The picker opens on the computed default, with this fragment receiving the chosen
            // date.
            return new DatePickerDialog(getActivity(), this, calenderYear,
                    calenderMonth, calenderDay);
        }

        /**
         * Stores the picked date, with its zero-based month, in the static calendar fields. It
         * then passes a 1-based month to onPopulateSet.
         */
        @Override
        public void onDateSet(DatePicker arg0, int year, int month, int day) {
            calenderYear = year;
            calenderMonth = month;
            calenderDay = day;

            month = month + 1;
            onPopulateSet(year, month, day);
        }

        /**
         * Receives the year, the 1-based month and the day; its body does nothing with them.
         */
        private void onPopulateSet(int year, int month, int day) {
        }
    }

    /**
     * Showing the bar applies the progressbarcolor tint with MULTIPLY and disables the back
     * button. Hiding it removes the bar from the layout with GONE and re-enables the button.
     */
    private void toggleProgress(boolean show) {
        if (show) {
            mProgressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.progressbarcolor),
                    PorterDuff.Mode.MULTIPLY);
            mProgressBar.setVisibility(View.VISIBLE);
            BackButton.setEnabled(false);
        } else {
            mProgressBar.setVisibility(View.GONE);
            BackButton.setEnabled(true);
        }
    }

}
