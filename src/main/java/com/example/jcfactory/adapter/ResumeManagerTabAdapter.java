/*
 * Pages a fixed number of ResumeManagerFragment instances for one post id and search value, and
 * clear can remove all of them from the fragment manager. The pager tags each page fragment with a
 * name built from the container id and the item id. makeFragmentName rebuilds that name so clear
 * can find the attached fragments and remove them in one transaction that is committed
 * immediately.
 */
package com.example.jcfactory.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup;

import com.example.jcfactory.fragment.ResumeManagerFragment;

public class ResumeManagerTabAdapter extends FragmentPagerAdapter {

    private int tabCount;
    private String postId;
    /**
     * The adapter's own reference to the manager, used by clear for lookup and removal.
     */
    private FragmentManager mFragmentManager;
    private FragmentTransaction mCurTransaction;
    private String searchValue;

    public ResumeManagerTabAdapter(FragmentManager fm, int nums, String postId, String searchValue) {
        super(fm);
        this.mFragmentManager = fm ;
        this.tabCount = nums;
        this.postId = postId;
        this.searchValue = searchValue;
    }

    @Override
    public Fragment getItem(int position) {
        return ResumeManagerFragment.newInstance(position, postId, searchValue);
    }

    @Override
    public int getCount() {
        return tabCount;
    }


    /**
     * Removes every page fragment this adapter has attached to the given container.
     */
    public void clear(ViewGroup container) {
        // Each clear begins its own transaction; it is committed and dropped at the end.
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        Fragment fragment = null;
        for (int i = 0; i < tabCount; i++) {
            // getItemId is not overridden and defaults to the position, so the tag for tab i is
            // android:switcher: followed by the container id, a colon and i.
            final long itemId = getItemId(i);
            String name = makeFragmentName(container.getId(), itemId);
            fragment = mFragmentManager.findFragmentByTag(name);
            // Pages that were never created, or have already been removed, have no tagged fragment
            // and are skipped.
            if (fragment != null) {
                mCurTransaction.remove(fragment);
            }
        }

        // commitNow applies the removals synchronously. The state-loss variant lets the commit
        // proceed even after the host has saved its state.
        mCurTransaction.commitNowAllowingStateLoss();
        mCurTransaction = null;
    }

    /**
     * This must produce exactly the tag FragmentPagerAdapter gives its fragments, otherwise
     * findFragmentByTag in clear finds nothing.
     */
    private static String makeFragmentName(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }


}
