/*
 * Singleton map function that casts to PaytmResponse, runs DriverRepository.validatePaytmResponse,
 * and emits that same object unchanged.
 */
package app.driver.api;

import rx.functions.Func1;
import app.driver.data.model.response.paytm.PaytmResponse;

public final class PaytmValidator implements Func1 {
    public static final PaytmValidator INSTANCE = new PaytmValidator();

    private PaytmValidator() {
    }

    @Override
    public final Object call(Object obj) {
        PaytmResponse response = (PaytmResponse) obj;
        DriverRepository.validatePaytmResponse(response);
        return response;
    }
}
