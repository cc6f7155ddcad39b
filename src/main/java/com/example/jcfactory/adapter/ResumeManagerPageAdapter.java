/*
 * Supplies one ResumeManagerFragment per title for a view pager. Every fragment gets the same post
 * id and an empty search value. The title list sets both the page count and each tab's label.
 */
package com.example.jcfactory.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.example.jcfactory.fragment.ResumeManagerFragment;

import java.util.ArrayList;
import java.util.List;

public class ResumeManagerPageAdapter extends FragmentPagerAdapter {

    private List<String> mTitle = new ArrayList<>();
    private String postId;

    public ResumeManagerPageAdapter(FragmentManager fm, List<String> mTitle, String postId) {
        super(fm);
        this.mTitle = mTitle;
        this.postId = postId;
    }

    @Override
    public Fragment getItem(int position) {
        // The page index is passed as the fragment's first argument, so each page's fragment is
        // told which tab it serves.
        return ResumeManagerFragment.newInstance(position, postId, "");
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
