/*
 * Runs the sign-in screen, where a driver enters a mobile number to ask for a one-time code. The
 * screen binds its views, attaches a SigninPresenter, and on a valid number passes the number and
 * device details to the presenter's login. The presenter reports back through onLoginResponse or
 * showError. A successful response opens OtpActivity with the same number and closes this screen.
 */
package com.cylelin.top4drivers.ui.signin;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jorgecastilloprz.FABProgressCircle;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.cylelin.top4drivers.R;
import com.cylelin.top4drivers.ui.home.otp.OtpActivity;
import com.cylelin.top4drivers.ui.nointernet.NoInternetActivity;
import com.cylelin.top4drivers.utils.DeviceUtils;
import com.cylelin.top4drivers.utils.DialogUtils;
import com.cylelin.top4drivers.utils.NetworkUtils;
import com.cylelin.top4drivers.utils.StringUtils;
import app.ui.base.BaseActivity;
import app.permission.PermissionHelper;
import response.generic.GenericResponse;

import java.util.Locale;

public class SigninActivity extends BaseActivity implements SigninView, PermissionHelper.PermissionCallback {
    @BindView(R.id.layout_login)
    LinearLayout layoutLogin;
    @BindView(R.id.img_loginsubmit)
    FABProgressCircle imgLoginsubmit;
    @BindView(R.id.login_fab_next)
    FloatingActionButton fabNext;
    @BindView(R.id.ed_mobile_number)
    EditText edMobileNumber;

    /**
     * Holds the number read on the last FAB click, so onLoginResponse can pass the same value to
     * OtpActivity.
     */
    private String mobileNumber = "";
    private SigninPresenter presenter;
    private Animation bounceAnimation;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, SigninActivity.class);
    }

    /**
     * Joins manufacturer and model with a comma, for example "Acme,X1".
     */
    private String getDeviceInfo() {
        return String.format(Locale.getDefault(), "%s,%s", Build.MANUFACTURER, Build.MODEL);
    }

    private String getAndroidVersionName() {
        return DeviceUtils.getOsCodename();
    }

    /**
     * Prefixes the platform API level, so level 30 gives "V_30".
     */
    private String getApiLevelLabel() {
        return String.format(Locale.getDefault(), "V_%d", Build.VERSION.SDK_INT);
    }

    private String getAppVersionCode() {
        // Always sends the fixed value "43" as the app version code.
        return String.valueOf(43);
    }

    /**
     * Applies margins only when the current layout params support them; requestLayout is needed
     * for the new values to take effect.
     */
    private void setViewMargins(View view, int leftMargin, int topMargin, int rightMargin, int bottomMargin) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(leftMargin, topMargin,
                    rightMargin, bottomMargin);
            view.requestLayout();
        }
    }

    @Override
    public void showError(String errorMessage) {
        // An error text containing "No Internet" opens the no-connection screen instead of showing
        // a dialog.
        if (errorMessage != null && errorMessage.contains("No Internet")) {
            startActivity(new Intent(this, NoInternetActivity.class));
            return;
        }
        // A null or empty message falls back to a generic text; the OK button's handler does
        // nothing.
        DialogUtils.showOkMessageDialog(this, false,
                (errorMessage == null || errorMessage.isEmpty()) ?
                        "Something went wrong" : errorMessage,
                view -> {
                });
    }


    @Override
    public void showLoading() {
        imgLoginsubmit.hide();
    }

    @Override
    public void onPermissionGranted() {
        // Called straight from onFabClicked once the number passes its length check, so this is
        // where the login request starts.
        presenter.login(mobileNumber, getAndroidVersionName(), getDeviceInfo(),
                getApiLevelLabel(), getAppVersionCode());
    }

    @Override
    public void onPermissionDenied() {

    }

    @Override
    public void onLoginResponse(GenericResponse response) {
        // On success the screen finishes after starting OtpActivity, so back does not return here;
        // on failure the server message is shown and the user can try again.
        if (response.isSuccess()) {
            DialogUtils.showToast(getApplicationContext(), response.getMessage());
            startActivity(OtpActivity.newIntent(this, mobileNumber));
            finish();
        } else
            DialogUtils.showToast(getApplicationContext(), response.getMessage());

    }

    @Override
    public void hideLoading() {
        imgLoginsubmit.show();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // The presenter must be attached before any click, because login reads the view and
        // repository that attachView sets.
        presenter = new SigninPresenter();
        presenter.attachView(this);
        bounceAnimation = AnimationUtils.loadAnimation(this, R.anim.bounce);
        fabNext.startAnimation(bounceAnimation);
        // Starts the no-connection screen without finishing this one, so this screen stays
        // underneath it.
        if (!NetworkUtils.isConnected(this))
            startActivity(new Intent(this, NoInternetActivity.class));

    }

    @OnClick(R.id.login_fab_next)
    public void onFabClicked() {

        // Passes 5 for every side, and setMargins treats these as pixels.
        setViewMargins(fabNext, 5, 5, 5, 5);
        mobileNumber = edMobileNumber.getText().toString();
        String message = "";
        // Only blankness and length are checked, so any ten or more characters pass; "98765" gives
        // "Enter valid mobile number!".
        if (StringUtils.isNullOrBlank(mobileNumber)) {
            message = "Mobile number should not be empty!";
        } else if (mobileNumber.length() >= 10) {
            onPermissionGranted();
            return;
        } else {
            message = "Enter valid mobile number!";
        }
        DialogUtils.showToast(this, message);
    }
}
