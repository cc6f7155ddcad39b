/*
 * Shows the reward records returned by the apply-award endpoint and lets the user filter them by
 * post and by reward type. onCreate binds the views and fills the type names from the
 * application's dictionary. It then attaches the adapter, fetches the post list, requests the
 * records with both filters empty and installs the listeners. Picking a post or a type in an
 * options picker stores that item's id in postId or inRewardType and calls setData again, and
 * pull-to-refresh calls setData with the current filters. Row buttons open CardRecordActivity or
 * StaffDetailActivity for the tapped record.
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
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.jcfactory.R;
import com.example.jcfactory.adapter.ApplyAwardAdapter;
import com.example.jcfactory.application.MyApplication;
import com.example.jcfactory.helper.HttpUrl;
import com.example.jcfactory.helper.SwipeRefreshView;
import com.example.jcfactory.helper.TopTitleView;
import com.example.jcfactory.http.HttpInterface;
import com.example.jcfactory.http.MyxUtilsHttp;
import com.example.jcfactory.model.ApplyAwardModel;
import com.example.jcfactory.model.DictionaryModel;
import com.example.jcfactory.model.ReleaseAllPostModel;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApplyAwardActivity extends BaseActivity {
    @BindView(R.id.applyAward_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.applyAward_list_show)
    ListView mListShow;
    @BindView(R.id.applyAward_swipe_refresh)
    SwipeRefreshView mSwipeRefresh;
    @BindView(R.id.applyAward_text_post)
    TextView mTextPost;
    @BindView(R.id.applyAward_text_type)
    TextView mTextType;
    private MyxUtilsHttp xUtils;
    /**
     * Display texts for the pickers; index i of mPost matches postList entry i, and index i of
     * mType matches returnFree entry i, which is how a picked index is turned back into an id.
     */
    private List<String> mPost = new ArrayList<>();
    private List<String> mType = new ArrayList<>();
    private List<ApplyAwardModel.DataBean.InRewardListBean> mData = new ArrayList<>();
    private ApplyAwardAdapter awardAdapter;
    private List<ReleaseAllPostModel.DataBean> postList; //岗位列表
    /**
     * Starts empty and is sent as is until a post is picked; the picker listener overwrites it
     * with the chosen post's id.
     */
    private String postId = ""; //岗位id
    private String inRewardType = ""; //类型id
    /**
     * Counts list requests, so only the response to the latest one is shown.
     */
    private int dataRequestSeq = 0;
    private List<DictionaryModel.DataBean.ReturnFreeBean> returnFree = new ArrayList<>(); //类型字典

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_award);
        ButterKnife.bind(this);
        initView();
        setData();
        setListener();
    }

    //初始化
    private void initView() {
        xUtils = MyxUtilsHttp.getInstance(this);
        mTopTitle.setTitleValue("入职奖励申请");
        //获取类型
        if (MyApplication.dictionaryModel.getData() != null) {
            returnFree = MyApplication.dictionaryModel.getData().getReturnFree();
            for (int i = 0; i < returnFree.size(); i++) {
                mType.add(returnFree.get(i).getDictName());
            }
        }
        awardAdapter = new ApplyAwardAdapter(this, mData, R.layout.item_apply_award);
        mListShow.setAdapter(awardAdapter);
        // Runs alongside setData; the record list does not wait for the post names.
        getReleaseAllPost();
    }

    //获取岗位信息
    private void getReleaseAllPost() {
        Map<String, Object> map = new HashMap<>();
        xUtils.requestPostHttp(HttpUrl.getInstance().getReleaseAllPost(), map, ReleaseAllPostModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object o) {
                postList = ((ReleaseAllPostModel) o).getData();
                // Clears first, because the request is made again from the post picker while no
                // list has loaded.
                mPost.clear();
                for (int i = 0; i < postList.size(); i++) {
                    mPost.add(postList.get(i).getText());
                }
            }

            @Override
            public void getSuccess(String string) {

            }

            @Override
            public void getError(Throwable ex, boolean b) {

            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }
        });
    }

    //设置数据
    private void setData() {
        Map<String, Object> map = new HashMap<>();
        map.put("postId", postId);
        map.put("inRewardType", inRewardType);
        // Each call takes a new number and the callbacks compare it with the current one. Example:
        // the user picks a post (seq 1), then a type (seq 2) before the first reply arrives; reply
        // 1 then sees 1 != 2 and is dropped.
        final int seq = ++dataRequestSeq;
        xUtils.requestPostHttp(HttpUrl.getInstance().getApplyAward(), map, ApplyAwardModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object o) {
                if (seq != dataRequestSeq) {
                    return;
                }
                List<ApplyAwardModel.DataBean.InRewardListBean> inRewardList = ((ApplyAwardModel) o).getData().getInRewardList();
                // The returned list replaces what the adapter showed before; only the latest
                // request reaches this point.
                awardAdapter.updateRes(inRewardList);
                // Only a pull-to-refresh gesture turns the spinner on, so it is cleared only when
                // it is showing.
                if (mSwipeRefresh.isRefreshing()) {
                    mSwipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void getSuccess(String string) {

            }

            @Override
            public void getError(Throwable ex, boolean b) {
                // An error or cancel of an older request leaves the spinner alone, because a newer
                // request is still pending.
                if (seq == dataRequestSeq) {
                    mSwipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {
                if (seq == dataRequestSeq) {
                    mSwipeRefresh.setRefreshing(false);
                }
            }
        });
    }

    //设置监听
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
        awardAdapter.setViewClickListener(new ApplyAwardAdapter.OnViewClickListener() {
            @Override
            public void recordClickListener(int pos) {
                // This local postId hides the field, so opening a record does not change the
                // current post filter; adding "" turns the id into a String.
                String postId = awardAdapter.getData(pos).getPostId() + "";
                String talentPostId = awardAdapter.getData(pos).getTalentPostId();
                List<String> cardId = new ArrayList<>();
                // The card id list passed on holds just this record's talentPostId.
                cardId.add(talentPostId);
                CardRecordActivity.actionStart(ApplyAwardActivity.this, talentPostId, postId, cardId);
            }

            @Override
            public void moneyClickListener(int pos) {
                String id = awardAdapter.getData(pos).getId() + "";
                StaffDetailActivity.actionStart(ApplyAwardActivity.this, id);
            }
        });
    }

    //跳转方法
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, ApplyAwardActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets callers pass a non-Activity context, such as the
        // application.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Indexes of the last picks, so each picker reopens on the item chosen before.
     */
    private int selectTypePosition = 0;
    private int selectPostPosition = 0;


    @OnClick({R.id.applyAward_text_post, R.id.applyAward_text_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //选择岗位
            case R.id.applyAward_text_post:
                selectPostRequest();
                break;
            //选择类型
            case R.id.applyAward_text_type:
                selectTypeRequest();
                break;
            default:
                break;
        }
    }

    public void selectPostRequest() {
        // When the first post fetch has not filled postList, a new fetch starts, but the picker
        // opens at once with whatever mPost holds now. If that is empty, the size check in the
        // listener skips the selection.
        if (postList == null) {
            getReleaseAllPost();
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (mPost.size() > 0) {
                    selectPostPosition = options1;
                    mTextPost.setText(mPost.get(options1));
                    // options1 is valid for postList too, because mPost was built from postList in
                    // the same order.
                    postId = postList.get(options1).getId() + "";
                    setData();
                }
            }
        }).build();
        pvOptions.setPicker(mPost);
        pvOptions.setSelectOptions(selectPostPosition);
        pvOptions.show();
    }

    public void selectTypeRequest() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (mType.size() > 0) {
                    selectTypePosition = options1;
                    mTextType.setText(mType.get(options1));
                    // Same index mapping as for posts: mType was filled from returnFree in order.
                    inRewardType = returnFree.get(options1).getId() + "";
                    setData();
                }
            }
        }).build();
        pvOptions.setPicker(mType);
        pvOptions.setSelectOptions(selectTypePosition);
        pvOptions.show();
    }
}
