/*
 * Sends profile updates to DriverRepository and reports the outcome to a ProfileView. attachView
 * must run before updateProfile, because it sets both the view and the repository. A request calls
 * hideLoading first, which shows progress on ProfileActivity. On success the view gets
 * onProfileUpdated or showError with the server message, followed by showLoading. On failure it
 * gets showLoading, then showError with the exception message.
 */
package com.cylelin.top4drivers.ui.profile;

import com.cylelin.top4drivers.app.AppController;
import com.cylelin.top4drivers.utils.RxUtils;

import app.ui.base.ListenerHolder;
import app.driver.api.DriverRepository;
import profile.update.UpdateProfileResponse;

import rx.functions.Action1;

public class ProfilePresenter extends ListenerHolder<ProfileView> {
    /**
     * Kept alongside the listener set through ListenerHolder; only this field is used for
     * callbacks.
     */
    private ProfileView view;
    private DriverRepository repository;

    public void attachView(final ProfileView view) {
        super.setListener(view);
        this.view = view;
        this.repository = AppController.getInstance().getBackendApi();
    }

    public void updateProfile(final String firstName,
                              final String lastName,
                              final String email,
                              final String mobileNo,
                              final String vehicleModel,
                              final String segment, String transmission, final String image) {
        // Called before the request starts; on ProfileActivity this shows the progress dialog.
        view.hideLoading();
        // Profile updates go through updateProfile; work runs on the I/O scheduler and results
        // are delivered on the main thread.
        repository.updateProfile(firstName, lastName, email, mobileNo, vehicleModel, segment, transmission, image)
                .compose(RxUtils.applyIoMainSchedulers())
                .subscribe(new Action1<UpdateProfileResponse>() {
                    @Override
                    public void call(UpdateProfileResponse profileResponse) {
                        if (view != null) {
                            // A response that reports failure passes its message to showError;
                            // ProfileActivity substitutes generic text for a null or empty
                            // message.
                            if (profileResponse.isSuccess()) {
                                view.onProfileUpdated(profileResponse);
                            } else {
                                view.showError(profileResponse.getMessage());
                            }

                            // Runs after either outcome, so progress closes once the result is
                            // shown.
                            view.showLoading();
                        }
                    }
                }, throwable -> {
                    // On error, progress is closed before the error dialog appears.
                    if (view != null) {
                        view.showLoading();
                        view.showError(throwable.getMessage());
                    }
                });
    }
}
