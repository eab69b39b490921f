/*
 * Runs the home booking screen: a map whose settled camera target becomes the pickup or drop
 * point, a vehicle carousel with driver-type and trip-type radio buttons, a drawer menu, and
 * buttons to track or cancel a booking. Points from camera moves or autocomplete are stored in
 * PreferenceStore as latitude and longitude strings, with "0" marking an unusable point;
 * isPickupMode and isDropMode decide which point a camera move replaces. The presenter checks
 * service and fetches drivers, addresses and booking status, then answers through the HomeView
 * methods. Setup runs through onCreate, the permission check, then onPermissionGranted; onResume
 * and onPause start and stop a booking-status poll.
 */
package com.cylelin.top4drivers.ui.home;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.marozzi.roundbutton.RoundButton;
import com.cylelin.top4drivers.R;
import com.cylelin.top4drivers.app.AppConstants;
import com.cylelin.top4drivers.app.AppController;
import com.cylelin.top4drivers.app.PreferenceStore;
import com.cylelin.top4drivers.service.GpsLocationService;
import com.cylelin.top4drivers.ui.autocomplete.AutoCompleteActivity;
import com.cylelin.top4drivers.ui.confirmbooking.incity.FlagHolder;
import com.cylelin.top4drivers.ui.confirmbooking.incity.InCityBookingActivity;
import com.cylelin.top4drivers.ui.confirmbooking.outstation.stateselection.StateSelectionActivity;
import com.cylelin.top4drivers.ui.confirmbooking.packages.PackagesBookingActivity;
import com.cylelin.top4drivers.ui.confirmbooking.valetparking.ValetParkingBookingActivity;
import com.cylelin.top4drivers.ui.diverjobs.DriverJobsHomeActivity;
import com.cylelin.top4drivers.ui.home.aboutus.AboutUsActivity;
import com.cylelin.top4drivers.ui.home.confirmbooking.cancelbooking.CancelReasonAdapter;
import com.cylelin.top4drivers.ui.home.customercare.CustomerCareActivity;
import com.cylelin.top4drivers.ui.home.emergency.EmergencyActivity;
import com.cylelin.top4drivers.ui.home.feedback.CustomerFeedbackActivity;
import com.cylelin.top4drivers.ui.home.history.BookingHistoryActivity;
import com.cylelin.top4drivers.ui.home.livetrack.LiveTrackActivity;
import com.cylelin.top4drivers.ui.home.menu.MenuAdapter;
import com.cylelin.top4drivers.ui.home.payment.PaymentConformatonActivity;
import com.cylelin.top4drivers.ui.home.tariff.TariffActivity;
import com.cylelin.top4drivers.ui.home.termsandcondtiton.CarListAdapter;
import com.cylelin.top4drivers.ui.home.termsandcondtiton.TermsandCondtionActivity;
import com.cylelin.top4drivers.ui.homescreenfragment.TripTypeBottomDialogFragment;
import com.cylelin.top4drivers.ui.homescreenfragment.TripTypeEvent;
import com.cylelin.top4drivers.ui.nogps.GpsState;
import com.cylelin.top4drivers.ui.nointernet.NoInternetActivity;
import com.cylelin.top4drivers.ui.profile.ProfileActivity;
import com.cylelin.top4drivers.ui.signin.SigninActivity;
import com.cylelin.top4drivers.utils.DeviceUtils;
import com.cylelin.top4drivers.utils.DialogUtils;
import com.cylelin.top4drivers.utils.MenuItems;
import com.cylelin.top4drivers.utils.NetworkUtils;
import com.cylelin.top4drivers.utils.StringUtils;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import app.ui.base.LocationActivity;
import app.ui.base.MainThreadDispatcher;
import app.driver.data.model.response.generic.ApiDataResponse;
import booking.previous.PreviousBookingResponse;
import response.basic.MessageResponse;
import cancel.reason.CancelReasonResponse;
import com.client.core.data.model.distance.DistanceResponse;
import com.client.core.data.model.generic.GenericResponse;
import app.driver.data.model.response.trips.PastTrip;
import app.driver.vehicletypes.DriverCategory;
import app.driver.vehicletypes.TripType;
import app.driver.vehicletypes.VehicleCategory;
import app.driver.vehicletypes.VehicleTypeData;
import app.settings.PlaceResult;
import app.model.DrawerMenuItem;
import app.model.ItemBatch;
import app.model.CancelReasonItem;
import app.permission.PermissionHelper;
import shared.client.core.utils.GpsUtils;
import com.squareup.otto.Subscribe;
import com.yarolegovich.slidingrootnav.SlidingRootNav;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * One instance listens for the map camera and markers, the car carousel, the drawer menu adapter,
 * the cancel-reason adapter and the permission helper, and also serves as the presenter's view, so
 * all those callbacks read and change the same fields below.
 */
