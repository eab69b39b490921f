/*
 * Callbacks SigninPresenter uses, adding the login response to ScreenView's methods.
 */
package com.cylelin.top4drivers.ui.signin;

import app.ui.base.ScreenView;
import response.generic.GenericResponse;

public interface SigninView extends ScreenView {

    void onLoginResponse(GenericResponse genericResponse);
}
