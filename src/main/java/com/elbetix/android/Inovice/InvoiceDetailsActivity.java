/*
 * Shows the detail lines of one invoice in a list, with a toolbar back arrow that closes the
 * screen. The invoice is not passed in the launching Intent. onCreate reads it from the
 * InoviceManager singleton, so that object must be set before this activity starts, and the list
 * adapter is built from its getInvDtls() result.
 */
package com.elbetix.android.Inovice;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elbetix.android.R;

public class InvoiceDetailsActivity extends AppCompatActivity
{
    /**
     * The tag uses InoviceActivity's simple name, so this activity's log lines appear under that
     * name.
     */
    private final String TAG=InoviceActivity.class.getSimpleName();
    private Toolbar toolbar;
    private TextView AppTitleTextView;
    private ImageView BackButton;
    private ListView listView;
    private InoviceDetailsAdapter adapter;
    private  InoviceResponsePojo inoviceResponsePojo;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_details);
        Log.i(TAG, "InvoiceDetailsActivity");
        // Called right after setContentView so the left-slide animation plays as this screen
        // opens.
        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);

        toolbar=(Toolbar)findViewById(R.id.toolbar);
        BackButton=(ImageView)toolbar.findViewById(R.id.action_bar_back_button);
        BackButton.setVisibility(View.VISIBLE);
        BackButton.setImageResource(R.drawable.ic_action_bar_back_arrow);

        // The listener set further down in onCreate replaces this one, so only the later one runs.
        BackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });


        AppTitleTextView=(TextView)toolbar.findViewById(R.id.App_Title);
        AppTitleTextView.setText("Invoice Details");

        listView=(ListView)findViewById(R.id.invoice_list);
        // If getinvoiceObject() returns null here, the next line throws a NullPointerException and
        // the screen fails to open.
        inoviceResponsePojo=InoviceManager.getInstance().getinvoiceObject();
        adapter = new InoviceDetailsAdapter(this, inoviceResponsePojo.getInvDtls());
        listView.setAdapter(adapter);

        BackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                finish();
                // The transition is set after finish() so it applies to this screen's exit, the
                // same way as in onBackPressed.
                overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
            }
        });

    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        // super.onBackPressed() finishes the activity first. Overriding the transition afterwards
        // makes the back key play the same right-slide exit as the toolbar arrow.
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }
}
