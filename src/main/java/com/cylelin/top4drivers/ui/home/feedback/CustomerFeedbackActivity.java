/*
 * Shows a finished trip's details and collects a star rating with checked reasons, then sends them
 * through FeedbackPresenter. The booking arrives as a serializable extra built by createIntent.
 * The rating bar switches the reason list between negative and positive sets at the 3-star line.
 * Check changes from the adapter update the shared reason items and show or hide the free-text
 * box. On submit, every reason with its checked state is folded into one string for the presenter,
 * which calls back onFeedbackSubmitted or showError. Back press only shows a toast, and the shown
 * code finishes the activity only from onFeedbackSubmitted.
 */
package com.cylelin.top4drivers.ui.home.feedback;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import booking.previous.BookingData;
import app.driver.data.model.response.common.ApiResponse;
import app.ui.base.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylelin.top4drivers.R;
import com.cylelin.top4drivers.app.AppController;
import com.cylelin.top4drivers.app.PreferenceStore;
import com.cylelin.top4drivers.utils.DeviceUtils;
import com.cylelin.top4drivers.utils.DialogUtils;
import com.cylelin.top4drivers.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class CustomerFeedbackActivity extends BaseActivity implements FeedbackView, CustomerFeedAdapter.ReasonCheckListener {

    @BindView(R.id.btn_submit_rating)
    Button btnSubmitRating;
    @BindView(R.id.txt_bill_name)
    TextView txtBillName;
    @BindView(R.id.txt_trip_amount)
    TextView txtTripAmount;
    @BindView(R.id.txt_gst_number)
    TextView txtGstNumber;
    @BindView(R.id.txt_payment_type)
    TextView txtPaymentType;
    @BindView(R.id.bill_amount_view_layout)
    LinearLayout billAmountViewLayout;
    @BindView(R.id.txt_driver_name)
    TextView txtDriverName;
    @BindView(R.id.txt_trip_type)
    TextView txtTripType;
    @BindView(R.id.txt_number_of_hours)
    TextView txtNumberOfHours;
    @BindView(R.id.txt_number_of_days)
    TextView txtNumberOfDays;
    @BindView(R.id.place_view_layout)
    LinearLayout placeViewLayout;
    @BindView(R.id.rating_driver)
    RatingBar ratingDriver;
    @BindView(R.id.txtokbill)
    TextView txtokbill;
    @BindView(R.id.txtnotokbill)
    TextView txtnotokbill;
    @BindView(R.id.tv_driver_late)
    TextView tvDriverLate;
    @BindView(R.id.rb_driver_late_yes)
    RadioButton rbDriverLateYes;
    @BindView(R.id.rb_driver_late_no)
    RadioButton rbDriverLateNo;
    @BindView(R.id.rg_driver_late)
    RadioGroup rgDriverLate;
    @BindView(R.id.tv_collected_extra_cash)
    TextView tvCollectedExtraCash;
    @BindView(R.id.rb_collected_extracash_yes)
    RadioButton rbCollectedExtracashYes;
    @BindView(R.id.rb_collected_extracash_no)
    RadioButton rbCollectedExtracashNo;
    @BindView(R.id.rg_collected_extracash)
    RadioGroup rgCollectedExtracash;
    @BindView(R.id.tv_unsafe_experience)
    TextView tvUnsafeExperience;
    @BindView(R.id.rb_unsafe_experience_yes)
    RadioButton rbUnsafeExperienceYes;
    @BindView(R.id.rb_unsafe_experience_no)
    RadioButton rbUnsafeExperienceNo;
    @BindView(R.id.rg_unsafe_experience)
    RadioGroup rgUnsafeExperience;
    @BindView(R.id.tv_accident_trip)
    TextView tvAccidentTrip;
    @BindView(R.id.rb_car_broke_yes)
    RadioButton rbCarBrokeYes;
    @BindView(R.id.rb_car_broke_no)
    RadioButton rbCarBrokeNo;
    @BindView(R.id.rg_car_broke)
    RadioGroup rgCarBroke;
    @BindView(R.id.tv_without_uniform)
    TextView tvWithoutUniform;
    @BindView(R.id.rb_without_uniform_yes)
    RadioButton rbWithoutUniformYes;
    @BindView(R.id.rb_without_uniform_no)
    RadioButton rbWithoutUniformNo;
    @BindView(R.id.rg_without_uniform)
    RadioGroup rgWithoutUniform;
    @BindView(R.id.layout_rating)
    LinearLayout layoutRating;
    @BindView(R.id.recycle_reason)
    RecyclerView recyclerreason;
    @BindView(R.id.edt_reasaon)
    EditText edtreason;
    FeedbackPresenter presenter;
    PreferenceStore session;
    private LinearLayoutManager layoutManager;
    private CustomerFeedAdapter adapter;
    private Dialog progressDialog;
    /**
     * Holds the same FeedbackReason objects the adapter binds, so the setChecked in
     * onReasonChecked is what both the rows and onViewClicked read.
     */
    private List<FeedbackReason> reasons = new ArrayList<>();
    /**
     * True while the list holds the positive options. It starts false to match the negative list
     * loaded in onCreate, and lets the rating listener reload only when the rating crosses the
     * 3-star line.
     */
    private boolean highRating = false;
    private BookingData previousBooking;

    /**
     * The booking is read back with getSerializableExtra in onCreate under the same key, so both
     * keys must stay identical.
     */
    public static Intent createIntent(Context context, BookingData previousBooking) {
        return new Intent(context, CustomerFeedbackActivity.class)
                .putExtra("PREVIOUS BOOKING DETAILS", previousBooking)
                ;
    }

    @Override
    public void showError(String message) {
        // A throwable with no message reaches here as null, so it gets this default text.
        final String msg = (message == null || message.isEmpty()) ? "Something went wrong" : message;
        DialogUtils.showOkMessageDialog(this, false, msg, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showLoading() {
        // Created on first use and reused, so repeated submits show the same dialog rather than
        // stacking new ones.
        if (progressDialog == null) {
            progressDialog = DialogUtils.createProgressDialog(this);
        }
        progressDialog.show();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the back key never closes this screen.
        Toast.makeText(activity, "Please select rating", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_feedback);
        ButterKnife.bind(this);
        session = AppController.getInstance().getPrefs();
        // The presenter must be attached before any submit, because attachView also supplies the
        // repository that submitFeedback calls.
        presenter = new FeedbackPresenter();
        presenter.attachView(this);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerreason.setLayoutManager(layoutManager);
        adapter = new CustomerFeedAdapter(this, this);
        recyclerreason.setAdapter(adapter);


        // Fills the trip summary from the booking passed by createIntent. previousBooking is read
        // again at submit for the booking id.
        if (getIntent().getExtras() != null) {
            previousBooking = (BookingData) getIntent().getSerializableExtra("PREVIOUS BOOKING DETAILS");
            txtTripAmount.setText(previousBooking.getBookingAmount());
            txtDriverName.setText(previousBooking.getDriverName());
            txtPaymentType.setText(previousBooking.getPaymentType());
            txtTripType.setText(previousBooking.getTripType());
        }


        // The negative options come first because the bar starts unrated and highRating starts
        // false.
        reasons = DeviceUtils.getNegativeFeedbackOptions();
        adapter.setReasons(reasons);

        // swap the reason list when the rating crosses 3 stars
        ratingDriver.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {

                // Only crossing the line reloads. For example, 2 to 4 switches to the positive
                // set, 4 to 5 returns early because highRating is already true, and 4 to 3
                // switches back to the negative set.
                double value = ratingBar.getRating();
                if (value > 3) {
                    if (highRating) return;
                    highRating = true;
                    // The box is hidden on each switch because the item whose check showed it has
                    // just been replaced.
                    edtreason.setVisibility(View.GONE);
                    // The same list object is cleared and refilled, so the field still points at
                    // the list that onReasonChecked indexes.
                    reasons.clear();
                    reasons.addAll(DeviceUtils.getPositiveFeedbackOptions());

                } else {
                    if (!highRating) return;
                    highRating = false;
                    edtreason.setVisibility(View.GONE);
                    reasons.clear();
                    reasons.addAll(DeviceUtils.getNegativeFeedbackOptions());

                }

                // The adapter copies the new items and redraws every row.
                adapter.setReasons(reasons);
            }
        });
    }

    @OnClick(R.id.btn_submit_rating)
    public void onViewClicked() {

        // A rating of 0 means no star was chosen, so nothing is sent.
        if (ratingDriver.getRating() <= 0) {
            Toast.makeText(activity, "Please select rating", Toast.LENGTH_SHORT).show();
            return;
        }

        // Text is required only while the box is visible, which onReasonChecked ties to the last
        // reason being checked.
        if (edtreason.getVisibility() == View.VISIBLE && StringUtils.isNullOrBlank(edtreason.getText().toString())) {
            DialogUtils.showToast(this, "Please enter reason");
            return;
        }


        // each entry is "reason-flags", entries separated by commas
        String compiledReasons = "";
        // Every reason is sent, checked or not. For example, "A" checked and "B" unchecked give
        // "A-1|0,B-0|1".
        for (int i = 0; i < reasons.size(); i++) {
            final String reason = reasons.get(i).getReason();
            final boolean checked = reasons.get(i).isChecked();
            // For these two labels, when checked, the typed text replaces the label in the output.
            final String reasonText = (reason.equalsIgnoreCase("Any Other Comments") || reason.equalsIgnoreCase("My Reason is not listed")) && checked ? edtreason.getText().toString() : reason;
            final String flags = checked ? "1|0" : "0|1";
            compiledReasons += reasonText + "-" + flags;

            // A comma goes between entries, with none after the last.
            if (i != (reasons.size() - 1))
                compiledReasons += ",";

        }

        // Math.round on the float rating gives the nearest whole number. For example, 3.5 becomes
        // 4 and 2.4 becomes 2.
        presenter.submitFeedback(session.getUserMobileNo(), previousBooking.getBookingId(),
                "" + Math.round(ratingDriver.getRating()), compiledReasons);
    }

    @Override
    public void onFeedbackSubmitted(ApiResponse response) {
        Toast.makeText(this, "Rating Updated", Toast.LENGTH_SHORT).show();
        // Closing the screen here is the way out of it, since back press is blocked.
        finish();
    }

    @Override
    public void onReasonChecked(boolean checked, int adapterPosition) {
        // adapterPosition indexes this list because the adapter holds the same items in the same
        // order.
        reasons.get(adapterPosition).setChecked(checked);

        // the last reason asks for free text
        if (reasons.get(reasons.size() - 1).isChecked())
            edtreason.setVisibility(View.VISIBLE);
        else
            edtreason.setVisibility(View.GONE);
    }
}
