/*
 * Builds the rows of a navigation drawer list from NavDrawerItem objects, reusing row views
 * through a holder stored in each view's tag. An item with a non-null title is drawn as a header
 * showing only that title; any other item shows its icon and name. The list given to the
 * constructor is passed to ArrayAdapter and also read directly by position in getView.
 */
package com.elbetix.android;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class NavDrawerListAdapter extends ArrayAdapter<NavDrawerItem> {
    Context context;
    List<NavDrawerItem> drawerItemList;
    int layoutResID;

    public NavDrawerListAdapter(Context context, int layoutResourceID,
                                List<NavDrawerItem> listItems) {
        super(context, layoutResourceID, listItems);
        this.context = context;
        this.drawerItemList = listItems;
        this.layoutResID = layoutResourceID;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        DrawerItemHolder drawerHolder;
        View view = convertView;

        NavDrawerItem drawerItem = drawerItemList.get(position);

        if (view == null) {
            // The cast requires the adapter to be built with an Activity as context; any other
            // Context throws ClassCastException on the first new row.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            drawerHolder = new DrawerItemHolder();

            // The view lookups are done once per inflated row and kept in the holder via setTag,
            // so recycled rows skip findViewById.
            view = inflater.inflate(R.layout.drawer_item_row, parent, false);
            drawerHolder.ItemName = (TextView) view
                    .findViewById(R.id.drawer_txt_Name);
            drawerHolder.icon = (ImageView) view.findViewById(R.id.drawer_icon);
            drawerHolder.title = (TextView) view
                    .findViewById(R.id.txt_drawerTitle);
            drawerHolder.itemLayout = (LinearLayout) view
                    .findViewById(R.id.img_txt_drawerLayout);

            view.setTag(drawerHolder);

        } else {
            drawerHolder = (DrawerItemHolder) view.getTag();

        }

        // Items with a title are section headers; the rest show an icon and a name
        if (drawerItem.getTitle() != null) {
            // Both branches set both visibilities because a recycled view may last have shown the
            // other kind of row.
            drawerHolder.itemLayout.setVisibility(View.GONE);
            drawerHolder.title.setText(drawerItem.getTitle());
            drawerHolder.title.setVisibility(View.VISIBLE);
        } else {

            drawerHolder.itemLayout.setVisibility(View.VISIBLE);
            drawerHolder.title.setVisibility(View.GONE);
            // getImgResID must name an existing drawable, or getDrawable throws
            // Resources.NotFoundException.
            drawerHolder.icon.setImageDrawable(view.getResources().getDrawable(
                    drawerItem.getImgResID()));
            drawerHolder.ItemName.setText(drawerItem.getItemName());
        }

        return view;
    }

    private static class DrawerItemHolder {
        TextView ItemName, title;
        LinearLayout headerLayout, itemLayout, spinnerLayout;
        ImageView icon;

    }
}
