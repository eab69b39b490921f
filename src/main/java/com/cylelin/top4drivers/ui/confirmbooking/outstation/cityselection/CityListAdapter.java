/*
 * Shows District items as checkable rows in a RecyclerView and reports the tapped one to a
 * listener. setCities copies a list into the adapter's own list. Each bound row shows the district
 * name and is checked only when its position equals selectedPosition. A tap records its position,
 * rebinds every row so just that one stays checked, and then hands the district to the listener.
 */
package com.cylelin.top4drivers.ui.confirmbooking.outstation.cityselection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cylelin.top4drivers.R;

import district.lookup.District;

import java.util.ArrayList;
import java.util.List;

public class CityListAdapter extends RecyclerView.Adapter<CityListAdapter.CityViewHolder> {
    private List<District> cities;
    private LayoutInflater inflater;
    private OnCityClickListener listener;
    /**
     * Adapter position of the last tapped row. It starts at -1, so no row is checked before the
     * first tap, and setCities does not reset it.
     */
    private int selectedPosition = -1;

    public CityListAdapter(Context context, OnCityClickListener listener) {
        this.listener = listener;
        this.cities = new ArrayList<>();
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public CityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_state_city, parent, false);
        return new CityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CityViewHolder holder, int position) {
        holder.bind(cities.get(position), position);
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }


    public void setCities(List<District> cities) {
        // A null list is ignored and the current rows stay; an empty list clears them. References
        // are copied into the adapter's own list, so later changes to the caller's list don't
        // alter the rows.
        if (cities == null) return;
        this.cities.clear();
        this.cities.addAll(cities);
        notifyDataSetChanged();
    }

    public interface OnCityClickListener {
        void onCityClick(District city);
    }

    class CityViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Not private, so the binding class in this package can assign it when ButterKnife.bind
         * runs in the constructor.
         */
        @BindView(R.id.tv_state_city)
        CheckedTextView tvCityName;

        public CityViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        public void bind(final District city, int position) {
            tvCityName.setText(city.getDistrictName());
            tvCityName.setChecked(position == selectedPosition);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            // getAdapterPosition gives -1 (NO_POSITION) while the holder has no data position, and
            // such taps are dropped.
            if (position < 0) return;
            selectedPosition = position;
            // Rebinds rows 0 to size-1 so the old row unchecks and the new one checks. With 5
            // cities and a tap on row 2, rows 0–4 rebind and only row 2 ends checked.
            notifyItemRangeChanged(0, cities.size());
            if (listener != null) {
                listener.onCityClick(cities.get(position));
            }
        }

    }
}
