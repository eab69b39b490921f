/*
 * Sends a booking insert through the backend repository and reports the outcome to the attached
 * view. attachView must run before submitBooking, because it sets both the view and the repository
 * that submitBooking uses.
 */
package com.cylelin.top4drivers.ui.bookothres;

import com.cylelin.top4drivers.app.AppController;
import com.cylelin.top4drivers.utils.RxUtils;

import app.ui.base.ListenerHolder;
import app.driver.api.DriverRepository;
import app.driver.data.model.request.booking.InsertBookingRequest;

public class BookForOthersPresenter extends ListenerHolder<BookForOthersView> {

    private DriverRepository apiService;
    private BookForOthersView view;

    public void submitBooking(InsertBookingRequest insertRequest) {

        view.hideLoading();

        apiService.insertBooking(insertRequest).compose(RxUtils.applyIoMainSchedulers())
                .subscribe((result) -> {

                    // Replies go to the listener set through setListener; when the result is null,
                    // loading ends without calling showBookingResult.
                    if (listener != null) {
                        listener.showLoading();
                        if (result != null)
                            listener.showBookingResult(result);
                    }

                }, throwable -> {

                    if (listener != null) {
                        listener.showLoading();
                        listener.showError(throwable.getMessage());
                    }
                });
    }

    public void attachView(BookForOthersView view) {
        super.setListener(view);
        this.view = view;
        apiService = AppController.getInstance().getBackendApi();
    }
}
