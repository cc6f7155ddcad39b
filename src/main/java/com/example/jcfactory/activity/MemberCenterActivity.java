/*
 * Shows the current company's member center. On creation it binds the views and fills a
 * three-column grid with six fixed privilege tiles. It then posts companyId to the member-center
 * endpoint and fills the logo, name, prices and advice list from the reply. The reply's membership
 * flag decides whether the renewal views show and whether the open button reads 已开通. Confirming
 * renewal or opening in a dialog posts to the VIP endpoint, and a success reply calls setData
 * again so the screen reflects the new state.
 */
package com.example.jcfactory.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.jcfactory.R;
import com.example.jcfactory.adapter.MemberListAdapter;
import com.example.jcfactory.adapter.MemberRecyclerAdapter;
import com.example.jcfactory.application.MyApplication;
import com.example.jcfactory.helper.CircleImageView;
import com.example.jcfactory.helper.CommonUtils;
import com.example.jcfactory.helper.HttpUrl;
import com.example.jcfactory.helper.MyShowDialog;
import com.example.jcfactory.helper.ScrollViewWithListView;
import com.example.jcfactory.helper.TopTitleView;
import com.example.jcfactory.http.HttpInterface;
import com.example.jcfactory.http.MyxUtilsHttp;
import com.example.jcfactory.http.NormalInterface;
import com.example.jcfactory.model.MemberListModel;
import com.example.jcfactory.model.MemberRecyclerModel;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 会员中心
 */

public class MemberCenterActivity extends BaseActivity {

