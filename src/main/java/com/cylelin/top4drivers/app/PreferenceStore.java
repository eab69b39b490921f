/*
 * Wraps the default SharedPreferences with a typed setter and getter per stored value: coordinates
 * kept as strings, profile fields, city and state ids, cached JSON for service states and trip
 * types, and the device token. Each write goes through edit().apply(), which updates the in-memory
 * copy at once and saves to disk in the background, so a read right after a write sees the new
 * value. String getters return an empty string when a key is unset, int getters return 0, and the
 * LatLng getters parse the stored strings with "0" as the fallback.
 */
package com.cylelin.top4drivers.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.android.gms.maps.model.LatLng;

public class PreferenceStore {
    /**
     * These key strings are what is saved on the device. Changing any of them, spaces included,
     * leaves values saved under the old key unreachable.
     */
    private static final String CURRENT_LATITUDE = "CURRENT_LATITUDE";
    private static final String CURRENT_LONGITUDE = "CURRENT_LONGITUDE";

    private static final String PICKUP_LATITUDE = "PICKUP_LATITUDE";
    private static final String PICKUP_LONGITUDE = "PICKUP_LONGITUDE";

    private static final String DROP_LATITUDE = "DROP_LATITUDE";
    private static final String DROP_LONGITUDE = "DROP_LONGITUDE";

    private static final String IS_FROM_AUTOCOMPLETE = "IS_FROM_AUTOCOMPLETE";

    private static final String USER_MOBILE_NO = "USER MOBILE_NO";
    private static final String USER_FRIST_NAME = "USER FRIST NAME";
    private static final String USER_LAST_NAME = "USER LAST NAME";

    private static final String USER_EMAIL = "USER EMAIL";

    private static final String USER_VEHICLE_TYPE = "USER VEHICLETYPE";
    private static final String USER_VEHICLE_MODEL = "USER VEHICLEMODEL";
    private static final String USER_SEGMENT = "USER SEGMENT";
    private static final String USERPIC = "USERPIC";

    private static final String CITY_NAME = "CITY_NAME";
    private static final String CITY_ID = "CITY_ID";
    private static final String STATE_ID = "STATE_ID";

    private static final String EMERGENCY_PERSON_NAME = "EMERGENCY_PERSON_NAME";
    private static final String EMERGENCY_PERSON_NUMBER = "EMERGENCY_PERSON_NUMBER";
    private static final String SERVICE_STATES_JSON = "SERVICE_STATES_JSON";
    private static final String TRIP_TYPE_JSON = "TRIP_TYPE_JSON";

    private static final String DEVICE_TOKEN = "DEVICE_TOKEN";

    /**
     * The store keeps no copy of its own, so each getter reads the current value from this object.
     */
    private SharedPreferences preferences;

