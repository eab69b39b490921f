/*
 * Builds and shows the app's dialogs and toasts, and holds other helpers: encoding a bitmap as a
 * JPEG data URI, building a directions API URL between two points, and checking email text against
 * a pattern. Dialogs built from layouts inflate their view, look up child views after
 * setContentView, and wire buttons that dismiss the dialog and notify the caller's listener.
 * createProgressDialog returns its dialog unshown, so the caller decides when it appears and
 * disappears.
 */
package com.cylelin.top4drivers.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.muddzdev.styleabletoast.StyleableToast;
import com.cylelin.top4drivers.R;
import com.cylelin.top4drivers.ui.confirmbooking.CouponItem;
import com.cylelin.top4drivers.ui.confirmbooking.CouponListAdapter;
import com.cylelin.top4drivers.ui.confirmbooking.ItemSelectListener;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DialogUtils {
    /**
     * Cancelable dialog with one positive button; when the title is null or blank, the title area
     * is removed from the window.
     */
    public static AlertDialog createAlertDialog(Context context, String title, String message,
                                      String buttonTitle, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setCancelable(true);
        builder.setPositiveButton(buttonTitle, listener);
        AlertDialog dialog = builder.create();
        if (StringUtils.isNullOrBlank(title))
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    public static String encodeBitmapToDataUri(Bitmap bitmap) {
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // Quality 100 keeps the JPEG at maximum quality. Base64.DEFAULT inserts line breaks,
            // which are stripped so the data URI stays on one line. Any exception, such as one
            // from a null bitmap, returns an empty string.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
            return "data:image/jpeg;base64,"
                    + Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT)
                    .replace("\n", "");
        } catch (Exception e) {
            return "";
        }
    }

    public static String buildDirectionsUrl(LatLng origin, LatLng dest, String mode) {
        String endPoint = "http://maps.google.com/maps?";
        String destAddress = "f=d&daddr=" + origin.latitude + "," + origin.longitude + "&dirflg=d";
        String str_origin = "origin=" + origin.latitude + "," + origin.longitude;
        String str_dest = "destination=" + dest.latitude + "," + dest.longitude;
        String sensor = "sensor=false";
        String parameters = str_origin + "&" + str_dest + "&" + sensor;
        String changeMode = "&mode=" + mode + "&";
        // The base URL comes from the api.google.url system property and defaults to the Maps API
        // host. The query starts with the mode, so mode driving gives
        // json?&mode=driving&origin=lat,lng&destination=lat,lng&sensor=false.
        return System.getProperty("api.google.url", "https://maps.googleapis.com/") + "maps/api/directions/json?" + changeMode + parameters;
    }

    public static boolean isValidEmail(String email) {
        // The last domain label must be a dot followed by at least two letters, so text with no
        // dot after the @ never matches; the pattern is compiled on every call.
        Pattern emailPattern = Pattern.compile("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$",
                Pattern.CASE_INSENSITIVE);
        Matcher matcher;
        matcher = emailPattern.matcher(email);
        return matcher.matches();
    }

    /**
     * Not cancelable by back press or outside touch, so it closes only through the cancel button
     * or by picking a coupon.
     */
    public static void showCouponDialog(Context context, List<CouponItem> couponItems, final ItemSelectListener listener) {
        final Dialog couponDialog = new Dialog(context, R.style.AppThemeDialogBackgroundDimmed);
        couponDialog.setTitle("Available Coupon");
        couponDialog.setCancelable(false);
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.dialog_couponlist, null);
        couponDialog.setContentView(view);

        RecyclerView recycleview = view.findViewById(R.id.recycle_couponlist);
        recycleview.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        recycleview.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        CouponListAdapter adapter =  new CouponListAdapter(context, new CouponListAdapter.OnCouponClickListener() {
            @Override
            public void onCouponClick(int position, View view) {
                // The listener may be null; the dialog is dismissed after the adapter position is
                // reported either way.
                if(listener != null)
                listener.onItemSelected(position);
                couponDialog.dismiss();
            }
        });
        recycleview.setAdapter(adapter);
        adapter.setCoupons(couponItems);

        Button btnCancel = view.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                couponDialog.dismiss();
            }
        });

        couponDialog.show();
    }

    /**
     * The OK button dismisses the dialog and then calls clickListener, which is not null-checked,
     * so callers must supply one; cancelable controls whether back press or an outside touch can
     * dismiss it.
     */
    public static void showOkMessageDialog(Context context, boolean cancelable, String message, View.OnClickListener clickListener) {
        final Dialog dialog = new Dialog(context, R.style.AppThemeDialog);
        // Requested before setContentView, as Android requires for window features.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(cancelable);
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.dialog_ok_message, null);
        dialog.setContentView(view);
        TextView messageText = dialog.findViewById(R.id.dg_text);
        TextView btnOk = dialog.findViewById(R.id.submit_btn);
        messageText.setText(message);
        final View.OnClickListener listener = clickListener;
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onClick(v);
            }
        });
        dialog.show();
    }

    public static Dialog createProgressDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_progress);
        dialog.setCancelable(false);
        // The loading text is set from the string resource; the caller shows and dismisses the
        // returned dialog.
        AppCompatTextView messageText = dialog.findViewById(R.id.tv_loading);
        messageText.setText(context.getString(R.string.loading));
        return dialog;
    }

    /**
     * Long toast in the mytoast style; showAltToast differs only by using mytoasts.
     */
    public static void showToast(Context context, String message){
        StyleableToast.makeText(context, message, Toast.LENGTH_LONG, R.style.mytoast).show();
    }

    public static void showAltToast(Context context, String message){
        StyleableToast.makeText(context, message, Toast.LENGTH_LONG, R.style.mytoasts).show();
    }
}
