/*
 * Lists coupons, each row showing the code and the cash value with a rupee sign, and passes taps
 * to a listener with the position and the tapped view. The adapter keeps its own list, which only
 * setCoupons refills.
 */
package com.cylelin.top4drivers.ui.confirmbooking;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cylelin.top4drivers.R;

import java.util.ArrayList;
import java.util.List;

public class CouponListAdapter extends RecyclerView.Adapter<CouponListAdapter.ViewHolder> {

    Context context;
    OnCouponClickListener listener;

    /**
     * Starts empty, so nothing is shown until setCoupons is called.
     */
    List<CouponItem> coupons = new ArrayList<>();

    public CouponListAdapter(Context context, OnCouponClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindCoupon(coupons.get(position));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_couponlist, parent, false));
    }

    public void setCoupons(List<CouponItem> couponItems) {
        // A null list leaves the current coupons in place, while an empty list clears them.
        if (couponItems == null) return;

        coupons.clear();
        // Items are copied in, so later changes to the caller's list stay hidden until setCoupons
        // is called again.
        coupons.addAll(couponItems);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return coupons.size();
    }

    public interface OnCouponClickListener {
        void onCouponClick(int position, View view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_coupon)
        TextView tvCoupon;
        @BindView(R.id.tv_cash)
        TextView tvCash;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        public void bindCoupon(CouponItem item) {
            tvCoupon.setText(item.getCouponCode());
            // The value is shown as stored, with the symbol in front, so a cash value of "50"
            // shows as "₹50".
            tvCash.setText("₹" + item.getCashValue());
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition can be NO_POSITION (-1) while a row is being removed, and it is
            // passed on as is, so the listener has to check it before indexing.
            listener.onCouponClick(getAdapterPosition(), view);
        }
    }
}
