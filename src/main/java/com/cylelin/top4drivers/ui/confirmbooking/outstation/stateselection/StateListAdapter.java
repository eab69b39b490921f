/*
 * Shows State items as checkable rows in a RecyclerView and reports the tapped one to a listener.
 * setStates copies a list into the adapter's own list. Each bound row shows the state name and is
 * checked only when its position equals selectedPosition. A tap stores its position, rebinds all
 * rows so the check moves there, and then passes the state to the listener.
 */
package com.cylelin.top4drivers.ui.confirmbooking.outstation.stateselection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cylelin.top4drivers.R;

import state.lookup.State;

import java.util.ArrayList;
import java.util.List;

public class StateListAdapter extends RecyclerView.Adapter<StateListAdapter.StateViewHolder> {
    private List<State> states;
    private LayoutInflater inflater;
    private OnStateClickListener listener;
    /**
     * Position of the last tapped row, -1 until a first tap; setStates leaves it unchanged.
     */
    private int selectedPosition = -1;

    public StateListAdapter(Context context, OnStateClickListener listener) {
        this.listener = listener;
        this.states = new ArrayList<>();
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public StateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_state_city, parent, false);
        return new StateViewHolder(view);
    }

    @Override
    public void onBindViewHolder(StateViewHolder holder, int position) {
        holder.bind(states.get(position), position);
    }

    @Override
    public int getItemCount() {
        return states.size();
    }

    public void setStates(List<State> states) {
        // A null list keeps the current rows, while an empty one clears them. Rows are copied into
        // the adapter's own list, so the caller's list can change without affecting them.
        if (states == null) return;
        this.states.clear();
        this.states.addAll(states);
        notifyDataSetChanged();
    }

    public interface OnStateClickListener {
        void onStateClick(State state);
    }

    class StateViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Not private, so the binding class in this package can set it during ButterKnife.bind.
         */
        @BindView(R.id.tv_state_city)
        CheckedTextView tvStateName;

        public StateViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        public void bind(final State state, int position) {
            tvStateName.setText(state.getState());
            tvStateName.setChecked(position == selectedPosition);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            // Taps on a holder with no data position (-1) are dropped.
            if (position < 0) return;
            selectedPosition = position;
            // Rebinds every row, e.g. rows 0–9 for ten states, so only the tapped one stays
            // checked.
            notifyItemRangeChanged(0, states.size());
            if (listener != null) {
                listener.onStateClick(states.get(position));
            }
        }

    }
}
