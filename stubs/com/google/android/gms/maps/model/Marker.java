// Stand-in for the Google Maps SDK's Marker: a point on the map that can be moved (getPosition and
// setPosition, also reached by the app through android.util.Property) and removed.
package com.google.android.gms.maps.model;

import android.view.View;

import java.util.Collection;

public final class Marker {
    private final Collection<Marker> layer;
    private final View view;
    private LatLng position;

    public Marker(LatLng position, Collection<Marker> layer, View view) {
        this.position = position;
        this.layer = layer;
        this.view = view;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        view.invalidate();
    }

    public void remove() {
        layer.remove(this);
        view.invalidate();
    }
}
