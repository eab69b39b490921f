/*
 * Runs the backend calls for the booking screen and reports their outcome to a CancelBookingView.
 * attachView must run first, because it stores the view and takes the repository from
 * AppController. Each request calls hideLoading, which opens the progress dialog. It then runs the
 * repository call through RxUtils.applyIoMainSchedulers. When the call ends, it calls showLoading,
 * which closes the dialog, and passes on either the response or the error message.
 */
package com.cylelin.top4drivers.ui.home.confirmbooking.cancelbooking;

import com.cylelin.top4drivers.app.AppController;

import app.driver.api.DriverRepository;
import app.ui.base.ListenerHolder;

import com.cylelin.top4drivers.utils.RxUtils;

import java.util.HashMap;

public class CancelBookingPresenter extends ListenerHolder<CancelBookingView> {

    /**
     * A second reference to the attached view, used by every callback; nothing in this class
     * clears it.
     */
    private CancelBookingView view;
    private DriverRepository repository;

    public void attachView(CancelBookingView view) {
        super.setListener(view);
        this.view = view;
        this.repository = AppController.getInstance().getBackendApi();

    }

    /**
     * The view's onCancelBookingResult decides what to do with the response; a failed call shows
     * the error's message instead.
     */
    public void cancelBooking(String bookingNo, String mobNo, String reason, String comments) {
        view.hideLoading();
        repository.cancelBooking(bookingNo, mobNo, reason, comments).compose(RxUtils.applyIoMainSchedulers()).subscribe(response -> {
                    if (view != null) {
                        view.showLoading();
                        view.onCancelBookingResult(response);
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
     * On success the view receives the whole reason response and builds the selection dialog from
     * it.
     */
    public void fetchCancelReasons(String bookingNo, String mobileNo) {
        view.hideLoading();
        repository.fetchCancelReasons(bookingNo, mobileNo).compose(RxUtils.applyIoMainSchedulers())
                .subscribe(response -> {
                            if (view != null) {
                                view.showLoading();
                                view.onCancelReasonsLoaded(response);
                            }
                        },
                        throwable -> {
                            if (view != null) {
                                view.showLoading();
                            }
                            view.showError(throwable.getMessage());
                        });
    }

    /**
     * The backend expects the form keys "mobileno" and "bookingno"; the response is passed to the
     * view's showMessage, which shows a toast only when the mail succeeded.
     */
    public void sendMailVoice(String bookingNo, String userMobileNo) {
        view.hideLoading();
        HashMap<String, String> params = new HashMap<>();
        params.put("mobileno", userMobileNo);
        params.put("bookingno", bookingNo);
        repository.mailInvoice(params).compose(RxUtils.applyIoMainSchedulers())
                .subscribe(response -> {
                            if (view != null) {
                                view.showLoading();
                                view.showMessage(response);
                            }
                        },
                        throwable -> {
                            if (view != null) {
                                view.showLoading();
                            }
                            view.showError(throwable.getMessage());
                        });
    }


}
