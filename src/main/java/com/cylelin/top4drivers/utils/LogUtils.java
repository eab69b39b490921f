/*
 * Builds log tags with an inv_ prefix, kept within 23 characters; both logging methods do nothing.
 */
package com.cylelin.top4drivers.utils;

public class LogUtils {
    private static final int prefixLength = 4;

    public static String getLogTag(Class<?> cls) {
        return truncateTag(cls.getSimpleName());
    }

    public static String truncateTag(String actualTag) {
        String prefix = "inv_";
        // Names over 19 characters keep their first 18, so a 25-character name gives a
        // 22-character tag; shorter names fit whole.
        return (actualTag.length() > 23 - prefixLength) ?
                prefix + actualTag.substring(0, 23 - prefixLength - 1) :
                prefix + actualTag;
    }

    // Logging is disabled in this build.
    public static void logDebug(String tag, String message) {
    }

    // Logging is disabled in this build.
    public static void logError(String tag, String message, Throwable throwable) {
    }
}
