/*
 * Lets a driver enter the one-time code sent to their phone and then finish registration. onCreate
 * wires a presenter, the event bus and a vehicle dialog. A four-digit pin, whether completed in
 * the pin view or sent with the next button, goes to OtpPresenter.verifyOtp along with the device
 * token and device details. onLoginResponse sends drivers with an incomplete profile to sign-up
 * and otherwise shows the non-cancelable vehicle dialog, whose category comes back from
 * VehicleActivity through onActivityResult. Submitting that dialog calls submitVehicleDetails, and
 * onVerificationSuccess saves the profile and vehicle choices before opening the home screen.
 */
package com.cylelin.top4drivers.ui.home.otp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import app.ui.base.BaseActivity;
import app.ui.base.MainThreadDispatcher;
import app.settings.EmptyOptions;
import response.generic.GenericResponse;
import com.client.core.data.model.profile.UserProfile;
import com.client.core.data.model.profile.UserProfileResponse;
import com.client.core.helper.TokenRefresher;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.squareup.otto.Subscribe;

import com.github.jorgecastilloprz.FABProgressCircle;
import com.goodiebag.pinview.Pinview;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.cylelin.top4drivers.R;
import com.cylelin.top4drivers.app.AppController;
import com.cylelin.top4drivers.app.PreferenceStore;
import com.cylelin.top4drivers.service.GetVehicleTypeService;
import com.cylelin.top4drivers.ui.home.HomeActivity;
import com.cylelin.top4drivers.ui.signup.SignUpActivity;
import com.cylelin.top4drivers.ui.vehiclelist.VehicleActivity;
import com.cylelin.top4drivers.utils.DeviceUtils;
import com.cylelin.top4drivers.utils.DialogUtils;
import com.cylelin.top4drivers.utils.StringUtils;

import java.util.Locale;

/**
 * Screen for entering OTP received on mobile.
 */
public class OtpActivity extends BaseActivity implements OtpView, Pinview.PinViewEventListener {

    @BindView(R.id.layout_otp)
    LinearLayout layoutOtp;
    @BindView(R.id.secondPinView)
    Pinview secondPinView;
    @BindView(R.id.img_loginsubmit)
    FABProgressCircle imgLoginsubmit;
    @BindView(R.id.otp_fab_next)
    FloatingActionButton fabNext;
    @BindView(R.id.tv_resend)
    TextView tvResend;
    private OtpPresenter otpPresenter;
    private boolean ignorePinChange = false;
    private MainThreadDispatcher eventBus;
    private String mobileNumber;
    /**
     * Built once in onCreate and reused; onLoginResponse shows it and onVerificationSuccess
     * dismisses it.
     */
    private Dialog vehicleDialog;
    /**
     * Device token sent with each verifyOtp call; it is read from preferences in onCreate.
     */
    private String userToken;
    /**
     * Created lazily by hideLoading, which shows it; showLoading dismisses it.
     */
    private Dialog progressDialog;
    private Animation bounceAnimation;
    /**
     * vehicleCategory and vehicleType come from VehicleActivity's result, and transmissionType
     * from the checked radio button's label; onVerificationSuccess stores all three.
     */
    private String vehicleCategory;
    private String vehicleType;
    private String transmissionType;
    /**
     * Category label inside vehicleDialog, assigned in createVehicleDialog; onActivityResult
     * writes into it and the submit check reads it back.
     */
    private TextView tvVehicleCategory;
    private PreferenceStore userPrefs;
    /**
     * Profile from the last successful login response; onVerificationSuccess reads it, and that
     * method is only reached after the vehicle dialog was shown for a non-null profile.
     */
    private UserProfile authData;

    /**
     * Creates an intent that opens this screen for the given mobile number.
     */
    public static Intent newIntent(Context context, String mobNo) {
        // The extra key must match the one onCreate reads the mobile number from.
        return new Intent(context, OtpActivity.class)
                .putExtra("mobileno", mobNo);
    }

    private String getAppVersionCode() {
        // Returns a fixed constant as text rather than reading the installed package's version.
        return String.valueOf(43);
    }

