package app.driver.api;

import rx.functions.Func1;
import com.client.core.data.model.generic.GenericResponse;

/**
 * Singleton that casts to GenericResponse, runs the repository check, and returns the same object.
 */
public final class ValueValidator implements Func1 {
    public static final ValueValidator INSTANCE = new ValueValidator();

    private ValueValidator() {
    }

    @Override
    public final Object call(Object obj) {
        GenericResponse response = (GenericResponse) obj;
        DriverRepository.validateGenericResponse(response);
        return response;
    }
}
