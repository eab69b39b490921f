package com.cylelin.top4drivers.ui.autocomplete;

import com.google.android.gms.maps.model.LatLng;

/**
 * One row of the place list; latLng is null until the place is fetched.
 */
public class PlaceSuggestion {
    String name;
    String address;
    String placeId;
    LatLng latLng;

    /**
     * latLng may be passed as null for a suggestion whose place has not been fetched yet;
     * getLatLng then returns that null.
     */
    public PlaceSuggestion(String name, String address, String placeId, LatLng latLng) {
        this.name = name;
        this.address = address;
        this.placeId = placeId;
        this.latLng = latLng;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public LatLng getLatLng() {
        return latLng;
    }
}
