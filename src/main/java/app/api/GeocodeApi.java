/*
 * Declares one Retrofit call that POSTs a lat/lng string and key as query parameters, emitting the
 * geocode reply.
 */
package app.api;

import rx.Observable;
import app.remote.model.geocode.GeocodeResponse;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Geocode API
 */
public interface GeocodeApi {

    @POST("maps/api/geocode/json")
    Observable<GeocodeResponse> geocodeLatLng(@Query("latlng") String latlon,
                                       @Query("key") String key);
}
