/*
 * Maps the reply of RequirementRepository.fetchCustRequirementByCustId;
 * validateRequirementListResponse checks only for null, so a non-null list response is emitted as
 * the identical instance.
 */
package app.driver.api;

import rx.functions.Func1;
import app.driver.tariff.RequirementListResponse;

/**
 * Singleton that casts to RequirementListResponse and returns RequirementRepository's result.
 */
public final class RequirementListValidator implements Func1 {
    public static final RequirementListValidator INSTANCE = new RequirementListValidator();

    private RequirementListValidator() {
    }

    @Override
    public final Object call(Object obj) {
        return RequirementRepository.validateRequirementListResponse((RequirementListResponse) obj);
    }
}
