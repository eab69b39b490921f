package com.cylelin.top4drivers.ui.confirmbooking.packages;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cylelin.top4drivers.R;

/**
 * Declares View.OnClickListener with an empty onClick and never binds itself; the fields are
 * filled by OnTripViewHolder_ViewBinding.
 */
class OnTripViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    @BindView(R.id.txt_hours)
    TextView txtpackhours;

    @BindView(R.id.txt_amount)
    TextView txtamout;

    @BindView(R.id.imageView3)
    ImageView img_info;

    protected OnTripViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onClick(View v) {
    }
}
