/*
 * Sends a driver sign-up to the repository and reports the outcome to the attached SignupView.
 * attachView must run first, because it alone sets both the view and the repository that signUp
 * uses. signUp flattens the profile fields into a string map and passes the device details
 * alongside it. On completion it calls the view only if one is still set.
 */
package com.cylelin.top4drivers.ui.signup;

import app.ui.base.ListenerHolder;
import app.driver.api.DriverRepository;
import com.cylelin.top4drivers.app.AppController;
import com.cylelin.top4drivers.utils.RxUtils;

import java.util.HashMap;
import java.util.Map;

public class SignupPresenter extends ListenerHolder<SignupView> {

    private SignupView view;
    private DriverRepository repository;

    /**
     * hideLoading is called before the request and showLoading after either outcome. The
     * transmission argument travels under the key vehicletype.
     */
    public void signUp(String mobNo, String firstName, String lastName, String email, String vehicleModel, String segment, String transmission,  String deviceName, String osCodename, String sdkVersionTag, String versionCode, String userImage){
        view.hideLoading();
        Map<String,String> map = new HashMap<>();
        map.put("mobileno",mobNo);
        map.put("firstname",firstName);
        map.put("lastname",lastName);
        map.put("emailid",email);
        map.put("vehiclemodel",vehicleModel);
        map.put("segment",segment);
        map.put("vehicletype",transmission);
        // The image also goes to signUpNewUser separately below, as its last argument.
        map.put("userImage",userImage);
        repository.signUpNewUser(map,deviceName, osCodename, sdkVersionTag, versionCode, userImage)
                .compose(RxUtils.applyIoMainSchedulers())
                .subscribe(response -> {
                    if (this.view != null) {
                        if (response != null) {
                            this.view.onSignUpSuccess(response);
                        } else {
                            // A null response and a failed call both end in showError; a failed
                            // call passes the throwable's message, which may be null.
                            this.view.showError("Something went wrong!");
                        }
                        view.showLoading();
                    }
                }, throwable -> {
                    if (this.view != null) {
                        this.view.showError(throwable.getMessage());
                        view.showLoading();
                    }
                });
    }

    public void attachView(SignupView view) {
        this.view = view;
        this.repository = AppController.getInstance().getBackendApi();
    }
    }
