/*
 * Result callbacks that PackageBookingPresenter calls, one for each request it makes. Loading and
 * error display come from the ScreenView it extends.
 */
package com.cylelin.top4drivers.ui.confirmbooking.packages;

import app.ui.base.ScreenView;
import com.client.core.data.model.nearest.AvailableCouponsResponse;
import com.client.core.data.model.packagefare.PackageFareResponse;
import com.client.core.data.model.status.StatusResponse;

public interface PackageView extends ScreenView {

    void onBookingCreated(StatusResponse response);

    void onCouponsLoaded(AvailableCouponsResponse response);

    void onFaresLoaded(PackageFareResponse response);
}
