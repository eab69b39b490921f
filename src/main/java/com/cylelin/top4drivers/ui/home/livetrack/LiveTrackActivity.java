package com.cylelin.top4drivers.ui.home.livetrack;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.Property;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.cylelin.top4drivers.R;
import com.cylelin.top4drivers.app.AppConstants;
import com.cylelin.top4drivers.app.AppController;
import com.cylelin.top4drivers.app.PreferenceStore;
import com.cylelin.top4drivers.utils.DialogUtils;
import com.cylelin.top4drivers.utils.GeoUtils;

import app.ui.base.BaseActivity;
import app.driver.data.model.response.trips.PastTrip;
import com.client.core.data.model.driver.DriverInfo;
import com.client.core.data.model.driver.DriverResponse;
import app.maps.DirectionsDownloadTask;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a trip's driver on a map, reloading the driver's location every 5 seconds and moving the
 * marker to each new fix.
 */
public class LiveTrackActivity extends BaseActivity implements LiveTrackView, OnMapReadyCallback {

  private LiveTrackPresenter presenter;
  private PastTrip pastTrip;

  private Dialog progressDialog7;
  private String driverId;

  private LatLng pickupLatLng, driverLatLng;

  private PreferenceStore userSession;
  private Handler handler = new Handler();
  private SupportMapFragment mapFragment;
  private GoogleMap map;
  private Marker driverMarker;
  private double degToRad = Math.PI / 180;
  private double radToDeg = 180 / Math.PI;
  private GeoUtils geoHelper = new GeoUtils();
  private List<Polyline> polylines = new ArrayList<>();

  @BindView(R.id.txt_drivername)
  TextView txtDrivername;

  @BindView(R.id.txt_drivercode)
  TextView txtDrivercode;

   @BindView(R.id.txt_driver_no)
  TextView txtDriverNo;


  @BindView(R.id.img_back)
  ImageView imgback;

    @BindView(R.id.set_current_location)
    ImageView setCurrentLocation;

