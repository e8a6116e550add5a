/*
 * Shows a full-screen entry screen with three routes: browse products, log in, or open a new-user
 * sign-up page. onCreate removes the title bar, sets full-screen flags, inflates the layout and
 * attaches click listeners. The product image and text both start ProductChooseShowcaseGallery,
 * the login button and text both start LoginActivity, and the new-user text opens the link in a
 * Custom Tab. An image slider is filled with four banner drawables, and tapping any slide also
 * opens the product chooser. onStop and onRestart pause and resume the slider's automatic cycling.
 */
package com.elbetix.android.OutsideProductGalleryShowcase;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.customtabs.CustomTabsIntent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.elbetix.android.Login.LoginActivity;
import com.elbetix.android.R;

import java.util.HashMap;

//---------- LoginORProductActivity Class Starts ------------//

public class LoginORProductActivity extends AppCompatActivity implements BaseSliderView.OnSliderClickListener,ViewPagerEx.OnPageChangeListener
{
    /**
     * URL opened by the new-user text. It is assigned once in onCreate and parsed only when that
     * text is tapped.
     */
    private String link;

    private Toolbar toolbar;
    private ImageView BackButton;
    private TextView AppTitleTextView,mOurproducts,AppTitleTextView2,mTxtLoginHere,mTxtNewUser;
    private ImageView mImageOurproducts;
    private Button mImageLoginHere;
    private SliderLayout mDemoSlider;


    // Creating a OnCreate() Method --//
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView below, or Android throws an
        // AndroidRuntimeException because content has already been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.act_chooseproductorlogin);
        // Uses the left-sliding animation pair for the transition into this screen, the same pair
        // the Custom Tab uses when it starts.
        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);



        //-------- Adding Android Toolbar-------//

        toolbar =  findViewById(R.id.toolbar);


        link="https://vendor.example//IBD/Ibd_Join_Now.php";

        // Each destination has a view pair (image and text, or button and text) so both parts of
        // the layout can be tapped. Every id must exist in act_chooseproductorlogin, or the
        // setOnClickListener calls below throw NullPointerException.
        mImageOurproducts = findViewById(R.id.OurproductsID);
        mImageLoginHere = findViewById(R.id.Login_Image);
        mOurproducts = findViewById(R.id.txt_ourproducts);
        mTxtLoginHere = findViewById(R.id.txt_loginhere);
        mTxtNewUser = findViewById(R.id.txt_NewUserId);


        // The slider is filled at the end of onCreate, after all click listeners are attached.
        mDemoSlider =(SliderLayout) findViewById(R.id.slider);


        // --------- On Click listener on Text Our Product--------//


        mOurproducts.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

                // A new intent is built on each tap, and this screen is not finished, so back
                // returns here.
                Intent ourproductIntent = new Intent(LoginORProductActivity.this, ProductChooseShowcaseGallery.class);
               startActivity(ourproductIntent);
            }
        });

        // --------- On Click listener on Image Our Product--------//

        mImageOurproducts.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {


                Intent ourproductIntent = new Intent(LoginORProductActivity.this, ProductChooseShowcaseGallery.class);
                startActivity(ourproductIntent);
            }
        });


        // --------- On Click listener on Button Login Here--------//

        mImageLoginHere.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {


                // Starts LoginActivity on top of this screen instead of replacing it, so back from
                // login comes back here.
                Intent loginIntent = new Intent(LoginORProductActivity.this, LoginActivity.class);
                startActivity(loginIntent);
            }
        });


        // --------- On Click listener on text Login Here--------//

        mTxtLoginHere.setOnClickListener(new View.OnClickListener()
          {
            @Override
            public void onClick(View v) {


                Intent loginIntent = new Intent(LoginORProductActivity.this, LoginActivity.class);
                startActivity(loginIntent);
            }
        });

           // --------- On Click listener on text New User--------//

        mTxtNewUser.setOnClickListener(new View.OnClickListener()
      {
            @Override
            public void onClick(View v) {


                // A builder is configured and built on every tap. Both toolbars take the
                // toolbar_light colour, start animations match this screen's entry, and exit
                // animations slide the other way.
                CustomTabsIntent.Builder builder= new CustomTabsIntent.Builder();
                builder.setShowTitle(true);
                builder.setToolbarColor(getResources().getColor(R.color.toolbar_light)); // Tool Bar Color
                builder.setSecondaryToolbarColor(getResources().getColor(R.color.toolbar_light)); // Secondary Tool Color
                builder.setStartAnimations(LoginORProductActivity.this, R.anim.trans_left_in, R.anim.trans_left_out);
                builder.setExitAnimations(LoginORProductActivity.this, R.anim.trans_right_in, R.anim.trans_right_out);


                // Build to custom tabs intent
                CustomTabsIntent customTabsIntent = builder.build();
                // Opens the link in a Custom Tab over this activity. The page is loaded each time
                // the text is tapped.
                customTabsIntent.launchUrl(LoginORProductActivity.this, Uri.parse(link));

            }
        });


        // ------------ Adding Images to Image slider ----------------//

        HashMap<String,Integer> file_maps = new HashMap<String, Integer>();
        // Keys only make the entries distinct. HashMap does not promise iteration order, so the
        // slides may not appear in the order "1" to "4".
        file_maps.put("1",R.drawable.banner_2_w1920xh800);
        file_maps.put("2",R.drawable.banner_3_w1920xh800);
        file_maps.put("3",R.drawable.banner_4_w1920xh800);
        file_maps.put("4",R.drawable.bussiness_banner);


        for(String name : file_maps.keySet())
        {
            // Each slide gets an empty description, the drawable id from the map and Fit scaling.
            // This activity is its click listener, so a tap arrives in onSliderClick.
            TextSliderView textSliderView = new TextSliderView(this);
            textSliderView
                    .description("")
                    .image(file_maps.get(name))
                    .setScaleType(BaseSliderView.ScaleType.Fit)
                    .setOnSliderClickListener(this);

            mDemoSlider.addSlider(textSliderView);
        }

        // Sets the page transition and centres the indicator at the bottom. This activity is
        // registered for page changes, but its three callbacks are empty.
        mDemoSlider.setPresetTransformer(SliderLayout.Transformer.Foreground2Background);
        mDemoSlider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        mDemoSlider.addOnPageChangeListener(this);

    }
    /**
     * The slider stops cycling while the screen is not shown, and starts again when it returns.
     */
    @Override
    protected void onStop()
    {
        super.onStop();
        mDemoSlider.stopAutoCycle();
    }

    @Override
    protected void onRestart()
    {
        super.onRestart();
        // onRestart runs only after an earlier onStop, never on first launch, so this call pairs
        // with the stop above.
        mDemoSlider.startAutoCycle();
    }

    // ------- Adding listener to detect click on slider -------------//
    @Override
    public void onSliderClick(BaseSliderView slider)
    {

        // Every slide leads to the same screen; the slider argument is not read.
        startActivity(new Intent(LoginORProductActivity.this,ProductChooseShowcaseGallery.class));
    }

    /**
     * Required by ViewPagerEx.OnPageChangeListener. This and the two callbacks below are left
     * empty, so nothing reacts to paging.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }




}
//---------- LoginORProductActivity Class Ends ------------//
