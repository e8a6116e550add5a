/*
 * Shows one product's details. onCreate takes the product id and name from the launching intent,
 * registers with ProductManager and requests the details. On success the first ProductDisplay
 * fills the text views and image, and the language spinner is built once from the response. The go
 * button sends the request again with the chosen language, and the same success callback redraws
 * the screen. Failures show a message, errors also close the screen, and an expired session
 * redirects to login.
 */
package com.elbetix.android.Product;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.elbetix.android.Franchisees.ContryArrayAdapter;
import com.elbetix.android.R;
import com.elbetix.android.Utils.AppController;
import com.elbetix.android.Utils.AppPreference;
import com.elbetix.android.Utils.Utility;

import java.util.List;

public class ProductDetailActivity extends AppCompatActivity implements ProductDetailResponseListener, View.OnClickListener {
    private final String TAG = ProductDetailActivity.class.getSimpleName();
    private ProgressBar mProgressBar;
    private Toolbar toolbar;
    private TextView AppTitleTextView;
    private ImageView BackButton;
    private String username, SesId, productid, productname;
    private ProductDetailResponsePojo mProductDetailResponsePojo;
    private LanguagesAdapter mLanguagesAdapter;
    private Button lang_go_btn;
    private TextView prodname, prodamt, ProdPts, prodsize, productd_dosage, product_introduction, product_benefits, product_contents;
    private NetworkImageView prodimage;
    private RelativeLayout prodlayout;
    private List<ProductDisplay> DataList;
    ProductDisplay[] productDisplays = new ProductDisplay[100];
    public static final String EXTRA_PARAM_ID = "detail:_id";
    public static final String VIEW_NAME_HEADER_IMAGE = "detail:header:image";
    private String string_languages;
    private AppBarLayout appbar;
    /**
     * Image loader taken from the AppController singleton when the activity is constructed.
     */
    private ImageLoader imageLoader = AppController.getInstance().getImageLoader();

    private Spinner mSpinner;
    private boolean finishEnter;
   private ProductLanguages[] languages;
    private ContryArrayAdapter langAdapter;
    private Typeface hindi,telugu,tamil,kannada,marathi,gujarati;
    private Spinner languageSpinner;
    /**
     * Only the go-button request sends a language; the first request in onCreate does not.
     */
    private String lang="ENGLISH";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, otherwise the framework throws.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        setContentView(R.layout.activity_product_detail);
        overridePendingTransition(R.anim.trans_left_in,R.anim.trans_left_out);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        prodimage = (NetworkImageView) findViewById(R.id.prod_image);
        prodname = (TextView) findViewById(R.id.product_name);
        prodamt = (TextView) findViewById(R.id.productd_amount);
        ProdPts = (TextView) findViewById(R.id.productd_pts);
        prodsize = (TextView) findViewById(R.id.productd_size);
        product_introduction = (TextView) findViewById(R.id.product_introduction);
        product_contents =( TextView) findViewById(R.id.product_contents);
        mProgressBar = (ProgressBar) findViewById(R.id.productdetail_progressBar);
        prodlayout = (RelativeLayout) findViewById(R.id.prodlayout);
        lang_go_btn=(Button)findViewById(R.id.lang_go_btn);
        mSpinner = (Spinner) findViewById(R.id.language_spinner);
        BackButton = (ImageView) toolbar.findViewById(R.id.action_bar_back_button);
        BackButton.setVisibility(View.VISIBLE);
        AppTitleTextView = (TextView) toolbar.findViewById(R.id.App_Title);
        AppTitleTextView.setText("Product Details");
        BackButton.setImageResource(R.drawable.ic_action_bar_back_arrow);

        Bundle extras = getIntent().getExtras();
        // Without extras, productid stays null and the title keeps "Product Details".
        if (extras != null) {
            productid = (String) extras.get("product");
            productname = (String) extras.get("productname");
            AppTitleTextView.setText(productname + " Details");
        }
        AppPreference mAppPreference = new AppPreference(this);
        username = mAppPreference.getUserName();
        SesId = mAppPreference.getUserSessionId();

