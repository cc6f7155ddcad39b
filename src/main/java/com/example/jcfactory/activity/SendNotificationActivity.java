/*
 * Sends a text notice to a group of selected people for a post. The caller passes talent ids, a
 * post id, an app key and a list of JMessage user ids. The screen shows how many people are
 * selected and lets the user type the content. Pressing send first checks that the text is not
 * empty and stores it in sendContent, then posts it with the talent ids to the server. Only after
 * a success response does it send the same text as a single-chat JMessage to each user id, and
 * then it closes.
 */
package com.example.jcfactory.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.options.MessageSendingOptions;
import cn.jpush.im.api.BasicCallback;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.CommonUtils;
import com.example.jcfactory.helper.HttpUrl;
import com.example.jcfactory.helper.LogUtil;
import com.example.jcfactory.helper.TopTitleView;
import com.example.jcfactory.http.MyxUtilsHttp;
import com.example.jcfactory.http.NormalInterface;
import com.suke.widget.SwitchButton;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SendNotificationActivity extends BaseActivity {
    @BindView(R.id.sendNotification_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.sendNotification_text_number)
    TextView mTextNumber;
    @BindView(R.id.sendNotification_edit_content)
    EditText mEditContent;
    @BindView(R.id.sendNotification_switch_button)
    SwitchButton mSwitchButton;
    @BindView(R.id.sendNotification_text_send)
    TextView mTextSend;

    /**
     * talentIdList is sent to the server; jMessageList holds the chat user ids, each of which gets
     * a direct message after the server call succeeds.
     */
    private List<String> talentIdList, jMessageList;
    private String postId = "";
    private String appKey = "";
    /**
     * Set by isSend; read afterwards by sendNotification and its success callback.
     */
    private String sendContent = "";

    private MyxUtilsHttp xUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_notification);
        ButterKnife.bind(this);

        initView();
        setData();
        setListener();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        mTopTitle.setTitleValue("群发通知");

        jMessageList = (List<String>) getIntent().getSerializableExtra("JMessageList");
        talentIdList = (List<String>) getIntent().getSerializableExtra("talentIdList");
        appKey = getIntent().getStringExtra("appKey");
        postId = getIntent().getStringExtra("postId");
        // The talentIdList extra must be non-null here; three ids show "已选3人".
        mTextNumber.setText("已选" + talentIdList.size() + "人");
        // This screen creates its own MyxUtilsHttp instance for the request.
        xUtils = new MyxUtilsHttp();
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
    }

    /**
     * 页面跳转
     *
     * @param context
     * @param talentIdList
     */
    public static void actionStart(Context context, List<String> talentIdList, String postId, String appKey, List<String> jMessageList) {
        // The screen is started with startActivity, so no result comes back to the caller.
        Intent intent = new Intent(context, SendNotificationActivity.class);
        intent.putExtra("talentIdList", (Serializable) talentIdList);
        intent.putExtra("postId", postId);
        intent.putExtra("appKey", appKey);
        intent.putExtra("JMessageList", (Serializable) jMessageList);
        context.startActivity(intent);
    }

    @OnClick(R.id.sendNotification_text_send)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sendNotification_text_send:
                // isSend has to run first because it fills sendContent, which sendNotification
                // then posts.
                if (isSend()) {
                    sendNotification();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 发送通知
     */
    private void sendNotification() {
        Map<String, Object> paramsPost = new HashMap<>();
        paramsPost.put("postId", postId);
        paramsPost.put("msgContent", sendContent);
        paramsPost.put("talentIds", talentIdList);

        xUtils.normalPostHttp(HttpUrl.getInstance().getSendNotification(), paramsPost, new NormalInterface() {
            @Override
            public void getSuccess(String json) {
                // The server response is handed to CommonUtils before any chat messages are sent.
                CommonUtils.newInstance().disposeJson(json);

                // One message goes to each chat id, all sent under the same appKey.
                for (int i = 0; i < jMessageList.size(); i++) {
                    sendWordMessage(sendContent, jMessageList.get(i), appKey);
                }

                // The screen closes right after the sends are queued; their outcomes arrive later
                // through each message's callback.
                finish();
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
            }
        });
    }


    /**
     * 是否符合发送条件
     */
    private boolean  isSend() {
        // The text is trimmed first, so input of only spaces becomes empty, shows the toast and
        // returns false.
        sendContent = mEditContent.getText().toString().trim();
        if (TextUtils.isEmpty(sendContent)){
            Toast.makeText(this, "请输入通知内容", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    /**
     * 发送文本消息
     */
    private void sendWordMessage(String content, String jMessageId, String appKey) {
        // If no conversation can be created for this id and appKey, nothing is sent for it and no
        // error is shown.
        Conversation conversation = Conversation.createSingleConversation(jMessageId, appKey);
        if (conversation != null) {
            Message newMessage = conversation.createSendMessage(new TextContent(content));
            MessageSendingOptions options = new MessageSendingOptions();
            // Read receipts are turned off for these notices.
            options.setNeedReadReceipt(false);
            newMessage.setOnSendCompleteCallback(new BasicCallback() {
                @Override
                public void gotResult(int status, String desc) {
                    // Status 0 is success. 803008 shows the blacklist toast, as the inline comment
                    // says, and any other nonzero status shows a generic failure toast. Every
                    // failure is logged with desc.
                    if (status == 0) {
                        //消息发送成功
                        LogUtil.getInstance().e("文本消息发送成功=" + desc);
                    } else {
                        if (status == 803008) {
                            //你已被添加到黑名单
                            Toast.makeText(SendNotificationActivity.this, "你已被添加到黑名单", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(SendNotificationActivity.this, "文本消息发送失败", Toast.LENGTH_SHORT).show();
                        }
                        LogUtil.getInstance().e("文本消息发送失败=" + desc);
                    }
                }
            });
            // Sending is asynchronous; the result arrives in the callback set above.
            JMessageClient.sendMessage(newMessage, options);
        }
    }

    /**
     * 获取数据
     */
    private void setData() {

    }
}
