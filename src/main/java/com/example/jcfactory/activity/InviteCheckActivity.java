/*
 * Runs a screen where a recruiter sends one of three things to a batch of candidates: an interview
 * or onboarding invitation form, an immediate-hire request, or (type "56") a notification for a
 * chosen position that is also pushed to each candidate over JMessage chat. On creation it reads
 * the intent extras, picks labels and a request status from MyApplication.postType and type, and
 * starts two requests: one prefills address, contact and attendance rules, the other loads the
 * positions for the picker. Pickers write their choices into text views, and ifSave copies every
 * view into the *Value fields that the send methods read, so ifSave must run before any send. A
 * successful send returns RESULT_OK with type, sends a broadcast and finishes; code nine_three
 * sends the user to login.
 */
package com.example.jcfactory.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.CustomContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.options.MessageSendingOptions;
import cn.jpush.im.api.BasicCallback;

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
import com.example.jcfactory.helper.LogUtil;
import com.example.jcfactory.helper.MyShowDialog;
import com.example.jcfactory.helper.ToastUtil;
import com.example.jcfactory.helper.TopTitleView;
import com.example.jcfactory.http.HttpInterface;
import com.example.jcfactory.http.MyxUtilsHttp;
import com.example.jcfactory.model.ChatPostModel;
import com.example.jcfactory.model.InviteCheckModel;
import com.example.jcfactory.model.ResumePostModel;
import com.google.gson.Gson;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * Started for a result under HttpUrl.RESUME_OPERATION by both actionStart overloads; the caller
 * receives RESULT_OK plus the "type" extra after any successful send.
 */
public class InviteCheckActivity extends BaseActivity {

    @BindView(R.id.inviteCheck_top_title)    //标题
    TopTitleView mTopTitle;
    @BindView(R.id.inviteCheck_text_post)    //发出邀请的职位
    TextView mTextPost;
    @BindView(R.id.inviteCheck_edit_address)    //报道地址
    TextView mEditAddress;
    @BindView(R.id.inviteCheck_edit_people)    //联系人
    EditText mEditPeople;
    @BindView(R.id.inviteCheck_edit_phone)   //联系电话
    EditText mEditPhone;
    @BindView(R.id.inviteCheck_edit_hint)   //提示
    EditText mEditHint;
    @BindView(R.id.inviteCheck_text_check)    //考勤规则
    TextView mTextCheck;
    @BindView(R.id.inviteCheck_text_addressTitle)    //报道地址标题
    TextView mTextAddressTitle;
    @BindView(R.id.inviteCheck_text_dateTitle)    //报道日期标题
    TextView mTextDateTitle;
    @BindView(R.id.inviteCheck_text_date)    //报道日期
    TextView mTextDate;
    @BindView(R.id.inviteCheck_text_time)    //报道时间
    TextView mTextTime;
    @BindView(R.id.inviteCheck_text_submit)   //提交
    TextView mTextSubmit;
    @BindView(R.id.inviteCheck_text_inputPost)   //直接录用
    TextView mTextInputPost;
    @BindView(R.id.inviteCheck_linear)    //主布局
    LinearLayout mLinear;
    @BindView(R.id.inviteCheck_linear_post)  //职位布局
    LinearLayout mLinearPost;
    @BindView(R.id.inviteCheck_linear_postSelect)  //选择职位布局
    LinearLayout mLinearSelect;
    @BindView(R.id.inviteCheck_linear_check)    //考勤规则布局
    LinearLayout mLinearCheck;
    @BindView(R.id.inviteCheck_text_postSelect)    //选择录用职位
    TextView mTextSelect;


    /**
     * Left empty until sendInviteApply picks either the hire endpoint or the interview endpoint,
     * just before it posts.
     */
    private String url = "";
    private String postId;  //职位id
    private String postName;  //职位名称
    private String companyName;  //公司名称
    /**
     * Values the code tests are "1" (immediate hire is sent as frozen), "2" (onboarding instead of
     * interview when postType is "all") and "56" (notification mode with a position picker instead
     * of the form).
     */
    private String type;   //发送类型，56：录用通知发送记录

