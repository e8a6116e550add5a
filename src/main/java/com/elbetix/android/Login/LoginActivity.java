/*
 * Runs the login screen. It reads the device ID under the READ_PHONE_STATE permission and
 * validates the typed login name and password. It then hands them to the LoginManager singleton
 * together with the device ID, a stored registration ID and a fixed version string. LoginManager
 * reports back through the login and forgot-password callbacks this activity registers in
 * onCreate; on success the returned session data goes into AppPreference and MainActivity opens.
 * The forgot-password dialog follows the same pattern with a login ID and a mobile number. The
 * form is hidden while a request runs, and in this class only the six callbacks make it visible
 * again.
 */
package com.elbetix.android.Login;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elbetix.android.MainActivity;
import com.elbetix.android.R;
import com.elbetix.android.Utils.AppPreference;
import com.elbetix.android.Utils.Utility;

import java.util.ArrayList;

import me.drakeet.support.toast.ToastCompat;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener, ForgotPasswordResponseListener, LoginResponseListener
{

    private final String TAG = LoginActivity.class.getSimpleName();
    /**
     * Sent as the last argument of every login request made from this screen.
     */
    private final String LOGIN_VERSION = "2.0";
    /**
     * Shared by readDeviceId and the login button, so onRequestPermissionsResult handles both
     * READ_PHONE_STATE requests in one case.
     */
    private static final int REQUEST_CODE_ASK_PERMISSIONS = 121;
    private Button mBtnLogin;
    private TextView forgot_password;
    private TextInputLayout loginidtextInputLayout, passwordextInputLayout;
    private AutoCompleteTextView user_name;
    private EditText user_password;
    /**
     * Device_id stays null until READ_PHONE_STATE is granted and getDeviceId() has been called.
     */
    private String username, autocomplete_username, password, Device_id;

    //Progress Bar
    private ProgressBar mProgressBar;
    private RelativeLayout mRelativeLoginLayout;

    //Animation Declaration
    private Animation animZoomIn, animshake;

    //Forgot Password
    private ForgetResponsePojo mForgotPasswordResponsePojo;

    /**
     * Shared by the login button and the forgot-password dialog. Each path sets it to true before
     * its own checks, so a value left by the other path does not carry over.
     */
    private boolean validationok=false;
    private ImageView mImageviewLogin;


    AppPreference appPreference;
    /**
     * Seeded in onCreate with the one name saved by an earlier successful login, and used as the
     * source for the login field's dropdown.
     */
    ArrayList<String> listAutoCompleteSuggestion ;

    //Telephony Manager
    TelephonyManager telephonyManager;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        //overriding animation of activity
        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);

        listAutoCompleteSuggestion=new ArrayList<>();

        //class object intialization
        appPreference= new AppPreference(this);
        //Text input layout
        loginidtextInputLayout=(TextInputLayout)findViewById(R.id.login_text_layout);
        passwordextInputLayout=(TextInputLayout)findViewById(R.id.password_text_layout);
        mImageviewLogin=(ImageView)findViewById(R.id.login_logo_image);

        //Edittext for login and password
        user_name = (AutoCompleteTextView) findViewById(R.id.login_user_name_edittext);
        user_password = (EditText) findViewById(R.id.login_user_password_edittext);


        mBtnLogin = (Button) findViewById(R.id.login_Here_button);
        forgot_password = (TextView) findViewById(R.id.forgot_password_textview);
        mProgressBar = (ProgressBar) findViewById(R.id.login_progress_bar);
        mRelativeLoginLayout=(RelativeLayout)findViewById(R.id.login_layout);
        // This is the only entry the list ever gets in this class, so the dropdown offers at most
        // one name.
        listAutoCompleteSuggestion.add(appPreference.getautoCompleteSuggestionUserName());


        ArrayAdapter<String> adapter = new ArrayAdapter (this,android.R.layout.simple_spinner_dropdown_item,listAutoCompleteSuggestion);
        user_name.setAdapter(adapter);
        // With a threshold of 2 the dropdown appears once two characters are typed. For example,
        // typing "ab" offers a saved name that starts with those letters.
        user_name.setThreshold(2);
        user_name.setAdapter(adapter);
        // Called here so the permission prompt can appear when the screen opens. The return value
        // is not used, and the login button reads the ID again before sending.
        readDeviceId();

        //Registering the login and forgot password listeners
        LoginManager.getInstance().registerLoginListener(this);
        LoginManager.getInstance().registerForgotPasswordListener(this);

        forgot_password.setOnClickListener(this);
        mBtnLogin.setOnClickListener(this);

       getAnimation();
    }

    /**
     * Plays the zoom-in animation on the logo once, when onCreate calls it.
     */
    private void getAnimation() {
        animZoomIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in);
        mImageviewLogin.startAnimation(animZoomIn);
    }

    /**
     * On API 23 and above the permission is checked at run time. When it is missing, a request is
     * made and the method returns whatever Device_id already holds without waiting for the answer;
     * that is null if the ID was never read. Below API 23 the permission is granted at install
     * time, so the ID is read directly.
     */
    private  String readDeviceId() {
        telephonyManager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, REQUEST_CODE_ASK_PERMISSIONS);

            } else
                Device_id = telephonyManager.getDeviceId();

        } else {
            Device_id = telephonyManager.getDeviceId();
        }
        return Device_id;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_ASK_PERMISSIONS:

                // An empty grantResults array means the request was interrupted, so that case
                // falls through to the denial branch.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // The permission is checked again so that getDeviceId() only runs while
                    // READ_PHONE_STATE is held.
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) !=
                            PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    Device_id = telephonyManager.getDeviceId();
                } else {
                    // The denial message appears only when the system would still show a
                    // rationale. Once the user has chosen not to be asked again, no message is
                    // shown here.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(LoginActivity.this, Manifest.permission.READ_PHONE_STATE)) {
                        // On API 25 the ToastCompat wrapper from the imported library is used, and
                        // every other version uses the platform Toast. The same split recurs in
                        // the login callbacks below.
                        if(Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1){
                            Log.e(TAG, "onComplete: ");
                            ToastCompat.makeText(this, "Permission Denied !you cannot login ", Toast.LENGTH_LONG).show();
                        }
                        else
                        Toast.makeText(this, "Permission Denied !you cannot login ", Toast.LENGTH_LONG).show();

                    }
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }






    @Override
    public void onClick(View v)
    {

        switch (v.getId())
        {
            //Login button click
            case R.id.login_Here_button:

                // Without the permission, a tap only requests it. The user must tap Login again
                // after granting it before any validation runs.
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, REQUEST_CODE_ASK_PERMISSIONS);

                } else {

                    //Hiding Edittext Error
                    passwordextInputLayout.setError(null);
                    loginidtextInputLayout.setError(null);

                    // This local instance supplies the registration ID sent with the request
                    // below.
                    AppPreference appPreference = new AppPreference(this);

                    //capturing password and username
                    password = user_password.getText().toString().trim();
                    username = user_name.getText().toString().trim();
                    autocomplete_username = user_name.getText().toString();

                    // Connectivity is checked before any field. Offline, even empty fields produce
                    // only the No Internet Access message.
                    if (Utility.isInternet(this))                //Checking for internet connectivity
                    {
                        // The branches run from most to least specific: both fields empty, name
                        // empty, password empty, then a length gate. Each failure vibrates, shakes
                        // the button and shows a message without sending anything.
                        if (password.isEmpty() && username.isEmpty())                      //checking whether both fields are empty
                        {
                            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                            if (vibrator != null) {
                                vibrator.vibrate(pattern, -1);
                            }
                            animshake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
                            mBtnLogin.startAnimation(animshake);

                            loginidtextInputLayout.setError("Enter Login name");
                            passwordextInputLayout.setError("Enter Password");
                            Utility.showMessage(this, "Please enter all the data.");
                        } else if (username.isEmpty()) {
                            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                            if (vibrator != null) {
                                vibrator.vibrate(pattern, -1);
                            }
                            animshake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
                            mBtnLogin.startAnimation(animshake);
                            loginidtextInputLayout.setError("Enter Login name");
                            Utility.showMessage(this, "Please enter login name.");

                        } else if (password.isEmpty()) {
                            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                            if (vibrator != null) {
                                vibrator.vibrate(pattern, -1);
                            }
                            animshake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
                            mBtnLogin.startAnimation(animshake);
                            passwordextInputLayout.setError("Enter Password");
                            Utility.showMessage(this, "Please enter password.");
                        } else if (password.length() >= 6 && user_name.getText().length() >= 8) {
                            if (!password.isEmpty() && !username.isEmpty()) {
                                validationok = true;
                                //checks for invalid input type like for Login ID
                                if (!Utility.AlphaNumeric_Text_Check(username, 8, 12)) {
                                    validationok = false;
                                    if(Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1)
                                        ToastCompat.makeText(getApplicationContext(), "Invalid Login Id / Password!", Toast.LENGTH_LONG).show();
                                    else
                                        Toast.makeText(getApplicationContext(), "Invalid Login Id / Password!", Toast.LENGTH_LONG).show();

                                } else if (!Utility.AlphaNumeric_Text_Check(password, 6, 10)) {
                                    validationok = false;
                                    if(Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1)
                                        ToastCompat.makeText(getApplicationContext(), "Invalid Login Id / Password!", Toast.LENGTH_LONG).show();
                                    else
                                        Toast.makeText(getApplicationContext(), "Invalid Login Id / Password!", Toast.LENGTH_LONG).show();

                                }
                                //sending login request
                                if (validationok) {
                                    // The progress bar shows and the form is hidden until a login
                                    // callback restores it. readDeviceId() runs again here, and
                                    // because the permission was confirmed above, it reads the
                                    // device ID sent with the request.
                                    toggleProgress(true);
                                    LoginManager.getInstance().sendLoginRequest(this, username, password, readDeviceId(), appPreference.getRegistrationId(), LOGIN_VERSION);
                                    Log.i(TAG, " reg" + appPreference.getRegistrationId());

                                    mRelativeLoginLayout.setVisibility(View.GONE);
                                    mProgressBar.setVisibility(View.VISIBLE);
                                }
                            }

                        } else {

                            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                            if (vibrator != null) {
                                vibrator.vibrate(pattern, -1);
                            }
                            animshake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
                            mBtnLogin.startAnimation(animshake);
                            Utility.showMessage(this, "Invalid Login Id. / Password!");

                        }
                    } else {
                        Utility.showMessage(this, "No Internet Access");
                    }
                }

                break;


            //Forget Password Click Event
            case R.id.forgot_password_textview:

                openForgotPasswordDialog();

                break;

        }
    }

    /**
     * Used with vibrate(pattern, -1). The array alternates off and on times in milliseconds,
     * starting with a 60 ms wait, so the motor runs for 120 ms and 240 ms with a 180 ms gap
     * between and a closing 300 ms pause; -1 plays the pattern once. As an instance field it is
     * set at construction, before onClick can run.
     */
    long[] pattern = {60,120,180,240,300};


    @Override
    public void onBackPressed() {
        Log.i(TAG,"onBackPressed");
        // finish() and the transition come before super.onBackPressed(), so the right-slide
        // animation is set for this screen's exit.
        finish();
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
        super.onBackPressed();
    }

    @Override
    public void onLoginResponseReceived()
    {
        Log.i(TAG, "onLoginResponseReceived");
        toggleProgress(false);
        mRelativeLoginLayout.setVisibility(View.VISIBLE);
        // The response object is read from the LoginManager singleton rather than passed in. If it
        // were null, the next line would throw.
        LoginResponsePojo loginobject = LoginManager.getInstance().getLoginobject();

        // Saving the login name here provides the single dropdown suggestion that onCreate loads
        // on the next launch.
        appPreference.setautoCompleteSuggestionUserName(loginobject.getLoginName());

        appPreference.setUserName(loginobject.getLoginName());

        appPreference.setUserSereverName(loginobject.getMemName());

        // The session ID and code number are stored in AppPreference where other code can read
        // them. For the session ID, only a fixed text is logged.
        appPreference.setUserSessionId(loginobject.getSesId());

        appPreference.setCodeNoId(loginobject.getCodeNo());

        Log.i(TAG, "Login Name: " + appPreference.getUserName());
        Log.i(TAG, "Mem Name: " + appPreference.getUserServerName());
        Log.i(TAG, "Ses Id stored");

        if(Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1){
            ToastCompat.makeText(this, loginobject.getReason(), Toast.LENGTH_SHORT).show();
        }
        else
            Toast.makeText(this, loginobject.getReason(), Toast.LENGTH_SHORT).show();

        Intent intent = new Intent(this, MainActivity.class);
        //for agreeement
        intent.putExtra("agreementFlag",loginobject.getAgreement());
        // NEW_TASK together with CLEAR_TASK removes this login screen and anything below it, so
        // Back from MainActivity does not return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();



    }

    @Override
    public void onLoginResponseFailed()
    {
        Log.i(TAG, "onLoginResponseFailed");
        toggleProgress(false);
        LoginResponsePojo loginobject = LoginManager.getInstance().getLoginobject();
        // A server reason is shown when present, otherwise a generic retry message.
        if (loginobject.getReason() != null)
        {
            if(Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1){
                Log.e(TAG, "onComplete: ");
                ToastCompat.makeText(this, loginobject.getReason(), Toast.LENGTH_LONG).show();
            }
            else
                Toast.makeText(this, loginobject.getReason(), Toast.LENGTH_LONG).show();

        } else {

            if(Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1){
                Log.e(TAG, "onComplete: ");
                ToastCompat.makeText(this, "please try Again!!", Toast.LENGTH_LONG).show();
            }
            else
            Toast.makeText(this, "please try Again!!", Toast.LENGTH_LONG).show();

        }
        mRelativeLoginLayout.setVisibility(View.VISIBLE);
        // Both fields are cleared after a failed login, so the user must retype the name and
        // password.
        user_name.setText("");
        user_password.setText("");

    }

    @Override
    public void onLoginErrorresponse() {
        toggleProgress(false);
        // The message depends on connectivity at the moment the error arrives, not at the moment
        // the request was sent.
        if (Utility.isInternet(this)) {
            Utility.showMessage(this, "check your Internet Connection! please try Again");
        }
        else
        {
            Utility.showMessage(this, "No Internet Access");
        }
        mRelativeLoginLayout.setVisibility(View.VISIBLE);
        user_name.setText("");
        user_password.setText("");

    }

    @Override
    public void onForgotPasswordResponseReceived()
    {
        Log.i(TAG, "onForgotPasswordResponseReceived");
        // The reason text from the singleton's forgot-password object is shown as is. This toast
        // uses the platform Toast on every API level.
        mForgotPasswordResponsePojo = LoginManager.getInstance().getForgotObject();
        toggleProgress(false);
        mRelativeLoginLayout.setVisibility(View.VISIBLE);
        Toast.makeText(this, mForgotPasswordResponsePojo.getReason(), Toast.LENGTH_SHORT).show();


    }

    @Override
    public void onForgotPasswordResponseFailed()
    {
        Log.i(TAG, "onForgotPasswordResponseFailed");
        toggleProgress(false);
        mForgotPasswordResponsePojo = LoginManager.getInstance().getForgotObject();
        mRelativeLoginLayout.setVisibility(View.VISIBLE);
        // A null reason is replaced by a generic message.
        if (mForgotPasswordResponsePojo.getReason() == null) {
            Utility.showMessage(this, "please try later");
        } else {

            Toast.makeText(this, mForgotPasswordResponsePojo.getReason(), Toast.LENGTH_SHORT).show();
        }


    }

    @Override
    public void onForgotErrorresponse() {
        toggleProgress(false);
        mRelativeLoginLayout.setVisibility(View.VISIBLE);
        if (Utility.isInternet(this)) {

            Utility.showMessage(this, "please try later");
        } else {

            Utility.showMessage(this, "No Internet Access");
        }


    }

    /**
     * The colour tint is applied each time the bar is shown. Hiding the bar only changes its
     * visibility.
     */
    private void toggleProgress(boolean show) {
        if (show) {
            mProgressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.progressbarcolor), PorterDuff.Mode.MULTIPLY);
            mProgressBar.setVisibility(View.VISIBLE);
        } else mProgressBar.setVisibility(View.GONE);
    }

    private void openForgotPasswordDialog() {

        final LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null root because the dialog supplies the parent through setView.
        final View view = inflater.inflate(R.layout.forgot_password_dialog, null);

        final EditText edtForgetLoginId = (EditText) view.findViewById(R.id.edtForgetLoginId);
        final EditText edtForgetMobileNo = (EditText) view.findViewById(R.id.edtForgetMobNoId);


        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogCustom);
        builder.setView(view);
        // This empty listener only makes the dialog create a Submit button. The working listener
        // is attached after show(), since getButton() has no button to return before the dialog is
        // shown.
        builder.setPositiveButton("Submit", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // Back presses and outside touches do not close the dialog; only Cancel or a successful
        // submit does.
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        dialog.show();
        // Listener set after show() so the dialog stays open when validation fails
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                 String forget_mobno = edtForgetMobileNo.getText().toString().trim();
                 String ForgetLoginId = edtForgetLoginId.getText().toString().trim();

                Log.i(TAG, " ForgetLoginId : " + ForgetLoginId);
                Log.i(TAG, " forget_mobno : " + forget_mobno);

                // Checks run in order: both fields empty, login ID shorter than 8, mobile number
                // shorter than 10, then the Utility checks with bounds 8 to 12 and 10 to 10. For
                // example, the ID "abcd1234" with the mobile number "98765" stops at the mobile
                // check, shows "Enter 10 digit Mobile No." and leaves the dialog open.
                if(forget_mobno.isEmpty() && ForgetLoginId.isEmpty())
                {
                    Utility.showMessage(LoginActivity.this, "Please Enter all the data.");
                }

                else if (ForgetLoginId.isEmpty() || ForgetLoginId.length() < 8)
                {
                    Utility.showMessage(LoginActivity.this, "Invalid Login Id.");

                }
                else if ( forget_mobno.isEmpty() || forget_mobno.length() < 10)
                {
                    Utility.showMessage(LoginActivity.this, "Enter 10 digit Mobile No.");


                }
                else
                {
                    validationok = true;


                    if (!Utility.AlphaNumeric_Text_Check(ForgetLoginId,8,12))
                    {
                        validationok = false;

                        Toast.makeText(getApplicationContext(), "Invalid Login Id / Mobile No.!", Toast.LENGTH_LONG).show();

                    } else if (!Utility.Semi_Numeric_Digit_Check(forget_mobno, 10, 10))
                    {
                        validationok = false;

                        Toast.makeText(getApplicationContext(), "Invalid Login Id / Mobile No.!", Toast.LENGTH_LONG).show();

                    }


                    //forgot password submit request
                    if (validationok)
                    {

                        // On success the login form is hidden and the dialog closed before the
                        // request starts. The forgot-password callbacks show the form again.
                        mRelativeLoginLayout.setVisibility(View.GONE);

                        dialog.dismiss();
                        toggleProgress(true);

                        LoginManager.getInstance().sendForgotPasswordRequest(LoginActivity.this, ForgetLoginId, forget_mobno);
                    }
                }
            }

        });
    }

}
