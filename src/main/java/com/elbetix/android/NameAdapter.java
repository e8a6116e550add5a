/*
 * Array-backed spinner adapter whose subclasses supply only the text of each item. Both the closed
 * spinner and its drop-down rows use R.layout.spinner_item. Each view that ArrayAdapter builds or
 * recycles is relabelled with nameOf before it is returned.
 */
package com.elbetix.android;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Spinner adapter that shows one name of each item in R.layout.spinner_item.
 */
public abstract class NameAdapter<T> extends ArrayAdapter<T> {

    public NameAdapter(Context context, List<T> items) {
        super(context, R.layout.spinner_item, items);
        setDropDownViewResource(R.layout.spinner_item);
    }

    protected abstract String nameOf(T item);

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        return named(super.getView(position, convertView, parent), position);
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        return named(super.getDropDownView(position, convertView, parent), position);
    }

    /**
     * An ArrayAdapter given only a layout needs that layout to be a TextView, so this cast holds;
     * the toString text it already set is overwritten here.
     */
    private View named(View view, int position) {
        ((TextView) view).setText(nameOf(getItem(position)));
        return view;
    }
}
