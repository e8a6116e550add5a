/*
 * Lets a spinner list ProductLanguages objects. nameOf returns toString, which ProductLanguages
 * answers with its Language field.
 */
package com.elbetix.android.Product;

import android.content.Context;

import com.elbetix.android.NameAdapter;

import java.util.List;

/**
 * Spinner of ProductLanguages items, showing each one's toString.
 */
public class LanguagesAdapter extends NameAdapter<ProductLanguages> {

    public LanguagesAdapter(Context context, List<ProductLanguages> items) {
        super(context, items);
    }

    @Override
    protected String nameOf(ProductLanguages item) {
        return item.toString();
    }
}
