/*
 * Shows one topic: a header with its name, text, picture and counters, followed by a paged list of
 * its posts. setData reloads page 1 and fills both the header and the list; the sort radio group
 * and pull-to-refresh both call it. Load-more requests the next page with the same topicId and
 * Sortingtype and appends the result. The page and totalPage fields are shared by these paths and
 * limit how far load-more may go. Likes toggle through setCircleZan, tapping a post opens its
 * detail screen, and the news text opens the post editor for this topic.
 */
package com.example.jcfactory.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.jcfactory.R;
import com.example.jcfactory.adapter.GambitListAdapter;
import com.example.jcfactory.helper.CommonUtils;
import com.example.jcfactory.helper.HttpUrl;
import com.example.jcfactory.helper.ScrollViewWithListView;
import com.example.jcfactory.helper.SwipeRefreshView;
import com.example.jcfactory.helper.TopTitleView;
import com.example.jcfactory.http.HttpInterface;
import com.example.jcfactory.http.MyxUtilsHttp;
import com.example.jcfactory.http.NormalInterface;
import com.example.jcfactory.model.GambitDetailModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class GambitDetailActivity extends BaseActivity {

    @BindView(R.id.gambitDetail_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.gambitDetail_text_news)
    TextView mTextNews;
    @BindView(R.id.gambitDetail_list_show)
    ScrollViewWithListView mListShow;
    @BindView(R.id.gambitDetail_swipe_refresh)
    SwipeRefreshView mSwipeRefresh;
    private GambitListAdapter listAdapter;
    /**
     * Backing list handed to the adapter once; later changes go through the adapter's updateRes
     * and addRes rather than this field.
     */
    private List<GambitDetailModel.DataBean.PostListBean> mData = new ArrayList<>();
    private MyxUtilsHttp xUtils;
    /**
     * Sort key sent as "Sortingtype": "1" for hot, "0" for recent. It starts as "0", the same
     * value the recent button sets.
     */
    private String Sortingtype = "0";
    /**
     * Last page requested; setData resets it to 1 and load-more advances it.
     */
    private int page = 1;
    /**
     * Page count from the last page-1 response. It starts at 1, so a load-more before the first
     * response only shows the no-more-data toast.
     */
    private int totalPage = 1;
    private String topicId;
    /**
     * These header views exist only once initView inflates the header, which happens after
     * ButterKnife.bind, so they are looked up by hand.
     */
    ImageView mImageTop;
    TextView mTextGambit;
    TextView mTextTitle;
    TextView mTextContentCount;
    TextView mTextLook;
    TextView mTextCommentCount;
    RadioButton mRadioHot;
    RadioButton mRadioRecently;
    RadioGroup mRadioGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gambit_detail);
        ButterKnife.bind(this);
        // initView must run first: setData writes into the header views, and setListener attaches
        // to mRadioGroup and listAdapter, all of which initView creates.
        initView();
        setData();
        setListener();
    }

    private void initView() {
        mTopTitle.setTitleValue("话题详情");
        xUtils = MyxUtilsHttp.getInstance(this);
        // The id comes from the extra set by actionStart. Without that extra, topicId is null and
        // is put into every request map as null.
        topicId = getIntent().getStringExtra("topicId");

        View headerView = LayoutInflater.from(this).inflate(R.layout.header_gambit_detail, null);
        mListShow.addHeaderView(headerView);
        View footerView = LayoutInflater.from(this).inflate(R.layout.view_footer_placeholder, null);
        // The placeholder is added with addHeaderView, so it becomes the second header row above
        // the posts. This is why list positions and adapter indexes differ by two.
        mListShow.addHeaderView(footerView);


        mImageTop = (ImageView) headerView.findViewById(R.id.gambitDetail_image_top);
        mTextGambit = (TextView) headerView.findViewById(R.id.gambitDetail_text_gambit);
        mTextTitle = (TextView) headerView.findViewById(R.id.gambitDetail_text_title);
        mTextContentCount = (TextView) headerView.findViewById(R.id.gambitDetail_text_contentCount);
        mTextLook = (TextView) headerView.findViewById(R.id.gambitDetail_text_look);
        mTextCommentCount = (TextView) headerView.findViewById(R.id.gambitDetail_text_commentCount);
        mRadioHot = (RadioButton) headerView.findViewById(R.id.gambitDetail_radio_hot);
        mRadioRecently = (RadioButton) headerView.findViewById(R.id.gambitDetail_radio_recently);
        mRadioGroup = (RadioGroup) headerView.findViewById(R.id.gambitDetail_radio_group);

        listAdapter = new GambitListAdapter(GambitDetailActivity.this, mData, R.layout.item_gambit_detail);
        mListShow.setAdapter(listAdapter);

        mSwipeRefresh.setItemCount(32);

    }

    private void setData() {
        // Resets paging so a refresh or sort change starts over. For example, after pages 1 to 3
        // have loaded, choosing hot requests page 1, and the next load-more asks for page 2.
        page = 1;
        Map<String, Object> map = new HashMap<>();
        map.put("topicId", topicId);
        map.put("Sortingtype", Sortingtype);
        map.put("page", page + "");
        xUtils.requestPostHttp(HttpUrl.getInstance().getGambitDetail(), map,
                GambitDetailModel.class, new HttpInterface() {
                    @Override
                    public void getSuccess(String result) {

                    }

                    @Override
                    public void getDataList(Object list) {
                        GambitDetailModel gambitModel = (GambitDetailModel) list;
                        // totalPage is refreshed only here, on page-1 loads; load-more responses
                        // leave it as it was.
                        totalPage = gambitModel.getData().getTotalPage();
                        GambitDetailModel.DataBean.TopicInfoBean topicInfo = gambitModel.getData().getTopicInfo();
                        mTextGambit.setText("#" + topicInfo.getTopic());
                        mTextTitle.setText(topicInfo.getTopicContent());
                        mTextContentCount.setText(topicInfo.getContentCount() + "条内容");
                        mTextLook.setText(topicInfo.getCumPageView() + "浏览");
                        CommonUtils.newInstance().setPicture(topicInfo.getTopicPicturePath(),R.drawable.banner_placeholder, mImageTop);
                        List<GambitDetailModel.DataBean.PostListBean> data = gambitModel.getData().getPostList();
                        listAdapter.updateRes(data);
                        // Stops the pull-to-refresh spinner once data arrives. A failed
                        // request stops it too.
                        if (mSwipeRefresh.isRefreshing()) {
                            mSwipeRefresh.setRefreshing(false);
                        }
                    }

                    @Override
                    public void getError(Throwable ex, boolean is) {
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
            public void onClick(View view) {
                GambitDetailActivity.this.finish();
            }
        });

        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The checked button's ID picks the sort key. Any other ID keeps the current key,
                // and the list reloads from page 1 either way.
                switch (i) {
                    case R.id.gambitDetail_radio_hot:
                        Sortingtype = "1";
                        break;
                    case R.id.gambitDetail_radio_recently:
                        Sortingtype = "0";
                        break;
                }
                setData();
            }
        });

        // Pull-to-refresh reuses setData, so it also resets paging and refills the header.
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setData();
            }
        });

        mSwipeRefresh.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page is advanced before the bound check and rolled back when it is out of range.
                // For example, with totalPage 3 and page 3, page becomes 4, the check 3 >= 4
                // fails, page returns to 3 and the no-more-data toast shows.
                page++;
                if (totalPage >= page) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("topicId", topicId);
                    map.put("Sortingtype", Sortingtype);
                    map.put("page", page + "");
                    xUtils.requestPostHttp(HttpUrl.getInstance().getGambitDetail(), map,
                            GambitDetailModel.class, new HttpInterface() {
                                @Override
                                public void getSuccess(String result) {

                                }

                                @Override
                                public void getDataList(Object list) {
                                    GambitDetailModel gambitModel = (GambitDetailModel) list;
                                    List<GambitDetailModel.DataBean.PostListBean> data = gambitModel.getData().getPostList();
                                    // Appends this page's posts after those the adapter already
                                    // holds.
                                    listAdapter.addRes(data);
                                }

                                @Override
                                public void getError(Throwable ex, boolean is) {
                                    // Rolls back the increment so the next load-more asks for the
                                    // same page again.
                                    page--;
                                    mSwipeRefresh.setLoading(false);
                                }

                                @Override
                                public void getCancelled(Callback.CancelledException cex) {

                                }
                            });
                } else {
                    page--;
                    Toast.makeText(GambitDetailActivity.this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The adapter reports a like tap with the row's position and its count TextView; the
        // request and the icon change happen in setCircleZan.
        listAdapter.setZanClickListener(new GambitListAdapter.OnZanClickListener() {
            @Override
            public void zanClickListener(int position, TextView textView) {
                setCircleZan(position, textView);
            }
        });

        mListShow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // two header views sit before the first post
                if (i < 2) {
                    return;
                }
                // With two leading rows, tapping list position 2 opens adapter item 0, position 3
                // opens item 1, and so on. The post id is passed as text together with the fixed
                // origin tag "gambit".
                String postId = "" + ((GambitDetailModel.DataBean.PostListBean) listAdapter.getItem(i - 2)).getPostId();
                String message = "gambit";
                CircleDetailActivity.actionStart(GambitDetailActivity.this, postId, message);
            }
        });
    }

    /**
     * Toggles the like on one post. zanState is read before the request, so on success the icon
     * and stored state flip from that value: 0 becomes 1 with the pressed icon, 1 becomes 0 with
     * the plain icon, and any other value leaves both unchanged. The new count from data.likeCount
     * then goes to the TextView and to the model, keeping the two in step.
     */
    private void setCircleZan(final int position, final TextView textView) {
        final int zanState = listAdapter.getData(position).getLikeState();
        Map<String, Object> map = new HashMap<>();
        map.put("postId", listAdapter.getData(position).getPostId());
        xUtils.normalPostHttp(HttpUrl.getInstance().setCircleZan(), map, new NormalInterface() {

            @Override
            public void getSuccess(String result) {
                if (zanState == 0) {
                    Drawable zan_press = getResources().getDrawable(R.drawable.zan_press);
                    textView.setCompoundDrawablesWithIntrinsicBounds(zan_press, null, null, null);
                    listAdapter.getData(position).setLikeState(1);
                } else if (zanState == 1) {
                    Drawable zan = getResources().getDrawable(R.drawable.zan);
                    textView.setCompoundDrawablesWithIntrinsicBounds(zan, null, null, null);
                    listAdapter.getData(position).setLikeState(0);
                }
                // The icon flips before this parse, so a response without data.likeCount still
                // toggles the icon but keeps the old count.
                try {
                    JSONObject object = new JSONObject(result);
                    JSONObject obj = object.getJSONObject("data");
                    int likeCount = obj.getInt("likeCount");
                    textView.setText("" + likeCount);
                    listAdapter.getData(position).setLikeCount(likeCount);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(Throwable ex, boolean is) {

            }
        });
    }

    /**
     * Opens the screen for a topic; the id travels as the "topicId" extra that initView reads.
     */
    public static void actionStart(Context context, String topicId) {
        Intent intent = new Intent(context, GambitDetailActivity.class);
        intent.putExtra("topicId", topicId);
        context.startActivity(intent);
    }

    /**
     * Opens CirclePostActivity, passing a fixed label and this topic's id.
     */
    @OnClick(R.id.gambitDetail_text_news)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.gambitDetail_text_news:
                CirclePostActivity.actionStart(GambitDetailActivity.this, "话题", topicId);
                break;
        }
    }
}
