/*
 * Holds shared date patterns plus a few shared keys and defaults as static fields, so callers
 * format and parse with the same patterns. Fields marked final cannot be reassigned. The plain
 * static String and int fields can be changed at run time by any class, and the new value is then
 * seen everywhere.
 */
package com.cylelin.top4drivers.app;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Locale;

@SuppressLint("SimpleDateFormat")
public class AppConstants {

    public static final SimpleDateFormat isoDateTimeZoneFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.ENGLISH);
    public static final SimpleDateFormat isoDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
    public static final SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    /**
     * hh is the 12-hour clock, 01 to 12, and a adds the AM/PM marker, so 13:05:09 formats as
     * 01:05:09 PM here and as 01:05 PM in timeAmPmFormat.
     */
    public static final SimpleDateFormat isoTimeAmPmFormat = new SimpleDateFormat("hh:mm:ss a", Locale.ENGLISH);

    public static final SimpleDateFormat dateSlashFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
    public static final SimpleDateFormat timeAmPmFormat = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
    /**
     * Formats built without a Locale use the device default, so month names and digits from them
     * can differ between devices, unlike the ENGLISH and US ones.
     */
    public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm");
    public static final SimpleDateFormat dateDashFormat = new SimpleDateFormat("dd-MM-yyyy");
    public static final SimpleDateFormat monthNameFormat = new SimpleDateFormat("dd MMM");
    public static String defaultMode = "M";

    public static String confirmKey = "is_confirm";
    public static int dropPickupType = 2;

    public static final SimpleDateFormat dateTimeDisplayFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm");
    public static final SimpleDateFormat dayFormat = new SimpleDateFormat("dd", Locale.US);
    public static final SimpleDateFormat monthFormat = new SimpleDateFormat("MMM", Locale.US);
    public static final SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy", Locale.US);
    public static final SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd");

    public static int galleryRequestCode = 313;

    public static int defaultZoom = 15;
    public static String pickupTypeKey = "PickupType";
    public static int defaultPickupType = 1;
}
