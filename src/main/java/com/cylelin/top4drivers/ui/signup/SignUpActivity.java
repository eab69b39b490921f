/*
 * Runs driver sign-up. It collects name, email, vehicle, transmission and an optional profile
 * photo. The vehicle comes back from VehicleActivity as an activity result. The photo comes from
 * camera or gallery through CameraHelper, is compressed, and is encoded into profileImageBase64.
 * On submit the fields are checked in a fixed order and sent to SignupPresenter.signUp. A
 * successful response stores the profile in PreferenceStore, starts GetVehicleTypeService and
 * opens the home screen.
 */
package com.cylelin.top4drivers.ui.signup;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.github.jorgecastilloprz.FABProgressCircle;
import com.cylelin.top4drivers.R;
import com.cylelin.top4drivers.app.AppController;
import com.cylelin.top4drivers.app.PreferenceStore;
import com.cylelin.top4drivers.service.GetVehicleTypeService;
import com.cylelin.top4drivers.ui.home.HomeActivity;
import com.cylelin.top4drivers.ui.signin.SigninActivity;
import com.cylelin.top4drivers.ui.vehiclelist.VehicleActivity;
import com.cylelin.top4drivers.utils.CameraIntents;
import com.cylelin.top4drivers.utils.DeviceUtils;
import com.cylelin.top4drivers.utils.DialogUtils;
import com.cylelin.top4drivers.utils.RxUtils;
import com.cylelin.top4drivers.utils.StringUtils;

import app.ui.base.BaseActivity;
import com.client.core.helper.CameraHelper;
import driver.profile.DriverProfile;
import driver.profile.DriverProfileResponse;
import app.remote.model.vehicle.VehicleType;

import java.io.File;
import java.io.IOException;

public class SignUpActivity extends BaseActivity implements SignupView, VehicleAdapter.SelectionListener, CameraHelper.ImageResultListener {
    @BindView(R.id.img_profile)
    ImageView imgprofile;
    @BindView(R.id.ed_first_name)
    EditText edFirstName;
    @BindView(R.id.ed_last_name)
    EditText edLastName;
    @BindView(R.id.ed_user_email)
    EditText edUserEmail;
    @BindView(R.id.txt_select_vehicle)
    TextView txtSelectVehicle;
    @BindView(R.id.layout_signin)
    LinearLayout layoutSignin;
    @BindView(R.id.signup_rb_manuel)
    RadioButton rbManual;
    @BindView(R.id.signup_rb_automatic)
    RadioButton rbAutomatic;
    @BindView(R.id.fab_progressbar)
    FABProgressCircle fabProgressBar;
    private Dialog vehicleDialog;
    private VehicleType selectedVehicle;
    private SignupPresenter presenter;
    /**
     * Set only from the vehicle picker's "veh_category" extra, so it is null if no pick has
     * returned yet.
     */
    private String vehicleCategory;
    private PreferenceStore prefs;
    /**
     * Read from the "mobileno" extra in onCreate; it stays null when the screen is started without
     * extras.
     */
    private String mobileNumber;
    /**
     * Replaced each time a source is chosen and also used by onActivityResult, which makes one if
     * the field is null.
     */
    private CameraHelper imagePicker;

    /**
     * The three bound views share this handler, which switches on the clicked view's id.
     */
    @OnClick({R.id.img_profile, R.id.txt_select_vehicle, R.id.fab_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_profile:
                showImageSourceDialog();
                break;
            case R.id.txt_select_vehicle:
                // Request code 1221 must match the check in onActivityResult that reads the chosen
                // vehicle.
                startActivityForResult(VehicleActivity.createIntent(this, true, ""), 1221);
                break;
            case R.id.fab_next:
                firstName = edFirstName.getText().toString();
                lastName = edLastName.getText().toString();
                email = edUserEmail.getText().toString();
                // The vehicle is re-read from the label text, so whatever the label shows is what
                // gets sent.
                vehicleType = txtSelectVehicle.getText().toString();
                String message = "";
                // The first failing check sets the message; for example, with both names filled in
                // and email "abc", the toast says "Enter valid Email".
                if (StringUtils.isNullOrBlank(firstName)) {
                    message = "Enter first Name";
                } else if (StringUtils.isNullOrBlank(lastName)) {
                    message = "Enter last Name";
                } else if (StringUtils.isNullOrBlank(email)) {
                    message = "Enter email";
                } else if (!DialogUtils.isValidEmail(email)) {
                    message = "Enter valid Email";
                } else if (StringUtils.isNullOrBlank(vehicleType)) {
                    message = "Select the vehicle model";
                } else if (rbManual.isChecked() || rbAutomatic.isChecked()) {
                    // profileImageBase64 is "" when no photo was chosen or compression failed, so
                    // the request is sent either way.
                    presenter.signUp(mobileNumber, firstName, lastName, email, vehicleType, vehicleCategory,
                            getTransmissionType(), DeviceUtils.getDeviceName(), DeviceUtils.getOsCodename(), DeviceUtils.getSdkVersionTag(), DeviceUtils.getVersionCode(), profileImageBase64);
                    return;
                } else {
                    message = "Select the vehicle type";
                }
                DialogUtils.showToast(this, message);
                break;
        }
    }

