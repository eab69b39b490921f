/*
 * Callbacks through which OutstationBookingPresenter delivers its results; showLoading,
 * hideLoading and showError, which the presenter also calls, come through ScreenView.
 */
package com.cylelin.top4drivers.ui.confirmbooking.outstation;

import app.ui.base.ScreenView;
import com.client.core.data.model.nearest.AvailableCouponsResponse;
import app.driver.data.model.response.fare.FareResponse;
import com.client.core.data.model.outstation.OutstationFareResponse;
import com.client.core.data.model.status.StatusResponse;

public interface OutstationBookingView extends ScreenView {

    /**
     * Called only with a non-null fetchAvailableCoupons result for the mobile number passed to
     * loadCoupons.
     */
    void onCouponsLoaded(AvailableCouponsResponse response);

    /**
     * Receives the fetchBookingFare result for travel types other than Round Trip, compared
     * without regard to case.
     */
    void onOneWayFareLoaded(FareResponse response);

    /**
     * Receives the fetchFareDetails result when the travel type matches Round Trip, ignoring case.
     */
    void onRoundTripFaresLoaded(OutstationFareResponse response);

    /**
     * Called from saveBooking, only with a non-null insertBooking result.
     */
    void onBookingSaved(StatusResponse response);


}
