package com.cylelin.top4drivers.ui.vehiclelist;

import app.ui.base.ScreenView;
import app.remote.model.vehicle.VehicleType;
import androidx.core.util.Pair;

import java.util.List;

/**
 * Vehicle list view callback.
 */
public interface VehicleView extends ScreenView {
    /**
     * Each pair holds a section key in first and its vehicle types in second.
     */
    void onVehiclesLoaded(final List<Pair<String, List<VehicleType>>> categories);
}
