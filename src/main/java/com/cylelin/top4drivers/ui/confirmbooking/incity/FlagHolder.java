/*
 * Holds one boolean set by the constructor; with no setter, getEnabled returns that value for the
 * object's lifetime.
 */
package com.cylelin.top4drivers.ui.confirmbooking.incity;

public class FlagHolder {
    private boolean enabled = false;

    public FlagHolder(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getEnabled() {
        return enabled;
    }
}
