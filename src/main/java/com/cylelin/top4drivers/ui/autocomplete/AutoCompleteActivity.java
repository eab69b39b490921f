/*
 * Lets the user pick a pickup or drop location and hands it back to the caller. Typed text goes
 * through onTextChanged to fetchPredictions, and nearby places from loadCurrentPlaces fill the
 * same predictions list shown by PlaceListAdapter. A tap reaches onPlaceClick, which fetches
 * coordinates when a suggestion lacks them, asks the presenter to check service availability and
 * ends in returnResult. In map mode the camera target is reverse-geocoded into the search field
 * each time the camera stops, and the confirm button returns that text with the target. Map setup
 * needs both onMapReady and onConnected to have run, in either order, and results leave through
 * the event bus or setResult as returnToCaller decides.
 */
package com.cylelin.top4drivers.ui.autocomplete;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.driver.data.model.response.generic.ApiDataResponse;
import app.maps.FailableCallback;
import app.maps.GeocoderTask;
import app.settings.PlaceResult;
import app.ui.base.BaseActivity;
import app.ui.base.MainThreadDispatcher;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.libraries.places.api.Places;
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
import com.cylelin.top4drivers.R;
import com.cylelin.top4drivers.app.AppConstants;
import com.cylelin.top4drivers.app.AppController;
import com.cylelin.top4drivers.app.PreferenceStore;


import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Screen for picking a pickup or drop location by typed search, nearby places, the device's
 * current location or a point chosen on the map. The result goes back either as a PlaceResult event
 * on the event bus or as an activity result, depending on the confirm flag in the launching
 * intent.
 */
