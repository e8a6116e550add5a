/*
 * Shows the items of one product's kit in a vertical list. On creation it reads a row index from
 * the launching intent, takes the product list kept by ProductPurchase_Manager's shared instance,
 * and hands that product's kit list to KitDtlsAdapter. The back arrow in the toolbar closes the
 * screen with a slide transition. The manager must already hold the product list before this
 * screen opens.
 */
package com.elbetix.android.ProductPurchase;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.elbetix.android.R;

public class KitDetailsActivity extends AppCompatActivity {

    private Toolbar toolbar=null;
    private ImageView BackButton;
    private ProgressBar mProgressBar;
    private RecyclerView recyclerView_kitDetails;
    private KitDtlsAdapter mKitDtlsAdapter;
    private ProductPurchaseResponceList mProductPurchaseResponceList;
    int position=0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.rep_kitdetails_act);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        BackButton = (ImageView) toolbar.findViewById(R.id.action_bar_back_button);
        BackButton.setVisibility(View.VISIBLE);
        BackButton.setImageResource(R.drawable.ic_action_bar_back_arrow);
        BackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                // Runs after finish() so the exit uses these slide animations instead of the
                // default transition.
                overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
            }
        });

        mProgressBar = (ProgressBar) findViewById(R.id.recycler_kitDetails_progressBar);

        // Index into the product list; with no "kitposition" extra it falls back to 0, the first
        // product.
        position=getIntent().getIntExtra("kitposition",0);

        mProductPurchaseResponceList = ProductPurchase_Manager.getInstance().getmProductPurchaseResponceList();

        recyclerView_kitDetails = (RecyclerView) findViewById(R.id.recyclerView_kitDetails_id);

        final LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
        recyclerView_kitDetails.setLayoutManager(manager);
        // Throws if position is outside the product list. The adapter keeps this kit list object
        // itself rather than a copy, so the rows show whatever that list holds.
        mKitDtlsAdapter = new KitDtlsAdapter(this, mProductPurchaseResponceList.getProductDetails().get(position).getKitDetails());
        recyclerView_kitDetails.setAdapter(mKitDtlsAdapter);

    }

    /**
     * Either shows the progress bar with the app's progress colour multiplied over its spinner, or
     * sets it to GONE so it also stops taking layout space.
     */
    private void toggleProgress(boolean show)
    {
        if (show) {
            mProgressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.progressbarcolor), PorterDuff.Mode.MULTIPLY);
            mProgressBar.setVisibility(View.VISIBLE);
        }else {
            mProgressBar.setVisibility(View.GONE);
        }
    }
}
