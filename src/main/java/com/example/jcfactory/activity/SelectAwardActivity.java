/*
 * Lets the user view or set award amounts for a post, in one of two modes chosen by the "type"
 * extra. In "release" mode the rows are built from the cached dictionary's return-free entries and
 * pre-filled with money from the caller's list. In "edit" mode they are fetched from the server by
 * post id, and the save text is hidden. mData is handed to the adapter and read back on save, when
 * the activity totals its money values, keeps the nonzero rows in mRelease and returns both to the
 * caller through setResult. Callers start it with actionStart, which asks for a result.
 */
package com.example.jcfactory.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.jcfactory.R;
import com.example.jcfactory.adapter.SelectAwardAdapter;
import com.example.jcfactory.application.MyApplication;
import com.example.jcfactory.helper.HttpUrl;
import com.example.jcfactory.helper.TopTitleView;
import com.example.jcfactory.http.HttpInterface;
import com.example.jcfactory.http.MyxUtilsHttp;
import com.example.jcfactory.http.NormalInterface;
import com.example.jcfactory.model.DictionaryModel;
import com.example.jcfactory.model.SelectAwardModel;

import org.xutils.common.Callback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectAwardActivity extends BaseActivity {
    @BindView(R.id.selectAward_linear_external)
    LinearLayout mLinearExternal;
    @BindView(R.id.selectAward_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.selectAward_list_show)
    ListView mListShow;

    private String postId = "";
    private String operationType = "";
    /**
     * Running total of the money values in mData, added up in ifSave.
     */
    private int awardMoney = 0;
    /**
     * The list passed to the adapter; ifSave reads every entry's money from it.
     */
    private List<SelectAwardModel.DataBean.InRewardListBean> mData = new ArrayList<>();
    /**
     * Filled on save with the mData entries whose money is nonzero, then returned as the "money"
     * extra.
     */
    private List<SelectAwardModel.DataBean.InRewardListBean> mRelease = new ArrayList<>();
    /**
     * Supplied by the caller; in release mode its money values are copied onto the dictionary rows
     * by position.
     */
    private List<SelectAwardModel.DataBean.InRewardListBean> postAward;
    /**
     * Dictionary entries whose names and ids become the rows in release mode.
     */
    private List<DictionaryModel.DataBean.ReturnFreeBean> returnFree = new ArrayList<>();
    private SelectAwardAdapter awardAdapter;
    private MyxUtilsHttp xUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_award);
        ButterKnife.bind(this);

        initView();
        setListener();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        // The activity reads postId, the mode and the caller's award list from the launching
        // intent.
        xUtils = MyxUtilsHttp.getInstance(this);
        postId = getIntent().getStringExtra("postId");
        operationType = getIntent().getStringExtra("type");
        postAward = (List<SelectAwardModel.DataBean.InRewardListBean>) getIntent().getSerializableExtra("postAward");

        mTopTitle.setTitleValue(getResources().getString(R.string.postDetailEdit_postAward));
        mTopTitle.setRightTextValue(getResources().getString(R.string.save));
        awardAdapter = new SelectAwardAdapter(this, mData, R.layout.item_select_award, operationType);
        mListShow.setAdapter(awardAdapter);

        // Release mode builds rows locally from the dictionary and sends no request; if the
        // dictionary is not cached, the list stays empty.
        if (operationType.equals("release")) {
            if (MyApplication.dictionaryModel != null) {
                List<SelectAwardModel.DataBean.InRewardListBean> allReward;
                returnFree = MyApplication.dictionaryModel.getData().getReturnFree();
                allReward = new ArrayList<>();
                // Each dictionary entry becomes one row carrying its name and id, with money left
                // at its default.
                for (int i = 0; i < returnFree.size(); i++) {
                    SelectAwardModel.DataBean.InRewardListBean inRewardListBean = new SelectAwardModel.DataBean.InRewardListBean();
                    inRewardListBean.setDictName(returnFree.get(i).getDictName());
                    inRewardListBean.setDictId(returnFree.get(i).getId());

                    allReward.add(inRewardListBean);
                }
                // Copies money by index: with a two-item postAward, the first two dictionary rows
                // receive its amounts and the rest keep the default.
                for (int i = 0; i < postAward.size(); i++) {
                    allReward.get(i).setMoney(postAward.get(i).getMoney());
                }
                awardAdapter.updateRes(allReward);
            }
        } else if (operationType.equals("edit")) {
            // Edit mode loads the rows from the server and hides the save text, so the list cannot
            // be returned from this mode.
            setData();
            mTopTitle.setRightTextGone();
        }
    }

    /**
     * 设置监听
     */
    private void setListener() {
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mTopTitle.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On save, the total and the nonzero rows go back to the caller as extras with
                // RESULT_OK before the screen closes.
                if (ifSave()) {
                    Intent intent = new Intent();
                    // Integer division by 100 drops the remainder, so a total of 250 is sent as
                    // "2".
                    intent.putExtra("awardMoney", awardMoney / 100 + "");
                    intent.putExtra("money", (Serializable) mRelease);
                    setResult(RESULT_OK, intent);

                    finish();
                }
            }
        });
    }

    /**
     * 是否保存
     */
    private boolean ifSave() {
        // Adds every row's money into awardMoney.
        for (int i = 0; i < mData.size(); i++) {
            SelectAwardModel.DataBean.InRewardListBean bindListBean = mData.get(i);
            awardMoney += bindListBean.getMoney();
        }

        // Keeps only the rows whose money is not zero.
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getMoney() != 0) {
                mRelease.add(mData.get(i));
            }
        }
        return true;
    }

    /**
     * 页面跳转
     *
     * @param context
     */
    public static void actionStart(Activity context, String postId, String type, List<SelectAwardModel.DataBean.InRewardListBean> postAward) {
        // startActivityForResult with HttpUrl.SELECT_AWARD lets the caller pick up the
        // "awardMoney" and "money" extras when this screen finishes.
        Intent intent = new Intent(context, SelectAwardActivity.class);
        intent.putExtra("postId", postId);
        intent.putExtra("type", type);
        intent.putExtra("postAward", (Serializable) postAward);
        context.startActivityForResult(intent, HttpUrl.SELECT_AWARD);
    }

    /**
     * 提交奖励金额
     */
    private void resultMoney() {
        // Sends the post id together with the whole mData list, zero-money rows included.
        Map<String, Object> paramsPost = new HashMap<>();
        paramsPost.put("postId", postId);
        paramsPost.put("inRewardList", mData);

        xUtils.normalPostHttp(HttpUrl.getInstance().updatePostBenefit(), paramsPost, new NormalInterface() {
            @Override
            public void getSuccess(String ob) {
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
            }
        });
    }

    /**
     * 获取数据
     */
    private void setData() {
        // Requests the post's award rows by post id.
        Map<String, Object> paramsPost = new HashMap<>(16);
        paramsPost.put("postId", postId);
        xUtils.requestPostHttp(HttpUrl.getInstance().getPostBenefit(), paramsPost, SelectAwardModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String json) {
            }

            @Override
            public void getDataList(Object ob) {
                // The cast holds because the request was made with SelectAwardModel.class; the
                // inRewardList rows are passed to the adapter.
                SelectAwardModel selectAwardModel = (SelectAwardModel) ob;
                List<SelectAwardModel.DataBean.InRewardListBean> reward = selectAwardModel.getData().getInRewardList();
                awardAdapter.updateRes(reward);
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {
            }
        });
    }
}
