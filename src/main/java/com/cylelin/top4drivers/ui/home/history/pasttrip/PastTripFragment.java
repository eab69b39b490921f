/*
 * Shows the user's booking history page by page in a list and opens the cancel-booking screen for
 * a tapped trip. Each fetched page is appended to the fragment's own list, and the whole list is
 * then handed to the adapter, which copies it. The first page is requested when the view is
 * created. Later pages come from the scroll listener near the end of the list. A text message is
 * shown in place of the list while nothing has been loaded.
 */
package com.cylelin.top4drivers.ui.home.history.pasttrip;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.client.core.helper.EndlessScrollListener;
import com.cylelin.top4drivers.R;
import com.cylelin.top4drivers.app.AppController;
import com.cylelin.top4drivers.ui.home.confirmbooking.cancelbooking.CancelBookingActivity;
import com.cylelin.top4drivers.utils.DialogUtils;
import com.cylelin.top4drivers.utils.RxUtils;

import app.driver.data.model.response.trips.PastTrip;
import app.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class PastTripFragment extends BaseFragment implements PastTripAdapter.OnTripClickListener {

  @BindView(R.id.rv_past_trip)
  RecyclerView rvPastTrip;

  @BindView(R.id.txt_no_data)
  TextView txtNoData;

  private static final int PAGE_SIZE = 10;
  private PastTripAdapter adapter;
  /**
   * Accumulates every page loaded so far. It is never cleared, so each response grows it.
   */
  private List<PastTrip> trips = new ArrayList<>();

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_past_trip, container, false);
    ButterKnife.bind(this, view);
    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
    rvPastTrip.setLayoutManager(layoutManager);
    adapter = new PastTripAdapter(getActivity(), this);
    rvPastTrip.setAdapter(adapter);
    // Pages are numbered from 1; the listener asks for page 2 onwards as the list nears its end.
    rvPastTrip.addOnScrollListener(new EndlessScrollListener(layoutManager) {
      @Override
      public void onLoadMore(int page) {
        loadTrips(page);
      }
    });
    // Page 1 is loaded right away, before any scrolling.
    loadTrips(1);
    return view;
  }

  /**
   * Converts a 1-based page number into an offset and limit. For example, page 3 gives offset (3 -
   * 1) * 10 = 20 and limit 10. The request uses the mobile number stored in preferences, runs on
   * an IO thread and delivers its result on the main thread.
   */
  private void loadTrips(int page) {
    AppController.getInstance().getBackendApi()
        .fetchBookingHistory(AppController.getInstance().getPrefs().getUserMobileNo(), (page - 1) * PAGE_SIZE, PAGE_SIZE)
        .compose(RxUtils.applyIoMainSchedulers())
        .subscribe(response -> {
          // A null page adds nothing, but the adapter and the empty message are still refreshed.
          if (response.getPastTrips() != null) {
            trips.addAll(response.getPastTrips());
          }
          adapter.setTrips(trips);
          // A failed request only shows a toast with the error message and leaves the list as it
          // was.
          txtNoData.setVisibility(trips.isEmpty() ? View.VISIBLE : View.GONE);
        }, throwable -> DialogUtils.showToast(getActivity(), throwable.getMessage()));
  }

  @Override
  public void onTripClick(PastTrip pastTrip, int position) {
    // The tapped trip is passed on to the cancel-booking screen.
    startActivity(CancelBookingActivity.createIntent(getActivity(), pastTrip));
  }
}
