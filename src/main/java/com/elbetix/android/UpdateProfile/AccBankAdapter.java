/*
 * A plain ArrayAdapter over a String array; each bank name is its own row text in the spinner_item
 * layout.
 */
package com.elbetix.android.UpdateProfile;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * Spinner adapter of bank names.
 */
public class AccBankAdapter extends ArrayAdapter<String> {

    public AccBankAdapter(Context context, String[] items) {
        super(context, com.elbetix.android.R.layout.spinner_item, items);
    }
}
