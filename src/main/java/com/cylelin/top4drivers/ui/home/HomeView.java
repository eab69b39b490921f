/*
 * Callbacks through which HomePresenter hands results to the home screen, each one carrying the
 * raw response object. Loading state and error messages go through the methods that HomePresenter
 * calls on it and that are not declared here.
 */
package com.cylelin.top4drivers.ui.home;

import app.ui.base.ScreenView;
import cancel.reason.CancelReasonResponse;
import com.client.core.data.model.distance.DistanceResponse;
import app.driver.data.model.response.generic.ApiDataResponse;
import booking.previous.PreviousBookingResponse;
import response.basic.MessageResponse;
import com.client.core.data.model.generic.GenericResponse;

public interface HomeView extends ScreenView {

    void showServiceAvailability(ApiDataResponse apiResponse);

    void showNearbyDrivers(DistanceResponse response);

    /**
     * Receives the formatted address of the first geocode result.
     */
    void showAddress(String address);

    void showBookingCancelled(MessageResponse messageResponse);

    void showCancelReasons(CancelReasonResponse cancelReasonResponse);

    /**
     * The presenter calls this only with a non-null response.
     */
    void showLoggedOut(GenericResponse genericResponse);

    /**
     * Receives the previous-bookings response for the stored mobile number.
     */
    void showBookingStatus(PreviousBookingResponse previousBookingResponse);
}
