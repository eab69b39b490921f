/*
 * Builds requests for the outstation booking screen, sends them through the backend repository and
 * passes the results to the attached view. attachView must run before the other methods, because
 * it is the only place the view, repository and preferences are set. Each request is composed with
 * RxUtils.applyIoMainSchedulers and then subscribed, and each callback checks the view for null
 * before using it. fetchOutstationFare chooses between two fare endpoints by travel type.
 * saveBooking sends the same booking fields as the in-city presenter, plus login phone and login
 * name.
 */
package com.cylelin.top4drivers.ui.confirmbooking.outstation;

import com.cylelin.top4drivers.app.AppController;
import com.cylelin.top4drivers.app.PreferenceStore;
import com.cylelin.top4drivers.utils.RxUtils;

import app.driver.api.DriverRepository;
import app.driver.data.model.request.booking.InsertBookingRequest;

import java.util.HashMap;

public class OutstationBookingPresenter {

    /**
     * Set only in attachView, and read by the callbacks when the response arrives.
     */
    private OutstationBookingView view;

    //Backend Api Service
    private DriverRepository dataManager;

    //Preference Store
    private PreferenceStore preferences;

    /**
     * Takes no dependencies; everything is set in attachView.
     */
    public OutstationBookingPresenter() {

    }

    /**
     * Calling any other method before this throws NullPointerException, since the repository, the
     * preferences and the view are all null until it runs.
     */
    public void attachView(OutstationBookingView view) {
        this.view = view;
        dataManager = AppController.getInstance().getBackendApi();
        preferences = AppController.getInstance().getPrefs();
    }


    /**
     * Sends only the mobile number under the key mobileno; a non-null result goes to
     * onCouponsLoaded.
     */
    public void loadCoupons(String mobile) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobileno", mobile);

        dataManager.fetchAvailableCoupons(params).compose(RxUtils.applyIoMainSchedulers())
                .subscribe(response -> {
                    if (view != null) {
                        view.showLoading();
                        // A null response is dropped after showLoading, with no result callback.
                        if (response != null) {
                            view.onCouponsLoaded(response);
                        }
                    }
                }, throwable -> {
                    if (view != null) {
                        view.showLoading();
                        // Only the throwable's message reaches the view, and it may be null.
                        view.showError(throwable.getMessage());
                    }
                });
    }

    /**
     * pickupTime and bookingType must be non-null, since both are dereferenced. TripType is always
     * Outstation and bookingtype is always NOW; bookingType fills traveltype.
     */
    public void fetchOutstationFare(String pickupDate, String pickupTime, String bookingType, String category) {

        HashMap<String, String> params = new HashMap<>();
        // The key is capitalised MobileNo here, while the in-city fare request uses mobileno.
        params.put("MobileNo", preferences.getUserMobileNo());
        // The stored pickup is read with no empty check, so it must be present; latitude 12.5 and
        // longitude 77.25 are sent as "12.5,77.25".
        params.put("PickupLatLon", preferences.getPickupLatLng().latitude + "," + preferences.getPickupLatLng().longitude);
        // The drop value is empty only when bookingType equals "Round Trip" exactly, with matching
        // case; "round trip" sends drop coordinates here yet still takes the round-trip branch
        // below, which ignores case.
        params.put("DropLatlon", (bookingType.equals("Round Trip")) ? "" : preferences.getDropLatLng().latitude + "," + preferences.getDropLatLng().longitude);
        params.put("TripType", "Outstation");
        params.put("category", category);
        // Every colon is removed, so "10:30" becomes "1030"; a time with no colon is sent
        // unchanged.
        params.put("Pickuptime", pickupTime.contains(":") ? pickupTime.replace(":", "") : pickupTime);
        params.put("pickupdate", pickupDate);
        params.put("bookingtype", "NOW");
        // No outstationdays key is sent in this request.
        params.put("traveltype", bookingType);

        // Runs without a null check, so the view must already be attached.
        view.hideLoading();

        if (bookingType.equalsIgnoreCase("Round Trip")) {
            // Round trips, matched without regard to case, go to fetchFareDetails, whose result
            // goes to onRoundTripFaresLoaded.
            dataManager.fetchFareDetails(params).compose(RxUtils.applyIoMainSchedulers())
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
            // Any other travel type goes to fetchBookingFare, whose result goes to
            // onOneWayFareLoaded.
            dataManager.fetchBookingFare(params).compose(RxUtils.applyIoMainSchedulers())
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
     * Copies the 22 arguments into an InsertBookingRequest and posts it through insertBooking,
     * with no checks or reformatting of the values.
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
        // distance goes into the pickup kms field, duration into nod and hours into noh; match
        // them by name, because the argument order differs from the setter order.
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
        request.setTripAmount(totalAmount);
        request.setPaymentType(paymentType);
        request.setCouponCode(couponCode);
        request.setCustomerName(name);
        request.setMailId(email);
        // The login phone and login name reuse mobile and name, so each of those values is sent in
        // two fields.
        request.setLoginPhoneNo(mobile);
        request.setLoginName(name);

        // This runs before any null check, so the view must be attached.
        view.hideLoading();

        dataManager.insertBooking(request).compose(RxUtils.applyIoMainSchedulers())
                .subscribe(response -> {
                    if (view != null) {
                        view.showLoading();
                        if (response != null) {
                            // The StatusResponse is passed through without any of its fields being
                            // checked.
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
