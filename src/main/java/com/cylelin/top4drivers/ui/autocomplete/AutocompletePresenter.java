package com.cylelin.top4drivers.ui.autocomplete;

import com.cylelin.top4drivers.app.AppController;
import com.cylelin.top4drivers.app.PreferenceStore;
import com.cylelin.top4drivers.utils.RxUtils;

import app.ui.base.ListenerHolder;
import app.driver.api.DriverRepository;

import java.util.HashMap;
import java.util.Map;

/**
 * Presenter for the place autocomplete screen; the view and services are only set by attachView,
 * so it must run before checkServiceAvailability.
 */
public class AutocompletePresenter extends ListenerHolder<AutocompleteView> {

    DriverRepository apiService;
    PreferenceStore locationStore;
    AutocompleteView view;

    /**
     * The given coordinates become the pickup point when isPickup is true, otherwise the
     * drop point; the other end is read from the preference store.
     */
    public void checkServiceAvailability(boolean isPickup, String latitude, String longitude, int position) {

        // hideLoading is called before the request and showLoading when it finishes, on success
        // and on error alike.
        view.hideLoading();

        HashMap<String, String> queryParams = new HashMap<>();

        if (isPickup) {
            // Sent as "lat,lon", for example "12.97,77.59".
            queryParams.put("pickuplatlon", latitude + "," + longitude);
            // An unset drop location is stored with a latitude of 0.0
            queryParams.put("droplatlon", locationStore.getDropLatLng().latitude == 0.0 ? "" : (locationStore.getDropLatLng().latitude + "," + locationStore.getDropLatLng().longitude));
        } else {
            queryParams.put("pickuplatlon", locationStore.getPickupLatLng().latitude + "," + locationStore.getPickupLatLng().longitude);
            queryParams.put("droplatlon", latitude + "," + longitude);
        }

        // The callbacks check view for null so that a result arriving after the view is dropped
        // does nothing.
        apiService.fetchAvailableServices(queryParams)
                .compose(RxUtils.applyIoMainSchedulers())
                .subscribe(response -> {
                    if (view != null) {
                        view.showLoading();
                        view.showServiceAvailability(response, position);
                    }
                }, throwable -> {
                    if (view != null) {
                        view.showLoading();
                        view.showError(throwable.getMessage());
                    }
                });
    }

    public void attachView(AutocompleteView view) {
        super.setListener(view);
        this.view = view;
        apiService = AppController.getInstance().getBackendApi();
        AppController.getInstance().getMapsApi();
        locationStore = AppController.getInstance().getPrefs();
    }
}
