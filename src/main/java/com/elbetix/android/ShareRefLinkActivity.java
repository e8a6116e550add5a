/*
 * Lets the user share a referral link through any app that accepts plain text. onCreate fills the
 * reference id field with the stored user name and the spinner with Constants.Sales_Type; pressing
 * share maps the chosen entry to L or R, checks the trimmed id with
 * Utility.uf_AlphaNumeric_Address_Check, and either shows a toast or opens a chooser holding the
 * link. The toolbar back arrow and the system back key both leave with the same slide-right
 * animation.
 */
package com.elbetix.android;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.elbetix.android.Franchisees.ContryArrayAdapter;
import com.elbetix.android.Network.NetworkManager;
import com.elbetix.android.Utils.AppPreference;
import com.elbetix.android.Utils.Constants;
import com.elbetix.android.Utils.Utility;

import me.drakeet.support.toast.ToastCompat;

public class ShareRefLinkActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = ShareRefLinkActivity.class.getSimpleName();
    private EditText ReferenceIdcodeNo, ReferenceIdEditText;
    private TextView geneUplineId, AppTitleTextView;
    private Button mBtnShare;
    private LinearLayout mUplinegeneLayout, layout_ref_code_no;
    private String intentGeneUplineId, intentGeneUplinecodeNo;
    private Spinner SalesTypeSpinner;
    private ContryArrayAdapter salesTeamAdapter;
    private String salesType;
    private Toolbar toolbar;
    private RelativeLayout registerLoader;
    private ProgressBar mProgressBar;
    private ImageView BackButton;
    private String loginName, sesId, RefId, LRPos,flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.sharelink_activity);
        // Called right after setContentView so entry uses the left-slide animations instead of the
        // default transition.
        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);

        mBtnShare = (Button) findViewById(R.id.proceed_Share_button);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        registerLoader = (RelativeLayout) findViewById(R.id.registerLoader);
        mProgressBar = (ProgressBar) findViewById(R.id.register_progressBar);
        BackButton = (ImageView) toolbar.findViewById(R.id.action_bar_back_button);
        BackButton.setVisibility(View.VISIBLE);
        AppTitleTextView = (TextView) toolbar.findViewById(R.id.App_Title);
        AppTitleTextView.setText("Refer a Friend");
        BackButton.setImageResource(R.drawable.ic_action_bar_back_arrow);
        ReferenceIdEditText = (EditText) findViewById(R.id.reference_id_edittext);
        SalesTypeSpinner = (Spinner) findViewById(R.id.sales_type_spinner);

        AppPreference pref = new AppPreference(this);
        // Prefilled with the user's own name; the user may replace it with another id before
        // sharing.
        ReferenceIdEditText.setText(pref.getUserName());

        salesTeamAdapter = new ContryArrayAdapter(this, R.layout.spinner_item,
                Constants.Sales_Type);
        salesTeamAdapter
                .setDropDownViewResource(R.layout.spinner_item);
        SalesTypeSpinner.setAdapter(salesTeamAdapter);

        mBtnShare.setOnClickListener(this);
        BackButton.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Placed after super.onBackPressed so the right-slide animations replace the default exit.
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.proceed_Share_button:
                // "A Team" refers to the left position, anything else to the right
                if (SalesTypeSpinner.getSelectedItem().equals("A Team")) {
                    LRPos="L";
                }else {
                    LRPos="R";
                }

            AppPreference pref = new AppPreference(this);
            loginName = pref.getUserName();
            sesId = pref.getUserSessionId();
            // The id is read from the field at tap time, so edits made after onCreate are what
            // gets shared; surrounding spaces are trimmed before the check.
            RefId = ReferenceIdEditText.getText().toString().trim();

                // A failed check stops here with a long toast, and no link is built.
                if (!Utility.uf_AlphaNumeric_Address_Check(RefId,8,12)) {
                    // Only API level 25 (N_MR1) goes through ToastCompat; every other level uses
                    // the platform Toast directly.
                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1)
                    {
                        Log.e(TAG, "onComplete: ");
                        ToastCompat.makeText(getApplicationContext(), "Invalid Reference Id!", Toast.LENGTH_LONG).show();
                    }
                    else
                    {
                        Toast.makeText(getApplicationContext(), "Invalid Reference Id!", Toast.LENGTH_LONG).show();
                    }
                }else {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    // The flag marks the app picked in the chooser to be cleared from this task
                    // when the task is reset.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                   // Id and side are appended to the base URL from NetworkManager: id ABCD1234
                   // with "A Team" selected gives the base followed by ABCD1234&ghy7sy6=L.
                   String url =  NetworkManager.getSharereflinkUrl()+ RefId + "&ghy7sy6=" + LRPos;

                    Log.e(TAG, "onClick: url "+url );
                    // The subject repeats the id and the spinner's displayed text, while the body
                    // is a space, a newline and then the URL.
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Referral Link of Id: " + RefId + " For Position " + SalesTypeSpinner.getSelectedItem());
                    intent.putExtra(Intent.EXTRA_TEXT," \n" + url);

                    startActivity(Intent.createChooser(intent, "Share link!"));

                }
                break;

            case R.id.action_bar_back_button:
                finish();
                // Called after finish so the exit slides right, matching onBackPressed.
                overridePendingTransition(R.anim.trans_right_in,
                        R.anim.trans_right_out);
                break;

        }
    }

    private void toggleProgress(boolean show) {
        if (show) {
            // The tint is reapplied on each show with MULTIPLY, blending progressbarcolor with the
            // drawable's own colours.
            mProgressBar
                    .getIndeterminateDrawable()
                    .setColorFilter(
                            getResources()
                                    .getColor(R.color.progressbarcolor),
                            PorterDuff.Mode.MULTIPLY);

            mProgressBar.setVisibility(View.VISIBLE);
            // The back arrow is disabled only while the bar shows and re-enabled on hide; the
            // system back key is not affected.
            BackButton.setEnabled(false);


        } else {

            mProgressBar.setVisibility(View.GONE);
            BackButton.setEnabled(true);

        }
    }
}
