/*
 * Shows a staff list in a ListView with pull-to-refresh, and listens for the "manager_search"
 * broadcast. The view is inflated once and cached. initView registers the receiver on the activity
 * and sets an adapter over mData; setData then adds four empty ManagerStaffModel rows. Each
 * pull-to-refresh calls setData again, so the list grows by four rows each time. The receiver
 * stays registered until onDestroy, including while the view is detached, and it only logs the
 * search text.
 */
package com.example.jcfactory.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.example.jcfactory.R;
import com.example.jcfactory.adapter.ManagerStaffAdapter;
import com.example.jcfactory.helper.LogUtil;
import com.example.jcfactory.helper.SwipeRefreshView;
import com.example.jcfactory.model.ManagerStaffModel;

import java.util.ArrayList;
import java.util.List;

//管理模块中的员工部分
public class ManagerStaffFragment extends BaseFragment {
    SwipeRefreshView mSwipeRefresh;
    ListView mListShow;
    private View inflate;
    private ManagerStaffAdapter staffAdapter;
    /**
     * Shared with the adapter. Rows added here appear once notifyDataSetChanged is called.
     */
    private List<ManagerStaffModel> mData = new ArrayList<>();
    private SearchBroadcastReceiver searchBroadcastReceiver;

    //配置fragment
    public static ManagerStaffFragment newInstance(int i) {

        Bundle args = new Bundle();
        args.putInt("index", i);

        ManagerStaffFragment fragment = new ManagerStaffFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflation, receiver registration and the first data load happen only on the first call.
        // Later calls reuse the cached view.
        if (inflate == null) {
            inflate = LayoutInflater.from(getContext()).inflate(R.layout.fragment_manager_staff, container, false);
            mSwipeRefresh = (SwipeRefreshView) inflate.findViewById(R.id.managerStaff_swipe_refresh);
            mListShow = (ListView) inflate.findViewById(R.id.managerStaff_list_show);
            initView();
            setData();
            setListener();
        }
        return inflate;
    }

    //销毁
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the cached view from its container so the next onCreateView can add it to a new
        // parent.
        if (inflate != null) {
            ViewGroup parent = (ViewGroup) inflate.getParent();
            parent.removeView(inflate);
        }
    }

    @Override
    public void onDestroy() {
        // getActivity() must return the same activity the receiver was registered on, which is why
        // this runs before super.onDestroy.
        if (searchBroadcastReceiver != null) {
            getActivity().unregisterReceiver(searchBroadcastReceiver);
            //接收器只注册一次，注销后置空避免重复注销
            searchBroadcastReceiver = null;
        }
        super.onDestroy();
    }

    //初始化
    private void initView() {
        // Registered only from the first onCreateView, so there is one receiver per fragment
        // instance.
        searchBroadcastReceiver = new SearchBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("manager_search");
        getActivity().registerReceiver(searchBroadcastReceiver, intentFilter);
        LogUtil.getInstance().e("\u5e7f\u64ad\u6ce8\u518c\u6b21\u6570");
        staffAdapter = new ManagerStaffAdapter(getContext(), mData, R.layout.item_manager_staff);
        mListShow.setAdapter(staffAdapter);
    }

    //获取数据
    private void setData() {
        // Adds four empty rows and notifies the adapter after each one.
        for (int i = 0; i < 4; i++) {
            ManagerStaffModel staffModel = new ManagerStaffModel();
            mData.add(staffModel);
            staffAdapter.notifyDataSetChanged();
        }
        // setData finishes synchronously, so the pull-to-refresh spinner is stopped as soon as the
        // rows are added.
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }

    }

    //设置监听
    private void setListener() {
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setData();
            }
        });
        mListShow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    //搜索广播接收器
    public class SearchBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // getStringExtra returns null if the extra is absent. The search text is only logged,
            // behind a fixed prefix.
            String searchContent = intent.getStringExtra("searchContent");
            LogUtil.getInstance().e("\u641c\u7d22\u7684\u5185\u5bb9=" + searchContent);
        }
    }
}
