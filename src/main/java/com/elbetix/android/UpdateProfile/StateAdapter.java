/*
 * Gives NameAdapter the label of each state entry from the reply or registration data. This class
 * only picks that label, and NameAdapter handles everything else about the spinner.
 */
package com.elbetix.android.UpdateProfile;

import android.content.Context;

import com.elbetix.android.NameAdapter;
import com.elbetix.android.Registration.State1;

import java.util.List;

/**
 * Spinner of State1 items, showing each one's getState_Name.
 */
public class StateAdapter extends NameAdapter<State1> {

    public StateAdapter(Context context, List<State1> items) {
        super(context, items);
    }

    @Override
    protected String nameOf(State1 item) {
        return item.getState_Name();
    }
}
