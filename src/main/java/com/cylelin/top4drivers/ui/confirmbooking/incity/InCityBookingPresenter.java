/*
 * Builds requests for the in-city booking screen, sends them through the backend repository and
 * passes the results to the attached view. attachView must run first, because it is the only place
 * the view, the repository and the preference store are set. loadCoupons, fetchInCityFare and
 * saveBooking all use them. Each request is composed with RxUtils.applyIoMainSchedulers and then
 * subscribed; both the success and error callbacks check the view for null before using it.
 * fetchInCityFare picks one of two fare endpoints from the travel type, and each endpoint feeds
 * its own view callback.
 */
package com.cylelin.top4drivers.ui.confirmbooking.incity;

import com.cylelin.top4drivers.app.AppController;
import com.cylelin.top4drivers.app.PreferenceStore;
import com.cylelin.top4drivers.utils.RxUtils;

import app.driver.api.DriverRepository;
import app.driver.data.model.request.booking.InsertBookingRequest;

import java.util.HashMap;

public class InCityBookingPresenter {

    /**
     * Set only in attachView; the callbacks read this field when they run, so they reach whichever
     * view is attached at that moment.
     */
    private InCityBookingView view;

    //Backend Api Service
    DriverRepository dataManager;

    //Preference Store
    PreferenceStore preferences;

    /**
     * Takes no dependencies; the view, repository and preferences are all set later in attachView.
     */
    public InCityBookingPresenter() {

    }

    /**
     * Calling loadCoupons, fetchInCityFare or saveBooking before this throws NullPointerException,
     * since they dereference the repository and, for the fare and booking calls, the view.
     */
    public void attachView(InCityBookingView view) {
        this.view = view;
        // Both are fetched from the AppController singleton on every attach, so attaching again
        // picks up whatever instances it returns at that time.
        this.dataManager = AppController.getInstance().getBackendApi();
        preferences = AppController.getInstance().getPrefs();
    }


    /**
     * Sends only the mobile number; a non-null result goes to onCouponsLoaded.
     */
    public void loadCoupons(String mobile) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobileno", mobile);

        dataManager.fetchAvailableCoupons(params).compose(RxUtils.applyIoMainSchedulers())
                .subscribe(response -> {
                    // A null response is dropped; the view then gets only showLoading and no
                    // result callback.
                    if (view != null) {
                        view.showLoading();
                        if (response != null) {
                            view.onCouponsLoaded(response);
                        }
                    }
                }, throwable -> {
                    if (view != null) {
                        view.showLoading();
                        // Only the throwable's message reaches the view, and it may be null for
                        // exceptions created without a message.
                        view.showError(throwable.getMessage());
                    }
                });

    }

    /**
     * pickupTime and bookingType must be non-null, since both are dereferenced. bookingtype is
     * always sent as NOW and TripType as In City; the bookingType argument fills traveltype
     * instead.
     */
    public void fetchInCityFare(String pickupDate, String pickupTime, String bookingType, String category) {

        HashMap<String, String> params = new HashMap<>();
        // The mobile number is read from preferences, whereas loadCoupons takes it as an argument.
        params.put("mobileno", preferences.getUserMobileNo());
        // Coordinates are sent as "latitude,longitude" in Java's default double form; for example,
        // latitude 12.5 and longitude 77.25 give "12.5,77.25".
        params.put("PickupLatLon", preferences.getPickupLatLng().equals("") ? "" : preferences.getPickupLatLng().latitude + "," + preferences.getPickupLatLng().longitude);
        params.put("DropLatlon", preferences.getDropLatLng().equals("") ? "" : preferences.getDropLatLng().latitude + "," + preferences.getDropLatLng().longitude);
        params.put("TripType", "In City");
        params.put("category", category);
        // Every colon is removed: "10:30" becomes "1030" and "10:30:00" becomes "103000"; a time
        // with no colon is sent unchanged.
        params.put("Pickuptime", pickupTime.contains(":") ? pickupTime.replace(":", "") : pickupTime);
        params.put("pickupdate", pickupDate);
        params.put("bookingtype", "NOW");
        params.put("traveltype", bookingType);
        // Sent as an empty string on every in-city fare request, so the key is always present.
        params.put("outstationdays", "");

        // Runs without a null check, unlike the callbacks, so the view must already be attached
        // here.
        view.hideLoading();

        // The match ignores case, so "round trip" also takes the round-trip endpoint and
        // onRoundTripFaresLoaded.
        if (bookingType.equalsIgnoreCase("Round Trip")) {
            // Round trips go to fetchFareEstimate, and its result goes to onRoundTripFaresLoaded.
            dataManager.fetchFareEstimate(params).compose(RxUtils.applyIoMainSchedulers())
                    .subscribe(response -> {
                        if (view != null) {
                            view.showLoading();
                            if (response != null) {
                                view.onRoundTripFaresLoaded(response);
                            }
                        }
                    }, throwable -> {
                        if (view != null) {
                            view.showLoading();
                            view.showError(throwable.getMessage());
                        }
                    });
        } else {
            // Any other travel type goes to fetchFareBreakdown, and its result goes to
            // onOneWayFareLoaded.
            dataManager.fetchFareBreakdown(params).compose(RxUtils.applyIoMainSchedulers())
                    .subscribe(response -> {
                        if (view != null) {
                            view.showLoading();
                            if (response != null) {
                                view.onOneWayFareLoaded(response);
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

    /**
     * Copies the 22 arguments one by one into an InsertBookingRequest and posts it through
     * insertBooking. No argument is checked or reformatted here, so the pickup time is sent
     * exactly as given, unlike in fetchInCityFare.
     */
    public void saveBooking(String mobile, String name, String email, String pickupDate, String pickupTime, String pickupLatLng,
                     String dropLatLng, String pickupLoc, String dropLoc, String distance, String category,
                     String tripType, String duration, String driverId, String outCity, String outState,
                     String travelType, Double totalAmount, String paymentType, String hours, String couponCode, String vehicleType) {
        InsertBookingRequest request = new InsertBookingRequest();
        request.setPhoneNo(mobile);
        request.setTravelDate(pickupDate);
        request.setTravelTime(pickupTime);
        request.setPickupLatLon(pickupLatLng);
        request.setDropLatLon(dropLatLng);
        request.setPickupPlace(pickupLoc);
        request.setDropPlace(dropLoc);
        // distance goes into the pickup kms field, duration into nod and hours into noh; the
        // argument order does not follow the setter order, so match them by name when editing.
        request.setPickupKms(distance);
        request.setVehicleType(vehicleType);
        request.setVehicleCategory(category);
        request.setTripType(tripType);
        request.setNod(duration);
        request.setNoh(hours);
        request.setFavDriverId(driverId);

        request.setOutStCity(outCity);
        request.setOutStState(outState);
        request.setTravelType(travelType);
        // totalAmount is the only argument that is not a String; it is a boxed Double and may be
        // null.
        request.setTripAmount(totalAmount);
        request.setPaymentType(paymentType);
        request.setCouponCode(couponCode);
        request.setCustomerName(name);
        request.setMailId(email);

        // Like the fare call, this runs before any null check, so the view must be attached.
        view.hideLoading();

        dataManager.insertBooking(request).compose(RxUtils.applyIoMainSchedulers())
                .subscribe(response -> {
                    if (view != null) {
                        view.showLoading();
                        if (response != null) {
                            // The StatusResponse is passed on as it is; no field of it is checked
                            // here.
                            view.onBookingSaved(response);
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
