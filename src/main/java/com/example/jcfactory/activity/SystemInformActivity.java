/*
 * Shows a paged list of system notification messages and opens a related screen when one is
 * tapped. onCreate binds the views, builds the adapter over mData, loads page 1 and then registers
 * listeners. Pull-to-refresh reloads page 1 through setData. Load-more requests page + 1 and
 * appends it, checking page against the server's total. Leaving the screen resets the stored push
 * count and broadcasts the change.
 */
package com.example.jcfactory.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.jcfactory.R;
import com.example.jcfactory.adapter.SystemInformAdapter;
import com.example.jcfactory.application.MyApplication;
import com.example.jcfactory.helper.HttpUrl;
import com.example.jcfactory.helper.SPUtils;
import com.example.jcfactory.helper.SwipeRefreshView;
import com.example.jcfactory.helper.ToastUtil;
import com.example.jcfactory.helper.TopTitleView;
import com.example.jcfactory.http.HttpInterface;
import com.example.jcfactory.http.MyxUtilsHttp;
import com.example.jcfactory.model.SystemInformModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class SystemInformActivity extends BaseActivity {

    /**
     * 顶部标题View
     */
    @BindView(R.id.systemInform_top_title)
    TopTitleView mTopTitle;
    /**
     * 通知消息显示ListView
     */
    @BindView(R.id.systemInform_list_show)
    ListView mListShow;
    /**
     * 刷新加载的View
     */
    @BindView(R.id.systemInform_swipe_refresh)
    SwipeRefreshView mSwipeRefresh;
    /**
     * 显示无数据的TextView
     */
    @BindView(R.id.systemInform_text_hintShow)
    TextView mTextShow;

    /**
     * 通知消息的信息
     */
    private List<SystemInformModel.DataBean.ListBean> mData = new ArrayList<>();
    /**
     * Adapter built over mData; a page-1 load hands its list to updateRes, and later pages are
     * appended through addRes.
     */
    private SystemInformAdapter informAdapter;
    /**
     * 页数
     */
    private int page = 1;
    /**
     * Copied from data.total on each page-1 load and compared with page during load-more, so it
     * works as the last page number; before the first successful load it is 0, so a load-more then
     * always ends in the "no more" toast.
     */
    private int total;
    /**
     * Shared HTTP helper used by both the page-1 request and the load-more request.
     */
    private MyxUtilsHttp xUtils;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_inform);

        ButterKnife.bind(this);
        // Must run after ButterKnife.bind, because initView uses the bound views, and before
        // setData, whose callback writes into informAdapter.
        initView();
        setData();
        setListener();
    }

    private void initView() {
        xUtils = MyxUtilsHttp.getInstance(this);
        mTopTitle.setTitleValue("系统消息");

        // The footer is added as not selectable, so taps on it never reach the item click listener
        // and clicked positions always index real data.
        mListShow.addFooterView(LayoutInflater.from(this).inflate(R.layout.view_footer_placeholder, null), null, false);
        /*设置数据适配器*/
        informAdapter = new SystemInformAdapter(this, mData, R.layout.item_system_message);
        mListShow.setAdapter(informAdapter);
        mSwipeRefresh.setItemCount(51);

    }

    /**
     * Always asks for page "1", so the first load and pull-to-refresh share one path.
     */
    private void setData() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", "1");
        xUtils.requestPostHttp(HttpUrl.getInstance().systemInfo(), map, SystemInformModel.class, new HttpInterface() {


            @Override
            public void getCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void getSuccess(String result) {
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
                // Stops the refresh spinner on failure; otherwise a failed pull-to-refresh would
                // keep spinning.
                if (mSwipeRefresh.isRefreshing()) {
                    mSwipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void getDataList(Object dataList) {
                SystemInformModel model = (SystemInformModel) dataList;
                // Resets paging so the next load-more asks for page 2, even after the user had
                // scrolled further before refreshing.
                page = 1;
                total = model.getData().getTotal();
                List<SystemInformModel.DataBean.ListBean> list = model.getData().getList();
                // An empty first page shows the no-data hint; any items hide it again after a
                // later refresh.
                if (list.size() == 0) {
                    mTextShow.setVisibility(View.VISIBLE);
                } else {
                    mTextShow.setVisibility(View.GONE);
                }
                informAdapter.updateRes(list);
                // Only a pull-to-refresh leaves the spinner running; the first load from onCreate
                // skips this.
                if (mSwipeRefresh.isRefreshing()) {
                    mSwipeRefresh.setRefreshing(false);
                }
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
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setData();

            }
        });
        mSwipeRefresh.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page moves forward before the request, so the request asks for the next page.
                page++;
                Map<String, Object> map = new HashMap<>();
                map.put("page", page);
                xUtils.requestPostHttp(HttpUrl.getInstance().systemInfo(), map, SystemInformModel.class, new HttpInterface() {


                    @Override
                    public void getCancelled(Callback.CancelledException cex) {
                    }

                    @Override
                    public void getSuccess(String result) {

                    }

                    @Override
                    public void getError(Throwable ex, boolean isOnCallback) {
                        // Rolls page back on failure so the next load-more retries the same page.
                        page--;
                        mSwipeRefresh.setLoading(false);
                    }

                    @Override
                    public void getDataList(Object dataList) {
                        SystemInformModel model = (SystemInformModel) dataList;
                        // A page is appended only while page <= total; e.g. with total 3, pages 2
                        // and 3 are appended, page 4 is still requested but its result is dropped,
                        // page returns to 3 and the toast is shown.
                        if (page <= total) {
                            List<SystemInformModel.DataBean.ListBean> list = model.getData().getList();
                            informAdapter.addRes(list);
                        } else {
                            page--;
                            ToastUtil.showShort(getString(R.string.hint_refresh));
                        }
                        // Clears the loading state in both branches so another load-more can
                        // start.
                        mSwipeRefresh.setLoading(false);
                    }
                });

            }
        });

        mListShow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The footer cannot be clicked, so position is always inside the adapter's data.
                String informType = informAdapter.getData(position).getInformType();
                String extras = informAdapter.getData(position).getExtras();
                // Items with no type do nothing.
                if (informType == null || TextUtils.isEmpty(informType)) return;
                // informType picks the target screen: "1" award application, "2" this message
                // list, "3" member center, "4" a post, "5" a resume; any other value is ignored.
                switch (informType) {
                    case "1":
                        // The application context is used here, which is why the actionStart
                        // helpers set FLAG_ACTIVITY_NEW_TASK.
                        ApplyAwardActivity.actionStart(MyApplication.getContext());
                        break;
                    case "2":
                        SystemInformActivity.actionStart(MyApplication.getContext());
                        break;
                    case "3":
                        MemberCenterActivity.actionStart(MyApplication.getContext());
                        break;
                    case "4":
                        /*post详情*/
                        JSONObject object;
                        // extras must be JSON holding postId and postFlag; bad JSON or a missing
                        // key throws JSONException, which is logged, and nothing opens.
                        try {
                            object = new JSONObject(extras);
                            PostDetailActivity.actionStart(MyApplication.getContext(), object.getString("postId"), object.getString("postFlag"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    case "5":
                        /*简历*/
                        JSONObject objectJilu;
                        // extras must be JSON holding deliverId and talentId; any parse or key
                        // failure is logged and no screen opens.
                        try {
                            objectJilu = new JSONObject(extras);
                            ResumeDetailActivity.actionStart(MyApplication.getContext(), objectJilu.getString("deliverId"), objectJilu.getString("talentId"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    default:
                        break;
                }
            }
        });

    }

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, SystemInformActivity.class);
        // NEW_TASK lets this start from a non-activity context, such as the application context
        // used by the click handler above.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        /*更新消息*/
        SPUtils.putInt("pushCount", 0);
        Intent intentUpdate = new Intent();
        intentUpdate.setAction("com.zt.chat");
        intentUpdate.putExtra("type", "pushCount");
        sendBroadcast(intentUpdate);
    }
}
