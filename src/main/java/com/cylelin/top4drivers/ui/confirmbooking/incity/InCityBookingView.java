/*
 * Callbacks through which InCityBookingPresenter delivers its results; showLoading, hideLoading
 * and showError, which the presenter also calls, come through ScreenView.
 */
package com.cylelin.top4drivers.ui.confirmbooking.incity;

import app.ui.base.ScreenView;
import city.fare.CityFareResponse;
import com.client.core.data.model.nearest.AvailableCouponsResponse;
import fare.estimate.FareEstimateResponse;
import com.client.core.data.model.status.StatusResponse;

public interface InCityBookingView extends ScreenView {

    /**
     * Receives the coupons available to the mobile number sent by loadCoupons.
     */
    void onCouponsLoaded(AvailableCouponsResponse response);

    /**
     * Called from saveBooking, only with a non-null insertBooking result.
     */
    void onBookingSaved(StatusResponse response);

    /**
     * Receives the fetchFareBreakdown result for any travel type other than Round Trip, compared
     * without regard to case.
     */
    void onOneWayFareLoaded(FareEstimateResponse response);

    /**
     * Receives the fetchFareEstimate result when the travel type matches Round Trip, ignoring
     * case.
     */
    void onRoundTripFaresLoaded(CityFareResponse response);
}
