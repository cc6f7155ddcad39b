/*
 * Supplies the pages of a tabbed pager. Tab titles come from the postTabTitle string array, and
 * each page is a PostListFragment created for its index.
 */
package com.example.jcfactory.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.example.jcfactory.R;
import com.example.jcfactory.fragment.PostListFragment;

public class PostAdapter extends FragmentPagerAdapter {

    private final String[] mTitle;

    public PostAdapter(FragmentManager fm, Context mContext) {
        super(fm);
        mTitle = mContext.getResources().getStringArray(R.array.postTabTitle);
    }

    @Override
    public Fragment getItem(int position) {
        return PostListFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        // The page count follows the title array. Adding a title adds a page, and getPageTitle
        // never indexes past the array.
        return mTitle.length;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mTitle[position];
    }
}
