/*
 * Hosts a search box above a three-tab pager whose pages come from ManagerAdapter. ButterKnife
 * binds the views in onCreateView, setup runs in onActivityCreated once those views exist, and
 * onDestroyView unbinds them. Pressing search with non-blank text sends a "manager_search"
 * broadcast with the text under "searchContent"; ManagerStaffFragment registers a receiver for
 * that action. Blank text shows a toast instead.
 */
package com.example.jcfactory.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.jcfactory.R;
import com.example.jcfactory.adapter.ManagerAdapter;
import com.example.jcfactory.helper.IndicatorWidth;

import java.util.ArrayList;
import java.util.List;

//管理模块
public class ManagerFragment extends BaseFragment {

    public static final String FLAG = "ManagerFragment";
    @BindView(R.id.message_edit_search)
    EditText mEditSearch;//搜索

    @BindView(R.id.message_tab_layout)
    TabLayout mTabLayout;

    @BindView(R.id.message_view_pager)
    ViewPager mViewPager;
    private View inflate;
    /**
     * Kept from bind so onDestroyView can clear the bound fields.
     */
    Unbinder unbinder;

    private List<String> mTabTitle = new ArrayList<>();
    private ManagerAdapter staffAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Unlike the other fragments here, the view is inflated again on every call and bound
        // afresh.
        inflate = LayoutInflater.from(getContext()).inflate(R.layout.fragment_manager, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        setData();
        setListener();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the three bound fields back to null. Code that runs after this must not touch them.
        unbinder.unbind();
    }

    //初始化
    private void initView() {
        // Three tabs in this order: all, on, off. The adapter receives this list as its titles.
        // The view is made again each time the tab is shown, so the list starts empty each time.
        mTabTitle.clear();
        mTabTitle.add(getResources().getString(R.string.manager_all_staff));
        mTabTitle.add(getResources().getString(R.string.manager_on_staff));
        mTabTitle.add(getResources().getString(R.string.manager_off_staff));
        // Uses the child fragment manager because the pages are fragments nested inside this one.
        staffAdapter = new ManagerAdapter(getChildFragmentManager(), mTabTitle);
        mViewPager.setAdapter(staffAdapter);

        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Links the tabs to the pager, so selecting a tab changes the page and swiping a page
        // changes the selected tab.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabTextColors(
                getResources().getColor(R.color.black_text),
                getResources().getColor(R.color.blue_thin));
        mTabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.blue_thin));
        IndicatorWidth.setIndicatorWidth(mTabLayout,45);

    }

    //获取数据
    private void setData() {

    }

    //设置监听
    private void setListener() {
        mEditSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled and consumed by returning true.
                // Other actions return false, so their default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Trimmed, so text made only of spaces counts as empty and shows the toast.
                    String searchContent = mEditSearch.getText().toString().trim();
                    if (!TextUtils.isEmpty(searchContent)) {
                        //发送搜索广播
                        Intent intent = new Intent();
                        intent.setAction("manager_search");
                        intent.putExtra("searchContent", searchContent);
                        // sendBroadcast reaches every receiver registered for this action, such as
                        // the one each ManagerStaffFragment registers on the activity.
                        getActivity().sendBroadcast(intent);
                    } else {
                        Toast.makeText(getContext(), getResources().getString(R.string.hint_edit_search), Toast.LENGTH_SHORT).show();
                    }
                    return true;
                }
                return false;
            }
        });
    }


}
