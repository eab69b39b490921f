package app.api;

import app.remote.model.geocode.GeocodeResponse;

import r.b0.l_2;
import r.b0.q_2;

/**
 * Geocode API
 */
public interface GeocodeApi {

    /**
     * The latlng value is a single query string and the key is sent with each request.
     */
    @l_2("maps/api/geocode/json")
    s.c<GeocodeResponse> geocodeLatLng(@q_2("latlng") String latlon,
                                       @q_2("key") String key);
}
