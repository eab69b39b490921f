// Stand-in for the Google Maps SDK's UiSettings. The plain map view has one gesture, a one-finger pan,
// which the scroll (and all) gesture switch turns off; it draws no compass, toolbar, location button
// or zoom controls and has no zoom gesture, so those switches change nothing.
package com.google.android.gms.maps;

public final class UiSettings {
    boolean scrollGesturesEnabled = true;

    UiSettings() {
    }

    public void setAllGesturesEnabled(boolean enabled) {
        scrollGesturesEnabled = enabled;
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        scrollGesturesEnabled = enabled;
    }

    public void setCompassEnabled(boolean enabled) {
    }

    public void setMapToolbarEnabled(boolean enabled) {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setZoomGesturesEnabled(boolean enabled) {
    }
}
