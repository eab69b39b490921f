/*
 * Wires the activity's form to its layout: each widget is looked up in the source view by its ID,
 * cast to the type the field expects, and stored on the target activity. Clickable widgets get a
 * debouncing click listener, and the city and state pickers get a selection listener. Every one of
 * these listeners only forwards to the target's single onClick or onItemSelected, so those methods
 * must tell the widgets apart by the view they receive. The constructor needs the layout to be in
 * place already, since every lookup is required.
 */
package com.cylelin.top4drivers.ui.diverjobs.updatepostjob;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylelin.top4drivers.R;

import io.apptik.widget.MultiSlider;

public class UpdatePostNewJobActivity_ViewBinding implements Unbinder {
  /**
   * Runs all bindings in one pass. A missing or wrongly typed view makes ButterKnife's Utils throw
   * with the quoted field description, so the activity fails at bind time rather than later.
   */
  public UpdatePostNewJobActivity_ViewBinding(final UpdatePostNewJobActivity target,
      View source) {
    // One local is reused for every lookup, and each listener is attached before the variable
    // moves on to the next view.
    View view;
    view = Utils.findRequiredView(source, R.id.decrease_count, "field 'mDecreaseCount' and method 'onClick'");
    target.mDecreaseCount = Utils.castView(view, R.id.decrease_count, "field 'mDecreaseCount'", ImageView.class);
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread has
    // handled the current one, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.increase_count, "field 'mIncreaseCount' and method 'onClick'");
    target.mIncreaseCount = Utils.castView(view, R.id.increase_count, "field 'mIncreaseCount'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The two dates and two times are TextViews whose taps go to onClick, the same as the buttons.
    view = Utils.findRequiredView(source, R.id.driver_from_date, "field 'mDriverFromDate' and method 'onClick'");
    target.mDriverFromDate = Utils.castView(view, R.id.driver_from_date, "field 'mDriverFromDate'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.driver_to_date, "field 'mDriverToDate' and method 'onClick'");
    target.mDriverToDate = Utils.castView(view, R.id.driver_to_date, "field 'mDriverToDate'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.driver_from_time, "field 'mDriverFromTime' and method 'onClick'");
    target.mDriverFromTime = Utils.castView(view, R.id.driver_from_time, "field 'mDriverFromTime'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.driver_to_time, "field 'mDriverToTime' and method 'onClick'");
    target.mDriverToTime = Utils.castView(view, R.id.driver_to_time, "field 'mDriverToTime'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Title and required count are bound as fields only, with no listener.
    target.mDriverJobTitle = Utils.findRequiredViewAsType(source, R.id.job_title, "field 'mDriverJobTitle'", EditText.class);
    target.mDriverJobReqCount = Utils.findRequiredViewAsType(source, R.id.driver_jobsreq_count, "field 'mDriverJobReqCount'", TextView.class);
    // The salary bounds are tappable TextViews routed to onClick, separate from the salary slider
    // bound further down.
    view = Utils.findRequiredView(source, R.id.salary_min, "field 'mDriverSalaryFrom' and method 'onClick'");
    target.mDriverSalaryFrom = Utils.castView(view, R.id.salary_min, "field 'mDriverSalaryFrom'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.salary_max, "field 'mDriverSalaryTo' and method 'onClick'");
    target.mDriverSalaryTo = Utils.castView(view, R.id.salary_max, "field 'mDriverSalaryTo'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The submit button shares the same onClick, so the target must tell it apart from the other
    // clickable views by the view passed in.
    view = Utils.findRequiredView(source, R.id.update_submit, "field 'mUpdeteSubmit' and method 'onClick'");
    target.mUpdeteSubmit = Utils.castView(view, R.id.update_submit, "field 'mUpdeteSubmit'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The holiday and vehicle summary texts are also tap targets for onClick.
    view = Utils.findRequiredView(source, R.id.text_holiday_list, "field 'mHolidayTxt' and method 'onClick'");
    target.mHolidayTxt = Utils.castView(view, R.id.text_holiday_list, "field 'mHolidayTxt'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_vehicle_list, "field 'mVehicleTxt' and method 'onClick'");
    target.mVehicleTxt = Utils.castView(view, R.id.text_vehicle_list, "field 'mVehicleTxt'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The radio group and both of its buttons are bound separately, and the group gets no
    // listener.
    target.mRadiogb = Utils.findRequiredViewAsType(source, R.id.mRadioGroup, "field 'mRadiogb'", RadioGroup.class);
    target.permanent = Utils.findRequiredViewAsType(source, R.id.permanent, "field 'permanent'", RadioButton.class);
    target.temporary = Utils.findRequiredViewAsType(source, R.id.temporary, "field 'temporary'", RadioButton.class);
    // The city picker is kept as a field and also forwards selections to onItemSelected.
    view = Utils.findRequiredView(source, R.id.select_city, "field 'selectCity' and method 'onItemSelected'");
    target.selectCity = Utils.castView(view, R.id.select_city, "field 'selectCity'", Spinner.class);
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View selectedView, int position, long id) {
        target.onItemSelected(parent, selectedView, position, id);
      }

      // Clearing the selection triggers nothing on the target.
      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    // MultiSlider is the multi-thumb slider from io.apptik; here it is only stored on the field.
    target.seekSelectSalary = Utils.findRequiredViewAsType(source, R.id.seek_select_salary, "field 'seekSelectSalary'", MultiSlider.class);
    target.seekBarLayout = Utils.findRequiredViewAsType(source, R.id.seek_bar_layout, "field 'seekBarLayout'", LinearLayout.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.selectdateLayout = Utils.findRequiredViewAsType(source, R.id.selectdate_layout, "field 'selectdateLayout'", LinearLayout.class);
    target.mValidityLayout = Utils.findRequiredViewAsType(source, R.id.validity_layout, "field 'mValidityLayout'", LinearLayout.class);
    // The back image shares onClick with every other clickable view.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgback' and method 'onClick'");
    target.imgback = Utils.castView(view, R.id.img_back, "field 'imgback'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The state picker gets only a listener, no field, and shares onItemSelected with the city
    // picker, so the target must check which AdapterView fired.
    view = Utils.findRequiredView(source, R.id.select_state, "method 'onItemSelected'");
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View selectedView, int position, long id) {
        target.onItemSelected(parent, selectedView, position, id);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
  }

  /**
   * Clears nothing: the target's fields and listeners stay assigned after unbind.
   */
  @Override
  public void unbind() {
  }
}
