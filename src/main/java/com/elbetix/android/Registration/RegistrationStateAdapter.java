/*
 * Lets the shared NameAdapter list State1 items by overriding nameOf to return the state name; a
 * state parcelled with a null name yields null.
 */
package com.elbetix.android.Registration;

import android.content.Context;

import com.elbetix.android.NameAdapter;

import java.util.List;

/**
 * Spinner of State1 items, showing each one's getState_Name.
 */
public class RegistrationStateAdapter extends NameAdapter<State1> {

    public RegistrationStateAdapter(Context context, List<State1> items) {
        super(context, items);
    }

    @Override
    protected String nameOf(State1 item) {
        return item.getState_Name();
    }
}