    /**
     * Compresses on an IO thread, then on the main thread shows the compressed file and decodes it
     * to a bitmap for encoding. A failure clears the encoded image, which drops any photo chosen
     * earlier.
     */
    private void compressAndEncodeImage(String imagePath) {
        AppController.getInstance().getImageCompressor().compressToFile(this, new File(imagePath))
                .compose(RxUtils.applyIoMainSchedulers())
                .subscribe(file -> {
                    Log.e("Compresses Path", file.getAbsolutePath());
                    loadProfileImage(getApplicationContext(), file.getAbsolutePath());
                    imgprofile.setScaleType(ImageView.ScaleType.FIT_XY);
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    Bitmap image = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                    profileImageBase64 = DialogUtils.encodeBitmapToDataUri(image);
                }, throwable -> {
                    throwable.printStackTrace();
                    profileImageBase64 = "";
                });
    }

    /**
     * Start as empty strings so signUp never receives null for these, even before the first
     * submit.
     */
    private String profileImageBase64 = "", firstName = "", lastName = "", email = "", vehicleType = "";

    public static Intent getStartIntent(Context context, String mobileNumber) {
        // The "mobileno" key must match the one read in onCreate.
        return new Intent(context, SignUpActivity.class).putExtra("mobileno", mobileNumber);
    }

