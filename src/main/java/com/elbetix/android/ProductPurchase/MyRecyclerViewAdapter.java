/*
 * Shows purchasable products in a RecyclerView using two row layouts, one for products flagged as
 * kits and one for the rest. getItemViewType picks the layout from each product's kit flag,
 * onCreateViewHolder inflates it, and onBindViewHolder fills prices, stock, ordered quantity and
 * point values. Taps go out through three callbacks: the plus and minus buttons call onClick with
 * true or false, the name or image calls onItemClickProduct, and the kit details view calls
 * OnItemClickKitDetails. setFilter swaps in a copy of a new list and redraws every row.
 */
package com.elbetix.android.ProductPurchase;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.elbetix.android.R;
import com.elbetix.android.Utils.AppController;

import java.util.ArrayList;

class MyRecyclerViewAdapter extends RecyclerView.Adapter {

    private final String TAG = MyRecyclerViewAdapter.class.getSimpleName();
    /**
     * Product id of the last plus or minus tap. It is set just before onItemClick fires and is
     * shared by all rows.
     */
    String productID;
    private Context mContext;
    private ArrayList<ProductDetails> productDetails;
    /**
     * Points at the constructor's list; setFilter replaces productDetails but leaves this field as
     * it was.
     */
    private ArrayList<ProductDetails> mFilteredList;
    private onClick mOnClick;
    private onItemClickProduct mOnItemClickProduct;
    /**
     * Volley image loader taken from the AppController singleton, used by the rows'
     * NetworkImageViews to fetch product images.
     */
    private ImageLoader mImageLoader;
    private OnItemClickKitDetails mOnItemClickKitDetails;
    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder.
     */
    private static final int WITH_KIT = 1;
    private static final int WITHOUT_KIT = 2;

    public MyRecyclerViewAdapter(Context mContext, ArrayList<ProductDetails> productDetails, final onClick mOnClick, onItemClickProduct mOnItemClickProduct, OnItemClickKitDetails mOnItemClickKitDetails) {
        this.mContext = mContext;
        // Stores the caller's list object itself, so until setFilter runs, changes the caller
        // makes to it appear here after a notify call.
        this.productDetails = productDetails;
        this.mFilteredList = productDetails;
        this.mOnClick = mOnClick;
        this.mOnItemClickProduct = mOnItemClickProduct;
        mImageLoader = AppController.getInstance().getImageLoader();
        this.mOnItemClickKitDetails = mOnItemClickKitDetails;

    }

    @Override
    public int getItemViewType(int position) {
        // Only an exact "Y" selects the kit layout; any other value, such as "N" or "y", gives
        // WITHOUT_KIT. A null flag throws here.
        if (productDetails.get(position).getKit_Flag().equals("Y")) {
            return WITH_KIT;
        } else {
            return WITHOUT_KIT;
        }
    }

    @Override
    public long getItemId(final int position) {
        // Returns the base RecyclerView adapter's id, so this class supplies no stable ids of its
        // own.
        return super.getItemId(position);
    }

