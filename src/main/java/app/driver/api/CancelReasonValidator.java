/*
 * Stateless singleton used as an Rx map function: casts its input to CancelReasonResponse, runs
 * DriverRepository.validateCancelReasonResponse on it, and emits the same object whatever that
 * call returns.
 */
package app.driver.api;

import rx.functions.Func1;
import cancel.reason.CancelReasonResponse;

public final class CancelReasonValidator implements Func1 {
    public static final CancelReasonValidator INSTANCE = new CancelReasonValidator();

    private CancelReasonValidator() {
    }

    @Override
    public final Object call(Object obj) {
        CancelReasonResponse response = (CancelReasonResponse) obj;
        DriverRepository.validateCancelReasonResponse(response);
        return response;
    }
}
