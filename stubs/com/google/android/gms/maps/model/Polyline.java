// Stand-in for the Google Maps SDK's Polyline: a line drawn on the map until it is removed.
package com.google.android.gms.maps.model;

import android.view.View;

import java.util.Collection;

public final class Polyline {
    private final Collection<Polyline> layer;
    private final View view;

    public Polyline(Collection<Polyline> layer, View view) {
        this.layer = layer;
        this.view = view;
    }

    public void remove() {
        layer.remove(this);
        view.invalidate();
    }
}
