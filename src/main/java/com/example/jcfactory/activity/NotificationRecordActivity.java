/*
 * Lists group-sent message records and lets the user open one in NotificationDetailActivity.
 * setData posts an empty parameter map. The response replaces the adapter's rows, shows the hint
 * view when the list is empty, and ends any pull-to-refresh in progress. Pulling to refresh calls
 * setData again, so the same request serves both the first load from onCreate and every refresh.
 * Tapping a row reads that row's companyMessageId and messageType from the adapter and passes them
 * to the detail screen.
 */
package com.example.jcfactory.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.jcfactory.R;
import com.example.jcfactory.adapter.NotificationListAdapter;
import com.example.jcfactory.helper.HttpUrl;
import com.example.jcfactory.helper.SwipeRefreshView;
import com.example.jcfactory.helper.TopTitleView;
import com.example.jcfactory.http.HttpInterface;
import com.example.jcfactory.http.MyxUtilsHttp;
import com.example.jcfactory.model.NotificationListModel;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 群发记录
 */
public class NotificationRecordActivity extends BaseActivity {

    @BindView(R.id.notificationRecord_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.notificationRecord_list_show)
    ListView mListShow;
    @BindView(R.id.notificationRecord_swipe_refresh)
    SwipeRefreshView mSwipeRefresh;
    @BindView(R.id.notificationRecord_text_hintShow)
    TextView mTextShow;
    private MyxUtilsHttp xUtils;
    private NotificationListAdapter informAdapter;
    /**
     * Backs informAdapter from creation; the rows from each response are handed over through
     * updateRes.
     */
    private List<NotificationListModel.DataBean> mData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_record);
        ButterKnife.bind(this);
        initView();
        setData();
        setListener();
    }

    private void initView() {
        xUtils = MyxUtilsHttp.getInstance(this);
        mTopTitle.setTitleValue("群发记录");
        informAdapter = new NotificationListAdapter(this, mData, R.layout.item_notification_list);
        mListShow.setAdapter(informAdapter);
        mSwipeRefresh.setItemCount(15166);
    }

    private void setData() {
        // The request carries no parameters; every load and refresh sends the same empty map.
        HashMap<String, Object> params = new HashMap<>();
        xUtils.requestPostHttp(HttpUrl.getInstance().getNotificationList(),
                params, NotificationListModel.class, new HttpInterface() {
                    @Override
                    public void getSuccess(String result) {

                    }

                    @Override
                    public void getError(Throwable arg0, boolean arg1) {
                        // Stops the refresh indicator after a failed request; the list keeps the
                        // rows it already had because updateRes is not called.
                        if (mSwipeRefresh.isRefreshing()) {
                            mSwipeRefresh.setRefreshing(false);
                        }
                    }

                    @Override
                    public void getCancelled(Callback.CancelledException arg0) {

                    }

                    @Override
                    public void getDataList(Object dataList) {
                        NotificationListModel model = (NotificationListModel) dataList;
                        List<NotificationListModel.DataBean> dataBeans = model.getData();
                        // The hint shows only for exactly zero rows; a null list would throw here
                        // before reaching the adapter.
                        if (dataBeans.size() == 0) {
                            mTextShow.setVisibility(View.VISIBLE);
                        } else {
                            mTextShow.setVisibility(View.GONE);
                        }
                        informAdapter.updateRes(dataBeans);
                        // The check lets the first load from onCreate, which is not started by a
                        // pull, leave the indicator as it is.
                        if (mSwipeRefresh.isRefreshing()) {
                            mSwipeRefresh.setRefreshing(false);
                        }
                    }
                });
    }

    private void setListener() {
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setData();
            }
        });
        mListShow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Both values are read from the adapter at the tapped position. Concatenating with
                // "" turns companyMessageId into a String whatever its type; for example, 42
                // becomes "42".
                String companyMessageId = "" + ((NotificationListModel.DataBean) informAdapter.getItem(position)).getCompanyMessageId();
                String messageType = ((NotificationListModel.DataBean) informAdapter.getItem(position)).getMessageType();

                NotificationDetailActivity.actionStart(NotificationRecordActivity.this,
                        companyMessageId, messageType);
            }
        });
    }

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, NotificationRecordActivity.class);
        context.startActivity(intent);
    }
}
