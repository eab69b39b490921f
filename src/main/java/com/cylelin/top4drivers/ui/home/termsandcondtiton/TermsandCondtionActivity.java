/*
 * Screen that lists the terms and conditions fetched by a TermsPresenter and shows an agree button
 * unless it was opened from home. onCreate binds the views, attaches the presenter and installs
 * the adapter, then starts loading; the presenter calls back into the TermsView methods here. A
 * non-empty response is copied into terms and handed to the adapter. An empty response or a
 * failure ends in an OK dialog.
 */
package com.cylelin.top4drivers.ui.home.termsandcondtiton;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylelin.top4drivers.R;
import com.cylelin.top4drivers.utils.DialogUtils;

import terms.list.Term;
import terms.list.TermsResponse;

import java.util.ArrayList;
import java.util.List;

public class TermsandCondtionActivity extends AppCompatActivity implements TermsView {

    @BindView(R.id.img_backterms)
    ImageView imgBackterms;
    @BindView(R.id.rv_terms_condition)
    RecyclerView rvTermsCondition;
    @BindView(R.id.btn_agree)
    Button btnAgree;

    private Dialog progressDialog;
    private boolean fromHome;
    private TermsPresenter presenter;
    private TermsConditionAdapter adapter;
    /**
     * Holds the terms last shown; the adapter keeps its own copy of them.
     */
    private List<Term> terms = new ArrayList<>();

    public static Intent createIntent(Context context, boolean fromHome){
        // The extra key must match the one onCreate reads.
        return new Intent(context, TermsandCondtionActivity.class).putExtra("isFromHome", fromHome);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_termsand_condtion);
        ButterKnife.bind(this);

        // With no extras, fromHome keeps its default of false, so the agree button is shown.
        if (getIntent().getExtras() != null) {
            fromHome = getIntent().getExtras().getBoolean("isFromHome", false);
        }

        presenter = new TermsPresenter();
        presenter.attachView(this);

        // The adapter is installed before loadTerms, so showTerms has an adapter to fill.
        rvTermsCondition.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TermsConditionAdapter(this);
        rvTermsCondition.setAdapter(adapter);

        presenter.loadTerms();

        if(fromHome)
            btnAgree.setVisibility(View.GONE);
        else
            btnAgree.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTerms(TermsResponse termsResponse) {
        // An empty data list counts as a failure: a size of 0 shows the response's message as an
        // error and leaves the current list in place.
        if(termsResponse == null || termsResponse.getData() == null || termsResponse.getData().size() <= 0){
            showError(termsResponse.getMessage());
        } else {
            terms.clear();
            terms.addAll(termsResponse.getData());
            adapter.setItems(terms);
        }
    }

    @Override
    public void showError(String error) {
        // A null or empty message falls back to a fixed text.
        if(error == null || error.isEmpty()) {
            error = "Something went wrong";
        }

        // The OK callback does nothing more.
        DialogUtils.showOkMessageDialog(this, false, error, v -> {

        });
    }

    @Override
    public void showLoading() {
        // This dismisses the dialog rather than showing it; the presenter calls it once the
        // request finishes.
        if(progressDialog != null){
            progressDialog.dismiss();
        }
    }

    @Override
    public void hideLoading() {
        // Creates and shows the progress dialog on the first call only; after that the field stays
        // set.
        if(progressDialog == null){
            progressDialog = DialogUtils.createProgressDialog(this);
            progressDialog.show();
        }
    }

    @OnClick({R.id.img_backterms, R.id.btn_agree})
    public void onViewClicked(View view) {
        // Switches on the clicked view's id; the binding class wires only these two ids to this
        // method.
        switch (view.getId()) {
            case R.id.img_backterms:
                onBackPressed();
                break;
            case R.id.btn_agree:
                DialogUtils.showToast(this, "agree");
                break;
        }
    }
}
