/*
 * Subclasses Retrofit's HttpException, because the import shadows this package's own
 * HttpException.
 */
package app.error;

import retrofit2.HttpException;

public class BaseError extends HttpException {
    protected BaseError() {
        super(null);
    }
}
