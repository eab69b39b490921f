package app.driver.api;

import app.remote.model.state.FetchStateResponse;

/**
 * Singleton that casts to FetchStateResponse and returns ApiMapper's validated result.
 */
public final class AccountValidator implements s.m.d {
    public static final AccountValidator INSTANCE = new AccountValidator();

    private AccountValidator() {
    }

    @Override
    public final Object a(Object obj) {
        return ApiMapper.validateFetchStateResponse((FetchStateResponse) obj);
    }
}
