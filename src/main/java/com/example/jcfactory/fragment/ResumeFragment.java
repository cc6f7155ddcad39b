/*
 * Hosts the two resume lists, recommended and applied, as ViewPager pages under a TabLayout, and
 * opens the resume search from the search view. onCreateView binds the views, connects the search
 * click and builds the pager through initView. setData has no body, and onDestroyView releases the
 * bindings.
 */
package com.example.jcfactory.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.jcfactory.R;
import com.example.jcfactory.activity.ResumeSearchActivity;
import com.example.jcfactory.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ResumeFragment extends BaseFragment {

    public static final String FLAG = "ResumeFragment";

    @BindView(R.id.resume_tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.resume_view_pager)
    ViewPager mViewPager;

    private List<String> titleList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    private ViewPagerAdapter pagerAdapter;

    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_resume, container, false);
        unbinder = ButterKnife.bind(this, view);
        // 搜索应聘简历，prop与应聘列表发送的一致
        view.findViewById(R.id.resume_text_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ResumeSearchActivity.actionStart(getContext(), "1");
            }
        });
        initView();
        setData();
        return view;
    }

    private void initView() {
        // Titles and fragments are matched by index: 0 is recommended and 1 is applied. The view is
        // made again each time the tab is shown, so both lists start empty each time.
        titleList.clear();
        fragmentList.clear();
        titleList.add("推荐简历");
        titleList.add("应聘简历");
        fragmentList.add(new ResumeRecommendFragment());
        fragmentList.add(new ResumeApplyFragment());
        // The pages belong to this fragment, so they go and come back with its view.
        pagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), titleList, fragmentList);
        mViewPager.setAdapter(pagerAdapter);
        // The tab layout is linked after the adapter is set, so the tabs can be built from that
        // adapter's pages.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    private void setData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This clears the bound tab layout and pager, so they must not be used after the view is
        // destroyed.
        unbinder.unbind();
    }
}
