package app.driver.api;

import rx.functions.Func1;
import profile.update.UpdateProfileResponse;

/**
 * Stateless singleton used as the map step for updateProfile. It casts the value to
 * UpdateProfileResponse and returns that same object.
 */
public final class UpdateProfileMapper implements Func1 {

    public static final UpdateProfileMapper instance = new UpdateProfileMapper();

    private UpdateProfileMapper() {

    }

    @Override
    public Object call(Object v) {
        // A wrong type throws ClassCastException here, while null passes the cast and is caught by
        // the check below.
        UpdateProfileResponse body = (UpdateProfileResponse) v;
        if (body == null) {
            throw new RuntimeException("Something went wrong!");
        }
        return body;
    }
}