    /**
     * Each type inflates its own row layout with attach set to false, leaving RecyclerView to add
     * the row to the list.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        switch (viewType) {
            case WITH_KIT:
                View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.productpurchase_listrow_withkit_id, parent, false);
                ViewHolderwithKit holder = new ViewHolderwithKit(view1);
                // Holders are marked non-recyclable, so RecyclerView does not put them back in its
                // pool for reuse at other positions.
                holder.setIsRecyclable(false);
                return holder;

            case WITHOUT_KIT:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.productpurchase_listrow_withoutkit_id, parent, false);
                ViewHolderWithoutKit holder1 = new ViewHolderWithoutKit(view);
                holder1.setIsRecyclable(false);
                return holder1;
        }
        // Not reached from this adapter's own getItemViewType, which returns only WITH_KIT or
        // WITHOUT_KIT.
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The type is recomputed from the data so that the cast below matches the holder type
        // created for this position.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case WITH_KIT:

                final ViewHolderwithKit mholder2 = (ViewHolderwithKit) holder;
                // The product image string is passed to Volley as the URL to load.
                mholder2.pImages2.setImageUrl(productDetails.get(position).getProduct_image(), mImageLoader);
                mholder2.pId2.setText(productDetails.get(position).getProduct_Id());
                mholder2.pName2.setText(productDetails.get(position).getProduct_Name());
                mholder2.pMRP2.setText(productDetails.get(position).getMRP().toString());
                mholder2.GV_Value2.setText(String.valueOf(productDetails.get(position).getProd_GV_Redemption()));
                // Stock is unboxed for this test, so it must not be null. Zero shows the text "Out
                // of Stock"; any other value shows its number, so 12 shows "12".
                if (productDetails.get(position).getProd_Stock() == 0) {
                    mholder2.FranQTY2.setText("Out of Stock");
                } else {
                    mholder2.FranQTY2.setText(productDetails.get(position).getProd_Stock().toString());
                }

                // This repeats the layout test, so the kit-details listener is set on every row
                // bound in this branch.
                if (productDetails.get(position).getKit_Flag().equals("Y")) {
                    mholder2.kitDetails2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // position is the value captured when the row was bound, not looked up
                            // again at tap time.
                            mOnItemClickKitDetails.kitItemClick(position, productDetails.get(position).getProduct_Id());
                        }
                    });
                }

                // Ordered quantity, sales cost, PV and BV are each turned into text with toString,
                // so each must be non-null.
                mholder2.porderedQty2.setText(productDetails.get(position).getProd_Ordered_Qty().toString());
                mholder2.pSaleswCost2.setText(productDetails.get(position).getSales_Cost().toString());
                mholder2.pv2.setText(productDetails.get(position).getPoint_Value().toString());
                mholder2.bv2.setText(productDetails.get(position).getBusiness_Value().toString());

                mholder2.pAdd2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Looks up the product from the current list at tap time and reports it
                        // with true for the plus button; the minus button below sends false.
                        productID = productDetails.get(position).getProduct_Id();
                        Log.d("lll", "onClick: " + position);
                        mOnClick.onItemClick(productID, position, true);
                    }
                });
                mholder2.psub2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        productID = productDetails.get(position).getProduct_Id();
                        Log.d("lll", "onClick: " + position);
                        mOnClick.onItemClick(productID, position, false);
                    }
                });

                // Tapping either the name or the image opens product details for this position.
                mholder2.pName2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickProduct.onClickProductDetails(position);
                    }
                });

                mholder2.pImages2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickProduct.onClickProductDetails(position);
                    }
                });
                break;

            case WITHOUT_KIT:
                ViewHolderWithoutKit mholder = (ViewHolderWithoutKit) holder;
                mholder.pImages.setImageUrl(productDetails.get(position).getProduct_image(), mImageLoader);
                mholder.pId.setText(productDetails.get(position).getProduct_Id());
                mholder.pName.setText(productDetails.get(position).getProduct_Name());
                mholder.pMRP.setText(productDetails.get(position).getMRP().toString());
                mholder.GV_Value.setText(String.valueOf(productDetails.get(position).getProd_GV_Redemption()));
                // A path of "0" marks a product without an image and gets the bundled placeholder
                // drawable.
                String path=productDetails.get(position).getProduct_image();
                if (path.equals("0")){
                    mholder.pImages.setImageResource(R.drawable.noimage);
                }else {
                    Log.e(TAG,  "getdecodebase64Image111111: "+path);
                    // Otherwise the string is treated as Base64 and decoded to bytes, then to a
                    // bitmap. Base64.decode throws IllegalArgumentException on malformed input,
                    // and decodeByteArray returns null when the bytes are not a known image
                    // format.
                    byte[] decodedString = Base64.decode(path, Base64.DEFAULT);
                    Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                    Log.e(TAG, "decodedByte: "+ decodedByte);
                    mholder.pImages.setImageBitmap(decodedByte);
                    // The same string is then also handed to Volley as an image URL, as in the
                    // first image call of this branch.
                    mholder.pImages.setImageUrl(path, mImageLoader);
                }
                if (productDetails.get(position).getProd_Stock() == 0) {
                    mholder.FranQTY.setText("Out of Stock");
                } else {
                    mholder.FranQTY.setText(productDetails.get(position).getProd_Stock().toString());
                }
                mholder.porderedQty.setText(productDetails.get(position).getProd_Ordered_Qty().toString());
                mholder.pSaleswCost.setText(productDetails.get(position).getSales_Cost().toString());
                mholder.pv.setText(productDetails.get(position).getPoint_Value().toString());
                mholder.bv.setText(productDetails.get(position).getBusiness_Value().toString());

                // The plus, minus and details wiring matches the kit branch, except that no
                // kit-details listener is set.
                mholder.pAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        productID = productDetails.get(position).getProduct_Id();
                        Log.d("lll", "onClick: " + position);
                        mOnClick.onItemClick(productID, position, true);
                    }
                });
                mholder.psub.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        productID = productDetails.get(position).getProduct_Id();
                        Log.d("lll", "onClick: " + position);
                        mOnClick.onItemClick(productID, position, false);
                    }
                });

                mholder.pName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickProduct.onClickProductDetails(position);
                    }
                });

                mholder.pImages.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickProduct.onClickProductDetails(position);
                    }
                });

                break;
        }
    }

    @Override
    public int getItemCount() {
        // Counts productDetails, which after setFilter is the filtered copy.
        return productDetails.size();
    }

    // Replaces the shown list with the given filtered list
    public void setFilter(ArrayList<ProductDetails> mFilterlist) {
        // A fresh list is built and filled, so later edits to mFilterlist do not change what the
        // adapter shows; an empty list shows no rows.
        productDetails = new ArrayList<>();
        productDetails.addAll(mFilterlist);
        // Redraws all rows, since any item may have moved or been removed.
        notifyDataSetChanged();
    }

    /**
     * Holds the views of a row without a kit. Both holder types look up the same view ids, each in
     * its own layout.
     */
    public class ViewHolderWithoutKit extends RecyclerView.ViewHolder {

