package app.driver.api;

import terms.list.TermsResponse;

/**
 * Singleton that casts to TermsResponse, validates it through the repository, and returns it.
 */
public final class ChannelValidator implements s.m.d {
    public static final ChannelValidator INSTANCE = new ChannelValidator();

    private ChannelValidator() {
    }

    @Override
    public final Object a(Object obj) {
        TermsResponse response = (TermsResponse) obj;
        DriverRepository.validateTermsResponse(response);
        return response;
    }
}
