/*
 * Stand-in for Google Maps' MapView (play-services-maps of the support-library era is not served):
 * an empty frame the track-delivery layout inflates. It hands its map to getMapAsync at once; the map
 * keeps the markers and the camera it is given, and draws nothing.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private final GoogleMap map = new GoogleMap();

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        callback.onMapReady(map);
    }
}
