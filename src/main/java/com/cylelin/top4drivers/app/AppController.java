/*
 * Application subclass that builds the app-wide shared objects in onCreate and hands them out
 * through getters reached via the static getInstance. The three HTTP clients are built lazily on
 * the first getter call. Each gets its own OkHttp client with 60-second timeouts and full body
 * logging, a base URL read from a system property with a fallback, an RxJava call adapter and the
 * shared lenient Gson. The builders use gson and the startup task reads prefs, so onCreate must
 * set those fields before anything calls them.
 */
package com.cylelin.top4drivers.app;

import android.os.Handler;

import androidx.multidex.MultiDexApplication;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.cylelin.top4drivers.receiver.NetworkChangeReceiver;
import com.cylelin.top4drivers.service.GpsLocationService;
import com.cylelin.top4drivers.utils.StringUtils;

import app.ui.base.MainThreadDispatcher;
import app.api.BookingApi;
import app.api.GeocodeApi;
import app.api.RequirementApi;
import app.driver.api.RequirementRepository;
import app.driver.api.DriverRepository;
import app.driver.api.GeocodeRepository;
import com.client.core.helper.TokenRefresher;
import app.driver.core.task.image.ImageCompressor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class AppController extends MultiDexApplication {
    private static AppController instance;
    private PreferenceStore prefs;
    private MainThreadDispatcher bus;
    private GpsLocationService gpsService;
    private NetworkChangeReceiver networkReceiver;
    private Gson gson;
    private DriverRepository backendApi;
    private RequirementRepository requirementApi;
    private ImageCompressor imageCompressor;
    private GeocodeRepository mapsApi;

    /**
     * Builds the requirement client. buildMapsApi and buildBackendApi repeat the same recipe, so a
     * change to timeouts or logging has to be made in all three.
     */
    private RequirementRepository buildRequirementApi() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder();
        okHttpClient.connectTimeout(60, TimeUnit.SECONDS);
        okHttpClient.readTimeout(60, TimeUnit.SECONDS);
        okHttpClient.writeTimeout(60, TimeUnit.SECONDS);
        okHttpClient.addInterceptor(loggingInterceptor);

        // System.getProperty lets the base URL be overridden at run time, and the literal is used
        // only when the property is unset. Retrofit rejects a base URL that does not end in a
        // slash.
        Retrofit.Builder builder = new Retrofit.Builder()
                .client(okHttpClient.build()).baseUrl(System.getProperty("api.requirement.url", "http://203.0.113.10/AcmeApi/"))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson));
        Retrofit retrofit = builder.build();
        // retrofit.create returns a proxy that implements the interface, and the repository wraps
        // that proxy.
        return new RequirementRepository(retrofit.create(RequirementApi.class));
    }

    private GeocodeRepository buildMapsApi() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder();
        okHttpClient.connectTimeout(60, TimeUnit.SECONDS);
        okHttpClient.readTimeout(60, TimeUnit.SECONDS);
        okHttpClient.writeTimeout(60, TimeUnit.SECONDS);
        okHttpClient.addInterceptor(loggingInterceptor);

        Retrofit.Builder builder = new Retrofit.Builder()
                .client(okHttpClient.build()).baseUrl(System.getProperty("api.google.url", "https://maps.googleapis.com/"))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson));
        Retrofit retrofit = builder.build();
        return new GeocodeRepository(retrofit.create(GeocodeApi.class));

    }

    private DriverRepository buildBackendApi() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder();
        okHttpClient.connectTimeout(60, TimeUnit.SECONDS);
        okHttpClient.readTimeout(60, TimeUnit.SECONDS);
        okHttpClient.writeTimeout(60, TimeUnit.SECONDS);
        okHttpClient.addInterceptor(loggingInterceptor);

        Retrofit.Builder builder = new Retrofit.Builder()
                .client(okHttpClient.build()).baseUrl(System.getProperty("api.booking.url", "http://203.0.113.20:8090/api/"))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson));
        Retrofit retrofit = builder.build();
        return new DriverRepository(retrofit.create(BookingApi.class));
    }

    private void scheduleStartupTask() {
        // Runs only while no user mobile number is stored
        if (!StringUtils.isNullOrBlank(prefs.getUserMobileNo()))
            return;
        // new Handler() binds to the calling thread's Looper. Called from onCreate, that is the
        // main thread, so the token refresh runs there about 100 ms after startup rather than
        // inside onCreate.
        Handler handler = new Handler();
        handler.postDelayed(() ->
                new TokenRefresher().refreshToken(), 100);
    }

    /**
     * Returns null until onCreate has run.
     */
    public static AppController getInstance() {
        return instance;
    }

    public PreferenceStore getPrefs() {
        return prefs;
    }

    public MainThreadDispatcher getBus() {
        return bus;
    }

    public ImageCompressor getImageCompressor() {
        return imageCompressor;
    }

    /**
     * Built on the first call and cached, so later calls return the same instance.
     */
    public GeocodeRepository getMapsApi() {
        if (mapsApi == null)
            mapsApi = buildMapsApi();
        return mapsApi;
    }

    public GpsLocationService getGpsService() {
        return gpsService;
    }

    public Gson getGson() {
        return gson;
    }

    public NetworkChangeReceiver getNetworkReceiver() {
        return networkReceiver;
    }

    /**
     * Same lazy build-and-cache as getMapsApi, for the booking service.
     */
    public DriverRepository getBackendApi() {
        if (backendApi == null)
            backendApi = buildBackendApi();
        return backendApi;
    }

    public RequirementRepository getRequirementApi() {
        if (requirementApi == null)
            requirementApi = buildRequirementApi();
        return requirementApi;
    }

    public void init() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // instance is set first, so code reached from the later steps can already call
        // getInstance.
        instance = this;
        prefs = new PreferenceStore(this);
        bus = new MainThreadDispatcher();
        gpsService = new GpsLocationService();
        networkReceiver = new NetworkChangeReceiver();
        GsonBuilder gsonBuilder = new GsonBuilder();
        // setLenient makes this Gson accept malformed JSON, and the same instance is passed to
        // every Retrofit converter built later.
        gsonBuilder.setLenient();
        gson = gsonBuilder.create();
        imageCompressor = new ImageCompressor();
        // Must stay after prefs is assigned, because the startup check reads the stored mobile
        // number.
        scheduleStartupTask();
    }
}
