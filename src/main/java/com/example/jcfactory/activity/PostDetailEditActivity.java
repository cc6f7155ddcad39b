/*
 * Builds the screen that creates or edits a job post in one of three modes: full-time ("all"),
 * part-time ("partTime") and group part-time ("groupPart"). MyApplication.postType selects the
 * mode, which sets the labels, the visible rows, the checks and the request fields. onCreate binds
 * the views and runs initView, which reads the intent extras and fills the picker lists from the
 * shared dictionary. It then either loads the existing post into the views (edit) or only
 * pre-fills the contact and address (release). Pickers on this screen and results from other
 * screens write both the visible text and hidden ids such as myInviteId, educationId, workYearId,
 * welfares, lat and lng. The release button copies the view text into the *Value fields, and
 * releasePost sends one map to the release or update URL.
 */
package com.example.jcfactory.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.example.jcfactory.R;
import com.example.jcfactory.application.MyApplication;
import com.example.jcfactory.helper.CommonUtils;
import com.example.jcfactory.helper.CustomProgressDialog;
import com.example.jcfactory.helper.HttpUrl;
import com.example.jcfactory.helper.JudgeDateSize;
import com.example.jcfactory.helper.LogUtil;
import com.example.jcfactory.helper.MyShowDialog;
import com.example.jcfactory.helper.ToastUtil;
import com.example.jcfactory.helper.TopTitleView;
import com.example.jcfactory.http.HttpInterface;
import com.example.jcfactory.http.MyxUtilsHttp;
import com.example.jcfactory.model.DictionaryModel;
import com.example.jcfactory.model.PostDetailModel;
import com.example.jcfactory.model.PostInfoModel;
import com.example.jcfactory.model.SelectAwardModel;
import com.google.gson.Gson;
import com.suke.widget.SwitchButton;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * 用途：岗位详情编辑页
 */
public class PostDetailEditActivity extends BaseActivity implements SwitchButton.OnCheckedChangeListener {
    /**
     * Every view field from here down is injected by ButterKnife.bind in onCreate, so none of them
     * may be read before that call.
     */
    @BindView(R.id.postDetailEdit_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.postDetailEdit_linear_money)
    LinearLayout mLinearMoney;
    @BindView(R.id.postDetailEdit_relative_workTime)
    RelativeLayout mRelativeWorkTime;
    @BindView(R.id.postDetailEdit_linear_partTime)
    LinearLayout mLinearPartTime;
    @BindView(R.id.postDetailEdit_view_partTime)
    View mViewPartTime;
    @BindView(R.id.postDetailEdit_view_postBenefit)
    View mViewPostBenefit;
    @BindView(R.id.postDetailEdit_linear_allPost)
    LinearLayout mLinearAllPost;
    @BindView(R.id.postDetailEdit_view_postAward)
    View mViewPostAward;
    @BindView(R.id.postDetailEdit_relative_monthSalary)
    RelativeLayout mRelativeMonthSalary;
    @BindView(R.id.postDetailEdit_relative_partMonthSalary)
    RelativeLayout mRelativePartSalary;
    @BindView(R.id.postDetail_linear_workYear)
    LinearLayout mLinearWorkYear;
    @BindView(R.id.postDetailEdit_linear_benefit)
    LinearLayout mLinearBenefit;
    @BindView(R.id.postDetailEdit_linear_condition)
    LinearLayout mLinearCondition;
    @BindView(R.id.postDetailEdit_linear_work)
    LinearLayout mLinearWork;
    @BindView(R.id.postDetailEdit_relative_companyAddress)
    RelativeLayout mRelativeCompanyAddress;
    @BindView(R.id.postDetailEdit_relative_endSalary)
    RelativeLayout mRelativeEndSalary;
    @BindView(R.id.postDetailEdit_relative_myInvite)
    RelativeLayout mRelativeMyInvite;
    @BindView(R.id.postDetailEdit_relative_postAward)
    RelativeLayout mRelativePostAward;
    @BindView(R.id.postDetailEdit_relative_postBenefit)
    RelativeLayout mRelativePostBenefit;
    /**
     * Clicking this row flips the long-term state, shown by mImageValidSalary and the visibility
     * of mLinearPartDate.
     */
    @BindView(R.id.postDetailEdit_linear_validSalary)
    LinearLayout mLinearValidSalary;
    /**
     * Holds the start and end validity dates and is visible only when the post is not long-term.
     * setData and the toggle in onViewClicked keep its visibility the inverse of
     * mImageValidSalary's selected state.
     */
    @BindView(R.id.postDetailEdit_linear_validSalaryDate)
    LinearLayout mLinearPartDate;
    /**
     * The selected state of this image is the only place the long-term flag is stored. releasePost
     * turns it into longTime "1" or "0", and isRelease skips the date checks while it is selected.
     */
    @BindView(R.id.postDetailEdit_image_validSalary)
    ImageView mImageValidSalary;
    @BindView(R.id.postDetailEdit_text_myInvite)
    TextView mTextMyInvite;
    @BindView(R.id.postDetailEdit_edit_partTime)
    EditText mEditPartTime;
    @BindView(R.id.postDetailEdit_edit_peopleCount)
    EditText mEditPeopleCount;
    @BindView(R.id.postDetailEdit_text_monthType)
    TextView mTextMonthType;
    @BindView(R.id.postDetailEdit_edit_partMonthSalary)
    EditText mEditPartSalary;
    @BindView(R.id.postDetailEdit_text_partMonthType)
    TextView mTextPartMonthType;
    @BindView(R.id.postDetailEdit_text_endSalary)
    TextView mTextEndSalary;
    @BindView(R.id.postDetailEdit_edit_linkman)
    EditText mEditLinkman;
    @BindView(R.id.postDetailEdit_edit_linkPhone)
    EditText mEditLinkPhone;
    @BindView(R.id.postDetailEdit_text_companyAddress)
    TextView mTextCompanyAddress;
    @BindView(R.id.postDetailEdit_text_awardExplain)
    TextView mTextAwardExplain;
    @BindView(R.id.postDetailEdit_text_release)
    TextView mTextRelease;
    /**
     * Reflects isInReward. onCheckedChanged sets isInReward to "1" or "0", and setData and the
     * award result set it with the effect disabled.
     */
    @BindView(R.id.postDetailEdit_switch_button)
    SwitchButton mSwitchButton;
    @BindView(R.id.postDetailEdit_text_workTime)
    TextView mTextWorkTime;
    @BindView(R.id.postDetailEdit_text_workTimeTwo)
    TextView mTextWorkTimeTwo;
    @BindView(R.id.postDetailEdit_textOne_myInvite)
    TextView mTextOneMyInvite;
    @BindView(R.id.postDetailEdit_text_postAward)
    TextView mTextPostAward;
    @BindView(R.id.postDetailEdit_text_monthSalary)
    TextView mTextMonthSalary;
    @BindView(R.id.postDetailEdit_text_validSalary)
    TextView mTextValidSalary;
    @BindView(R.id.postDetailEdit_text_validSalaryNext)
    TextView mTextValidSalaryNext;
    @BindView(R.id.postDetailEdit_text_postBenefit)
    TextView mTextPostBenefit;
    @BindView(R.id.postDetailEdit_text_educationRequire)
    TextView mTextEducationRequire;
    @BindView(R.id.postDetailEdit_text_money)
    TextView mTextMoney;
    @BindView(R.id.postDetailEdit_text_benefit)
    TextView mTextBenefit;
    @BindView(R.id.postDetailEdit_text_work)
    TextView mTextWork;
    @BindView(R.id.postDetailEdit_text_partTime)
    TextView mTextPartTime;
    @BindView(R.id.postDetailEdit_text_peopleCount)
    TextView mTextPeopleCount;
    @BindView(R.id.postDetailEdit_text_ageTitle)
    TextView mTextAgeTitle;
    @BindView(R.id.postDetailEdit_text_otherTitle)
    TextView mTextOtherTitle;
    @BindView(R.id.postDetailEdit_text_ageRequire)
    TextView mTextAgeRequire;
    @BindView(R.id.postDetailEdit_text_sexRequire)
    TextView mTextSexRequire;
    @BindView(R.id.postDetailEdit_text_workYear)
    TextView mTextWorkYear;
    @BindView(R.id.postDetailEdit_text_otherRequire)
    TextView mTextOtherRequire;
    /**
     * The group end-date and report-date rows are shown only in groupPart mode by initView. Their
     * values live in groupEndDate and groupReportDate, not in these views.
     */
    @BindView(R.id.postDetailEdit_groupEndDate_text)
    TextView mGroupEndDateText;
    @BindView(R.id.postDetailEdit_groupEndDate_linear)
    LinearLayout mGroupEndDateLinear;
    @BindView(R.id.postDetailEdit_groupReportDate_text)
    TextView mGroupReportDateText;
    @BindView(R.id.postDetailEdit_groupReportDate_linear)
    LinearLayout mGroupReportDateLinear;

