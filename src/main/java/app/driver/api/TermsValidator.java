/*
 * Singleton map function: casts to TermsResponse, runs DriverRepository.validateTermsResponse, and
 * emits the same object unchanged.
 */
package app.driver.api;

import rx.functions.Func1;
import terms.list.TermsResponse;

public final class TermsValidator implements Func1 {
    public static final TermsValidator INSTANCE = new TermsValidator();

    private TermsValidator() {
    }

    @Override
    public final Object call(Object obj) {
        TermsResponse response = (TermsResponse) obj;
        DriverRepository.validateTermsResponse(response);
        return response;
    }
}
