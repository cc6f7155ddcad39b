/*
 * Shows how many people have signed up for one recruitment post. The post id arrives through the
 * launching Intent, and initView attaches the list to an adapter over a list that starts empty.
 * setData then posts that id to the server and fills the total and the rows from the reply. A
 * pull-to-refresh runs setData again, and both the data and error callbacks stop the spinner, so
 * it does not keep spinning after a reply.
 */
package com.example.jcfactory.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.jcfactory.R;
import com.example.jcfactory.adapter.ReportCountAdapter;
import com.example.jcfactory.helper.HttpUrl;
import com.example.jcfactory.helper.SwipeRefreshView;
import com.example.jcfactory.helper.TopTitleView;
import com.example.jcfactory.http.HttpInterface;
import com.example.jcfactory.http.MyxUtilsHttp;
import com.example.jcfactory.model.ReportCountModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;

/**
 * 功能描述：查看当前报名人数
 */
public class ReportCountActivity extends BaseActivity {

    @BindView(R.id.reportCount_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.reportCount_list_view)
    ListView mListView;
    @BindView(R.id.reportCount_swipe_refresh)
    SwipeRefreshView mSwipeRefresh;
    @BindView(R.id.reportCount_allCount_text)
    TextView mAllCountText;

    /**
     * The shared HTTP helper, fetched in initView; setData relies on it already being set.
     */
    private MyxUtilsHttp xUtils;
    private String postId;  //招聘id

    /**
     * Backing list handed to the adapter when it is built. It starts empty, so nothing is listed
     * until the first reply arrives.
     */
    private List<ReportCountModel.DataBean> mData = new ArrayList<>();
    private ReportCountAdapter countAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_count);
        ButterKnife.bind(this);

        // Order matters: initView sets xUtils, postId and countAdapter, and setData and its
        // callback use all three.
        initView();
        setData();
        setListener();
    }

    private void initView() {
        mTopTitle.setTitleValue("报名人数");
        xUtils = MyxUtilsHttp.getInstance(this);
        // Read from the extra that actionStart stores under the same key. If the activity was
        // opened without it, the value is null and null is what gets sent.
        postId = getIntent().getStringExtra("postId");
        countAdapter = new ReportCountAdapter(this, mData, R.layout.item_report_count);
        mListView.setAdapter(countAdapter);
    }

    private void setData() {
        Map<String, Object> map = new HashMap<>();
        map.put("postId", postId);
        xUtils.requestPostHttp(HttpUrl.getInstance().getGroupReportCount(), map, ReportCountModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object object) {
                ReportCountModel countModel = (ReportCountModel) object;
                // Concatenating with an empty string turns the count into text whatever its type,
                // so setText receives a CharSequence.
                mAllCountText.setText("" + countModel.getPeopltNum());
                List<ReportCountModel.DataBean> dataList = countModel.getData();
                // Hands the new rows to the adapter so the list redraws with them.
                countAdapter.updateRes(dataList);
                // Only an active pull-to-refresh needs stopping; the check lets the first load
                // from onCreate go through this path too.
                if (mSwipeRefresh.isRefreshing()) {
                    mSwipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void getSuccess(String result) {

            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
                // On failure the total and the list keep their previous contents; only the spinner
                // is stopped.
                if (mSwipeRefresh.isRefreshing()) {
                    mSwipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }
        });
    }

    private void setListener() {
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Each pull repeats the same request with the same postId.
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setData();
            }
        });
    }

    /**
     * Entry point for callers; it stores postId under the key that initView reads.
     */
    public static void actionStart(Context context, String postId) {
        Intent intent = new Intent(context, ReportCountActivity.class);
        intent.putExtra("postId", postId);
        context.startActivity(intent);
    }
}
