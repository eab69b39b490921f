/*
 * Adds to ScreenView the callback that receives the fetched driver payload, typed as Object for
 * the screen to check.
 */
package com.cylelin.top4drivers.ui.diverjobs.homedriverjobs.find_drivers;

import app.ui.base.ScreenView;

public interface FindDriversView extends ScreenView {

    void showDrivers(Object drivers);

}