        public TextView pName, pId, pMRP, pSaleswCost, pv, bv, GV_Value, FranQTY, porderedQty, kitDetails;
        private ImageButton pAdd, psub;
        private NetworkImageView pImages;

        public ViewHolderWithoutKit(View itemView) {
            super(itemView);

            pImages = (NetworkImageView) itemView.findViewById(R.id.imag_product_id);
            pName = (TextView) itemView.findViewById(R.id.txt_GiftcardNo_ID);
            pMRP = (TextView) itemView.findViewById(R.id.txt_Product_Mrp_value_ID);
            FranQTY = (TextView) itemView.findViewById(R.id.txt_Product_Fran_Stock__ValueID);
            pId = (TextView) itemView.findViewById(R.id.txt_Product_ID);
            pSaleswCost = (TextView) itemView.findViewById(R.id.txt_Product_Sales_cost_value_ID);
            pAdd = (ImageButton) itemView.findViewById(R.id.button_add_id);
            psub = (ImageButton) itemView.findViewById(R.id.button_sub_id);
            porderedQty = (TextView) itemView.findViewById(R.id.edt_qty_value_id);
            pv = (TextView) itemView.findViewById(R.id.txt_Product_PV_value_ID);
            bv = (TextView) itemView.findViewById(R.id.txt_Product_BV_value_ID);
            kitDetails = itemView.findViewById(R.id.kitDetails_Id);
            GV_Value = itemView.findViewById(R.id.txt_Product_GV_Value_ID);

        }
    }

    /**
     * Holds the views of a kit row; kitDetails2 is the view that gets the kit-details tap
     * listener.
     */
    public class ViewHolderwithKit extends RecyclerView.ViewHolder {

        public TextView pName2, pId2, pMRP2, pSaleswCost2, pv2, bv2, GV_Value2, FranQTY2, porderedQty2, kitDetails2;
        private ImageButton pAdd2, psub2;
        private NetworkImageView pImages2;

        public ViewHolderwithKit(View itemView1) {
            super(itemView1);

            pImages2 = (NetworkImageView) itemView1.findViewById(R.id.imag_product_id);
            pName2 = (TextView) itemView1.findViewById(R.id.txt_GiftcardNo_ID);
            pMRP2 = (TextView) itemView1.findViewById(R.id.txt_Product_Mrp_value_ID);
            FranQTY2 = (TextView) itemView1.findViewById(R.id.txt_Product_Fran_Stock__ValueID);
            pId2 = (TextView) itemView1.findViewById(R.id.txt_Product_ID);
            pSaleswCost2 = (TextView) itemView1.findViewById(R.id.txt_Product_Sales_cost_value_ID);
            pAdd2 = (ImageButton) itemView1.findViewById(R.id.button_add_id);
            psub2 = (ImageButton) itemView1.findViewById(R.id.button_sub_id);
            porderedQty2 = (TextView) itemView1.findViewById(R.id.edt_qty_value_id);
            pv2 = (TextView) itemView1.findViewById(R.id.txt_Product_PV_value_ID);
            bv2 = (TextView) itemView1.findViewById(R.id.txt_Product_BV_value_ID);
            kitDetails2 = itemView1.findViewById(R.id.kitDetails_Id);
            GV_Value2 = itemView1.findViewById(R.id.txt_Product_GV_Value_ID);

        }
    }
}
