// Stand-in for the Google Maps SDK's BitmapDescriptorFactory: marker images from a drawable or the
// default pin (the plain map view draws both as a dot).
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor();
    }

    public static BitmapDescriptor defaultMarker() {
        return new BitmapDescriptor();
    }
}
