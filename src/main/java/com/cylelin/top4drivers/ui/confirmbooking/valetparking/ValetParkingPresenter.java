/*
 * Runs the valet parking screen's two network calls, coupon lookup and booking insert, through the
 * backend repository and reports their results to the attached view. attachView must run first: it
 * stores the view and fetches the repository from AppController, and both other methods
 * dereference dataManager without a check. Each call is composed with
 * RxUtils.applyIoMainSchedulers, and each callback re-checks that view is non-null before touching
 * it.
 */
package com.cylelin.top4drivers.ui.confirmbooking.valetparking;

import app.driver.api.DriverRepository;
import app.driver.data.model.request.booking.InsertBookingRequest;

import com.cylelin.top4drivers.app.AppController;
import com.cylelin.top4drivers.utils.RxUtils;

import java.util.HashMap;

public class ValetParkingPresenter {

    /**
     * Set only by attachView; the callbacks skip all UI work while it is null.
     */
    private ValetParkingView view;
    DriverRepository dataManager;

    /**
     * Looks up coupons by mobile number under the request key "mobileno"; results arrive on the
     * main thread through applyIoMainSchedulers.
     */
    public void loadCoupons(String mobile_number) {

        // A fresh map is built per call, holding only the phone number under the key the backend
        // reads.
        HashMap<String, String> userParams = new HashMap<>();
        userParams.put("mobileno", mobile_number);
        dataManager.fetchAvailableCoupons(userParams)
                .compose(RxUtils.applyIoMainSchedulers())
                .subscribe(coupons -> {
                    if (view != null) {
                        view.showLoading();

                        // A null coupon payload skips onCouponsLoaded, and the view gets no other
                        // result signal.
                        if (coupons != null) {
                            view.onCouponsLoaded(coupons);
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
     * Copies the arguments one-to-one into an InsertBookingRequest, then submits it.
     * estimatedAmount becomes the trip amount and customerEmail the mail id. Arguments are passed
     * through unchanged, so nulls reach the request as they are.
     */
    public void confirmBooking(String userPhoneNo, String customerName, String customerEmail,String travelDate,
                               String travelTime, String pickupLatLon, String dropLatLon,String pickupPlace, String dropPlace, String pickupKms, String vehicleCategory,
                               String tripType, String nod, String favDriverId, String outStCity, String outStState,String travelType, Double estimatedAmount,
                               String paymentType, String noh, String couponCode, String vehicleType
    ) {
        InsertBookingRequest request = new InsertBookingRequest();
        request.setPhoneNo(userPhoneNo);
        request.setTravelDate(travelDate);
        request.setTravelTime(travelTime);
        request.setPickupLatLon(pickupLatLon);
        request.setDropLatLon(dropLatLon);
        request.setPickupPlace(pickupPlace);
        request.setDropPlace(dropPlace);
        request.setPickupKms(pickupKms);
        request.setVehicleType(vehicleType);
        request.setVehicleCategory(vehicleCategory);
        request.setTripType(tripType);
        request.setNod(nod);
        request.setNoh(noh);
        request.setFavDriverId(favDriverId);
        request.setOutStCity(outStCity);
        request.setOutStState(outStState);
        request.setTravelType(travelType);
        request.setTripAmount(estimatedAmount);
        request.setPaymentType(paymentType);
        request.setCustomerName(customerName);
        request.setMailId(customerEmail);
        request.setCouponCode(couponCode);

        // view is used here without the null check the callbacks have, so a view must already be
        // attached when confirmBooking is called.
        view.hideLoading();

        // The booking request is sent through insertBooking; its response is handed to
        // showBookingConfirmed.
        dataManager.insertBooking(request)
                .compose(RxUtils.applyIoMainSchedulers())
                .subscribe(statusResponse -> {
                    if (view != null) {
                        view.showLoading();
                        if (statusResponse != null) {
                            view.showBookingConfirmed(statusResponse);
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
     * Also resolves the repository, so it must precede loadCoupons and confirmBooking; calling it
     * again replaces the view and fetches the repository again.
     */
    public void attachView(ValetParkingView view) {
        this.view = view;
        dataManager = AppController.getInstance().getBackendApi();
    }

}
