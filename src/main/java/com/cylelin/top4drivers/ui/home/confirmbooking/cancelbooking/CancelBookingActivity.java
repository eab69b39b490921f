/*
 * Shows one booking's details and lets the user cancel it, open live tracking or ask for an
 * invoice mail. onCreate binds views, attaches a CancelBookingPresenter, requests the map and
 * reads the trip from the intent. The trip status picks which footer actions appear. Tapping
 * Cancel asks the presenter for cancel reasons. When they arrive, a dialog lists them, and the
 * adapter reports taps back into selectedReason. Its OK button then sends the cancellation through
 * the presenter. Results come back through the CancelBookingView callbacks, which show toasts or
 * error dialogs and close the screen after a successful cancel.
 */
package com.cylelin.top4drivers.ui.home.confirmbooking.cancelbooking;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.cylelin.top4drivers.R;
import com.cylelin.top4drivers.app.AppConstants;
import com.cylelin.top4drivers.app.AppController;
import com.cylelin.top4drivers.app.PreferenceStore;
import com.cylelin.top4drivers.ui.home.livetrack.LiveTrackActivity;
import com.cylelin.top4drivers.utils.DialogUtils;
import com.cylelin.top4drivers.utils.StringUtils;
import app.model.CancelReasonItem;
import app.ui.base.BaseActivity;
import cancel.reason.CancelReasonResponse;
import app.driver.data.model.response.trips.PastTrip;
import com.client.core.data.model.common.ObjectResponse;
import response.basic.MessageResponse;

import java.util.ArrayList;
import java.util.List;

public class CancelBookingActivity extends BaseActivity implements CancelBookingView, CancelReasonAdapter.ReasonSelectListener, OnMapReadyCallback {

    /**
     * ButterKnife.bind in onCreate fills every view field from activity_booking_detail_screen; a
     * field read before that call is still null.
     */
    @BindView(R.id.txt_tripid)
    TextView txtTripid;
    @BindView(R.id.txt_status)
    TextView txtStatus;
    @BindView(R.id.txt_address)
    TextView txtAddress;
    @BindView(R.id.txt_date)
    TextView txtDate;
    @BindView(R.id.txt_book)
    TextView txtBook;
    @BindView(R.id.txt_num_driver)
    TextView txtNumDriver;

    @BindView(R.id.txt_duration)
    TextView txtDuration;
    @BindView(R.id.txt_trip_fare)
    TextView txtTripFare;
    @BindView(R.id.txt_fav_driver_completed)
    TextView txtFavDriverCompleted;
    @BindView(R.id.txt_mail_voice_completed)
    TextView txtMailVoiceCompleted;
    @BindView(R.id.footer_tabs_completed)
    LinearLayout footerTabsCompleted;
    @BindView(R.id.txt_cancel)
    TextView txtCancel;
    @BindView(R.id.txt_livetrack)
    TextView txtLivetrack;
    @BindView(R.id.txt_report_issue)
    TextView txtReportIssue;
    @BindView(R.id.footer_layout)
    CardView footerLayout;
    @BindView(R.id.scroll_detail)
    ScrollView scrollDetail;
    @BindView(R.id.mcompleted_layout)
    LinearLayout mcompletedLayout;
    @BindView(R.id.img_back)
    ImageView imgback;

    /**
     * Created and attached in onCreate; each click handler and the reason dialog's OK button go
     * through it.
     */
    private CancelBookingPresenter presenter;

    /**
     * Preference store from AppController; gives the user's mobile number sent with reason and
     * invoice requests.
     */
    private PreferenceStore session;
    /**
     * Created lazily by hideLoading and dismissed by showLoading; it stays null until the first
     * request starts.
     */
    private Dialog progressDialog;
    private SupportMapFragment mapFragment;
    private GoogleMap map;
    /**
     * Read from the launching intent in onCreate; it feeds the text fields, the map marker and
     * every backend request.
     */
    private PastTrip tripDetails;
    /**
     * Last reason tapped in the dialog, set through onReasonSelected; OK refuses to send while it
     * is null.
     */
    private CancelReasonItem selectedReason;


    /**
     * Stores the trip under the key "TRIP DETAILS", which onCreate reads back with
     * getSerializableExtra; both sides must use the same key.
     */
    public static Intent createIntent(Context context, PastTrip pastTrip) {
        return new Intent(context, CancelBookingActivity.class).putExtra("TRIP DETAILS", pastTrip);
    }

