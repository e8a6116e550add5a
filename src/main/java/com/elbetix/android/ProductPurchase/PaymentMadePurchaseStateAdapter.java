/*
 * Lets a spinner list GiftCard State objects, such as the State list of FranChooseResponsePojo.
 * Each row is labelled with getState_Name instead of the object's toString.
 */
package com.elbetix.android.ProductPurchase;

import android.content.Context;

import com.elbetix.android.NameAdapter;
import com.elbetix.android.GiftCard.State;

import java.util.List;

/**
 * Spinner of State items, showing each one's getState_Name.
 */
public class PaymentMadePurchaseStateAdapter extends NameAdapter<State> {

    public PaymentMadePurchaseStateAdapter(Context context, List<State> items) {
        super(context, items);
    }

    @Override
    protected String nameOf(State item) {
        return item.getState_Name();
    }
}
