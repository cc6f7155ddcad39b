/*
 * Shows the hot topic list under a header that reports how many people take part, with
 * pull-to-refresh but no paging. The inflated view is cached and reused in the same way as on the
 * circle page. onCreateView runs initView, setData and setListener in order, so the header views
 * and the adapter exist before the first response arrives. setData puts headCount into the header
 * and gives the topic list to the adapter. Its data, error and cancel callbacks each stop the
 * refresh spinner. Tapping a row opens the topic detail screen for that row's topicId.
 */
package com.example.jcfactory.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.jcfactory.R;
import com.example.jcfactory.activity.GambitDetailActivity;
import com.example.jcfactory.adapter.HotGambitAdapter;
import com.example.jcfactory.helper.HttpUrl;
import com.example.jcfactory.helper.LogUtil;
import com.example.jcfactory.http.HttpInterface;
import com.example.jcfactory.http.MyxUtilsHttp;
import com.example.jcfactory.model.HotGambitModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.common.Callback;

public class CirclePageGambitFragment extends BaseFragment {
    ListView mListShow;
    SwipeRefreshLayout mSwipeRefresh;

    private View inflate;
    private String title;
    private int position;
    private HotGambitAdapter gambitAdapter;
    private List<HotGambitModel.DataBean> mData = new ArrayList<>();
    private MyxUtilsHttp xUtils;
    private ImageView imageTop;
    private TextView headerTextTitle, headerTextPeople;

    public static CirclePageGambitFragment newInstance(String title, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putInt("position", position);
        CirclePageGambitFragment myFragment = new CirclePageGambitFragment();
        myFragment.setArguments(bundle);
        return myFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title = getArguments().getString("title");
        position = getArguments().getInt("position", 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Building the view only once keeps a second header from being added to the list when the
        // fragment view is created again.
        if (inflate == null) {
            inflate = LayoutInflater.from(getContext())
                    .inflate(R.layout.circle_page_gambit, container, false);
            mListShow=(ListView) inflate.findViewById(R.id.circleGambit_list_show);
            mSwipeRefresh=(SwipeRefreshLayout)inflate.findViewById(R.id.circleGambit_swipe_refresh);
            LogUtil.getInstance().e("Fragment的当前加载页---" + title);
            initView();
            setData();
            setListener();
        }
        return inflate;
    }

    private void initView() {
        xUtils = MyxUtilsHttp.getInstance(getContext());

        /*给listview添加头布局,并查找控件*/
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.item_header_hot_gambit, null);
        imageTop = (ImageView) headerView.findViewById(R.id.headerHot_image_top);
        headerTextTitle = (TextView) headerView.findViewById(R.id.headerHot_title);
        headerTextPeople = (TextView) headerView.findViewById(R.id.headerHot_people);
        // The header takes list position 0, which moves every adapter row down by one position in
        // click callbacks.
        mListShow.addHeaderView(headerView);
        /*设置数据适配器*/
        gambitAdapter = new HotGambitAdapter(getContext(), mData, R.layout.item_hot_gambit_layout);
        mListShow.setAdapter(gambitAdapter);
    }

    private void setData() {
        // The request is sent with no parameters, so each refresh fetches the whole list instead
        // of a page.
        HashMap<String, Object> map = new HashMap<>();
        xUtils.requestPostHttp(HttpUrl.getInstance().getGambitList(), map, HotGambitModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object object) {
                HotGambitModel gambitModel = (HotGambitModel) object;
                int headCount = gambitModel.getHeadCount();
                // The header count is rewritten on every successful load, including
                // pull-to-refresh.
                headerTextPeople.setText(headCount + "人正在参与");
                List<HotGambitModel.DataBean> data = gambitModel.getData();
                gambitAdapter.updateRes(data);
                /*关闭正在转动图标*/
                if (mSwipeRefresh.isRefreshing()) {
                    mSwipeRefresh.setRefreshing(false);
                }
            }
            @Override
            public void getSuccess(String result) {

            }
            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
                /*关闭正在转动图标*/
                if (mSwipeRefresh.isRefreshing()) {
                    mSwipeRefresh.setRefreshing(false);
                }
            }
            @Override
            public void getCancelled(Callback.CancelledException cex) {
                /*关闭正在转动图标*/
                if (mSwipeRefresh.isRefreshing()) {
                    mSwipeRefresh.setRefreshing(false);
                }
            }
        });
    }

    private void setListener() {
        /*listview的item点击监听*/
        mListShow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position > 0) {  /*因为listview有headerView，所以直接点击header没有回馈*/
                    // Converts the list position to an adapter index. For example, a tap at list
                    // position 3 reads adapter item 2, because position 0 is the header.
                    String topicId = "" + ((HotGambitModel.DataBean) gambitAdapter.getItem(position - 1)).getTopicId();
                    GambitDetailActivity.actionStart(getContext(), topicId);
                }
            }
        });
        /*下拉刷新数据*/
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setData();
            }
        });
    }
    /** 将自己从父fragment移除，才能够被再利用 */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the cached view from its parent so the next onCreateView can attach it to a new
        // container.
        if (inflate != null) {
            ((ViewGroup) inflate.getParent()).removeView(inflate);
        }
    }
}
