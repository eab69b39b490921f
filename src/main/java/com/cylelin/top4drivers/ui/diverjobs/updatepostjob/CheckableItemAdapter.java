/*
 * Shows a list of CheckableItem rows in a RecyclerView, each row a name and a checkbox.
 * onCreateViewHolder inflates the row layout, and the holder looks up its two views.
 * onBindViewHolder copies the item's name and flag into those views and hooks a click listener
 * that writes the box's new state back into the item. The adapter keeps the caller's list rather
 * than a copy, so getItems returns the same objects with the user's choices applied.
 */
package com.cylelin.top4drivers.ui.diverjobs.updatepostjob;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylelin.top4drivers.R;

import java.util.List;

public class CheckableItemAdapter extends RecyclerView.Adapter<CheckableItemAdapter.CheckableItemViewHolder> {

    private List<CheckableItem> items;


    public CheckableItemAdapter(List<CheckableItem> items) {

        this.items = items;
    }

    public List<CheckableItem> getItems() {

        return items;
    }

    @Override
    public void onBindViewHolder(CheckableItemViewHolder holder, final int position) {


        holder.nameView.setText(items.get(position).getName());
        holder.checkBox.setChecked(items.get(position).isChecked());
        // The tag lets the listener read back the item this view was last bound to.
        holder.checkBox.setTag(items.get(position));

        holder.checkBox.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                CheckBox cb = (CheckBox) view;
                CheckableItem item = (CheckableItem) cb.getTag();

                item.setChecked(cb.isChecked());
                items.get(position).setChecked(cb.isChecked());
            }
        });


    }

    @Override
    public CheckableItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {


        // Inflated with no parent, so the row is not attached here; RecyclerView attaches it
        // later.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.select_adapter, null);


        CheckableItemViewHolder viewHolder = new CheckableItemViewHolder(view);

        return viewHolder;
    }


    @Override
    public int getItemCount() {


        return items.size();
    }





    public static class CheckableItemViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public CheckBox checkBox;


        public CheckableItemViewHolder(View view) {

            super(view);

            this.nameView = view.findViewById(R.id.tvName);
            this.checkBox = view.findViewById(R.id.chkSelected);
        }


    }
}
