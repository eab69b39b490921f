/*
 * IOException whose message carries an HTTP error body.
 */
package app.error;

import java.io.IOException;

import retrofit2.Response;

public class HttpException extends IOException {

    public HttpException(String message) {
        super(message);
    }

    public static HttpException fromResponse(Response<?> response) throws IOException {
        // Reading the error body can itself throw IOException.
        return new HttpException(response.errorBody().string());
    }

    public static boolean isClientError(Response<?> response) {
        // Example: a 404 code gives true, a 500 code gives false.
        return response.code() >= 400 && response.code() < 500;
    }
}
