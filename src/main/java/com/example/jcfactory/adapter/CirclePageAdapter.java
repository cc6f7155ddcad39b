/*
 * Supplies the circle page's tabs, one fragment per title, so the title list fixes both the tab
 * count and the tab labels. Position 0 gets CirclePageNewFragment, position 2 gets
 * CirclePageGambitFragment and every other position gets CirclePageFragment, each built with its
 * title and index.
 */
package com.example.jcfactory.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.example.jcfactory.fragment.CirclePageFragment;
import com.example.jcfactory.fragment.CirclePageGambitFragment;
import com.example.jcfactory.fragment.CirclePageNewFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   :圈子页面的Adapter
 */
public class CirclePageAdapter extends FragmentPagerAdapter {

    /**
     * The empty list is replaced in the constructor by the caller's list, which is held by
     * reference, so getCount and getPageTitle read that same list.
     */
    private List<String> mTitle = new ArrayList<String>();

    public CirclePageAdapter(FragmentManager fm, List<String> title) {
        super(fm);
        mTitle = title;
    }

    @Override
    public Fragment getItem(int position) {
        // Title order must match this mapping: with three titles, index 1 is the only one served
        // by CirclePageFragment.
        if (position == 0) {
            return CirclePageNewFragment.newInstance(mTitle.get(position), position);
        } else if (position == 2) {
            return CirclePageGambitFragment.newInstance(mTitle.get(position), position);
        } else {
            return CirclePageFragment.newInstance(mTitle.get(position), position);
        }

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
