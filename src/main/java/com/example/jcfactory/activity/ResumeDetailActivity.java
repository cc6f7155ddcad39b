/*
 * Shows one applicant's resume for a given delivery and lets the employer contact or invite that
 * person. The delivery id and applicant id arrive through the launching Intent. initView also
 * reports the view to the server, and setData loads the resume, fills the views and stores the
 * post, contact and chat values in fields that the click handler reads later. Contact actions run
 * at once when MyApplication.isMember is "1". Otherwise getUnMemberPermission asks the server,
 * using the delivery id, and runs the action only if the reply allows it. The post flag from the
 * reply sets the invite button text and the static MyApplication.postType.
 */
package com.example.jcfactory.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.jcfactory.R;
import com.example.jcfactory.adapter.ResumeDetailAdapter;
import com.example.jcfactory.application.MyApplication;
import com.example.jcfactory.helper.CircleImageView;
import com.example.jcfactory.helper.CommonUtils;
import com.example.jcfactory.helper.HttpUrl;
import com.example.jcfactory.helper.ScrollViewWithListView;
import com.example.jcfactory.helper.TopTitleView;
import com.example.jcfactory.http.HttpInterface;
import com.example.jcfactory.http.MyxUtilsHttp;
import com.example.jcfactory.http.NormalInterface;
import com.example.jcfactory.model.ResumeDetailModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * 功能描述：查看简历详情
 */
public class ResumeDetailActivity extends BaseActivity {

    @BindView(R.id.resumeDetail_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.resumeDetail_text_post)
    TextView mTextPost;
    @BindView(R.id.resumeDetail_linear_next)
    LinearLayout mLinearNext;
    @BindView(R.id.resumeDetail_text_name)
    TextView mTextName;
    @BindView(R.id.resumeDetail_image_ren)
    ImageView mImageRen;
    @BindView(R.id.resumeDetail_text_sex)
    TextView mTextSex;
    @BindView(R.id.resumeDetail_text_age)
    TextView mTextAge;
    @BindView(R.id.resumeDetail_text_education)
    TextView mTextEducation;
    @BindView(R.id.resumeDetail_text_workYear)
    TextView mTextWorkYear;
    @BindView(R.id.resumeDetail_image_header)
    CircleImageView mImageHeader;
    @BindView(R.id.resumeDetail_text_hopeCity)
    TextView mTextHopeCity;
    @BindView(R.id.resumeDetail_text_hopePost)
    TextView mTextHopePost;
    @BindView(R.id.resumeDetail_text_hopeSalary)
    TextView mTextHopeSalary;
    @BindView(R.id.resumeDetail_list_show)
    ScrollViewWithListView mListShow;
    @BindView(R.id.resumeDetail_line_sms)
    LinearLayout mLineSms;
    @BindView(R.id.resumeDetail_line_phone)
    LinearLayout mLinePhone;
    @BindView(R.id.resumeDetail_linear_chat)
    LinearLayout mLinearChat;
    @BindView(R.id.resumeDetail_text_apply)
    TextView mApplyText;

