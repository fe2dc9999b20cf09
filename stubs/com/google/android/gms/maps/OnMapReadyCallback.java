/*
 * Stand-in for Google Maps' OnMapReadyCallback (play-services-maps is not served): told when the map
 * of a MapView can be used.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap map);
}
