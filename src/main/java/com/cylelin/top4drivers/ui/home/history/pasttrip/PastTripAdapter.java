/*
 * Shows past trips in a RecyclerView, one item_history row per trip, and reports row taps to a
 * listener. The adapter owns its trip list and changes it only in setTrips, which copies the
 * caller's list in and redraws every row. onCreateViewHolder inflates a row and the holder binds
 * its views. onBindViewHolder fills the row from the trip at that position. A tap looks the trip
 * up again by the holder's current adapter position in the same list.
 */
package com.cylelin.top4drivers.ui.home.history.pasttrip;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cylelin.top4drivers.R;
import com.cylelin.top4drivers.utils.StringUtils;

import app.driver.data.model.response.trips.PastTrip;

import java.util.ArrayList;
import java.util.List;

public class PastTripAdapter extends RecyclerView.Adapter<PastTripAdapter.PastTripViewHolder> {

  private OnTripClickListener listener;
  /**
   * Created once in the constructor and never reassigned. Because setTrips copies into it, later
   * edits to the caller's list do not show until setTrips is called again.
   */
  private List<PastTrip> trips;
  private LayoutInflater inflater;

  public PastTripAdapter(Context context, OnTripClickListener listener) {

    this.listener = listener;
    trips = new ArrayList<>();
    inflater = LayoutInflater.from(context);
  }

  @Override
  public void onBindViewHolder(@NonNull PastTripViewHolder holder, int position) {
    holder.bind(trips.get(position), position);
  }

  @NonNull
  @Override
  public PastTripViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = inflater.inflate(R.layout.item_history, parent, false);
    return new PastTripViewHolder(view);
  }

  public void setTrips(List<PastTrip> trips) {
    // A null argument keeps the current rows, while an empty list clears them.
    if(trips == null)
      return;
    this.trips.clear();
    this.trips.addAll(trips);
    // No changed range is known, so every row is rebound.
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    return trips.size();
  }

  public interface OnTripClickListener {
    void onTripClick(PastTrip pastTrip, int position);
  }

  /**
   * It is a non-static inner class so that click handling can reach the adapter's listener and
   * trips list.
   */
  class PastTripViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


    @BindView(R.id.txt_trip_type)
    TextView txtTripType;

    @BindView(R.id.txt_trip_date_time)
    TextView txtTripDateTime;

    @BindView(R.id.txt_pickup_location)
    TextView txtPickupLocation;

    @BindView(R.id.txt_drop_location)
    TextView txtDropLocation;

    @BindView(R.id.txt_trip_status)
    TextView txtTripStatus;

    public PastTripViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      itemView.setOnClickListener(this);
    }

    public void bind(PastTrip item, int position) {
      // Null or blank values become "", which also clears text left over from a recycled row.
      txtTripType.setText(!StringUtils.isNullOrBlank(item.getBookingType()) ? item.getBookingType(): "");
      txtPickupLocation.setText(!StringUtils.isNullOrBlank(item.getPickupPlace()) ? item.getPickupPlace(): "");
      txtDropLocation.setText(!StringUtils.isNullOrBlank(item.getDropPlace()) ? item.getDropPlace(): "");
      txtTripStatus.setText(!StringUtils.isNullOrBlank(item.getStatus()) ? item.getStatus(): "");
      txtTripDateTime.setText(!StringUtils.isNullOrBlank(item.getTravelDateTime()) ? item.getTravelDateTime(): "");
    }

    @Override
    public void onClick(View v) {

      // The position is -1 (NO_POSITION) while the holder is being removed or a layout is pending,
      // and such taps are dropped.
      int position = getAdapterPosition();
      if (position < 0)
        return;
      if (listener != null)
        listener.onTripClick(trips.get(position), position);
    }
  }
}
