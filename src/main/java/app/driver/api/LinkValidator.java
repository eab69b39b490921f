package app.driver.api;

import cancel.reason.CancelReasonResponse;

/**
 * Singleton that casts to CancelReasonResponse, validates it through the repository, and returns
 * it.
 */
public final class LinkValidator implements s.m.d {
    public static final LinkValidator INSTANCE = new LinkValidator();

    private LinkValidator() {
    }

    @Override
    public final Object a(Object obj) {
        CancelReasonResponse response = (CancelReasonResponse) obj;
        DriverRepository.validateCancelReasonResponse(response);
        return response;
    }
}
