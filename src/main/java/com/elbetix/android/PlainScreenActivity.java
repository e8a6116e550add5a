package com.elbetix.android;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Screen with the app's toolbar: its title and a back arrow that closes it. The screens of home
 * whose content the app does not hold yet are this and nothing more.
 */
public class PlainScreenActivity extends AppCompatActivity {

    private final String mTitle;
    private final int mLayout;

    public PlainScreenActivity(String title) {
        this(title, R.layout.plain_screen);
    }

    public PlainScreenActivity(String title, int layout) {
        mTitle = title;
        mLayout = layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(mLayout);
        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setTitleText(mTitle);
        ImageView backButton = (ImageView) toolbar.findViewById(R.id.action_bar_back_button);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    protected void setTitleText(String title) {
        ((TextView) findViewById(R.id.App_Title)).setText(title);
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }
}