    @BindView(R.id.memberCenter_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.memberCenter_scroll_view)
    ScrollView mScrollView;
    @BindView(R.id.memberCenter_circle_header)
    CircleImageView mCircleHeader;
    @BindView(R.id.memberCenter_text_companyName)
    TextView mTextCompanyName;
    @BindView(R.id.memberCenter_text_continueMoney)
    TextView mTextContinueMoney;
    @BindView(R.id.memberCenter_text_untilTime)
    TextView mTextUntilTime;
    @BindView(R.id.memberCenter_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.memberCenter_list_show)
    ScrollViewWithListView mListShow;
    @BindView(R.id.memberCenter_text_vipMoney)
    TextView mTextVipMoney;
    @BindView(R.id.memberCenter_text_originalMoney)
    TextView mTextOriginalMoney;
    @BindView(R.id.memberCenter_linear_vip)
    LinearLayout mLinearVip;
    @BindView(R.id.memberList_text_dredge)
    TextView mTextDredge;
    //定义展示recyclerView
    private List<MemberRecyclerModel> mMemberRecycler = new ArrayList<>();
    /**
     * Wraps mMemberRecycler itself, which getMemberData fills and returns, so the grid and the
     * field share one list.
     */
    private MemberRecyclerAdapter memberAdapter;
    //特权列表展示
    private List<MemberListModel.DataBean.AdviceBean> mMemberList = new ArrayList<>();
    private MemberListAdapter listAdapter;
    /**
     * Shared HTTP helper obtained in initView; setData and setVIP both send through it, so
     * initView must run before either.
     */
    private MyxUtilsHttp xUtils;
    //定义是不是会员
    private String ifMember;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_center);
        // Binding must come before initView and setData, because both touch the bound views;
        // initView in turn creates xUtils and listAdapter, which setData's callback uses.
        ButterKnife.bind(this);
        initView();
        setData();
        setListener();
    }

    private void initView() {
        xUtils = MyxUtilsHttp.getInstance(this);
        mTopTitle.setTitleValue("会员中心");
        // Three columns, so the six tiles from getMemberData lay out as two rows of three.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(manager);
        memberAdapter = new MemberRecyclerAdapter(getMemberData());
        mRecyclerView.setAdapter(memberAdapter);
        // With nested scrolling off, the grid does not take scroll gestures of its own and moves
        // with the enclosing mScrollView.
        mRecyclerView.setNestedScrollingEnabled(false);
        // Starts on the empty mMemberList; rows appear only after the member-center reply hands
        // its advice list to updateRes.
        listAdapter = new MemberListAdapter(MemberCenterActivity.this, mMemberList, R.layout.item_member_list);
        mListShow.setAdapter(listAdapter);
    }

    private void setData() {
        // The 16 is only the map's initial capacity; the request carries a single companyId entry.
        Map<String, Object> map = new HashMap<>(16);
        map.put("companyId", MyApplication.companyId);
        xUtils.requestPostHttp(HttpUrl.getInstance().getMemberCenter(), map, MemberListModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object model) {
                // The helper has already parsed the reply into MemberListModel, so the cast
                // matches the class passed to requestPostHttp.
                MemberListModel listModel = (MemberListModel) model;
                MemberListModel.DataBean data = listModel.getData();
                CommonUtils.newInstance().setPicture(data.getLogo(), mCircleHeader);
                mTextCompanyName.setText(data.getCompanyName());
                //会员标记，"1"为会员
                ifMember = data.getMember();
                // Only the exact string "1" counts as member; null or any other value takes the
                // else branch and hides the renewal price and end date.
                if ("1".equals(ifMember)) {
                    mTextContinueMoney.setVisibility(View.VISIBLE);
                    mTextUntilTime.setVisibility(View.VISIBLE);
                    mTextDredge.setText("已开通");
                } else {
                    mTextContinueMoney.setVisibility(View.GONE);
                    mTextUntilTime.setVisibility(View.GONE);
                    // For non-members, all compound drawables around the company name are removed.
                    mTextCompanyName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
                // The end date is written in both branches; for non-members it is set but stays
                // hidden.
                mTextUntilTime.setText("到期时间：" + data.getMemberEndDate());
                //金额以分为单位，显示为元
                mTextVipMoney.setText("￥" + Double.valueOf(data.getMemberMoney()) / 100 + "元/年");
                mTextOriginalMoney.setText("￥" + Double.valueOf(data.getOriginalMoney()) / 100 + "元/年");
                List<MemberListModel.DataBean.AdviceBean> advice = data.getAdvice();
                listAdapter.updateRes(advice);
            }

            // Failure, cancel and raw-success callbacks leave the screen unchanged; only
            // getDataList updates it.
            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void getSuccess(String result) {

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
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a caller start this screen from a Context that is not an
     * Activity.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, MemberCenterActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Both views are wired to this method by the binding class, which sends it the clicked view so
     * the switch can tell them apart by id.
     */
    @OnClick({R.id.memberCenter_text_continueMoney, R.id.memberList_text_dredge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.memberCenter_text_continueMoney:
                // Renewal always asks for confirmation; on confirm the request is sent, then the
                // dialog closes.
                MyShowDialog.chooseDialog(this, "是否进行VIP续费", new MyShowDialog.SureAndCancelInterface() {
                    @Override
                    public void returnSure(final AlertDialog dialog) {
                        setVIP();
                        dialog.dismiss();
                    }

                    @Override
                    public void returnCancel(AlertDialog dialog) {
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.memberList_text_dredge:
                // The guard compares the label text that setData writes, so once it reads 已开通,
                // tapping the button does nothing.
                if (!"已开通".equals(mTextDredge.getText().toString())) {
                    MyShowDialog.chooseDialog(this, "是否开通VIP", new MyShowDialog.SureAndCancelInterface() {
                        @Override
                        public void returnSure(final AlertDialog dialog) {
                            dialog.dismiss();
                            setVIP();
                        }

                        @Override
                        public void returnCancel(AlertDialog dialog) {
                            dialog.dismiss();
                        }
                    });
                }
                break;
        }
    }

    /**
     * Posts an empty parameter map. A success reply goes to disposeJson and then triggers setData,
     * which reloads the member flag, prices and labels; errors are ignored.
     */
    private void setVIP() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        xUtils.normalPostHttp(HttpUrl.getInstance().setVIP(), map, new NormalInterface() {
            @Override
            public void getSuccess(String result) {
                CommonUtils.newInstance().disposeJson(result);
                setData();
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }
        });
    }

    /**
     * 会员特权展示数据
     */
    private List<MemberRecyclerModel> getMemberData() {
        // Each call appends six tiles (name plus drawable) in a fixed order to the field list, so
        // calling it twice would show twelve; it runs once, from initView.
        MemberRecyclerModel model = new MemberRecyclerModel();
        model.setName("发布职位不限");
        model.setIcon(R.drawable.zhiwei);
        mMemberRecycler.add(model);
        MemberRecyclerModel model2 = new MemberRecyclerModel();
        model2.setName("搜索优先显示");
        model2.setIcon(R.drawable.sousuo);
        mMemberRecycler.add(model2);
        MemberRecyclerModel model3 = new MemberRecyclerModel();
        model3.setName("彰显企业实力");
        model3.setIcon(R.drawable.shili);
        mMemberRecycler.add(model3);
        MemberRecyclerModel model4 = new MemberRecyclerModel();
        model4.setName("专属客服服务");
        model4.setIcon(R.drawable.kefu);
        mMemberRecycler.add(model4);
        MemberRecyclerModel model5 = new MemberRecyclerModel();
        model5.setName("在线沟通无限次");
        model5.setIcon(R.drawable.goutong);
        mMemberRecycler.add(model5);
        MemberRecyclerModel model6 = new MemberRecyclerModel();
        model6.setName("平台端口同步");
        model6.setIcon(R.drawable.pingtai);
        mMemberRecycler.add(model6);
        return mMemberRecycler;
    }
}