    /**
     * HTTP helper obtained in initView and used by all three requests on this screen.
     */
    private MyxUtilsHttp xUtils;
    private CustomProgressDialog progressDialog;
    /**
     * Raw "postType" intent extra in the form "label-id". It is distinct from
     * MyApplication.postType, which chooses the mode.
     */
    private String postType;
    /**
     * The *Value strings below are snapshots of the view text. getValue or isRelease fills them
     * just before releasePost reads them, so outside that moment they may be stale or null.
     */
    private String myInviteValue;
    private String monthSalaryValue;
    private String monthTypeValue;
    private String endSalaryValue;
    private String companyAddressValue;
    private String linkmanValue;
    private String linkPhoneValue;
    private String partTimeValue;
    private String sexRequireValue;
    private String educationRequireValue;
    private String ageRequireValue;
    private String workYearValue;
    /**
     * Starts as an empty string rather than null, so it holds text even before the first snapshot.
     */
    private String otherRequireValue = "";
    private String moneyValue;
    private String benefitValue;
    private String workValue;
    private String postBenefitValue;
    private String validSalaryNextValue = "";
    private String validSalaryValue;
    private String workTimeValue;
    private String workTimeValueTwo;
    private String partSalaryValue;
    private String partMonthTypeValue;
    private String peopleCountValue;
    private String postAwardValue;

    /**
     * educationId and workYearId come from setData or from the staff-requirement result and are
     * sent in place of the visible text. benefitId holds only the last raw benefit id string.
     */
    private String educationId, benefitId, workYearId;

    /**
     * Three fixed units in "元/unit" form. releasePost sends only the part after the slash as
     * wageType, and setData rebuilds the label by prefixing "元/".
     */
    private List<String> mSalaryType = new ArrayList<>();
    /**
     * mSalaryStyle and mSalaryLevel hold display names built in initView in the same order as
     * clearing and hopeMoney. A picker index therefore picks the label from one list and the id
     * from the other.
     */
    private List<String> mSalaryStyle = new ArrayList<>();
    private List<String> mSalaryLevel = new ArrayList<>();

    /**
     * Replaced in initView by the lists from MyApplication.dictionaryModel. They stay empty when
     * the dictionary has no data, and the pickers' size checks then ignore a selection.
     */
    List<DictionaryModel.DataBean.ClearingBean> clearing = new ArrayList<>();
    List<DictionaryModel.DataBean.HopeMoneyBean> hopeMoney = new ArrayList<>();
    List<DictionaryModel.DataBean.PostsBean> posts = new ArrayList<>();
    /**
     * Award stages returned by the award screen. They are passed back to that screen when it opens
     * again and sent as "inReward" for full-time posts.
     */
    List<SelectAwardModel.DataBean.InRewardListBean> postAward = new ArrayList<>();
    /**
     * Benefit ids sent as "welfares". setData fills it from the server, and the benefit result
     * clears it and refills it from a ";"-separated id string.
     */
    List<String> welfares = new ArrayList<>();
    /**
     * Display names of the post categories, in the same order as posts, so selectInvitePicker can
     * read the id at the chosen index.
     */
    private List<String> mInterviewStyle = new ArrayList<>();

