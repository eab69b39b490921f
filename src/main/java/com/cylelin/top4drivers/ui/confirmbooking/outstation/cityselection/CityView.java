/*
 * Callback contract for the presenter: it adds onCitiesLoaded to the loading and error calls
 * ScreenView declares.
 */
package com.cylelin.top4drivers.ui.confirmbooking.outstation.cityselection;

import app.ui.base.ScreenView;

import district.lookup.District;

import java.util.List;

public interface CityView extends ScreenView {
    void onCitiesLoaded(List<District> cities);
}
