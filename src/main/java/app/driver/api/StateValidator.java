/*
 * Singleton map function that casts to StateResponse, checks it with
 * DriverRepository.validateStateResponse, and emits the same object.
 */
package app.driver.api;

import rx.functions.Func1;
import state.lookup.StateResponse;

public final class StateValidator implements Func1 {
    public static final StateValidator INSTANCE = new StateValidator();

    private StateValidator() {
    }

    @Override
    public final Object call(Object obj) {
        StateResponse response = (StateResponse) obj;
        DriverRepository.validateStateResponse(response);
        return response;
    }
}
