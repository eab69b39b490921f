/*
 * Null, empty or whitespace-only strings count as blank; nullToEmpty turns them into an empty
 * string and returns anything else untrimmed.
 */
package com.cylelin.top4drivers.utils;

public class StringUtils {

    public static String nullToEmpty(String aString){
        if(aString == null || aString.trim().isEmpty()) return "";
        return aString;
    }

    public static boolean isNullOrBlank(String str){
        if( str == null || str.trim().length() == 0 )
            return true;
        return false;
    }
}
