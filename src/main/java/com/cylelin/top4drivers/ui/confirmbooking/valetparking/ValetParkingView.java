package com.cylelin.top4drivers.ui.confirmbooking.valetparking;

import app.ui.base.ScreenView;

import com.client.core.data.model.nearest.AvailableCouponsResponse;
import com.client.core.data.model.status.StatusResponse;

/**
 * Screen contract for valet parking: one callback for coupon lookup results and one for a confirmed
 * booking.
 */
public interface ValetParkingView extends ScreenView {


    void onCouponsLoaded(AvailableCouponsResponse response);

    void showBookingConfirmed(StatusResponse response);


}
