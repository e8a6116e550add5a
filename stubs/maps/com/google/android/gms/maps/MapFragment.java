/*
 * Stand-in for the Google Maps Android API (Google Play services draws the real map and cannot
 * run here): it keeps the markers and the camera that the app sets and shows them as text.
 */
package com.google.android.gms.maps;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class MapFragment extends Fragment {

    private final GoogleMap mMap = new GoogleMap();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(inflater.getContext());
        view.setBackgroundColor(0xFFB3E5FC);
        view.setTextColor(0xFF01579B);
        view.setPadding(16, 16, 16, 16);
        mMap.setView(view);
        return view;
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        callback.onMapReady(mMap);
    }
}
