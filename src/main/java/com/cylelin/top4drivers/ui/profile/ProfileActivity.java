/*
 * Profile screen that shows the stored user details and lets them be edited and submitted.
 * onCreate fills the views from PreferenceStore and seeds vehicleCategory and transmission from
 * it. The edit icon turns on edit mode, and the FAB's visibility serves as the edit-mode flag. In
 * edit mode a vehicle dialog picks a type through VehicleActivity (request 1234) and a
 * transmission, and CameraHelper supplies a photo, which is compressed into encodedImage.
 * Submitting hands all of these to ProfilePresenter. Its callbacks write a successful response
 * back to the preferences and leave edit mode. Here hideLoading shows the progress dialog and
 * showLoading dismisses it.
 */
package com.cylelin.top4drivers.ui.profile;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.cylelin.top4drivers.R;
import com.cylelin.top4drivers.app.AppController;
import com.cylelin.top4drivers.app.PreferenceStore;
import com.cylelin.top4drivers.ui.vehiclelist.VehicleActivity;
import com.cylelin.top4drivers.utils.CameraIntents;
import com.cylelin.top4drivers.utils.DialogUtils;
import com.cylelin.top4drivers.utils.RxUtils;
import com.cylelin.top4drivers.utils.StringUtils;

import app.ui.base.BaseActivity;
import profile.update.ProfileData;
import profile.update.UpdateProfileResponse;
import com.client.core.helper.CameraHelper;
import rx.functions.Action1;

import java.io.File;
import java.io.IOException;

public class ProfileActivity extends BaseActivity implements ProfileView, CameraHelper.ImageResultListener {
    /**
     * Replaced with a new dialog on each edit_vehicle click; its submit button dismisses it
     * through this field.
     */
    private Dialog vehicleDialog;

    /**
     * Set only by createVehicleDialog; the 1234 result writes the chosen vehicle type into it.
     */
    private TextView vehicleCategoryText;
    private Dialog progressDialog;
    private PreferenceStore userPrefs;
    /**
     * Null until VehicleActivity returns a veh_type. While blank, the stored vehicle model up to
     * its first '/' is used instead.
     */
    private String vehicleType;
    /**
     * Seeded from the stored segment and replaced by a veh_category result. It is sent as the
     * segment and saved after a successful update.
     */
    private String vehicleCategory;
    /**
     * Seeded from the stored vehicle type and replaced by the label of the checked radio button on
     * dialog submit.
     */
    private String transmission;
    /**
     * Data URI of the last compressed photo. Empty means no new image is sent; it is reset to
     * empty after a successful update.
     */
    private String encodedImage = "";
    /**
     * Read from the stored picture in onCreate and used only to decide whether to load it.
     */
    private String profileImagePath;
    private ProfilePresenter profilePresenter;
    @BindView(R.id.vehicle_model)
    TextView mVehicleModel;
    @BindView(R.id.back_img)
    ImageView mBackImg;
    @BindView(R.id.profile_img)
    ImageView mProfileImg;
    @BindView(R.id.profile_update_fab)
    FloatingActionButton mUpdateProfile;
    @BindView(R.id.email_id)
    EditText mEmailId;
    @BindView(R.id.first_name_txt)
    EditText mFirstNameTxt;
    @BindView(R.id.last_name_txt)
    EditText mLastNameTxt;
    @BindView(R.id.mobile_no)
    TextView mMobileNo;
    @BindView(R.id.profile_edit_img)
    ImageView mProfileEdit;
    @BindView(R.id.mobile_layout)
    LinearLayout mobileLayout;
    @BindView(R.id.edit_vehicle)
    ImageView editVehicle;
    @BindView(R.id.tv_vehicle_type)
    TextView txtvehicle;
    private CameraHelper imagePicker;

