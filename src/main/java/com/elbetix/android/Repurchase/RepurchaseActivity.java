/*
 * Requests the purchase history as soon as the screen opens, using the stored login name and
 * session id. The progress bar stays up until one of the four listener methods answers. Success
 * fills the list and lets a tap open InoviceActivity for that row's bill. A refusal shows the
 * server's reason, session expiry redirects to login and closes the screen, and a network failure
 * asks the user to try later.
 */
package com.elbetix.android.Repurchase;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.elbetix.android.Inovice.InoviceActivity;
import com.elbetix.android.Inovice.InoviceManager;
import com.elbetix.android.PlainScreenActivity;
import com.elbetix.android.R;
import com.elbetix.android.Utils.AppPreference;
import com.elbetix.android.Utils.Utility;

import java.util.List;

/**
 * The member's purchases; a tap opens the invoice of one.
 */
public class RepurchaseActivity extends PlainScreenActivity implements RepurchaseResponseListener {

    private ProgressBar mProgressBar;
    private ListView mListView;

    public RepurchaseActivity() {
        super("Purchase History", R.layout.list_screen);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mProgressBar = (ProgressBar) findViewById(R.id.list_progressBar);
        mListView = (ListView) findViewById(R.id.list_view);
        mProgressBar.setVisibility(View.VISIBLE);
        AppPreference appPreference = new AppPreference(this);
        // Registered before sending, so the reply finds this screen as its listener.
        InoviceManager.getInstance().registerRepurchaseListener(this);
        InoviceManager.getInstance().sendRepurchaseRequest(this, appPreference.getUserName(), appPreference.getUserSessionId());
    }

    @Override
    public void onRepurchaseResponseReceived() {
        mProgressBar.setVisibility(View.GONE);
        // Final so the click listener reads the very list the adapter shows; row i opens
        // sales.get(i).
        final List<RepSaleDtl> sales = InoviceManager.getInstance().getRepurchaseObject().getRepSaleDtls();
        // ArrayAdapter shows each item's toString in spinner_item, which has to be a TextView.
        mListView.setAdapter(new ArrayAdapter<RepSaleDtl>(this, R.layout.spinner_item, sales));
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(new Intent(RepurchaseActivity.this, InoviceActivity.class)
                        .putExtra(InoviceActivity.BILL_NO, sales.get(position).getBillNo()));
            }
        });
    }

    @Override
    public void onRepurchaseResponseFailed() {
        mProgressBar.setVisibility(View.GONE);
        // Shows the Reason from the reply that triggered this call.
        Utility.showMessage(this, InoviceManager.getInstance().getRepurchaseObject().getReason());
    }

    @Override
    public void onRepurchaseSessionOutResponseReceived() {
        Utility.LoginRedirect(this);
        // The progress bar is left alone since the screen closes right after.
        finish();
    }

    @Override
    public void onRepurchaseErrorresponse() {
        mProgressBar.setVisibility(View.GONE);
        Utility.showMessage(this, "please try later");
    }
}
