/*
 * Runs the OTP screen's three server calls (resend code, verify code and save vehicle details) and
 * hands each outcome back to the attached OtpView. attachView must run first, since it sets both
 * the view and the API repository that every call uses. Each call invokes the view's hideLoading
 * before the request and its showLoading once a result or error arrives. It then routes the
 * result: resend shows a message, verify passes the profile response on, and vehicle submission
 * either reports success or shows the server message. Errors show the throwable's message.
 */
package com.cylelin.top4drivers.ui.home.otp;

import com.cylelin.top4drivers.app.AppController;
import com.cylelin.top4drivers.utils.RxUtils;

import app.ui.base.ListenerHolder;
import app.driver.api.DriverRepository;
import app.remote.model.common.ApiResponse;
import response.generic.GenericResponse;
import com.client.core.data.model.profile.UserProfileResponse;
import rx.functions.Action1;

/**
 * Presenter for {@link OtpActivity}; sends the OTP and vehicle requests and passes the
 * results to {@link OtpView}.
 */
public class OtpPresenter extends ListenerHolder<OtpView> {

    /**
     * Own reference to the attached view, read by every callback; ListenerHolder also receives it
     * through setListener.
     */
    private OtpView view;
    private DriverRepository apiService;

    public void resendOtp(String mobileNo, String devDetails, String androidVersionName, String sdkVersionTag, String appVersionCode) {
        // On OtpActivity this call shows the progress dialog, which showLoading dismisses later.
        view.hideLoading();
        apiService.sendOtp(mobileNo, devDetails, androidVersionName, sdkVersionTag, appVersionCode)
                .compose(RxUtils.applyIoMainSchedulers())
                .subscribe(new Action1<GenericResponse>() {
                    @Override
                    public void call(GenericResponse response) {
                        // Every callback checks the view before using it, because results arrive
                        // some time after the request was issued.
                        if (view != null) {
                            view.showLoading();
                            if (response != null) {
                                view.showMessage(response);
                            } else {
                                // A null body is treated as an error with a fixed message rather
                                // than passed to showMessage.
                                view.showError("Something went wrong!");
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (view != null) {
                            view.showLoading();
                            // A throwable's message can be null, and OtpActivity then substitutes
                            // its generic text.
                            view.showError(throwable.getMessage());
                        }
                    }
                });
    }

    public void verifyOtp(String mobileNo, String otp, String token, String androidVersionName,
                          String devDetails, String sdkVersionTag, String appVersionCode) {
        view.hideLoading();
        apiService.verifyOtp(mobileNo, otp, token, androidVersionName, devDetails, sdkVersionTag, appVersionCode)
                .compose(RxUtils.applyIoMainSchedulers())
                .subscribe(new Action1<UserProfileResponse>() {
                    @Override
                    public void call(UserProfileResponse response) {
                        if (view != null) {
                            view.showLoading();
                            if (response != null) {
                                // The response goes to the view unfiltered, so OtpActivity decides
                                // between sign-up, the vehicle dialog and a failure toast.
                                view.onLoginResponse(response);
                            } else {
                                view.showError("Something went wrong!");
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (view != null) {
                            view.showLoading();
                            view.showError(throwable.getMessage());
                        }
                    }
                });
    }

    public void attachView(OtpView view) {
        super.setListener(view);
        this.view = view;
        // Fetched here, so calling any request method before attachView leaves the repository
        // unset.
        apiService = AppController.getInstance().getBackendApi();
    }

    public void submitVehicleDetails(String mobileNumber, String transmission,
                                     String vehCategory, String vehType) {
        view.hideLoading();
        apiService.updateVehicleDetails(mobileNumber, transmission, vehCategory, vehType)
                .compose(RxUtils.applyIoMainSchedulers())
                .subscribe(new Action1<ApiResponse>() {
                    @Override
                    public void call(ApiResponse response) {
                        if (view != null) {
                            // Here the loading state is cleared after routing, so
                            // onVerificationSuccess starts the home screen before the progress
                            // dialog is dismissed.
                            if (response.isSuccess()) {
                                view.onVerificationSuccess();
                            } else {
                                view.showError(response.getMessage());
                            }
                            view.showLoading();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (view != null) {
                            view.showLoading();
                            view.showError(throwable.getMessage());
                        }
                    }
                });
    }
}
