/*
 * Feeds a view pager one PackageFragment per fare, taken from the adapter's own copy of the given
 * list. Each page's fragment is built lazily by getItem from the fare at that position.
 */
package com.cylelin.top4drivers.ui.confirmbooking.packages;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.client.core.data.model.packagefare.PackageFare;

import java.util.ArrayList;
import java.util.List;

class PackagePagerAdapter extends FragmentStatePagerAdapter {

    private Context context;
    private List<PackageFare> items;

    public PackagePagerAdapter(FragmentManager fm, Context context, List<PackageFare> items) {
        super(fm);

        this.context = context;
        // Because the list is copied, later changes to the caller's list do not reach the pager. A
        // null list makes addAll throw.
        this.items = new ArrayList<>();
        this.items.addAll(items);
    }

    @Override
    public int getCount() {

        return items == null ? 0 : items.size();
    }

    // Pages are always rebuilt when the data set changes
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        return super.instantiateItem(container, position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page matches when the object is a fragment whose root view is this view. An object
        // that is not a Fragment would throw ClassCastException.
        return object != null && ((Fragment) object).getView() == view;
    }

    @Override
    public Fragment getItem(int position) {

        // FragmentStatePagerAdapter calls this when a page has no live fragment, so each call
        // builds a fresh fragment from that position's fare.
        return PackageFragment.newInstance(items.get(position), context, position);
    }
}
