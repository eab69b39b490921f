package app.driver.api;

import state.lookup.StateResponse;

/**
 * Singleton that casts to StateResponse, validates it through the repository, and returns it.
 */
public final class CatalogValidator implements s.m.d {
    public static final CatalogValidator INSTANCE = new CatalogValidator();

    private CatalogValidator() {
    }

    @Override
    public final Object a(Object obj) {
        StateResponse response = (StateResponse) obj;
        DriverRepository.validateStateResponse(response);
        return response;
    }
}
