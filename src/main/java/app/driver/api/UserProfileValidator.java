/*
 * Singleton Rx map function: casts to UserProfileResponse, checks it with
 * DriverRepository.validateUserProfileResponse, and emits the original object; a mismatched input
 * type throws ClassCastException.
 */
package app.driver.api;

import rx.functions.Func1;
import com.client.core.data.model.profile.UserProfileResponse;

public final class UserProfileValidator implements Func1 {
    public static final UserProfileValidator INSTANCE = new UserProfileValidator();

    private UserProfileValidator() {
    }

    @Override
    public final Object call(Object obj) {
        UserProfileResponse response = (UserProfileResponse) obj;
        DriverRepository.validateUserProfileResponse(response);
        return response;
    }
}
