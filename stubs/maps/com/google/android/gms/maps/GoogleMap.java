/*
 * Stand-in for the Google Maps Android API (Google Play services draws the real map and cannot
 * run here): it keeps the markers and the camera that the app sets and shows them as text.
 */
package com.google.android.gms.maps;

import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    private final List<Marker> mMarkers = new ArrayList<Marker>();
    private LatLng mTarget;
    private float mZoom = 2;
    private OnMapClickListener mClickListener;
    private TextView mView;

    void setView(TextView view) {
        mView = view;
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    // The real listener gets the point that was tapped; this stub passes the
                    // camera target, which is null until the camera moves.
                    mClickListener.onMapClick(mTarget);
                }
            }
        });
        show();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        mMarkers.add(marker);
        show();
        return marker;
    }

    public void moveCamera(CameraUpdate update) {
        mTarget = update.target;
        if (update.zoom >= 0) {
            mZoom = update.zoom;
        }
        show();
    }

    public void animateCamera(CameraUpdate update) {
        // The real call animates over time; here the camera moves at once.
        moveCamera(update);
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mClickListener = listener;
    }

    public LatLng getCameraTarget() {
        return mTarget;
    }

    public List<Marker> getMarkers() {
        return mMarkers;
    }

    private void show() {
        if (mView == null) {
            return;
        }
        StringBuilder text = new StringBuilder("Map");
        if (mTarget != null) {
            text.append(" at ").append(mTarget).append(", zoom ").append(mZoom);
        }
        for (Marker marker : mMarkers) {
            text.append("\n\u25BC ").append(marker.getTitle()).append(" ").append(marker.getPosition());
        }
        mView.setText(text);
    }
}
