/*
 * Sign-up screen contract; the presenter calls onSignUpSuccess only with a non-null response.
 */
package com.cylelin.top4drivers.ui.signup;

import app.ui.base.ScreenView;
import driver.profile.DriverProfileResponse;

public interface SignupView extends ScreenView {
    void onSignUpSuccess(DriverProfileResponse response);

}