    /**
     * All three lists come from the intent and go to the server unchanged; jMessageIdList also
     * drives the per-candidate chat messages in notificationSend.
     */
    private List<String> talentIdList;
    private List<String> deliverIdList;
    private List<String> jMessageIdList;
    /**
     * Set in initView to "2" (interview) or "3" (onboarding) and sent to the invite-info request,
     * so initView must run before setData.
     */
    private String status;  //请求邀请信息时的状态
    /**
     * This field and the six after it are snapshots taken by ifSave from the form views; they are
     * stale or null until ifSave runs.
     */
    private String dateValue;  //报到日期
    private String timeValue;  //报道时间
    private String addressValue;  //报道地址
    private String peopleValue;  //报道联系人
    private String phoneValue;  //报道电话
    private String checkValue;  //考勤规则
    private String hintValue;  //提示信息
    /**
     * selectPost is only checked for emptiness in ifSave; selectPostId and selectPostFlag are
     * filled by the position picker and sent by notificationSend.
     */
    private String selectPost;  //选择的录用职位
    private String selectPostId;  //选择的录用职位id
    private String selectPostFlag;  //选择的录用职位标识
    private CustomProgressDialog progressDialog;
    /**
     * Set by the rule picker from rulesList at the same index as mCheck; stays 0 if no rule is
     * picked, and is sent only in the non-"all" onboarding branch.
     */
    private int ruleId;   //考勤规则id
    /**
     * Filled in initView with 24 entries "0" to "23", not zero-padded, and used as the first
     * column of the time picker.
     */
    private List<String> hourList = new ArrayList<>();
    /**
     * One minute list per hour, each holding "00" to "59"; the two-level picker needs one child
     * list per entry of hourList.
     */
    private List<List<String>> minuteList = new ArrayList<>();
    /**
     * Attendance rule names, kept index-aligned with rulesList so a picker index can be mapped
     * back to a rule id.
     */
    private List<String> mCheck = new ArrayList<>();
    private List<InviteCheckModel.DataBean.RulesBean> rulesList = new ArrayList<>();  //考勤规则列表
    /**
     * postList and mPost are index-aligned: mPost holds the display name of each postList entry,
     * and the picker index selects from both.
     */
    private List<ResumePostModel.DataBean> postList = new ArrayList<>();  //更换的职位列表
    private List<String> mPost = new ArrayList<>();  //职位列表
    /**
     * Remembered so that reopening the position picker starts on the last chosen entry.
     */
    private int selectPostIndex = 0;  //选中的职位下标
    /**
     * Gson JSON of a ChatPostModel built from the picked position; it stays empty until the picker
     * callback runs and is sent as the custom chat message body.
     */
    private String postInfo = "";  //选中的职位json
    private MyxUtilsHttp xUtils;
    private String appKey;  //聊天对象所在应用的appKey

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_check);
        // Views must be bound before initView touches them, and initView must fill postId and
        // status before setData sends them.
        ButterKnife.bind(this);
        initView();
        setData();
        setListener();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        mTopTitle.setTitleValue("邀请面试");
        xUtils = MyxUtilsHttp.getInstance(this);
        progressDialog = new CustomProgressDialog(this);
        appKey = getIntent().getStringExtra("appKey");
        postId = getIntent().getStringExtra("postId");  //职位id
        postName = getIntent().getStringExtra("postName");  //职位名称
        companyName = getIntent().getStringExtra("companyName");  //公司名称
        talentIdList = (List<String>) getIntent().getSerializableExtra("talentIdList");
        deliverIdList = (List<String>) getIntent().getSerializableExtra("deliverIdList");
        jMessageIdList = (List<String>) getIntent().getSerializableExtra("JMessageId");
        type = getIntent().getStringExtra("type");

        // With postType "all" the attendance-rule row is hidden and the default is interview
        // (status "2"), switched to onboarding labels and status "3" when type is "2". Any other
        // postType always uses onboarding and hides the immediate-hire button.
        if (MyApplication.postType.equals("all")) {
            mLinearCheck.setVisibility(View.GONE);
            status = "2";
            if ("2".equals(type)) {  //邀请报到
                status = "3";
                mTopTitle.setTitleValue("邀请报到");
                mTextDateTitle.setText("报道时间");
                mTextAddressTitle.setText("报道地址");
                mTextTime.setHint("请填写报道时间");
                mEditAddress.setHint("请填写报到地址");
                mEditHint.setHint("请填写报到提醒");
                mTextSubmit.setText("发送入职邀请");

            }
        } else {   //邀请报到
            status = "3";
            mTopTitle.setTitleValue("邀请报到");
            mTextDateTitle.setText("报道时间");
            mTextAddressTitle.setText("报道地址");
            mTextTime.setHint("请填写报道时间");
            mEditAddress.setHint("请填写报到地址");
            mEditHint.setHint("请填写报到提醒");
            mTextSubmit.setText("发送入职邀请");
            mTextInputPost.setVisibility(View.GONE);
        }


        // Notification mode hides the whole form and the immediate-hire button and shows the
        // position selector; every other mode shows the fixed position row for postName.
        if ("56".equals(type)) {  //录用通知发送记录
            mLinear.setVisibility(View.GONE);
            mLinearSelect.setVisibility(View.VISIBLE);
            mTextInputPost.setVisibility(View.GONE);
            mTextSubmit.setText("发送通知");
            mTopTitle.setTitleValue("职位邀请");
            mEditHint.setHint("填写邀请提示");
        } else {
            mLinearPost.setVisibility(View.VISIBLE);
            mLinearSelect.setVisibility(View.GONE);
        }

        mTextPost.setText(postName);

        // Builds the picker data once per screen; hourList must be full before the next loop,
        // because it creates one minute list per hour.
        for (int i = 0; i < 24; i++) {
            hourList.add(i + "");
        }
        for (int i = 0; i < hourList.size(); i++) {
            List<String> minute = new ArrayList<>();
            for (int j = 0; j < 60; j++) {
                // Pads single-digit minutes: j = 5 gives "05", j = 42 gives "42", so a time reads
                // like "9:05".
                if (j < 10) {
                    minute.add("0" + j);
                } else {
                    minute.add(j + "");
                }
            }
            minuteList.add(minute);
        }

        // Loads the position list in the background; until it arrives, postList is empty and the
        // picker callback returns without doing anything.
        getPostData();  //获取职位数据
    }

    private void getPostData() {
        Map<String, Object> param = new HashMap<>();
        // Posts with no parameters. On data, postList is replaced and each name is appended to
        // mPost; errors and cancellation are ignored, so the picker simply stays empty.
        xUtils.requestPostHttp(HttpUrl.getInstance().getResumePost(), param, ResumePostModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object object) {
                ResumePostModel resumeModel = (ResumePostModel) object;
                if (resumeModel.getData() != null) {
                    postList = resumeModel.getData();
                    for (int i = 0; i < postList.size(); i++) {
                        mPost.add(postList.get(i).getPostName());
                    }
                }
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void getCancelled(Callback.CancelledException e) {

            }

            @Override
            public void getSuccess(String result) {

            }
        });
    }

    /**
     * 获取邀请信息
     */
    private void setData() {
        Map<String, Object> param = new HashMap<>();
        // Uses postId and status chosen in initView to fetch the default contact details and the
        // attendance rules.
        param.put("postId", postId);
        param.put("status", status);
        xUtils.requestPostHttp(HttpUrl.getInstance().getInviteInfo(), param, InviteCheckModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object object) {
                InviteCheckModel checkModel = (InviteCheckModel) object;
                InviteCheckModel.DataBean dataBean = checkModel.getData();

                // Prefills the editable fields; the user can still change them before ifSave reads
                // them.
                mEditAddress.setText(dataBean.getAddress());
                mEditPhone.setText(dataBean.getPhone());
                mEditPeople.setText(dataBean.getLinkMan());

                // Replaces rulesList and appends each rule name to mCheck in the same order, which
                // keeps indexes aligned for selectCheck.
                rulesList = dataBean.getRules();
                for (int i = 0; i < rulesList.size(); i++) {
                    mCheck.add(rulesList.get(i).getAttendanceName());
                }
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void getCancelled(Callback.CancelledException e) {

            }

            @Override
            public void getSuccess(String result) {

            }
        });
    }

    /**
     * 设置监听事件
     */
    private void setListener() {
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Passes appKey as well; the context only builds the intent, while the result goes to the
     * fragment's onActivityResult under RESUME_OPERATION.
     */
    public static void actionStart(Fragment fragment, Context context, String postId, String postName, String companyName, List<String> talentIdList, List<String> deliverIdList, List<String> jMessageIdList, String type, String appKey) {
        Intent intent = new Intent(context, InviteCheckActivity.class);
        intent.putExtra("postId", postId);
        intent.putExtra("postName", postName);
        intent.putExtra("companyName", companyName);
        intent.putExtra("talentIdList", (Serializable) talentIdList);
        intent.putExtra("deliverIdList", (Serializable) deliverIdList);
        intent.putExtra("JMessageId", (Serializable) jMessageIdList);
        intent.putExtra("type", type);
        intent.putExtra("appKey", appKey);
        fragment.startActivityForResult(intent, HttpUrl.RESUME_OPERATION);
    }

    /**
     * Puts no appKey extra, so getStringExtra("appKey") returns null for screens started this way,
     * and chat conversations are created with that null key.
     */
    public static void actionStart(Activity activity, String postId, String postName, String companyName, List<String> talentIdList, List<String> deliverIdList, List<String> jMessageIdList, String type) {
        Intent intent = new Intent(activity, InviteCheckActivity.class);
        intent.putExtra("postId", postId);
        intent.putExtra("postName", postName);
        intent.putExtra("companyName", companyName);
        intent.putExtra("talentIdList", (Serializable) talentIdList);
        intent.putExtra("deliverIdList", (Serializable) deliverIdList);
        intent.putExtra("JMessageId", (Serializable) jMessageIdList);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, HttpUrl.RESUME_OPERATION);
    }

    @OnClick({R.id.inviteCheck_linear_address, R.id.inviteCheck_linear_post, R.id.inviteCheck_linear_postSelect, R.id.inviteCheck_text_check, R.id.inviteCheck_text_date, R.id.inviteCheck_text_inputPost, R.id.inviteCheck_text_submit, R.id.inviteCheck_text_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.inviteCheck_linear_address:  //地址管理
                // Opens address management; onActivityResult fills the address field when a
                // RESULT_OK result comes back with request code SELECT_ADDRESS.
                CompanyAddressActivity.actionStart(this, "", "", "", "");
                break;
            case R.id.inviteCheck_linear_post:   //查看职位详情
                PostDetailActivity.actionStart(this, postId, "");
                break;
            case R.id.inviteCheck_linear_postSelect:   //选择录用职位
                selectPost();
                break;
            case R.id.inviteCheck_text_check:    //考勤规则选择
                selectCheck();
                break;
            case R.id.inviteCheck_text_date:   //日期选择
                selectDate();
                break;
            case R.id.inviteCheck_text_inputPost:   //直接录用
                // Immediate hire skips ifSave, so it sends only the intent-supplied ids and none
                // of the form fields.
                progressDialog.show();
                immediateInput();
                break;
            case R.id.inviteCheck_text_submit:    //职位邀请，录用
                // Besides validating, ifSave copies the view contents into the fields that
                // notificationSend and sendInviteApply read, so it must come first.
                if (ifSave()) {  //判断是否输入必要的内容
                    progressDialog.show();
                    if ("56".equals(type)) {  //消息提醒发送
                        notificationSend();
                    } else {   //邀请面试
                        sendInviteApply();
                    }
                }
                break;
            case R.id.inviteCheck_text_time:   //时间选择
                selectTime();
                break;
        }
    }

    /**
     * 消息提醒发送
     */
    private void notificationSend() {
        Map<String, Object> param = new HashMap<>();
        // Sends the id and flag of the position chosen in the picker, not the postId from the
        // intent.
        param.put("postId", selectPostId);
        param.put("talentIds", talentIdList);
        param.put("msgContent", hintValue);
        param.put("postFlag", selectPostFlag);
        xUtils.normalPostHttpNo(HttpUrl.getInstance().getNotificationSend(), param, new MyxUtilsHttp.NormalNoInterface() {
            @Override
            public void getSuccess(String result, String url) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    // A response counts as success when code equals either the zero or the success
                    // string resource; nine_three means not logged in; any other code shows the
                    // server msg.
                    if (MyApplication.getContext().getResources().getString(R.string.zero).equals(code) || MyApplication.getContext().getResources().getString(R.string.success).equals(code)) {
                        ToastUtil.showShort(jsonObject.getString("msg"));
                        Intent intent = new Intent();
                        intent.putExtra("type", type);
                        setResult(RESULT_OK, intent);
                        CommonUtils.newInstance().sendBroadcastIntent(InviteCheckActivity.this);  //发送广播
                        // For each chat id it queues a custom position message and then, if a hint
                        // was entered, a text message; both sends are asynchronous, so finish()
                        // runs before their callbacks report.
                        for (int i = 0; i < jMessageIdList.size(); i++) {
                            String userId = jMessageIdList.get(i);
                            sendCustomMessage(postInfo, userId, appKey);  //发送自定义消息
                            if (!TextUtils.isEmpty(hintValue)) {
                                sendWordMessage(hintValue, userId, appKey);  //发送文本消息
                            }
                        }
                        finish();
                    } else if (MyApplication.getContext().getResources().getString(R.string.nine_three).equals(code)) {  //未登录
                        CommonUtils.newInstance().closeAllActivityToLogin();
                    } else {
                        Toast.makeText(MyApplication.getContext(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                progressDialog.dismiss();
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * 发送文本消息
     */
    private void sendWordMessage(String msg, String userId, String appName) {
        //创建一个文本消息
        Message message = Conversation.createSingleConversation(userId, appName).createSendMessage(new TextContent(msg));
        // The appName parameter receives the appKey passed by notificationSend and selects the app
        // in which the single conversation is created.
        MessageSendingOptions options = new MessageSendingOptions();
        options.setNeedReadReceipt(false);
        //消息发送完成的事件
        message.setOnSendCompleteCallback(new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
                // Result 0 means delivered and is only logged; other codes show a toast, with the
                // special blacklist text for 803008.
                if (i == 0) {
                    LogUtil.getInstance().e("文本消息发送成功=" + s);
                } else {
                    if (i == 803008) {  //已被对方加入黑名单
                        Toast.makeText(InviteCheckActivity.this, "你已被添加到黑名单", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(InviteCheckActivity.this, "文本消息发送失败", Toast.LENGTH_SHORT).show();
                    }
                    LogUtil.getInstance().e("文本消息发送失败=" + s);
                }
            }
        });
        //发送消息
        JMessageClient.sendMessage(message, options);
    }


    /**
     * 自定义消息发送
     */
    private void sendCustomMessage(String post, String userId, String appKey) {
        // Same send pattern as sendWordMessage, but the payload is a key-value map rather than
        // text.
        Conversation mConv = Conversation.createSingleConversation(userId, appKey);
        CustomContent content = new CustomContent();
        // The map carries the position JSON under "postInfo" and a fixed "type" of "send";
        // setAllValues attaches it to the custom content.
        Map<String, Object> values = new HashMap();
        values.put("postInfo", post);
        values.put("type", "send");
        content.setAllValues(values);
        Message message = mConv.createSendMessage(content);
        MessageSendingOptions options = new MessageSendingOptions();
        options.setNeedReadReceipt(false);
        message.setOnSendCompleteCallback(new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
                // Failure codes other than 803008 show a position-specific toast; the code is also
                // logged for diagnosis.
                if (i == 0) {
                    LogUtil.getInstance().e("自定义消息发送成功=" + s);
                } else {
                    if (i == 803008) {  //已被对方加入黑名单
                        Toast.makeText(InviteCheckActivity.this, "你已被添加到黑名单", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(InviteCheckActivity.this, "职位消息发送失败!", Toast.LENGTH_SHORT).show();
                    }
                    LogUtil.getInstance().e("自定义消消息发送失败=" + s + "---i=" + i);
                }
            }
        });
        JMessageClient.sendMessage(message, options);
    }


    /**
     * 直接录用
     */
    private void immediateInput() {
        Map<String, Object> param = new HashMap<>();
        // frozen is "1" only when type is "1"; any other value sends "0".
        param.put("frozen", type.equals("1") ? "1" : "0");
        param.put("postId", postId);
        param.put("companyName", companyName);
        param.put("talentIds", talentIdList);
        param.put("deliverIds", deliverIdList);
        param.put("JMessageIds", jMessageIdList);
        // Same success, not-logged-in and error handling as notificationSend, but sends no chat
        // messages.
        xUtils.normalPostHttpNo(HttpUrl.getInstance().immediateInput(), param, new MyxUtilsHttp.NormalNoInterface() {
            @Override
            public void getSuccess(String result, String url) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    if (MyApplication.getContext().getResources().getString(R.string.zero).equals(code) || MyApplication.getContext().getResources().getString(R.string.success).equals(code)) {
                        ToastUtil.showShort(jsonObject.getString("msg"));
                        Intent intent = new Intent();
                        intent.putExtra("type", type);
                        setResult(RESULT_OK, intent);
                        CommonUtils.newInstance().sendBroadcastIntent(InviteCheckActivity.this);  //发送广播
                        finish();
                    } else if (MyApplication.getContext().getResources().getString(R.string.nine_three).equals(code)) {  //未登录
                        CommonUtils.newInstance().closeAllActivityToLogin();
                    } else {
                        Toast.makeText(MyApplication.getContext(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                progressDialog.dismiss();
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
                progressDialog.dismiss();
            }
        });
    }


    /**
     * 发送面试或报到邀请
     */
    private void sendInviteApply() {
        // Shared ids go first; the branch below adds either entry* or interview* keys and picks
        // the endpoint.
        Map<String, Object> param = new HashMap<>();
        param.put("postId", postId);
        param.put("companyName", companyName);
        param.put("talentIds", talentIdList);
        param.put("deliverIds", deliverIdList);
        param.put("JMessageIds", jMessageIdList);
        // Three cases: "all" with type "2" sends entry* keys to the hire endpoint; "all" with
        // another type sends interview* keys plus "date" to the interview endpoint; any other
        // postType sends entry* keys plus ruleId to the hire endpoint.
        if (MyApplication.postType.equals("all")) {
            if ("2".equals(type)) {
                param.put("entryAddress", addressValue);
                param.put("entryMan", peopleValue);
                param.put("entryPhone", phoneValue);
                param.put("entryNote", hintValue);
                // Joins the picked date and time, so a yyyy-MM-dd date with hour 9 and minute 05
                // becomes "yyyy-MM-dd 9:05"; the hour part is not zero-padded.
                param.put("entryTime", dateValue + " " + timeValue);
                url = HttpUrl.getInstance().sendHire();
            } else {
                param.put("interviewAddress", addressValue);
                param.put("interviewMan", peopleValue);
                param.put("interviewPhone", phoneValue);
                param.put("interviewNote", hintValue);
                param.put("date", dateValue + " " + timeValue);
                url = HttpUrl.getInstance().sendInviteApply();
            }
        } else {
            param.put("entryAddress", addressValue);
            param.put("entryMan", peopleValue);
            param.put("entryPhone", phoneValue);
            param.put("entryNote", hintValue);
            param.put("entryTime", dateValue + " " + timeValue);
            // ruleId is sent as text; if no rule was picked it is "0".
            param.put("ruleId", ruleId + "");
            url = HttpUrl.getInstance().sendHire();
        }
        xUtils.normalPostHttpNo(url, param, new MyxUtilsHttp.NormalNoInterface() {
            @Override
            public void getSuccess(String result, String url) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    if (MyApplication.getContext().getResources().getString(R.string.zero).equals(code) || MyApplication.getContext().getResources().getString(R.string.success).equals(code)) {
                        ToastUtil.showShort(msg);
                        Intent intent = new Intent();
                        intent.putExtra("type", type);
                        setResult(RESULT_OK, intent);
                        CommonUtils.newInstance().sendBroadcastIntent(InviteCheckActivity.this);  //发送广播
                        finish();
                    } else if (MyApplication.getContext().getResources().getString(R.string.nine_three).equals(code)) {  //未登录
                        CommonUtils.newInstance().closeAllActivityToLogin();
                    } else {
                        // A failure message containing the insufficient-balance text opens a
                        // confirm dialog whose OK button goes to FullMoneyActivity; other failures
                        // show the message as a toast.
                        if (msg.contains("余额不足")) {
                            MyShowDialog.chooseDialog(InviteCheckActivity.this, msg, new MyShowDialog.SureAndCancelInterface() {
                                @Override
                                public void returnSure(AlertDialog alertDialog) {
                                    alertDialog.dismiss();
                                    FullMoneyActivity.actionStart(InviteCheckActivity.this);
                                }

                                @Override
                                public void returnCancel(AlertDialog alertDialog) {
                                    alertDialog.dismiss();
                                }
                            });
                        } else {
                            Toast.makeText(InviteCheckActivity.this, msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                progressDialog.dismiss();
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * 判断内容是否填写完整
     */
    private boolean ifSave() {
        // Reads every field whatever the mode, so later sends always see the current view
        // contents.
        selectPost = mTextSelect.getText().toString().trim();   //选择的录用职位
        dateValue = mTextDate.getText().toString().trim();  //面试日期
        timeValue = mTextTime.getText().toString().trim();  //面试时间
        addressValue = mEditAddress.getText().toString().trim();  //面试地址
        peopleValue = mEditPeople.getText().toString().trim();  //联系人
        phoneValue = mEditPhone.getText().toString().trim();  //联系电话
        // Unlike the other fields this one is not trimmed, so a rule name is only empty if nothing
        // was picked.
        checkValue = mTextCheck.getText().toString();  //考勤规则
        hintValue = mEditHint.getText().toString().trim();  //提示信息
        // Notification mode needs only a position and a hint; the other modes need date, time,
        // address, contact and phone, and checks stop at the first empty one.
        if ("56".equals(type)) {  //消息提醒发送
            if (TextUtils.isEmpty(selectPost)) {
                ToastUtil.showShort("请选择录用职位");
                return false;
            }
            if (TextUtils.isEmpty(hintValue)) {
                ToastUtil.showShort("提示信息不能为空");
                return false;
            }
        } else {
            if (TextUtils.isEmpty(dateValue)) {
                ToastUtil.showShort("请选择面试日期");
                return false;
            }
            if (TextUtils.isEmpty(timeValue)) {
                ToastUtil.showShort("请填写面试时间");
                return false;
            }
            if (TextUtils.isEmpty(addressValue)) {
                ToastUtil.showShort("请填写面试地址");
                return false;
            }
            if (TextUtils.isEmpty(peopleValue)) {
                ToastUtil.showShort("请填写联系人");
                return false;
            }
            if (TextUtils.isEmpty(phoneValue)) {
                ToastUtil.showShort("请填写联系电话");
                return false;
            }
            // The attendance rule is required only for postType "partTime"; other postTypes that
            // are not "all" pass without a rule and send ruleId 0.
            if (MyApplication.postType.equals("partTime")) {  //true：兼职
                if (TextUtils.isEmpty(checkValue)) {
                    ToastUtil.showShort("请选择考勤规则");
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 选择面试日期
     */
    private void selectDate() {
        TimePickerView pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Formats the picked date as yyyy-MM-dd, the form that sendInviteApply joins with
                // the time.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                String startTime = format.format(date);
                mTextDate.setText(startTime);
            }
        })
                .build();
        pvCustomTime.show();
    }

    /**
     * 选择发送录用的职位
     */
    private void selectPost() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (postList.isEmpty()) {
                    return;
                }
                selectPostIndex = options1;
                ResumePostModel.DataBean dataBean = postList.get(options1);
                mTextSelect.setText(mPost.get(options1));
                // Id and flag are stored as strings because notificationSend puts them into the
                // request map as they are.
                selectPostId = postList.get(options1).getPositionId() + "";
                selectPostFlag = postList.get(options1).getPostFlag() + "";
                // Copies the picked position into a ChatPostModel; the Gson JSON of it becomes
                // postInfo, the body of the custom chat message.
                ChatPostModel chatPostModel = new ChatPostModel();
                chatPostModel.setCompanyName(dataBean.getCompanyName());
                chatPostModel.setCompanyShortName(dataBean.getCompanyShortName());
                chatPostModel.setEduBackground(dataBean.getEduBackground());
                chatPostModel.setLogoImagePath(dataBean.getLogoImagePath());
                chatPostModel.setPostCity(dataBean.getPostCity());
                chatPostModel.setId(dataBean.getPositionId());
                chatPostModel.setPostMoney(dataBean.getPostMoney());
                chatPostModel.setPostTypeName(dataBean.getPostTypeName());
                chatPostModel.setWageType(dataBean.getWageType());
                chatPostModel.setWorkYear(dataBean.getWorkYear());
                chatPostModel.setPostName(dataBean.getPostName());
                chatPostModel.setPostFlag(dataBean.getPostFlag());
                postInfo = new Gson().toJson(chatPostModel);
            }
        }).build();
        pvOptions.setPicker(mPost);//一级选择器
        // Reopens on the last picked index, which is 0 on the first open.
        pvOptions.setSelectOptions(selectPostIndex);
        pvOptions.show();
    }

    /**
     * 选择面试时间
     */
    private void selectTime() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                mTextTime.setText(hourList.get(options1) + ":" + minuteList.get(options1).get(option2));
            }
        }).build();
        pvOptions.setPicker(hourList, minuteList);//二级选择器
        pvOptions.show();
    }

    /**
     * 选择考勤规则
     */
    private void selectCheck() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (mCheck.size() > 0) {
                    mTextCheck.setText(mCheck.get(options1));
                    ruleId = rulesList.get(options1).getId();
                }
            }
        }).build();
        pvOptions.setPicker(mCheck);//一级选择器
        pvOptions.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with RESULT_OK are used, and only SELECT_ADDRESS is handled, putting the
        // returned "address" into the address field; other request codes are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case HttpUrl.SELECT_ADDRESS:
                    String addressName = data.getStringExtra("address");
                    mEditAddress.setText(addressName);
                    break;
            }
        }
    }
}
