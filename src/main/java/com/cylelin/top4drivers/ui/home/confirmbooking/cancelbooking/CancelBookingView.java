/*
 * Callbacks through which CancelBookingPresenter returns cancel, reason and invoice results to the
 * booking screen.
 */
package com.cylelin.top4drivers.ui.home.confirmbooking.cancelbooking;

import app.ui.base.ScreenView;
import cancel.reason.CancelReasonResponse;
import com.client.core.data.model.common.ObjectResponse;
import response.basic.MessageResponse;

public interface CancelBookingView extends ScreenView {
    void onCancelBookingResult(MessageResponse response);

    void onCancelReasonsLoaded(CancelReasonResponse response);

    void showMessage(ObjectResponse response);
}
