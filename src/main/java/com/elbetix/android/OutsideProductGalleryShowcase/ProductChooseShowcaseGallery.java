/*
 * Lets the user choose between the product showcase and the product gallery. onCreate shows the
 * toolbar's back button and title, then gives each choice an image and a text that start the same
 * activity: showcase goes to ProductShowcaseActivity and gallery goes to ProductCatActivity. Both
 * ways out, the toolbar back button and the system back key, end the screen with a right-sliding
 * animation. That mirrors the left-sliding animation this screen uses on entry.
 */
package com.elbetix.android.OutsideProductGalleryShowcase;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elbetix.android.Product.ProductCatActivity;
import com.elbetix.android.ProductShowcase.ProductShowcaseActivity;
import com.elbetix.android.R;

//---------- ProductChooseShowcaseGallery Class Starts ------------//

public class ProductChooseShowcaseGallery extends AppCompatActivity
{

    private Toolbar toolbar;
    private ImageView BackButton;
    private ImageView mImageproductShowcase,mImageproductGallery;
    private TextView AppTitleTextView,mTxtproductShowcase,mTxtproductGallery;

    // Creating a OnCreate() Method --//
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_chooseproductshowcasegallery);
        // Entry animation. It pairs with the right-sliding exit animation used by both back paths.
        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);

        //-------- Adding Android Toolbar-------//

        toolbar =  findViewById(R.id.toolbar);
        //  enable back button

        BackButton = toolbar.findViewById(R.id.action_bar_back_button);
        // The back button is looked up inside the toolbar view, so the toolbar layout must contain
        // action_bar_back_button or this line throws NullPointerException.
        BackButton.setVisibility(View.VISIBLE);

        // ------visible title --------//
        AppTitleTextView = toolbar.findViewById(R.id.App_Title);
        // The title comes from a string resource, so it follows the device locale.
        AppTitleTextView.setText(R.string.outsideAppTitle1);

        // -------- Textview Initialization -----------//
        mImageproductShowcase = findViewById(R.id.product_login_showcase_image_id);
        mImageproductGallery = findViewById(R.id.product_login_Gallery_image_id);

        mTxtproductShowcase = findViewById(R.id.text_login_showcase_id);
        mTxtproductGallery = findViewById(R.id.text_login_gallery_id);


        // finish is called first. overridePendingTransition takes effect only when called right
        // after finish, so the two lines must stay in this order.
        BackButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
                overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);

            }
        });

        // --------- On Image View listener on Showcase--------//

        mImageproductShowcase.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Tapping the showcase image or text builds the same intent. This screen stays
                // under it on the back stack.
                Intent productShowcaseIntent  = new Intent(ProductChooseShowcaseGallery.this, ProductShowcaseActivity.class);
                startActivity(productShowcaseIntent);
            }
        });

        // --------- On Text View listener on Showcase--------//

        mTxtproductShowcase.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent productShowcaseIntent  = new Intent(ProductChooseShowcaseGallery.this, ProductShowcaseActivity.class);
                startActivity(productShowcaseIntent);
            }
        });

        // --------- On Image View listener on Gallery--------//

        mImageproductGallery.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The gallery image and text both go to ProductCatActivity without finishing this
                // screen.
                Intent intent = new Intent(ProductChooseShowcaseGallery.this, ProductCatActivity.class);
                startActivity(intent);

            }
        });

        // --------- On Text View listener on Gallery--------//

        mTxtproductGallery.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(ProductChooseShowcaseGallery.this, ProductCatActivity.class);
                startActivity(intent);

            }
        });


    }

    //---------- Back Press Starts ------------//
     @Override
         public void onBackPressed()
        {
               // Same order as the toolbar back button: let the default back handling finish the
               // activity first, then override its exit animation.
               super.onBackPressed();
               overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
         }

    //---------- Back Press Ends ------------//
}
