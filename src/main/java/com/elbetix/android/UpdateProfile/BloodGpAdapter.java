/*
 * Lets the shared NameAdapter list blood groups by overriding nameOf to return each item's BloodGp
 * string.
 */
package com.elbetix.android.UpdateProfile;

import android.content.Context;

import com.elbetix.android.NameAdapter;

import java.util.List;

/**
 * Spinner of BloodGp items, showing each one's getBloodGp.
 */
public class BloodGpAdapter extends NameAdapter<BloodGp> {

    public BloodGpAdapter(Context context, List<BloodGp> items) {
        super(context, items);
    }

    @Override
    protected String nameOf(BloodGp item) {
        return item.getBloodGp();
    }
}
