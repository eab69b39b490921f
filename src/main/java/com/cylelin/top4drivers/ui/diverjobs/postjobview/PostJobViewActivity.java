/*
 * Hosts the screen for one posted job: onCreate inflates the layout, binds the toolbar, titles it
 * from the CustomerRequirement in the "list_post" extra and puts a PostNewViewFragment in the
 * container, which reads the same extra from this activity's intent.
 */
package com.cylelin.top4drivers.ui.diverjobs.postjobview;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cylelin.top4drivers.R;

import app.ui.base.BaseActivity;
import app.driver.tariff.CustomerRequirement;

public class PostJobViewActivity extends BaseActivity{


  @BindView(R.id.toolbar)
  Toolbar toolbar;


  private CustomerRequirement postJob;
   Bundle extras;

        private void showPostNewFragment() {
      replaceFragment(new PostNewViewFragment(), "", false);
    }

  @Override public void onBackPressed() {
    super.onBackPressed();
    try {
      // super has already handled the back press; if back-stack entries still remain afterwards,
      // one more is popped here.
      if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
        Log.e("pop count:", "" + getSupportFragmentManager().getBackStackEntryCount());
        getSupportFragmentManager().popBackStack();
        return;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_postjob_view);
    ButterKnife.bind(this);
    setSupportActionBar(this.toolbar);
    setHomeButtonEnabled(true);
    this.toolbar.setTitleTextColor(Color.WHITE);
    // The intent must carry a CustomerRequirement under "list_post"; if it is absent, postJob is
    // null and the next line throws a NullPointerException.
    this.postJob = (CustomerRequirement) getIntent().getSerializableExtra("list_post");
    setActionBarTitle(this.postJob.getTitle());
    setTitleColor(Color.WHITE);
    extras = getIntent().getExtras();
    extras.getInt("Cust_ReqId");
    extras.getInt("position");
    showPostNewFragment();
  }


}
