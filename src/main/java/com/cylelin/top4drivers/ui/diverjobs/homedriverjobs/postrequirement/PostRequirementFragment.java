/*
 * Screen listing the current user's posted requirements, with a button to post a new one; tapping
 * a row opens that requirement's detail screen. The presenter is created and attached in
 * onViewCreated and detached in onDestroyView. onResume also reloads the list, so returning from
 * the post or detail screen refreshes it. On the first show, both onViewCreated and onResume start
 * a load. Loaded jobs replace the contents of jobs, which is also the list the adapter and the
 * row-tap handler read.
 */
package com.cylelin.top4drivers.ui.diverjobs.homedriverjobs.postrequirement;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseFragment;
import app.driver.tariff.RequirementListResponse;
import app.driver.tariff.CustomerRequirement;
import com.cylelin.top4drivers.utils.NetworkUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.cylelin.top4drivers.R;
import com.cylelin.top4drivers.ui.diverjobs.postjobview.PostJobViewActivity;
import com.cylelin.top4drivers.ui.diverjobs.updatepostjob.UpdatePostNewJobActivity;

import java.util.ArrayList;

public class PostRequirementFragment extends BaseFragment
        implements PostRequirementView, AdapterView.OnItemClickListener {


    @Override
    public void showLoading() {
        showProgress(getString(R.string.loading));
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    PostRequirementPresenter presenter;


    /**
     * Found by id in onCreateView rather than bound, like jobsList; both are set before any
     * presenter callback can reach them.
     */
    private TextView recordText;

    @BindView(R.id.add_new_postjob)
    FloatingActionButton mAddNewPostJob;

    PostRequirementAdapter jobsAdapter;
    RecyclerView jobsList;
    /**
     * Shared with the adapter without copying, so clearing and refilling it in showJobs changes
     * what a live adapter shows.
     */
    public ArrayList<CustomerRequirement> jobs = new ArrayList<>();

    @Override
    public void showError(String message) {
    }

    /**
     * Non-RequirementListResponse payloads and a null data list are ignored, leaving the current list as it
     * is.
     */
    @Override
    public void showJobs(Object data) {
        if (data instanceof RequirementListResponse) {
            RequirementListResponse response = (RequirementListResponse) data;
            if (response.getData() != null) {
                jobs.clear();
                jobs.addAll(response.getData());
                // A non-empty list makes the list visible again and hides the text, undoing an
                // earlier no-data or no-internet state. A new adapter is built each time.
                if (jobs.size() > 0) {
                    jobsList.setVisibility(View.VISIBLE);
                    recordText.setVisibility(View.GONE);
                    jobsList.setLayoutManager(new LinearLayoutManager(getContext()));
                    jobsAdapter = new PostRequirementAdapter(activity, jobs);
                    jobsList.setAdapter(jobsAdapter);
                    jobsAdapter.setItemClickListener(this);
                } else {
                    jobsList.setVisibility(View.GONE);
                    recordText.setVisibility(View.VISIBLE);
                    recordText.setText(getString(R.string.no_data));
                }
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_post_job_list, null, false);
        ButterKnife.bind(this, view);
        // These two views are looked up by hand, since ButterKnife binds only the add button.
        jobsList = view.findViewById(R.id.driver_recycler_postlist);
        recordText = view.findViewById(R.id.mRecordText);
        // Setting a layout manager here lets the RecyclerView lay out before the first response
        // arrives; showJobs sets a new one.
        jobsList.setLayoutManager(new LinearLayoutManager(getContext()));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        try {
            presenter = new PostRequirementPresenter();
            presenter.attachView(this);
            // When offline, the list is hidden and the no-internet text is shown instead of
            // starting a request.
            if (NetworkUtils.isConnected(activity)) {
                presenter.loadJobs();
            } else {
                jobsList.setVisibility(View.GONE);
                recordText.setVisibility(View.VISIBLE);
                recordText.setText(getString(R.string.no_internet));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The request of this view is cancelled with it, and its progress dialog dismissed.
     */
    @Override
    public void onDestroyView() {
        presenter.detachView();
        hideLoading();
        super.onDestroyView();
    }

    @OnClick({R.id.add_new_postjob})
    public void onClick(View v) {
        // Only the add button is wired to this handler, through the generated binding; it opens
        // the screen for posting a new requirement.
        switch (v.getId()) {
            case R.id.add_new_postjob:
                Intent add_post_job = new Intent(getActivity(), UpdatePostNewJobActivity.class);
                startActivity(add_post_job);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The id, the requirement itself and its position go to the detail screen in one bundle.
        // The position indexes jobs, the same list the adapter shows.
        final int jobId = jobs.get(position).getCustReqId();

        Bundle bundle=new Bundle();

        Intent postjob_intent = new Intent(getActivity(), PostJobViewActivity.class);

        bundle.putInt("Cust_ReqId",jobId);
        bundle.putSerializable("list_post", jobs.get(position));
        bundle.putInt("position",position);
        postjob_intent.putExtras(bundle);

        startActivity(postjob_intent);
    }

    @Override
    public void onResume() {
        super.onResume();

        // This also runs after onViewCreated on the first show, so a load starts here even though
        // one was just started there.
        if (NetworkUtils.isConnected(activity)) {
            presenter.loadJobs();
        } else {
            jobsList.setVisibility(View.GONE);
            recordText.setVisibility(View.VISIBLE);
            recordText.setText(getString(R.string.no_internet));
        }
    }
}