public class HomeActivity extends LocationActivity implements View.OnClickListener, DiscreteScrollView.OnItemChangedListener<CarListAdapter.CarViewHolder>,
    OnMapReadyCallback, DiscreteScrollView.ScrollStateChangeListener<CarListAdapter.CarViewHolder>, GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveListener, GoogleMap.OnCameraMoveStartedListener,
    PermissionHelper.PermissionCallback, HomeView, MenuAdapter.OnItemClickListener,
    CancelReasonAdapter.ReasonSelectListener, GoogleMap.OnMarkerClickListener {

  /**
   * Set by showBookingStatus for a live-trackable booking and reset to empty strings otherwise;
   * the track button opens live tracking only when all three are non-blank.
   */
  String trackBookingId;
  String trackDriverId;
  String trackPickupLatLon;
  @BindView(R.id.tv_mins)
  TextView tvMins;
  @BindView(R.id.btn_set_pickup)
  RoundButton btnSetPickup;
  @BindView(R.id.img_nav_menu)
  ImageView imgNavMenu;
  @BindView(R.id.img_gift_earn)
  ImageView imgGiftEarn;
  @BindView(R.id.edt_home_drop)
  TextView edtHomeDrop;
  @BindView(R.id.card_home_drop)
  CardView cardHomeDrop;
  @BindView(R.id.img_back_schedule)
  ImageView imgBackSchedule;
  @BindView(R.id.card_enter_driver_count)
  CardView cardEnterDriverCount;
  @BindView(R.id.edt_enter_driver_count)
  EditText edtEnterDriverCount;
  @BindView(R.id.fab_track)
  FloatingActionButton fabTrack;
  @BindView(R.id.fab_cancel)
  FloatingActionButton fabCancel;
  @BindView(R.id.fab_current_loaction)
  FloatingActionButton fabCurrentLoaction;
  @BindView(R.id.dsv_select_car)
  DiscreteScrollView dsvSelectCar;
  @BindView(R.id.layout_car_select_type)
  LinearLayout layoutCarSelectType;
  @BindView(R.id.layout_toolbar)
  RelativeLayout layoutToolbar;
  @BindView(R.id.edt_home_pickup)
  TextView edtHomePickup;
  @BindView(R.id.card_home_pickup)
  CardView cardHomePickup;
  @BindView(R.id.layout_book_schedule)
  LinearLayout layoutBookSchedule;
  @BindView(R.id.layout_location)
  LinearLayout layoutLocation;
  @BindView(R.id.layout_main_toolbar)
  RelativeLayout layoutMainToolbar;
  @BindView(R.id.layout_trip_select)
  RelativeLayout layoutTripSelect;
  @BindView(R.id.img_root)
  ImageView imgRoot;
  @BindView(R.id.pickup_layout)
  LinearLayout pickupLinearLayout;
  @BindView(R.id.toolbar_parent)
  RelativeLayout toolBarParentLayout;
  @BindView(R.id.rg_select_car_type)
  RadioGroup rgSelectCarType;
  @BindView(R.id.rg_select_trip)
  RadioGroup tripRadioGroup;
  @BindView(R.id.pickup_child)
  LinearLayout pickupchild;
  private GoogleMap map;
  private SupportMapFragment mapFragment;
  private HomePresenter presenter;
  private MainThreadDispatcher eventBus;
  private PreferenceStore prefs;
  private CarListAdapter carListAdapter;
  /**
   * Carousel position of the vehicle category that matches the saved user segment; only when the
   * carousel shows this position does populateCarTypes preselect the saved driver type.
   */
  private int carIndex;
  private GpsLocationService gpsService;
  private Location lastLocation;
  /**
   * Created with the activity on the main thread, so runnables posted from the poll timer's
   * background thread run on the main thread.
   */
  final Handler handler = new Handler();
  /**
   * True while the drop point is being edited. It keeps camera moves and address results out of
   * the pickup field, and it stops nearby-driver fetches in onCameraIdle and
   * showServiceAvailability.
   */
  private boolean isDropMode = false;
  /**
   * Tap toggles for the pickup and drop fields in onViewClick. A value of 1 makes the next tap
   * recenter the map on the stored point instead of opening autocomplete, and sets the counter
   * back to 0.
   */
  private int pickupClickCount = 0;
  private int dropClickCount = 0;
  private List<Polyline> polylines = new ArrayList<>();
  private List<com.google.android.gms.maps.model.Marker> markers = new ArrayList<>();
  /**
   * Request codes passed to startActivityForResult for the autocomplete screen and matched again
   * in onActivityResult.
   */
  private int pickupRequestCode = 1;
  private int dropRequestCode = 2;
  private LatLng currentLatLng;
  /**
   * Vehicle categories parsed from the stored trip-type JSON in onPermissionGranted; passed on to
   * every booking screen intent.
   */
  private List<VehicleCategory> vehicleTypes;
  private String carType;

  private List<ItemBatch> vehicleList = new ArrayList<>();
  private String vehicleType;
  private Dialog loadingDialog;
  private PermissionHelper locationPermissions;
  /**
   * Last failure message from a service or driver check, shown when Set Pickup is tapped while the
   * stored pickup latitude is zero.
   */
  private String noServiceMessage = "";
  private MenuAdapter menuAdapter;
  private RecyclerView menuRecycler;
  private PreviousBookingResponse bookingStatus;
  private CancelReasonItem cancelReason;
  /**
   * Empty until populateTripTypes runs; bookingScreen and the Set Pickup handler compare it with
   * "PACKAGE" and "OUTSTATION".
   */
  private String tripType = "";
  private List<DriverMarker> driverMarkers = new ArrayList<>();
  private Animation slideDownAnim;
  /**
   * False until a place is chosen through autocomplete. While false, onCameraIdle asks for a
   * service check; once true, it fetches nearby drivers directly.
   */
  private boolean locationSelected = false;
  /**
   * Chooses which stored point a settled camera or a successful service check overwrites: the
   * pickup when true, the drop when false.
   */
  private boolean isPickupMode = true;
  private List<DrawerMenuItem> menuItems;
  private SlidingRootNav drawerMenu;
  private Dialog pickupDialog;
  private TimerTask pollTask;
  private Timer pollTimer;
  private ImageView profileImage;
  private TextView usernameView;
  private TextView mobileView;

  /**
   * Set in stopPolling and cleared in startPolling; showBookingStatus ignores results while it is
   * true.
   */
  private boolean pollingPaused = false;
  private String previousTripType;
  /**
   * Driver durations from the last successful nearby-driver result, cleared and refilled on each
   * one.
   */
  private List<Integer> driverMinutes = new ArrayList<>();


  /**
   * Builds the extras with InCityBookingActivity.newIntent, then retargets the intent with
   * setClass, so the same extras reach the package, outstation or in-city screen. Passes false and
   * the trimmed drop text, where openBooking passes true and an empty drop.
   */
  private void openInCityBooking() {

    startActivity(InCityBookingActivity.newIntent(this, false, edtHomePickup.getText().toString().trim(), edtHomeDrop.getText().toString().trim(), carType, tripType, vehicleType, vehicleTypes).setClass(this, bookingScreen()));
  }

  private void openBooking() {
    startActivity(InCityBookingActivity.newIntent(this, true, edtHomePickup.getText().toString().trim(), "", carType, tripType, vehicleType, vehicleTypes).setClass(this, bookingScreen()));
  }

  /**
   * Matching is exact and case-sensitive. "PACKAGE" opens the packages screen and "OUTSTATION" the
   * state selection screen. Any other value, including the empty string before trip types load,
   * opens the in-city screen.
   */
  private Class<?> bookingScreen() {
    return tripType.equals("PACKAGE") ? PackagesBookingActivity.class
        : tripType.equals("OUTSTATION") ? StateSelectionActivity.class : InCityBookingActivity.class;
  }

  /**
   * With the drop card shown, a non-empty drop text is required before booking. With it hidden,
   * the trip-type bottom sheet is shown instead of opening a booking.
   */
  private void validateAndBook() {
    if (cardHomeDrop.getVisibility() == View.VISIBLE) {
      if (edtHomeDrop.getText().toString().equals("")) {
        DialogUtils.showToast(getApplicationContext(), "Enter Drop Location");
      } else {
        openInCityBooking();
      }
    } else {

      TripTypeBottomDialogFragment dialogFragment = new TripTypeBottomDialogFragment();
      dialogFragment.show(getSupportFragmentManager(), "trip_dialog");
    }
  }

  /**
   * Concatenating with "" turns a null argument into the text null instead of throwing.
   */
  private void setPickupText(String s) {
    edtHomePickup.setText("" + s);
  }

  private void showBookingSuccess() {
    DialogUtils.createAlertDialog(this, "Success", "Booking Succesful", "ok", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
      }
    }).show();
  }

  /**
   * Rebuilds the driver-type radio buttons for one vehicle category. Each button's id and tag are
   * its position, which the click listener passes to RadioGroup.check. For names A, B, C with
   * saved type B and selected true, A is checked first, then B replaces it and vehicleType ends as
   * B. With selected false, only A is checked and vehicleType is A.
   */
  private void populateCarTypes(List<DriverCategory> driverCategories, boolean selected, int index) {
    String type = prefs.getUserVehicleType();
    rgSelectCarType.removeAllViews();
    int count = driverCategories.size();
    for (int i = 0; i < count; i++) {
      final DriverCategory category = driverCategories.get(i);
      boolean isCheck = category.getCategoryName().equals(type);
      RadioButton radioButton = new RadioButton(this);
      radioButton.setId(i);
      radioButton.setSingleLine();
      radioButton.setText(category.getCategoryName());
      radioButton.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
      radioButton.setTag(i);
      radioButton.setPadding(30, 10, 30, 10);
      radioButton.setLayoutParams(new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
      // The first button is checked, and so is the button whose name matches the saved vehicle
      // type when selected is true; adding a checked button to the RadioGroup unchecks the one
      // before it, so the match stays checked.
      radioButton.setChecked(selected && isCheck || i == 0);
      // vehicleType follows the button that stays checked.
      if (selected && isCheck || i == 0)
        vehicleType = driverCategories.get(selected && isCheck ? i : 0).getCategoryName();
      radioButton.setBackgroundResource(R.drawable.bg_category);
      radioButton.setTextSize(12);
      radioButton.setTextColor(androidx.core.content.ContextCompat.getColorStateList(this, R.color.bg_radio_text_color));
      radioButton.setButtonDrawable(null);
      final int finalI = i;
      radioButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // The tapped button is checked by its id and vehicleType switches to its category. No
          // fetch runs here, so the new type is used by the next nearby-driver fetch or booking.
          RadioGroup radioGroup = (RadioGroup) v.getParent();
          radioGroup.check(v.getId());
          vehicleType = driverCategories.get(finalI).getCategoryName();
        }
      });
      rgSelectCarType.addView(radioButton);
    }
  }

  /**
   * Rebuilds the trip-type radio buttons with the first one checked. Every pass sets tripType to
   * the first entry, so after the loop it matches the checked button; for a list of two types it
   * holds the first.
   */
  private void populateTripTypes(final List<TripType> tripTypes) {

    tripRadioGroup.removeAllViews();
    int count = tripTypes.size();
    for (int i = 0; i < count; i++) {
      final TripType trip = tripTypes.get(i);
      final RadioButton radioButton = new RadioButton(this);
      radioButton.setId(i);
      radioButton.setSingleLine();
      radioButton.setText(trip.getTripType());
      radioButton.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
      radioButton.setPadding(10, 10, 10, 10);
      RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
      layoutParams.setMargins(10, 5, 10, 0);
      radioButton.setLayoutParams(layoutParams);
      radioButton.setChecked(i == 0);
      tripType = tripTypes.get(0).getTripType();
      radioButton.setBackgroundResource(R.drawable.bg_in_city);
      radioButton.setTextSize(12);
      radioButton.setTextColor(androidx.core.content.ContextCompat.getColorStateList(this, R.color.bg_radio_text_color));
      radioButton.setButtonDrawable(null);
      final int finalI = i;
      radioButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // A tap on the type already selected does nothing. Otherwise the old type goes to
          // previousTripType and the screen returns to picking a pickup only: the drop card hides,
          // and a focused drop point hands the camera back to the stored pickup. The drop text and
          // the stored drop coordinates are also cleared.
          if (StringUtils.isNullOrBlank(tripType)
              || !tripType.equals(tripTypes.get(finalI).getTripType())) {
            RadioGroup radioGroup = (RadioGroup) v.getParent();
            radioGroup.check(v.getId());

            previousTripType = tripType;
            tripType = tripTypes.get(finalI).getTripType();
            if (tripType.equalsIgnoreCase("PACKAGE")) {
              cardHomeDrop.setVisibility(View.GONE);

              if (isDropMode) {
                com.google.android.gms.maps.CameraUpdate update = com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(prefs.getPickupLatLng(),
                    AppConstants.defaultZoom);
                map.animateCamera(update);
                isDropMode = false;
              }
              btnSetPickup.setText("Set Pickup");
            } else {
              btnSetPickup.setText("Set Pickup");
              cardHomeDrop.setVisibility(View.GONE);
              if (isDropMode) {
                com.google.android.gms.maps.CameraUpdate update = com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(prefs.getPickupLatLng(),
                    AppConstants.defaultZoom);
                map.animateCamera(update);
                isDropMode = false;
              }
            }

            edtHomeDrop.setText("");
            prefs.setDropLatitude("0");
            prefs.setDropLongitude("0");
          }
        }
      });
      tripRadioGroup.addView(radioButton);
    }
  }

  private void setupCarSelector(List<VehicleCategory> vehicleTypes) {

    dsvSelectCar.setSlideOnFling(true);
    if (vehicleTypes != null && vehicleTypes.size() > 0) {
      vehicleList.addAll(toVehicleItems(vehicleTypes));
    }

    // The index comes from the user's saved segment, falling back to 0. onCurrentItemChanged later
    // compares the shown index against this to decide whether the saved vehicle type may be
    // preselected.
    carIndex = findSelectedCarIndex(vehicleTypes);

    carListAdapter = new CarListAdapter(this, 1);

    dsvSelectCar.setAdapter(carListAdapter);
    dsvSelectCar.addScrollStateChangeListener(this);
    dsvSelectCar.addOnItemChangedListener(this);
    dsvSelectCar.setOverScrollEnabled(true);
    // The centered card is drawn at 1.15 times its size and cards moving away shrink toward 0.8,
    // scaled around their bottom center.
    com.yarolegovich.discretescrollview.transform.ScaleTransformer.Builder transformerBuilder = new com.yarolegovich.discretescrollview.transform.ScaleTransformer.Builder();
    transformerBuilder.setMaxScale(1.15f);
    transformerBuilder.setMinScale(0.8f);
    transformerBuilder.setPivotX(com.yarolegovich.discretescrollview.transform.Pivot.X.CENTER);
    transformerBuilder.setPivotY(com.yarolegovich.discretescrollview.transform.Pivot.Y.BOTTOM);
    dsvSelectCar.setItemTransformer(transformerBuilder.build());

    String freeWaitingText = "k";
    if (!freeWaitingText.matches("%[a-zA-Z]%")) {
      freeWaitingText.matches("[0-9]+");
    }

    carListAdapter.setItems(vehicleList);

    // The scroll to the saved category is posted to run 50 ms later rather than at once, after the
    // items have been handed to the adapter.
    dsvSelectCar.postDelayed(new Runnable() {
      @Override
      public void run() {
        dsvSelectCar.scrollToPosition(carIndex);
      }
    }, 50);
  }

  /**
   * Starts a fresh timer on every resume: first booking-status refresh after 5000 ms, then every
   * 10000 ms. The paused flag is cleared first so that results arriving after this point are
   * applied again.
   */
  private void startPolling() {
    pollingPaused = false;
    pollTimer = new Timer();
    createPollTask();
    pollTimer.schedule(pollTask, 5000, 10000);
  }

  /**
   * Cancelling the timer stops later ticks, but a refresh that was already posted to the main
   * thread may still finish. Setting the paused flag makes showBookingStatus drop such late
   * results while the activity is paused.
   */
  private void stopPolling() {
    pollingPaused = true;
    if (pollTimer != null) {
      pollTimer.cancel();
      pollTimer = null;
    }
  }

  private void setDropText(String s) {
    edtHomeDrop.setText("" + s);
  }

  /**
   * Whether the dialog is showing is checked now; the dismiss runs 500 ms later through a Handler
   * bound to the calling thread's looper.
   */
  private void dismissPendingDialog() {

    if (pickupDialog != null && pickupDialog.isShowing()) {
      new Handler().postDelayed(new Runnable() {
        @Override
        public void run() {
          pickupDialog.dismiss();
        }
      }, 500);
    }
  }

  /**
   * Plain intent without extras for starting this screen.
   */
  public static Intent newIntent(Context context) {
    return new Intent(context, HomeActivity.class);
  }


  /**
   * Picks the carousel icon from the category id: 1 hatchback, 2 sedan, 3 SUV, 4 luxury, and any
   * other id, such as 7, the minivan icon. Each item also carries the id, name and driver
   * categories of its source, in the same order as the input list.
   */
  private List<ItemBatch> toVehicleItems(List<VehicleCategory> categories) {
    List<ItemBatch> items = new ArrayList<>();
    List<DriverCategory> driverCategories = new ArrayList<>();
    int count = categories.size();
    for (int i = 0; i < count; i++) {
      final VehicleCategory category = categories.get(i);
      items.add(category.getCategoryId() == 1 ? new ItemBatch(R.drawable.ic_vehicle_hatch_back_new, category.getCategoryId(),
          category.getCategoryName(), category.getDriverCategories()) :
          category.getCategoryId() == 2 ? new ItemBatch(R.drawable.ic_vehicle_sedan_new, category.getCategoryId(),
              category.getCategoryName(), category.getDriverCategories()) :
              category.getCategoryId() == 3 ? new ItemBatch(R.drawable.ic_vehicle_suv_new, category.getCategoryId(), category.getCategoryName(),
                  category.getDriverCategories()) :
                  category.getCategoryId() == 4 ? new ItemBatch(R.drawable.ic_vehicle_luxury_new, category.getCategoryId(),
                      category.getCategoryName(), category.getDriverCategories()) : new ItemBatch(R.drawable.ic_vehicle_minivan_new, category.getCategoryId(),
              category.getCategoryName(), category.getDriverCategories()));
    }
    return items;
  }

  /**
   * Returns the position of the first category whose non-blank name equals the saved user segment;
   * null entries and blank names are skipped. For names Hatch, Sedan, SUV and segment SUV the
   * result is 2. A null list or no match gives 0.
   */
  private int findSelectedCarIndex(List<VehicleCategory> vehicleTypes) {
    String type = prefs.getUserSegment();
    if (vehicleTypes != null) {
      int count = vehicleTypes.size();
      int index = 0;
      for (int i = 0; i < count; i++) {
        VehicleCategory vehicleType = vehicleTypes.get(i);
        if (vehicleType != null && !StringUtils.isNullOrBlank(vehicleType.getCategoryName()) &&
            vehicleType.getCategoryName().equals(type)) {
          index = i;
          break;
        }
      }
      return index;
    }
    return 0;
  }

  /**
   * Request code 151 is the same one passed to the PermissionHelper in onCreate and checked in
   * onCameraIdle and onMapReady.
   */
  private void checkLocationPermission() {
    if (locationPermissions.hasPermissions(151)) {
      onPermissionGranted();
    } else {
      HomeActivity.this.showSmsPermissionDialog("Location used to scan and discover nearby drivers.",
          "", 151, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              if (!locationPermissions.hasPermissions(151)) {
                locationPermissions.requestPermissions();
              } else {
                onPermissionGranted();
              }
            }
          });
    }
  }

  /**
   * Loads the stored profile picture into the drawer avatar with a circular crop. The avatar
   * drawable shows while loading and on failure, and results are cached on disk. onResume calls
   * this only when the stored picture is non-empty.
   */
  private void loadProfileImage(Context context) {
    com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions()
        .placeholder(R.drawable.ic_avatar)
        .error(R.drawable.ic_avatar)
        .circleCrop()
        .diskCacheStrategy(DiskCacheStrategy.ALL);
    com.bumptech.glide.Glide.with(this).load(prefs.getUserPic())
        .apply(requestOptions)
        .into(profileImage);
  }

  /**
   * Runs from onPermissionGranted, so the drawer header and menu are filled only once location
   * permission is granted. The name is the first and last name joined with no separator: Ann and
   * Lee give AnnLee, and a blank part adds an empty string.
   */
  private void setupViews() {
    resetToolbar();
    slideDownAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);
    findViewById(R.id.tv_username).setOnClickListener(this);
    findViewById(R.id.tv_mobile_number).setOnClickListener(this);
    findViewById(R.id.layout_menu).setOnClickListener(this);
    findViewById(R.id.img_back_nav).setOnClickListener(this);
    findViewById(R.id.img_logout).setOnClickListener(this);

    profileImage = findViewById(R.id.img_profile);
    profileImage.setOnClickListener(this);

    usernameView = findViewById(R.id.tv_username);
    usernameView.setOnClickListener(this);

    mobileView = findViewById(R.id.tv_mobile_number);
    mobileView.setOnClickListener(this);

    String firstName = "";
    String lastName = "";

    if (!StringUtils.isNullOrBlank(prefs.getUserFirstName())) {
      firstName = prefs.getUserFirstName();
    }

    if (!StringUtils.isNullOrBlank(prefs.getUserLastName())) {
      lastName = prefs.getUserLastName();
    }


    String username = firstName + lastName;
    String mobileNumber = prefs.getUserMobileNo();

    usernameView.setText(username);
    mobileView.setText(mobileNumber);

    this.menuAdapter = new MenuAdapter(this, this);
    menuRecycler = findViewById(R.id.recyclerview_menu);
    menuRecycler.setLayoutManager(new LinearLayoutManager(this));
    menuRecycler.setItemAnimator(null);
    menuRecycler.setAdapter(menuAdapter);

    // menuItems is set in onCreate; a null or empty list leaves the menu adapter without items.
    if (menuItems != null && menuItems.size() > 0)
      this.menuAdapter.setItems(menuItems);
  }


  /**
   * Runs when the camera settles. It restores the pickup button. When the main toolbar is showing,
   * it treats the camera target as the new pickup or drop point, asks the presenter about it, and
   * writes an address into the pickup field.
   */
  @Override
  public void onCameraIdle() {
    layoutMainToolbar.setVisibility(View.VISIBLE);
    // onCameraMoveStarted starts the button's morph animation. Reverting it here ends it, and the
    // listener puts the pickup icon back once the revert finishes.
    if (btnSetPickup.isAnimating()) {
      btnSetPickup.setButtonAnimationListener(new RoundButton.RoundButtonAnimationListener() {
        @Override
        public void onApplyMorphingEnd() {

        }

        @Override
        public void onRevertMorphingEnd() {
          btnSetPickup.setCompoundDrawablesWithIntrinsicBounds(null, null,
              getResources().getDrawable(R.drawable.ic_set_pickup), null);
        }

        @Override
        public void onShowProgress() {

        }

        @Override
        public void onShowResultState() {

        }
      });
      btnSetPickup.revertAnimation();
    }
    if (layoutToolbar.getVisibility() == View.VISIBLE) {
      currentLatLng = map.getCameraPosition().target;
      // Removes every marker on the map, the nearby-driver markers included; plotNearbyDrivers
      // draws them again when drivers are returned.
      map.clear();
      DeviceUtils.animateSlide(pickupchild, true);
      String pickupLatitude;
      String pickupLongitude;
      String dropLatitude;
      String dropLongitude;

      // In pickup mode the target replaces the pickup and the stored drop is kept; in drop mode it
      // is the reverse. With the camera at 12.97, 77.59 in pickup mode and a stored drop of zero,
      // pickupLatitude is "12.97" and dropLatitude is "0.0".
      if (isPickupMode) {
        pickupLatitude = currentLatLng.latitude + "";
        pickupLongitude = currentLatLng.longitude + "";
        dropLatitude = prefs.getDropLatLng().latitude + "";
        dropLongitude = prefs.getDropLatLng().longitude + "";
      } else {
        pickupLatitude = prefs.getPickupLatLng().latitude + "";
        pickupLongitude = prefs.getPickupLatLng().longitude + "";
        dropLatitude = currentLatLng.latitude + "";
        dropLongitude = currentLatLng.longitude + "";
      }

      // A zero coordinate formats as "0.0", which these checks treat as unset. Before autocomplete
      // has been used, a service check runs unless both latitudes are zero. Afterwards, nearby
      // drivers are fetched only outside drop mode and only when neither pickup coordinate is
      // zero.
      if (!locationSelected) {
        if (!pickupLatitude.equals("0.0") || !dropLatitude.equals("0.0")) {
          presenter.checkServiceAvailability(pickupLatitude, pickupLongitude, dropLatitude, dropLongitude);
        }
      } else {
        if (!isDropMode && !(pickupLatitude.equals("0.0") || pickupLongitude.equals("0.0"))) {
          presenter.fetchNearbyDrivers(pickupLatitude, pickupLongitude, vehicleType, carType);
        }
      }

      // Reverse-geocodes the pickup coordinates, even in drop mode, and writes the first result's
      // first address line to the pickup field. Any exception, including an empty result list,
      // hands the lookup to the presenter instead, which uses the drop coordinates in drop mode.
      Geocoder geocoder = new Geocoder(this, Locale.getDefault());
      List<Address> addresses;
      String textResult = "";
      try {
        addresses = geocoder.getFromLocation(Double.parseDouble(pickupLatitude),
            Double.parseDouble(pickupLongitude), 1);
        Log.d("OkHttp2", pickupLatitude + "" + pickupLongitude);
        textResult = addresses.get(0).getAddressLine(0);
        String city = addresses.get(0).getLocality();
        String state = addresses.get(0).getAdminArea();
        String country = addresses.get(0).getCountryName();
        String postalCode = addresses.get(0).getPostalCode();
        String knownName = addresses.get(0).getFeatureName();

        Log.d("OkHttp2", textResult);
        edtHomePickup.setText(textResult);
        fabCurrentLoaction.show();

      } catch (Exception e) {
        // Fall back to resolving the address through the backend.
        Log.d("OkHttp2", e.toString());
        presenter.fetchLocality(isPickupMode ? pickupLatitude : dropLatitude,
            isPickupMode ? pickupLongitude : dropLongitude, getString(R.string.browser_key));
        e.printStackTrace();
      }

      // While the pickup dialog is showing, the camera is animated back to the settled target at
      // the default zoom. The dialog is dismissed only once location permission is held.
      if (!pickupLatitude.equals("0.0") || !dropLatitude.equals("0.0")) {
        if (pickupDialog != null && pickupDialog.isShowing()) {
          CameraPosition.Builder aBuilder = new CameraPosition.Builder();
          aBuilder.target(new LatLng(currentLatLng.latitude,
              currentLatLng.longitude));
          aBuilder.zoom(AppConstants.defaultZoom);
          CameraPosition cameraPosition = aBuilder.build();
          com.google.android.gms.maps.CameraUpdate update = com.google.android.gms.maps.CameraUpdateFactory.newCameraPosition(cameraPosition);
          map.animateCamera(update);
          if (locationPermissions.hasPermissions(151)) {
            dismissPendingDialog();
          }
        }
      }
    }

  }

  /**
   * With no network, the no-internet screen opens and the drawer stays as it is. Otherwise the
   * drawer closes and the item key picks the screen; "home" and unknown keys open nothing. The
   * valet parking screen receives the same pickup text, car, trip and vehicle values as the
   * booking screens.
   */
  @Override
  public void onItemClick(DrawerMenuItem drawerMenuItem) {

    if (!NetworkUtils.isNetworkAvailable(HomeActivity.this)) {
      startActivity(new Intent(HomeActivity.this, NoInternetActivity.class));
      return;
    } else {
      drawerMenu.closeMenu();

      Intent intent = null;
      switch (drawerMenuItem.getKey()) {
        case "history":
          intent = new Intent(this, BookingHistoryActivity.class);
          break;
        case "tariff":
          intent = new Intent(this, TariffActivity.class);
          break;
        case "emergency":
          intent = new Intent(this, EmergencyActivity.class);
          break;
        case "valet_parking":
          intent = ValetParkingBookingActivity.newIntent(this, true, edtHomePickup.getText().toString().trim(), "", carType, tripType, vehicleType, vehicleTypes);
          break;
        case "driver_jobs":
          intent = new Intent(this, DriverJobsHomeActivity.class);
          break;
        case "customer_care":
          intent = new Intent(this, CustomerCareActivity.class);
          break;
        case "terms":
          intent = TermsandCondtionActivity.createIntent(this, true);
          break;
        case "about":
          intent = new Intent(this, AboutUsActivity.class);
          break;
        case "home":
        default:
      }
      if (intent != null) {
        startActivity(intent);
      }
    }
  }

  /**
   * Runs when the carousel settles on a category. carType takes its title, and the driver types
   * are rebuilt with the saved type preselected only at carIndex. Nearby drivers are then fetched
   * for the stored pickup unless either coordinate is zero. With carIndex 2, settling on 2
   * preselects the saved type and settling on 0 checks the first type.
   */
  @Override
  public void onCurrentItemChanged(CarListAdapter.CarViewHolder currentItemHolder, int index) {

    if (vehicleList != null && vehicleList.size() > 0) {
      ItemBatch batch = vehicleList.get(index);
      if (batch != null) {
        carType = batch.getTitle();
        if (batch.getItems() != null && batch.getItems().size() > 0) {

          populateCarTypes(batch.getItems(), index == carIndex, index);
        }
        if (!(prefs.getPickupLatLng().latitude == 0 || prefs.getPickupLatLng().longitude == 0)) {
          presenter.fetchNearbyDrivers(prefs.getPickupLatLng().latitude + "", prefs.getPickupLatLng().longitude + "",
              vehicleType, carType);
        }
      }
    }
  }


  /**
   * The scroll callbacks do nothing; only item changes affect the screen.
   */
  @Override
  public void onScroll(float scrollPosition, int currentPosition, int newPosition,
                 CarListAdapter.CarViewHolder currentHolder,
                 CarListAdapter.CarViewHolder newCurrentHolder) {

  }

  @Override
  public void onScrollStart(CarListAdapter.CarViewHolder currentItemHolder, int adapterPosition) {

  }

  @Override
  public void onScrollEnd(CarListAdapter.CarViewHolder currentItemHolder, int adapterPosition) {

  }

  /**
   * Errors mentioning "No Internet" open the no-internet screen. Others show in an OK dialog, with
   * a null or empty error shown as a generic message; the dialog's button listener does no further
   * work.
   */
  @Override
  public void showError(String error) {
    if (error != null && error.contains("No Internet")) {
      startActivity(new Intent(this, NoInternetActivity.class));
    } else {
      DialogUtils.showOkMessageDialog(this, false, (error == null || error.isEmpty())
          ? "Something went wrong" : error, new View.OnClickListener() {
        @Override
        public void onClick(View view) {

        }
      });
    }
  }

  /**
   * Anchoring at 0.5, 0.5 centers the icon on the point instead of placing its bottom edge there.
   */
  public void addMarker(int icon, LatLng point) {

    com.google.android.gms.maps.model.MarkerOptions markerOptions = new com.google.android.gms.maps.model.MarkerOptions();
    markerOptions.anchor(0.5f, 0.5f);
    markerOptions.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(icon));
    markerOptions.position(point);
    map.addMarker(markerOptions);
  }

  /**
   * Does nothing when either coordinate is exactly zero, so a point such as 0, 77.5 is ignored.
   * Otherwise the camera animates there at the default zoom and a dot marker is placed on it.
   */
  public void moveToLocation(double latitude, double longitude) {
    if (!(latitude == 0 || longitude == 0)) {
      LatLng loc = new LatLng(latitude, longitude);
      com.google.android.gms.maps.CameraUpdate update = com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(loc,
          AppConstants.defaultZoom);
      map.animateCamera(update);
      addMarker(R.drawable.ic_dot, loc);
    }
  }


  @Override
  public void hideLoading() {
    if (loadingDialog != null) {
      loadingDialog.dismiss();
    }
  }

  /**
   * Stores the fix as the current latitude and longitude strings and asks for the map again, so
   * onMapReady runs and centers the camera on this fix.
   */
  @Override
  public void onLocationFixed(Location location) {
    if (location != null) {
      lastLocation = location;
      prefs.setCurrentLatitude(lastLocation.getLatitude() + "");
      prefs.setCurrentLongitude(lastLocation.getLongitude() + "");
      if (mapFragment != null) {
        mapFragment.getMapAsync(this);
      }
    }
  }

  /**
   * Keeps the stored current position up to date; the camera follows the fix only while the pickup
   * dialog is showing.
   */
  @Override
  public void onLocationChanged(Location location) {
    if (location != null) {
      lastLocation = location;
      prefs.setCurrentLatitude(lastLocation.getLatitude() + "");
      prefs.setCurrentLongitude(lastLocation.getLongitude() + "");

      if (pickupDialog != null && pickupDialog.isShowing()) {
        CameraPosition.Builder aBuilder = new CameraPosition.Builder();
        aBuilder.target(new LatLng(lastLocation.getLatitude(),
            lastLocation.getLongitude()));
        aBuilder.zoom(AppConstants.defaultZoom);
        CameraPosition cameraPosition = aBuilder.build();
        com.google.android.gms.maps.CameraUpdate update = com.google.android.gms.maps.CameraUpdateFactory.newCameraPosition(cameraPosition);
        map.animateCamera(update);
      }
    }
  }

  /**
   * The camera listeners are attached before the permission check, so camera moves are handled
   * even without location permission. Centering on the last fix needs fine or coarse permission;
   * the method returns early only when both are missing.
   */
  @Override
  public void onMapReady(final GoogleMap googleMap) {
    map = googleMap;
    map.setOnCameraIdleListener(this);
    map.setOnCameraMoveStartedListener(this);
    map.setOnCameraMoveListener(this);
    if (androidx.core.content.ContextCompat.checkSelfPermission(HomeActivity.this, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED &&
        androidx.core.content.ContextCompat.checkSelfPermission(HomeActivity.this, "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
      return;
    }

    if (lastLocation != null) {
      CameraPosition.Builder aBuilder = new CameraPosition.Builder();
      aBuilder.target(new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude()));
      aBuilder.zoom(AppConstants.defaultZoom);
      CameraPosition cameraPosition = aBuilder.build();
      com.google.android.gms.maps.CameraUpdate update = com.google.android.gms.maps.CameraUpdateFactory.newCameraPosition(cameraPosition);
      map.animateCamera(update);
    }

  }

  /**
   * Removes from the map each marker and polyline held in the two lists; the lists keep their
   * entries.
   */
  public void clearOverlays() {
    for (int i = 0, count = markers.size(); i < count; i++) {
      markers.get(i).remove();
    }
    for (int i = 0, polylineCount = polylines.size(); i < polylineCount; i++) {
      polylines.get(i).remove();
    }
  }

  @Override
  public void showLoading() {
    if (loadingDialog == null) {
      loadingDialog = DialogUtils.createProgressDialog(this);
      loadingDialog.show();
    }
  }

  @Override
  public void onCameraMoveStarted(int reason) {
    // Runs when the camera starts moving. The button animation starts, and the pickup text shows a
    // placeholder until onCameraIdle resolves the new point.
    if (!btnSetPickup.isAnimating()) {
      btnSetPickup.startAnimation();
    }
    if (!isDropMode)
      edtHomePickup.setText("Getting address...");
    DeviceUtils.animateSlide(pickupchild, false);
    layoutMainToolbar.setVisibility(View.GONE);
  }

  /**
   * Delivers an address resolved by the presenter. It goes to the drop field in drop mode and to
   * the pickup field otherwise, with a blank address written as an empty string. The
   * current-location button is shown for pickup and hidden for drop.
   */
  @Override
  public void showAddress(String address) {
    if (!isDropMode) {
      edtHomePickup.setText(StringUtils.isNullOrBlank(address) ? "" : address);
      fabCurrentLoaction.show();
    } else {
      edtHomeDrop.setText(StringUtils.isNullOrBlank(address) ? "" : address);
      fabCurrentLoaction.hide();
    }

  }

  /**
   * Finishes setup once location permission is held: it builds the drawer views, then the car
   * carousel and trip types from the trip-type JSON stored in preferences. Nothing past the views
   * is built unless the parsed data has at least one trip type and one vehicle category.
   */
  @Override
  public void onPermissionGranted() {

    setupViews();
    if (!GpsUtils.isGpsEnabled(this)) {
      pauseLocationUpdates();
    } else {
      stopLocationUpdates();
    }
    VehicleTypeData vehicleTypeData = AppController.getInstance().getGson().fromJson(prefs.getTripTypeJson(),
        VehicleTypeData.class);
    if (vehicleTypeData != null
        && vehicleTypeData.getTripTypes() != null && vehicleTypeData.getTripTypes().size() > 0
        && vehicleTypeData.getVehicleTypes() != null && vehicleTypeData.getVehicleTypes().size() > 0) {

      vehicleTypes = vehicleTypeData.getVehicleTypes();
      List<TripType> tripTypes = vehicleTypeData.getTripTypes();
      if (vehicleTypes.size() > 0) {
        setupCarSelector(vehicleTypes);
      }
      if (tripTypes.size() > 0) {
        populateTripTypes(tripTypes);
      }
    }
  }

  @Override
  public void showNearbyDrivers(DistanceResponse distanceResponse) {
    // On success, the point the drivers were fetched around becomes the stored pickup: the camera
    // target in pickup mode once the camera has settled, else the stored pickup. The shortest
    // non-blank duration is shown as the nearest driver; for durations 7, 3 and 12 the message
    // says 3 mins.
    LatLng pickup = isPickupMode && currentLatLng != null ? currentLatLng : prefs.getPickupLatLng();
    if (distanceResponse.getSuccess()) {
      plotNearbyDrivers(distanceResponse);
      prefs.setPickupLatitude(pickup.latitude + "");
      prefs.setPickupLongitude(pickup.longitude + "");
      driverMinutes.clear();
      // Each non-blank duration is parsed as a whole number of minutes with Integer.parseInt, so a
      // value such as "7.5" throws NumberFormatException.
      for (int i = 0; i < distanceResponse.getElements().size(); i++) {
        if (!StringUtils.isNullOrBlank(distanceResponse.getElements().get(i).getDuration()))
          driverMinutes.add(Integer.parseInt(
              distanceResponse.getElements().get(i).getDuration()));
      }
      if (driverMinutes.size() > 0) {
        tvMins.setVisibility(View.VISIBLE);
        tvMins.setText("Nearest driver is only " + Collections.min(driverMinutes)
            + " mins away..");
      } else {
        tvMins.setVisibility(View.GONE);
      }
    } else {
      tvMins.setVisibility(View.GONE);
      // A message containing "No service" zeroes the stored pickup, so Set Pickup then shows
      // noServiceMessage; other failures still store the pickup point.
      if (distanceResponse.getMessage().contains("No service")) {
        prefs.setPickupLatitude("0");
        prefs.setPickupLongitude("0");
        DeviceUtils.animateSlide(pickupchild, false);
      } else {
        prefs.setPickupLatitude(pickup.latitude + "");
        prefs.setPickupLongitude(pickup.longitude + "");
        DeviceUtils.animateSlide(pickupchild, true);
      }
      noServiceMessage = distanceResponse.getMessage();
    }
  }

  /**
   * The cancel response only picks the toast text; the cancel and track buttons change with the
   * next booking-status poll.
   */
  @Override
  public void showBookingCancelled(MessageResponse messageResponse) {
    DialogUtils.showToast(this, messageResponse.isSuccess() ?
        "Booking Cancelled" : "Check Booking Status");
  }

  @Override
  public void onReasonSelected(CancelReasonItem session) {
    cancelReason = session;
  }

  /**
   * Each reason from the response becomes an unselected item. A null response, null data or empty
   * list shows a generic toast instead of the dialog.
   */
  @Override
  public void showCancelReasons(CancelReasonResponse cancelReasonResponse) {
    if (cancelReasonResponse != null && cancelReasonResponse.getData() != null &&
        cancelReasonResponse.getData().size() > 0) {
      List<CancelReasonItem> sessions = new ArrayList<>();
      sessions.clear();
      for (int i = 0; i < cancelReasonResponse.getData().size(); i++) {
        sessions.add(new CancelReasonItem(cancelReasonResponse.getData().get(i).getReason(), false));
      }
      showCancelReasonDialog(sessions);
    } else {
      DialogUtils.showToast(this, "Something went wrong!");
    }
  }

  /**
   * Relies on currentLatLng from the last onCameraIdle, which asked for this check. On success,
   * the target is stored as pickup or drop according to isPickupMode, and nearby drivers are
   * fetched for the stored pickup outside drop mode. On failure, that point is zeroed, a rejected
   * drop also clears its text, and the message is kept for Set Pickup.
   */
  @Override
  public void showServiceAvailability(ApiDataResponse apiDataResponse) {
    if (apiDataResponse.getSuccess()) {
      if (isPickupMode) {
        prefs.setPickupLatitude(currentLatLng.latitude + "");
        prefs.setPickupLongitude(currentLatLng.longitude + "");
      } else {
        prefs.setDropLatitude(currentLatLng.latitude + "");
        prefs.setDropLongitude(currentLatLng.longitude + "");
      }
      DeviceUtils.animateSlide(pickupchild, true);
      if (!isDropMode) {
        presenter.fetchNearbyDrivers(prefs.getPickupLatLng().latitude + "",
            prefs.getPickupLatLng().longitude + "", vehicleType, carType);
      }
    } else {
      if (isPickupMode) {
        prefs.setPickupLatitude("0");
        prefs.setPickupLongitude("0");
      } else {
        prefs.setDropLatitude("0");
        prefs.setDropLongitude("0");
        edtHomeDrop.setText("");
      }
      noServiceMessage = apiDataResponse.getMessage();
      DeviceUtils.animateSlide(pickupchild, true);
    }
  }

  /**
   * Only a switch to disabled is handled here; an enabled state changes nothing.
   */
  @Subscribe
  public void onGpsStateChanged(GpsState gpsState) {
    if (!gpsState.getEnabled()) {
      pauseLocationUpdates();
    }
  }

  /**
   * Unlike onLocationChanged, it does not write the position to preferences; it only updates
   * lastLocation and, while the pickup dialog shows, the camera.
   */
  @Override
  public void onLocationUpdated(Location location) {
    if (location != null) {
      lastLocation = location;

      if (pickupDialog != null && pickupDialog.isShowing()) {
        CameraPosition.Builder aBuilder = new CameraPosition.Builder();
        aBuilder.target(new LatLng(lastLocation.getLatitude(),
            lastLocation.getLongitude()));
        aBuilder.zoom(AppConstants.defaultZoom);
        CameraPosition cameraPosition = aBuilder.build();
        com.google.android.gms.maps.CameraUpdate update = com.google.android.gms.maps.CameraUpdateFactory.newCameraPosition(cameraPosition);
        map.animateCamera(update);
      }
    }
  }

  /**
   * Clears the map and the marker list, then builds one marker entry per element from its latitude
   * and longitude strings. Entries with a zero latitude or longitude are not drawn. This activity
   * is set as the marker click listener, whose handler consumes the clicks.
   */
  public void plotNearbyDrivers(DistanceResponse distanceResponse) {
    if (distanceResponse != null && distanceResponse.getElements() != null) {
      driverMarkers.clear();
      map.clear();
      distanceResponse.getElements().size();
      for (int i = 0; i < distanceResponse.getElements().size(); i++) {
        driverMarkers.add(new DriverMarker(Double.parseDouble(distanceResponse.getElements().get(i).getLatitude()),
            Double.parseDouble(distanceResponse.getElements().get(i).getLongitude())));
      }
      for (DriverMarker driverMarker : driverMarkers) {
        if (driverMarker.latitude != 0.0 && driverMarker.longitude != 0.0) {
          if (driverMarkers.size() > 0) {
            com.google.android.gms.maps.model.MarkerOptions markerOptions = new com.google.android.gms.maps.model.MarkerOptions();
            markerOptions.position(new LatLng(driverMarker.latitude, driverMarker.longitude));
            markerOptions.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(driverMarker.iconResId));
            map.addMarker(markerOptions);
            map.setOnMarkerClickListener(this);
            continue;
          }
          Toast.makeText(this, "No Service Founded Here", Toast.LENGTH_SHORT).show();
        }
      }
    }
  }

  /**
   * The timer is recreated on each resume. The GPS service receiver is registered for location
   * provider changes here and unregistered in onPause, which keeps the two calls paired;
   * unregistering a receiver that is not registered throws IllegalArgumentException.
   */
  @Override
  protected void onResume() {
    super.onResume();
    startPolling();
    if (!prefs.getUserPic().equals(""))

      loadProfileImage(getApplicationContext());
    registerReceiver(gpsService, new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION));
  }

  /**
   * Mirrors onResume: stops the poll and unregisters the provider-change receiver.
   */
  @Override
  protected void onPause() {
    super.onPause();
    stopPolling();
    unregisterReceiver(gpsService);
  }

  @Override
  public void onPermissionDenied() {
    // Asks again, until the user chose not to be asked again: the system would deny at once.
    if (androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION))
      locationPermissions.requestPermissions();
  }

  /**
   * Forwards every permission result to the location helper, which was created with request code
   * 151.
   */
  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                         @NonNull int[] grantResults) {
    locationPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  /**
   * The toolbar layout is reset on every press. An open drawer closes first. Otherwise a visible
   * drop card is collapsed, the stored drop is cleared and the camera returns to the stored
   * pickup. Only when neither applies does the activity handle back as usual.
   */
  @Override
  public void onBackPressed() {
    resetToolbar();
    if (drawerMenu.isMenuOpened()) {
      drawerMenu.closeMenu();
    } else if (cardHomeDrop.getVisibility() == View.VISIBLE) {
      isDropMode = false;
      fabCurrentLoaction.show();
      edtHomeDrop.setText("");
      prefs.setDropLatitude("0");
      prefs.setDropLongitude("0");
      cardHomeDrop.setVisibility(View.GONE);
      btnSetPickup.setText("Set Pickup");

      isPickupMode = true;
      com.google.android.gms.maps.CameraUpdate update = com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(prefs.getPickupLatLng(), AppConstants.defaultZoom);
      map.animateCamera(update);

    } else {
      super.onBackPressed();
    }
  }

  /**
   * Handles clicks on the drawer views and the content overlay. Without network it opens the
   * no-internet screen and does nothing else, not even closing the drawer. Logout closes the
   * drawer and asks the presenter; showLoggedOut completes the sign-out.
   */
  @Override
  public void onClick(View view) {
    if (!NetworkUtils.isNetworkAvailable(this)) {
      startActivity(new Intent(this, NoInternetActivity.class));
      return;
    }
    switch (view.getId()) {
      case R.id.img_profile:
      case R.id.tv_mobile_number:
      case R.id.tv_username:
        startActivity(new Intent(this, ProfileActivity.class));
        // falls through: the drawer is closed as well
      case R.id.img_back_nav:
      case R.id.img_root:
      case R.id.layout_menu:
        drawerMenu.closeMenu();
        break;
      case R.id.img_logout:
        drawerMenu.closeMenu();
        presenter.logout();
        break;
      default:
        break;
    }
  }

  /**
   * Stored drop coordinates are reset to "0" on each creation, so a drop from an earlier session
   * is not reused.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_home);
    ButterKnife.bind(this);
    presenter = new HomePresenter();
    presenter.attachView(this);
    prefs = AppController.getInstance().getPrefs();
    prefs.setDropLatitude("0");
    prefs.setDropLongitude("0");
    locationPermissions = new PermissionHelper(151, this, this);
    eventBus = AppController.getInstance().getBus();
    // Registered here and unregistered in onDestroy. The @Subscribe methods receive events only between
    // those two calls.
    eventBus.register(this);
    gpsService = AppController.getInstance().getGpsService();
    AppController.getInstance().init();
    menuItems = MenuItems.getDrawerMenuItems();
    mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
    // The map loads asynchronously and onMapReady assigns map. Booking status is fetched once now,
    // and the repeating poll starts from onResume after 5 s.
    mapFragment.getMapAsync(this);
    presenter.fetchBookingStatus();
    com.yarolegovich.slidingrootnav.SlidingRootNavBuilder drawerBuilder = new com.yarolegovich.slidingrootnav.SlidingRootNavBuilder(this);
    drawerBuilder.withMenuOpened(false);
    // A locked drawer cannot be swiped open; img_nav_menu opens and closes it.
    drawerBuilder.withMenuLocked(true);
    drawerBuilder.addDragStateListener(new com.yarolegovich.slidingrootnav.callback.DragStateListener() {
      @Override
      public void onDragEnd(boolean opened) {
        // While the drawer is open, a tap on the content closes it.
        if (opened) {
          imgRoot.setVisibility(View.VISIBLE);
          imgRoot.setOnClickListener(HomeActivity.this);
        } else {
          imgRoot.setVisibility(View.GONE);
          imgRoot.setOnClickListener(null);
        }
      }

      @Override
      public void onDragStart() {

      }
    });
    drawerBuilder.withContentClickableWhenMenuOpened(true);
    drawerBuilder.withSavedState(savedInstanceState);
    drawerBuilder.withMenuLayout(R.layout.nav_drawer);
    drawerMenu = drawerBuilder.inject();
    // Runs last, after the views, presenter, preferences and drawer exist, since a granted
    // permission leads straight from here to onPermissionGranted.
    checkLocationPermission();
  }

  /**
   * Handles results from the autocomplete screen. Both branches set the mode flags before checking
   * resultCode, so even a cancelled pick switches between pickup and drop mode.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == pickupRequestCode) {
      isPickupMode = true;
      isDropMode = false;
      if (resultCode == Activity.RESULT_OK) {

        // Extras carry "available", the address or a message in AUTOCOMPLETE_DATA, and the
        // coordinates. An available pickup fills the field, moves the map and stores the point,
        // and pickupClickCount 1 makes the next tap on the field recenter instead of reopening. An
        // unavailable one zeroes the pickup and toasts the message. No extras means the current
        // location, so the current-location button is clicked.
        if (data.getExtras() != null) {

          locationSelected = true;

          if (data.getExtras().getBoolean("available")) {
            setPickupText(data.getExtras().getString("AUTOCOMPLETE_DATA"));
            Double mlat = data.getExtras().getDouble("AUTOCOMPLETE_DATA_LAT");
            Double mlon = data.getExtras().getDouble("AUTOCOMPLETE_DATA_LON");
            prefs.setIsFromAutocomplete(true);
            moveToLocation(mlat, mlon);
            prefs.setPickupLatitude(mlat + "");
            prefs.setPickupLongitude(mlon + "");
            pickupClickCount += 1;
          } else {
            btnSetPickup.setText("Set Pickup");
            prefs.setPickupLatitude("0");
            prefs.setPickupLongitude("0");
            showToast(data.getExtras().getString("AUTOCOMPLETE_DATA"));
          }

        } else {
          locationSelected = false;
          fabCurrentLoaction.performClick();
        }


      }
    }
    if (requestCode == dropRequestCode) {
      isDropMode = true;
      isPickupMode = false;
      locationSelected = true;
      if (resultCode == Activity.RESULT_OK) {
        // An available drop switches the button to Schedule and stores and shows the point.
        // Otherwise the button reads Set Drop, the drop is cleared and the returned text is shown
        // as a toast.
        if (data.hasExtra("available") && data.getExtras().getBoolean("available")) {
          btnSetPickup.setText("Schedule");
          polylines.clear();
          prefs.setIsFromAutocomplete(true);
          setDropText(data.getExtras().getString("AUTOCOMPLETE_DATA"));
          data.getExtras().getString("AUTOCOMPLETE_DATA");
          Double mlat = data.getExtras().getDouble("AUTOCOMPLETE_DATA_LAT");
          Double mlon = data.getExtras().getDouble("AUTOCOMPLETE_DATA_LON");
          prefs.setDropLatitude(mlat + "");
          prefs.setDropLongitude(mlon + "");

          com.google.android.gms.maps.CameraUpdate update = com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(new LatLng(mlat, mlon),
              AppConstants.defaultZoom);
          map.animateCamera(update);
          dropClickCount += 1;
        } else {
          btnSetPickup.setText("Set Drop");
          edtHomeDrop.setText("");
          prefs.setDropLatitude("0");
          prefs.setDropLongitude("0");
          showToast(data.getExtras().getString("AUTOCOMPLETE_DATA"));
        }
      }
    }
  }

  /**
   * Receives the same place choices over the event bus. Available picks return early after storing
   * their point, so only an unavailable pick reaches the toast with its address text. A null event
   * or a current-location choice clears locationSelected and recenters on the last fix; the try
   * absorbs the error when no fix has arrived yet.
   */
  @Subscribe
  public void onAutoCompleteSuccess(PlaceResult options) {
    if (options != null && !options.isCurrentLocation()) {
      locationSelected = true;
      if (options.isPickup()) {
        isPickupMode = true;
        isDropMode = false;
        if (options.isAvailable()) {
          setPickupText(options.getAddress());
          Double mlat = options.getLatitude();
          Double mlon = options.getLongitude();

          prefs.setIsFromAutocomplete(true);
          moveToLocation(mlat, mlon);
          prefs.setPickupLatitude(mlat + "");
          prefs.setPickupLongitude(mlon + "");
          pickupClickCount += 1;
          return;
        } else {
          btnSetPickup.setText("Set Pickup");
          prefs.setPickupLatitude("0");
          prefs.setPickupLongitude("0");
        }
      } else {
        isDropMode = true;
        isPickupMode = false;
        if (options.isAvailable()) {
          btnSetPickup.setText("Schedule");
          polylines.clear();
          prefs.setIsFromAutocomplete(true);
          setDropText(options.getAddress());
          String address = options.getAddress();
          Double mlat = options.getLatitude();
          Double mlon = options.getLongitude();
          prefs.setDropLatitude(mlat + "");
          prefs.setDropLongitude(mlon + "");

          com.google.android.gms.maps.CameraUpdate update = com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(new LatLng(mlat, mlon),
              AppConstants.defaultZoom);
          map.animateCamera(update);
          dropClickCount += 1;
          return;
        } else {
          btnSetPickup.setText("Set Drop");
          edtHomeDrop.setText("");
          prefs.setDropLatitude("0");
          prefs.setDropLongitude("0");
        }
      }
      showToast(options.getAddress());
    } else {
      locationSelected = false;
      isDropMode = false;
      try {
        moveToLocation(lastLocation.getLatitude(), lastLocation.getLongitude());
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (eventBus != null) {
      eventBus.unregister(this);
    }
  }


  /**
   * Returning true consumes the click, so the map neither shows an info window nor moves the
   * camera for a driver marker.
   */
  @Override
  public boolean onMarkerClick(com.google.android.gms.maps.model.Marker marker) {
    return true;
  }

  @Override
  public void onCameraMove() {

  }

  /**
   * A round trip clears the drop and opens booking without a drop, and OUTSTATION opens booking
   * with the current drop text. Any other type shows the empty drop card and clicks the drop
   * field. With the text empty, dropClickCount becomes 0, so that click opens autocomplete for the
   * drop.
   */
  @Subscribe
  public void onTripTypeChanged(TripTypeEvent tripTypeEvent) {
    if (tripTypeEvent != null) {
      if (tripTypeEvent.getRoundTrip()) {
        prefs.setDropLatitude("0");
        prefs.setDropLongitude("0");
        cardHomeDrop.setVisibility(View.GONE);
        openBooking();
      } else if (tripType.equals("OUTSTATION")) {
        openInCityBooking();
      } else {
        btnSetPickup.setText("Set Drop");
        edtHomeDrop.setText("");
        cardHomeDrop.setVisibility(View.VISIBLE);
        cardHomeDrop.startAnimation(slideDownAnim);
        edtHomeDrop.performClick();
        DialogUtils.showToast(getApplicationContext(), "Enter Drop Location");
      }
    }
  }


  @OnClick({R.id.btn_set_pickup, R.id.img_nav_menu, R.id.img_gift_earn,
      R.id.img_back_schedule, R.id.fab_track, R.id.fab_cancel, R.id.fab_current_loaction})
  public void onViewClicked(View view) {

    switch (view.getId()) {
      // Checks run in order: network, then PACKAGE books straight away without a pickup check,
      // then a blank pickup text, then a stored pickup latitude of zero. For example, a pickup
      // address shown with latitude "0.0" stored produces the last failure message instead of a
      // booking.
      case R.id.btn_set_pickup:
        if (!NetworkUtils.isNetworkAvailable(HomeActivity.this)) {
          startActivity(new Intent(HomeActivity.this, NoInternetActivity.class));
        } else {
          String pickupLatitude = String.valueOf(prefs.getPickupLatLng().latitude);
          if (tripType.equals("PACKAGE")) {
            openBooking();
          } else {
            if (StringUtils.isNullOrBlank(edtHomePickup.getText().toString())) {
              showToast("Please enter pickup location");
            } else {
              if (pickupLatitude.equals("0.0")) {
                showToast(noServiceMessage);
              } else {
                validateAndBook();
              }
            }
          }
        }

        break;
      case R.id.img_nav_menu:
        if (drawerMenu.isMenuOpened())
          drawerMenu.closeMenu();
        else
          drawerMenu.openMenu();
        break;
      case R.id.img_gift_earn:
        DialogUtils.showToast(this, "Gift");
        break;

      case R.id.img_back_schedule:
        resetScheduleView();
        clearOverlays();
        break;
      case R.id.fab_track:

        // trackPickupLatLon is split on the comma, so "12.97,77.59" gives pickup latitude "12.97"
        // and longitude "77.59". Blank tracking data makes the button do nothing.
        if (StringUtils.isNullOrBlank(trackBookingId) || StringUtils.isNullOrBlank(trackDriverId) ||
            StringUtils.isNullOrBlank(trackPickupLatLon)) {

        } else {
          PastTrip pastTrip = new PastTrip();
          pastTrip.setBookingNo(trackBookingId);
          pastTrip.setDriverCode(trackDriverId);
          pastTrip.setPickupLat(trackPickupLatLon.split(",")[0]);
          pastTrip.setPickupLon(trackPickupLatLon.split(",")[1]);
          startActivity(LiveTrackActivity.createIntent(this, pastTrip));
        }

        break;
      case R.id.fab_cancel:
        // If no booking-status result has been stored yet, bookingStatus is null here.
        presenter.fetchCancelReasons(bookingStatus.getData().getBookingId(), prefs.getUserMobileNo());

        break;
      case R.id.fab_current_loaction:
        // Leaves drop mode and recenters on the last fix; with no fix yet, the null access is
        // caught and only logged.
        isDropMode = false;
        try {
          moveToLocation(lastLocation.getLatitude(), lastLocation.getLongitude());
        } catch (Exception e) {
          e.printStackTrace();
        }
        break;
    }
  }

  /**
   * A null response is ignored. Otherwise every stored preference is cleared, the sign-in screen
   * starts and this activity finishes.
   */
  @Override
  public void showLoggedOut(GenericResponse genericResponse) {
    if (genericResponse != null) {
      drawerMenu.closeMenu();
      prefs.clearAll();
      startActivity(SigninActivity.getStartIntent(this));
      finish();
    }
  }

  /**
   * A non-cancelable dialog lists the reasons, and selections reach cancelReason through
   * onReasonSelected. OK requires a reason. It then cancels the booking from the last
   * booking-status result, passing the user's mobile number, the reason text and an empty last
   * argument. Any exception there is caught and logged, with the dialog already dismissed.
   */
  public void showCancelReasonDialog(List<CancelReasonItem> reasonList) {
    final Dialog dialog = new Dialog(this);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(R.layout.dialog_cancel_reason);
    dialog.setCancelable(false);
    RecyclerView recyclerView = dialog.findViewById(R.id.rv_cancel_reason);
    TextView btnCancel = dialog.findViewById(R.id.btn_cancel);
    TextView btnOk = dialog.findViewById(R.id.btn_ok);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    CancelReasonAdapter adapter = new CancelReasonAdapter(this, this);
    recyclerView.setAdapter(adapter);
    adapter.setReasons(reasonList);
    btnOk.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (cancelReason == null) {
          DialogUtils.showToast(HomeActivity.this, "Select atleast one reason...");
        } else {
          try {
            dialog.dismiss();
            presenter.cancelBooking(String.valueOf(bookingStatus.getData().getBookingId()),
                AppController.getInstance().getPrefs().getUserMobileNo(), cancelReason.getReason(), "");
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      }
    });

    btnCancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.dismiss();
      }
    });
    dialog.show();
  }

  /**
   * A FlagHolder event with its flag enabled shows the booking success dialog; other events are
   * ignored.
   */
  @Subscribe
  public void showBooking(FlagHolder flagHolder) {
    if (flagHolder != null && flagHolder.getEnabled()) {
      showBookingSuccess();
    }
  }

  /**
   * Tapping pickup sets dropClickCount to 1 and tapping drop sets pickupClickCount to 1. So after
   * a pickup is chosen and the drop field tapped, the next pickup tap recenters on the stored
   * pickup instead of opening autocomplete, and resets its count to 0. An empty drop text resets
   * dropClickCount, so that drop tap always opens autocomplete. Both launches pass the trip type
   * and a picktype flag, true for pickup.
   */
  @OnClick({R.id.edt_home_pickup, R.id.edt_home_drop})
  public void onViewClick(View view) {
    Intent intent = null;
    int requestCode = 0;

    switch (view.getId()) {
      case R.id.edt_home_pickup:
        dropClickCount = 1;
        isPickupMode = true;
        if (pickupClickCount == 1) {
          isDropMode = false;
          com.google.android.gms.maps.CameraUpdate update = com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(prefs.getPickupLatLng(),
              AppConstants.defaultZoom);
          map.animateCamera(update);
          pickupClickCount = 0;
          return;
        }
        isDropMode = false;
        Bundle bundle = new Bundle();
        bundle.putInt(AppConstants.pickupTypeKey, AppConstants.defaultPickupType);
        bundle.putString(AppConstants.defaultMode, "");
        bundle.putBoolean("picktype", true);
        bundle.putBoolean(AppConstants.confirmKey, false);
        bundle.putString("TripType", tripType);
        intent = new Intent(activity, AutoCompleteActivity.class).putExtras(bundle);
        requestCode = pickupRequestCode;
        break;
      case R.id.edt_home_drop:
        pickupClickCount = 1;
        isPickupMode = false;
        if (edtHomeDrop.getText().toString().equals("")) {
          dropClickCount = 0;
        }
        if (dropClickCount == 1) {
          isDropMode = true;
          com.google.android.gms.maps.CameraUpdate update = com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(prefs.getDropLatLng(),
              AppConstants.defaultZoom);
          map.animateCamera(update);
          dropClickCount = 0;
          return;
        }
        isDropMode = true;
        Bundle drop = new Bundle();
        drop.putInt(AppConstants.pickupTypeKey, AppConstants.dropPickupType);
        drop.putString(AppConstants.defaultMode, "M");
        drop.putBoolean("picktype", false);
        drop.putBoolean(AppConstants.confirmKey, false);
        drop.putString("TripType", tripType);
        intent = new Intent(activity, AutoCompleteActivity.class).putExtras(drop);
        requestCode = dropRequestCode;
        break;
      default:
        return;
    }
    startActivityForResult(intent, requestCode);
  }

  /**
   * Shows the toolbar, trip and schedule layouts and the drop card, and hides the back arrow and
   * the driver-count card. The pickup card is hidden only when the driver-count card was showing.
   */
  public void resetScheduleView() {
    if (cardEnterDriverCount.getVisibility() == View.VISIBLE) {
      layoutToolbar.setVisibility(View.VISIBLE);
      imgBackSchedule.setVisibility(View.GONE);
      cardHomePickup.setVisibility(View.GONE);
    } else {
      layoutToolbar.setVisibility(View.VISIBLE);
      imgBackSchedule.setVisibility(View.GONE);
      cardHomePickup.setVisibility(View.VISIBLE);
    }
    cardHomeDrop.setVisibility(View.VISIBLE);
    cardEnterDriverCount.setVisibility(View.GONE);
    layoutBookSchedule.setVisibility(View.VISIBLE);
    layoutTripSelect.setVisibility(View.VISIBLE);
  }

  /**
   * Stores the result for the cancel button, which shows only for ASSIGNED or BOOKED status. A
   * live-trackable booking shows the track button with its ids. Otherwise tracking is cleared and
   * a pending payment or rating opens its screen, except that a payment amount parsing to 0 opens
   * nothing.
   */
  @Override
  public void showBookingStatus(PreviousBookingResponse previousBookingResponse) {

    // Drops booking-status results that arrive after onPause, including ones requested before
    // polling stopped.
    if (pollingPaused) {
      return;
    }

    if (previousBookingResponse != null
        && previousBookingResponse.getData() != null) {
      bookingStatus = previousBookingResponse;
      if (previousBookingResponse.getData().getBookingStatus().equals("ASSIGNED") || previousBookingResponse.getData().getBookingStatus().equals("BOOKED")) {
        fabCancel.show();
      } else {
        fabCancel.hide();
      }

      if (previousBookingResponse.isLiveTrack()) {
        fabTrack.show();
        String pickupLatLon = previousBookingResponse.getData().getPickupLatLon();
        // The booking's driver id is tracked, and its pickup "lat,lon" is kept, which the track
        // button splits into the pickup latitude and longitude.
        trackBookingId = previousBookingResponse.getData().getBookingId();
        trackDriverId = previousBookingResponse.getData().getDriverId();
        trackPickupLatLon = pickupLatLon;
      } else {
        fabTrack.hide();

        trackBookingId = "";
        trackDriverId = "";
        trackPickupLatLon = "";
        if (previousBookingResponse.isPaymentPending()) {
          if (Integer.parseInt(previousBookingResponse.getData().getBookingAmount()) == 0) {
            return;
          }
          startActivity(PaymentConformatonActivity.newIntent(this
              , previousBookingResponse.getData()));
        } else if (previousBookingResponse.isRatingPending()) {
          startActivity(CustomerFeedbackActivity.createIntent(this
              , previousBookingResponse.getData()));
        }
      }

    } else {

      fabTrack.hide();

      trackBookingId = "";
      trackDriverId = "";
      trackPickupLatLon = "";
    }
  }

  /**
   * Returns the top area to its default: toolbar, pickup card, trip selector and schedule layout
   * visible; back arrow and driver-count card hidden.
   */
  public void resetToolbar() {
    layoutToolbar.setVisibility(View.VISIBLE);
    imgBackSchedule.setVisibility(View.GONE);
    cardHomePickup.setVisibility(View.VISIBLE);
    cardEnterDriverCount.setVisibility(View.GONE);
    layoutTripSelect.setVisibility(View.VISIBLE);
    layoutBookSchedule.setVisibility(View.VISIBLE);
  }

  /**
   * A fresh task is made for each start, since a TimerTask that was already scheduled cannot be
   * scheduled again.
   */
  public void createPollTask() {
    pollTask = new TimerTask() {
      @Override
      public void run() {
        // The timer runs off the main thread; post the refresh back to it.
        handler.post(new Runnable() {
          public void run() {
            presenter.fetchBookingStatus();
          }
        });
      }
    };
  }

}
