// Stand-in for the Places SDK's Place: one entry of the stand-in's place list (data/places.json),
// read by Gson. Every field is filled whatever fields a request names.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public final class Place {
    private String id;
    private String name;
    private String address;
    private double latitude;
    private double longitude;
    private List<Type> types;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public LatLng getLatLng() {
        return new LatLng(latitude, longitude);
    }

    public List<Type> getTypes() {
        return types;
    }

    public enum Field {
        ID, NAME, ADDRESS, LAT_LNG
    }

    // The types that the stand-in's place list uses.
    public enum Type {
        AIRPORT, BUS_STATION, LOCALITY, NEIGHBORHOOD, POINT_OF_INTEREST, SHOPPING_MALL, TOURIST_ATTRACTION, TRAIN_STATION
    }
}
