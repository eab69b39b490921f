/*
 * Bottom sheet that lets the user pick a round trip or a one-way trip and reports the choice as a
 * TripTypeEvent. The event is posted on the application's shared bus, taken from AppController.
 * The fragment registers itself on that bus when it is created and unregisters when its view is
 * destroyed. Clicking a radio button posts true for round trip or false for one way, then closes
 * the sheet.
 */
package com.cylelin.top4drivers.ui.homescreenfragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.cylelin.top4drivers.R;
import com.cylelin.top4drivers.app.AppController;

import app.ui.base.MainThreadDispatcher;

public class TripTypeBottomDialogFragment extends BottomSheetDialogFragment {
    @BindView(R.id.rb_round_trip)
    RadioButton rbRoundTrip;
    @BindView(R.id.rg_select_trip_type)
    RadioGroup rgSelectTripType;
    @BindView(R.id.rb_one_way)
    RadioButton rbOneWay;

    private Dialog dialog;
    private MainThreadDispatcher eventBus;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = super.onCreateDialog(savedInstanceState);

        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        eventBus = AppController.getInstance().getBus();
        // The bus comes from the AppController singleton, so events posted here reach the other
        // objects registered on it.
        eventBus.register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The sheet's content comes from activity_sample, which must contain the three ids bound
        // in onViewCreated.
        return inflater.inflate(R.layout.activity_sample, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (eventBus != null) {
            eventBus.unregister(this);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before the listener setup below, because rbRoundTrip and rbOneWay are
        // null until then.
        ButterKnife.bind(this, view);

        // Each choice posts its event and then calls dismiss() with no argument.
        rbRoundTrip.setOnClickListener(v ->{
            eventBus.post(new TripTypeEvent(true));
            dismiss();
        });

        rbOneWay.setOnClickListener(v -> {
            eventBus.post(new TripTypeEvent(false));
            dismiss();
        });
    }
}
