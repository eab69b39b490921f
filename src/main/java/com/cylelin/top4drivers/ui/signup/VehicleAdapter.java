/*
 * Feeds a sticky-header grid with vehicle types grouped under category headers. One selection is
 * tracked across the whole adapter as a section index plus child index. A radio click records that
 * pair, reports the vehicle to the listener, and redraws every section so only the matching cell
 * stays checked.
 */
package com.cylelin.top4drivers.ui.signup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylelin.top4drivers.R;

import app.remote.model.vehicle.VehicleType;

import androidx.core.util.Pair;

import com.codewaves.stickyheadergrid.StickyHeaderGridAdapter;

import java.util.ArrayList;
import java.util.List;

public class VehicleAdapter extends StickyHeaderGridAdapter {
    /**
     * -1 in both means nothing is selected; the pair together names one cell across all sections.
     */
    private int selectedChild = -1, selectedSection = -1;
    private SelectionListener listener;

    /**
     * Each pair holds a header label first and that section's vehicles second.
     */
    private List<Pair<String, List<VehicleType>>> sections = new ArrayList<>();

    public VehicleAdapter(Context context, SelectionListener listener) {
        this.listener = listener;
        this.sections = new ArrayList<>();
        LayoutInflater.from(context);
    }

    /**
     * A null list is ignored and the current data stays. The selection indices are kept, so the
     * same section and child position stays checked under new data.
     */
    public void setSections(List<Pair<String, List<VehicleType>>> sections) {
        if (sections == null)
            return;
        this.sections.clear();
        this.sections.addAll(sections);
        notifyAllSectionsDataSetChanged();
    }


    @Override
    public int getSectionCount() {
        return sections.size();
    }

    @Override
    public int getSectionItemCount(int section) {
        return sections.get(section).second.size();
    }

    @Override
    public void onBindHeaderViewHolder(StickyHeaderGridAdapter.HeaderViewHolder holder, int section) {
        MyHeaderViewHolder myHeaderViewHolder = (MyHeaderViewHolder) holder;
        myHeaderViewHolder.bind(sections.get(section).first);
    }

    @Override
    public void onBindItemViewHolder(StickyHeaderGridAdapter.ItemViewHolder holder, int section, int child) {
        MyItemViewHolder myItemViewHolder = (MyItemViewHolder) holder;
        // Passes the section and child indices so the holder can record which vehicle it shows.
        myItemViewHolder.bind(sections.get(section).second.get(child), section, child);
    }

    @Override
    public StickyHeaderGridAdapter.HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_header, parent, false);
        return new MyHeaderViewHolder(view);
    }

    @Override
    public StickyHeaderGridAdapter.ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_child, parent, false);
        return new MyItemViewHolder(view);
    }

    public interface SelectionListener {
        void onVehicleChecked(VehicleType data);

        void onVehicleTypeSelected(VehicleType vehicleType);
    }

    public class MyHeaderViewHolder extends StickyHeaderGridAdapter.HeaderViewHolder {
        @BindView(R.id.tv_header_name)
        TextView header;

        MyHeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(String category) {
            header.setText(category);
        }
    }

    public class MyItemViewHolder extends StickyHeaderGridAdapter.ItemViewHolder {
        @BindView(R.id.ch_check)
        RadioButton chCheck;
        /**
         * Kept from the last bind so onVehicleTypeSelected can look up the vehicle this row shows.
         */
        private int section, position;

        MyItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The checked state is recomputed on every bind because holders are reused. For example,
         * with selectedSection 1 and selectedChild 2, only the third cell of the second section is
         * checked.
         */
        public void bind(VehicleType vehicle, final int section, final int position) {
            this.section = section;
            this.position = position;

            chCheck.setText(vehicle.getVehicleType());
            chCheck.setChecked(position == selectedChild && section == selectedSection);
            // This listener replaces the one set at binding, so a click records the selection and
            // calls onVehicleChecked.
            chCheck.setOnClickListener(v -> {
                if (position < 0)
                    return;
                if (section < 0)
                    return;

                selectedChild = position;
                selectedSection = section;
                if (listener != null)
                    listener.onVehicleChecked((sections.get(section).second).get(position));

                // Redrawing every section unchecks the previously checked button, which may be in
                // another section.
                VehicleAdapter.this.notifyAllSectionsDataSetChanged();

            });

        }

        @OnClick
        public void onVehicleTypeSelected() {
            if (listener != null)
                listener.onVehicleTypeSelected(sections.get(section).second.get(position));
        }
    }
}
