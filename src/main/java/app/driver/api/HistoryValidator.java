package app.driver.api;

import fare.estimate.FareEstimateResponse;

/**
 * Singleton that casts to FareEstimateResponse, validates it through the repository, and returns
 * the same object.
 */
public final class HistoryValidator implements s.m.d {
    public static final HistoryValidator INSTANCE = new HistoryValidator();

    private HistoryValidator() {
    }

    @Override
    public final Object a(Object obj) {
        FareEstimateResponse response = (FareEstimateResponse) obj;
        DriverRepository.validateFareEstimateResponse(response);
        return response;
    }
}
