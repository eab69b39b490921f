/*
 * Immutable description of a chosen place: an address with coordinates, plus flags for current
 * location, pickup and availability. With no setters, every value comes from one of the two
 * constructors.
 */
package app.settings;

public class PlaceResult {
    private boolean currentLocation;
    private boolean pickup;
    private boolean available;
    private String address;
    private double latitude;
    private double longitude;

    /**
     * The other fields keep Java defaults: false, null address, and 0.0 for latitude and longitude.
     */
    public PlaceResult(boolean currentLocation) {
        this.currentLocation = currentLocation;
    }

    /**
     * Takes every field in declaration order; latitude and longitude are stored as given, with no
     * range check.
     */
    public PlaceResult(boolean currentLocation, boolean pickup, boolean available, String address, double latitude, double longitude) {
        this.currentLocation = currentLocation;
        this.pickup = pickup;
        this.available = available;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getAddress() {
        return address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public boolean isCurrentLocation() {
        return currentLocation;
    }

    public boolean isPickup() {
        return pickup;
    }

    public boolean isAvailable() {
        return available;
    }
}