    /**
     * Any Context of the app gives the same default preferences file.
     */
    public PreferenceStore(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public void setDeviceToken(String deviceToken) {
        preferences.edit().putString(DEVICE_TOKEN, deviceToken).apply();
    }

    public void setDropLatitude(String dropLatitude) {
        preferences.edit().putString(DROP_LATITUDE, dropLatitude).apply();
    }

    public void setDropLongitude(String dropLongitude) {
        preferences.edit().putString(DROP_LONGITUDE, dropLongitude).apply();
    }

    public void setEmergencyPersonName(String emergencyPersonName) {
        preferences.edit().putString(EMERGENCY_PERSON_NAME, emergencyPersonName).apply();
    }

    public void setEmergencyPersonNumber(String emergencyPersonNumber) {
        preferences.edit().putString(EMERGENCY_PERSON_NUMBER, emergencyPersonNumber).apply();
    }

    public void setIsFromAutocomplete(boolean isFromAutocomplete) {
        preferences.edit().putBoolean(IS_FROM_AUTOCOMPLETE, isFromAutocomplete).apply();
    }

    public void setPickupLatitude(String pickupLatitude) {
        preferences.edit().putString(PICKUP_LATITUDE, pickupLatitude).apply();
    }

    public void setPickupLongitude(String pickupLongitude) {
        preferences.edit().putString(PICKUP_LONGITUDE, pickupLongitude).apply();
    }

    public void setServiceStatesJson(String serviceStatesJson) {
        preferences.edit().putString(SERVICE_STATES_JSON, serviceStatesJson).apply();
    }

    /**
     * Stored as an int. Reading this key with getString would throw ClassCastException.
     */
    public void setStateId(int stateId) {
        preferences.edit().putInt(STATE_ID, stateId).apply();
    }

    public void setTripTypeJson(String tripTypeJson) {
        preferences.edit().putString(TRIP_TYPE_JSON, tripTypeJson).apply();
    }

    public void setUserEmail(String userEmail) {
        preferences.edit().putString(USER_EMAIL, userEmail).apply();
    }

    public void setUserFirstName(String userFirstName) {
        preferences.edit().putString(USER_FRIST_NAME, userFirstName).apply();
    }

    public void setUserLastName(String userLastName) {
        preferences.edit().putString(USER_LAST_NAME, userLastName).apply();
    }

    public void setUserMobileNo(String userMobileNo) {
        preferences.edit().putString(USER_MOBILE_NO, userMobileNo).apply();
    }

    public void setUserPic(String userPic) {
        preferences.edit().putString(USERPIC, userPic).apply();
    }

    public void setUserSegment(String userSegment) {
        preferences.edit().putString(USER_SEGMENT, userSegment).apply();
    }

    public void setUserVehicleModel(String userVehicleModel) {
        preferences.edit().putString(USER_VEHICLE_MODEL, userVehicleModel).apply();
    }

    public void setUserVehicleType(String userVehicleType) {
        preferences.edit().putString(USER_VEHICLE_TYPE, userVehicleType).apply();
    }

    /**
     * remove deletes the key, so the getter then returns its empty-string default rather than a
     * stored blank.
     */
    public void clearEmergencyPersonName() {
        preferences.edit().remove(EMERGENCY_PERSON_NAME).apply();
    }

    public void clearEmergencyPersonNumber() {
        preferences.edit().remove(EMERGENCY_PERSON_NUMBER).apply();
    }

    /**
     * clear removes every key in the default preferences file, including the device token and the
     * cached JSON, not only the user fields.
     */
    public void clearAll() {
        preferences.edit().clear().apply();
    }

    public int getCityId() {
        return preferences.getInt(CITY_ID, 0);
    }

    public String getCityName() {
        return preferences.getString(CITY_NAME, "");
    }

    public void setCityId(int cityId) {
        preferences.edit().putInt(CITY_ID, cityId).apply();
    }

    public void setCityName(String cityName) {
        preferences.edit().putString(CITY_NAME, cityName).apply();
    }

    /**
     * Returns the raw string with an empty default, whereas getCurrentLatLng treats a missing
     * value as 0.
     */
    public String getCurrentLatitude() {
        return preferences.getString(CURRENT_LATITUDE, "");
    }

    public void setCurrentLatitude(String currentLatitude) {
        preferences.edit().putString(CURRENT_LATITUDE, currentLatitude).apply();
    }

    public void setCurrentLongitude(String currentLongitude) {
        preferences.edit().putString(CURRENT_LONGITUDE, currentLongitude).apply();
    }

    /**
     * An unset key yields "0", so an empty store gives LatLng(0.0, 0.0). A stored empty string or
     * non-numeric text makes Double.parseDouble throw NumberFormatException. Example: "12.5" and
     * "-3.25" give LatLng(12.5, -3.25).
     */
    public LatLng getCurrentLatLng() {
        return new LatLng(Double.parseDouble(preferences.getString(CURRENT_LATITUDE, "0")),
                Double.parseDouble(preferences.getString(CURRENT_LONGITUDE, "0")));
    }

    public String getCurrentLongitude() {
        return preferences.getString(CURRENT_LONGITUDE, "");
    }

    public String getDeviceToken() {
        return preferences.getString(DEVICE_TOKEN, "");
    }

    /**
     * Same parsing and defaults as getCurrentLatLng, applied to the drop coordinates.
     */
    public LatLng getDropLatLng() {
        return new LatLng(Double.parseDouble(preferences.getString(DROP_LATITUDE, "0")),
                Double.parseDouble(preferences.getString(DROP_LONGITUDE, "0")));
    }

    public String getEmergencyPersonName() {
        return preferences.getString(EMERGENCY_PERSON_NAME, "");
    }

    public String getEmergencyPersonNumber() {
        return preferences.getString(EMERGENCY_PERSON_NUMBER, "");
    }

    /**
     * Same parsing and defaults as getCurrentLatLng, applied to the pickup coordinates.
     */
    public LatLng getPickupLatLng() {
        return new LatLng(Double.parseDouble(preferences.getString(PICKUP_LATITUDE, "0")),
                Double.parseDouble(preferences.getString(PICKUP_LONGITUDE, "0")));
    }

    /**
     * Returns the JSON text as stored. An empty string means nothing has been cached yet and
     * cannot be parsed as JSON.
     */
    public String getServiceStatesJson() {
        return preferences.getString(SERVICE_STATES_JSON, "");
    }

    public int getStateId() {
        return preferences.getInt(STATE_ID, 0);
    }

    public String getTripTypeJson() {
        return preferences.getString(TRIP_TYPE_JSON, "");
    }

    public String getUserEmail() {
        return preferences.getString(USER_EMAIL, "");
    }

    public String getUserFirstName() {
        return preferences.getString(USER_FRIST_NAME, "");
    }

    public String getUserLastName() {
        return preferences.getString(USER_LAST_NAME, "");
    }

    /**
     * An empty result here is what AppController's startup check treats as no stored number.
     */
    public String getUserMobileNo() {
        return preferences.getString(USER_MOBILE_NO, "");
    }


    public String getUserPic() {
        return preferences.getString(USERPIC, "");
    }

    public String getUserSegment() {
        return preferences.getString(USER_SEGMENT, "");
    }

    public String getUserVehicleModel() {
        return preferences.getString(USER_VEHICLE_MODEL, "");
    }

    public String getUserVehicleType() {
        return preferences.getString(USER_VEHICLE_TYPE, "");
    }
}
