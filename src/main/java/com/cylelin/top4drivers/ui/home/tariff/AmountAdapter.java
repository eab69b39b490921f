/*
 * Supplies a fixed two-cell list for one tariff group's grid; each cell is an inflated
 * item_tariff_amt layout that binding leaves unchanged, and refresh asks the RecyclerView to
 * rebind all cells.
 */
package com.cylelin.top4drivers.ui.home.tariff;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cylelin.top4drivers.R;

public class AmountAdapter extends RecyclerView.Adapter<AmountAdapter.AmountViewHolder> {

    LayoutInflater inflater;

    public AmountAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(AmountViewHolder holder, int position) {

    }

    @Override
    public AmountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but not attached, because RecyclerView
        // attaches item views itself.
        View view = inflater.inflate(R.layout.item_tariff_amt, parent, false);
        AmountViewHolder holder = new AmountViewHolder(view);
        return holder;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Fixed at two, which in the two-column grid set up by TariffAdapter fills exactly one
        // row.
        return 2;
    }


    public class AmountViewHolder extends RecyclerView.ViewHolder {

        public AmountViewHolder(View itemView) {
            super(itemView);
        }
    }
}