    /**
     * "edit" or "release", read from the "type" extra. It chooses between loading the post or only
     * the contact, and between the update and release URLs.
     */
    private String operationType;
    private String myInviteId;
    private String monthSalaryId;
    private String endSalaryId;
    /**
     * "1" when an entry reward applies and "0" otherwise. It starts at "0" and is changed by
     * setData, the switch callback and the award result.
     */
    private String isInReward = "0";
    private String postId;
    /**
     * Coordinates of the work address as strings, sent unchanged with the post. setOriginalInfo,
     * setData or the address result set them.
     */
    private String lat, lng;
    /**
     * Set only by the address result. If the address is never changed on this screen, they stay
     * null in the request map.
     */
    private String locationCity, locationDistrict;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the views must be bound before initView touches them. initView must read
        // operationType before the edit/release branch below, and it must create xUtils before
        // either request is made.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_detail_edit);
        ButterKnife.bind(this);
        initView();
        // Edit loads the whole post by postId. Any other type only pre-fills the contact and
        // address for a new post.
        if (operationType .equals("edit")){//编辑
            setData();
        }else {
            setOriginalInfo();//只获取联系人信息
        }
        // The switch listener is registered only after the load request has been issued.
        setListener();
    }

    /**
     * 获取原有信息
     */
    private void setOriginalInfo(){
        // Sends an empty parameter map and uses only the response callback. The cancel, error and
        // plain-success callbacks do nothing, so a failed load leaves the contact fields blank.
        Map<String, Object> map = new HashMap<>(16);
        xUtils.requestPostHttp(HttpUrl.getInstance().getPostInfo(), map, PostInfoModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object o) {

                // Copies the stored contact, phone, address and coordinates into the form so a new
                // post starts with them. companyAddressValue is overwritten from the view text
                // again before sending.
                PostInfoModel model = (PostInfoModel) o;
                PostInfoModel.DataBean dataBean = model.getData();
                mEditLinkman.setText(dataBean.getLinkman());
                mEditLinkPhone.setText(dataBean.getPostPhone());
                companyAddressValue = dataBean.getPostAddress();
                mTextCompanyAddress.setText(dataBean.getPostAddress());
                lat = dataBean.getLat();
                lng = dataBean.getLng();
            }

            @Override
            public void getSuccess(String str) {

            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }
        });
    }

    /**
     * 初始化控件
     */
    private void initView() {
        // Creates the HTTP helper and the progress dialog, then prepares the hour and minute lists
        // before any time picker can be opened.
        xUtils = MyxUtilsHttp.getInstance(this);
        progressDialog = new CustomProgressDialog(this);

        setWorkTime();//设置工作时间

        postId = getIntent().getStringExtra("postId");
        postType = getIntent().getStringExtra("postType");

        if (!TextUtils.isEmpty(postType)) {//回显校企联招
            // The extra must contain a "-". For example "Cook-12" shows "Cook" and keeps "12" as
            // myInviteId; without a second part, s[1] throws.
            String[] s = postType.split("-");
            myInviteId = s[1];//ID
            mTextMyInvite.setText(s[0]);
        }

        // Read here so onCreate can branch on it right after initView returns.
        operationType = getIntent().getStringExtra("type");//edit编辑 release发布

        // Each mode sets its title, labels and which rows are visible. The two part-time modes
        // relabel the age row as health certificate and the other row as height. groupPart
        // additionally shows the two group date rows.
        if ("all".equals(MyApplication.postType)) {
            mTopTitle.setTitleValue(getResources().getString(R.string.postDetailEdit_title_one));
            mEditPartTime.setHint("填写职位名称");
            mTextPartTime.setText("职位名称");
            mTextOneMyInvite.setText("招聘岗位");
            mLinearPartTime.setVisibility(View.GONE);
            mViewPostBenefit.setVisibility(View.VISIBLE);
            mRelativePostBenefit.setVisibility(View.VISIBLE);
            mLinearAllPost.setVisibility(View.VISIBLE);
            mRelativePostAward.setVisibility(View.VISIBLE);
            mViewPostAward.setVisibility(View.VISIBLE);
            mRelativeMonthSalary.setVisibility(View.VISIBLE);//全职月薪范围
            mRelativePartSalary.setVisibility(View.GONE);//薪资范围
        } else if ("partTime".equals(MyApplication.postType)) {
            mTopTitle.setTitleValue(getResources().getString(R.string.postDetailEdit_title_two));
            mTextPartTime.setText("兼职名称");
            mTextOneMyInvite.setText("兼职类别");
            mLinearPartTime.setVisibility(View.VISIBLE);
            mViewPostBenefit.setVisibility(View.GONE);
            mRelativePostBenefit.setVisibility(View.GONE);
            mLinearAllPost.setVisibility(View.GONE);
            mRelativePostAward.setVisibility(View.GONE);
            mViewPostAward.setVisibility(View.GONE);
            mRelativeMonthSalary.setVisibility(View.GONE);//全职月薪范围
            mRelativePartSalary.setVisibility(View.VISIBLE);//薪资范围
            mTextAgeTitle.setText("健康证：");
            mTextOtherTitle.setText("身高要求：");
            mLinearWorkYear.setVisibility(View.GONE);//工作经验
        } else if ("groupPart".equals(MyApplication.postType)) {//拼团兼职
            mTopTitle.setTitleValue("发布拼团兼职");
            mTextPartTime.setText("兼职名称");
            mTextOneMyInvite.setText("兼职类别");
            mLinearPartTime.setVisibility(View.VISIBLE);
            mViewPostBenefit.setVisibility(View.GONE);
            mRelativePostBenefit.setVisibility(View.GONE);
            mLinearAllPost.setVisibility(View.GONE);
            mRelativePostAward.setVisibility(View.GONE);
            mViewPostAward.setVisibility(View.GONE);
            mRelativeMonthSalary.setVisibility(View.GONE);//全职月薪范围
            mRelativePartSalary.setVisibility(View.VISIBLE);//薪资范围
            mTextAgeTitle.setText("健康证：");
            mTextOtherTitle.setText("身高要求：");
            mLinearWorkYear.setVisibility(View.GONE);//工作经验
            mGroupEndDateLinear.setVisibility(View.VISIBLE);//拼团结束时间
            mGroupReportDateLinear.setVisibility(View.VISIBLE);//报名截止时间
        }
        // The right-hand title text acts as a cancel button; setListener makes it finish the
        // activity.
        mTopTitle.setRightTextValue(getResources().getString(R.string.cancel));

        //结算方式
        mSalaryType.add("元/月");
        mSalaryType.add("元/天");
        mSalaryType.add("元/小时");

        // 结薪方式
        if (MyApplication.dictionaryModel.getData() != null) {
            // Each name list is built by index from its bean list, so position i in mSalaryStyle,
            // mSalaryLevel and mInterviewStyle matches position i in clearing, hopeMoney and
            // posts.
            clearing = MyApplication.dictionaryModel.getData().getClearing();
            for (int i = 0; i < clearing.size(); i++) {
                mSalaryStyle.add(clearing.get(i).getDictName());
            }

            //期望薪资水平
            hopeMoney = MyApplication.dictionaryModel.getData().getHopeMoney();
            for (int i = 0; i < hopeMoney.size(); i++) {
                mSalaryLevel.add(hopeMoney.get(i).getDictName());
            }

            //岗位类别
            posts = MyApplication.dictionaryModel.getData().getPosts();
            for (int i = 0; i < posts.size(); i++) {
                mInterviewStyle.add(posts.get(i).getDictName());
            }
        }
    }

    /**
     * Loads one post for editing and writes every field into the views and the hidden ids. Those
     * values are sent back unchanged unless the user picks again.
     */
    private void setData() {
        Map<String, Object> map = new HashMap<>(16);
        map.put("postId", postId);
        // Sends "1" only in partTime mode. Both "all" and "groupPart" request the post with "0".
        map.put("postFlag", "partTime".equals(MyApplication.postType) ? "1" : "0");//岗位类别	postFlag 0全职 1兼职
        xUtils.requestPostHttp(HttpUrl.getInstance().getPostDetail(), map, PostDetailModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object o) {
                PostDetailModel model = (PostDetailModel) o;
                PostDetailModel.DataBean datas = model.getData();
                PostDetailModel.DataBean.PostBean data = datas.getPost();

                // The hidden ids are kept as strings because releasePost puts them straight into
                // the map. String.valueOf turns the numeric getters into text.
                myInviteId = data.getMyInviteId();
                monthSalaryId = String.valueOf(data.getMonthSalaryId());
                endSalaryId = String.valueOf(data.getEndSalaryId());
                educationId = data.getEducationId();
                workYearId = String.valueOf(data.getWorkYearId());
                welfares = data.getIdList();
                isInReward = String.valueOf(data.getIsInReward());

                mEditPartTime.setText(data.getPostName());//岗位名称

                mTextMyInvite.setText(data.getPostType());//校企联招
                // The server amount is divided by 100 for display. For example 15000 becomes 150.0
                // and is shown as "150.0元", which releasePost turns back into 15000.0.
                mTextPostAward.setText((Double.valueOf(data.getInReward()) / 100) + "元");//入职奖励
                // The switch mirrors the server value without its animation, so onCheckedChanged
                // does not run, the award screen stays closed and the switch stays usable.
                mSwitchButton.setEnableEffect(false);
                if (data.getIsInReward() == 1) {
                    mSwitchButton.setChecked(true);
                } else {
                    mSwitchButton.setChecked(false);
                }
                mSwitchButton.setEnableEffect(true);
                // Empty-string concatenation turns the number into text for the EditText.
                mEditPeopleCount.setText("" + data.getPostNumber());//人数
                mTextMonthSalary.setText("" + data.getPostMoney());//全职月薪
                // The server sends only the unit, for example "天". The label becomes "元/天", the
                // same form the unit picker produces.
                mTextMonthType.setText("元/" + data.getWageType());
                mEditPartSalary.setText("" + data.getPostMoney());//兼职月薪
                mTextPartMonthType.setText("元/" + data.getWageType());

                // Shows the settlement name while endSalaryId keeps the matching id that is
                // actually sent.
                mTextEndSalary.setText(data.getTimeType());

                // longTime "1" means long-term: the date row is hidden and the image selected.
                // Otherwise the start and end dates are shown for further editing.
                if ("1".equals(data.getLongTime())) {//长期
                    mLinearPartDate.setVisibility(View.GONE);
                    mImageValidSalary.setSelected(true);
                } else {//时间段
                    mLinearPartDate.setVisibility(View.VISIBLE);
                    mImageValidSalary.setSelected(false);
                    mTextValidSalaryNext.setText(data.getDailyDate1());
                    mTextValidSalary.setText(data.getDailyDate2());
                }

                // dailyTime is "start-end". For example "09:00-18:00" fills the start view with
                // "09:00" and the end view with "18:00". Missing parts leave the views unchanged.
                if (data.getDailyTime() != null && !TextUtils.isEmpty(data.getDailyTime())){
                    String[] s = data.getDailyTime().split("-");
                    if (s.length > 0) {
                        mTextWorkTime.setText(s[0]);//工作时间
                    }
                    if (s.length > 1) {
                        mTextWorkTimeTwo.setText(data.getDailyTime().split("-")[1]);
                    }
                }
                // Joins the benefit names with ";" and no trailing separator. For example [A, B,
                // C] becomes "A;B;C".
                List<String> workList = data.getWelfares();//集合
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < workList.size(); i++) {
                    if (i == workList.size() - 1) {
                        builder.append(workList.get(i));
                    } else {
                        builder.append(workList.get(i) + ";");
                    }
                }
                mTextPostBenefit.setText(builder.toString());//岗位福利
                mTextEducationRequire.setText(data.getEduBackground());//学历要求

                // Age is shown as "min-max" so releasePost can split it back into postAge and
                // postEndAge.
                mTextAgeRequire.setText(data.getPostAge() + "-" + data.getPostEndAge());
                mTextSexRequire.setText(data.getPostSex());
                mTextWorkYear.setText(data.getWorkYear());
                mTextOtherRequire.setText(data.getOther());

                // Only in the part-time modes are the age and other rows overwritten with health
                // certificate and height.
                if ("partTime".equals(MyApplication.postType) || "groupPart".equals(MyApplication.postType)) {
                    mTextAgeRequire.setText(data.getHealthCertificate());
                    mTextOtherRequire.setText(data.getHeight());
                }

                mTextMoney.setText(data.getWelfareContent());//福利
                mTextBenefit.setText(data.getRoomBoardContent());//食宿补贴
                mTextWork.setText(data.getPostContent());//工作内容
                mTextCompanyAddress.setText(data.getPostAddress());//工作地点
                mEditLinkman.setText(data.getLinkman());//联系人
                mEditLinkPhone.setText(data.getPostPhone());//联系电话

                // Coordinates are kept so the address screen can open at the stored location and
                // the update sends them back.
                lat = data.getLat();
                lng = data.getLng();
            }

            @Override
            public void getSuccess(String str) {

            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }
        });
    }

    /**
     * Both the back arrow and the right-hand cancel text only finish the screen without saving.
     */
    private void setListener() {
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // 取消
        mTopTitle.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Registered here, after the edit-mode load request has been started in onCreate.
        mSwitchButton.setOnCheckedChangeListener(this);
    }

    @OnClick({R.id.postDetailEdit_groupEndDate_text, R.id.postDetailEdit_groupReportDate_text, R.id.postDetailEdit_relative_myInvite, R.id.postDetailEdit_text_awardExplain,
            R.id.postDetailEdit_linear_money, R.id.postDetailEdit_linear_benefit, R.id.postDetailEdit_linear_condition,
            R.id.postDetailEdit_linear_work, R.id.postDetailEdit_relative_monthSalary, R.id.postDetailEdit_relative_endSalary,
            R.id.postDetailEdit_text_monthType, R.id.postDetailEdit_linear_validSalary, R.id.postDetailEdit_text_validSalary,
            R.id.postDetailEdit_text_validSalaryNext, R.id.postDetailEdit_text_workTime, R.id.postDetailEdit_text_workTimeTwo,
            R.id.postDetailEdit_text_partMonthType, R.id.postDetailEdit_relative_postAward, R.id.postDetailEdit_relative_postBenefit,
            R.id.postDetailEdit_text_release, R.id.postDetailEdit_relative_companyAddress})
    public void onViewClicked(View view) {
        // Each clickable id routes to a picker on this screen or to another screen whose result
        // arrives in onActivityResult under the matching request code.
        switch (view.getId()) {
            case R.id.postDetailEdit_groupReportDate_text://拼团报名截止时间
                selectGroupReportDate();
                break;
            case R.id.postDetailEdit_groupEndDate_text://拼团截止日期
                selectGroupEndDate();
                break;
            case R.id.postDetailEdit_relative_myInvite:
                // Opens the post-category screen, whose result comes back as SELECT_POST with a
                // "label-id" name.
                ReleasePostNewActivity.actionStart(this, "postEdit");
                break;
            case R.id.postDetailEdit_linear_money://福利
                moneyValue = mTextMoney.getText().toString().trim();
                SalaryTreatActivity.actionStart(this, moneyValue);
                break;
            case R.id.postDetailEdit_linear_benefit://食宿补贴
                benefitValue = mTextBenefit.getText().toString().trim();
                LifeWelfareActivity.actionStart(this, benefitValue);
                break;
            case R.id.postDetailEdit_linear_condition://人员要求
                // The current texts are read first so the requirement screen opens with them.
                ageRequireValue = mTextAgeRequire.getText().toString().trim();
                sexRequireValue = mTextSexRequire.getText().toString().trim();
                educationRequireValue = mTextEducationRequire.getText().toString().trim();
                workYearValue = mTextWorkYear.getText().toString().trim();
                otherRequireValue = mTextOtherRequire.getText().toString().trim();
                // Sends eight ";"-separated fields: sex, education, age, other, educationId,
                // workYearId, work year and a literal "1". The result string uses a different,
                // mode-dependent layout, parsed in onActivityResult.
                StaffRequestAllActivity.actionStart(this, sexRequireValue + ";" + educationRequireValue
                        + ";" + ageRequireValue + ";" + otherRequireValue + ";" + educationId + ";" + workYearId + ";" + workYearValue + ";" + "1", operationType);
                break;
            case R.id.postDetailEdit_linear_work://工作内容
                workValue = mTextWork.getText().toString().trim();
                WorkContentActivity.actionStart(this, workValue);
                break;
            case R.id.postDetailEdit_relative_companyAddress://公司地址
                // Passes the current address and coordinates. The reply under SELECT_ADDRESS also
                // carries city and district.
                CompanyAddressActivity.actionStart(this, mTextCompanyAddress.getText().toString(), lat, lng, "");
                break;
            case R.id.postDetailEdit_relative_monthSalary://全职月薪
                selectMonthPicker();
                break;
            case R.id.postDetailEdit_relative_endSalary://结薪方式
                selectSalaryPicker();
                break;
            case R.id.postDetailEdit_text_monthType:
                selectPicker(mTextMonthType, mSalaryType);
                break;
            case R.id.postDetailEdit_text_partMonthType:
                selectPicker(mTextPartMonthType, mSalaryType);
                break;
            // Flips long-term on or off. The date row's visibility is always set opposite to the
            // image's selected state.
            case R.id.postDetailEdit_linear_validSalary:
                if (mImageValidSalary.isSelected()) {
                    mImageValidSalary.setSelected(false);
                    mLinearPartDate.setVisibility(View.VISIBLE);
                } else {
                    mImageValidSalary.setSelected(true);
                    mLinearPartDate.setVisibility(View.GONE);
                }
                break;
            case R.id.postDetailEdit_text_validSalary:
                selectDate(mTextValidSalary);
                break;
            case R.id.postDetailEdit_text_validSalaryNext:
                selectDate(mTextValidSalaryNext);
                break;
            case R.id.postDetailEdit_relative_postBenefit:
                // Passes the current benefit ids so the benefit screen can show them as chosen.
                BaseBenefitActivity.actionStart(this, welfares);
                break;
            case R.id.postDetailEdit_text_workTime:
                selectStartTimePicker();
                break;
            case R.id.postDetailEdit_text_workTimeTwo:
                selectEndTimePicker();
                break;
            case R.id.postDetailEdit_relative_postAward:
                // postId and operationType let the award screen know which post and mode it
                // serves; postAward carries stages chosen earlier.
                SelectAwardActivity.actionStart(this, postId, operationType, postAward);
                break;
            case R.id.postDetailEdit_text_awardExplain://参与奖励说明
                // Shows an explanation dialog whose only action is the OK button dismissing it.
                MyShowDialog.getCustomDialog(this, 220, 250, R.layout.dialog_post_benefit_layout, new MyShowDialog.BottomDialogInterface() {
                    @Override
                    public void getLayout(View view, Dialog dialog) {
                        view.findViewById(R.id.dialog_benefit_ok).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                    }
                });
                break;
            case R.id.postDetailEdit_text_release:
                // Edit copies the view text and sends without running isRelease. Release sends
                // only if every check in isRelease passes.
                if (operationType .equals("edit")){//编辑
                    getValue();
                    releasePost();
                }else if (operationType .equals("release")){//发布岗位
                    if (isRelease()) {
                        releasePost();
                    }
                }

                break;
        }
    }

    /**
     * Copies every form view into its *Value field, trimming all but the work-year text. The copy
     * is the same as the one at the top of isRelease, but with no checks.
     */
    private void getValue() {
        partTimeValue = mEditPartTime.getText().toString().trim();
        myInviteValue = mTextMyInvite.getText().toString().trim();
        postAwardValue = mTextPostAward.getText().toString().trim();
        peopleCountValue = mEditPeopleCount.getText().toString().trim();//人数
        monthSalaryValue = mTextMonthSalary.getText().toString().trim();
        monthTypeValue = mTextMonthType.getText().toString().trim();
        partSalaryValue = mEditPartSalary.getText().toString().trim();
        partMonthTypeValue = mTextPartMonthType.getText().toString().trim();
        endSalaryValue = mTextEndSalary.getText().toString().trim();
        validSalaryNextValue = mTextValidSalaryNext.getText().toString().trim();
        validSalaryValue = mTextValidSalary.getText().toString().trim();
        workTimeValue = mTextWorkTime.getText().toString().trim();
        workTimeValueTwo = mTextWorkTimeTwo.getText().toString().trim();
        postBenefitValue = mTextPostBenefit.getText().toString().trim();
        ageRequireValue = mTextAgeRequire.getText().toString().trim();
        sexRequireValue = mTextSexRequire.getText().toString().trim();
        educationRequireValue = mTextEducationRequire.getText().toString().trim();
        workYearValue = mTextWorkYear.getText().toString();
        otherRequireValue = mTextOtherRequire.getText().toString().trim();
        moneyValue = mTextMoney.getText().toString().trim();
        benefitValue = mTextBenefit.getText().toString().trim();
        workValue = mTextWork.getText().toString().trim();
        companyAddressValue = mTextCompanyAddress.getText().toString().trim();
        linkmanValue = mEditLinkman.getText().toString().trim();
        linkPhoneValue = mEditLinkPhone.getText().toString().trim();
    }

    /**
     * Builds the request from the *Value snapshots, the hidden ids and the mode, then posts it.
     * The progress dialog shown first is dismissed in both the success and error callbacks.
     */
    private void releasePost() {
        progressDialog.show();

        Map<String, Object> map = new HashMap<>(16);
        // "postType" carries the category id, not the label shown to the user.
        map.put("postName", partTimeValue);
        map.put("postType", myInviteId);
        if ("all".equals(MyApplication.postType)){
            // The award text ends with one unit character, which is cut off before parsing. For
            // example "150.0元" gives 150.0 × 100 = 15000.0. An empty text sends 0, and with the
            // reward off, "0" is sent as a string.
            if ("1".equals(isInReward)) {
                double inRewardMoney = 0;
                if (!TextUtils.isEmpty(postAwardValue)) {//奖励
                    inRewardMoney = Double.valueOf(postAwardValue.substring(0, postAwardValue.length() - 1)) * 100;
                }
                map.put("sumInReward", inRewardMoney);
            } else {
                map.put("sumInReward", "0");
            }
            map.put("isInReward", isInReward);//是否进行入职奖励
            map.put("inReward", postAward);//每阶段奖励对象集合
        }

        map.put("postNumber", peopleCountValue);//岗位人数
        // Full-time sends the chosen salary-range id as postMoney, and the part-time modes send
        // the typed amount.
        if ("all".equals(MyApplication.postType)) {
            map.put("postFlag", "0");//岗位类别	postFlag 0全职 1兼职
            map.put("postMoney", monthSalaryId);
            // Sends only the unit after the slash. For example "元/月" splits into two parts and
            // sends "月", while text without a slash is sent as it is.
            map.put("wageType", monthTypeValue.split("/").length < 2 ? monthTypeValue : monthTypeValue.split("/")[1]);//结算方式
        } else if ("partTime".equals(MyApplication.postType)) {
            map.put("postFlag", "1");//兼职
            map.put("postMoney", partSalaryValue);
            map.put("wageType", partMonthTypeValue.split("/").length < 2 ? partMonthTypeValue : partMonthTypeValue.split("/")[1]);//结算方式
        } else if ("groupPart".equals(MyApplication.postType)) {//拼团兼职
            map.put("postFlag", "1");//兼职
            map.put("postMoney", partSalaryValue);
            map.put("wageType", partMonthTypeValue.split("/").length < 2 ? partMonthTypeValue : partMonthTypeValue.split("/")[1]);//结算方式
            // groupPart adds both chosen date strings. Its second postFlag put replaces the
            // earlier "1", so the map holds "2".
            map.put("groupEndTime", groupEndDate);//拼团结束时间
            map.put("registerTime", groupReportDate);//报名截止时间
            map.put("postFlag", "2");//岗位类别	postFlag 0全职 1兼职 2拼团兼职
        }
        map.put("timeType", endSalaryId);//结薪方式ID
        // Sent in every mode even when long-term. With both dates empty, the value is just "-".
        map.put("dailyDate", validSalaryNextValue + "-" + validSalaryValue);//兼职起止日期
        if (mImageValidSalary.isSelected()) {
            map.put("longTime", "1");
        } else {
            map.put("longTime", "0");//是否长期 1是 0否
        }
        // Joined like the text setData splits. For example "09:00" and "18:00" become
        // "09:00-18:00".
        map.put("dailyTime", workTimeValue + "-" + workTimeValueTwo);//兼职起止时间
        if ("all".equals(MyApplication.postType)) {
            map.put("welfares", welfares);//福利待遇
        }

        map.put("postSex", sexRequireValue);//性别要求
        map.put("eduBackground", educationId);//ID
        // "18-35" gives postAge 18 and postEndAge 35. Text without a "-" sends both as empty
        // strings.
        String[] ageRequire = ageRequireValue.split("-");
        if (ageRequire.length < 2) {
            map.put("postAge", "");
            map.put("postEndAge", "");
        } else {
            map.put("postAge", ageRequire[0]);//最小年龄要求
            map.put("postEndAge", ageRequire[1]);//最大年龄要求
        }
        map.put("other", otherRequireValue);//其他要求
        map.put("workYear", workYearId);
        // In the part-time modes the age and other rows hold health certificate and height. Both
        // pairs of keys are sent in every mode from the same two values.
        map.put("healthCertificate", ageRequireValue);
        map.put("height", otherRequireValue);
        map.put("welfareContent", moneyValue);
        map.put("roomBoardContent", benefitValue);
        map.put("postContent", workValue);
        map.put("lat", lat);
        map.put("lng", lng);
        map.put("postAddress", companyAddressValue);
        map.put("city", locationCity);
        map.put("district", locationDistrict);
        map.put("linkman", linkmanValue);//联系人
        map.put("postPhone", linkPhoneValue);//电话

        // Release picks the URL by mode, with both part-time modes sharing one. Edit uses the
        // update URL for all modes, and url stays empty for any other operationType.
        String url = "";
        if (operationType .equals("release")) {//岗位发布
            if ("all".equals(MyApplication.postType)) {
                url = HttpUrl.getInstance().releaseAllPost();
            } else if ("partTime".equals(MyApplication.postType) || "groupPart".equals(MyApplication.postType)) {
                url = HttpUrl.getInstance().releasePartPost();
            }
        }else if (operationType .equals("edit")) {
            // Edit adds postId and restates postFlag for "all" and "partTime". groupPart keeps the
            // "2" set above.
            map.put("postId", postId);
            if ("all".equals(MyApplication.postType)) {
                map.put("postFlag", "0");//岗位类别	postFlag 0全职 1兼职 2拼团兼职
            } else if ("partTime".equals(MyApplication.postType) ) {
                map.put("postFlag", "1");//岗位类别	postFlag 0全职 1兼职 2拼团兼职
            }
            url = HttpUrl.getInstance().updatePost();
        }

        // The success callback receives the raw response text, which is parsed here as JSON with
        // "code" and "msg".
        xUtils.normalPostHttpNo(url, map, new MyxUtilsHttp.NormalNoInterface() {
            @Override
            public void getSuccess(String str, String str2) {
                try {
                    JSONObject jso = new JSONObject(str);
                    String code = jso.getString("code");
                    // A code equal to either the zero or the success resource shows the message
                    // and closes the screen. The nine_three code leads to closeAllActivityToLogin,
                    // and any other code shows the message and stays.
                    if (MyApplication.getContext().getResources().getString(R.string.zero).equals(code)
                            || MyApplication.getContext().getResources().getString(R.string.success).equals(code)) {
                        ToastUtil.showShort(jso.getString("msg"));
                        finish();
                    } else if (MyApplication.getContext().getResources().getString(R.string.nine_three).equals(code)) {
                        CommonUtils.newInstance().closeAllActivityToLogin();
                    } else {
                        Toast.makeText(MyApplication.getContext(), jso.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs after finish() too, and after a JSON parse failure, so the dialog does not
                // stay on screen.
                progressDialog.dismiss();
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Takes the same snapshot as getValue, then checks fields in order and returns false at the
     * first missing one after showing its message. The shared checks come first, then the ones for
     * the current mode.
     */
    private boolean isRelease() {
        partTimeValue = mEditPartTime.getText().toString().trim();
        myInviteValue = mTextMyInvite.getText().toString().trim();
        postAwardValue = mTextPostAward.getText().toString().trim();
        peopleCountValue = mEditPeopleCount.getText().toString().trim();//人数
        monthSalaryValue = mTextMonthSalary.getText().toString().trim();
        monthTypeValue = mTextMonthType.getText().toString().trim();
        partSalaryValue = mEditPartSalary.getText().toString().trim();
        partMonthTypeValue = mTextPartMonthType.getText().toString().trim();
        endSalaryValue = mTextEndSalary.getText().toString().trim();
        validSalaryNextValue = mTextValidSalaryNext.getText().toString().trim();
        validSalaryValue = mTextValidSalary.getText().toString().trim();
        workTimeValue = mTextWorkTime.getText().toString().trim();
        workTimeValueTwo = mTextWorkTimeTwo.getText().toString().trim();
        postBenefitValue = mTextPostBenefit.getText().toString().trim();
        ageRequireValue = mTextAgeRequire.getText().toString().trim();
        sexRequireValue = mTextSexRequire.getText().toString().trim();
        educationRequireValue = mTextEducationRequire.getText().toString().trim();
        workYearValue = mTextWorkYear.getText().toString();
        otherRequireValue = mTextOtherRequire.getText().toString().trim();
        moneyValue = mTextMoney.getText().toString().trim();
        benefitValue = mTextBenefit.getText().toString().trim();
        workValue = mTextWork.getText().toString().trim();
        companyAddressValue = mTextCompanyAddress.getText().toString().trim();
        linkmanValue = mEditLinkman.getText().toString().trim();
        linkPhoneValue = mEditLinkPhone.getText().toString().trim();

        // The category check is repeated three times with the same message; any one of them alone
        // blocks an empty value.
        if (TextUtils.isEmpty(myInviteValue)) {
            ToastUtil.showShort("请选择招聘岗位");
            return false;
        }

        if (TextUtils.isEmpty(myInviteValue)) {
            ToastUtil.showShort("请选择招聘岗位");
            return false;
        }

        if (TextUtils.isEmpty(myInviteValue)) {
            ToastUtil.showShort("请选择招聘岗位");
            return false;
        }

        if (TextUtils.isEmpty(sexRequireValue)) {
            ToastUtil.showShort("请填写性别要求");
            return false;
        }

        if (TextUtils.isEmpty(educationRequireValue)) {
            ToastUtil.showShort("请填写学历要求");
            return false;
        }

        if (TextUtils.isEmpty(linkmanValue)) {
            ToastUtil.showShort("请填写联系人");
            return false;
        }

        if (TextUtils.isEmpty(linkPhoneValue)) {
            ToastUtil.showShort("请填写联系电话");
            return false;
        }

        if (TextUtils.isEmpty(workValue)) {
            ToastUtil.showShort("请填写工作内容");
            return false;
        }

        // Full-time needs a title, a salary range and unit, benefits and age, and an award amount
        // when the reward is on.
        if ("all".equals(MyApplication.postType)) {
            if (TextUtils.isEmpty(partTimeValue)) {
                ToastUtil.showShort("请填写职位名称");
                return false;
            }

            if ("1".equals(isInReward)){
                // The award text "元" alone means no amount was chosen: onActivityResult appends
                // the unit even to an empty amount.
                if (TextUtils.isEmpty(postAwardValue)||"元".equals(postAwardValue)) {
                    ToastUtil.showShort("请填写入职奖励");
                    return false;
                }
            }
            if (TextUtils.isEmpty(monthSalaryValue)) {
                ToastUtil.showShort("请选择月薪范围");
                return false;
            }

            if (TextUtils.isEmpty(monthTypeValue)) {
                ToastUtil.showShort("请选择工资单位");
                return false;
            }

            if (TextUtils.isEmpty(postBenefitValue)) {
                ToastUtil.showShort("请选择基本福利");
                return false;
            }

            if (TextUtils.isEmpty(ageRequireValue)) {
                ToastUtil.showShort("请填写年龄要求");
                return false;
            }

        } else if ("partTime".equals(MyApplication.postType)) {
            if (TextUtils.isEmpty(partTimeValue)) {
                ToastUtil.showShort("请填写兼职名称");
                return false;
            }

            if (TextUtils.isEmpty(partSalaryValue)) {
                ToastUtil.showShort("请选择薪资范围");
                return false;
            }

            if (TextUtils.isEmpty(partMonthTypeValue)) {
                ToastUtil.showShort("请选择结薪单位");
                return false;
            }

            if (TextUtils.isEmpty(endSalaryValue)) {
                ToastUtil.showShort("请选择结薪方式");
                return false;
            }

            // The dates are checked only when the post is not long-term. JudgeDateSize must accept
            // start before end, both in the picker's yyyy.MM.dd form.
            if (!mImageValidSalary.isSelected()) {
                if (TextUtils.isEmpty(validSalaryNextValue)) {
                    ToastUtil.showShort("请选择开始时效");
                    return false;
                }
                if (TextUtils.isEmpty(validSalaryValue)) {
                    ToastUtil.showShort("请选择结束时效");
                    return false;
                }
                //两个时间对比大小
                if (!JudgeDateSize.getTimeCompareSize(validSalaryNextValue, validSalaryValue)) {
                    ToastUtil.showShort("开始时间不能大于结束时间");
                    return false;
                }
            }
            if (TextUtils.isEmpty(workTimeValue)) {
                ToastUtil.showShort("请填写开始工作时间");
                return false;
            }

            if (TextUtils.isEmpty(workTimeValueTwo)) {
                ToastUtil.showShort("请填写结束工作时间");
                return false;
            }

            if (TextUtils.isEmpty(ageRequireValue)) {
                ToastUtil.showShort("请填写健康证");
                return false;
            }

            if (TextUtils.isEmpty(otherRequireValue)) {
                ToastUtil.showShort("请填写身高要求");
                return false;
            }

        } else if ("groupPart".equals(MyApplication.postType)) {
            if (TextUtils.isEmpty(partTimeValue)) {
                ToastUtil.showShort("请填写兼职名称");
                return false;
            }

            if (TextUtils.isEmpty(partSalaryValue)) {
                ToastUtil.showShort("请选择薪资范围");
                return false;
            }

            if (TextUtils.isEmpty(partMonthTypeValue)) {
                ToastUtil.showShort("请选择结薪单位");
                return false;
            }

            if (TextUtils.isEmpty(endSalaryValue)) {
                ToastUtil.showShort("请选择结薪方式");
                return false;
            }

            if (!mImageValidSalary.isSelected()) {
                if (TextUtils.isEmpty(validSalaryNextValue)) {
                    ToastUtil.showShort("请选择开始时效");
                    return false;
                }
                if (TextUtils.isEmpty(validSalaryValue)) {
                    ToastUtil.showShort("请选择结束时效");
                    return false;
                }
                //两个时间对比大小
                if (!JudgeDateSize.getTimeCompareSize(validSalaryNextValue, validSalaryValue)) {
                    ToastUtil.showShort("开始时间不能大于结束时间");
                    return false;
                }
            }
            if (TextUtils.isEmpty(workTimeValue)) {
                ToastUtil.showShort("请填写开始工作时间");
                return false;
            }

            if (TextUtils.isEmpty(workTimeValueTwo)) {
                ToastUtil.showShort("请填写结束工作时间");
                return false;
            }

            if (TextUtils.isEmpty(ageRequireValue)) {
                ToastUtil.showShort("请填写健康证");
                return false;
            }

            if (TextUtils.isEmpty(otherRequireValue)) {
                ToastUtil.showShort("请填写身高要求");
                return false;
            }

            // The group dates are read from the fields set by their pickers, not from the views,
            // so they stay null until picked.
            if (TextUtils.isEmpty(groupEndDate)) {
                ToastUtil.showShort("请填写拼团结束时间");
                return false;
            }

            if (TextUtils.isEmpty(groupReportDate)){
                ToastUtil.showShort("请填写拼团报道时间");
                return false;
            }

        }

        // Reached only when every check for the current mode has passed.
        return true;
    }

    /**
     * Only RESULT_OK replies are handled. Each request code writes the returned text into its view
     * and, where one exists, the hidden id sent later.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case HttpUrl.SELECT_AWARD://入职奖励
                    // The amount is shown with the unit appended. The "money" extra carries the
                    // list of award stages.
                    String awardMoney = data.getStringExtra("awardMoney");
                    mTextPostAward.setText(awardMoney + getResources().getString(R.string.yuan));
                    postAward = (List<SelectAwardModel.DataBean.InRewardListBean>) data.getSerializableExtra("money");
                    // A non-empty stage list turns the switch on quietly and sets isInReward, so
                    // returning from the award screen does not reopen it. If the switch is already
                    // on, nothing changes.
                    if (postAward.size() > 0) {
                        if (!mSwitchButton.isChecked()){//兼容编辑岗位时，默认开关已经打开
                            mSwitchButton.setEnableEffect(false);
                            mSwitchButton.setChecked(true);
                            mSwitchButton.setEnableEffect(true);
                            isInReward = "1";
                        }
                    }
                    LogUtil.getInstance().e("入职奖励返回=" + new Gson().toJson(postAward));
                    break;
                case HttpUrl.SELECT_STAFF://人员要求
                    String staffValue = data.getStringExtra("staff");
                    // The reply is ";"-separated and its layout depends on the mode. Education is
                    // "name-id" and work year is "name,id"; for example "X-3" shows X and keeps 3
                    // as educationId.
                    String[] staff = staffValue.split(";");
                    LogUtil.getInstance().e("人员要求=" + new Gson().toJson(staff));
                    // Full-time order: sex, education, age, work year, other.
                    if ("all".equals(MyApplication.postType)) {
                        mTextSexRequire.setText(staff[0]);
                        String[] educationValue = staff[1].split("-");
                        mTextEducationRequire.setText(educationValue[0]);
                        educationId = staff[1].split("-")[1];//id

                        mTextAgeRequire.setText(staff[2]);

                        String[] workYearValue = staff[3].split(",");
                        mTextWorkYear.setText(workYearValue[0]);
                        workYearId = staff[3].split(",")[1];//id

                        mTextOtherRequire.setText(staff[4]);
                    } else if ("partTime".equals(MyApplication.postType)  || "groupPart".equals(MyApplication.postType)) {
                        mTextSexRequire.setText(staff[0]);
                        mTextAgeRequire.setText(staff[1]);
                        String[] educationValue = staff[2].split("-");
                        mTextEducationRequire.setText(educationValue[0]);//学历
                        educationId = staff[2].split("-")[1];//id
                        mTextOtherRequire.setText(staff[3]);
                    }
                    break;
                case HttpUrl.SELECT_WORK://工作内容
                    String work = data.getStringExtra("work");
                    mTextWork.setText(work);
                    break;
                case HttpUrl.SELECT_LIFE://食宿补贴
                    String benefit = data.getStringExtra("food");
                    mTextBenefit.setText(benefit);
                    break;
                case HttpUrl.SELECT_SALARY://福利
                    String money = data.getStringExtra("money");
                    mTextMoney.setText(money);
                    break;
                // Besides the address text, the reply sets the coordinates and the city and
                // district, which are otherwise never set.
                case HttpUrl.SELECT_ADDRESS://公司地址
                    String addressValue = data.getStringExtra("address");
                    lat = data.getStringExtra("lat");
                    lng = data.getStringExtra("lng");
                    locationCity = data.getStringExtra("locationCity");
                    locationDistrict = data.getStringExtra("locationDistrict");
                    mTextCompanyAddress.setText(addressValue);
                    break;
                case HttpUrl.SELECT_BENEFIT://岗位福利
                    String benefitValue = data.getStringExtra("benefit");
                    benefitId = data.getStringExtra("benefitId");
                    // The old ids are cleared first, so the new ";"-separated id string replaces
                    // them rather than adding to them. An empty string leaves no ids.
                    welfares.clear();
                    if (!TextUtils.isEmpty(benefitId)) {
                        String[] s = benefitId.split(";");
                        for (int i = 0; i < s.length; i++) {
                            welfares.add(s[i]);
                        }
                    }
                    mTextPostBenefit.setText(benefitValue);
                    break;
                case HttpUrl.SELECT_POST:
                    String myInvite = data.getStringExtra("name");
                    // The reply is "label-id" like the intent extra; the label is shown and the id
                    // stored.
                    String[] s = myInvite.split("-");
                    mTextMyInvite.setText(s[0]);
                    myInviteId = s[1];//ID
                    break;
            }
        }
    }

    /**
     * 校企联招选择
     */
    private void selectInvitePicker() {
        //软键盘关闭
        CommonUtils.newInstance().hideInput(this);
        // Single-column picker over the category names. The chosen index reads the id from posts,
        // which has the same order.
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (mInterviewStyle.size() > 0) {
                    mTextMyInvite.setText(mInterviewStyle.get(options1));//校企联招
                    myInviteId = posts.get(options1).getId() + "";//ID
                }
            }
        }).build();
        pickerView.setPicker(mInterviewStyle);
        pickerView.show();
    }

    /**
     * Index of the last salary range picked, so the month picker reopens on it. It starts at 0 and
     * setData does not change it.
     */
    private int selectSalaryPosition = 0;

    /**
     * 月薪选择
     */
    private void selectMonthPicker() {
        //软键盘关闭
        CommonUtils.newInstance().hideInput(this);
        // The chosen index gives both the range name from mSalaryLevel and its id from hopeMoney;
        // the id is what releasePost sends as postMoney.
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (mSalaryLevel.size() > 0) {
                    selectSalaryPosition = options1;
                    mTextMonthSalary.setText(mSalaryLevel.get(options1));//全职月薪
                    monthSalaryId = hopeMoney.get(options1).getId() + "";
                }
            }
        }).build();
        pickerView.setPicker(mSalaryLevel);
        pickerView.setSelectOptions(selectSalaryPosition);
        pickerView.show();
    }

    /**
     * 结薪方式选择
     */
    private void selectSalaryPicker() {
        //软键盘关闭
        CommonUtils.newInstance().hideInput(this);
        // The chosen index gives the settlement name from mSalaryStyle and the id from clearing;
        // the id is sent as timeType.
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (mSalaryStyle.size() > 0) {
                    mTextEndSalary.setText(mSalaryStyle.get(options1));//结薪方式
                    endSalaryId = clearing.get(options1).getId() + "";
                }
            }
        }).build();
        pickerView.setPicker(mSalaryStyle);
        pickerView.show();
    }

    /**
     * 工作开始时间选择
     */
    private void selectStartTimePicker() {
        //软键盘关闭
        CommonUtils.newInstance().hideInput(this);
        // Two linked columns: options1 picks the hour and option2 the minute within that hour's
        // list. For example indexes 9 and 30 give "09:30".
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                mTextWorkTime.setText(mStartHour.get(options1) + ":" + mStartMinute.get(options1).get(option2));
            }
        }).build();
        pickerView.setPicker(mStartHour, mStartMinute);
        pickerView.show();
    }

    /**
     * 工作结束时间选择
     */
    private void selectEndTimePicker() {
        //软键盘关闭
        CommonUtils.newInstance().hideInput(this);
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                mTextWorkTimeTwo.setText(mEndHour.get(options1) + ":" + mEndMinute.get(options1).get(option2));
            }
        }).build();
        pickerView.setPicker(mEndHour, mEndMinute);
        pickerView.show();
    }

    /**
     * 单列选项选择，结果写入传入的控件
     */
    private void selectPicker(TextView textView, List<String> data) {
        //软键盘关闭
        CommonUtils.newInstance().hideInput(this);
        // Writes the picked entry into the given view and clears its hint. An empty list leaves
        // the view unchanged.
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (data.size() > 0) {
                    textView.setText(data.get(options1));
                    textView.setHint("");
                }
            }
        }).build();
        pickerView.setPicker(data);
        pickerView.show();
    }

    /**
     * 选择单个日期
     */
    private void selectDate(final TextView textView) {
        //软键盘关闭
        CommonUtils.newInstance().hideInput(this);
        // Opens without a preset date and writes the pick as yyyy.MM.dd, the form isRelease hands
        // to JudgeDateSize.
        TimePickerView pickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
                String time = format.format(date);
                textView.setText(time);
            }
        }).build();
        pickerView.show();
    }

    /**
     * Shared by both group date pickers: a pick in either one becomes the starting date of the
     * next one opened.
     */
    Calendar selectedDate = Calendar.getInstance();
    private Date lastGroupEndDate;
    private String groupEndDate;
    private Date lastGroupReportDate;
    private String groupReportDate;

    /**
     * Six wheels, down to seconds. The result is stored as "yyyy-MM-dd HH:mm:ss" in groupEndDate,
     * which releasePost sends as groupEndTime.
     */
    private void selectGroupEndDate() {
        //软键盘关闭
        CommonUtils.newInstance().hideInput(this);
        //时间选择器
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                lastGroupEndDate = date;
                selectedDate.setTime(lastGroupEndDate);
                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                groupEndDate = sdf1.format(date);
                mGroupEndDateText.setText(groupEndDate);
            }
        }).setType(new boolean[]{true, true, true, true, true, true})
                .build();
        pvTime.setDate(selectedDate);
        pvTime.show();
    }

    /**
     * The seconds wheel is turned off and the result is stored as "yyyy-MM-dd HH:mm" in
     * groupReportDate, sent as registerTime.
     */
    private void selectGroupReportDate() {
        //软键盘关闭
        CommonUtils.newInstance().hideInput(this);
        //时间选择器
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                lastGroupReportDate = date;
                selectedDate.setTime(lastGroupReportDate);
                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                groupReportDate = sdf1.format(date);
                mGroupReportDateText.setText(groupReportDate);
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .build();
        pvTime.setDate(selectedDate);
        pvTime.show();
    }

    /**
     * 跳转方法
     */
    public static void actionStart(Context context, String postId, String postType, String operationType) {
        // postType should be "label-id" or empty. operationType is stored under "type" and must be
        // "edit" or "release" for saving to work.
        Intent intent = new Intent(context, PostDetailEditActivity.class);
        intent.putExtra("postId", postId);
        intent.putExtra("postType", postType);
        intent.putExtra("type", operationType);
        context.startActivity(intent);
    }

    /**
     * Turning the switch on sets isInReward to "1". It opens the award screen only while the
     * switch is enabled; a disabled switch that becomes checked is re-enabled instead. setData and
     * the award result set the switch without this callback. Turning it off sets "0".
     */
    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        // The current award stages are passed so that the award screen opens with them.
        if (isChecked){
            isInReward = "1";
            if (mSwitchButton.isEnabled()) {
                SelectAwardActivity.actionStart(this, postId, operationType, postAward);
            }else {
                mSwitchButton.setEnabled(true);
            }

        }else {
            isInReward = "0";
        }
    }

    /**
     * Hour labels "00" to "23", with one list of minute labels "00" to "59" per hour. The time
     * pickers need this nested shape for their second column.
     */
    private List<String> mStartHour = new ArrayList<>();
    private List<List<String>> mStartMinute = new ArrayList<>();
    private List<String> mEndHour = new ArrayList<>();
    private List<List<String>> mEndMinute = new ArrayList<>();

    /**
     * Fills the start and end lists separately with identical content, so changing one never
     * affects the other picker.
     */
    private void setWorkTime() {
        //工作开始时间
        //添加大小时
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                mStartHour.add("0" + i);
            } else {
                mStartHour.add("" + i);
            }
        }
        //添加小时里面的分钟
        for (int i = 0; i < mStartHour.size(); i++) {
            List<String> list = new ArrayList<>();
            for (int m = 0; m < 60; m++) {
                if (m < 10) {
                    list.add("0" + m);
                } else {
                    list.add("" + m);
                }
            }
            mStartMinute.add(list);
        }

        //工作结束时间
        //添加大小时
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                mEndHour.add("0" + i);
            } else {
                mEndHour.add("" + i);
            }
        }
        //添加小时里面的分钟
        for (int i = 0; i < mEndHour.size(); i++) {
            List<String> list = new ArrayList<>();
            for (int m = 0; m < 60; m++) {
                if (m < 10) {
                    list.add("0" + m);
                } else {
                    list.add("" + m);
                }
            }
            mEndMinute.add(list);
        }
    }
}
