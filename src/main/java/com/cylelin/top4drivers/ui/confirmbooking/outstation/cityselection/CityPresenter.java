/*
 * Fetches the districts of one state from the backend repository and passes them to the attached
 * CityView. attachView must run before loadCities, because it sets both the view and the
 * repository. loadCities shows loading, runs the request through RxUtils' io/main composer, and
 * then gives the view the data on success or the message on error, hiding loading after either.
 */
package com.cylelin.top4drivers.ui.confirmbooking.outstation.cityselection;

import app.driver.api.DriverRepository;

import com.cylelin.top4drivers.app.AppController;
import com.cylelin.top4drivers.utils.RxUtils;

import district.lookup.DistrictResponse;
import rx.functions.Action1;

public class CityPresenter {
    private DriverRepository repository;
    private CityView view;

    public void attachView(CityView view) {
        this.view = view;
        this.repository = AppController.getInstance().getBackendApi();
    }

    public void loadCities(String stateId) {
        view.showLoading();
        repository.getCitiesForState(stateId).compose(RxUtils.applyIoMainSchedulers())
                .subscribe(new Action1<DistrictResponse>() {
                    @Override
                    public void call(DistrictResponse response) {
                        if (view != null) {
                            view.onCitiesLoaded(response.getData());
                            view.hideLoading();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (view != null) {
                            view.showError(throwable.getMessage());
                            view.hideLoading();
                        }
                    }
                });

    }

}
