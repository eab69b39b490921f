// Stand-in for the Google Maps SDK's CameraPosition: where the map looks (target) and how close (zoom).
package com.google.android.gms.maps.model;

/**
 * Unlike the SDK class, this holds only a target and a zoom, with no tilt or bearing.
 */
public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    private CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    public static CameraPosition fromLatLngZoom(LatLng target, float zoom) {
        if (target == null) throw new NullPointerException("null camera target");
        return new CameraPosition(target, zoom);
    }

    public static final class Builder {
        private LatLng target;
        private float zoom;

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        public CameraPosition build() {
            return fromLatLngZoom(target, zoom);
        }
    }
}