    /**
     * Fills the header texts, then picks the footer actions from the status after uppercasing it.
     * For example, "assigned" becomes "ASSIGNED" and shows Live Track and Cancel. "ontrip" shows
     * only Live Track, and "completed" shows the completed footer with duration and fare.
     * "cancelled" adds no action. Any other status, including a blank one, shows only Cancel.
     */
    private void bindTripDetails() {
        // Static map URL of the pickup point; built but not used
        final String img = System.getProperty("maps.static.url", "https://maps.google.com/maps/api/staticmap") + "?markers=color:blue|" + tripDetails.getPickupLat() + "," + tripDetails.getPickupLon() + "&&sensor=true&size=640x400&zoom=15&scale=2&key=" + getString(R.string.browser_key);

        txtStatus.setText(StringUtils.isNullOrBlank(tripDetails.getStatus()) ? "" : tripDetails.getStatus());
        txtTripid.setText(!StringUtils.isNullOrBlank(tripDetails.getStatus()) ? "Booking No : " + tripDetails.getBookingNo() : "");
        txtNumDriver.setText(!StringUtils.isNullOrBlank(tripDetails.getNoOfDrivers()) ? "Number of Drivers: " + tripDetails.getNoOfDrivers() : "");
        txtAddress.setText(!StringUtils.isNullOrBlank(tripDetails.getPickupPlace()) ? tripDetails.getPickupPlace() : "");
        txtDate.setText(!StringUtils.isNullOrBlank(tripDetails.getTravelDateTime()) ? tripDetails.getTravelDateTime() : "");
        txtBook.setText(!StringUtils.isNullOrBlank(tripDetails.getBookingType()) ? tripDetails.getBookingType() : "");
        // Each status is compared after toUpperCase, so "Completed" and "COMPLETED" take the same
        // branch.
        if (StringUtils.nullToEmpty(tripDetails.getStatus()).toUpperCase().equals("COMPLETED")) {
            footerLayout.setVisibility(View.VISIBLE);
            footerTabsCompleted.setVisibility(View.VISIBLE);
            txtDuration.setText(tripDetails.getDuration());
            txtTripFare.setText(tripDetails.getFare());
        } else if (StringUtils.nullToEmpty(tripDetails.getStatus()).toUpperCase().equals("ONTRIP"))
            txtLivetrack.setVisibility(View.VISIBLE);
        else if (StringUtils.nullToEmpty(tripDetails.getStatus()).toUpperCase().equals("ASSIGNED")) {
            txtLivetrack.setVisibility(View.VISIBLE);
            txtCancel.setVisibility(View.VISIBLE);
        } else if (StringUtils.nullToEmpty(tripDetails.getStatus()).toUpperCase().equals("CANCELLED"))
            Log.e("trip type", "cancelled");
        else
            txtCancel.setVisibility(View.VISIBLE);

    }


    /**
     * A null or empty message becomes a generic text; the dialog's button handler is empty, so
     * pressing it only closes the dialog.
     */
    @Override
    public void showError(String message) {
        DialogUtils.showOkMessageDialog(this, false, message == null || message.isEmpty() ? "Something went wrong" : message, v -> {
        });
    }

    /**
     * Called by the presenter when a request finishes; it dismisses the progress dialog that
     * hideLoading opened.
     */
    @Override
    public void showLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Builds a fresh reason dialog on each call, with a new adapter that gets this activity as its
     * listener. Because of that, each tap in the list lands in onReasonSelected and updates
     * selectedReason before OK is pressed.
     */
    public void showCancelReasonDialog(List<CancelReasonItem> list) {

        final Dialog mCancelDialog = new Dialog(CancelBookingActivity.this);
        mCancelDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mCancelDialog.setContentView(R.layout.dialog_cancel_reason);
        // Not cancelable, so back presses and outside taps leave it open; only the Cancel and OK
        // buttons close it.
        mCancelDialog.setCancelable(false);
        RecyclerView mRvReason = mCancelDialog.findViewById(R.id.rv_cancel_reason);
        TextView mTxtCancel = mCancelDialog.findViewById(R.id.btn_cancel);
        TextView mTxtOk = mCancelDialog.findViewById(R.id.btn_ok);

        mRvReason.setLayoutManager(new LinearLayoutManager(CancelBookingActivity.this));
        CancelReasonAdapter adapter = new CancelReasonAdapter(this, this);
        mRvReason.setAdapter(adapter);
        adapter.setReasons(list);
        mTxtOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // A reason must be picked before the request goes out. The reason text, stored as
                // the CancelReasonItem's reason, is sent as the reason. The comments argument is always empty
                // here.
                if (selectedReason == null) {
                    DialogUtils.showToast(CancelBookingActivity.this, "Select atleast one reason...");
                } else {
                    try {
                        // The dialog closes before the request starts; any exception thrown while
                        // starting the request is only printed, and the screen stays as it is.
                        mCancelDialog.dismiss();
                        // The booking number is turned into a String with String.valueOf; the
                        // mobile number comes from the app preferences.
                        presenter.cancelBooking(String.valueOf(tripDetails.getBookingNo()), AppController.getInstance().getPrefs().getUserMobileNo(), selectedReason.getReason(), "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        });

        mTxtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCancelDialog.dismiss();
            }
        });

        mCancelDialog.show();
    }


