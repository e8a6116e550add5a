/*
 * Binds a list of kit items to RecyclerView rows, each row showing the item's product id, name,
 * free quantity and paid quantity. Rows are inflated from one layout, and each holder looks up its
 * four text views once; every bind then only refills their text.
 */
package com.elbetix.android.ProductPurchase;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elbetix.android.R;

import java.util.ArrayList;

class KitDtlsAdapter extends RecyclerView.Adapter<KitDtlsAdapter.MyHolderView> {

    private Context mContext;
    private ArrayList<KitDetails> mkitDetails;

    /**
     * The context must be a KitDetailsActivity. The list is kept as given, not copied, and must be
     * non-null because getItemCount reads its size.
     */
    public KitDtlsAdapter(KitDetailsActivity mContext, ArrayList<KitDetails> mkitDetails) {
        this.mContext = mContext;
        this.mkitDetails = mkitDetails;

    }

    @NonNull
    @Override
    public MyHolderView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(mContext).inflate(R.layout.kitdetails_row_item_layout, parent, false);
        MyHolderView mViewHolder = new MyHolderView(mView);
        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolderView holder, final int position) {

         // Quantities are strings, so they go straight to setText; a null value shows as empty
         // text.
         holder.kit_ProductID.setText(mkitDetails.get(position).getRef_Prod_Id());
         holder.kit_ProductName.setText(mkitDetails.get(position).getKitProd_Name());
         holder.kit_Free_qty.setText(mkitDetails.get(position).getFree_Qty());
         holder.kit_Paid_qty.setText(mkitDetails.get(position).getPaid_Qty());


    }

    @Override
    public int getItemCount() {
        // Logs the size at error level each time RecyclerView asks for the count.
        Log.e("kitDetails","getItemCount: "+mkitDetails.size());
        return mkitDetails.size();
    }

    public class MyHolderView extends RecyclerView.ViewHolder {

        private TextView kit_ProductID,kit_ProductName,kit_Paid_qty,kit_Free_qty;

        public MyHolderView(View itemView) {
            super(itemView);

            kit_ProductID = itemView.findViewById(R.id.kit_ProductID);
            kit_ProductName = itemView.findViewById(R.id.kit_ProductName);
            kit_Free_qty = itemView.findViewById(R.id.kit_Free_qty);
            kit_Paid_qty = itemView.findViewById(R.id.kit_Paid_qty);
        }
    }
}