public class AutoCompleteActivity extends BaseActivity implements TextWatcher, PlaceListAdapter.OnPlaceClickListener
        , OnMapReadyCallback, GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveListener, GoogleApiClient.OnConnectionFailedListener, GoogleApiClient.ConnectionCallbacks, AutocompleteView {

    @BindView(R.id.back_btn_auto_complete)
    ImageView mBackBtnAutoComplete;

    @BindView(R.id.autocomplete_recycler_view)
    RecyclerView mAutocompleteRecyclerView;

    @BindView(R.id.et_autocomplete)
    AutoCompleteTextView mEtAutocomplete;

    @BindView(R.id.txt_home)
    TextView mTxtHome;

    @BindView(R.id.txtwork)
    TextView mTxtwork;

    /**
     * Registered in onCreate and unregistered in onDestroy; PlaceResult events are posted on it
     * when returnToCaller is true.
     */
    private MainThreadDispatcher eventBus;

    @BindView(R.id.home_layout)
    LinearLayout mLinerHomeLayout;

    @BindView(R.id.wrk_layout)
    LinearLayout mLinerWorkLayout;

    @BindView(R.id.map_layout)
    RelativeLayout mMapLayout;

    @BindView(R.id.choose_from_map)
    CardView mChooseFromMap;

    @BindView(R.id.currentlocation)
    CardView mCurrentLocation;

    @BindView(R.id.list_layout)
    LinearLayout mListLayout;

    @BindView(R.id.confirm_dest)
    Button mConfirmDest;

    @BindView(R.id.medit_home)
    ImageView mEditHomeIV;

    @BindView(R.id.medit_work)
    ImageView mEditWorkIv;

    @BindView(R.id.mhome_layout)
    LinearLayout mHomeLayout;

    @BindView(R.id.work_layout)
    LinearLayout mWorkLayout;

    private List<Polyline> routePoints = new ArrayList<>();

    private PreferenceStore session;

    /**
     * Null until onMapReady; onCameraIdle, the confirm button, moveCamera and the requestPlaces
     * branch of onActivityResult all dereference it.
     */
    private com.google.android.gms.maps.GoogleMap map;
    private SupportMapFragment mapFragment;
    private AutocompletePresenter presenter;
    /**
     * Most recent reverse-geocode task; reverseGeocode cancels it while it is still running before
     * starting a new one.
     */
    private GeocoderTask geocodeTask;
    /**
     * Read from the picktype extra; true shows the current-location card and the pickup hint, and
     * the value is passed to the availability check and the PlaceResult event.
     */
    private Boolean pickUp;
    /**
     * Last fused location read in onConnected; the requestLocation branch of onActivityResult
     * moves the camera back to it.
     */
    private Location lastLocation;

    private GoogleApiClient apiClient;

    /**
     * Request codes compared in onActivityResult: 1 centres on a returned point and saves it as
     * pickup, 2 fits pickup and drop in view, 3 returns to the last known location.
     */
    private int requestAutocomplete = 1;
    private int requestPlaces = 2;
    private int requestLocation = 3;

    /**
     * Coordinates and name of the suggestion under check; set in onPlaceClick before the
     * availability request so showServiceAvailability can read them when the answer comes back.
     */
    LatLng selectedLatLng = null;
    String selectedName = null;

    /**
     * From the AppConstants.confirmKey extra; true sends results as PlaceResult events, false as
     * an activity result.
     */
    private Boolean returnToCaller;

    /**
     * From the TripType extra; the value OUTSTATION resets the saved drop coordinates before a
     * check and prefixes the OUTSTATION_STATE extra in returnResult.
     */
    private String tripType = "";

    PlacesClient placesClient;

    /**
     * True after an edit-home or edit-work icon is tapped; while set, choosing a suggestion calls
     * selectPlace instead of checking the service area or returning a result.
     */
    private boolean editingAddress = false;
    /**
     * Shared by the nearby-places and autocomplete callbacks; each response refills it.
     */
    private List<PlaceSuggestion> predictions = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_complete);
        ButterKnife.bind(this);
        // The presenter answers through the AutocompleteView methods of this class, chiefly
        // showServiceAvailability.
        presenter = new AutocompletePresenter();
        presenter.attachView(this);
        // Places must be initialized before createClient is called, or creating the client fails.
        Places.initialize(getApplicationContext(), getString(R.string.api_key_release));

        // Create a new PlacesClient instance
        placesClient = Places.createClient(this);
        eventBus = AppController.getInstance().getBus();
        eventBus.register(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            bundle.getString("pickups");
            pickUp = bundle.getBoolean("picktype");
            tripType = bundle.getString("TripType");
            returnToCaller = bundle.getBoolean(AppConstants.confirmKey);
        }
        // Only pickup mode offers the current-location card.
        if (pickUp) {
            mCurrentLocation.setVisibility(View.VISIBLE);
            mEtAutocomplete.setHint("Enter Pickup Location");
        } else {
            mCurrentLocation.setVisibility(View.GONE);
            mEtAutocomplete.setHint("Enter Drop Location");
        }


        session = AppController.getInstance().getPrefs();

        mAutocompleteRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The Play services client supplies the fused last location and the connection callbacks;
        // onStart connects it and onStop disconnects it.
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
        builder.addApi(com.google.android.gms.location.places.Places.GEO_DATA_API);
        builder.addApi(com.google.android.gms.location.places.Places.PLACE_DETECTION_API);
        builder.addConnectionCallbacks(this);
        builder.addApi(com.google.android.gms.location.places.Places.PLACE_DETECTION_API);
        builder.enableAutoManage(this, 0, this);
        builder.addApi(com.google.android.gms.location.LocationServices.API);
        apiClient = builder.build();

        // Fills the list with nearby places before anything is typed.
        loadCurrentPlaces();

        // The map fragment must exist in the layout; onMapReady receives the map later, and until then map
        // stays null and the confirm button or camera moves would throw.
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    /**
     * Lists places around the device in the order returned, each with coordinates, so a tap on one
     * needs no further lookup. Nothing is requested without fine location permission, and the list
     * then stays empty until the user types.
     */
    private void loadCurrentPlaces() {
        // Use fields to define the data types to return.
        List<Place.Field> placeFields = Arrays.asList(Place.Field.NAME, Place.Field.ID, Place.Field.LAT_LNG, Place.Field.ADDRESS);

        // Use the builder to create a FindCurrentPlaceRequest.
        FindCurrentPlaceRequest request =
                FindCurrentPlaceRequest.builder(placeFields).build();

        // Call findCurrentPlace and handle the response (first check that the user has granted permission).
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            com.google.android.gms.tasks.Task<FindCurrentPlaceResponse> placeResponse = placesClient.findCurrentPlace(request);
            placeResponse.addOnSuccessListener(response -> {
                // Cleared first so suggestions from an earlier response do not remain.
                predictions.clear();
                for (PlaceLikelihood placeLikelihood : response.getPlaceLikelihoods()) {
                    Log.i("TAG", String.format("Place '%s' has likelihood: %s", placeLikelihood.getPlace().getTypes(),
                            placeLikelihood.getPlace().getName()));
                    predictions.add(new PlaceSuggestion(placeLikelihood.getPlace().getName() + "", placeLikelihood.getPlace().getAddress() + ""
                            , placeLikelihood.getPlace().getId(), placeLikelihood.getPlace().getLatLng()));
                }
                // Each response puts a new adapter over the shared list in place of the old one.
                PlaceListAdapter adapter = new PlaceListAdapter(activity, predictions, this);
                mAutocompleteRecyclerView.setAdapter(adapter);
            });
            // Failures are only logged with the API status code; the list is left as it was.
            placeResponse.addOnFailureListener(exception -> {

                if (exception instanceof com.google.android.gms.common.api.ApiException) {
                    int statusCode = ((com.google.android.gms.common.api.ApiException) exception).getStatusCode();
                    Log.e("AutoComplete", "Place not found: " + statusCode);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (eventBus != null) eventBus.unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (apiClient != null) apiClient.connect();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (apiClient != null && apiClient.isConnected()) {
            apiClient.disconnect();
        }
    }

    /**
     * Called through the binding's text watcher for every edit, including setText from map
     * geocoding. Empty text hides the list; any other text hides the home and work rows and
     * requests predictions for the whole current text.
     */
    @Override
    @OnTextChanged(R.id.et_autocomplete)
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        if (text.length() == 0) {
            mAutocompleteRecyclerView.setVisibility(View.GONE);
        } else {
            mAutocompleteRecyclerView.setVisibility(View.VISIBLE);
            mLinerHomeLayout.setVisibility(View.GONE);
            mLinerWorkLayout.setVisibility(View.GONE);
            fetchPredictions(text);
        }
    }

    private void setSelectedName(String name) {
    }

    /**
     * Requests autocomplete predictions limited to country code IN and biased to the area around
     * the session's current position. Predictions carry no coordinates, so onPlaceClick fetches
     * them later by place ID.
     */
    private void fetchPredictions(CharSequence text) {
        if (text.equals("")) return;
        // Bias the results to a square of about 10 km around the current position.
        RectangularBounds bounds = RectangularBounds.newInstance(
                com.google.maps.android.SphericalUtil.computeOffset(session.getCurrentLatLng(), Math.sqrt(2) * 5000, 225),
                com.google.maps.android.SphericalUtil.computeOffset(session.getCurrentLatLng(), Math.sqrt(2) * 5000, 45));
        // Use the builder to create a FindAutocompletePredictionsRequest.
        FindAutocompletePredictionsRequest.Builder builder = FindAutocompletePredictionsRequest.builder()
                .setQuery(text.toString()).setCountry("IN").setLocationBias(bounds);
        FindAutocompletePredictionsRequest request = builder.build();

        com.google.android.gms.tasks.Task<FindAutocompletePredictionsResponse> task = placesClient.findAutocompletePredictions(request);

        // Each response clears and refills the shared list, replacing nearby places or earlier
        // predictions.
        task.addOnSuccessListener(response -> {
            predictions.clear();
            for (AutocompletePrediction prediction : response.getAutocompletePredictions()) {
                predictions.add(new PlaceSuggestion(prediction.getPrimaryText(null) + "", prediction.getFullText(null) + ""
                        , prediction.getPlaceId(), null));
            }
            PlaceListAdapter adapter = new PlaceListAdapter(this, predictions, this);
            mAutocompleteRecyclerView.setAdapter(adapter);
        });
        task.addOnFailureListener(exception -> {
            exception.printStackTrace();
        });

        task.addOnCompleteListener(complete -> {

        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Resolves a tapped suggestion to coordinates and routes it. Nearby-place suggestions already
     * carry a LatLng and return at once as available, with no service check; autocomplete
     * suggestions first fetch ID, name and LAT_LNG. pos is passed through to
     * showServiceAvailability.
     */
    @Override
    public void onPlaceClick(PlaceSuggestion suggestion, final int pos) {
        if (suggestion.getLatLng() == null) {
            FetchPlaceRequest request =
                    FetchPlaceRequest.builder(suggestion.placeId, Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG)).build();
            com.google.android.gms.tasks.Task<FetchPlaceResponse> placeResponse = placesClient.fetchPlace(request);
            placeResponse.addOnSuccessListener(response -> {
                Place place = response.getPlace();

                // The coordinates go in a field because the presenter answers later, through
                // showServiceAvailability, which reads them there.
                selectedLatLng = place.getLatLng();
                selectedName = suggestion.getName();
                if (!editingAddress) {
                    // For outstation trips the saved drop coordinates are reset to "0" before a
                    // new check is requested.
                    if (tripType.equals("OUTSTATION")) {
                        AppController.getInstance().getPrefs().setDropLatitude("0");
                        AppController.getInstance().getPrefs().setDropLongitude("0");
                    }
                    // showServiceAvailability returns the name kept above, as a later response
                    // may refill predictions before the check comes back.
                    presenter.checkServiceAvailability(pickUp, selectedLatLng.latitude + "", selectedLatLng.longitude + "", pos);
                } else {
                    selectPlace(suggestion.getName(), selectedLatLng);
                }
            });
            // A failed lookup ends the tap with no result and no message.
            placeResponse.addOnFailureListener(exception -> {
                if (exception instanceof com.google.android.gms.common.api.ApiException) {
                    ((com.google.android.gms.common.api.ApiException) exception).getStatusCode();
                }
            });
        } else {
            if (!editingAddress)
                returnResult(suggestion.getName(), suggestion.getLatLng(), "", true);
            else
                selectPlace(suggestion.getName(), suggestion.getLatLng());
        }
    }

    /**
     * Only resets editingAddress, so the next suggestion tap goes through the normal check or
     * return path; the address and coordinates it receives are not stored.
     */
    public void selectPlace(final String address, final LatLng latLng) {
        editingAddress = false;
    }

    @Override
    public void onCameraIdle() {
        LatLng loc = map.getCameraPosition().target;
        Location location = new Location("");
        location.setLatitude(loc.latitude);
        location.setLongitude(loc.longitude);
        reverseGeocode(location, false);
    }

    /**
     * Looks up the address for a location with GeocoderTask and falls back to the platform
     * Geocoder on failure or on a null address. With returnResult false the first address line
     * goes into the search field; with true it goes to selectPlace together with the session's
     * current position rather than the location looked up.
     */
    private void reverseGeocode(final Location location, final boolean returnResult) {
        if (geocodeTask != null && geocodeTask.getStatus() == AsyncTask.Status.RUNNING) {
            geocodeTask.cancel(true);
        }
        geocodeTask = new GeocoderTask(activity, new FailableCallback<Address>() {
            @Override
            public void onFailure(Exception exception) {
                exception.printStackTrace();
                try {
                    geocodeFallback(location, returnResult);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(Address address) {
                try {
                    if (address == null) {
                        geocodeFallback(location, returnResult);
                        return;
                    }
                    String addressText = address.getAddressLine(0);
                    if (returnResult) {
                        selectPlace(addressText, session.getCurrentLatLng());
                    } else {
                        mEtAutocomplete.setText(addressText);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        geocodeTask.execute(location.getLatitude(), location.getLongitude());
    }

    public void geocodeFallback(Location location, boolean returnResult) throws IOException {
        geocodeLocation(location, returnResult);
    }

    /**
     * Same routing as the success path of reverseGeocode: the address goes into the search field
     * or to selectPlace with the session position.
     */
    private void handleAddress(final String address, final boolean returnResult, String source) {
        try {
            if (returnResult) {
                selectPlace(address, session.getCurrentLatLng());
            } else {
                mEtAutocomplete.setText(address);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Blocking platform Geocoder lookup for at most one address, called from the task callbacks;
     * an empty result list makes get(0) throw, and the callers' catch blocks print that exception.
     */
    public void geocodeLocation(Location location, boolean returnResult) throws IOException {
        Geocoder geocoder = new Geocoder(AutoCompleteActivity.this, Locale.getDefault());
        List<Address> addresses = null;
        addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
        Address address = addresses.get(0);
        String addressText = address.getAddressLine(0);
        handleAddress(addressText, returnResult, null);
    }

    @Override
    public void onConnectionSuspended(int cause) {

    }

    @Override
    public void onMapReady(com.google.android.gms.maps.GoogleMap googleMap) {
        map = googleMap;
        // A connection made before the map came could not set the map up; it is set up now.
        if (apiClient.isConnected()) onConnected(null);
    }

    /**
     * Proceeds when either fine or coarse location is granted. It reads the fused last location
     * and, only if both that location and the map exist, hides the map's built-in controls, shows
     * the my-location layer, registers the camera listeners and animates to the device at
     * AppConstants.defaultZoom.
     */
    @Override
    public void onConnected(Bundle bundle) {
        if (!(ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {

            lastLocation = com.google.android.gms.location.LocationServices.FusedLocationApi.getLastLocation(apiClient);

            if (lastLocation != null && map != null) {
                // Runs only once the map is ready; onMapReady calls here again when the connection
                // came first.
                map.getUiSettings().setMyLocationButtonEnabled(false);
                map.getUiSettings().setZoomControlsEnabled(false);
                map.getUiSettings().setCompassEnabled(false);
                map.getUiSettings().setMapToolbarEnabled(false);
                map.setMyLocationEnabled(true);
                // Because the idle listener is registered only here, map-mode geocoding starts
                // only after this setup, and never while no last location is known.
                map.setOnCameraIdleListener(this);
                map.setOnCameraMoveListener(this);
                com.google.android.gms.maps.model.CameraPosition.Builder builder = new CameraPosition.Builder();
                builder.target(new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude()));
                builder.zoom(AppConstants.defaultZoom);
                CameraPosition cameraPosition = builder.build();
                com.google.android.gms.maps.CameraUpdate cameraUpdate = com.google.android.gms.maps.CameraUpdateFactory.newCameraPosition(cameraPosition);
                map.animateCamera(cameraUpdate);

            }
        }
    }

    @Override
    public void onCameraMove() {

    }

    @Override
    public void onConnectionFailed(com.google.android.gms.common.ConnectionResult connectionResult) {

    }

    /**
     * Handles every bound button and row; mhome_layout and work_layout reach this method but match
     * no case, so tapping them does nothing.
     */
    @OnClick({R.id.back_btn_auto_complete, R.id.choose_from_map, R.id.confirm_dest
            , R.id.currentlocation, R.id.medit_home, R.id.medit_work, R.id.mhome_layout, R.id.work_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            // Starts edit mode: the next chosen suggestion goes to selectPlace, which clears the
            // flag again; hiding the map option leaves only the list and the current location.
            case R.id.medit_home:
            case R.id.medit_work:
                mCurrentLocation.setVisibility(View.VISIBLE);
                editingAddress = true;
                mLinerHomeLayout.setVisibility(View.GONE);
                mLinerWorkLayout.setVisibility(View.GONE);
                mChooseFromMap.setVisibility(View.GONE);
                break;
            case R.id.back_btn_auto_complete:
                finish();
                break;
            // Swaps the list for the map; the camera idle listener then fills the field as the
            // user pans.
            case R.id.choose_from_map:
                mListLayout.setVisibility(View.GONE);
                mMapLayout.setVisibility(View.VISIBLE);
                break;
            // Both branches start a reverse geocode with returnResult true and then finish at
            // once. The event path posts PlaceResult(true); the other sets RESULT_OK with an
            // intent carrying no extras. Any exception skips finish and leaves the screen open.
            case R.id.currentlocation:
                try {
                    if (returnToCaller) {
                        Location locationA = new Location("");
                        locationA.setLatitude(session.getCurrentLatLng().latitude);
                        locationA.setLongitude(session.getCurrentLatLng().longitude);
                        reverseGeocode(locationA, true);
                        mCurrentLocation.setVisibility(View.GONE);
                        eventBus.post(new PlaceResult(true));
                    } else {
                        Intent intent = new Intent();
                        Location locationA = new Location("");
                        locationA.setLatitude(session.getCurrentLatLng().latitude);
                        locationA.setLongitude(session.getCurrentLatLng().longitude);
                        reverseGeocode(locationA, true);
                        mCurrentLocation.setVisibility(View.GONE);
                        setResult(RESULT_OK, intent);
                    }
                    finish();
                } catch (Exception e) {

                }
                break;
            case R.id.confirm_dest:
                // Returns the current search text with the camera target, always marked available;
                // the text is whatever the last geocode or typing left in the field.
                LatLng loc = map.getCameraPosition().target;
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("AUTOCOMPLETE_DATA", mEtAutocomplete.getText().toString());
                bundle.putDouble("AUTOCOMPLETE_DATA_LAT", loc.latitude);
                bundle.putDouble("AUTOCOMPLETE_DATA_LON", loc.longitude);
                bundle.putBoolean("available", true);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }


    /**
     * Delivers a chosen place and closes the screen. With returnToCaller the event carries pickUp,
     * availability, address and coordinates; otherwise the same data goes into result extras.
     * latLng must not be null, since both paths read it.
     */
    public void returnResult(String address, LatLng latLng, String tripType, boolean available) {
        if (returnToCaller) {
            eventBus.post(new PlaceResult(false, pickUp, available, address, latLng.latitude
                    , latLng.longitude));
        } else {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putBoolean("available", available);
            bundle.putString("AUTOCOMPLETE_DATA", address);
            // The parameter tripType must contain a comma when non-empty: the part after the first
            // comma loses its spaces and is upper-cased, so "City, New State" gives NEWSTATE,
            // stored with the field this.tripType as, for example, OUTSTATION-NEWSTATE.
            if (!tripType.equals("")) {
                String state = tripType.split(",")[1].replace(" ", "").toUpperCase();
                bundle.putString("OUTSTATION_STATE", this.tripType + "-" + state);
            }
            bundle.putDouble("AUTOCOMPLETE_DATA_LAT", latLng.latitude);
            bundle.putDouble("AUTOCOMPLETE_DATA_LON", latLng.longitude);
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showServiceAvailability(ApiDataResponse response, int pos) {
        String address;
        LatLng latLng;
        boolean available;
        if (response.getSuccess()) {
            address = selectedName;
            latLng = selectedLatLng;
            available = true;
        } else {
            address = response.getMessage();
            latLng = selectedLatLng;
            available = false;
        }
        returnResult(address, latLng, "", available);
    }

    /**
     * Skips the move when either coordinate is exactly 0.0; for example (0.0, 77.5) leaves the
     * camera where it is.
     */
    public void moveCamera(double lat, double lng) {
        if (lat != 0.0 && lng != 0.0) {
            LatLng loc = new LatLng(lat, lng);
            com.google.android.gms.maps.CameraUpdate cameraUpdate = com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(loc, AppConstants.defaultZoom);
            this.map.animateCamera(cameraUpdate);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Saves the returned point as the pickup coordinates and centres the map on it.
        if (requestCode == requestAutocomplete && resultCode == RESULT_OK) {
            setSelectedName(data.getExtras().getString("AUTOCOMPLETE_DATA"));
            Double lat = data.getExtras().getDouble("AUTOCOMPLETE_DATA_LAT");
            Double lng = data.getExtras().getDouble("AUTOCOMPLETE_DATA_LON");
            session.setIsFromAutocomplete(true);
            moveCamera(lat, lng);
            session.setPickupLatitude(lat + "");
            session.setPickupLongitude(lng + "");
        }

        if (requestCode == requestPlaces && resultCode == RESULT_OK) {
            routePoints.clear();
            session.setIsFromAutocomplete(true);
            // Fits pickup and drop from the session in view with 100 px padding; newLatLngBounds
            // with padding needs the map to be laid out already.
            LatLngBounds.Builder b = new LatLngBounds.Builder();
            b.include(session.getPickupLatLng());
            b.include(session.getDropLatLng());
            com.google.android.gms.maps.CameraUpdate cu = com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds(b.build(), 100);
            map.animateCamera(cu);
        }

        if (requestCode == requestLocation && resultCode == RESULT_OK) {
            moveCamera(lastLocation.getLatitude(), lastLocation.getLongitude());
        }
    }
}