    /**
     * Turns the map into a fixed preview of the pickup point. It drops a marker there, centres the
     * camera at AppConstants.defaultZoom and turns off all gestures. The pickup latitude and
     * longitude are strings, and Double.parseDouble throws NumberFormatException if either one is
     * not a number.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        if (tripDetails != null) {

            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            builder.include(new LatLng(Double.parseDouble(tripDetails.getPickupLat()), Double.parseDouble(tripDetails.getPickupLon())));
            builder.include(new LatLng(Double.parseDouble(tripDetails.getPickupLat()), Double.parseDouble(tripDetails.getPickupLon())));
            builder.build();

            map.addMarker(
                    new MarkerOptions().position(
                            new LatLng(
                                    Double.parseDouble(tripDetails.getPickupLat()),
                                    Double.parseDouble(tripDetails.getPickupLon())
                            )
                    ).icon(
                            BitmapDescriptorFactory.defaultMarker()
                    )
            );


        }
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(tripDetails.getPickupLat()), Double.parseDouble(tripDetails.getPickupLon())), AppConstants.defaultZoom));

        // setAllGesturesEnabled(false) already covers scrolling and zooming; the earlier calls
        // switch those off one by one.
        map.getUiSettings().setScrollGesturesEnabled(false);
        map.getUiSettings().setZoomControlsEnabled(false);
        map.getUiSettings().setZoomGesturesEnabled(false);
        map.getUiSettings().setAllGesturesEnabled(false);
    }

    /**
     * On success the screen finishes and the user returns to the previous one; on failure it stays
     * open with a hint to check the status.
     */
    @Override
    public void onCancelBookingResult(MessageResponse response) {
        if (response.isSuccess()) {
            DialogUtils.showToast(this, "Booking Cancelled");
            finish();
        } else DialogUtils.showToast(this, "Check Booking Status");
    }

    /**
     * A null response, null data or an empty list shows a toast and opens no dialog, so the user
     * never sees an empty reason list.
     */
    @Override
    public void onCancelReasonsLoaded(CancelReasonResponse response) {
        if (response == null || response.getData() == null || response.getData().size() <= 0) {
            DialogUtils.showToast(this, "Something went wrong!");
            return;
        }
        // Every reason starts unselected. Its text goes into the CancelReasonItem's reason, which
        // the adapter displays.
        List<CancelReasonItem> mReasons = new ArrayList<>();
        mReasons.clear();
        for (int i = 0; i < response.getData().size(); i++) {
            mReasons.add(new CancelReasonItem(response.getData().get(i).getReason(), false));
        }
        showCancelReasonDialog(mReasons);

    }

    /**
     * Creates and shows the progress dialog only when none exists yet; the presenter calls it just
     * before each request.
     */
    @Override
    public void hideLoading() {
        if (progressDialog == null) {
            progressDialog = DialogUtils.createProgressDialog(this);
            progressDialog.show();
        }
    }

    /**
     * setContentView must come before ButterKnife.bind, and the presenter must be attached before
     * any click can reach it. Without intent extras, tripDetails stays null and the header keeps
     * its layout defaults.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking_detail_screen);
        ButterKnife.bind(this);
        presenter = new CancelBookingPresenter();
        presenter.attachView(this);
        session = AppController.getInstance().getPrefs();
        // The map fragment is declared in the layout under img_static_map; getMapAsync later calls
        // onMapReady on this activity.
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.img_static_map);
        mapFragment.getMapAsync(this);

        if (getIntent().getExtras() != null) {
            tripDetails = (PastTrip) getIntent().getSerializableExtra("TRIP DETAILS");
            bindTripDetails();
        }

    }

    /**
     * Cancel does not open the dialog straight away; it first fetches reasons, and the dialog
     * opens in onCancelReasonsLoaded. The mail action sends the booking and mobile numbers to the
     * presenter's invoice request.
     */
    @OnClick({R.id.img_back, R.id.txt_cancel, R.id.txt_livetrack, R.id.txt_mail_voice_completed})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.txt_cancel:
                presenter.fetchCancelReasons(tripDetails.getBookingNo(), session.getUserMobileNo());
                break;
            case R.id.txt_livetrack:

                startActivity(LiveTrackActivity.createIntent(this, tripDetails));

                break;
            case R.id.txt_mail_voice_completed:
                presenter.sendMailVoice(tripDetails.getBookingNo(), session.getUserMobileNo());
                break;
        }
    }

    /**
     * Keeps only the latest tapped item; the dialog's OK button reads it when sending the
     * cancellation.
     */
    @Override
    public void onReasonSelected(CancelReasonItem item) {
        this.selectedReason = item;
    }

    /**
     * Only a successful response shows its message; a failed one gives the user no feedback here.
     */
    @Override
    public void showMessage(ObjectResponse response) {
        if (response.getSuccess()) {
            Toast.makeText(activity, response.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
