/*
 * Binds a list of Contact_Arr items to RecyclerView rows inflated from contact_row. The company
 * name goes in one text view and the other contact fields go in the second, one per line. The list
 * is kept as the same reference that was passed in, so changes to it show only after the adapter
 * is notified.
 */
package com.elbetix.android.Contact;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elbetix.android.R;

import java.util.List;

/**
 * One row per contact: the company, then its address, e-mail, website and customer care.
 */
public class ContactRecyclerViewAdapter extends RecyclerView.Adapter<ContactRecyclerViewAdapter.ContactHolder> {

    private final Context mContext;
    /**
     * Must not be null, because getItemCount calls size on it.
     */
    private final List<Contact_Arr> mContacts;

    public ContactRecyclerViewAdapter(Context context, List<Contact_Arr> contacts) {
        mContext = context;
        mContacts = contacts;
    }

    @Override
    public ContactHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContactHolder(LayoutInflater.from(mContext).inflate(R.layout.contact_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ContactHolder holder, int position) {
        Contact_Arr contact = mContacts.get(position);
        holder.name.setText(contact.getCompanyName());
        // Address, e-mail, website and customer care each go on their own line; a missing field
        // prints as the text null, since string concatenation turns null into that word.
        holder.details.setText(contact.getAddress() + "\n" + contact.getEmailId() + "\n" + contact.getWebsite() + "\n" + contact.getCustomerCare());
    }

    @Override
    public int getItemCount() {
        return mContacts.size();
    }

    /**
     * Looks up both text views once per inflated row, so binding only has to set text.
     */
    static class ContactHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView details;

        ContactHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.contact_row_name);
            details = (TextView) itemView.findViewById(R.id.contact_row_details);
        }
    }
}
