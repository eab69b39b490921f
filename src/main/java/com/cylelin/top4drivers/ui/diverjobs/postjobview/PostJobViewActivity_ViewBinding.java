/*
 * Binds the activity's toolbar field to the view with id toolbar in the given source view, and
 * clears it again on unbind.
 */
package com.cylelin.top4drivers.ui.diverjobs.postjobview;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylelin.top4drivers.R;

public class PostJobViewActivity_ViewBinding implements Unbinder {
  private PostJobViewActivity target;

  public PostJobViewActivity_ViewBinding(PostJobViewActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    PostJobViewActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be undone only
    // once.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;
      target.toolbar = null;
    }
  }
}
