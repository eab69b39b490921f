package app.driver.api;

import com.client.core.data.model.distance.DistanceResponse;

/**
 * Singleton that casts to DistanceResponse, validates it through the repository, and returns it.
 */
public final class MessageValidator implements s.m.d {
    public static final MessageValidator INSTANCE = new MessageValidator();

    private MessageValidator() {
    }

    @Override
    public final Object a(Object obj) {
        DistanceResponse response = (DistanceResponse) obj;
        DriverRepository.validateDistanceResponse(response);
        return response;
    }
}
