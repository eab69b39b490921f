/*
 * Runs the two backend calls behind the payment screen: requestChecksum fetches Paytm parameters
 * for an amount, and verifyPayment reports a transaction outcome to update the booking status.
 * Both add the user's mobile number and email from preferences, show loading, and run with
 * RxUtils' IO/main schedulers. Each delivers a result or an error message to the attached
 * PaymentView. attachView must come first, since both methods use the view, repository and
 * preferences it sets.
 */
package com.cylelin.top4drivers.ui.home.payment;

import com.cylelin.top4drivers.app.AppController;
import com.cylelin.top4drivers.app.PreferenceStore;
import com.cylelin.top4drivers.utils.RxUtils;

import app.ui.base.ListenerHolder;
import app.driver.api.DriverRepository;
import app.driver.data.model.request.payment.PaymentRequest;
import app.driver.data.model.request.bookingstatus.BookingStatusRequest;

public class PaymentPresenter extends ListenerHolder<PaymentView> {

    private PaymentView view;
    private PreferenceStore prefs;
    private DriverRepository repository;

    public void attachView(PaymentView view) {
        // Also registers the view with ListenerHolder, alongside the local field used by the
        // callbacks.
        super.setListener(view);
        this.view = view;
        this.repository = AppController.getInstance().getBackendApi();
        this.prefs = AppController.getInstance().getPrefs();
    }

    public void requestChecksum(String txnAmount) {
        PaymentRequest request = new PaymentRequest();
        request.setMobileNo(prefs.getUserMobileNo());
        request.setEmail(prefs.getUserEmail());
        // The amount string goes out as given, for example the fare text "250" from the screen.
        request.setTxnAmount(txnAmount);
        view.showLoading();
        repository.generateCheckSum(request)
                .compose(RxUtils.applyIoMainSchedulers())
                .subscribe(response -> {
                            // A null response only hides loading, with no message shown.
                            if (view != null) {
                                view.hideLoading();
                                if (response != null) {
                                    view.showChecksum(response);
                                }
                            }
                        }, error -> {
                            if (view != null) {
                                view.hideLoading();
                                // The message may be null; showError then substitutes its generic
                                // text.
                                view.showError(error.getMessage());
                            }
                        }
                );
    }

    public void verifyPayment(String orderId, String paytmPaymentStatus, String bookingId) {
        BookingStatusRequest request = new BookingStatusRequest();
        request.setBookingId(bookingId);
        request.setMobileNo(prefs.getUserMobileNo());
        request.setEmail(prefs.getUserEmail());
        request.setOrderId(orderId);
        // Status is the Paytm STATUS value from the transaction bundle, and the reason is always
        // sent empty.
        request.setStatus(paytmPaymentStatus);
        request.setReason("");
        view.showLoading();
        repository.updateBookingStatus(request)
                .compose(RxUtils.applyIoMainSchedulers())
                .subscribe(response -> {
                    if (view != null) {
                        view.hideLoading();
                        if (response != null) {
                            view.showBookingStatus(response);
                        }
                    }
                }, error -> {
                    if (view != null) {
                        view.hideLoading();
                        view.showError(error.getMessage());
                    }
                });
    }
}
