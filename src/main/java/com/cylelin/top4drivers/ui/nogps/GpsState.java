/*
 * Carries a single enabled flag, fixed at construction and read through getEnabled.
 */
package com.cylelin.top4drivers.ui.nogps;

public class GpsState {
  private boolean enabled;

  public GpsState(final boolean enabled) {
    this.enabled = enabled;
  }

  public boolean getEnabled() {
    return enabled;
  }
}
