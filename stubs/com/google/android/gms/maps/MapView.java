/*
 * Stand-in for Google Maps' MapView (play-services-maps of the support-library era is not served):
 * an empty frame the track-delivery layout inflates. The app calls no map member on it, so no map,
 * markers or camera are kept.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
