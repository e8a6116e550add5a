/*
 * Shows the product categories for the logged-in user as a searchable list. onCreate reads the
 * user name and session id from AppPreference, registers this activity with the ProductManager
 * singleton and sends a category request; ProductManager then calls one of four callbacks. On
 * success, every category is copied into mAdapterData and shown through ProductCatAdapter. Text
 * typed in the toolbar SearchView filters mAdapterData into the adapter, and tapping a row opens
 * ProductActivity for that category. Failure and error callbacks show a message and close the
 * screen, and an expired session redirects to login.
 */
package com.elbetix.android.Product;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elbetix.android.R;
import com.elbetix.android.Utils.AppPreference;
import com.elbetix.android.Utils.Utility;

import java.util.ArrayList;

public class ProductCatActivity extends AppCompatActivity implements View.OnClickListener, ProductCatResponseListener, SearchView.OnQueryTextListener {
    private final String TAG = ProductCatActivity.class.getSimpleName();
    private Toolbar toolbar;
    private ImageView BackButton;
    private TextView AppTitleTextView;
    private String username, SesId;
    private ListView mListView;
    private ProductCatAdapter mProductCatAdapter;
    private ProgressBar mProgressBar;
    /**
     * Response last fetched from ProductManager in a callback; it supplies either the category
     * list or the failure reason.
     */
    private ProductCatResponsePojo mProductCatResponsePojo;
    /**
     * Full, unfiltered set of received categories. Search always filters from this list, not from
     * the adapter's current rows, so widening a query after narrowing it brings hidden rows back.
     */
    ArrayList<ProdCatData> mAdapterData;
    private ListView mProductCatListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_cat);
        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);


        mAdapterData = new ArrayList<>();
        mListView = (ListView) findViewById(R.id.product_list);
        mProgressBar = (ProgressBar) findViewById(R.id.product_progressBar);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        BackButton = (ImageView) toolbar.findViewById(R.id.action_bar_back_button);
        BackButton.setVisibility(View.VISIBLE);
        AppTitleTextView = (TextView) toolbar.findViewById(R.id.App_Title);
        AppTitleTextView.setText("Product Categories");
        BackButton.setImageResource(R.drawable.ic_action_bar_back_arrow);

        setSupportActionBar(toolbar);


        AppPreference mAppPreference = new AppPreference(this);
        username = mAppPreference.getUserName();
        SesId = mAppPreference.getUserSessionId();

        // Registration comes before the request so that ProductManager has this listener to call
        // when the response arrives.
        ProductManager.getInstance().registerProductCatListener(this);
        Log.i("TAG", "" + mAppPreference.getUserName());
        mProgressBar.setVisibility(View.VISIBLE);
        // The list stays hidden until onProductCatResponseReceived fills it and makes it visible.
        mListView.setVisibility(View.GONE);
        toggleProgress(true);
        ProductManager.getInstance().sendProductCatRequest(this, username, SesId);
        BackButton.setOnClickListener(this);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // i is a position in the adapter's list, which a search may have filtered.
                ProdCatData category = (ProdCatData) adapterView.getItemAtPosition(i);
                // The category's serial number and name go to ProductActivity as the "prodcat" and
                // "prodcatname" extras.
                String ProdCateId = category.getCatSrNo().toString();
                String ProdName = category.getProdCatName().toString();
                Log.i(TAG, ProdCateId);
                Intent intent = new Intent(ProductCatActivity.this, ProductActivity.class);
                intent.putExtra("prodcat", ProdCateId);
                intent.putExtra("prodcatname", ProdName);
                startActivity(intent);
            }
        });

    }

    /**
     * While a request is in flight, the progress bar is tinted with progressbarcolor, shown, and
     * the back button is disabled. Passing false hides the bar and enables the back button again.
     */
    private void toggleProgress(boolean showProgress) {
        if (showProgress) {
            mProgressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.progressbarcolor),
                    PorterDuff.Mode.MULTIPLY);
            mProgressBar.setVisibility(View.VISIBLE);
            BackButton.setEnabled(false);
        } else {
            mProgressBar.setVisibility(View.GONE);
            BackButton.setEnabled(true);
        }
    }

    @Override
    public void onClick(View view) {
        // The back button is the only view that registers this activity as its click listener.
        if (view.getId() == R.id.action_bar_back_button) {
            ProductCatActivity.this.finish();
            // The right-in/right-out pair mirrors the left-in/left-out animation played in
            // onCreate.
            overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }

    @Override
    public void onProductCatResponseReceived() {
        Log.i(TAG, "onProductCatResponseReceived");
        toggleProgress(false);

        mProductCatResponsePojo = ProductManager.getInstance().getProductCatobject();
        // addAll appends to mAdapterData without clearing it first.
        mAdapterData.addAll(mProductCatResponsePojo.getProdCatData());
        // The adapter starts with the response's own list. setFilter later swaps in a new
        // ArrayList, so search never changes the response's list.
        mProductCatAdapter = new ProductCatAdapter(this, mProductCatResponsePojo.getProdCatData());
        mListView.setAdapter(mProductCatAdapter);
        mListView.setVisibility(View.VISIBLE);


    }

    @Override
    public void onProductCatResponseFailed() {
        Log.i(TAG, "onProductCatResponseFailed");
        toggleProgress(false);
        mProductCatResponsePojo = ProductManager.getInstance().getProductCatobject();
        // A null or empty reason falls back to the generic "please try later" text.
        if (mProductCatResponsePojo.getReason() != null && !mProductCatResponsePojo.getReason().isEmpty()) {
            Utility.showMessage(this, mProductCatResponsePojo.getReason());
        } else {
            Utility.showMessage(this, "please try later");

        }
        // The screen closes after the message, so the user returns to the previous activity.
        finish();
    }

    @Override
    public void onSessionOutResponseReceived() {
        toggleProgress(false);
        Log.i(TAG, "onSessionOutResponseReceived");
        Utility.LoginRedirect(this);
    }

    @Override
    public void onProductCatErrorresponse() {
        toggleProgress(false);
        // Connectivity decides the message: with internet access the failure is reported as
        // temporary, without it "No Internet Access" is shown.
        if (Utility.isInternet(this)) {
            Utility.showMessage(this, "please try later");
        } else {
            Utility.showMessage(this, "No Internet Access");
        }
        finish();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_items, menu);
        Log.e(TAG, "onCreateOptionsMenuwwwww: ");
        // The action view of the menu_items entry is the SearchView; its query changes go to
        // onQueryTextChange below.
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.menu_items));
        searchView.setOnQueryTextListener(this);
        // Integer.MAX_VALUE lets the expanded search field take the full toolbar width.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setQueryHint("Search Category Name");
            // Inner text field of the SearchView; its dropdown gets a white background and a
            // suggestion adapter.
            final SearchView.SearchAutoComplete searchAutoComplete = (SearchView.SearchAutoComplete) searchView.findViewById(R.id.search_src_text);
            searchAutoComplete.setDropDownBackgroundResource(android.R.color.white);
            for (int i = 0; i < mAdapterData.size(); i++) {
                Log.e(TAG, "onviewwwwwwwwwwww " + mAdapterData.get(i).getProdCatName());
            }

        String[] newArray = new String[mAdapterData.size()];
        for (int i = 0; i < newArray.length; i++) {
            newArray[i] = mAdapterData.get(i).getProdCatName();
        }

        String[] array = new String[]{
                "Electronics",
                "HealthCare",
                "HomeCare",
                "Agriculture",
                "Garments",
        };
        // Dropdown suggestions come from the fixed array above.
        ArrayAdapter<String> adapter1 = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, array);
        searchAutoComplete.setAdapter(adapter1);
        // Picking a suggestion writes its text into the search field.
        searchAutoComplete.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                    long arg3) {
               String selection = (String) arg0.getItemAtPosition(arg2);
                searchAutoComplete.setText(selection);
            }
        });
        // Returning true lets the menu be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit handling to the SearchView; filtering already happens on
        // every text change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Both the query and each name are lowercased, so matching ignores case. For example,
        // "CARE" becomes "care" and matches the name "Home Care".
        String userInput = newText.toLowerCase();

        ArrayList<ProdCatData> newList = new ArrayList<>();
        for (ProdCatData name : mAdapterData) {
            if (name.getProdCatName().toLowerCase().contains(userInput)) {
                newList.add(name);
            }
        }
        // Before the categories arrive there is no adapter and nothing to filter.
        if (mProductCatAdapter != null) {
            mProductCatAdapter.setFilter(newList);
        }
        return true;
    }

}