        // Registration comes before the request so that ProductManager has this listener to call
        // when the response arrives.
        ProductManager.getInstance().registerProductDetailListener(this);
        Log.i("TAG", "" + mAppPreference.getUserName());
        toggleProgress(true);

        ProductManager.getInstance().sendProductDetailRequest(this, username, SesId, productid);
        prodlayout.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
        toggleProgress(true);
        BackButton.setOnClickListener(this);


        lang_go_btn.setOnClickListener(this);

    }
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
    public void onProductDetailResponseReceived() {
        Log.i(TAG, "onProducDetailResponseReceived");
        toggleProgress(false);
        prodlayout.setVisibility(View.VISIBLE);
        mProductDetailResponsePojo = ProductManager.getInstance().getProductDetailobject();
         ProductDisplay[] productDisplays = mProductDetailResponsePojo.getProductDisplay();
        // The spinner adapter is built only on the first response, so later language reloads do
        // not replace it and the chosen language stays selected.
        if (mLanguagesAdapter == null) {
            mLanguagesAdapter = new LanguagesAdapter(this, mProductDetailResponsePojo.getProductLanguages());
            mSpinner.setAdapter(mLanguagesAdapter);
        }


        // Only the first ProductDisplay is read, so the response must contain at least one entry.
        prodname.setText(productDisplays[0].getProdName());
        prodamt.setText(productDisplays[0].getProdAmt());
        ProdPts.setText(productDisplays[0].getProdPts());
        prodsize.setText(productDisplays[0].getProdSize());

            String strintro = productDisplays[0].getIntroduction();
            // A space is added after each newline, which indents continuation lines by one space;
            // for example "A\nB" becomes "A\n B".
            strintro = strintro.replaceAll("[\\n]", "\n ");
            product_introduction.setText(strintro);
            String strproductcontent = productDisplays[0].getMoreInfo();
            strproductcontent = strproductcontent.replaceAll("[\\n]", "\n ");
            product_contents.setText(strproductcontent);

        String prodImgPath = productDisplays[0].getProdImgPath();
         Log.e(TAG, "onProductDetailResponseReceived: " + prodImgPath );
        // "0" means the product has no image; otherwise the path holds Base64 image data
        if (prodImgPath.equals("0")) {
            prodimage.setImageResource(R.drawable.noimage);
            prodimage.setImageUrl(prodImgPath, imageLoader);
        } else {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            Log.e(TAG, "getdecodebase64Image111111: " + prodImgPath);
            // The path text is decoded as Base64 into bytes. BitmapFactory.decodeByteArray returns
            // null when those bytes are not an image it can decode.
            byte[] decodedString = Base64.decode(prodImgPath, Base64.DEFAULT);
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            Log.e(TAG, "decodedByte: "+decodedByte );
            prodimage.setImageBitmap(decodedByte);
            prodimage.setImageUrl(prodImgPath, imageLoader);
            // The content layout is made visible again once the decoded image is set.
            prodlayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onProductDetailResponseFailed() {
        toggleProgress(false);
        mProductDetailResponsePojo = ProductManager.getInstance().getProductDetailobject();
        // The server's reason is shown without a fallback text, and unlike the error callback the
        // screen stays open.
        Utility.showMessage(this, mProductDetailResponsePojo.getReason());
    }

    @Override
    public void onProductDetailSessionOutResponseReceived() {
        toggleProgress(false);
        Utility.LoginRedirect(this);
    }

    @Override
    public void onProductDetailErrorresponse() {
        toggleProgress(false);
        if (Utility.isInternet(this)) {
            Utility.showMessage(this, "please try later");
        } else {
            Utility.showMessage(this, "No Internet Access");
        }
        finish();
    }

    //back button of activity
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.action_bar_back_button) {
            ProductDetailActivity.this.finish();
            overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
        }
        else if(view.getId() == R.id.lang_go_btn){
            // The selected item's text becomes the language sent with the new request.
            lang=mSpinner.getSelectedItem().toString();


            ProductManager.getInstance().sendProductDetailRequest(this, username, SesId,productid, lang);
            // The progress bar shows and the back button stays disabled until a detail callback
            // arrives.
            toggleProgress(true);

        }
    }
}
