/*
 * Pager adapter that maps each title to a ManagerStaffFragment built from its index. The list size
 * is the page count and each entry is that page's tab label, so titles must be given in page
 * order.
 */
package com.example.jcfactory.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.example.jcfactory.fragment.ManagerStaffFragment;

import java.util.ArrayList;
import java.util.List;

public class ManagerAdapter extends FragmentPagerAdapter {

    private List<String> mTitle = new ArrayList<>();

    public ManagerAdapter(FragmentManager fm, List<String> mTitle) {
        super(fm);
        this.mTitle = mTitle;
    }

    @Override
    public Fragment getItem(int position) {
        // The index is the only argument, so each fragment must choose its content from the
        // position alone.
        return ManagerStaffFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return mTitle.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mTitle.get(position);
    }
}
