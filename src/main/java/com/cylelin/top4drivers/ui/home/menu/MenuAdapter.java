/*
 * Shows the drawer menu entries in a RecyclerView and reports taps back to the caller. setItems
 * replaces the adapter's own list and redraws everything. onCreateViewHolder inflates one row
 * layout per holder, and onBindViewHolder fills it from that list. Each holder's click handler
 * maps its current adapter position back to the same list before calling the OnItemClickListener
 * given at construction.
 */
package com.cylelin.top4drivers.ui.home.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.DrawerMenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cylelin.top4drivers.R;

import java.util.ArrayList;
import java.util.List;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuViewHolder> {
    private MenuAdapter.OnItemClickListener listener;
    /**
     * Adapter-owned list that setItems copies into; it starts empty, so getItemCount is 0 until
     * the first setItems call.
     */
    private List<DrawerMenuItem> items;
    private LayoutInflater inflater;

    public MenuAdapter(final Context context, OnItemClickListener listener) {
        this.listener = listener;
        inflater = LayoutInflater.from(context);
        items = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(MenuAdapter.MenuViewHolder holder, int position) {
        DrawerMenuItem menuItem = items.get(position);
        holder.bind(menuItem);
    }

    @Override
    public MenuAdapter.MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_nav_menu, parent, false);
        return new MenuViewHolder(view);
    }

    public void setItems(List<DrawerMenuItem> items) {
        // A null list is ignored and leaves the current entries shown, while an empty list clears
        // them.
        if (items == null) return;
        this.items.clear();
        this.items.addAll(items);

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnItemClickListener {
        void onItemClick(DrawerMenuItem menuItem);
    }

    class MenuViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.img_menu_icon)
        ImageView imgMenuIcon;
        @BindView(R.id.tv_menu_name)
        TextView tvMenuName;

        public MenuViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The holder itself handles clicks on the whole row.
            itemView.setOnClickListener(this);
        }

        public void bind(DrawerMenuItem menuItem) {
            imgMenuIcon.setImageResource(menuItem.getIcon());
            tvMenuName.setText(menuItem.getName());
        }

        @Override
        public void onClick(View v) {
            int pos = getAdapterPosition();
            // getAdapterPosition is negative when the row was removed or the data changed before
            // layout caught up, so such taps are dropped instead of indexing the list.
            if (pos < 0) return;
            if (listener != null) {
                DrawerMenuItem menuItem = items.get(pos);
                listener.onItemClick(menuItem);
            }
        }
    }
}
