/*
 * Screen contract for the post-job view, adding one untyped result callback to ScreenView.
 */
package com.cylelin.top4drivers.ui.diverjobs.postjobview;

import app.ui.base.ScreenView;

public interface PostNewView extends ScreenView {
  void showResult(Object obj);
}
