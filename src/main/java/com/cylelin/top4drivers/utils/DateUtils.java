/*
 * Static helpers turn date text from one fixed pattern into another, give the current time shifted
 * forward by thirty minutes or one hour in several formats, map Calendar day constants to English
 * day names and back, and open time pickers that write the chosen time into a TextView. Both
 * picker methods overwrite the shared static selectedHour and selectedMinute fields with the
 * current time before opening their dialog.
 */
package com.cylelin.top4drivers.utils;

import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.cylelin.top4drivers.app.AppConstants;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {
    /**
     * Pattern for dd-MM-yyyy input text; reformatInputDate parses with it before rendering through
     * displayDateFormat.
     */
    public static final SimpleDateFormat inputDateFormat = new SimpleDateFormat("dd-MM-yyyy");
    private static final SimpleDateFormat displayDateFormat = new SimpleDateFormat("dd/MMM/yyyy");
    private static final String LOG_TAG = LogUtils.getLogTag(DateUtils.class);
    /**
     * Set to the current hour (0–23) and minute whenever a picker opens, and used only as that
     * dialog's starting time.
     */
    public static int selectedHour, selectedMinute;


    /**
     * Parses dd-MM-yyyy text and renders it as dd/MMM/yyyy, with the month as a short name in the
     * default locale; text that fails to parse is printed and null returned.
     */
    public static String reformatInputDate(String date) {
        String finalDate = null;
        try {
            finalDate = displayDateFormat.format(inputDateFormat.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return finalDate;
    }

    /**
     * Converts between the two AppConstants formats; a parse failure yields null instead of an
     * exception.
     */
    public static String formatApiDate(String displayDateString) {
        String finalDate = null;
        try {
            Date date = AppConstants.dateTimeDisplayFormat.parse(displayDateString);
            finalDate = AppConstants.isoDateFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return finalDate;
    }

    /**
     * Adds one hour when hourShift is true, otherwise thirty minutes, to the current time; for
     * example 11:45 PM with hourShift false gives 12:15 AM.
     */
    public static String getShiftedTime12h(boolean hourShift) {
        Calendar c = Calendar.getInstance();
        if (hourShift) {
            c.add(Calendar.HOUR, 1);
        } else {
            c.add(Calendar.MINUTE, 30);
        }
        Date date = c.getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("hh:mm a");
        return dateFormat.format(date);
    }

    /**
     * Same shift as getShiftedTime12h but in 24-hour form, so 23:45 plus one hour gives 00:45.
     */
    public static String getShiftedTime24h(boolean hourShift) {
        Calendar c = Calendar.getInstance();
        if (hourShift) {
            c.add(Calendar.HOUR, 1);
        } else {
            c.add(Calendar.MINUTE, 30);
        }
        Date date = c.getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
        return dateFormat.format(date);
    }

    /**
     * Builds yyyy-MM-dd text; DatePicker months are zero-based, hence the +1, and months and days
     * below 10 get a leading zero, so month index 2 and day 7 end in -03-07.
     */
    public static String getDateFromPicker(DatePicker datePicker) {
        StringBuilder builder = new StringBuilder();

        builder.append(datePicker.getYear());builder.append("-");
        if((datePicker.getMonth()+1) <= 9){
            builder.append("0"+(datePicker.getMonth()+1));
        }else{
            builder.append((datePicker.getMonth()+1));
        }builder.append("-");
        if(datePicker.getDayOfMonth() <= 9){
            builder.append("0"+datePicker.getDayOfMonth());
        }else{
            builder.append(datePicker.getDayOfMonth());
        }

        return builder.toString();

    }

    /**
     * Takes the date after the shift, so near midnight it can be the next day: at 23:40 with
     * hourShift true it returns the following day's date.
     */
    public static String getShiftedDate(boolean hourShift) {
        Calendar c = Calendar.getInstance();
        if (hourShift) {
            c.add(Calendar.HOUR, 1);
        } else {
            c.add(Calendar.MINUTE, 30);
        }
        Date date = c.getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        return dateFormat.format(date);
    }

    /**
     * Only exact, case-sensitive English names map to Calendar constants 1–7; anything else
     * returns 0, which matches no day.
     */
    public static int getDayOfWeekNumber(String day) {
        switch (day) {
            case "Sunday":
                return Calendar.SUNDAY;
            case "Monday":
                return Calendar.MONDAY;
            case "Tuesday":
                return Calendar.TUESDAY;
            case "Wednesday":
                return Calendar.WEDNESDAY;
            case "Thursday":
                return Calendar.THURSDAY;
            case "Friday":
                return Calendar.FRIDAY;
            case "Saturday":
                return Calendar.SATURDAY;
            default:
                return 0;
        }
    }

    /**
     * Opens a picker in 12-hour style, seeded with the current time. The callback's parameters
     * shadow the static fields, so those fields keep the opening time. The label gets the raw ints
     * joined by a colon, so hour 14 and minute 5 give 14:5.
     */
    public static void showCurrentTimePicker(Context context, final TextView button) {
        Calendar calendar = Calendar.getInstance();

        selectedHour = calendar.get(Calendar.HOUR_OF_DAY);
        selectedMinute = calendar.get(Calendar.MINUTE);


        TimePickerDialog mTimePicker;
        mTimePicker = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {

                button.setText(selectedHour + ":" + selectedMinute);
            }
        }, selectedHour, selectedMinute, false);
        mTimePicker.show();
    }

    /**
     * Get the day name by specifying the Calendar.DAY constant.
     */
    public static String getDayName(int day) {
        switch (day) {
            case Calendar.SUNDAY:
                return "Sunday";
            case Calendar.MONDAY:
                return "Monday";
            case Calendar.TUESDAY:
                return "Tuesday";
            case Calendar.WEDNESDAY:
                return "Wednesday";
            case Calendar.THURSDAY:
                return "Thursday";
            case Calendar.FRIDAY:
                return "Friday";
            case Calendar.SATURDAY:
                return "Saturday";
        }
        // Values outside Calendar.SUNDAY..SATURDAY fall through to an empty string.
        return "";
    }

  /**
   * Works like showCurrentTimePicker, but reads the hour and minute from two separate Calendar
   * instances.
   */
  public static void showCurrentTimePickerDialog(Context context, final TextView textView) {
      TimePickerDialog timePickerDialog;

      selectedHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
      selectedMinute = Calendar.getInstance().get(Calendar.MINUTE);

      timePickerDialog = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                textView.setText(selectedHour + ":" + selectedMinute);
            }
        }, selectedHour, selectedMinute, false);
        timePickerDialog.show();

    }
}
