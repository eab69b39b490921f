/*
 * Fetches the driver's live location on an IO thread and hands the result to the attached screen
 * on the main thread. attachView has to come before loadDriverLocation because it also obtains the
 * repository. Attaching null detaches the screen, and later results are then dropped by the null
 * checks.
 */
package com.cylelin.top4drivers.ui.home.livetrack;

import com.cylelin.top4drivers.app.AppController;
import com.cylelin.top4drivers.utils.RxUtils;

import app.ui.base.ListenerHolder;
import app.driver.api.DriverRepository;

public class LiveTrackPresenter extends ListenerHolder<LiveTrackView> {
  private LiveTrackView view;
  private DriverRepository repository;

  public void loadDriverLocation(String driverId) {
    // The screen's hideLoading creates the progress dialog, and showLoading on the result
    // dismisses it.
    view.hideLoading();
    repository
        .fetchLiveTracking(driverId)
        .compose(RxUtils.applyIoMainSchedulers())
        .subscribe(   responseDriver -> {

              // The screen may have been detached while the request was running.
              if (view != null) {
                view.showLoading();
                view.showDriverDetails(responseDriver);
              }
            },   t -> {
                  if (view != null) {
                    view.showLoading();
                    view.showError(t.getMessage());
                  }
                });
  }

  public void attachView(LiveTrackView view) {
    super.setListener(view);
    this.view = view;
    repository = AppController.getInstance().getBackendApi();
  }

}