    private String getDeviceInfo() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // Joins Build.MANUFACTURER and Build.MODEL with a single comma and no spaces.
        return String.format(Locale.getDefault(), "%s,%s", manufacturer, model);
    }

    private String getAndroidVersionName() {
        return DeviceUtils.getOsCodename();
    }

    private String getSdkVersionTag() {
        // Prefixes the platform API level, e.g. SDK_INT 30 gives "V_30".
        return String.format(Locale.getDefault(), "V_%d", Build.VERSION.SDK_INT);
    }

    private Dialog createVehicleDialog() {
        Dialog dialog = new Dialog(this, R.style.dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside taps cannot close it, so the driver must complete the vehicle
        // choice to move on.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_choose_vehicle_category);
        tvVehicleCategory = dialog.findViewById(R.id.tv_veh_category);
        Button btnSubmit = dialog.findViewById(R.id.btn_submit);
        RadioButton rbAutomatic = dialog.findViewById(R.id.rb_automatic);
        RadioButton rbManual = dialog.findViewById(R.id.rb_manual);
        tvVehicleCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1234 is the one onActivityResult checks for the category result.
                startActivityForResult(VehicleActivity.createIntent(OtpActivity.this, true, ""), 1234);
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String veh_category = tvVehicleCategory.getText().toString();
                // The label is only non-blank after onActivityResult set a vehicle type, so this
                // check confirms that a category was picked.
                if (StringUtils.isNullOrBlank(veh_category)) {
                    DialogUtils.showToast(OtpActivity.this, "Choose vehicle category...");
                } else if (!rbAutomatic.isChecked() && !rbManual.isChecked()) {
                    DialogUtils.showToast(OtpActivity.this, "Choose vehicle type...");
                } else {

                    // Exactly one of the two buttons is checked here; its visible text becomes the
                    // transmission value sent to the server.
                    RadioButton rbSelected = rbAutomatic.isChecked() ? rbAutomatic : rbManual;
                    transmissionType = rbSelected.getText().toString();
                    otpPresenter.submitVehicleDetails(mobileNumber, transmissionType, vehicleCategory
                            , vehicleType);
                }
            }
        });
        return dialog;
    }

    @Override
    public void onVerificationSuccess() {
        // Each blank or null value is stored as an empty string, so preferences never receive null
        // from here.
        userPrefs.setUserPic(!StringUtils.isNullOrBlank(authData.getUserImage()) ? authData.getUserImage() : "");
        userPrefs.setUserEmail(!StringUtils.isNullOrBlank(authData.getEmail()) ? authData.getEmail() : "");
        userPrefs.setUserFirstName(!StringUtils.isNullOrBlank(authData.getFirstName()) ? authData.getFirstName() : "");
        userPrefs.setUserLastName(!StringUtils.isNullOrBlank(authData.getLastName()) ? authData.getLastName() : "");
        userPrefs.setUserSegment(!StringUtils.isNullOrBlank(vehicleCategory) ? vehicleCategory : "");
        userPrefs.setUserVehicleModel(!StringUtils.isNullOrBlank(vehicleType) ? vehicleType : "");
        userPrefs.setUserVehicleType(!StringUtils.isNullOrBlank(transmissionType) ? transmissionType : "");
        userPrefs.setUserMobileNo(!StringUtils.isNullOrBlank(authData.getMobileNumber()) ? authData.getMobileNumber() : "");
        // Dismissed before finishing so the dialog window does not outlive the activity.
        if (vehicleDialog != null && vehicleDialog.isShowing()) {
            vehicleDialog.dismiss();
        }
        startActivity(HomeActivity.newIntent(OtpActivity.this));
        finish();
    }

    @Override
    public void showError(String message) {
        hideKeyboard();
        // A null or empty message falls back to a generic text; the OK listener does nothing
        // further.
        String msg = message == null || message.isEmpty() ? "Something went wrong" : message;
        DialogUtils.showOkMessageDialog(OtpActivity.this, false, msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public void showLoading() {
        // Dismisses the progress dialog if it is up; the presenter calls this when a request
        // finishes.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    @Override
    public void showMessage(GenericResponse response) {
        if (response != null) {
            DialogUtils.showToast(this, response.getMessage());
        }
    }

    @Override
    public void hideLoading() {
        // Creates the progress dialog on first use and shows it; the presenter calls this before
        // each request starts.
        if (progressDialog == null) {
            progressDialog = DialogUtils.createProgressDialog(this);
        }
        progressDialog.show();
    }

    @Override
    public void onDataEntered(Pinview pinview, boolean fromUser) {
        // Hide the keyboard.
        hideKeyboard();

        // Skip a pin change that was flagged to be ignored.
        if (ignorePinChange) {
            ignorePinChange = false;
            return;
        }

        // If pin length is equal to 4 then submit the request.
        if (pinview.getValue().length() == 4) {
            String otp = pinview.getValue();
            // This path and the next button send the same device details, so the server request is
            // identical whichever way the code was entered.
            otpPresenter.verifyOtp(mobileNumber, otp, userToken, getAndroidVersionName(),
                    getDeviceInfo(), getSdkVersionTag(), getAppVersionCode());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the category picker's result is handled; a canceled picker leaves earlier choices
        // untouched.
        if (requestCode == 1234 && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                // The type is shown on the dialog label, while the category is kept separately for
                // the submit request.
                vehicleType = bundle.getString("veh_type");
                vehicleCategory = bundle.getString("veh_category");
                if (!StringUtils.isNullOrBlank(vehicleType)) {
                    tvVehicleCategory.setText(vehicleType);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);
        ButterKnife.bind(this);

        // The presenter is attached before any pin event or click can reach it, since its methods
        // use the view and the API set in attachView.
        otpPresenter = new OtpPresenter();
        otpPresenter.attachView(this);

        userPrefs = AppController.getInstance().getPrefs();

        eventBus = AppController.getInstance().getBus();
        eventBus.register(this);

        // Built before any login response arrives, because onLoginResponse only shows an existing
        // dialog.
        vehicleDialog = createVehicleDialog();

        userToken = AppController.getInstance().getPrefs().getDeviceToken(); // Get the stored device token.

        // Get the mobile number.
        if (getIntent().getExtras() != null) {
            mobileNumber = getIntent().getStringExtra("mobileno");
        }

        // If the device token is empty then request a new one.
        if (StringUtils.isNullOrBlank(userToken)) {
            TokenRefresher tokenRefresher = new TokenRefresher();
            tokenRefresher.refreshToken();
            // Rereads the stored token after asking for a refresh.
            userToken = AppController.getInstance().getPrefs().getDeviceToken();
        }

        secondPinView.setPinViewEventListener(this);

        bounceAnimation = AnimationUtils.loadAnimation(this, R.anim.bounce);
        fabNext.startAnimation(bounceAnimation);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the bus stops delivering events to a
        // destroyed screen.
        if (eventBus != null) eventBus.unregister(this);
    }

    @Subscribe
    public void onOTPReceived(EmptyOptions eo) {
        if (eo != null) {
            eo.getDescription();
            throw new NullPointerException();
        }
    }

    @OnClick({R.id.otp_fab_next, R.id.tv_resend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.otp_fab_next:
                String otp = secondPinView.getValue();
                // Rejects anything but exactly four characters, the same length at which
                // onDataEntered submits.
                if (otp == null || otp.equals("") || otp.length() < 4 || otp.length() > 4) {
                    DialogUtils.showToast(this, "Enter valid otp");
                    break;
                }
                otpPresenter.verifyOtp(mobileNumber, otp, userToken, getAndroidVersionName(),
                        getDeviceInfo(), getSdkVersionTag(), getAppVersionCode());
                break;
            case R.id.tv_resend:
                // Resending passes device details before the OS version name, which is the reverse
                // of verifyOtp's argument order.
                otpPresenter.resendOtp(mobileNumber, getDeviceInfo(),
                        getAndroidVersionName(), getSdkVersionTag(), getAppVersionCode());
                break;
        }
    }

    @Override
    public void onLoginResponse(UserProfileResponse response) {
        hideKeyboard();
        if (response != null && response.getSuccess()) {
            authData = response.getData();
            // A profile counts as complete only when email, first name, last name and image are
            // all non-blank; otherwise the driver goes to sign-up with the mobile number.
            if (authData != null && !StringUtils.isNullOrBlank(authData.getEmail()) && !StringUtils.isNullOrBlank(authData.getFirstName()) &&
                    !StringUtils.isNullOrBlank(authData.getLastName()) && !StringUtils.isNullOrBlank(authData.getUserImage())) {
                Intent intent = new Intent(this, GetVehicleTypeService.class);
                startService(intent);
                if (vehicleDialog != null && !vehicleDialog.isShowing()) {
                    // The pin layout and next button are hidden so only the vehicle choice remains
                    // on screen.
                    layoutOtp.setVisibility(View.GONE);
                    fabNext.hide();
                    vehicleDialog.show();
                }
            } else {
                startActivity(SignUpActivity.getStartIntent(this, mobileNumber));
                finish();
            }
        } else {
            // Reached when the server reports no success; the presenter only calls this method
            // with a non-null response.
            DialogUtils.showToast(this, response.getMessage());
        }
    }


}
