/*
 * Shows one package fare as a pager page, with its hours, its total fare and an info icon. The
 * icon opens a modal dialog that lists the fare breakdown. The fare is passed in through the
 * argument bundle built by newInstance and is read back in onCreate before onCreateView uses it.
 */
package com.cylelin.top4drivers.ui.confirmbooking.packages;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cylelin.top4drivers.R;

import com.client.core.data.model.packagefare.PackageFare;

public class PackageFragment extends Fragment {

    private PackageFare fare;
    private Dialog fareDialog;

    public static PackageFragment newInstance(PackageFare fare, Context context, int pos) {

        PackageFragment fragment = new PackageFragment();
        // The fare travels in the arguments, so a fragment recreated by the system still has it.
        Bundle args = new Bundle();
        // The same "fare" key is used to read the fare back in onCreate.
        args.putSerializable("fare", fare);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are set only in newInstance, so a fragment created any other way has none and
        // this line throws.
        fare = (PackageFare) getArguments().getSerializable("fare");
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.item_pick_list_new, container, false);

        TextView txthours = rootView.findViewById(R.id.txt_hours);
        TextView txtamount = rootView.findViewById(R.id.txt_amount);
        ImageView img_info = rootView.findViewById(R.id.imageView3);
        // Only a value equal to "1" gets the singular label: "1" shows 1 Hour, while "4" shows 4
        // Hours.
        txthours.setText(fare.getPackageHours().equals("1") ? "1 Hour" : fare.getPackageHours() + " Hours");
        // The total is shown with a rupee sign and no space, for example ₹450; the dialog's total
        // puts a space after the sign.
        txtamount.setText("₹" + fare.getTotalFare());

        img_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFareDialog(fare);
            }
        });
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Builds a new dialog on each tap and keeps it in fareDialog. setCancelable(false) stops back
     * and outside touches from closing it, so the OK button is the only way to dismiss it.
     */
    private void showFareDialog(PackageFare fare) {

        fareDialog = new Dialog(getContext(), R.style.dialog);
        fareDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        fareDialog.setContentView(R.layout.dialog_basefare);
        fareDialog.setCancelable(false);

        TextView fare_header = fareDialog.findViewById(R.id.fare_header);
        TextView basefare_tv = fareDialog.findViewById(R.id.txt_basefare);
        TextView booking_charge_tv = fareDialog.findViewById(R.id.txt_booking_charge);
        TextView cancel_charge_tv = fareDialog.findViewById(R.id.txt_cancel_charge);
        TextView demand_charge_tv = fareDialog.findViewById(R.id.txt_demand_charge);
        TextView total_amount_tv = fareDialog.findViewById(R.id.txt_total);
        TextView discount_amount_tv = fareDialog.findViewById(R.id.txt_discount);
        Button ok_btn = fareDialog.findViewById(R.id.btn_ok);

        if (fareDialog != null) {
            // Concatenating with "" turns each amount into text whatever its type, and a null
            // shows as the word null.
            basefare_tv.setText("" + fare.getBaseFare());
            booking_charge_tv.setText("" + fare.getBookingCharge());
            demand_charge_tv.setText("" + fare.getDemandCharge());
            cancel_charge_tv.setText("" + fare.getCancelCharge());
            discount_amount_tv.setText("" + fare.getDiscount());
            total_amount_tv.setText("₹ " + fare.getTotalFare());
        }

        ok_btn.setOnClickListener(view -> fareDialog.dismiss());
        fareDialog.show();
    }
}
