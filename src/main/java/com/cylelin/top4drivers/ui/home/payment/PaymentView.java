/*
 * Callbacks the presenter needs beyond the loading and error methods inherited from ScreenView:
 * one for checksum parameters and one for the verification result.
 */
package com.cylelin.top4drivers.ui.home.payment;

import app.ui.base.ScreenView;
import app.driver.data.model.response.paytm.PaytmResponse;
import app.driver.data.model.response.status.StatusResponse;

public interface PaymentView extends ScreenView {
    void showBookingStatus(StatusResponse response);

    void showChecksum(PaytmResponse responseChk);
}
