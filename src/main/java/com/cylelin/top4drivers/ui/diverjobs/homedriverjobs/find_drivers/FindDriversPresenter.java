/*
 * Fetches all drivers with a given active status from the requirement repository and passes the
 * result to the attached FindDriversView. attachView must be called first, since it sets both the
 * view and the repository that loadDrivers uses. detachView cancels the pending request and clears
 * the view.
 */
package com.cylelin.top4drivers.ui.diverjobs.homedriverjobs.find_drivers;

import com.cylelin.top4drivers.app.AppController;
import com.cylelin.top4drivers.utils.RxUtils;

import app.ui.base.ListenerHolder;
import app.driver.api.RequirementRepository;
import app.driver.data.model.request.driverlist.FetchAllDriverRequestParser;

import rx.Subscription;

public class FindDriversPresenter extends ListenerHolder<FindDriversView> {

    private FindDriversView view;
    private RequirementRepository repository;
    private Subscription subscription;

    public void attachView(FindDriversView findDriversView) {
        this.view = findDriversView;
        this.repository = AppController.getInstance().getRequirementApi();
    }

    /**
     * The loading indicator is shown before the request and hidden on both the success path and
     * the error path, but only while a view is still attached. A null response is reported as a
     * generic error. Each call replaces the stored subscription, so detachView cancels only the
     * request started last.
     */
    public void loadDrivers(String status) {
        view.showLoading();
        FetchAllDriverRequestParser request = new FetchAllDriverRequestParser();
        request.setActiveStatus(status);
        subscription = repository.fetchAllDrivers(request).compose(RxUtils.applyIoMainSchedulers())
                .subscribe(data -> {
                    if (view != null) {
                        if (data != null) {
                            view.showDrivers(data);
                        } else view.showError("Something went wrong!");
                        view.hideLoading();
                    }
                }, throwable -> {
                    if (view != null) {
                        view.showError(throwable.getMessage());
                        view.hideLoading();
                    }
                });
    }

    /**
     * Cancels a running request and drops the view, so no answer reaches a destroyed fragment.
     */
    public void detachView() {
        if (subscription != null) subscription.unsubscribe();
        view = null;
    }
}