    /**
     * Compresses the picked file off the main thread, then on the main thread shows it and
     * re-encodes it into encodedImage for the next submit. On failure the trace is printed and
     * encodedImage keeps its previous value.
     */
    private void compressAndShowImage(String imagePath) {
        AppController.getInstance()
                .getImageCompressor()
                .compressToFile(this, new File(imagePath))
                .compose(RxUtils.applyIoMainSchedulers())
                .subscribe(new Action1<File>() {
                    @Override
                    public void call(final File compressFile) {
                        Log.e("Compresses Path", compressFile.getAbsolutePath());
                        Glide.with(ProfileActivity.this)
                                .load(compressFile.getAbsoluteFile())
                                .into(mProfileImg);
                        mProfileImg.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        mProfileImg.setPadding(0, 0, 0, 0);

                        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();

                        // BitmapFactory.decodeFile returns null for a file it cannot decode.
                        Bitmap bm = BitmapFactory.decodeFile(compressFile.getAbsolutePath(), bitmapOptions);
                        encodedImage = DialogUtils.encodeBitmapToDataUri(bm);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(final Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Builds a fresh category dialog each call and rebinds vehicleCategoryText to it. It pre-fills
     * the type text and radio state from the current picks.
     */
    private Dialog createVehicleDialog() {
        final Dialog dialog = new Dialog(this, R.style.dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_choose_vehicle_category);
        vehicleCategoryText = dialog.findViewById(R.id.tv_veh_category);
        Button mSubmit = dialog.findViewById(R.id.btn_submit);
        RadioButton rbAutomatic = dialog.findViewById(R.id.rb_automatic);
        RadioButton rbManual = dialog.findViewById(R.id.rb_manual);
        // A picked vehicleType wins. Otherwise the stored model is cut at '/', so for example
        // "Sedan/Basic" shows "Sedan", and "Hatchback" shows as is.
        vehicleCategoryText.setText(StringUtils.nullToEmpty(StringUtils.isNullOrBlank(vehicleType) ? userPrefs.getUserVehicleModel().contains("/") ? userPrefs.getUserVehicleModel().split("/")[0] : userPrefs.getUserVehicleModel() : vehicleType));
        // With a blank transmission the radios keep their layout state. With a value other than
        // the two exact labels, both are unchecked.
        if (!StringUtils.isNullOrBlank(transmission)) {
            rbAutomatic.setChecked(transmission.equals("Automatic"));
            rbManual.setChecked(transmission.equals("Manual"));
        }
        vehicleCategoryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // The result comes back to onActivityResult under 1234, which updates vehicleType,
                // vehicleCategory and this dialog's text.
                startActivityForResult(VehicleActivity.createIntent(ProfileActivity.this, true, ""), 1234);
            }
        });
        mSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // When automatic is not checked, the manual button's label is taken, even if
                // neither button is checked.
                transmission = (rbAutomatic.isChecked() ? rbAutomatic : rbManual).getText().toString();

                // Same choice as the dialog's pre-fill: the picked type, else the stored model
                // before any '/'.
                mVehicleModel.setText(!StringUtils.isNullOrBlank(vehicleType) ? vehicleType : !userPrefs.getUserVehicleModel().contains("/") ? userPrefs.getUserVehicleModel() : userPrefs.getUserVehicleModel().split("/")[0]);

                txtvehicle.setText(transmission);
                // vehicleDialog holds this same dialog, because onViewClicked assigns it before
                // showing.
                if (vehicleDialog.isShowing()) {
                    vehicleDialog.dismiss();
                }
            }
        });

