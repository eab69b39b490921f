/*
 * Shows feedback reasons as label-plus-checkbox rows in a RecyclerView and reports each check
 * change to a listener by adapter position. The adapter keeps its own list, refilled by
 * setReasons, and binds each row's text and checked state from it. It never writes the checked
 * flag into the items itself, so the listener's owner must update its own items. Tapping the label
 * flips the check box, so both kinds of tap reach the listener through the same check callback.
 */
package com.cylelin.top4drivers.ui.home.feedback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cylelin.top4drivers.R;

import java.util.ArrayList;
import java.util.List;

public class CustomerFeedAdapter extends RecyclerView.Adapter<CustomerFeedAdapter.OnTripViewHolder> {

    private List<FeedbackReason> reasons;
    private LayoutInflater inflater;
    private ReasonCheckListener reasonCheckListener;

    public CustomerFeedAdapter(Context context, ReasonCheckListener reasonCheckListener) {
        this.reasonCheckListener = reasonCheckListener;
        this.reasons = new ArrayList<>();
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * A null argument keeps the current rows. Otherwise the element references are copied into the
     * adapter's own list. Later adds or removes on the caller's list are not seen until the next
     * call, but changes to the shared items' checked flags are.
     */
    public void setReasons(List<FeedbackReason> reasons) {
        if (reasons == null) return;
        this.reasons.clear();
        this.reasons.addAll(reasons);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(OnTripViewHolder holder, int position) {

        FeedbackReason reason = reasons.get(position);
        holder.txtreason.setText(reason.getReason());
        holder.chkreason.setChecked(reason.isChecked());
    }

    @Override
    public OnTripViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OnTripViewHolder(inflater.inflate(R.layout.item_reason, parent, false));
    }

    @Override
    public int getItemCount() {
        return reasons.size();
    }

    /**
     * Registers itself as the check box listener once, at creation, so a recycled holder keeps
     * reporting for whatever row it is bound to at the time of the change.
     */
    class OnTripViewHolder extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener {

        @BindView(R.id.txtreason)
        TextView txtreason;
        @BindView(R.id.chkreason)
        CheckBox chkreason;

        public OnTripViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            chkreason.setOnCheckedChangeListener(this);
            // tapping the label toggles the check box
            txtreason.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Flipping the box here raises onCheckedChanged, which is how a label tap
                    // reaches the listener.
                    chkreason.setChecked(!chkreason.isChecked());
                }
            });
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {

            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder is not tied
            // to an item, for example while its row is being removed. Those changes are not
            // reported.
            int adapterPosition = getAdapterPosition();
            if (adapterPosition < 0) return;

            if (reasonCheckListener != null)
                reasonCheckListener.onReasonChecked(checked, adapterPosition);
        }
    }

    /**
     * The position indexes the list last passed to setReasons, so an implementer that passed its
     * own list can index that list directly.
     */
    public interface ReasonCheckListener {
        void onReasonChecked(boolean checked, int adapterPosition);
    }
}
