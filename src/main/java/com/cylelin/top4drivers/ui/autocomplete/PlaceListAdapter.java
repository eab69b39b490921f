/*
 * Shows a list of place suggestions, each row giving a name and an address, and reports a tap with
 * the tapped suggestion and its position. The adapter keeps the list it was handed rather than a
 * copy, so a caller that changes that list must also notify the adapter.
 */
package com.cylelin.top4drivers.ui.autocomplete;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylelin.top4drivers.R;

import java.util.List;

public class PlaceListAdapter extends RecyclerView.Adapter<PlaceListAdapter.PlaceViewHolder> {

    Context context;
    private List<PlaceSuggestion> items;
    private OnPlaceClickListener listener;

    public PlaceListAdapter(Context context, List<PlaceSuggestion> items, OnPlaceClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(PlaceViewHolder holder, int position) {
        // RecyclerView only passes positions from 0 to getItemCount() - 1, so the index into the
        // shared list is in range while the list is unchanged.
        PlaceSuggestion item = items.get(position);
        holder.nameView.setText(item.getName());
        holder.addressView.setText(item.getAddress());
    }

    @Override
    public PlaceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_place_list, parent, false);

        return new PlaceViewHolder(view, this);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnPlaceClickListener {
        void onPlaceClick(PlaceSuggestion model, int position);
    }

    public class PlaceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView addressView;

        TextView nameView;

        public PlaceViewHolder(View v, PlaceListAdapter adapter) {
            super(v);

            this.nameView = v.findViewById(R.id.place_name);
            this.addressView = v.findViewById(R.id.place_address);
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition is negative (NO_POSITION) while the row is being removed or
            // before the layout settles, so such a click is dropped instead of indexing the list
            // with -1.
            int position = getAdapterPosition();
            if (position < 0)
                return;

            // The constructor accepts a null listener, in which case taps do nothing.
            if (listener != null)
                listener.onPlaceClick(items.get(position), position);
        }
    }
}
