/*
 * Holds one reason label and its changeable checked flag. The activity's list and the adapter hold
 * the same instances, so a setChecked call is seen by both.
 */
package com.cylelin.top4drivers.ui.home.feedback;

public class FeedbackReason {
    String reason;
    boolean checked;

    public FeedbackReason(String reason, boolean checked) {
        this.reason = reason;
        this.checked = checked;
    }

    public String getReason() {
        return reason;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
