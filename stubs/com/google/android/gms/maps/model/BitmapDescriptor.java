// Stand-in for the Google Maps SDK's BitmapDescriptor: the marker image handed to MarkerOptions.icon.
// The plain map view draws every marker as a dot, so a descriptor carries nothing.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    BitmapDescriptor() {
    }
}
