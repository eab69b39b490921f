/*
 * Fills the single text field of a TermsConditionAdapter.TermsConditionViewHolder from its row
 * view; the lookup throws if txt_terms_condition is absent or isn't a TextView.
 */
package com.cylelin.top4drivers.ui.home.termsandcondtiton;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylelin.top4drivers.R;

public class TermsConditionAdapter$TermsConditionViewHolder_ViewBinding implements Unbinder {
  public TermsConditionAdapter$TermsConditionViewHolder_ViewBinding(TermsConditionAdapter.TermsConditionViewHolder target,
      View source) {
    target.txtTermsCondition = Utils.findRequiredViewAsType(source, R.id.txt_terms_condition, "field 'txtTermsCondition'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
