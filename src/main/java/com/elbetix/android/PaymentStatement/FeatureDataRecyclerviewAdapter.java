/*
 * Shows a flat list of Features_Data rows as two kinds of card in a RecyclerView. getItemViewType
 * reads each row's View_Flag: "I" picks the payment layout, and any other value picks the binary
 * layout. onCreateViewHolder inflates the layout for that type, and onBindViewHolder works the
 * type out again from the same position before casting the holder and copying that kind's fields
 * into its TextViews. The row count is fixed when the adapter is built.
 */
package com.elbetix.android.PaymentStatement;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.elbetix.android.R;

import java.util.ArrayList;

public class FeatureDataRecyclerviewAdapter extends RecyclerView.Adapter
{
    /**
     * The two view-type ids. getItemViewType returns only these, and both switches branch on them.
     */
    private static final int PAYMENT_VIEW=1;
    private static final int BINARY_VIEW=2;


    private ArrayList<Features_Data> features_data;
    /**
     * Taken once in the constructor. Rows added to the list later are not counted unless a new
     * adapter is made.
     */
    int total_rows;
    Context mContext;
    public FeatureDataRecyclerviewAdapter(Context context, ArrayList<Features_Data> data) {

        this.features_data=data;
        this.mContext=context;

        // For example, one payment row followed by three binary rows gives 4.
        total_rows=features_data.size();
    }



    @Override
    public int getItemViewType(int position) {

        // A "B" flag, or any value other than "I", gives BINARY_VIEW. A null flag makes equals
        // throw NullPointerException. Both Features_Data builders set the flag, but a row read
        // from a Parcel keeps whatever was written.
        if(features_data.get(position).getView_Flag().equals("I") )
        {
         return PAYMENT_VIEW;

        }else {

            return BINARY_VIEW;
        }

    }

    // Inflates the layout of the viewholder according to its view type.
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
       // Stays null only for a viewType other than the two constants, which getItemViewType never
       // returns.
       RecyclerView.ViewHolder viewHolder =null;

       switch (viewType){
           case PAYMENT_VIEW:
               View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.first_sale_child, parent, false);
                viewHolder = new PaymentView(v1);

               // Logs each payment holder creation at error level with an empty tag.
               Log.e("","oncreate holder : "+viewType);
                // setIsRecyclable(false) stops RecyclerView from reusing the holder, so a new one
                // is made for each row that scrolls into view.
                viewHolder.setIsRecyclable(false);
               return viewHolder;
           case BINARY_VIEW:
               View v2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.next_sale_child, parent, false);
               viewHolder = new BinaryView(v2);
               viewHolder.setIsRecyclable(false);
               return viewHolder;
       }
        return viewHolder;
    }

    // binds the row data to the holder of its view type

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {


        // The type is taken from the same position that chose the holder's type, so the casts
        // below match the inflated layout.
        int viewType = getItemViewType(position);

        switch (viewType){

            case PAYMENT_VIEW:
                PaymentView paymentView=(PaymentView)holder;
                // Payment rows fill only these nine fields, and binary fields stay null on them.
                // The same is true the other way for binary rows.
                paymentView.SrNo1.setText(features_data.get(position).getSrNo1());
                paymentView.chkno.setText(features_data.get(position).getChkno());
                paymentView.bank.setText(features_data.get(position).getBank());
                paymentView.chkDate.setText(features_data.get(position).getChkDate());
                paymentView.Amount.setText(features_data.get(position).getAmount());
                paymentView.TDS.setText(features_data.get(position).getTDS());
                paymentView.Sc.setText(features_data.get(position).getSc());
                paymentView.ProdDed.setText(features_data.get(position).getProdDed());
                paymentView.chkamt.setText(features_data.get(position).getChkamt());
                break;

            case BINARY_VIEW:

                BinaryView binaryView=(BinaryView)holder;
                binaryView.SrNo2.setText(features_data.get(position).getSrNo2());
                binaryView.CalDate.setText(features_data.get(position).getCalDate());
                binaryView.codeno.setText(features_data.get(position).getCodeno());
                binaryView.PaidLPt.setText(features_data.get(position).getPaidLPt());
                binaryView.PaidRPt.setText(features_data.get(position).getPaidRPt());
                binaryView.RatioPaidLPt.setText(features_data.get(position).getRatioPaidLPt());
                binaryView.RatioPaidRPt.setText(features_data.get(position).getRatioPaidRPt());
                binaryView.BLCf.setText(features_data.get(position).getBLCf());
                binaryView.BRCf.setText(features_data.get(position).getBRCf());
                binaryView.Sets.setText(features_data.get(position).getSets());
                // Last case, so no break is needed. A type matching neither case binds nothing.
                binaryView.Amt.setText(features_data.get(position).getAmt());
        }

    }

    @Override
    public int getItemCount() {
        return total_rows;
    }

    // Viewholder class for payment data
    public static class PaymentView extends RecyclerView.ViewHolder {
        private TextView SrNo1;
        private TextView paymenttext;
        private TextView chkno;
        private TextView bank;
        private TextView chkDate;
        private TextView Amount;
        private TextView TDS;
        private TextView Sc;
        private TextView ProdDed;
        private TextView chkamt;

        public PaymentView(View itemView)
        {
            super(itemView);
            // Ids come from first_sale_child. Each must exist there, or setText in
            // onBindViewHolder throws NullPointerException.
            this.SrNo1 = itemView.findViewById(R.id.icd_SrNo1);
            this.chkno= itemView.findViewById(R.id.icd_checkno);
            this.bank = itemView.findViewById(R.id.icd_bank);
            this.chkDate = itemView.findViewById(R.id.icd_chadate);
            this.Amount =itemView.findViewById(R.id.icd_amount);
            this.TDS = itemView.findViewById(R.id.icd_tds);
            this.Sc = itemView.findViewById(R.id.icd_sc);
            this.ProdDed = itemView.findViewById(R.id.icd_prodad);
            this.chkamt = itemView.findViewById(R.id.icd_chqamt);
        }
    }


    // Viewholder class for binary data
    public static class BinaryView extends RecyclerView.ViewHolder {

        private TextView SrNo2;
        private TextView CalDate;
        private TextView codeno;
        private TextView PaidLPt;
        private TextView PaidRPt;
        private TextView RatioPaidLPt;
        private TextView RatioPaidRPt;
        private TextView BRCf;
        private TextView BLCf;
        private TextView Sets;
        private TextView Amt;

        ImageButton ArrowButton;

        public BinaryView(View itemView) {
            super(itemView);

            // Ids come from next_sale_child, all with the binary_ prefix except the one for
            // RatioPaidLPt. Each must exist in that layout, or binding throws
            // NullPointerException.
            this.SrNo2= itemView.findViewById(R.id.binary_SrNo2);
            this.CalDate= itemView.findViewById(R.id.binary_CalDate);
            this.codeno= itemView.findViewById(R.id.binary_codeno);
            this.PaidLPt = itemView.findViewById(R.id.binary_paidlpt);
            this.PaidRPt = itemView.findViewById(R.id.binary_paidRpt);
            this.RatioPaidLPt = itemView.findViewById(R.id.paid_Ratio_paidlpt);
            this.RatioPaidRPt = itemView.findViewById(R.id.binary_Ratio_paidrpt);
            this.BLCf = itemView.findViewById(R.id.binary_blcf);
            this.BRCf = itemView.findViewById(R.id.binary_brcf);
            this.Sets = itemView.findViewById(R.id.binary_sets);
            this.Amt = itemView.findViewById(R.id.binary_amount);



        }
    }

}