        return dialog;
    }

    /**
     * A null path is ignored. Request code 212 treats path as a file path. Any other code treats
     * it as a URI string and resolves it through CameraIntents, stopping if no path comes back.
     */
    @Override
    public void onImageResult(final String path, final int requestCode) {
        if (path == null) {
            return;
        }

        if (requestCode == 212) {
            String photoPath = path.toString();
            compressAndShowImage(new File(photoPath).getAbsolutePath());
        } else {
            String photoPath = CameraIntents.getPathFromUri(this, Uri.parse(path));

            if (TextUtils.isEmpty(photoPath)) {
                return;
            }

            compressAndShowImage(photoPath);
        }
    }

    /**
     * A null or empty message falls back to a generic text; the dialog's listener does nothing.
     */
    @Override
    public void showError(String errorMessage) {
        DialogUtils.showOkMessageDialog(this,
                false,
                errorMessage == null || errorMessage.isEmpty() ? "Something went wrong" : errorMessage,
                view -> {
                });
    }

    /**
     * Dismisses the progress dialog; the presenter calls this when a request finishes.
     */
    @Override
    public void showLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }


    /**
     * Either choice creates a new CameraHelper named by the current time and keeps it in
     * imagePicker. onActivityResult then forwards the pick result to it, and the path comes back
     * through onImageResult.
     */
    public void showImagePickerDialog() {
        final CharSequence[] options = {"Camera", "Gallery"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Add Image");
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (options[item].equals("Camera")) {
                    imagePicker = new CameraHelper(String.valueOf(System.currentTimeMillis()), ProfileActivity.this, ProfileActivity.this);
                    try {
                        imagePicker.launchCameraIntent();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else if (options[item].equals("Gallery")) {
                    imagePicker = new CameraHelper(String.valueOf(System.currentTimeMillis()), ProfileActivity.this, ProfileActivity.this);
                    imagePicker.launchPickImageIntent();
                }
            }
        });
        builder.show();
    }

    /**
     * Ignores a response without data. Name, email, mobile, model and picture come from the
     * response, but segment and transmission are saved from local state. The views then leave edit
     * mode, reversing what profile_edit_img did.
     */
    @Override
    public void onProfileUpdated(UpdateProfileResponse profileResponse) {
        if (profileResponse == null || profileResponse.getData() == null) {
            return;
        }

        final ProfileData updatedProfile = profileResponse.getData();
        // Cleared so the same photo is not resent with the next update.
        encodedImage = "";

        userPrefs.setUserFirstName(StringUtils.nullToEmpty(updatedProfile.getFirstName()));
        userPrefs.setUserLastName(StringUtils.nullToEmpty(updatedProfile.getLastName()));
        userPrefs.setUserEmail(StringUtils.nullToEmpty(updatedProfile.getEmail()));
        userPrefs.setUserMobileNo(StringUtils.nullToEmpty(updatedProfile.getMobileNo()));
        userPrefs.setUserVehicleModel(StringUtils.nullToEmpty(updatedProfile.getVehicleModel()));
        userPrefs.setUserSegment(StringUtils.nullToEmpty(vehicleCategory));
        userPrefs.setUserVehicleType(StringUtils.nullToEmpty(transmission));
        userPrefs.setUserPic("");
        userPrefs.setUserPic(StringUtils.nullToEmpty(profileResponse.getData().getUserImage()));

        mEmailId.setFocusableInTouchMode(false);
        mFirstNameTxt.setFocusableInTouchMode(false);
        mLastNameTxt.setFocusableInTouchMode(false);
        mEmailId.clearFocus();
        mFirstNameTxt.clearFocus();
        mLastNameTxt.clearFocus();
        mobileLayout.setVisibility(View.VISIBLE);
        mUpdateProfile.hide();
        editVehicle.setVisibility(View.GONE);
    }

    /**
     * Creates the progress dialog on first use and shows it; the presenter calls this before
     * sending a request.
     */
    @Override
    public void hideLoading() {
        if (progressDialog == null) {
            progressDialog = DialogUtils.createProgressDialog(this);
        }

        progressDialog.show();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any code other than 1234 is treated as an image result. imagePicker is set when a pick
        // starts; a screen recreated meanwhile gets a fresh one here.
        if (requestCode == 1234) {
            if (resultCode == RESULT_OK) {
                // Extras missing or a non-OK result leave the previous picks unchanged.
                Bundle extras = data.getExtras();
                if (extras != null) {
                    vehicleType = extras.getString("veh_type");
                    vehicleCategory = extras.getString("veh_category");
                    if (!StringUtils.isNullOrBlank(vehicleType)) {
                        vehicleCategoryText.setText(vehicleType);
                    }
                }
            }
        } else {
            if (imagePicker == null)
                imagePicker = new CameraHelper(String.valueOf(System.currentTimeMillis()), this, this);
            imagePicker.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * ButterKnife.bind must run before any bound view is touched, and the presenter is attached
     * before any click can submit. Fields not edited are seeded from the preferences, so an
     * untouched submit resends the stored values.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        ButterKnife.bind(this);
        profilePresenter = new ProfilePresenter();
        profilePresenter.attachView(this);
        this.userPrefs = AppController.getInstance().getPrefs();
        mFirstNameTxt.setText(StringUtils.nullToEmpty(userPrefs.getUserFirstName()));
        mLastNameTxt.setText(StringUtils.nullToEmpty(userPrefs.getUserLastName()));
        mEmailId.setText(StringUtils.nullToEmpty(userPrefs.getUserEmail()));
        mMobileNo.setText(StringUtils.nullToEmpty(userPrefs.getUserMobileNo()));
        // Shows the stored model up to its first '/', matching the dialog's fallback.
        mVehicleModel.setText(StringUtils.nullToEmpty(userPrefs.getUserVehicleModel().contains("/") ? userPrefs.getUserVehicleModel().split("/")[0] : userPrefs.getUserVehicleModel()));
        txtvehicle.setText(StringUtils.nullToEmpty(userPrefs.getUserVehicleType()));
        vehicleCategory = StringUtils.nullToEmpty(userPrefs.getUserSegment());
        transmission = StringUtils.nullToEmpty(userPrefs.getUserVehicleType());
        profileImagePath = StringUtils.nullToEmpty(userPrefs.getUserPic());

        // The picture is loaded only when a stored path exists. The avatar drawable is used as
        // placeholder and on load error, and results are cached on disk.
        if (!StringUtils.isNullOrBlank(profileImagePath)) {
            mProfileImg.setEnabled(true);

            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.ic_avatar)
                    .error(R.drawable.ic_avatar)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);

            Glide.with(this)
                    .load(userPrefs.getUserPic())
                    .apply(options)
                    .into(mProfileImg);
            mProfileImg.setScaleType(ImageView.ScaleType.FIT_CENTER);
            mProfileImg.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * Dispatches by view id; ProfileActivity_ViewBinding attaches this handler to five views.
     */
    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;

            // Enters edit mode: name and email become editable, the mobile row is hidden, and the
            // FAB and vehicle edit icon appear.
            case R.id.profile_edit_img:
                mEmailId.setFocusableInTouchMode(true);
                mLastNameTxt.setFocusableInTouchMode(true);
                mFirstNameTxt.setFocusableInTouchMode(true);
                mFirstNameTxt.requestFocus();
                mobileLayout.setVisibility(View.GONE);
                mUpdateProfile.show();
                editVehicle.setVisibility(View.VISIBLE);
                break;

            case R.id.profile_update_fab:
                // Email and first name are required; if either is blank the tap does nothing. Last
                // name may be empty.
                if (StringUtils.isNullOrBlank(mEmailId.getText().toString()) || StringUtils.isNullOrBlank(mFirstNameTxt.getText().toString())) {
                    return;
                }
                // Mobile comes from the read-only text and model from the displayed text.
                // encodedImage is empty when no new photo was picked.
                profilePresenter.updateProfile(mFirstNameTxt.getText().toString(),
                        mLastNameTxt.getText().toString(),
                        mEmailId.getText().toString(),
                        mMobileNo.getText().toString(),
                        mVehicleModel.getText().toString(),
                        vehicleCategory,
                        transmission,
                        encodedImage);
                break;

            case R.id.profile_img:
                // The picker opens only in edit mode, which is marked by the FAB being visible.
                if (mUpdateProfile.getVisibility() == View.VISIBLE) {
                    showImagePickerDialog();
                }
                break;

            case R.id.edit_vehicle:
                vehicleDialog = createVehicleDialog();
                if (vehicleDialog != null && !vehicleDialog.isShowing()) {
                    vehicleDialog.show();
                }
                break;
        }
    }
}
