/*
 * Stateless Rx map function: casts to the description ListResponse, calls
 * DriverRepository.validateListResponse, and emits the original object regardless of that call's
 * return value.
 */
package app.driver.api;

import rx.functions.Func1;
import app.driver.data.model.response.description.ListResponse;

public final class DescriptionListValidator implements Func1 {
    public static final DescriptionListValidator INSTANCE = new DescriptionListValidator();

    private DescriptionListValidator() {
    }

    @Override
    public final Object call(Object obj) {
        ListResponse response = (ListResponse) obj;
        DriverRepository.validateListResponse(response);
        return response;
    }
}
