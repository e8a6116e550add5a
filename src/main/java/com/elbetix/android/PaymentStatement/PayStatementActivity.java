/*
 * Shows a progress bar, asks PayStatementManager for the saved user's statement, and fills a
 * RecyclerView when the manager calls back. On success each payment is flattened into rows for
 * FeatureDataRecyclerviewAdapter. A failure shows the server's reason, a session out sends the
 * user to login, and a network error shows a fixed message.
 */
package com.elbetix.android.PaymentStatement;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import com.elbetix.android.PlainScreenActivity;
import com.elbetix.android.R;
import com.elbetix.android.Utils.AppPreference;
import com.elbetix.android.Utils.Utility;

import java.util.ArrayList;

/**
 * The member's payments, each followed by the binary calculations it pays.
 */
public class PayStatementActivity extends PlainScreenActivity implements PayStatementResponseListener {

    private ProgressBar mProgressBar;
    private RecyclerView mRecyclerView;

    public PayStatementActivity() {
        super("Payment Statement", R.layout.recycler_screen);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come first, because PlainScreenActivity's onCreate sets the recycler_screen layout
        // that the lookups below search.
        super.onCreate(savedInstanceState);
        mProgressBar = (ProgressBar) findViewById(R.id.list_progressBar);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mProgressBar.setVisibility(View.VISIBLE);
        AppPreference appPreference = new AppPreference(this);
        // Registering before sending makes this activity the manager's only listener when the
        // reply arrives.
        PayStatementManager.getInstance().registerPayStatementListener(this);
        PayStatementManager.getInstance().sendPayStatementRequest(this, appPreference.getUserName(), appPreference.getUserSessionId());
    }

    @Override
    public void onPayStatementResponseReceived() {
        mProgressBar.setVisibility(View.GONE);
        ArrayList<Features_Data> rows = new ArrayList<Features_Data>();
        for (PaymentStatementDetails payment : PayStatementManager.getInstance().getPayStatementObject().getPaymentStatement()) {
            // The new object is not kept; the rows list handed to its constructor is what reaches
            // the adapter.
            new Features_Data(payment, rows);
        }
        mRecyclerView.setAdapter(new FeatureDataRecyclerviewAdapter(this, rows));
    }

    @Override
    public void onPayStatementResponseFailed() {
        mProgressBar.setVisibility(View.GONE);
        // The reason comes from the reply just parsed, which the manager stored before calling
        // back.
        Utility.showMessage(this, PayStatementManager.getInstance().getPayStatementObject().getReason());
    }

    @Override
    public void onPayStatementSessionOutResponseReceived() {
        // The progress bar is left as it is, because finish closes this screen and back does not
        // return to it.
        Utility.LoginRedirect(this);
        finish();
    }

    @Override
    public void onPayStatementErrorresponse() {
        mProgressBar.setVisibility(View.GONE);
        // A transport failure carries no reply body, so there is no server reason to show.
        Utility.showMessage(this, "please try later");
    }
}
