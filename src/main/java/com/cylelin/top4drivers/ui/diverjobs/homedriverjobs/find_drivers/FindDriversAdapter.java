/*
 * Shows a list of drivers as rows with a name, years of experience and a salary range. It sends
 * two kinds of tap back out. A tap on a row goes through the view holder to handleItemClick, then
 * on to the AdapterView.OnItemClickListener set with setItemClickListener. A tap on the call icon
 * reports its position to the DriverCallListener given to the constructor. The adapter keeps the
 * list it was given and reads it on every bind and count, so positions passed to either listener
 * index that same list.
 */
package com.cylelin.top4drivers.ui.diverjobs.homedriverjobs.find_drivers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.remote.model.driver.DriverDetails;
import app.permission.PermissionHelper;

import com.cylelin.top4drivers.R;

import java.util.ArrayList;

public class FindDriversAdapter extends RecyclerView.Adapter<FindDriversAdapter.DriverViewHolder>  implements PermissionHelper.PermissionCallback {

    /**
     * Implemented by the host to act on a tap of the call icon; the argument is the adapter
     * position of the row whose icon was tapped.
     */
    public interface DriverCallListener {

        void onCallClick(int ClickedItem);

    }

    /**
     * Read by getItemCount and onBindViewHolder on each call, so changes to this list show on
     * screen only after the adapter is notified.
     */
    public ArrayList<DriverDetails> drivers;
    AdapterView.OnItemClickListener itemClickListener;
    private DriverCallListener callListener;

    public FindDriversAdapter(Context context, ArrayList<DriverDetails> driversList, DriverCallListener listener) {
        this.drivers = driversList;
        this.callListener = listener;
    }

    @Override
    public DriverViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_finddriver_list, null);

        // The holder keeps this adapter so that a tap on its row can reach handleItemClick.
        DriverViewHolder viewHolder = new DriverViewHolder(view, this);
        return viewHolder;
    }

    @Override
    public void onPermissionGranted() {

    }

    @Override
    public void onPermissionDenied() {

    }

    @Override
    public void onBindViewHolder(FindDriversAdapter.DriverViewHolder holder, int position) {

        // Experience is shown as the number followed by " Year", so 3 becomes "3 Year". The salary
        // line joins the two bounds, so 8000 and 12000 give "₹ 8000 - ₹ 12000".
        holder.nameView.setText(drivers.get(position).getDriverName());
        holder.experienceView.setText(drivers.get(position).getExperience() + " Year");
        holder.salaryView.setText("₹ " + drivers.get(position).getExpectSalaryFrom() + " - ₹ " + drivers.get(position).getExpectSalaryTo());
        // The position is stored on the icon as its tag and read back on click, so each click
        // reports the position this reused holder was bound to last.
        holder.callButton.setTag(position);

        String mobileNumeber = drivers.get(position).getAddressDetails().getMobileNumber().replaceAll(" ", "");

        holder.callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                // Reports the tagged position rather than the holder's current one; the host uses
                // it to index its own list.
                callListener.onCallClick(position);
            }
        });
    }

    /**
     * Forwards a row tap with the holder's current adapter position and item id. The parent
     * argument is null because there is no AdapterView, and nothing happens until a listener has
     * been set.
     */
    private void handleItemClick(FindDriversAdapter.DriverViewHolder holder) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(null, holder.itemView, holder.getAdapterPosition(), holder.getItemId());
        }
    }

    public void setItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return drivers.size();
    }

    /**
     * Caches the four views of a row once for each inflated item and makes the whole row
     * clickable.
     */
    public static class DriverViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView nameView;
        public TextView experienceView;
        public TextView salaryView;
        public ImageView callButton;

        FindDriversAdapter adapter;

        public DriverViewHolder(View itemView, FindDriversAdapter adapter) {
            super(itemView);
            this.adapter = adapter;
            nameView = itemView.findViewById(R.id.driver_name);
            experienceView = itemView.findViewById(R.id.driver_exp);
            salaryView = itemView.findViewById(R.id.salary_range);
            callButton = itemView.findViewById(R.id.call_driver);
            // The holder itself is the row's click listener; the call icon gets its own listener
            // in onBindViewHolder.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            adapter.handleItemClick(this);
        }
    }
}
