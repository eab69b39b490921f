/*
 * Shows the customer's posted requirements as rows with a title, a vacancy count and a salary
 * range. Row taps pass through the view holder to an AdapterView.OnItemClickListener set by
 * setItemClickListener. The list given to the constructor is kept and read on each bind and count,
 * so positions given to the listener index that list.
 */
package com.cylelin.top4drivers.ui.diverjobs.homedriverjobs.postrequirement;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.driver.tariff.CustomerRequirement;

import com.cylelin.top4drivers.R;

import java.util.List;

public class PostRequirementAdapter extends RecyclerView.Adapter<PostRequirementAdapter.PostRequirementViewHolder> {

    public List<CustomerRequirement> jobs;
    AdapterView.OnItemClickListener itemClickListener;

    public PostRequirementAdapter(Context context, List<CustomerRequirement> jobs) {
        this.jobs = jobs;
    }

    @Override
    public PostRequirementViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_postjob_list, null);
        PostRequirementViewHolder viewHolder = new PostRequirementViewHolder(view, this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(PostRequirementAdapter.PostRequirementViewHolder holder, int position) {
        holder.titleView.setText(jobs.get(position).getTitle());
        // A requirement that needs 2 drivers shows "Vacancy : 2", and salaries of 10000 and 15000
        // show "₹ 10000 - ₹ 15000".
        holder.vacancyView.setText("Vacancy : " + jobs.get(position).getNoOfReq());
        holder.salaryView.setText("₹ " + jobs.get(position).getFromSalary() + " - ₹ " + jobs.get(position).getToSalary());
        jobId = jobs.get(this.position).getCustReqId();
    }

    /**
     * Nothing happens until a listener is set. The parent argument is null because there is no
     * AdapterView, and the position is the holder's current adapter position.
     */
    private void handleItemClick(PostRequirementAdapter.PostRequirementViewHolder holder) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(null, holder.itemView, holder.getAdapterPosition(), holder.getItemId());
        }
    }

    public void setItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    int jobId, position;

    @Override
    public int getItemCount() {
        return jobs.size();
    }

    /**
     * Holds the three text views of a row and makes the whole row the click target, forwarding
     * taps to its adapter.
     */
    public static class PostRequirementViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView titleView, vacancyView, salaryView;
        PostRequirementAdapter adapter;

        public PostRequirementViewHolder(View itemView, final PostRequirementAdapter adapter) {
            super(itemView);
            this.adapter = adapter;
            titleView = itemView.findViewById(R.id.job_title);
            vacancyView = itemView.findViewById(R.id.no_of_job_vacancies);
            salaryView = itemView.findViewById(R.id.post_salary_range);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            adapter.handleItemClick(this);
        }
    }
}
