package com.cylelin.top4drivers.ui.signup;

import app.ui.base.ListenerHolder;
import app.driver.api.DriverRepository;
import com.cylelin.top4drivers.app.AppController;
import com.cylelin.top4drivers.utils.RxUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Signup screen presenter: sends the registration fields to the repository and reports the result
 * to the attached view.
 */
public class SignupPresenter extends ListenerHolder<SignupView> {

    private SignupView view;
    private DriverRepository repository;

    /**
     * attachView must run first, since view and repository are only set there.
     */
    public void signUp(String mobNo, String firstName, String lastName, String emaid, String vType, String vCatog, String vehicleType,  String latLong1, String latLong2, String aadhaarNo, String panNo, String refCode){
        // In this screen hideLoading opens the progress dialog and showLoading closes it.
        view.hideLoading();
        Map<String,String> map = new HashMap<>();
        map.put("mobileno",mobNo);
        map.put("firstname",firstName);
        map.put("lastname",lastName);
        map.put("emailid",emaid);
        map.put("vehiclemodel",vType);
        map.put("segment",vCatog);
        map.put("vehicletype",vehicleType);
        // The userImage key carries refCode, which is also passed separately below.
        map.put("userImage",refCode);
        repository.signUpNewUser(map,latLong1, latLong2, aadhaarNo, panNo, refCode)
                .compose(RxUtils.applyIoMainSchedulers())
                .subscribe(response -> {
                    if (this.view != null) {
                        if (response != null) {
                            this.view.onSignUpSuccess(response);
                        } else {
                            this.view.showError("Something went wrong!");
                        }
                        // The progress dialog is closed on both success and null response, but
                        // only while a view is attached.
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
