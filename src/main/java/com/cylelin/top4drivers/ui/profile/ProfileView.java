/*
 * Screen contract for the profile presenter: ScreenView callbacks plus delivery of a successful
 * update response.
 */
package com.cylelin.top4drivers.ui.profile;

import app.ui.base.ScreenView;
import profile.update.UpdateProfileResponse;

public interface ProfileView extends ScreenView {
    void onProfileUpdated(UpdateProfileResponse response);
}
