// Stand-in for the Google Maps SDK's CameraUpdate: a camera move made by CameraUpdateFactory and
// carried out by GoogleMap.moveCamera/animateCamera (bounds are fitted to the map's size then).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {
    final CameraPosition position;
    final LatLngBounds bounds;
    final int padding;

    CameraUpdate(CameraPosition position, LatLngBounds bounds, int padding) {
        this.position = position;
        this.bounds = bounds;
        this.padding = padding;
    }
}
