/*
 * Mutable name-and-switch pair: the name is fixed at construction, while enabled can be toggled
 * through setEnabled.
 */
package app.model;

public class Flag {
    String name;
    boolean enabled;

    public Flag(String name, boolean enabled) {
        this.name = name;
        this.enabled = enabled;
    }

    public String getName() {
        return name;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
