/*
 * Looks up the splash layout's rotating loader by id and stores it in progressBar, failing if the
 * view is missing or of another type; unbind does nothing.
 */
package com.cylelin.top4drivers.ui.splash;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylelin.top4drivers.R;
import com.victor.loading.rotate.RotateLoading;

public class SplashActivity_ViewBinding implements Unbinder {
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.rotateloading, "field 'progressBar'", RotateLoading.class);
  }

  @Override
  public void unbind() {
  }
}
