/*
 * Presenter for the home screen: attachView stores the HomeView and takes the backend API, maps
 * API and preference store from AppController. Every later method uses these, so attachView must
 * be called first. Each request method calls view.hideLoading, subscribes to a repository call
 * that RxUtils schedules onto IO with results on the main thread, then calls view.showLoading
 * followed by the matching show method, or showError with the throwable's message. fetchLocality
 * instead leaves the loading calls alone and writes the city name into the preference store as a
 * side effect.
 */
package com.cylelin.top4drivers.ui.home;

import app.ui.base.ListenerHolder;
import app.ui.base.ScreenView;
import app.driver.api.DriverRepository;
import app.driver.api.GeocodeRepository;
import cancel.reason.CancelReasonResponse;
import com.client.core.data.model.distance.DistanceResponse;
import app.driver.data.model.response.generic.ApiDataResponse;
import app.remote.model.geocode.AddressComponent;
import app.remote.model.geocode.GeocodeResult;
import booking.previous.PreviousBookingResponse;
import response.basic.MessageResponse;
import com.client.core.data.model.generic.GenericResponse;

import com.cylelin.top4drivers.app.AppController;
import com.cylelin.top4drivers.app.PreferenceStore;
import com.cylelin.top4drivers.utils.RxUtils;

import java.util.HashMap;
import java.util.List;

import rx.functions.Action1;

public class HomePresenter extends ListenerHolder<HomeView> {

    /**
     * The same view is also registered with the parent through setListener. This field is the one
     * that the callbacks read and null-check.
     */
    private HomeView view;

    private DriverRepository appRepository;

    private GeocodeRepository placesRepository;
    private PreferenceStore localStore;

    /**
     * Until this runs, view and both repositories are null, so any request method called earlier
     * throws a NullPointerException.
     */
    public void attachView(HomeView view) {
        super.setListener(view);

        this.view = view;

        appRepository = AppController.getInstance().getBackendApi();

        placesRepository = AppController.getInstance().getMapsApi();

        localStore = AppController.getInstance().getPrefs();

    }

    /**
     * Stores the city name from the first geocode result's "locality" component, then hands that
     * result's formatted address to the view.
     */
    public void fetchLocality(String latitude, String longitude, String key) {


        // The key is forwarded unchanged to the geocode call. The error handler is empty, so a
        // failed lookup changes neither the view nor the stored city.
        placesRepository.geocodeLatLng(latitude, longitude, key)
                .compose(RxUtils.applyIoMainSchedulers()).subscribe(new Action1<List<GeocodeResult>>() {
            @Override
            public void call(List<GeocodeResult> geocodeResults) {

                if (view != null) {
                    // Only the first geocode result is examined. The component scan runs only when
                    // that result has a non-empty component list.
                    if (geocodeResults.get(0).getAddressComponents() != null && geocodeResults.get(0).getAddressComponents().size() > 0) {

                        List<AddressComponent> addressComponents = geocodeResults.get(0).getAddressComponents();

                        // Every component whose types include "locality" writes its long name to
                        // the store. For example, if the second and fifth components both match,
                        // the fifth one's name is what stays stored.
                        for (int i = 0; i < addressComponents.size(); i++) {
                            AddressComponent  component = addressComponents.get(i);
                            if (component.getTypes() != null && component.getTypes().size() > 0) {
                                if (component.getTypes().contains("locality")) {
                                    localStore.setCityName(component.getLongName());
                                }

                            }
                        }

                    }

                    // The address is shown even when the component list was null or empty, in
                    // which case no city is stored.
                    view.showAddress(geocodeResults.get(0).getFormattedAddress());
                }
            }
        }, throwable -> {
        });
    }


