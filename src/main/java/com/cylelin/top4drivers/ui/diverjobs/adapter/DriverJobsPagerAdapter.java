/*
 * Builds a new fragment for a page each time the pager asks for one. The number of pages is the
 * tabCount given by the caller, not a fixed two.
 */
package com.cylelin.top4drivers.ui.diverjobs.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.cylelin.top4drivers.ui.diverjobs.homedriverjobs.find_drivers.FindDriversFragment;
import com.cylelin.top4drivers.ui.diverjobs.homedriverjobs.postrequirement.PostRequirementFragment;

/**
 * Pages of the driver jobs home: "Find Drivers" first, then "Post Requirements".
 */
public class DriverJobsPagerAdapter extends FragmentStatePagerAdapter {

    private int tabCount;

    public DriverJobsPagerAdapter(FragmentManager fm, int tabCount) {
        super(fm);
        this.tabCount = tabCount;
    }

    @Override
    public Fragment getItem(int position) {
        // Every position other than 0 gets a PostRequirementFragment.
        if (position == 0) {
            return new FindDriversFragment();
        }
        return new PostRequirementFragment();
    }

    @Override
    public int getCount() {
        return tabCount;
    }
}
