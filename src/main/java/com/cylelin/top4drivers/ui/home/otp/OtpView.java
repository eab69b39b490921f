package com.cylelin.top4drivers.ui.home.otp;

import app.ui.base.ScreenView;
import response.generic.GenericResponse;
import com.client.core.data.model.profile.UserProfileResponse;

/**
 * View contract for {@link OtpActivity}; receives the results of {@link OtpPresenter}.
 */
public interface OtpView extends ScreenView {
    /**
     * This must run before onVerificationSuccess, which reads the profile it stores.
     */
    void onLoginResponse(UserProfileResponse response);
    void showMessage(GenericResponse response);
    /**
     * Called only when the vehicle update reports success.
     */
    void onVerificationSuccess();
}
