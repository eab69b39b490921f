/*
 * Singleton map function: casts to GenericResponse, runs DriverRepository.validateGenericResponse,
 * and emits the same object whatever that call returns.
 */
package app.driver.api;

import rx.functions.Func1;
import com.client.core.data.model.generic.GenericResponse;

public final class LogoutValidator implements Func1 {
    public static final LogoutValidator INSTANCE = new LogoutValidator();

    private LogoutValidator() {
    }

    @Override
    public final Object call(Object obj) {
        GenericResponse response = (GenericResponse) obj;
        DriverRepository.validateGenericResponse(response);
        return response;
    }
}
