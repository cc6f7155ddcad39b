/*
 * Shows one page of circle posts in a pull-to-refresh list that can load more pages and lets the
 * user toggle a like on each item. The inflated view is kept in a field and reused. onCreateView
 * binds the views, then calls initView, setData and setListener in that order, because the request
 * and the listeners use the HTTP helper and the adapter that initView creates. setData reloads
 * from page 1 and records totalPage. The load-more listener advances the shared page counter and
 * appends results, and steps the counter back when the server has no further page or the request
 * fails. onResume reloads once whenever the stored circle_refresh flag holds the marker value.
 */
package com.example.jcfactory.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.jcfactory.R;
import com.example.jcfactory.activity.CircleDetailActivity;
import com.example.jcfactory.adapter.CircleListAdapter;
import com.example.jcfactory.helper.HttpUrl;
import com.example.jcfactory.helper.LogUtil;
import com.example.jcfactory.helper.SPUtils;
import com.example.jcfactory.helper.SwipeRefreshView;
import com.example.jcfactory.http.HttpInterface;
import com.example.jcfactory.http.MyxUtilsHttp;
import com.example.jcfactory.http.NormalInterface;
import com.example.jcfactory.model.CircleTypeModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class CirclePageFragment extends BaseFragment {
    ListView mListShow;
    SwipeRefreshView mSwipeRefresh;

    private View inflate;
    private String title;
    private int index;
    private CircleListAdapter listAdapter;
    private List<CircleTypeModel.DataBean.ListBean> mData = new ArrayList<>();
    private MyxUtilsHttp xUtils;
    /**
     * Last page requested, starting at 1; setData resets it to 1 and load-more moves it forward or
     * back.
     */
    private int page = 1;
    /**
     * Page count taken from the latest setData response. Until that arrives it stays 0, so any
     * load-more gives page 2 > 0 and is undone.
     */
    private int totalPage = 0;

    /**
     * Title and index travel in the arguments Bundle rather than in constructor fields, so Android
     * can hand them back when it re-creates the fragment.
     */
    public static CirclePageFragment newInstance(String title, int index) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putInt("index", index);
        CirclePageFragment myFragment = new CirclePageFragment();
        myFragment.setArguments(bundle);
        return myFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title = getArguments().getString("title");
        index = getArguments().getInt("index", 0);/*0表示如果拿不到index，就把它置为0*/
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is built only on the first call. Later calls return the same view, so the
        // adapter, footer and listeners are not set up a second time.
        if (inflate == null) {
            inflate = LayoutInflater.from(getContext())
                    .inflate(R.layout.fragment_circle_page, container, false);
            mListShow=(ListView) inflate.findViewById(R.id.circle_list_show);
            mSwipeRefresh=(SwipeRefreshView)inflate.findViewById(R.id.circle_swipe_refresh);
            LogUtil.getInstance().e("Fragment的当前加载页---" + title);
            initView();
            setData();
            setListener();
        }
        return inflate;
    }

    @Override
    public void onResume() {
        super.onResume();

        /** 处理发表帖子后的刷新的 */
        String fresh = SPUtils.getString("circle_refresh");
        // Calling equals on the literal still works if the stored value is null. Overwriting the
        // flag after reloading makes each marker cause one reload only.
        if ("184".equals(fresh)) {
            setData();
            SPUtils.putString("circle_refresh", "111");
        }

    }

    private void initView() {
        xUtils = MyxUtilsHttp.getInstance(getContext());
        /*设置listview的footer占位*/
        mListShow.addFooterView(LayoutInflater.from(getContext())
                .inflate(R.layout.view_footer_placeholder, null));

        /*初始化数据适配器*/
        listAdapter = new CircleListAdapter(getContext(), mData, R.layout.item_circle_fragment);
        mListShow.setAdapter(listAdapter);
        /*设置SwipeRefresh适配listview高度*/
        mSwipeRefresh.setItemCount(31);
    }

    private void setData() {
        // Resetting page here keeps the next load-more at page 2, even after the list has been
        // paged further.
        page=1;
        Map<String, Object> map = new HashMap<>();
        map.put("postType", "" + 184);
        map.put("page", "" + page);

        xUtils.requestPostHttp(HttpUrl.getInstance().getCircleType(), map, CircleTypeModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object list) {
                // Load-more checks its page number against this stored total.
                totalPage = ((CircleTypeModel) list).getData().getTotalPage();
                List<CircleTypeModel.DataBean.ListBean> mList = ((CircleTypeModel) list).getData().getList();
                // The first page goes through updateRes, while load-more results go through
                // addRes.
                listAdapter.updateRes(mList);
                /*关闭正在转动图标*/
               stopRefresh();
            }
            @Override
            public void getSuccess(String result) {}
            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
                stopRefresh();
            }
            @Override
            public void getCancelled(Callback.CancelledException cex) {
                stopRefresh();
            }
        });
    }
    /**
     * 关闭下拉刷新
     */
    private void stopRefresh() {
        if (mSwipeRefresh!=null && mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
    }

    /** Fragment监听事件 */
    private void setListener() {
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setData();
            }
        });
        mSwipeRefresh.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The counter moves forward before the request is sent. For example, after setData
                // page is 1, so this asks for page 2.
                page++;
                Map<String, Object> map = new HashMap<>();
                map.put("postType", "" + 184);
                map.put("page", "" + page);

                xUtils.requestPostHttp(HttpUrl.getInstance().getCircleType(), map, CircleTypeModel.class, new HttpInterface() {
                    @Override
                    public void getDataList(Object list) {
                        List<CircleTypeModel.DataBean.ListBean> mList = ((CircleTypeModel) list).getData().getList();
                        // Worked case: with totalPage 3 and page 3, another load-more raises page
                        // to 4. Since 4 > 3, the list is left as it is, the hint is shown and page
                        // goes back to 3.
                        if (page <= totalPage) {
                            listAdapter.addRes(mList);
                        } else {
                            Toast.makeText(getContext(), getResources().getString(R.string.hint_load_more), Toast.LENGTH_SHORT).show();
                            page--;
                        }
                        // The loading indicator is cleared on both paths, so another load-more can
                        // start.
                        mSwipeRefresh.setLoading(false);
                    }

                    @Override
                    public void getSuccess(String result) {}

                    @Override
                    public void getError(Throwable ex, boolean isOnCallback) {
                        // Stepping back on failure makes the next attempt ask for the same page
                        // again.
                        page--;
                        mSwipeRefresh.setLoading(false);
                    }

                    @Override
                    public void getCancelled(Callback.CancelledException cex) {}
                });
            }
        });

        listAdapter.setZanClickListener(new CircleListAdapter.OnZanClickListener() {
            @Override
            public void zanClickListener(int position, TextView zanText) {
                setCircleZan(position, zanText);
            }

            @Override
            public void itemClickListener(int position) {
                // Opens the detail screen with the tapped post's id, converted to a string, and
                // the "circle" source tag.
                CircleDetailActivity.actionStart(getContext(),
                        "" + listAdapter.getData(position).getPostId(), "circle");
            }
        });

    }

    /** 点赞的请求处理 */
    private void setCircleZan(final int position, final TextView zanText) {
        // The like state is read before the request, so the success handler flips it based on what
        // the user saw at tap time.
        final int likeState = listAdapter.getData(position).getLikeState();   //已点赞1，未点赞0

        Map<String, Object> map = new HashMap<>();
        map.put("postId", listAdapter.getData(position).getPostId());
        xUtils.normalPostHttp(HttpUrl.getInstance().setCircleZan(), map, new NormalInterface() {

            @Override
            public void getSuccess(String result) {

                // Only the values 0 and 1 change the icon and the stored state; any other value
                // leaves both as they are, but the count below is still updated.
                if (likeState == 0) {
                    /*动态数据处理*/
                    zanText.setCompoundDrawablesWithIntrinsicBounds(
                            getContext().getResources().getDrawable(R.drawable.zan_press), null, null, null);
                    listAdapter.getData(position).setLikeState(1);
                } else if (likeState == 1) {
                    zanText.setCompoundDrawablesWithIntrinsicBounds(
                            getContext().getResources().getDrawable(R.drawable.zan), null, null, null);
                    listAdapter.getData(position).setLikeState(0);
                }
                /*统一的数据显示操作*/
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(result);
                    // The new count comes from data.likeCount in the response. If parsing fails,
                    // the icon and state have already flipped but the shown and stored counts stay
                    // the old ones.
                    int likeCount = jsonObject.getJSONObject("data").getInt("likeCount");
                    zanText.setText("" + likeCount);
                    listAdapter.getData(position).setLikeCount(likeCount);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
            }
        });
    }

    /** 将自己从父fragment移除，才能够被再利用 */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the cached view from its old parent lets the next onCreateView return it
        // without it still belonging to another container.
        if (inflate != null) {
            ((ViewGroup) inflate.getParent()).removeView(inflate);
        }
    }
}
