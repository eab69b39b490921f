/*
 * Sends the package-booking screen's three server requests through DriverRepository and hands each
 * reply or error to the attached PackageView: coupons for a mobile number, package fares for the
 * saved pickup point, and a new booking. attachView must run first, because it supplies the view
 * plus the repository and preference store that the requests read. Each request is composed with
 * RxUtils.applyIoMainSchedulers before subscribing. Each success and error callback checks the
 * view for null before using it.
 */
package com.cylelin.top4drivers.ui.confirmbooking.packages;

import com.cylelin.top4drivers.app.AppController;
import com.cylelin.top4drivers.app.PreferenceStore;
import com.cylelin.top4drivers.utils.RxUtils;

import app.driver.api.DriverRepository;
import app.driver.data.model.request.booking.InsertBookingRequest;

import java.util.HashMap;
import java.util.Map;

public class PackageBookingPresenter {

    /**
     * Set only by attachView. While it is null, the callbacks skip all view work.
     */
    private PackageView view;
    /**
     * dataManager and session both come from the AppController singleton in attachView. A load
     * called before that fails with NullPointerException on these fields.
     */
    private DriverRepository dataManager;
    private PreferenceStore session;

    /**
     * Looks up the coupons for a mobile number through fetchAvailableCoupons; the result arrives as
     * AvailableCouponsResponse.
     */
    public void loadCoupons(final String mobileNo) {

        // The number is sent under the key mobileno, and no other parameter is sent.
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("mobileno", mobileNo);

        dataManager.fetchAvailableCoupons(paramsMap)
                .compose(RxUtils.applyIoMainSchedulers())
                .subscribe(
                        response -> {

                            // A null response is dropped after showLoading runs, so
                            // onCouponsLoaded only receives a non-null reply.
                            if (view != null) {
                                view.showLoading();
                                if (response != null) view.onCouponsLoaded(response);
                            }
                        },
                        throwable -> {

                            // The error path passes on only the throwable's message, which can be
                            // null.
                            if (view != null) {
                                view.showLoading();
                                view.showError(throwable.getMessage());
                            }
                        });
    }

   
    /**
     * Asks for package fare options from the pickup point stored in the session. Only the date,
     * time and category come from the caller; for example, the time 10:30 goes out as 1030. The
     * pickup point is joined as latitude,longitude.
     */
    public void loadPackageFares(final String date, final String time, final String vehicleCategory) {

        HashMap<String, String> inputArray = new HashMap<>();
        inputArray.put("mobileno", session.getUserMobileNo());
        inputArray.put("PickupLatLon", session.getPickupLatLng().latitude +
                "," + session.getPickupLatLng().longitude);
        // The drop point, booking type, travel type and outstation days take the same fixed values
        // on every package fare request.
        inputArray.put("DropLatlon", "0.0,0.0");
        inputArray.put("TripType", "Package");
        inputArray.put("category", vehicleCategory);
        // the pickup time is sent without the colon
        inputArray.put("Pickuptime", time.contains(":") ? time.replace(":", "") : time);
        inputArray.put("pickupdate", date);
        inputArray.put("bookingtype", "NOW");
        inputArray.put("traveltype", "One Way");
        inputArray.put("outstationdays", "");

        // Unlike the callbacks, this call has no null check, so a view must already be attached.
        view.hideLoading();

        dataManager.fetchFareDetailsSummary(inputArray)
                .compose(RxUtils.applyIoMainSchedulers())
                .subscribe(
                        response -> {

                            if (view != null) {
                                view.showLoading();
                                if (response != null) view.onFaresLoaded(response);
                            }
                        },
                        throwable -> {

                            if (view != null) {
                                view.showLoading();
                                view.showError(throwable.getMessage());
                            }

                        });
    }

    /**
     * Copies each argument into one InsertBookingRequest and posts it: custName becomes the
     * customer name, and pickupAddress and dropAddress become the pickup and drop places. Nothing
     * is validated here, so empty or null values pass through unchanged.
     */
    public void confirmBooking(String phoneNo, String custName, String mailId, String travelDate,
                               String travelTime, String pickupLatLon, String dropLatLon,
                               String pickupAddress, String dropAddress, String pickupKms,
                               String vehicleCategory, String tripType, String nod, String favDriverId,
                               String OutStCity, String outStState, String travelType, Double tripAmount,
                               String paymentType, String noh, String couponCode, String vehicleType) {


        InsertBookingRequest bookingRequest = new InsertBookingRequest();
        bookingRequest.setPhoneNo(phoneNo);
        bookingRequest.setTravelDate(travelDate);
        bookingRequest.setTravelTime(travelTime);
        bookingRequest.setPickupLatLon(pickupLatLon);
        bookingRequest.setDropLatLon(dropLatLon);
        bookingRequest.setPickupPlace(pickupAddress);
        bookingRequest.setDropPlace(dropAddress);
        bookingRequest.setPickupKms(pickupKms);
        bookingRequest.setVehicleType(vehicleType);
        bookingRequest.setTripType(tripType);
        bookingRequest.setNod(nod);
        bookingRequest.setNoh(noh);
        bookingRequest.setFavDriverId(favDriverId);
        bookingRequest.setOutStCity(OutStCity);
        bookingRequest.setOutStState(outStState);
        bookingRequest.setTravelType(travelType);
        bookingRequest.setTripAmount(tripAmount);
        bookingRequest.setPaymentType(paymentType);
        bookingRequest.setCustomerName(custName);
        bookingRequest.setMailId(mailId);
        bookingRequest.setCouponCode(couponCode);
        // vehicleCategory and vehicleType are separate request fields, and both are set.
        bookingRequest.setVehicleCategory(vehicleCategory);

        view.hideLoading();

        // The booking is sent through insertBooking and the reply goes to onBookingCreated.
        dataManager.insertBooking(bookingRequest)
                .compose(RxUtils.applyIoMainSchedulers())
                .subscribe(
                        response -> {

                            if (view != null) {
                                view.showLoading();
                                if (response != null) view.onBookingCreated(response);
                            }
                        },
                        throwable -> {

                            if (view != null) {
                                view.showLoading();
                                view.showError(throwable.getMessage());
                            }

                        });
    }



    /**
     * Must be called before any load method, since it stores the view and fetches the repository
     * and preferences that are otherwise null. Calling it again replaces all three.
     */
    public void attachView(PackageView view) {

        this.view = view;
        dataManager = AppController.getInstance().getBackendApi();
        session = AppController.getInstance().getPrefs();
    }
}
