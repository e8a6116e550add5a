/*
 * Runs the change-password screen. It reads the stored user name and session id, checks the three
 * typed passwords, and hands a valid request to the shared ChangePasswordManager singleton. The
 * activity registers itself as that manager's listener in onCreate, so the reply comes back
 * through one of four callbacks, and each of them first hides the progress spinner. Success, a
 * network error and a session timeout close the screen, while a server-side refusal leaves it open
 * so the user can try again. Every toast goes through ToastCompat on Android 7.1 (API 25) and
 * through the plain Toast class on other versions.
 */
package com.elbetix.android.ChangePassword;

import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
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

import me.drakeet.support.toast.ToastCompat;

public class ChangePasswordActivity extends AppCompatActivity implements ChangePasswordResponseListener {
    private static final String TAG = "ChangePasswordActivity";
    private TextView AppTitleTextView;
    /**
     * Set true at the start of each click and cleared by the first length check that fails; it
     * gates both the match check and the send.
     */
    private boolean validationok;
    private ImageView BackButton;
    private ProgressBar mProgressBar;
    private Toolbar toolbar;
    /**
     * username and sesId are read from AppPreference once in onCreate and are sent with every
     * request made from this screen.
     */
    private String username, sesId, States;
    /**
     * Last reply read from the manager inside a callback; it is the same object the manager stored
     * just before calling back.
     */
    private ChangePasswordResponsePojo mChangePasswordResponsePojo;
    private Button changePassword_button;
    private EditText edt_old_pass, edt_new_pass, edt_reenter_new_pass;
    private TextInputLayout passwordextInputLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changepassword_lay);
        // Slide-in animation, paired with the trans_right animations used on the exit paths below.
        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        BackButton = (ImageView) toolbar.findViewById(R.id.action_bar_back_button);
        BackButton.setVisibility(View.VISIBLE);
        AppTitleTextView = (TextView) toolbar.findViewById(R.id.App_Title);
        AppTitleTextView.setText("Change Password");
        BackButton.setImageResource(R.drawable.ic_action_bar_back_arrow);

        changePassword_button = (Button) findViewById(R.id.changePassword_button);
        edt_old_pass = (EditText) findViewById(R.id.edt_old_pass_id);
        passwordextInputLayout = (TextInputLayout) findViewById(R.id.password_text_layout);
        edt_new_pass = (EditText) findViewById(R.id.edt_new_pass_id);
        edt_reenter_new_pass = (EditText) findViewById(R.id.edt_reenter_new_pass_id);
        mProgressBar = (ProgressBar) findViewById(R.id.changepassword_progressBar);

        // Must run before the button can send anything: the manager keeps a single listener, so
        // this call replaces any earlier one and routes the coming reply to this instance.
        ChangePasswordManager.getInstance().registerChangePasswordListener(this);

        // getting values from saved preference
        getValues_from_apppreference();


        changePassword_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String oldPassword, newPassword, reEnterPassword;
                // Leading and trailing spaces are trimmed, so "  abc123 " is checked and sent as
                // "abc123".
                oldPassword = edt_old_pass.getText().toString().trim();
                newPassword = edt_new_pass.getText().toString().trim();
                reEnterPassword = edt_reenter_new_pass.getText().toString().trim();

                // The else-if chain checks the old, then the new, then the re-entered password
                // with bounds 6 and 10, and reports only the first one that fails; if the old
                // password fails, only its toast shows even when the others would fail too.
                validationok = true;
                if (!Utility.AlphaNumeric_Text_Check(oldPassword, 6, 10)) {
                    validationok = false;
                    // Only API 25 takes the ToastCompat branch; the same split repeats for every
                    // toast in this class.
                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                        Log.e(TAG, "onComplete: ");
                        ToastCompat.makeText(getApplicationContext(), "Enter Min. 6 to Max. 10 Characters of Old Password!", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(getApplicationContext(), "Enter Min. 6 to Max. 10 Characters of Old Password!", Toast.LENGTH_LONG).show();
                    }
                } else if (!Utility.AlphaNumeric_Text_Check(newPassword, 6, 10)) {
                    validationok = false;
                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                        Log.e(TAG, "onComplete: ");
                        ToastCompat.makeText(getApplicationContext(), "Enter Min. 6 to Max. 10 Characters of New Password!", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(getApplicationContext(), "Enter Min. 6 to Max. 10 Characters of New Password!", Toast.LENGTH_LONG).show();
                    }
                } else if (!Utility.AlphaNumeric_Text_Check(reEnterPassword, 6, 10)) {
                    validationok = false;
                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                        Log.e(TAG, "onComplete: ");
                        ToastCompat.makeText(getApplicationContext(), "Enter Min. 6 to Max. 10 Characters of Re-Entered Password!", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(getApplicationContext(), "Enter Min. 6 to Max. 10 Characters of Re-Entered Password!", Toast.LENGTH_LONG).show();
                    }
                }

                if (validationok) {
                    // Equality is tested only after all three fields pass, so the mismatch toast
                    // can appear only once every field is within bounds.
                    if (newPassword.equals(reEnterPassword)) {
                        // The request goes out before the spinner shows; the reply arrives later
                        // through one of the callbacks below, and each of them hides the spinner
                        // again.
                        ChangePasswordManager.getInstance().sendChangePasswordRequest(ChangePasswordActivity.this, username, sesId, oldPassword, newPassword, reEnterPassword);
                        toggleProgress(true);

                    } else {
                        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                            Log.e(TAG, "onComplete: ");
                            ToastCompat.makeText(ChangePasswordActivity.this, "New and Re-Entered Password dose not match!", Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(ChangePasswordActivity.this, "New and Re-Entered Password dose not match!", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
        });

        BackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChangePasswordActivity.this.finish();
                // Applied after finish() so the closing screen slides out to the right.
                overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
            }
        });
    }

    private void getValues_from_apppreference() {

        AppPreference appPreference = new AppPreference(ChangePasswordActivity.this);
        username = appPreference.getUserName();
        sesId = appPreference.getUserSessionId();

        // Logs under the literal tag "TAG", not the class constant.
        Log.i("TAG", "" + appPreference.getUserName());


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }

    private void toggleProgress(boolean isOn) {
        if (isOn) {
            // MULTIPLY tints the spinner's indeterminate drawable with progressbarcolor; the
            // filter is set again each time the spinner is shown.
            mProgressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.progressbarcolor),
                    PorterDuff.Mode.MULTIPLY);
            mProgressBar.setVisibility(View.VISIBLE);
            // Disabling the toolbar arrow stops the screen from being closed through it while a
            // request is pending.
            BackButton.setEnabled(false);
        } else {
            mProgressBar.setVisibility(View.GONE);
            BackButton.setEnabled(true);
        }
    }

    /**
     * Called for reason code "1": shows the server's Reason text and closes the screen with the
     * exit animation.
     */
    @Override
    public void onChangePasswordResponseReceived() {

        toggleProgress(false);
        Log.i(TAG, "onChangePasswordResponseFailed");
        // The callback carries no data, so the reply is pulled from the manager, which stored it
        // just before calling.
        mChangePasswordResponsePojo = ChangePasswordManager.getInstance().getChangePassword();

        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            Log.e(TAG, "onComplete: ");
            ToastCompat.makeText(ChangePasswordActivity.this, mChangePasswordResponsePojo.getReason(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(ChangePasswordActivity.this, mChangePasswordResponsePojo.getReason(), Toast.LENGTH_LONG).show();
        }

        finish();
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }

    /**
     * Called for any reason code other than "1" or "2", including a missing one; the screen stays
     * open so the fields can be corrected and sent again.
     */
    @Override
    public void onChangePasswordResponseFailed() {

        toggleProgress(false);
        Log.i(TAG, "onChangePasswordResponseFailed");
        mChangePasswordResponsePojo = ChangePasswordManager.getInstance().getChangePassword();
        // A null or empty Reason falls back to a fixed retry message instead of showing an empty
        // toast.
        if (mChangePasswordResponsePojo.getReason() != null && !mChangePasswordResponsePojo.getReason().isEmpty()) {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                Log.e(TAG, "onComplete: ");
                ToastCompat.makeText(ChangePasswordActivity.this, mChangePasswordResponsePojo.getReason(), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(ChangePasswordActivity.this, mChangePasswordResponsePojo.getReason(), Toast.LENGTH_LONG).show();
            }
        } else {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                Log.e(TAG, "onComplete: ");
                ToastCompat.makeText(ChangePasswordActivity.this, "please try later!!", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(ChangePasswordActivity.this, "please try later!!", Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * Called when the network layer reports a failure; the connectivity check only chooses which
     * message appears before the screen closes.
     */
    @Override
    public void onChangePasswordErrorresponse() {

        toggleProgress(false);

        Log.i(TAG, " onChangePasswordErrorresponse");
        if (Utility.isInternet(this)) {
            Utility.showMessage(ChangePasswordActivity.this, "please try later");
        } else
            Utility.showMessage(ChangePasswordActivity.this, "No Internet Access");

        finish();
    }

    /**
     * Called for reason code "2": hands control to Utility.LoginRedirect, then closes this screen.
     */
    @Override
    public void onChangePasswordSessionOutResponseReceived() {

        toggleProgress(false);
        Log.i(TAG, "onChangePasswordSessionOutResponseReceived");
        Utility.LoginRedirect(this);
        finish();

    }


}
