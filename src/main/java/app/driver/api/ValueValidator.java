package app.driver.api;

import com.client.core.data.model.generic.GenericResponse;

/**
 * Singleton that casts to GenericResponse, runs the repository check, and returns the same object.
 */
public final class ValueValidator implements s.m.d {
    public static final ValueValidator INSTANCE = new ValueValidator();

    private ValueValidator() {
    }

    @Override
    public final Object a(Object obj) {
        GenericResponse response = (GenericResponse) obj;
        DriverRepository.validateGenericResponse(response);
        return response;
    }
}
