/*
 * Holds a map position as latitude and longitude plus a drawable icon id, which the constructor
 * always sets to the driver marker icon.
 */
package com.cylelin.top4drivers.ui.home;

import com.cylelin.top4drivers.R;

public class DriverMarker {

    public Double latitude, longitude;

    public Integer iconResId = R.drawable.ic_book_driver_blue;

    public DriverMarker(Double latitude, Double longitude) {
        iconResId=R.drawable.ic_driver_marker;
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
