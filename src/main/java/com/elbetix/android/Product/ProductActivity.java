/*
 * Shows the products of one category. onCreate retitles the screen with the category name,
 * registers with ProductManager and sends the category's serial. On success each product becomes
 * one text row, and tapping a row starts ProductDetailActivity for that product. A failure shows
 * the server's reason, a session out goes to login, and a transport error shows a fixed message.
 */
package com.elbetix.android.Product;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.elbetix.android.PlainScreenActivity;
import com.elbetix.android.R;
import com.elbetix.android.Utils.AppPreference;
import com.elbetix.android.Utils.Utility;

import java.util.ArrayList;
import java.util.List;

/**
 * The products of one category (extras prodcat and prodcatname, Strings); a tap opens the
 * product's details.
 */
public class ProductActivity extends PlainScreenActivity implements ProductResponseListener {

    private ProgressBar mProgressBar;
    private ListView mListView;

    public ProductActivity() {
        super("Products", R.layout.list_screen);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getExtras returns null when the intent carries no extras, so callers must always put
        // both prodcat and prodcatname.
        Bundle extras = getIntent().getExtras();
        // Replaces the fixed "Products" title that PlainScreenActivity's onCreate set, so
        // super.onCreate has to run first.
        setTitleText(extras.getString("prodcatname"));
        mProgressBar = (ProgressBar) findViewById(R.id.list_progressBar);
        mListView = (ListView) findViewById(R.id.list_view);
        mProgressBar.setVisibility(View.VISIBLE);
        AppPreference appPreference = new AppPreference(this);
        ProductManager.getInstance().registerProductListener(this);
        // Registering before sending makes this activity the product listener that receives this
        // reply.
        ProductManager.getInstance().sendProductRequest(this, appPreference.getUserName(), appPreference.getUserSessionId(), extras.getString("prodcat"));
    }

    @Override
    public void onProductResponseReceived() {
        mProgressBar.setVisibility(View.GONE);
        // Kept final for the click listener; rows are built in the same order, so a list position
        // indexes it directly.
        final List<ProductDatum> products = ProductManager.getInstance().getProductobject().getProductData();
        List<String> rows = new ArrayList<String>();
        for (ProductDatum product : products) {
            // For example, name Soap, amount 50 and size 100g give "Soap" on one line and "Rs. 50
            // 100g" on the next.
            rows.add(product.getProdName() + "\nRs. " + product.getProdAmt() + "   " + product.getProdSize());
        }
        mListView.setAdapter(new ArrayAdapter<String>(this, R.layout.spinner_item, rows));
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ProductDatum product = products.get(position);
                Intent intent = new Intent(ProductActivity.this, ProductDetailActivity.class);
                // The serial goes as text under "product", and the name goes under "productname"
                // for the details screen.
                intent.putExtra("product", String.valueOf(product.getProdSrNo()));
                intent.putExtra("productname", product.getProdName());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onProductResponseFailed() {
        mProgressBar.setVisibility(View.GONE);
        Utility.showMessage(this, ProductManager.getInstance().getProductobject().getReason());
    }

    @Override
    public void onProductSessionOutResponseReceived() {
        // Redirect first, then finish closes this screen so back does not return to it.
        Utility.LoginRedirect(this);
        finish();
    }

    @Override
    public void onProductErrorresponse() {
        mProgressBar.setVisibility(View.GONE);
        // A transport failure has no reply body, so there is no server reason to show.
        Utility.showMessage(this, "please try later");
    }
}
