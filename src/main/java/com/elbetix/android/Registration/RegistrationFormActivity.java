/*
 * Takes the sponsor and reference ids, checks their shape locally, then asks RegisterManager to
 * verify them with the stored login name and session id, showing the progress bar meanwhile. The
 * reply arrives through the four listener methods. Success opens RegistrationActivity with the
 * verified details. A refusal shows the server's reason. Session expiry redirects to login and
 * closes this screen. A network failure asks the user to try later.
 */
package com.elbetix.android.Registration;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.elbetix.android.PlainScreenActivity;
import com.elbetix.android.R;
import com.elbetix.android.Utils.AppPreference;
import com.elbetix.android.Utils.Utility;

/**
 * First step of a new registration: the sponsor (upline) and reference ids, checked by the server
 * before RegistrationActivity opens. Extras memId, codeNo, salesType; "N.A." means none given.
 * It stays open under the form, which closes it once the member is registered.
 */
public class RegistrationFormActivity extends PlainScreenActivity implements RegisterFormResponseListener {

    /**
     * The last instance to run onCreate; null before any has.
     */
    private static RegistrationFormActivity mInstance;

    private EditText mSponId;
    private EditText mRefId;
    private ProgressBar mProgressBar;
    private String mSalesType;

    public RegistrationFormActivity() {
        super("New Registration", R.layout.activity_registration_form);
    }

    public static RegistrationFormActivity getInstance() {
        return mInstance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before any request is sent, so later screens can reach this one through getInstance.
        mInstance = this;
        mSponId = (EditText) findViewById(R.id.form_spon_id);
        mRefId = (EditText) findViewById(R.id.form_ref_id);
        mProgressBar = (ProgressBar) findViewById(R.id.form_progressBar);
        String memId = getIntent().getStringExtra("memId");
        mSalesType = getIntent().getStringExtra("salesType");
        // "N.A." leaves the field empty for typing. A missing extra is null and also passes this
        // test, and setText(null) shows nothing.
        if (!"N.A.".equals(memId)) {
            mSponId.setText(memId);
        }
        // Registered before the button can be used, so any reply finds this screen; this replaces
        // an earlier listener.
        RegisterManager.getInstance().registerRegisterFormListener(this);
        findViewById(R.id.form_submit_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so surrounding spaces neither count toward the length check nor reach
                // the server.
                String sponId = mSponId.getText().toString().trim();
                String refId = mRefId.getText().toString().trim();
                if (!Utility.AlphaNumeric_Text_Check(sponId, 8, 12) || !Utility.AlphaNumeric_Text_Check(refId, 8, 12)) {
                    Utility.showMessage(RegistrationFormActivity.this, "Enter 8 to 12 letters or digits of the Sponsor and Reference Id!");
                    return;
                }
                // Shown only after both ids pass, so a rejected entry never leaves the bar
                // spinning.
                mProgressBar.setVisibility(View.VISIBLE);
                AppPreference appPreference = new AppPreference(RegistrationFormActivity.this);
                RegisterManager.getInstance().sendRegisterFormRequest(RegistrationFormActivity.this, appPreference.getUserName(),
                        appPreference.getUserSessionId(), sponId, refId, mSalesType);
            }
        });
    }

    @Override
    public void onRegisterFormResponseReceived() {
        mProgressBar.setVisibility(View.GONE);
        RegisterFormResponsePojo form = RegisterManager.getInstance().getmRegisterFormobject();
        // Forwards the server's verified values rather than the typed text, plus the unchanged
        // salesType; this screen is not finished here.
        startActivity(new Intent(this, RegistrationActivity.class)
                .putExtra("sponId", form.getSponId())
                .putExtra("sponcodeNo", form.getSponCodeNo())
                .putExtra("sponIdName", form.getSponName())
                .putExtra("RefmemId", form.getRefId())
                .putExtra("RefcodeNo", form.getRefCodeNo())
                .putExtra("RefmemName", form.getRefName())
                .putExtra("salesType", mSalesType)
                .putParcelableArrayListExtra("stateNamearray", form.getStates()));
    }

    @Override
    public void onRegisterFormResponseFailed() {
        mProgressBar.setVisibility(View.GONE);
        // Shows the Reason of the very reply that triggered this call.
        Utility.showMessage(this, RegisterManager.getInstance().getmRegisterFormobject().getReason());
    }

    @Override
    public void onRegisterFormSessionOutResponseReceived() {
        // The progress bar is left alone because the screen finishes right after.
        Utility.LoginRedirect(this);
        finish();
    }

    @Override
    public void onRegisterFormErrorresponse() {
        mProgressBar.setVisibility(View.GONE);
        Utility.showMessage(this, "please try later");
    }
}
