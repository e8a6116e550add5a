package com.elbetix.android.ProductShowcase;

import com.elbetix.android.PlainScreenActivity;

/**
 * The Product Showcase screen of home.
 */
public class ProductShowcaseActivity extends PlainScreenActivity {

    public ProductShowcaseActivity() {
        super("Product Showcase");
    }
}
