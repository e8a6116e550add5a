/*
 * Binds a list of category objects to ListView rows, each showing the category name from a
 * recycled product_cat_list_item view. setFilter replaces the shown list with a copy of the given
 * one and refreshes the view.
 */
package com.elbetix.android.Product;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elbetix.android.R;

import java.util.ArrayList;
import java.util.List;

public class ProductCatAdapter extends BaseAdapter {
    private List<ProdCatData> DataList;

    private final String TAG = ProductCatAdapter.class.getSimpleName();

    private final LayoutInflater mInflater;
    private Context mContext;

    public ProductCatAdapter(Context context, List<ProdCatData> list) {

        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mContext = context;
        // The list is kept by reference until setFilter replaces it.
        DataList = list;
    }

    @Override
    public int getCount() {
        return DataList.size();
    }

    @Override
    public Object getItem(int position) {
        return DataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position, so the same category gets a different id after filtering.
        return position;
    }

    private class ViewHolder {
        private TextView mProductName_TextView;
        private TextView mProdcat_seriel_number_TextView;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder mViewHoldeholder;
        View mViewView = convertView;
        // A new row is inflated only when there is no view to recycle. Its ViewHolder is stored as
        // the tag, so later calls skip findViewById.
        if (convertView == null) {
            mViewHoldeholder = new ViewHolder();
            mViewView = mInflater.inflate(R.layout.product_cat_list_item, parent, false);
            mViewView.setTag(mViewHoldeholder);
            mViewHoldeholder.mProductName_TextView = (TextView) mViewView.findViewById(R.id.product_cat_name);
        } else {
            mViewHoldeholder = (ViewHolder) mViewView.getTag();
        }
        mViewHoldeholder.mProductName_TextView.setText(DataList.get(position).getProdCatName());

        return mViewView;
    }

    /**
     * Copying into a new ArrayList keeps the caller's list and the original response list out of
     * the adapter. notifyDataSetChanged makes the ListView redraw with the new count and rows.
     */
    public void setFilter(ArrayList<ProdCatData> newlist){
        DataList= new ArrayList<>();
        DataList.addAll(newlist);
        notifyDataSetChanged();
    }
}
