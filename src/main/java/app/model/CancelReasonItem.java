package app.model;

/**
 * Holds only the reason text.
 */
public class CancelReasonItem {
    /**
     * No setter exists, so the reason is fixed at construction.
     */
    private String reason;

    /**
     * The selected argument is not stored; only the reason is kept.
     */
    public CancelReasonItem(String reason, boolean selected) {
        this.reason = reason;
    }

    public String getReason() {
        return reason;
    }
}