    /**
     * The four values are passed straight through as strings, and the server reply goes to
     * showBookingCancelled.
     */
    public void cancelBooking(String bookingNo, String mobileNo, String reason, String comments) {

        // The four arguments go straight to the repository. The reply, or the error message,
        // reaches the view only after showLoading has been called.
        view.hideLoading();

        appRepository.cancelBooking(bookingNo, mobileNo, reason, comments)
                .compose(RxUtils.applyIoMainSchedulers()).subscribe(new Action1<MessageResponse>() {
            @Override
            public void call(MessageResponse messageResponse) {
                if (view != null) {
                    view.showLoading();
                    view.showBookingCancelled(messageResponse);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                if (view != null) {
                    view.showLoading();
                    view.showError(throwable.getMessage());
                }
            }
        });
    }

    /**
     * The view receives the whole CancelReasonResponse without any checks. On error, showLoading
     * runs only if a view is attached.
     */
    public void fetchCancelReasons(String bookingId, String mobileNo) {

        view.hideLoading();

        appRepository.fetchCancelReasons(bookingId, mobileNo)
                .compose(RxUtils.applyIoMainSchedulers()).subscribe(new Action1<CancelReasonResponse>() {
            @Override
            public void call(CancelReasonResponse cancelReasonResponse) {
                if (view != null) {
                    view.showLoading();
                    view.showCancelReasons(cancelReasonResponse);
                }
            }
        }, throwable -> {
            if (view != null) {
                view.showLoading();
            }
            view.showError(throwable.getMessage());
        });
    }

    /**
     * The mobile number comes from the preference store rather than from a parameter. If the reply
     * is null, showLoggedOut is skipped and only showLoading runs.
     */
    public void logout() {
        view.hideLoading();

        appRepository.logout(localStore.getUserMobileNo())
                .compose(RxUtils.applyIoMainSchedulers()).subscribe(new Action1<GenericResponse>() {
            @Override
            public void call(GenericResponse genericResponse) {
                if (view != null) {
                    view.showLoading();
                    if (genericResponse != null)
                        view.showLoggedOut(genericResponse);
                }
            }
        }, throwable -> {
            if (view != null) {
                view.showLoading();
                view.showError(throwable.getMessage());
            }
        });
    }

    /**
     * Booking status is read from the previous-bookings endpoint for the stored mobile number. The
     * full response is handed to the view.
     */
    public void fetchBookingStatus() {

        view.hideLoading();

        appRepository.fetchPreviousBookings(localStore.getUserMobileNo())
                .compose(RxUtils.applyIoMainSchedulers()).subscribe(new Action1<PreviousBookingResponse>() {
            @Override
            public void call(PreviousBookingResponse previousBookingResponse) {
                if (view != null) {
                    view.showLoading();

                    view.showBookingStatus(previousBookingResponse);
                }
            }
        }, throwable -> {
            if (view != null) {
                view.showLoading();
                view.showError(throwable.getMessage());
            }
        });
    }

    /**
     * With pickup "12.9","77.6" and drop "0.0","0.0", pickuplatlon becomes "12.9,77.6" and
     * droplatlon becomes an empty string. With drop "13.0","77.7", droplatlon becomes "13.0,77.7".
     */
    public void checkServiceAvailability(String pickUpLat, String pickupLng, String dropLat, String dropLng) {
        view.hideLoading();

        // The HashMap holds string keys and values that go to the availability request.
        HashMap<String, String> info = new HashMap<>();
        info.put("pickuplatlon", pickUpLat + "," + pickupLng);
        // The test is an exact string match on the latitude alone: "0" or "0.00" would still be
        // sent as a coordinate pair.
        info.put("droplatlon", dropLat.equals("0.0") ? "" : dropLat + "," + dropLng);

        appRepository.fetchAvailableServices(info)
                .compose(RxUtils.applyIoMainSchedulers()).subscribe(new Action1<ApiDataResponse>() {
            @Override
            public void call(ApiDataResponse apiResponse) {
                if (view != null) {
                    view.showLoading();

                    view.showServiceAvailability(apiResponse);
                }
            }
        }, throwable -> {
            if (view != null) {
                view.showLoading();
                view.showError(throwable.getMessage());
            }
        });
    }

    /**
     * The distance value sent to the server is always the string "10", so callers can choose the
     * position, vehicle type and service type but not the search radius.
     */
    public void fetchNearbyDrivers(String latitude, String longitude, String vehicleType, String serviceType) {
        view.hideLoading();

        String distance = "10";
        appRepository.fetchNearestDrivers(latitude, longitude, distance, vehicleType, serviceType)
                .compose(RxUtils.applyIoMainSchedulers()).subscribe(new Action1<DistanceResponse>() {
            @Override
            public void call(DistanceResponse response) {
                if (view != null) {
                    view.showLoading();

                    view.showNearbyDrivers(response);
                }
            }
        }, throwable -> {
            if (view != null) {
                view.showLoading();
                view.showError(throwable.getMessage());
            }
        });
    }
}
