/*
 * Turns each title entry into its spinner label for NameAdapter. Only nameOf is specific to this
 * class; the rest of the adapter comes from the base.
 */
package com.elbetix.android.UpdateProfile;

import android.content.Context;

import com.elbetix.android.NameAdapter;

import java.util.List;

/**
 * Spinner of Title items, showing each one's getTitle.
 */
public class TitleAdapter extends NameAdapter<Title> {

    public TitleAdapter(Context context, List<Title> items) {
        super(context, items);
    }

    @Override
    protected String nameOf(Title item) {
        return item.getTitle();
    }
}
