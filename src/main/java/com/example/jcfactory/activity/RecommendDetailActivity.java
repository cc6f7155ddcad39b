/*
 * Shows one recommended candidate's resume, chosen by a talentId passed in the launching Intent.
 * onCreate binds the views, then initView reads the id, attaches the work-experience adapter and
 * posts the id to the business-look endpoint, ignoring the reply. setData posts the same id to the
 * recommend-detail endpoint and fills the header, text fields and list from the parsed
 * ResumeDetailModel. The chat button opens ChatActivity with the JMessage id and app key saved
 * from that reply.
 */
package com.example.jcfactory.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.jcfactory.R;
import com.example.jcfactory.adapter.ResumeDetailAdapter;
import com.example.jcfactory.helper.CircleImageView;
import com.example.jcfactory.helper.CommonUtils;
import com.example.jcfactory.helper.HttpUrl;
import com.example.jcfactory.helper.ScrollViewWithListView;
import com.example.jcfactory.helper.TopTitleView;
import com.example.jcfactory.http.HttpInterface;
import com.example.jcfactory.http.MyxUtilsHttp;
import com.example.jcfactory.model.ResumeDetailModel;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecommendDetailActivity extends BaseActivity {

    @BindView(R.id.recommendDetail_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.recommendDetail_image_header)
    CircleImageView mImageHeader;
    @BindView(R.id.recommendDetail_sex_image)
    ImageView mSexImage;
    @BindView(R.id.recommendDetail_text_name)
    TextView mTextName;
    @BindView(R.id.recommendDetail_text_age)
    TextView mTextAge;
    @BindView(R.id.recommendDetail_text_education)
    TextView mTextEducation;
    @BindView(R.id.recommendDetail_text_workYear)
    TextView mTextWorkYear;
    @BindView(R.id.recommendDetail_text_hopeCity)
    TextView mTextHopeCity;
    @BindView(R.id.recommendDetail_text_hopePost)
    TextView mTextHopePost;
    @BindView(R.id.recommendDetail_text_hopeSalary)
    TextView mTextHopeSalary;
    @BindView(R.id.recommendDetail_list_show)
    ScrollViewWithListView mListShow;
    @BindView(R.id.recommendDetail_chat_text)
    TextView mChatText;
    /**
     * Assigned in initView, so both requests must run after it.
     */
    private MyxUtilsHttp xUtils;
    /**
     * Read from the "talentId" extra and sent unchanged in both request maps; it is null if the
     * activity was started without that extra.
     */
    private String talentId;
    /**
     * Handed to the adapter as its initial, empty row list; rows from the response arrive later
     * through updateRes.
     */
    private List<ResumeDetailModel.DataBean.WorkExperienceBean> mData = new ArrayList<>();
    private ResumeDetailAdapter detailAdapter;
    private String headImagePath;
    /**
     * Set only by a successful detail response, together with jMessageId; until then a chat click
     * passes both as still unset.
     */
    private String appKey;
    private String jMessageId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_detail);
        // Binding must come before initView, which uses mTopTitle and mListShow.
        ButterKnife.bind(this);
        initView();
        // setData needs xUtils and talentId from initView and calls updateRes on the adapter it
        // creates, so this order is required.
        setData();
        setListener();
    }

    private void initView() {
        xUtils = MyxUtilsHttp.getInstance(this);
        mTopTitle.setTitleValue("推荐简历");
        talentId = getIntent().getStringExtra("talentId");
        detailAdapter = new ResumeDetailAdapter(this, mData, R.layout.item_resume_detail);
        mListShow.setAdapter(detailAdapter);
        // Runs on every onCreate, so a recreated activity, for example after rotation, posts the
        // look again.
        statisticsData();
    }

    //统计数据
    private void statisticsData() {
        Map<String, Object> businessLookMap = new HashMap<>();
        businessLookMap.put("talentId", talentId);
        // Both callbacks are empty, so neither the reply nor a failure changes the screen.
        xUtils.normalPostHttpNo(HttpUrl.getInstance().getBusinessLook(), businessLookMap, new
                MyxUtilsHttp
                .NormalNoInterface() {
                    @Override
                    public void getSuccess(String data, String url) {

                    }

                    @Override
                    public void getError(Throwable ex, boolean isOnCallback) {

                    }
                });
    }

    private void setData() {
        Map<String, Object> detailMap = new HashMap<>();
        detailMap.put("talentId", talentId);
        // The class argument tells the wrapper what to parse the reply into; the parsed object
        // reaches getDataList, hence the cast below.
        xUtils.requestPostHttp(HttpUrl.getInstance().getResumeRecommendDetail(), detailMap,
                ResumeDetailModel
                        .class, new HttpInterface() {
                    @Override
                    public void getSuccess(String json) {

                    }

                    @Override
                    public void getCancelled(Callback.CancelledException cex) {

                    }

                    @Override
                    public void getDataList(Object datas) {
                        ResumeDetailModel.DataBean dataBean = ((ResumeDetailModel) datas)
                                .getData();
                        headImagePath = dataBean.getHeadImagePath();
                        CommonUtils.newInstance().setPicture(headImagePath, mImageHeader);
                        // Compares against the string resource R.string.man; any other value,
                        // including null, shows the girl label.
                        if (getResources().getString(R.string.man).equals(dataBean.getSex())) {
                            mSexImage.setImageResource(R.drawable.boy_label);
                        } else {
                            mSexImage.setImageResource(R.drawable.girl_label);
                        }
                        mTextName.setText(dataBean.getName());
                        // An age of 25 is shown as "年龄：25岁".
                        mTextAge.setText("年龄：" + dataBean.getAge() + "岁");
                        mTextEducation.setText("学历：" + dataBean.getEducationLevel());
                        mTextWorkYear.setText(dataBean.getWorkYear());
                        mTextHopeCity.setText(dataBean.getHopeWorkCity());
                        mTextHopePost.setText(dataBean.getHopePost());
                        mTextHopeSalary.setText(dataBean.getHopeMoney());

                        // Replaces what the list shows with the response's work-experience
                        // entries.
                        detailAdapter.updateRes(dataBean.getWorkExperience());

                        jMessageId = dataBean.getJMessageId();
                        appKey = dataBean.getAppKey();
                    }

                    @Override
                    public void getError(Throwable ex, boolean isOnCallback) {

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

        mChatText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses whatever the last successful detail reply stored in jMessageId and appKey.
                ChatActivity.actionStart(RecommendDetailActivity.this, jMessageId, appKey);
            }
        });
    }

    /**
     * The extra key must stay "talentId" to match the read in initView.
     */
    public static void actionStart(Context context, String talentId) {
        Intent intent = new Intent(context, RecommendDetailActivity.class);
        intent.putExtra("talentId", talentId);
        context.startActivity(intent);
    }
}
