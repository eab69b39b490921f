/*
 * Hosts a driver jobs home screen with a navigation drawer and a two-tab pager. onCreate binds the
 * views, then looks up the drawer, tab layout and pager again into private fields that the
 * handlers use. It adds two tabs and sizes the pager adapter from the tab count. Swipes select
 * tabs through TabLayoutOnPageChangeListener, and tab taps move the pager in onTabSelected. A
 * Google sign-in API client is built in onCreate, connected in onStart and disconnected in onStop.
 */
package com.cylelin.top4drivers.ui.diverjobs;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import app.ui.base.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.material.tabs.TabLayout;
import com.cylelin.top4drivers.R;
import com.cylelin.top4drivers.app.AppController;
import com.cylelin.top4drivers.app.PreferenceStore;
import com.cylelin.top4drivers.ui.diverjobs.adapter.DriverJobsPagerAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

public class DriverJobsHomeActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {

    @BindView(R.id.diver_drawer)
    DrawerLayout diverDrawer;

    @BindView(R.id.menu_home)
    TextView menuHome;
    @BindView(R.id.menu_logout)
    TextView mLogout;
    @BindView(R.id.menu_profile_edit)
    ImageView menuProfileEdit;
    @BindView(R.id.nav_profile_image)
    CircleImageView navProfileImage;
    @BindView(R.id.nav_profilename)
    TextView mNavProfilename;
    @BindView(R.id.nav_profile_contact)
    TextView mNavProfileContact;
    @BindView(R.id.nav_header_layout)
    RelativeLayout navHeaderLayout;
    /**
     * Refers to the same view as diverDrawer, fetched with findViewById in onCreate; onClick opens
     * and closes this reference.
     */
    private DrawerLayout drawerLayout;
    @BindView(R.id.book_driver_txt)
    TextView bookDriverTxt;

    @BindView(R.id.img_top_logo)
    TextView imgTopLogo;

    /**
     * Assigned in onCreate from the same id as requirementPager; onTabSelected moves this
     * reference.
     */
    private ViewPager viewPager;
    /**
     * Index of the most recently selected page, written by the page listener registered in
     * onCreate.
     */
    private int currentPage;
    private TabLayout tabLayout;
    private DriverJobsPagerAdapter pagerAdapter;

    @BindView(R.id.requirement_tablayout)
    TabLayout requirementTablayout;
    @BindView(R.id.requirement_pager)
    ViewPager requirementPager;
    @BindView(R.id.open_driver_slider)
    ImageView mDjOpenSlider;
    private PreferenceStore session;
    private GoogleApiClient googleApiClient;


    /**
     * Tab index maps directly to page index, because the adapter was created with exactly as many
     * pages as there are tabs.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * One handler for the five drawer and toolbar ids. Every id except open_driver_slider closes
     * the drawer first, so a tap on a drawer item never leaves the drawer open behind the next
     * action.
     */
    @OnClick({R.id.nav_header_layout, R.id.menu_logout, R.id.menu_home,R.id.book_driver_txt,R.id.open_driver_slider})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.nav_header_layout:
                drawerLayout.closeDrawer(GravityCompat.START);
                break;
            case R.id.menu_home:
                drawerLayout.closeDrawer(GravityCompat.START);
                finish();
                break;
            // Logout differs from the home item only by calling clearAll on the preference store
            // before finishing.
            case R.id.menu_logout:
                drawerLayout.closeDrawer(GravityCompat.START);
                session.clearAll();
                finish();
                break;
            case R.id.book_driver_txt:
                drawerLayout.closeDrawer(GravityCompat.START);
                break;
            case R.id.open_driver_slider:
                drawerLayout.openDrawer(GravityCompat.START);
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driverjobs_home);
        // Binding follows setContentView because the binder looks views up in the inflated layout
        // and throws if a required id is absent.
        ButterKnife.bind(this);


        session = AppController.getInstance().getPrefs();

        // These lookups return the same views ButterKnife just bound; the handlers read these
        // private references, not the bound fields.
        drawerLayout = findViewById(R.id.diver_drawer);
        tabLayout = findViewById(R.id.requirement_tablayout);
        viewPager = findViewById(R.id.requirement_pager);


        // Both tabs are added before the adapter is built, so getTabCount returns 2 and the
        // adapter is given two pages.
        tabLayout.addTab(tabLayout.newTab().setText("Find Drivers"));

        tabLayout.addTab(tabLayout.newTab().setText("Post Requirements"));

        pagerAdapter = new DriverJobsPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(pagerAdapter);
        // Swiping the pager selects the matching tab; the opposite direction, tab to page, goes
        // through onTabSelected.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        // Configure Google Sign In
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();
        // The client is built on the application context and is not connected until onStart calls
        // connect.
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this.getApplicationContext());
        builder.addApi(Auth.GOOGLE_SIGN_IN_API, gso);
        googleApiClient = builder.build();


        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
            }
        });

        // Registered last. Adding the first tab above already selected it, and registering only
        // now keeps that initial selection from reaching onTabSelected.
        tabLayout.addOnTabSelectedListener(this);

    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onStart() {
        super.onStart();

        // connect is asynchronous, so the client is not necessarily connected when onStart
        // returns.
        if (googleApiClient != null) {
            googleApiClient.connect();
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        // Disconnects only a client that is currently connected, pairing with the connect in
        // onStart.
        if (googleApiClient != null && googleApiClient.isConnected()) {
            googleApiClient.disconnect();
        }
    }



}