    /**
     * Shows the image circle-cropped, with the avatar drawable while loading and on error, and
     * caches all versions on disk.
     */
    private void loadProfileImage(Context context, String path) {
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.ic_avatar).error(R.drawable.ic_avatar).circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(this).load(path).apply(requestOptions).into(imgprofile);
    }

    /**
     * Manual is checked first. The empty result is never sent, because onViewClicked only calls
     * signUp when one of the two buttons is checked.
     */
    private String getTransmissionType() {
        if (rbManual.isChecked()) {
            return "Manual";
        }
        if (rbAutomatic.isChecked()) {
            return "Automatic";
        } else {
            return "";
        }
    }


    private void showImageSourceDialog() {

        // The labels here are compared by value in the click handler, so renaming one needs the
        // matching equals check changed too.
        final CharSequence[] items = {"Camera", "Gallery"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Add Image");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (items[item].equals("Camera")) {
                    // A new helper is created for each choice, with the current time as its first
                    // argument. If the camera launch throws, only the stack trace is printed and
                    // nothing opens.
                    imagePicker = new CameraHelper(String.valueOf(System.currentTimeMillis()), SignUpActivity.this, SignUpActivity.this);
                    try {
                        imagePicker.launchCameraIntent();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else if (items[item].equals("Gallery")) {
                    imagePicker = new CameraHelper(String.valueOf(System.currentTimeMillis()), SignUpActivity.this, SignUpActivity.this);
                    imagePicker.launchPickImageIntent();
                }
            }
        });
        builder.show();
    }

    @Override
    public void onImageResult(String imageUrl, int requestCode) {
        // A null result from the helper is ignored, and the current photo stays as it was.
        if (imageUrl == null) {
            return;
        }
        // camera results arrive as a file path, gallery results as a content Uri
        if (requestCode == 212) {
            String imagePath = imageUrl.toString();
            compressAndEncodeImage(new File(imagePath).getAbsolutePath());
        } else {
            // The gallery Uri is resolved to a file path; if no path is found, the result is
            // dropped without a message.
            String realPath = CameraIntents.getPathFromUri(this, Uri.parse(imageUrl));
            if (TextUtils.isEmpty(realPath)) {
                return;
            }
            compressAndEncodeImage(realPath);
        }
    }

    @Override
    public void showError(String errorMessage) {
        // A null or empty message falls back to a generic text; the OK button's handler does
        // nothing.
        DialogUtils.showOkMessageDialog(this, false,
                (errorMessage == null || errorMessage.isEmpty()) ?
                        "Something went wrong" : errorMessage,
                view -> {
                });
    }

    @Override
    public void onSignUpSuccess(DriverProfileResponse response) {
        // Success also needs profile data, so a success flag with null data goes to the failure
        // toast.
        if (response.isSuccess() && response.getData() != null) {
            startService(new Intent(this, GetVehicleTypeService.class));
            DialogUtils.showToast(getApplicationContext(), response.getMessage());
            DriverProfile user = response.getData();
            // Each blank profile field is stored as "", so the preferences never receive null from
            // here.
            prefs.setUserMobileNo((!StringUtils.isNullOrBlank(user.getMobileNo())) ? user.getMobileNo() : "");
            prefs.setUserEmail((!StringUtils.isNullOrBlank(user.getEmail())) ? user.getEmail() : "");
            prefs.setUserSegment((!StringUtils.isNullOrBlank(user.getSegment())) ? user.getSegment() : "");
            prefs.setUserVehicleModel((!StringUtils.isNullOrBlank(user.getVehicleModel()) ? user.getVehicleModel() : ""));
            prefs.setUserVehicleType((!StringUtils.isNullOrBlank(user.getVehicleType())) ? user.getVehicleType() : "");
            prefs.setUserFirstName((!StringUtils.isNullOrBlank(user.getFirstName())) ? user.getFirstName() : "");
            prefs.setUserLastName((!StringUtils.isNullOrBlank(user.getLastName())) ? user.getLastName() : "");
            prefs.setUserPic((!StringUtils.isNullOrBlank(user.getUserImage())) ? user.getUserImage() : "");
            // Finishing after starting home keeps the sign-up screen out of the back stack.
            startActivity(HomeActivity.newIntent(SignUpActivity.this));
            finish();
        } else
            DialogUtils.showToast(this, response.getMessage());
    }

    @Override
    public void onVehicleChecked(VehicleType data) {

    }

    @Override
    public void showLoading() {
        // The null check covers calls that arrive before the views are bound.
        if (fabProgressBar != null)
            fabProgressBar.hide();
    }

    @Override
    public void onVehicleTypeSelected(VehicleType vehicleType) {
        // The choice is stored even when it is null; only a non-null choice updates the label and
        // dismisses the dialog.
        this.selectedVehicle = vehicleType;
        if (vehicleType != null) {
            txtSelectVehicle.setText(vehicleType.getVehicleType());
            vehicleDialog.dismiss();
        }
    }

    @Override
    public void hideLoading() {
        if (fabProgressBar != null)
            fabProgressBar.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1221 is the vehicle picker; every other result belongs to the image picker
        if (requestCode == 1221) {
            // A cancelled pick leaves the earlier vehicle and category as they were.
            if (resultCode == RESULT_OK) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    vehicleType = data.getExtras().getString("veh_type");
                    vehicleCategory = data.getExtras().getString("veh_category");
                    // Only a non-blank type updates the label, but vehicleType itself is
                    // overwritten either way, and onViewClicked reads the label again anyway.
                    if (!StringUtils.isNullOrBlank(vehicleType))
                        txtSelectVehicle.setText(vehicleType);
                }
            }
        } else {
            // Any other request code is forwarded to the image helper; a screen recreated while
            // the camera or gallery was open gets a fresh one.
            if (imagePicker == null)
                imagePicker = new CameraHelper(String.valueOf(System.currentTimeMillis()), this, this);
            imagePicker.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // super finishes this screen, then sign-in is started as a new instance, so back leads to
        // sign-in.
        super.onBackPressed();
        startActivity(SigninActivity.getStartIntent(SignUpActivity.this));

    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter and the preferences are set up before any callback can use them.
        setContentView(R.layout.activity_signup);
        ButterKnife.bind(this);
        presenter = new SignupPresenter();
        presenter.attachView(this);
        prefs = AppController.getInstance().getPrefs();
        if (getIntent().getExtras() != null)
            mobileNumber = getIntent().getStringExtra("mobileno");
    }

}
