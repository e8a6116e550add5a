/*
 * Shows a map fragment with one marker at the place given in the intent extras and centres the
 * camera on it. onCreate asks the fragment for its map. onMapReady runs once the map is ready and
 * reads the extras again to place the marker.
 */
package com.elbetix.android.Contact;

import android.os.Bundle;

import com.elbetix.android.PlainScreenActivity;
import com.elbetix.android.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * The map of one place: extras lat and log (doubles) and cname, its name.
 */
public class MapActivity extends PlainScreenActivity implements OnMapReadyCallback {

    public MapActivity() {
        super("Map", R.layout.activity_map);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(getIntent().getStringExtra("cname"));
        ((MapFragment) getFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap map) {
        // A missing lat or log extra defaults to 0, so without both extras the marker lands at
        // 0,0.
        LatLng place = new LatLng(getIntent().getDoubleExtra("lat", 0), getIntent().getDoubleExtra("log", 0));
        map.addMarker(new MarkerOptions().position(place).title(getIntent().getStringExtra("cname")));
        // Jumps without animation to zoom level 15, centred on the marker.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(place, 15));
    }
}
