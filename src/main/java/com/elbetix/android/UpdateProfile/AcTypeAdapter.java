/*
 * Lets the shared NameAdapter list account types by overriding nameOf to return each item's
 * Ac_Type string.
 */
package com.elbetix.android.UpdateProfile;

import android.content.Context;

import com.elbetix.android.NameAdapter;

import java.util.List;

/**
 * Spinner of AcType items, showing each one's getAc_Type.
 */
public class AcTypeAdapter extends NameAdapter<AcType> {

    public AcTypeAdapter(Context context, List<AcType> items) {
        super(context, items);
    }

    @Override
    protected String nameOf(AcType item) {
        return item.getAc_Type();
    }
}
