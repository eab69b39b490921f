/*
 * Lists four tariff groups. Each group's holder inflates item_tariff and puts a two-column grid
 * RecyclerView with a new AmountAdapter inside it. The shared amountAdapter field is replaced by
 * each holder as it is built. onBindViewHolder refreshes whichever grid adapter that field holds
 * at bind time.
 */
package com.cylelin.top4drivers.ui.home.tariff;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylelin.top4drivers.R;

public class TariffAdapter extends RecyclerView.Adapter<TariffAdapter.GroupViewHolder> {

    LayoutInflater inflater;
    /**
     * Set in GroupViewHolder's constructor and replaced by each later holder; it stays null until
     * the first holder is created.
     */
    AmountAdapter amountAdapter;
    /**
     * Kept because the inner holder class needs it to build layout managers and adapters.
     */
    Context context;

    public TariffAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(GroupViewHolder holder, int position) {
        // Refreshes the adapter held in the shared field, not one looked up from this holder.
        amountAdapter.refresh();
    }

    @Override
    public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_tariff, parent, false);
        GroupViewHolder holder = new GroupViewHolder(view);
        return holder;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Fixed at four groups; no data source decides the count.
        return 4;
    }


    public class GroupViewHolder extends RecyclerView.ViewHolder {
        RecyclerView rvAmount;

        public GroupViewHolder(View itemView) {
            super(itemView);
            rvAmount = itemView.findViewById(R.id.recycle_amt);
            // Two columns, so the two amount cells sit side by side in one row.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
            rvAmount.setLayoutManager(gridLayoutManager);
            amountAdapter = new AmountAdapter(context);
            rvAmount.setAdapter(amountAdapter);
        }
    }
}
