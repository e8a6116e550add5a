package com.elbetix.android.Franchisees;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * Spinner adapter over a fixed list of names.
 */
public class ContryArrayAdapter extends ArrayAdapter<String> {

    public ContryArrayAdapter(Context context, int resource, String[] items) {
        super(context, resource, items);
    }
}
