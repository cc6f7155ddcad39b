package com.example.jcfactory.helper;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.example.jcfactory.fragment.BaseFragment;

/**
 * A ViewPager page that is told when it first becomes visible and each time it is shown or hidden
 * (ViewPager pages learn that through setUserVisibleHint, before or after their view exists).
 */
public abstract class LazyLoadFragment extends BaseFragment {
    private boolean isFirstVisible = true;
    private boolean isViewCreated;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isViewCreated) {
            visibleChange(isVisibleToUser);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!isViewCreated) {
            isViewCreated = true;
            if (getUserVisibleHint()) {
                visibleChange(true);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
    }

    private void visibleChange(boolean isVisible) {
        if (isVisible && isFirstVisible) {
            isFirstVisible = false;
            onFragmentFirstVisible();
        }
        onFragmentVisibleChange(isVisible);
    }

    protected abstract void onFragmentFirstVisible();

    protected abstract void onFragmentVisibleChange(boolean isVisible);
}
