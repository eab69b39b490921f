/*
 * Sends the one-time-code request for SigninActivity and routes the outcome back to its view.
 * attachView has to be called before login, since it stores the view and gets the repository from
 * AppController. The request runs on an IO thread, and results come back on the main thread.
 */
package com.cylelin.top4drivers.ui.signin;

import com.cylelin.top4drivers.app.AppController;
import com.cylelin.top4drivers.utils.RxUtils;

import app.ui.base.ListenerHolder;
import app.driver.api.DriverRepository;

public class SigninPresenter extends ListenerHolder<SigninView> {

    private DriverRepository repository;
    private SigninView view;

    public void login(String mobileNumber, String androidVersionName, String deviceInfo, String apiLevelLabel, String appVersionCode) {

        // hideLoading is called before the request, and showLoading is called again on each of the
        // two outcomes, success and error.
        view.hideLoading();
        repository.sendOtp(mobileNumber, androidVersionName, deviceInfo, apiLevelLabel, appVersionCode).compose(RxUtils.applyIoMainSchedulers())
                .subscribe(genericResponse -> {
                    if (view != null) {
                        view.showLoading();
                        // A null response is reported as a generic error rather than passed on.
                        if (genericResponse != null)
                            this.view.onLoginResponse(genericResponse);
                        else
                            view.showError("Something went wrong!");
                    }
                }, error -> {
                    if (view != null) {
                        view.showLoading();
                        // The raw error message is passed on, and SigninActivity opens its
                        // no-connection screen when that message contains "No Internet".
                        view.showError(error.getMessage());
                    }
                });

    }


    public void attachView(SigninView view) {
        super.setListener(view);
        this.view = view;
        this.repository = AppController.getInstance().getBackendApi();
    }

}
