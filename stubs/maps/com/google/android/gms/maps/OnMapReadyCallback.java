/*
 * Stand-in for the Google Maps Android API (Google Play services draws the real map and cannot
 * run here): it keeps the markers and the camera that the app sets and shows them as text.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap map);
}
