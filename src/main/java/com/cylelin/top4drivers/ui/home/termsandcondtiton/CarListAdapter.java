/*
 * Shows a list of ItemBatch entries, one row per entry, with the title as text and an icon loaded
 * by Glide. setItems replaces the whole list and redraws every row. onCreateViewHolder picks one
 * of two row layouts from the viewMode fixed at construction. The adapter keeps the RecyclerView
 * it is attached to, so a tap on a row's container scrolls the list to that row.
 */
package com.cylelin.top4drivers.ui.home.termsandcondtiton;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cylelin.top4drivers.R;

import app.model.ItemBatch;

import java.util.ArrayList;
import java.util.List;

public class CarListAdapter extends RecyclerView.Adapter<CarListAdapter.CarViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<ItemBatch> items;
    private RecyclerView recyclerView;
    /**
     * Fixed at construction and used for every row, whatever viewType the RecyclerView passes in.
     */
    int viewMode;

    public CarListAdapter(Context context, int viewMode) {
        this.context = context;
        this.items = new ArrayList<>();
        this.inflater = LayoutInflater.from(context);
        this.viewMode = viewMode;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        this.recyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(CarViewHolder holder, int position) {
        holder.bind(items.get(position), position);
    }

    @Override
    public CarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewMode 1 gives item_car_view; any other value, such as 0 or 2, falls through to
        // item_car_confirm.
        if(viewMode== 1) {
            return new CarViewHolder(inflater.inflate(R.layout.item_car_view, parent, false));
        }else {
            return new CarViewHolder(inflater.inflate(R.layout.item_car_confirm, parent, false));
        }
    }

    public void setItems(List<ItemBatch> items) {

        // A null list is ignored, and the rows already shown stay as they were.
        if( items == null) {
            return;
        }

        // The entries are copied into the adapter's own list, so later changes to the caller's
        // list don't reach the rows until setItems is called again.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class CarViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.img_car)
        ImageView imgCar;
        @BindView(R.id.txt_car)
        TextView txtCar;
        @BindView(R.id.layout_container)
        RelativeLayout layoutContainer;

        public CarViewHolder(View itemView) {
            super(itemView);
            // Fills imgCar, txtCar and layoutContainer through the binding class; this must happen
            // before bind uses them.
            ButterKnife.bind(this, itemView);
            // Only the container view listens for clicks, not the whole row.
            itemView.findViewById(R.id.layout_container).setOnClickListener(this);
        }

        public void bind(ItemBatch itemBatch, int position) {
            txtCar.setText(itemBatch.getTitle());

            ImageView imageView;
            if (itemBatch.getTitle().contains("HATCH") || itemBatch.getTitle().contains("SEDAN"))
            {
                imageView = new ImageView(context );
                imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            } else {
                // Otherwise create a normal ImageView.
                imageView = new ImageView(context);
                imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }

            // Glide loads the icon into imgCar, with the adapter's context as its scope.
            Glide.with(context).load(itemBatch.getIcon()).into(imgCar);

        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition gives the row's current place in the adapter, and the list
            // scrolls there with animation.
            recyclerView.smoothScrollToPosition(getAdapterPosition());
        }
    }
}
