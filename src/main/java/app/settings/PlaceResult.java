package app.settings;

public class PlaceResult {
    private boolean active;
    private boolean visible;
    private boolean enabled;
    private String label;
    private double amount;
    private double rate;

    /**
     * The other fields keep Java defaults: false, null label, and 0.0 for amount and rate.
     */
    public PlaceResult(boolean active) {
        this.active = active;
    }

    /**
     * All six values are stored as given, with no range or null checks.
     */
    public PlaceResult(boolean active, boolean visible, boolean enabled, String label, double amount, double rate) {
        this.active = active;
        this.visible = visible;
        this.enabled = enabled;
        this.label = label;
        this.amount = amount;
        this.rate = rate;
    }

    public String getLabel() {
        return label;
    }

    public double getAmount() {
        return amount;
    }

    public double getRate() {
        return rate;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