  /**
   * True until the missing-location toast has been shown once, so repeated polls do not repeat it.
   */
  private boolean locationWarningShown = true;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_live_track);
    ButterKnife.bind(this);

    userSession = AppController.getInstance().getPrefs();
    presenter = new LiveTrackPresenter();
    presenter.attachView(this);
    userSession = AppController.getInstance().getPrefs();

    mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
    mapFragment.getMapAsync(this);
    if (getIntent().getExtras() != null) {
      pastTrip = (PastTrip) getIntent().getSerializableExtra("PASTTRIP");
      // Requires the PASTTRIP extra with numeric pickup coordinates; a non-numeric value throws
      // here.
      pickupLatLng = new LatLng(Double.valueOf(pastTrip.getPickupLat()), Double.valueOf(pastTrip.getPickupLon()));
      driverId = pastTrip.getDriverCode();
      presenter.loadDriverLocation(driverId);
    }
  }



  /**
   * Reposted after every response or error, which keeps polling while the activity runs.
   */
  private Runnable refreshRunnable = new Runnable() {
    @Override
    public void run() {
      presenter.loadDriverLocation(driverId);
    }
  };

  private void addDriverMarker(LatLng latLng, int drawable) {
    driverMarker = map.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(drawable)).position(latLng));
  }


  @OnClick({R.id.img_back,R.id.set_current_location, R.id.txt_driver_no})
  public void onViewClicked(View view) {
    int id = view.getId();
    if (id == R.id.img_back) {
      onBackPressed();
    } else if (id == R.id.txt_driver_no) {
      String num = txtDriverNo.getText().toString();
      if (num != null) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + num));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
      }
    }else if (id == R.id.set_current_location) {
      // Uses the last driver fix, else the stored current location; with neither stored, nothing
      // moves.
      double latitude=0,longitude=0;
       if(driverLatLng != null){
        latitude=  driverLatLng.latitude;
        longitude=  driverLatLng.longitude;
       } else if(!userSession.getCurrentLatitude().equals("") && !userSession.getCurrentLongitude().equals("")){
           latitude = Double.valueOf(userSession.getCurrentLatitude());
           longitude = Double.valueOf(userSession.getCurrentLongitude());
       }else{
           return;
       }
      moveCameraTo(latitude, longitude);
    }
  }

  /**
   * Animates from the previous fix to the new one, so driverLatLng must still hold the old fix
   * here.
   */
  private void animateMarkerToDriver(@NonNull LatLng endLatLng) {
    List<LatLng> latLngList = new ArrayList<>();
    latLngList.add(driverLatLng);
    latLngList.add(endLatLng);
    animateMarkerAlongPath(driverMarker, latLngList);
  }



  /**
   * Animates one leg, then drops the first point and recurses while more than one point is left.
   */
  private void animateMarkerAlongPath(@NonNull Marker marker, List<LatLng> latLngList) {

    TypeEvaluator<LatLng> latLngTypeEvaluator =
        ((fraction, startValue, endValue) -> {
          // The bearing is computed on each frame but its result is not used.
          calculateBearing(startValue, endValue);
          return geoHelper.interpolateGreatCircle(fraction, startValue, endValue);
        });

    Property<Marker, LatLng> markerProperty = Property.of(Marker.class, LatLng.class, "Position");
    ObjectAnimator objectAnimator =
        ObjectAnimator.ofObject(marker, markerProperty, latLngTypeEvaluator, latLngList.get(0));
    objectAnimator.addListener(
        new Animator.AnimatorListener() {
          @Override
          public void onAnimationStart(Animator animation) {}

          @Override
          public void onAnimationEnd(Animator animation) {
            if (latLngList.size() > 1) {
              latLngList.remove(0);
              animateMarkerAlongPath(marker, latLngList);
            }
          }

          @Override
          public void onAnimationCancel(Animator animation) {}

          @Override
          public void onAnimationRepeat(Animator animation) {}
        });
    // Each leg takes 5000 ms, matching the poll interval so a leg ends about when the next fix
    // arrives.
    objectAnimator.setDuration(5000);
    objectAnimator.start();
  }

  public static Intent createIntent(Context context, PastTrip pastTrip) {
    return new Intent(context, LiveTrackActivity.class).putExtra("PASTTRIP", pastTrip);
  }

  @Override
  public void showDriverDetails(DriverResponse driverResponse) {
    if (driverResponse == null || driverResponse.getData() == null)
      return;

    DriverInfo info = driverResponse.getData();

    // A reply with success false leaves the screen as it is and schedules no further poll.
    if (driverResponse.getSuccess()) {
      handler.postDelayed(refreshRunnable, 5000);

      driverId = "" + info.getDriverCode();
      txtDrivername.setVisibility(View.VISIBLE);
      txtDrivercode.setVisibility(View.VISIBLE);
        txtDriverNo.setVisibility(View.VISIBLE);
        txtDrivername.setText(info.getDriverName());
        txtDrivercode.setText("" + info.getDriverCode());
        txtDriverNo.setText("" + info.getDriverPhone());
      // Location arrives as "lat,lon"; fewer than two parts means no fix this time.
      String[] location = info.getLocation().split(",");

      if (location.length < 2) {
        if (locationWarningShown) {
          DialogUtils.showToast(this, "Driver location unAailable..");
          locationWarningShown = false;
        }
        return;
      }

      LatLng latLng = new LatLng(Double.parseDouble(location[0]), Double.parseDouble(location[1]));
      // Status containing TRIP moves the marker; ASSIGNED also draws the route from driver to
      // pickup.
      if (info.getStatus().toUpperCase().contains("TRIP")) {
        if (driverMarker == null) {
          addDriverMarker(latLng, R.drawable.ic_driver_marker);
        } else {
          animateMarkerToDriver(latLng);
          map.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_src_marker)).position(pickupLatLng));
        }
      } else if (info.getStatus().toUpperCase().contains("ASSIGNED")) {
        String url = DialogUtils.buildDirectionsUrl(latLng, pickupLatLng, "driving");

        drawPolyline(url);
        if (driverMarker != null) {
          animateMarkerToDriver(latLng);
        } else {
          addDriverMarker(latLng, R.drawable.ic_driver_marker);
          map.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_src_marker)).position(pickupLatLng));
        }
      }
      // Stored last, so the branches above still see the previous fix.
      driverLatLng = latLng;
    }
  }

  @Override
  public void showError(String error) {
    txtDrivername.setVisibility(View.GONE);
    txtDrivercode.setVisibility(View.GONE);
    DialogUtils.showToast(this, error);
      txtDriverNo.setVisibility(View.GONE);
    handler.postDelayed(refreshRunnable, 5000);
  }


  /**
   * showLoading dismisses the dialog and hideLoading creates it; the presenter calls them in that
   * crossed order.
   */
  @Override
  public void showLoading() {
    if (progressDialog7 != null) {
      progressDialog7.dismiss();
    }
  }

  @Override
  public void onMapReady(GoogleMap googleMap) {
    map = googleMap;
      try {
          // The pickup marker and camera are only set up when the style loads.
          boolean success = googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.morning_json));
          if (!success) {
              Log.e("MapsActivityRaw", "Style parsing failed.");
          } else {
              map.getUiSettings().setMapToolbarEnabled(true);
              if (pickupLatLng != null) {

                  map.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_src_marker)).position(pickupLatLng));

                  CameraPosition.Builder builder = new CameraPosition.Builder();
                  builder.target(pickupLatLng);
                  builder.zoom(13f);
                  CameraPosition cameraPosition = builder.build();
                  map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
              }
          }
      } catch (Exception e){
          e.printStackTrace();
      }

  }

  public void drawPolyline(String urlDirection) {

    if (urlDirection == null || urlDirection.isEmpty())
      return;

    // Removes earlier route lines so only the newest route is drawn.
    for (int i = 0; i < polylines.size(); i++) {
      polylines.get(i).remove();
    }

    new DirectionsDownloadTask(this, pointList -> {

      PolylineOptions polylineOptions = new PolylineOptions();
      polylineOptions.addAll(pointList);

      polylineOptions.width(5);
      polylineOptions.color(Color.parseColor("#2196F3"));
      polylines.add(map.addPolyline(polylineOptions));

    }).execute(urlDirection);
  }

  /**
   * Initial great-circle bearing in degrees. Example: due east along the equator gives atan2(1, 0)
   * = 90.
   */
  public double calculateBearing(LatLng start, LatLng ends) {
    double varLong = degToRad * start.longitude;
    double refLong = degToRad * ends.longitude;
    double varLat = degToRad * start.latitude;
    double refLat = degToRad * ends.latitude;
    double varDelta = refLong - varLong;

    double Y = Math.sin(varDelta) * Math.cos(refLat);
    double X = Math.cos(varLat) * Math.sin(refLat) - Math.sin(varLat) * Math.cos(refLat)
        * Math.cos(varDelta);
    double varBearing = Math.atan2(Y, X) * radToDeg;

    // adds the fractional part of the bearing shifted into the positive range
    double positiveBearing = 360 + varBearing;
    // Adds the fractional part of (360 + bearing), so 90.25 gives 90.25 + 0.25 = 90.5.
    return varBearing + (positiveBearing - (long) positiveBearing);
  }

  public void moveCameraTo(double latitude, double longitude) {
    // A coordinate of exactly 0 is taken as unset, so points on the equator or prime meridian are
    // skipped.
    if (latitude != 0 && longitude != 0) {
      CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude),
             AppConstants.defaultZoom);
      map.animateCamera(cameraUpdate);
    }
  }

  @Override
  public void hideLoading() {
    if (progressDialog7 == null) {
      progressDialog7 = DialogUtils.createProgressDialog(this);
      progressDialog7.show();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    handler.removeCallbacks(refreshRunnable);
    presenter.attachView(null);
  }

}
