package app.error;

import java.io.IOException;

import r.t;

/**
 * Being an IOException, it must be declared or caught as a checked exception.
 */
public class HttpException extends IOException {

    public HttpException(String message) {
        super(message);
    }

    public static HttpException fromResponse(t response) {
        return new HttpException(response.d().i());
    }

    /**
     * Range is inclusive of 400 and exclusive of 500, so 404 counts and 500 does not.
     */
    public static boolean isClientError(t response) {
        return response.b() >= 400 && response.b() < 500;
    }
}