    private MyxUtilsHttp xUtils;
    private String deliverId;  //投递id
    private String talentId;    //求职者id
    private String postId;      //招聘id
    private String postName;     //招聘岗位
    private String companyName; //公司名称
    private String account;     //求职者电话
    private String jMessageId;  //求职者聊天的id
    private String appKey;      //求职者聊天的appKey
    private String headImagePath;   //求职者头像文件路径
    private String postFlag;    //1：partTime，0：all
    /**
     * Rows for the work-experience list. The list starts empty and is replaced through the adapter
     * once the resume arrives.
     */
    private List<ResumeDetailModel.DataBean.WorkExperienceBean> mData = new ArrayList<>();
    private ResumeDetailAdapter detailAdapter;
    /**
     * Holds only the delivery id added in initView; it is sent as a list with every permission
     * request.
     */
    private List<String> deliverIds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume_detail);
        ButterKnife.bind(this);

        // initView must run first: it reads both ids and creates xUtils and the adapter, and
        // setData uses all of them.
        initView();
        setData();
        setListener();
    }

    private void initView() {
        xUtils = MyxUtilsHttp.getInstance(this);
        mTopTitle.setTitleValue("简历详情");
        deliverId = getIntent().getStringExtra("deliverId");
        talentId = getIntent().getStringExtra("talentId");
        // The id is added once here, so every permission request from this screen carries this
        // single delivery.
        deliverIds.add(deliverId);
        detailAdapter = new ResumeDetailAdapter(this, mData, R.layout.item_resume_detail);
        mListShow.setAdapter(detailAdapter);
        // The view is reported as soon as the screen opens, separately from the resume request.
        statisticsData();
    }

    //查看人数增加，统计人才
    private void statisticsData() {
        Map<String, Object> map = new HashMap<>();
        map.put("talentId", talentId);
        // Both callbacks are empty, so the reply and any failure leave the screen unchanged.
        xUtils.normalPostHttpNo(HttpUrl.getInstance().getBusinessLook(), map, new MyxUtilsHttp.NormalNoInterface() {
            @Override
            public void getSuccess(String result, String type) {

            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }
        });
    }

    private void setData() {
        Map<String, Object> map = new HashMap<>();
        // Both ids come straight from the Intent extras; if an extra was not set, null is sent for
        // it.
        map.put("deliverId", deliverId);
        map.put("talentId", talentId);
        xUtils.requestPostHttp(HttpUrl.getInstance().getResumeDetail(), map, ResumeDetailModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object object) {
                ResumeDetailModel detailModel = (ResumeDetailModel) object;
                ResumeDetailModel.DataBean data = detailModel.getData();
                // Stored so the invite click can set postType again from the same flag.
                postFlag = data.getPostFlag();
                // Any value other than "1" or "0" leaves the button with the text from the layout.
                if ("1".equals(postFlag)) {
                    mApplyText.setText("邀请报到");
                } else if ("0".equals(postFlag)) {
                    mApplyText.setText("邀请面试");
                }
                postName = data.getPosition();
                mTextPost.setText(postName);
                headImagePath = data.getHeadImagePath();
                // The path is also kept in headImagePath, so a tap on the header can open the
                // picture full size.
                CommonUtils.newInstance().setPicture(headImagePath, mImageHeader);
                mTextName.setText(data.getName());
                // The badge shows only for "1"; any other value, null included, hides it.
                if ("1".equals(data.getReal())) {
                    mImageRen.setVisibility(View.VISIBLE);
                } else {
                    mImageRen.setVisibility(View.GONE);
                }
                // Unlike the button text above, this has only two outcomes: "1" gives "partTime",
                // and anything else, "0" or null included, gives "all".
                if ("1".equals(data.getPostFlag())) {
                    MyApplication.postType = "partTime";
                }else{
                    MyApplication.postType = "all";
                }
                mTextSex.setText(data.getSex());
                mTextAge.setText(data.getAge() + "岁");
                mTextEducation.setText(data.getEducation());
                mTextWorkYear.setText(data.getWorkYear());
                mTextHopeCity.setText(data.getHopeWorkCity());
                mTextHopePost.setText(data.getHopePost());
                mTextHopeSalary.setText(data.getHopeMoney());
                // Replaces the rows shown in the work-experience list with those from the reply.
                detailAdapter.updateRes(data.getWorkExperience());

                // These five values are only stored here, and the click handler and the permission
                // callback read them later. Until this reply arrives they are still null, so an
                // earlier tap passes null along.
                account = data.getAccount();
                companyName = data.getCompanyName();
                postId = data.getPostId();
                jMessageId = data.getJMessageId();
                appKey = data.getAppKey();
            }

            @Override
            public void getSuccess(String result) {

            }

            // A failed load leaves every view at its layout default and the stored contact values
            // unset.
            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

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
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this be started from a Context that is not an Activity. The two
     * extras use the keys that initView reads.
     */
    public static void actionStart(Context context, String deliverId, String talentId) {
        Intent intent = new Intent(context, ResumeDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("deliverId", deliverId);
        intent.putExtra("talentId", talentId);
        context.startActivity(intent);
    }

    /**
     * One handler for all six clickable ids, dispatched on the view id. The binding class attaches
     * it to each of these views.
     */
    @OnClick({R.id.resumeDetail_linear_next, R.id.resumeDetail_line_sms, R.id.resumeDetail_line_phone, R.id.resumeDetail_linear_chat, R.id.resumeDetail_line_apply, R.id.resumeDetail_image_header})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.resumeDetail_linear_next:   //查看岗位详情
                PostDetailActivity.actionStart(this, postId, "");
                break;
            case R.id.resumeDetail_line_sms:    //短信联系
                // Members act at once. Others go through the server check, passing the type key
                // that the permission callback switches on.
                if ("1".equals(MyApplication.isMember)){
                    CommonUtils.newInstance().sendSms(account, companyName + "对您的简历有意向");
                }else{
                    getUnMemberPermission("sms");
                }
                break;
            case R.id.resumeDetail_line_phone:  //电话联系
                if ("1".equals(MyApplication.isMember)){
                    CommonUtils.newInstance().playPhone(account);
                }else{
                    getUnMemberPermission("phone");
                }
                break;
            case R.id.resumeDetail_linear_chat: //在线聊天
                if ("1".equals(MyApplication.isMember)){
                    ChatActivity.actionStart(this, jMessageId, appKey);
                }else{
                    getUnMemberPermission("im");
                }
                break;
            // Each list holds a single entry, so this screen invites just this one applicant. The
            // final "1" is passed on to InviteCheckActivity as given.
            case R.id.resumeDetail_line_apply:
                List<String> recommendIds = new ArrayList<>();
                recommendIds.add(talentId);

                List<String> deliverList = new ArrayList<>();
                deliverList.add(deliverId);

                List<String> flagList = new ArrayList<>();
                flagList.add(jMessageId);
                // postType is set again from the stored flag just before the invite starts. For
                // example, "1" gives "partTime" and "0" gives "all", while any other flag keeps
                // the value setData left.
                if ("1".equals(postFlag)){
                    MyApplication.postType = "partTime";
                }else if ("0".equals(postFlag)){
                    MyApplication.postType = "all";
                }
                InviteCheckActivity.actionStart(this, postId, postName,companyName, recommendIds, deliverList, flagList, "1");
                break;
            case R.id.resumeDetail_image_header:
                // With no head image path there is nothing to enlarge, so the tap does nothing.
                if (!TextUtils.isEmpty(headImagePath)) {
                    List<String> urlList = new ArrayList<>();
                    urlList.add(headImagePath);
                    // Opens the picture viewer at index 0 of a one-item list.
                    BigPictureActivity.actionStart(this, 0, urlList);
                }
                break;
        }
    }

    /**
     * 非会员查看权限
     */
    private void getUnMemberPermission(final String type){
        // type should be "sms", "phone" or "im"; any other value can pass the check but then
        // triggers nothing.
        Map<String,Object> map = new HashMap<>();
        // The whole list is sent as one value; it holds only this screen's delivery id.
        map.put("deliverIds", deliverIds);
        xUtils.normalPostHttp(HttpUrl.getInstance().getUnMemberPermission(), map, new NormalInterface() {
                    @Override
                    public void getSuccess(String result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // getString throws JSONException when readFlag is absent. The catch
                            // below only prints it, so the user sees no change.
                            String readFlag = jsonObject.getString("readFlag");
                            // Only "0" allows the action; any other readFlag shows the non-member
                            // hint instead.
                            if ("0".equals(readFlag)){  //可操作
                                switch (type){
                                    case "sms":
                                        // The same actions the member path runs in onViewClicked,
                                        // with the values stored by setData.
                                        CommonUtils.newInstance().sendSms(account, companyName + "对您的简历有意向");
                                        break;
                                    case "phone":
                                        CommonUtils.newInstance().playPhone(account);
                                        break;
                                    case "im":
                                        ChatActivity.actionStart(ResumeDetailActivity.this, jMessageId, appKey);
                                        break;
                                }
                            }else{
                                CommonUtils.newInstance().ShowNoMemberHint(ResumeDetailActivity.this);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // Request failures are ignored, so a failed check has no visible effect on the
                    // screen.
                    @Override
                    public void getError(Throwable ex, boolean isOnCallback) {

                    }
                }
        );
    }
}
