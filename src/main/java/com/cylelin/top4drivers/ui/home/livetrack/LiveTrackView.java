/*
 * Callbacks through which the live-tracking presenter delivers driver lookups to the screen.
 */
package com.cylelin.top4drivers.ui.home.livetrack;

import app.ui.base.ScreenView;
import com.client.core.data.model.driver.DriverResponse;

public interface LiveTrackView extends ScreenView {
  void showDriverDetails(DriverResponse driverResponse);
}
