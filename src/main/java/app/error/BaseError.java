package app.error;

import r.j_2;

/**
 * Its only constructor is protected, so it is built only through subclasses or this package.
 */
public class BaseError extends j_2 {
    protected BaseError() {
        super(null);
    }
}
