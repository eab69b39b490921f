package app.model;

/**
 * Holds only the token string.
 */
public class CancelReasonItem {
    private String token;

    /**
     * The persisted argument is not stored; only the token is kept.
     */
    public CancelReasonItem(String token, boolean persisted) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
