// Stand-in for the Places SDK's Places: initialize needs a non-empty key (nothing is sent anywhere) and
// createClient gives a client that searches the stand-in's place list, data/places.json (places per
// country code): autocomplete matches the typed text in a place's name or address (within the request's
// country, places inside the bias box first, at most 5), fetching a place gives it by id, and the
// current place is the listed place nearest the device's last location from Android's LocationManager.
package com.google.android.libraries.places.api;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.PlaceLikelihood;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.FindCurrentPlaceRequest;
import com.google.android.libraries.places.api.net.FindCurrentPlaceResponse;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Unlike the SDK, every task comes back already complete. findCurrentPlace ignores its request and
 * gives at most one likelihood, always 1.0, or none when the list is empty.
 * findAutocompletePredictions reads only the query, country and bias of its request, and
 * fetchPlace reads only the id, so field lists and any other request options change nothing. Each
 * new client reads the place list again.
 */
public final class Places {
    private static boolean initialized;

    private Places() {
    }

    public static void initialize(Context context, String apiKey) {
        if (apiKey == null || apiKey.isEmpty()) throw new IllegalArgumentException("API Key must not be null or empty.");
        initialized = true;
    }

    public static PlacesClient createClient(Context context) {
        if (!initialized) throw new IllegalStateException("Places must be initialized first.");
        return new Client(context.getApplicationContext());
    }

    private static final class Client implements PlacesClient {
        private final Context context;
        private final Map<String, List<Place>> placesByCountry;

        Client(Context context) {
            this.context = context;
            try (Reader in = new InputStreamReader(Places.class.getResourceAsStream(
                    "/com/google/android/libraries/places/data/places.json"), StandardCharsets.UTF_8)) {
                placesByCountry = new Gson().fromJson(in, new TypeToken<Map<String, List<Place>>>() { }.getType());
            } catch (java.io.IOException e) {
                throw new IllegalStateException("place list unreadable", e);
            }
        }

        @Override
        public Task<FindCurrentPlaceResponse> findCurrentPlace(FindCurrentPlaceRequest request) {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            Location device = null;
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (device == null || location.getTime() > device.getTime())) device = location;
            }
            if (device == null) {
                return Tasks.forException(new ApiException(new Status(CommonStatusCodes.ERROR, "No device location")));
            }
            Place nearest = null;
            float nearestMetres = Float.MAX_VALUE;
            for (Place place : all()) {
                float metres = metresBetween(new LatLng(device.getLatitude(), device.getLongitude()), place.getLatLng());
                if (metres < nearestMetres) {
                    nearest = place;
                    nearestMetres = metres;
                }
            }
            List<PlaceLikelihood> likelihoods = new ArrayList<>();
            if (nearest != null) likelihoods.add(PlaceLikelihood.newInstance(nearest, 1.0));
            return Tasks.forResult(FindCurrentPlaceResponse.newInstance(likelihoods));
        }

        @Override
        public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
            String query = request.getQuery() == null ? "" : request.getQuery().trim().toLowerCase(Locale.ROOT);
            List<Place> candidates = request.getCountry() == null ? all()
                    : placesByCountry.getOrDefault(request.getCountry().toUpperCase(Locale.ROOT), Collections.emptyList());
            List<Place> matches = new ArrayList<>();
            for (Place place : candidates) {
                if (!query.isEmpty() && (place.getName().toLowerCase(Locale.ROOT).contains(query)
                        || place.getAddress().toLowerCase(Locale.ROOT).contains(query))) {
                    matches.add(place);
                }
            }
            RectangularBounds bias = request.getLocationBias();
            if (bias != null) matches.sort(Comparator.comparing(place -> !inside(bias, place.getLatLng())));
            List<AutocompletePrediction> predictions = new ArrayList<>();
            for (Place place : matches.subList(0, Math.min(5, matches.size()))) {
                predictions.add(AutocompletePrediction.builder(place.getId()).setPrimaryText(place.getName())
                        .setFullText(place.getName() + ", " + place.getAddress()).build());
            }
            return Tasks.forResult(FindAutocompletePredictionsResponse.newInstance(predictions));
        }

        @Override
        public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
            for (Place place : all()) {
                if (place.getId().equals(request.getPlaceId())) return Tasks.forResult(FetchPlaceResponse.newInstance(place));
            }
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.ERROR, "NOT_FOUND: " + request.getPlaceId())));
        }

        private List<Place> all() {
            List<Place> all = new ArrayList<>();
            for (List<Place> places : placesByCountry.values()) all.addAll(places);
            return all;
        }

        private static boolean inside(RectangularBounds box, LatLng point) {
            return point.latitude >= box.getSouthwest().latitude && point.latitude <= box.getNortheast().latitude
                    && point.longitude >= box.getSouthwest().longitude && point.longitude <= box.getNortheast().longitude;
        }

        private static float metresBetween(LatLng from, LatLng to) {
            float[] result = new float[1];
            Location.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, result);
            return result[0];
        }
    }
}
