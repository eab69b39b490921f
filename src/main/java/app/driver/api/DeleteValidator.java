/*
 * Used as the map step of RequirementRepository.deleteCustomerReq; validateDeleteResponse only
 * tests for null, so any non-null reply passes through as the same instance.
 */
package app.driver.api;

import rx.functions.Func1;
import delete.response.DeleteResponse;

/**
 * Singleton that casts to DeleteResponse and returns RequirementRepository's result.
 */
public final class DeleteValidator implements Func1 {
    public static final DeleteValidator INSTANCE = new DeleteValidator();

    private DeleteValidator() {
    }

    @Override
    public final Object call(Object obj) {
        return RequirementRepository.validateDeleteResponse((DeleteResponse) obj);
    }
}
