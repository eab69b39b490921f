package app.driver.api;

import app.driver.tariff.MasterResponse;

/**
 * Singleton that casts to MasterResponse and returns ApiMapper's result.
 */
public final class ItemValidator implements s.m.d {
    public static final ItemValidator INSTANCE = new ItemValidator();

    private ItemValidator() {
    }

    @Override
    public final Object a(Object obj) {
        return ApiMapper.validateMasterResponse((MasterResponse) obj);
    }
}
