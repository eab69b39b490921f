/*
 * Fetches the vehicle list from the repository, groups it into keyed sections with ItemGrouper and
 * passes them to VehicleView. attachView must come first: it registers the view as the listener
 * for the loading calls, keeps the view for results and obtains the repository from AppController.
 */
package com.cylelin.top4drivers.ui.vehiclelist;

import app.ui.base.ListenerHolder;
import app.driver.api.DriverRepository;
import app.remote.model.vehicle.VehicleType;
import app.util.ItemGrouper;
import com.cylelin.top4drivers.app.AppController;
import com.cylelin.top4drivers.utils.RxUtils;
import androidx.core.util.Pair;
import rx.Subscription;

import java.util.List;

public class VehiclePresenter extends ListenerHolder<VehicleView> {
  private VehicleView view;
  private DriverRepository repository;
  private Subscription subscription;

  public void attachView(VehicleView view) {
    super.setListener(view);
    this.view = view;
    this.repository = AppController.getInstance().getBackendApi();
  }

  public void loadVehicles() {
    listener.hideLoading();
    subscription = repository.fetchVehicleLists()
            .compose(RxUtils.applyIoMainSchedulers())
            .subscribe(response -> {
              // Results are delivered only while view is set. The loading calls use the separate
              // listener field, which detachView leaves in place.
              if (this.view != null) {
                if (response != null) {
                  List<Pair<String, List<VehicleType>>> vehics = ItemGrouper.groupByKey(response.getData());
                  this.view.onVehiclesLoaded(vehics);
                } else {
                  this.view.showError("Something went wrong!");
                }

                listener.showLoading();
              }
            }, e -> {

              if (this.view != null) {
                // The message may be null; VehicleActivity replaces a null message with a fixed
                // text.
                this.view.showError(e.getMessage());
                listener.showLoading();
              }
            });
  }

  /**
   * Drops a request still under way and the view, so a closed screen hears nothing more.
   */
  public void detachView() {
    if (subscription != null) subscription.unsubscribe();
    view = null;
  }
}
