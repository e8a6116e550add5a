/*
 * Adapts a list of State items for a spinner by giving NameAdapter each item's state name as its
 * label.
 */
package com.elbetix.android.GiftCard;

import android.content.Context;

import com.elbetix.android.NameAdapter;

import java.util.List;

/**
 * Spinner of State items, showing each one's getState_Name.
 */
public class ReggiftcardStateAdapter extends NameAdapter<State> {

    public ReggiftcardStateAdapter(Context context, List<State> items) {
        super(context, items);
    }

    @Override
    protected String nameOf(State item) {
        // The item must not be null, because it is dereferenced here.
        return item.getState_Name();
    }
}
