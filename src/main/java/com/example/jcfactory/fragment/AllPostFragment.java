/*
 * Shows job posts as pages in a ViewPager under a scrollable tab row, with PostAdapter supplying
 * the pages. setupWithViewPager builds one tab per page from that adapter. Views are bound with
 * ButterKnife in onCreateView and set up in onActivityCreated, which runs initView, setData and
 * setListener in that order; onDestroyView releases the bindings.
 */
package com.example.jcfactory.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.jcfactory.R;
import com.example.jcfactory.adapter.PostAdapter;
import com.example.jcfactory.helper.IndicatorWidth;

public class AllPostFragment extends BaseFragment {
    public static final String FLAG = "AllPostFragment";

    @BindView(R.id.allJob_tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.allJob_view_pager)
    ViewPager mViewPager;
    private PostAdapter postAdapter;
    private View inflate;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        inflate = LayoutInflater.from(getContext()).inflate(R.layout.fragment_all_job, container, false);
        // The Unbinder is kept so onDestroyView can clear the bound fields once the view is gone.
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // This runs after onCreateView, so the bound tab row and pager already exist here.
        initView();
        setData();
        setListener();
    }

    private void setData() {
    }

    private void setListener() {

    }

    private void initView() {
        // The pages belong to this fragment, so they go with it when MainActivity replaces it.
        postAdapter = new PostAdapter(getChildFragmentManager(), getContext());
        mViewPager.setAdapter(postAdapter);
        // Tabs are built from the pager's adapter, so the adapter has to be set on the pager
        // before this call.
        mTabLayout.setupWithViewPager(mViewPager);
        // In scrollable mode tabs keep their natural width and scroll sideways when they don't fit
        // across the screen.
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // The first color is for unselected tabs and the second for the selected tab.
        mTabLayout.setTabTextColors(getResources().getColor(R.color.black_text), getResources().getColor(R.color.blue_thin));
        mTabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.blue_login));
        //这里的dp是你要设置的距离值。
        IndicatorWidth.setIndicatorWidth(mTabLayout, 20);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
