/*
 * Wires TermsandCondtionActivity's views once ButterKnife.bind(activity) runs. It fills
 * imgBackterms, rvTermsCondition and btnAgree, and routes clicks on the back image and on the
 * agree button to onViewClicked.
 */
package com.cylelin.top4drivers.ui.home.termsandcondtiton;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylelin.top4drivers.R;

public class TermsandCondtionActivity_ViewBinding implements Unbinder {
  public TermsandCondtionActivity_ViewBinding(final TermsandCondtionActivity target, View source) {
    View view;
    // Looked up as a plain View first, so the same reference can take the click listener after the
    // cast.
    view = Utils.findRequiredView(source, R.id.img_backterms, "field 'imgBackterms' and method 'onViewClicked'");
    target.imgBackterms = Utils.castView(view, R.id.img_backterms, "field 'imgBackterms'", ImageView.class);
    // DebouncingOnClickListener filters out rapid repeat clicks and passes the clicked view on, so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvTermsCondition = Utils.findRequiredViewAsType(source, R.id.rv_terms_condition, "field 'rvTermsCondition'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_agree, "field 'btnAgree' and method 'onViewClicked'");
    target.btnAgree = Utils.castView(view, R.id.btn_agree, "field 'btnAgree'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
