/*
 * Shows a progress bar while it asks InoviceManager for one bill, then reacts to the single
 * callback it gets. On success it opens the details screen and closes itself. On session out it
 * redirects to login and closes. On a failed code or a transport error it hides the bar and shows
 * a message.
 */
package com.elbetix.android.Inovice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import com.elbetix.android.PlainScreenActivity;
import com.elbetix.android.R;
import com.elbetix.android.Utils.AppPreference;
import com.elbetix.android.Utils.Utility;

/**
 * Loads the invoice of one purchase (extra BillNo) into InoviceManager, then shows its lines in
 * InvoiceDetailsActivity.
 */
public class InoviceActivity extends PlainScreenActivity implements InoviceResponseListener {

    public static final String BILL_NO = "BillNo";

    private ProgressBar mProgressBar;

    public InoviceActivity() {
        super("Invoice", R.layout.list_screen);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mProgressBar = (ProgressBar) findViewById(R.id.list_progressBar);
        mProgressBar.setVisibility(View.VISIBLE);
        AppPreference appPreference = new AppPreference(this);
        // Registered before the send so that InoviceManager's listener check does not drop the
        // reply.
        InoviceManager.getInstance().registerInoviceListener(this);
        // A missing BillNo extra comes through as null and is sent that way.
        InoviceManager.getInstance().sendInoviceRequest(this, appPreference.getUserName(), appPreference.getUserSessionId(),
                getIntent().getStringExtra(BILL_NO));
    }

    @Override
    public void onInoviceResponseReceived() {
        startActivity(new Intent(this, InvoiceDetailsActivity.class));
        // Finishing takes this loading screen off the back stack, so Back from the details skips
        // it.
        finish();
    }

    @Override
    public void onInoviceResponseFailed() {
        mProgressBar.setVisibility(View.GONE);
        // Reads the reply that was stored just before this callback; its Reason may be null.
        Utility.showMessage(this, InoviceManager.getInstance().getinvoiceObject().getReason());
    }

    @Override
    public void onInoviceSessionOutResponseReceived() {
        Utility.LoginRedirect(this);
        finish();
    }

    @Override
    public void onInoviceErrorresponse() {
        mProgressBar.setVisibility(View.GONE);
        Utility.showMessage(this, "please try later");
    }
}
