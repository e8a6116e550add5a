/*
 * Stand-in for the Google Maps Android API (Google Play services draws the real map and cannot
 * run here): it keeps the markers and the camera that the app sets and shows them as text.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {
    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
