/*
 * Binds every annotated view of CustomerFeedbackActivity by id from the activity's view and wires
 * the submit button's click to onViewClicked. ButterKnife.bind in onCreate runs this after
 * setContentView, so all these ids must exist in activity_customer_feedback. Each required-view
 * helper throws if its id is missing or the view has another type. The description string in each
 * call only names the field or method for that error message. Fields are assigned directly, which
 * is why they are package-private in the activity.
 */
package com.cylelin.top4drivers.ui.home.feedback;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylelin.top4drivers.R;

public class CustomerFeedbackActivity_ViewBinding implements Unbinder {
    public CustomerFeedbackActivity_ViewBinding(final CustomerFeedbackActivity customerFeedbackActivity, View view) {
        // The plain View is kept because it serves both as the field's value and as the click
        // source, so the description names both the field and the method.
        View submitView = Utils.findRequiredView(view, R.id.btn_submit_rating, "field 'btnSubmitRating' and method 'onViewClicked'");
        // castView checks that the found view is a Button before it is stored.
        customerFeedbackActivity.btnSubmitRating = Utils.castView(submitView, R.id.btn_submit_rating, "field 'btnSubmitRating'", Button.class);
        // ButterKnife's debouncing listener ignores further clicks until the main thread runs the
        // re-enable it posts after each click. A double tap within one frame therefore calls
        // onViewClicked once.
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The activity parameter is final so this listener can call its submit handler.
                customerFeedbackActivity.onViewClicked();
            }
        });
        // The trip summary text views and layouts are bound here. onCreate writes to the amount,
        // driver name, payment type and trip type among them.
        customerFeedbackActivity.txtBillName = Utils.findRequiredViewAsType(view, R.id.txt_bill_name, "field 'txtBillName'", TextView.class);
        customerFeedbackActivity.txtTripAmount = Utils.findRequiredViewAsType(view, R.id.txt_trip_amount, "field 'txtTripAmount'", TextView.class);
        customerFeedbackActivity.txtGstNumber = Utils.findRequiredViewAsType(view, R.id.txt_gst_number, "field 'txtGstNumber'", TextView.class);
        customerFeedbackActivity.txtPaymentType = Utils.findRequiredViewAsType(view, R.id.txt_payment_type, "field 'txtPaymentType'", TextView.class);
        customerFeedbackActivity.billAmountViewLayout = Utils.findRequiredViewAsType(view, R.id.bill_amount_view_layout, "field 'billAmountViewLayout'", LinearLayout.class);
        customerFeedbackActivity.txtDriverName = Utils.findRequiredViewAsType(view, R.id.txt_driver_name, "field 'txtDriverName'", TextView.class);
        customerFeedbackActivity.txtTripType = Utils.findRequiredViewAsType(view, R.id.txt_trip_type, "field 'txtTripType'", TextView.class);
        customerFeedbackActivity.txtNumberOfHours = Utils.findRequiredViewAsType(view, R.id.txt_number_of_hours, "field 'txtNumberOfHours'", TextView.class);
        customerFeedbackActivity.txtNumberOfDays = Utils.findRequiredViewAsType(view, R.id.txt_number_of_days, "field 'txtNumberOfDays'", TextView.class);
        customerFeedbackActivity.placeViewLayout = Utils.findRequiredViewAsType(view, R.id.place_view_layout, "field 'placeViewLayout'", LinearLayout.class);
        // The rating bar is read by both the activity's change listener and its submit checks.
        customerFeedbackActivity.ratingDriver = Utils.findRequiredViewAsType(view, R.id.rating_driver, "field 'ratingDriver'", RatingBar.class);
        customerFeedbackActivity.txtokbill = Utils.findRequiredViewAsType(view, R.id.txtokbill, "field 'txtokbill'", TextView.class);
        customerFeedbackActivity.txtnotokbill = Utils.findRequiredViewAsType(view, R.id.txtnotokbill, "field 'txtnotokbill'", TextView.class);
        // Each yes/no question is bound as a label, its two radio buttons and their group, in that
        // order, for five questions.
        customerFeedbackActivity.tvDriverLate = Utils.findRequiredViewAsType(view, R.id.tv_driver_late, "field 'tvDriverLate'", TextView.class);
        customerFeedbackActivity.rbDriverLateYes = Utils.findRequiredViewAsType(view, R.id.rb_driver_late_yes, "field 'rbDriverLateYes'", RadioButton.class);
        customerFeedbackActivity.rbDriverLateNo = Utils.findRequiredViewAsType(view, R.id.rb_driver_late_no, "field 'rbDriverLateNo'", RadioButton.class);
        customerFeedbackActivity.rgDriverLate = Utils.findRequiredViewAsType(view, R.id.rg_driver_late, "field 'rgDriverLate'", RadioGroup.class);
        customerFeedbackActivity.tvCollectedExtraCash = Utils.findRequiredViewAsType(view, R.id.tv_collected_extra_cash, "field 'tvCollectedExtraCash'", TextView.class);
        customerFeedbackActivity.rbCollectedExtracashYes = Utils.findRequiredViewAsType(view, R.id.rb_collected_extracash_yes, "field 'rbCollectedExtracashYes'", RadioButton.class);
        customerFeedbackActivity.rbCollectedExtracashNo = Utils.findRequiredViewAsType(view, R.id.rb_collected_extracash_no, "field 'rbCollectedExtracashNo'", RadioButton.class);
        customerFeedbackActivity.rgCollectedExtracash = Utils.findRequiredViewAsType(view, R.id.rg_collected_extracash, "field 'rgCollectedExtracash'", RadioGroup.class);
        customerFeedbackActivity.tvUnsafeExperience = Utils.findRequiredViewAsType(view, R.id.tv_unsafe_experience, "field 'tvUnsafeExperience'", TextView.class);
        customerFeedbackActivity.rbUnsafeExperienceYes = Utils.findRequiredViewAsType(view, R.id.rb_unsafe_experience_yes, "field 'rbUnsafeExperienceYes'", RadioButton.class);
        customerFeedbackActivity.rbUnsafeExperienceNo = Utils.findRequiredViewAsType(view, R.id.rb_unsafe_experience_no, "field 'rbUnsafeExperienceNo'", RadioButton.class);
        customerFeedbackActivity.rgUnsafeExperience = Utils.findRequiredViewAsType(view, R.id.rg_unsafe_experience, "field 'rgUnsafeExperience'", RadioGroup.class);
        customerFeedbackActivity.tvAccidentTrip = Utils.findRequiredViewAsType(view, R.id.tv_accident_trip, "field 'tvAccidentTrip'", TextView.class);
        customerFeedbackActivity.rbCarBrokeYes = Utils.findRequiredViewAsType(view, R.id.rb_car_broke_yes, "field 'rbCarBrokeYes'", RadioButton.class);
        customerFeedbackActivity.rbCarBrokeNo = Utils.findRequiredViewAsType(view, R.id.rb_car_broke_no, "field 'rbCarBrokeNo'", RadioButton.class);
        customerFeedbackActivity.rgCarBroke = Utils.findRequiredViewAsType(view, R.id.rg_car_broke, "field 'rgCarBroke'", RadioGroup.class);
        customerFeedbackActivity.tvWithoutUniform = Utils.findRequiredViewAsType(view, R.id.tv_without_uniform, "field 'tvWithoutUniform'", TextView.class);
        customerFeedbackActivity.rbWithoutUniformYes = Utils.findRequiredViewAsType(view, R.id.rb_without_uniform_yes, "field 'rbWithoutUniformYes'", RadioButton.class);
        customerFeedbackActivity.rbWithoutUniformNo = Utils.findRequiredViewAsType(view, R.id.rb_without_uniform_no, "field 'rbWithoutUniformNo'", RadioButton.class);
        customerFeedbackActivity.rgWithoutUniform = Utils.findRequiredViewAsType(view, R.id.rg_without_uniform, "field 'rgWithoutUniform'", RadioGroup.class);
        // This is the container around the rating section, bound as a LinearLayout.
        customerFeedbackActivity.layoutRating = Utils.findRequiredViewAsType(view, R.id.layout_rating, "field 'layoutRating'", LinearLayout.class);
        // The field name differs from its id, recycle_reason. The description string uses the
        // field name.
        customerFeedbackActivity.recyclerreason = Utils.findRequiredViewAsType(view, R.id.recycle_reason, "field 'recyclerreason'", RecyclerView.class);
        // This is the free-text box whose visibility the activity toggles on the last reason's
        // check and tests at submit.
        customerFeedbackActivity.edtreason = Utils.findRequiredViewAsType(view, R.id.edt_reasaon, "field 'edtreason'", EditText.class);
    }

    @Override
    public void unbind() {
    }
}
