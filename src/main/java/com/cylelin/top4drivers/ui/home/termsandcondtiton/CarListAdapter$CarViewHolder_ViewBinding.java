/*
 * Fills the three view fields of a CarListAdapter.CarViewHolder from its row view;
 * ButterKnife.bind on the holder finds this class by the holder's binary class name.
 */
package com.cylelin.top4drivers.ui.home.termsandcondtiton;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylelin.top4drivers.R;

public class CarListAdapter$CarViewHolder_ViewBinding implements Unbinder {
  public CarListAdapter$CarViewHolder_ViewBinding(CarListAdapter.CarViewHolder target,
      View source) {
    // Each lookup throws if the id is missing or its view has another type, and the quoted field
    // name goes into that error message.
    target.imgCar = Utils.findRequiredViewAsType(source, R.id.img_car, "field 'imgCar'", ImageView.class);
    target.txtCar = Utils.findRequiredViewAsType(source, R.id.txt_car, "field 'txtCar'", TextView.class);
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layoutContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
  }
}
