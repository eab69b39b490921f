/*
 * Valet parking booking screen. Tapping the date text opens a date picker that starts at today,
 * then a time picker, and the chosen day and time are written back into that text. The plus and
 * minus icons move hourCount between 0 and 15 and show it in hourstxt. Confirming only shows a
 * toast, and the back icon calls onBackPressed. Clicks reach onViewClicked through the binding set
 * up in onCreate.
 */
package com.cylelin.top4drivers.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylelin.top4drivers.R;
import com.cylelin.top4drivers.utils.DateUtils;
import com.cylelin.top4drivers.utils.DialogUtils;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.util.Calendar;
import java.util.Date;

public class valletparking extends AppCompatActivity implements TimePickerDialog.OnTimeSetListener, DatePickerDialog.OnDateSetListener {

    /**
     * Number of hours requested, kept within 0 to 15 by onViewClicked.
     */
    int hourCount = 0;
    @BindView(R.id.txt_confirmbooking)
    TextView txtConfirmbooking;
    @BindView(R.id.date_time)
    TextView dateTime;
    @BindView(R.id.hours_dec)
    ImageView hoursDec;
    @BindView(R.id.hours_inc)
    ImageView hoursInc;
    @BindView(R.id.hours_txt)
    TextView hourstxt;
    @BindView(R.id.img_back_vallet)
    ImageView backvallet;



    private void showDatePicker() {

        Calendar now = Calendar.getInstance();
        DatePickerDialog dpd = DatePickerDialog.newInstance(
                this,
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH)
        );
        dpd.setVersion(DatePickerDialog.Version.VERSION_2);
        dpd.setAccentColor("#2196F3");
        // Days before today cannot be picked.
        dpd.setMinDate(now);
        dpd.vibrate(false);
        dpd.show(getSupportFragmentManager(), "ChangeDate Picker");
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {


        Calendar now = Calendar.getInstance();
        // The time picker opens at the current hour and minute in 12-hour mode, because the last
        // argument turns 24-hour mode off.
        TimePickerDialog tpd = TimePickerDialog.newInstance(
                this,
                now.get(Calendar.HOUR_OF_DAY),
                now.get(Calendar.MINUTE),
                false
        );
        tpd.setVersion(TimePickerDialog.Version.VERSION_2);
        tpd.setAccentColor("#2196F3");
        tpd.vibrate(false);
        Date time = now.getTime();
        int hrs = time.getHours();
        int min = time.getMinutes();
        // The initial selection is set again from the same Calendar's time, so it matches the
        // values already passed to newInstance.
        tpd.setInitialSelection(hrs, min);
        // the tag carries the picked date as day-month-year
        tpd.show(getSupportFragmentManager(), dayOfMonth + "-" + monthOfYear + "-" + year);
    }

    @Override
    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
        Calendar calendar = Calendar.getInstance();
        Calendar cal = Calendar.getInstance();
        // The tag is read back from the picker that onDateSet showed, so this depends on that
        // "-"-joined format.
        cal.set(Calendar.DATE, Integer.parseInt(view.getTag().split("-")[0]));
        cal.set(Calendar.MONTH, Integer.parseInt(view.getTag().split("-")[1]));
        cal.set(Calendar.YEAR, Integer.parseInt(view.getTag().split("-")[1]));
        cal.set(Calendar.HOUR_OF_DAY, hourOfDay);
        cal.set(Calendar.MINUTE, minute);

        // The text uses the raw tag, so the month stays zero-based and minutes are not
        // zero-padded: hour 9 and minute 5 on the fifth day of March show as "5-2-<year> @ 9:5".
        String dateString = view.getTag() + " @ " + hourOfDay + ":" + minute;

        String newDateString = DateUtils.reformatInputDate(view.getTag());

        String timeString = hourOfDay + ":" + minute;

        dateTime.setText(dateString);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView, because it looks the views up in the
        // inflated layout.
        setContentView(R.layout.acitivity_valletparking);
        ButterKnife.bind(this);
    }

    /**
     * hours_txt is registered for clicks but has no case in the switch, so tapping it does
     * nothing.
     */
    @OnClick({R.id.date_time, R.id.txt_confirmbooking,R.id.img_back_vallet ,R.id.hours_inc,R.id.hours_dec, R.id.hours_txt})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.txt_confirmbooking:
                // Confirming only shows a toast. No booking request is sent.
                DialogUtils.showToast(valletparking.this,"Booking confirmed");
                break;
            case R.id.date_time:
                showDatePicker();
                break;
            case R.id.hours_inc:
                // At 15 the method returns early, so the count and the text stay unchanged.
                if(hourCount==15)
                    return;
                hourCount++;
                hourstxt.setText(hourCount + "");
                break;

            case R.id.hours_dec:
                // At 0 the method returns early, so the count never goes negative.
                if(hourCount==0)
                    return;
                hourCount--;
                hourstxt.setText(hourCount + "");
                break;
            case R.id.img_back_vallet:
                onBackPressed();
                break;
            }

    }
}
