/*
 * Shows one driver's profile from values passed in the launching intent, and lets the user dial
 * either of the driver's numbers. onCreate reads each field from the intent extras, loads the
 * photo with Glide from a base URL plus the image name, fills the text views and lists the vehicle
 * types. onClick dials the numbers stored by onCreate, so taps use whatever the intent carried.
 */
package com.cylelin.top4drivers.ui.diverjobs;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cylelin.top4drivers.R;

public class ViewApplyDriverActivity extends AppCompatActivity {

    @BindView(R.id.img_back)
    ImageView imgback;
    @BindView(R.id.driver_profile_image)
    ImageView mDriverImage;
    @BindView(R.id.driver_main_mobile)
    ImageView mDriverMainMobile;
    @BindView(R.id.driver_alternate_mobile)
    ImageView mDriverAlternateMobile;
    @BindView(R.id.driver_name)
    TextView mDriverName;
    @BindView(R.id.driver_experience)
    TextView mDriverExperience;
    @BindView(R.id.driver_addressone)
    TextView mDriverAddOne;
    @BindView(R.id.driver_addresstwo)
    TextView mDriverAddTwo;
    @BindView(R.id.driver_addressthree)
    TextView mDriverAddThree;
    @BindView(R.id.driver_email)
    TextView mDriverEmail;
    @BindView(R.id.driver_mobilenumber)
    TextView mDriverMobile;
    @BindView(R.id.driver_alternatenumber)
    TextView mDriverAlternate;
    @BindView(R.id.driver_salaryrange)
    TextView mDriverSalaryRange;
    @BindView(R.id.types_of_vehicle)
    ListView mTypesOfVehicle;
    /**
     * These default to 0 when the intent lacks the int extras, so the range then reads Rs 0-0.
     */
    int salaryFrom , salaryTo ;
    /**
     * Rebuilt on every dial tap; only the most recent intent is kept.
     */
    private Intent dialIntent;

    String profileImage , driverName,driverExperience,addressOne,addressTwo,addressThree,
            driverEmail,driverMobile,alternateNumber ;

    /**
     * Back, alternate dial and main dial share this handler, which picks the action by view id.
     */
    @OnClick({R.id.img_back,R.id.driver_alternate_mobile,R.id.driver_main_mobile})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.img_back:
                onBackPressed();
            break;
            case R.id.driver_alternate_mobile:
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call.
                dialIntent = new Intent(Intent.ACTION_DIAL);
                // For example, alternateNumber 9876543210 gives tel:9876543210, which Uri.parse
                // turns into a tel URI.
                String mobileNumber = "tel:"+alternateNumber;
                dialIntent.setData(Uri.parse(mobileNumber));
                dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(dialIntent);
            break;
            case R.id.driver_main_mobile:
                dialIntent = new Intent(Intent.ACTION_DIAL);
                String mobile = "tel:"+driverMobile;
                dialIntent.setData(Uri.parse(mobile));
                dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(dialIntent);
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_details);
        ButterKnife.bind(this);
         // getExtras is dereferenced for every key, so the launching intent must carry an extras
         // bundle. A missing string key just yields null.
         driverName =  getIntent().getExtras().getString("drivername");
         driverExperience =  getIntent().getExtras().getString("driverExperience");
         addressOne =  getIntent().getExtras().getString("driverAddressOne");
         addressTwo =  getIntent().getExtras().getString("driverAddressTwo");
         addressThree =  getIntent().getExtras().getString("driverAddressthree");
         driverEmail =  getIntent().getExtras().getString("driverEmail");
         // The main number is read from the key drivernameMobile, so the launching code must put
         // it under exactly that key.
         driverMobile =  getIntent().getExtras().getString("drivernameMobile");
         alternateNumber =  getIntent().getExtras().getString("driverAlternateNumber");
         profileImage = getIntent().getExtras().getString("profileimage");
         // Salaries are read as int extras; a value stored under these keys with another type
         // falls back to 0.
         salaryFrom = getIntent().getIntExtra("driverSalaryFrom",0);
         salaryTo = getIntent().getIntExtra("driverSalaryTo",0);

        // The base comes from the system property api.photo.url, with a fallback when it is unset.
        // profileImage is appended as it is, so it must be a path relative to that base.
        Glide.with(this).load(System.getProperty("api.photo.url", "http://203.0.113.10/DriverApi/")+profileImage)
                .into(mDriverImage);

        mDriverName.setText(driverName);
        mDriverExperience.setText(driverExperience);
        mDriverAddOne.setText(addressOne);
        mDriverAddTwo.setText(addressTwo);
        mDriverAddThree.setText(addressThree);
        mDriverEmail.setText(driverEmail);
        mDriverMobile.setText(driverMobile);
        mDriverAlternate.setText(alternateNumber);
        // For example, salaryFrom 15000 and salaryTo 20000 display as Rs 15000-20000.
        mDriverSalaryRange.setText("Rs "+salaryFrom+"-"+salaryTo);
        // Each row shows one string from the vehicleTypes list extra in the platform's single-line
        // item layout.
        mTypesOfVehicle.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getIntent().getStringArrayListExtra("vehicleTypes")));

    }
}
