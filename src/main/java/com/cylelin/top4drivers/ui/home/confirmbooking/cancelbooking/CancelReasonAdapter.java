/*
 * Lists cancel reasons as single-choice rows. selectedPosition holds the only checked row. A tap
 * stores its position, rebinds every row so that only that one shows as checked, and passes the
 * tapped item to the listener.
 */
package com.cylelin.top4drivers.ui.home.confirmbooking.cancelbooking;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cylelin.top4drivers.R;
import com.cylelin.top4drivers.utils.StringUtils;
import app.model.CancelReasonItem;

import java.util.ArrayList;
import java.util.List;

public class CancelReasonAdapter extends RecyclerView.Adapter<CancelReasonAdapter.ReasonViewHolder> {
    /**
     * -1 means no row is selected, so every row starts unchecked.
     */
    private int selectedPosition = -1;
    private LayoutInflater inflater;


    private ReasonSelectListener listener;
    private List<CancelReasonItem> reasons;

    public CancelReasonAdapter(Context context, ReasonSelectListener listener) {
        this.listener = listener;
        this.reasons = new ArrayList<>();
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(ReasonViewHolder holder, int position) {
        holder.bind(reasons.get(position), position);
    }

    @Override
    public ReasonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReasonViewHolder(inflater.inflate(R.layout.item_cancel_reason, parent, false));
    }

    @Override
    public int getItemCount() {
        return reasons.size();
    }

    /**
     * A null list is ignored and the current rows stay. Otherwise the items are copied into the
     * adapter's own list, so later changes to the caller's list do not reach the adapter.
     */
    public void setReasons(List<CancelReasonItem> reasons) {
        if (reasons == null) {
            return;
        }
        this.reasons.clear();
        this.reasons.addAll(reasons);
        notifyDataSetChanged();
    }

    class ReasonViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.txt_reason)
        CheckedTextView txtReason;

        public ReasonViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            txtReason.setOnClickListener(this);
        }

        public void bind(CancelReasonItem item, int position) {
            txtReason.setText(StringUtils.isNullOrBlank(item.getReason()) ? "" : item.getReason());
            txtReason.setChecked(position == selectedPosition);
        }

        @Override
        public void onClick(View view) {
            final int adapterPosition = getAdapterPosition();
            // getAdapterPosition is negative while the row is not bound to a position; such a tap
            // is ignored instead of indexing the list.
            if (adapterPosition < 0) {
                return;
            }
            selectedPosition = adapterPosition;
            // Rebinding the whole range lets bind uncheck the row that was checked before and
            // check the new one.
            notifyItemRangeChanged(0, reasons.size());
            if (listener != null) {
                listener.onReasonSelected(reasons.get(adapterPosition));
            }
        }
    }

    public interface ReasonSelectListener {
        void onReasonSelected(CancelReasonItem item);
    }
}
