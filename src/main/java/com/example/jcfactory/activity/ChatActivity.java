/*
 * Runs a one-to-one chat screen on top of the JMessage IM client. initView reads the peer's
 * userName and appKey from the intent, enters that conversation and starts three loaders.
 * getConversation then puts the newest page of history into mData, and setListener wires the UI;
 * onEvent later appends incoming messages from the same peer. Text, job-post, image, voice and
 * location sends all follow one pattern: build a Message on the conversation, attach a completion
 * callback that calls updateData on failure, send it, then call refreshData to append it to mData
 * at once. Voice recording is driven by touches on the press-to-talk view, with MyTask counting
 * seconds into count, which sendVoice uses as the clip's duration. Saved phrases come from LitePal
 * into mNormal at start and are written back from the phrase adapter in onDestroy.
 */
package com.example.jcfactory.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.content.CustomContent;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.LocationContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.content.VoiceContent;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.api.options.MessageSendingOptions;
import cn.jpush.im.api.BasicCallback;

import com.example.jcfactory.R;
import com.example.jcfactory.adapter.ChatAdapter;
import com.example.jcfactory.adapter.ChatNormalAdapter;
import com.example.jcfactory.adapter.SelectPostAdapter;
import com.example.jcfactory.helper.AndroidBug5497Workaround;
import com.example.jcfactory.helper.CommonUtils;
import com.example.jcfactory.helper.HttpUrl;
import com.example.jcfactory.helper.LogUtil;
import com.example.jcfactory.helper.MyShowDialog;
import com.example.jcfactory.helper.SwipeRefreshView;
import com.example.jcfactory.helper.ToastUtil;
import com.example.jcfactory.helper.TopTitleView;
import com.example.jcfactory.http.HttpInterface;
import com.example.jcfactory.http.MyxUtilsHttp;
import com.example.jcfactory.model.ChatNormalModel;
import com.example.jcfactory.model.ChatPostModel;
import com.example.jcfactory.model.NormalWordModel;
import com.example.jcfactory.model.ResumeDetailModel;
import com.example.jcfactory.model.SelectPostModel;
import com.google.gson.Gson;
import com.green.hand.library.widget.EmojiBoard;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;
import org.xutils.common.Callback;

/**
 * Implements OnTouchListener only for the press-to-talk view, which initView registers; onTouch
 * turns its gestures into recording start, cancel and stop.
 */
public class ChatActivity extends BaseActivity implements View.OnTouchListener {
    @BindView(R.id.chat_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.chat_normal_image)
    ImageView mNormalImage;
    @BindView(R.id.chat_swipe_refresh)
    SwipeRefreshView mSwipeRefresh;
    @BindView(R.id.chat_resume_text)
    TextView mResumeText;
    @BindView(R.id.chat_phone_text)
    TextView mPhoneText;
    @BindView(R.id.chat_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.chat_image_select)
    ImageView mImageSelect;
    @BindView(R.id.chat_image_emoji)
    ImageView mImageEmoji;
    @BindView(R.id.chat_text_send)
    TextView mTextSend;
    @BindView(R.id.chat_edit_input)
    EditText mEditInput;
    @BindView(R.id.chat_text_voicePress)
    TextView mTextPress;
    @BindView(R.id.chat_text_voiceHint)
    TextView mTextRadio;
    @BindView(R.id.chat_text_voiceHint_content)
    TextView mTextHint;
    @BindView(R.id.chat_relative_voiceHint)
    RelativeLayout mRelativeHint;
    @BindView(R.id.chat_relative_layout)
    RelativeLayout mRelativeLayout;
    @BindView(R.id.chat_emoji_board)
    EmojiBoard emojiBoard;
    @BindView(R.id.chat_linear_bottomAll)
    LinearLayout mBottomAll;
    @BindView(R.id.chat_invite_text)
    TextView mInviteText;
    @BindView(R.id.chat_text_photoAlbum)
    TextView mPhotoAlbum;
    @BindView(R.id.chat_text_photoTake)
    TextView mPhotoTake;

    /**
     * Messages shown by ChatAdapter, oldest first. The adapter is given this same list object,
     * which is never reassigned, so every change is made in place and followed by an adapter
     * notify or scroll.
     */
    private List<Message> mData = new ArrayList<>();
    private ChatAdapter chatAdapter;
    private Handler mHandler;
    private MyxUtilsHttp xUtils;
    /**
     * Static handle to the live instance. It is set in onCreate and cleared in onDestroy only if
     * it still points at this instance, so destroying an older chat screen does not wipe a newer
     * one's reference.
     */
    public  static Activity context;
    public  String userName; //用户的唯一标识，注册时的用户名
    public  String appKey;  //用户所属应用的appKey
    /**
     * Parsed from userName in initView. It stays null when userName is empty or the parse throws,
     * and is passed on as it is to the resume request and the resume screen.
     */
    private String userUserId; //用户的userId 串联到简历页面
    private String userAccount; //用户的手机账号，用来拨打电话
    private MyTask myTask;
    private boolean isStartVoice = false; //是否打开录音
    private boolean isRadio = true;  //是否开启麦克风权限
    /**
     * Set while the finger is dragged far enough above the press view during recording;
     * stopRecording reads it to delete the file instead of sending it.
     */
    private boolean isCancelRadio = false;
    private MediaRecorder mRecorder;
    /**
     * Absolute path of the latest recording, set in startRecording and read by stopRecording and
     * sendVoice.
     */
    private String mFilePath;
    /**
     * Seconds counted by MyTask since recording started. It is reset to 0 after every send, every
     * cancel and every failed file open, and is passed to VoiceContent as the duration.
     */
    int count = 0;  //录音时间
    private boolean isKeyboard = false; //键盘是否打开
    /**
     * Page size for history: getConversation loads the newest addIndex messages, and each
     * pull-to-refresh asks for the next addIndex older ones with mData.size() as the offset. With
     * 10 and 23 messages in mData, a refresh asks for newest-first offsets 23 to 32.
     */
    public int addIndex = 10;      //下拉刷新的值
    private MediaPlayer mediaPlayer;
    /**
     * Animation of the voice bubble that was played last; it is replaced on each voice click so
     * the previous bubble can be stopped.
     */
    private AnimationDrawable mVoiceAnimation = new AnimationDrawable(); //图片帧动画
    /**
     * Adapter position of the last played voice bubble, -1 before any voice has been played.
     */
    private int lastPosition = -1;
    /**
     * Image view of the last played voice bubble. It starts as a fresh ImageView created in
     * initView, so it is never null.
     */
    private ImageView mVoiceImage;
    /**
     * Stays null until the phrase dialog is opened for the first time; updateNormalWord skips
     * saving while it is null.
     */
    ChatNormalAdapter normalAdapter ;

    /**
     * Phrases shown in the phrase dialog. getNormalWord loads them from LitePal, and addChatNormal
     * inserts new ones at index 0.
     */
    private List<ChatNormalModel> mNormal = new ArrayList<>();
    /**
     * Job posts offered in the invite dialog, replaced as a whole when the invite list request
     * returns; each item's select flag marks the one to send.
     */
    private List<SelectPostModel.DataBean> mPostData = new ArrayList<>();

    //--------------------------
    //  1、为单聊设置一个会话；
    //  2、获取会话对象，收发消息 和 监听接收消息；
    //  3、处理消息的展示。
    //--------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        ButterKnife.bind(this);
        AndroidBug5497Workaround.assistActivity(mRelativeLayout);
        context = this;
        // initView has to run before getConversation and setListener. It reads userName and appKey
        // from the intent and creates chatAdapter, and both later calls use these.
        initView();
        getConversation();
        setListener();
    }

    private void initView() {
        mTopTitle.setRightTextValue("设置");
        xUtils = MyxUtilsHttp.getInstance(this);
        mVoiceImage = new ImageView(this);
        // Extras written by actionStart; the whole screen keys its conversation on this pair.
        userName = getIntent().getStringExtra("userName");
        appKey = getIntent().getStringExtra("appKey");
        //截取userid
        if (!TextUtils.isEmpty(userName)) {
            try {
               // Takes userName from its eighth character up to the first hyphen: "abcdefg123-x"
               // gives "123". Any exception, such as a name shorter than 7 characters, is
               // swallowed and leaves userUserId null.
               userUserId = userName.substring(7).split("-")[0];
            } catch (Exception ignored) {
            }
        }

        // Registers this activity for IM events, which arrive in onEvent; onDestroy unregisters
        // it.
        JMessageClient.registerEventReceiver(this);
        JMessageClient.enterSingleConversation(userName, appKey);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        chatAdapter = new ChatAdapter(mData, this);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(chatAdapter);
        // Touches on the press-to-talk view go to onTouch, which drives recording.
        mTextPress.setOnTouchListener(this);
        mHandler = new Handler();
        //申请录音权限
        ApplyOnlyPermission(Manifest.permission.RECORD_AUDIO, new SendOnlyPermission() {
            @Override
            public void onSuccess() {
                isRadio = true;
            }

            @Override
            public void onFail() {
                isRadio = false;
            }
        });

        //更新返回的标题
        JMessageClient.getUserInfo(userName, appKey, new GetUserInfoCallback() {
            @Override
            public void gotResult(int i, String s, UserInfo userInfo) {
                if (userInfo!=null){
                    mTopTitle.setTitleValue(userInfo.getNickname());
                }
            }
        });

        // These fill mNormal, mPostData and userAccount. The two HTTP requests finish later, so
        // the invite dialog sees an empty list and the phone button a null account until their
        // responses arrive.
        getNormalWord();
        getInvitePostList();
        getUserPhone();
    }
    //获取用户的手机号用来拨打电话
    private void getUserPhone(){
        // Posts the peer's talent id to the resume detail endpoint and keeps only the account from
        // the response, for the phone button to dial.
        Map<String,Object> params = new HashMap<>();
        params.put("talentId",userUserId);
        xUtils.requestPostHttp(HttpUrl.getInstance().getResumeRecommendDetail(), params, ResumeDetailModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object dataList) {
                ResumeDetailModel resume = (ResumeDetailModel)dataList;
                ResumeDetailModel.DataBean data = resume.getData();
                userAccount = data.getAccount();
            }

            // Success text, cancellation and errors are all ignored here, so userAccount keeps its
            // previous value unless getDataList runs.
            @Override
            public void getSuccess(String success) {

            }

            @Override
            public void getCancelled(Callback.CancelledException cancel) {

            }

            @Override
            public void getError(Throwable throwable, boolean isOnCallback) {

            }
        });
    }


    private void getInvitePostList() {
        // Sends no parameters. The parsed list replaces mPostData, so any invite dialog opened
        // after the response reads the new list.
        HashMap<String, Object> params = new HashMap<>();
        xUtils.requestPostHttp(HttpUrl.getInstance().getChatInviteList(), params, SelectPostModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object dataList) {
                SelectPostModel selectPost = (SelectPostModel)dataList;
                mPostData = selectPost.getData();
            }

            @Override
            public void getSuccess(String success) {

            }

            @Override
            public void getCancelled(Callback.CancelledException cancel) {

            }

            @Override
            public void getError(Throwable throwable, boolean isOnCallback) {

            }
        });
    }

    private void getNormalWord() {
        // Copies each stored NormalWordModel name into a ChatNormalModel and appends it to mNormal
        // in stored order; an empty table adds nothing.
        List<NormalWordModel> normalModels = LitePal.findAll(NormalWordModel.class);
        if (normalModels.size() > 0){
            for (int i = 0; i < normalModels.size(); i++) {
                ChatNormalModel chatNormal = new ChatNormalModel();
                chatNormal.setContent(normalModels.get(i).getName());
                mNormal.add(chatNormal);
            }
        }
    }

    //获取历史会话内容
    private void getConversation() {
        Conversation conversation = JMessageClient.getSingleConversation(userName, appKey);
        // Opening the chat resets this conversation's unread count.
        conversation.resetUnreadCount();
        // The SDK returns newest first, and the loop below reverses that so mData runs oldest to
        // newest with the latest at the bottom. With stored m1..m15 and addIndex 10, the call
        // returns m15..m6 and mData becomes m6..m15.
        List<Message> messagesFromNewest = conversation.getMessagesFromNewest(0, addIndex);
        List<Message> messageList = new ArrayList<>();
        for (int i = messagesFromNewest.size() - 1; i >= 0; i--) {
            messageList.add(messagesFromNewest.get(i));
        }
        LogUtil.getInstance().e("获取历史消息=" + new Gson().toJson(messageList));
        mData.addAll(messageList);
        // Guards the scroll, because an empty history would ask for position -1.
        if (mData.size() > 0) {
            mRecyclerView.smoothScrollToPosition(mData.size() - 1);
        }
    }


    private void setListener() {
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //设置
        mTopTitle.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatSettingActivity.actionStart(ChatActivity.this,userName,appKey);
            }
        });
        //刷新
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Conversation conversation = JMessageClient.getSingleConversation(userName, appKey);
                // The offset is the number of messages already in mData, so this page starts just
                // past them, counting from the newest.
                List<Message> messagesFromNewest = conversation.getMessagesFromNewest(mData.size(), addIndex);
                List<Message> messageList = new ArrayList<>();
                // Reversed into oldest-first order, as in getConversation.
                for (int i = messagesFromNewest.size() - 1; i >= 0; i--) {
                    messageList.add(messagesFromNewest.get(i));
                }
                LogUtil.getInstance().e("获取历史消息=" + new Gson().toJson(messageList));
                // The older page goes first and the current list is appended after it, then mData
                // is refilled, which keeps oldest-first order. An empty page leaves the list
                // untouched.
                if (messageList.size() > 0) {
                    messageList.addAll(mData);
                    mData.clear();
                    mData.addAll(messageList);
                    chatAdapter.notifyDataSetChanged();
                    // After the older page is prepended, the index equal to its size is the
                    // message that was at the top before the refresh, so the view stays where the
                    // user was reading.
                    mRecyclerView.scrollToPosition(messagesFromNewest.size());
                }
                // The spinner is stopped whether or not anything was loaded.
                if (mSwipeRefresh.isRefreshing()) {
                    mSwipeRefresh.setRefreshing(false);
                }
            }
        });
        //输入监听
        mEditInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only text counts as empty: the send button shows only for non-empty
                // trimmed text, and otherwise the attachment toggle takes its place.
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    mTextSend.setVisibility(View.VISIBLE);
                    mImageSelect.setVisibility(View.GONE);
                } else {
                    mTextSend.setVisibility(View.GONE);
                    mImageSelect.setVisibility(View.VISIBLE);
                }
            }
        });
        //聊天内容的点击监听
        chatAdapter.setChatClickListener(new ChatAdapter.OnChatClickListener() {
            //播放录音时的点击
            @Override
            public void voiceClickListener(int position, ImageView voiceImage, Message message) {
                // Any playing clip is stopped first; playVoice then releases that player and makes
                // a new one.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                VoiceContent voiceContent = (VoiceContent) message.getContent();
                String path = voiceContent.getLocalPath();
                // The duration is in seconds, the same unit sendVoice stores from count. Times
                // 1000 gives the delay before the animation stops, so a 4-second clip gives 4000
                // ms.
                long millis = voiceContent.getDuration() * 1000;
                playVoice(path);
                // Setting the animated resource and reading the drawable back gives this bubble's
                // AnimationDrawable; the cast needs the resource to be an animation.
                voiceImage.setImageResource(R.drawable.receive_radio_voice);
                final AnimationDrawable animation = (AnimationDrawable)voiceImage.getDrawable();
                //停止上一条语音的动画
                if (lastPosition != -1) {
                    if (lastPosition != position) {
                        mVoiceAnimation.stop();
                        mVoiceImage.setImageResource(R.drawable.jmui_receive_3);
                    }
                }
                // Remembers this bubble so the next voice click, or a press on the record view,
                // can stop its animation.
                mVoiceAnimation = animation;
                mVoiceImage = voiceImage;
                lastPosition = position;
                animation.start();
                // After the clip's duration, the animation is stopped and the static icon
                // restored, unless another click has already stopped it.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (animation.isRunning()) {
                            animation.stop();
                            voiceImage.setImageResource(R.drawable.jmui_receive_3);
                        }
                    }
                },millis);
            }
            //图片点击查看
            @Override
            public void pictureClickListener(int position, String path) {
                // Collects the local path of every image message in mData in chat order, then
                // finds the clicked path in that list so the viewer opens at it. If the path is
                // not found, index stays 0 and the viewer opens at the first image.
                List<String> imageList = new ArrayList<>();
                int index = 0;
                for (int i = 0; i < mData.size(); i++) {
                    Message message = mData.get(i);
                    switch (message.getContentType()) {
                        case image:
                            String localPath = ((ImageContent) message.getContent()).getLocalPath();
                            imageList.add(localPath);
                            break;
                    }
                }
                //判断需要打开的位置
                for (int i = 0; i < imageList.size(); i++) {
                    if (path.equals(imageList.get(i))) {
                        index = i;
                        break;
                    }
                }
                BigPictureActivity.actionStart(ChatActivity.this, index,imageList);
            }

            //地址点击查看
            @Override
            public void locationClickListener(int position, String address, String latitude, String longitude) {
                CompanyAddressActivity.actionStart(ChatActivity.this,address,latitude,longitude,"ChatActivity");
            }
            //头像点击查看
            @Override
            public void headerClickListener(int position, String path) {
                List<String> imageList = new ArrayList<>();
                imageList.add(path);
                BigPictureActivity.actionStart(ChatActivity.this,position,imageList);
            }
            //接收职位点击
            @Override
            public void receivePostClickListener(int position, String positionId, String postFlag) {
                // Received and sent job cards open the same post detail screen, passing the card's
                // id and flag.
                PostDetailActivity.actionStart(ChatActivity.this,positionId,postFlag);
            }
            //发送职位点击
            @Override
            public void sendPostClickListener(int position, String positionId, String postFlag) {
                PostDetailActivity.actionStart(ChatActivity.this,positionId,postFlag);
            }
        });

        //软键盘监听 判断是否去滑动
        mRelativeLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // heightDiff is the root view's height minus this layout's height; more than 200
                // dp counts as the soft keyboard being open. At density 3.0 the threshold is 600
                // px.
                int heightDiff = mRelativeLayout.getRootView().getHeight() - mRelativeLayout.getHeight();
                if (heightDiff > dpToPx(ChatActivity.this,200)) {
                    // While the keyboard is open, the list jumps to the latest message and both
                    // bottom panels are hidden. isKeyboard tells the emoji and attachment buttons
                    // whether to hide the keyboard first.
                    if (mData.size() > 0) {
                        mRecyclerView.smoothScrollToPosition(mData.size() - 1);
                    }
                    emojiBoard.setVisibility(View.GONE);
                    mBottomAll.setVisibility(View.GONE);
                    isKeyboard = true;
                } else {
                    isKeyboard = false;
                }
            }
        });

        emojiBoard.setItemClickListener(new EmojiBoard.OnEmojiItemClickListener() {
            @Override
            public void onClick(String emoji) {
                // The board reports its delete key as "/DEL"; it is turned into a delete key-down
                // event so the edit box handles it like the keyboard's delete key.
                if (emoji.equals("/DEL")) {
                    mEditInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                } else {
                    // Any other emoji is inserted at the cursor position.
                    mEditInput.getText().insert(mEditInput.getSelectionStart(), emoji);
                }
                LogUtil.getInstance().e(" 选中的Emoji表情=" + emoji);
            }
        });
    }

    //userName 唯一标识
    public static void actionStart(Context context,String userName,String appKey) {
        // The conversation is created before anything else, and the screen only opens when that
        // returns non-null; on null, a toast asks the user to log in again.
        Conversation conversation = Conversation.createSingleConversation(userName, appKey);
        if (conversation != null) {
            Intent intent = new Intent(context,ChatActivity.class);
            // NEW_TASK lets callers start this screen from a context that is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("userName",userName);
            intent.putExtra("appKey",appKey);
            context.startActivity(intent);
        }else {
            ToastUtil.showShort("创建聊天会话失败，请重新登录！");
        }
    }



    @OnClick({R.id.chat_text_photoAlbum,R.id.chat_text_photoTake ,R.id.chat_resume_text,
                    R.id.chat_text_voiceSend,R.id.chat_invite_text,R.id.chat_text_sendLocation,R.id.chat_normal_image,
               R.id.chat_phone_text,R.id.chat_text_send, R.id.chat_image_emoji, R.id.chat_image_select})
    public void onViewClicked(View view) {
        // One handler serves all the bottom-bar and header buttons listed above, switching on the
        // view id.
        switch (view.getId()) {
            // 点击开始语音
            case R.id.chat_text_voiceSend:
                // Toggles between typing and press-to-talk. Voice mode hides the edit box and
                // keyboard, shows the press area and changes the toggle icon; switching back
                // restores the edit box and opens the keyboard.
                if (!isStartVoice) {
                    isStartVoice = true;
                    mImageSelect.setImageResource(R.drawable.chat_voice_press);
                    mEditInput.setVisibility(View.GONE);
                    mTextPress.setVisibility(View.VISIBLE);
                    CommonUtils.newInstance().hideInput(this);
                } else {
                    isStartVoice = false;
                    mImageSelect.setImageResource(R.drawable.chat_select);
                    mEditInput.setVisibility(View.VISIBLE);
                    mTextPress.setVisibility(View.GONE);
                    CommonUtils.newInstance().showInput(mEditInput);
                }
                break;
                //拨打电话
            case R.id.chat_phone_text:
                // userAccount stays null until the getUserPhone response arrives.
                CommonUtils.newInstance().playPhone(userAccount);
                break;
                //点击查看简历
            case R.id.chat_resume_text:
                RecommendDetailActivity.actionStart(this,userUserId);
                break;
            //点击发送文字
            case R.id.chat_text_send:
                // Trimmed text is sent; empty or whitespace-only input shows a hint toast instead.
                String content = mEditInput.getText().toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    sendWordMessage(content);
                } else {
                    Toast.makeText(this, getResources().getString(R.string.hint_chat_send), Toast.LENGTH_SHORT).show();
                }
                break;
            //点击拍摄
            case R.id.chat_text_photoTake:
                // Camera and album results are both turned into file paths, using the compressed
                // copy when the picker made one, and each path is sent as its own image message.
                takePhone(new OnSelectPicInterface() {
                    @Override
                    public void selectPic(List<LocalMedia> images) {
                        mBottomAll.setVisibility(View.GONE);
                        List<String> imageList = new ArrayList<>();
                        for (int i = 0; i < images.size(); i++) {
                            if (images.get(i).isCompressed()) {
                                imageList.add(images.get(i).getCompressPath());
                            } else {
                                imageList.add(images.get(i).getPath());
                            }
                        }
                        sendPictureMessage(imageList);
                    }
                });
                break;
            //点击图片
            case R.id.chat_text_photoAlbum:
                selectPic(9, new OnSelectPicInterface() {
                    @Override
                    public void selectPic(List<LocalMedia> images) {
                        mBottomAll.setVisibility(View.GONE);
                        List<String> imageList = new ArrayList<>();
                        for (int i = 0; i < images.size(); i++) {
                            if (images.get(i).isCompressed()) {
                                imageList.add(images.get(i).getCompressPath());
                            } else {
                                imageList.add(images.get(i).getPath());
                            }
                        }
                        sendPictureMessage(imageList);
                    }
                });

                break;
                //点击位置
            case R.id.chat_text_sendLocation:
                // Opens the address picker with empty values. The location is sent from
                // onActivityResult when a successful SELECT_ADDRESS result arrives.
                CompanyAddressActivity.actionStart(this,"","","","ChatActivity");
                break;
            //点击发送招聘
            case R.id.chat_invite_text:
                // Bottom dialog listing mPostData. Tapping a row marks only that post as selected,
                // and confirming sends every selected post as a JSON custom message.
                MyShowDialog.getVariableDialogFromBottom(this, R.layout.dialog_chat_select_post, 500, new MyShowDialog.BottomDialogInterface() {
                    @Override
                    public void getLayout(View view, Dialog dialog) {
                        ImageView closeImage = view.findViewById(R.id.chatSelect_close_image);
                        closeImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        ListView listView = view.findViewById(R.id.chatSelect_list_view);
                        final SelectPostAdapter postAdapter = new SelectPostAdapter(ChatActivity.this, mPostData,R.layout.item_chat_select_post);
                        listView.setAdapter(postAdapter);
                        postAdapter.setImageClickListener(new SelectPostAdapter.OnViewClickListener() {
                            @Override
                            public void itemClickListener(int position, LinearLayout linearLayout) {
                                // Single choice: the tapped item is flagged and every other item's
                                // flag is cleared, so at most one post is selected after a tap.
                                for (int i = 0; i < mPostData.size(); i++) {
                                    if (i == position) {
                                        mPostData.get(i).setSelect(true);
                                    }else {
                                        mPostData.get(i).setSelect(false);
                                    }
                                }
                                postAdapter.notifyDataSetChanged();
                            }
                        });
                        TextView sureText = view.findViewById(R.id.chatSelect_sure_text);
                        sureText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                // Nothing is sent if no post is selected. The flags stay on
                                // mPostData after sending.
                                for (int i = 0; i < mPostData.size(); i++) {
                                    if (mPostData.get(i).isSelect()) {
                                        SelectPostModel.DataBean mPostModel = mPostData.get(i);
                                        ChatPostModel postModel = new ChatPostModel();
                                        postModel.setCompanyName(mPostModel.getCompanyName());
                                        postModel.setCompanyShortName(mPostModel.getCompanyShortName());
                                        postModel.setEduBackground(mPostModel.getEduBackground());
                                        postModel.setLogoImagePath(mPostModel.getLogoImagePath());
                                        postModel.setPostCity(mPostModel.getPostCity());
                                        postModel.setId(mPostModel.getPositionId()+ "");
                                        postModel.setPostMoney(mPostModel.getPostMoney());
                                        postModel.setPostTypeName(mPostModel.getPostTypeName());
                                        postModel.setWageType(mPostModel.getWageType());
                                        postModel.setWorkYear(mPostModel.getWorkYear());
                                        postModel.setPostName(mPostModel.getPostName());
                                        postModel.setPostFlag(mPostModel.getPostFlag());
                                        // The whole model is serialized to JSON and carried in the
                                        // custom message's postInfo value.
                                        String postInfo = new Gson().toJson(postModel);
                                        sendCustomMessage(postInfo);
                                    }
                                }
                            }
                        });
                    }
                });
                break;
            //选择常用表情
            case R.id.chat_image_emoji:
                // The keyboard is hidden first when it is open, and the attachment panel is
                // closed, before the emoji board is toggled.
                if (isKeyboard) {
                    CommonUtils.newInstance().hideInput(this);
                }
                mBottomAll.setVisibility(View.GONE);
                showOrGoneEmoji();
                break;
            //输入框底下部分切换
            case R.id.chat_image_select:
                // Besides toggling the attachment panel, this button leaves voice mode and returns
                // to the edit box with the keyboard shown.
                if (isKeyboard) {
                    CommonUtils.newInstance().hideInput(this);
                }
                emojiBoard.setVisibility(View.GONE);
                showOrGoneSelect();
                if (isStartVoice) {
                    isStartVoice = false;
                    mImageSelect.setImageResource(R.drawable.chat_select);
                    mEditInput.setVisibility(View.VISIBLE);
                    mTextPress.setVisibility(View.GONE);
                    CommonUtils.newInstance().showInput(mEditInput);
                }
                break;
            //常用语
            case R.id.chat_normal_image:
                setNormalChat();
                break;
        }
    }

    //发送自定义消息类型
    private void sendCustomMessage(String postInfo) {
        Conversation conversation = Conversation.createSingleConversation(userName, appKey);
        // The custom content carries two string values: postInfo holding the post JSON, and type
        // set to "send".
        CustomContent customContent = new CustomContent();
        Map<String,String> strings = new HashMap<>();
        strings.put("postInfo",postInfo);
        strings.put("type","send");
        customContent.setAllValues(strings);
        final Message message = conversation.createSendMessage(customContent);
        MessageSendingOptions options = new MessageSendingOptions();
        options.setNeedReadReceipt(false);
        message.setOnSendCompleteCallback(new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
                // Code 0 means success. Any other code redraws the message's row through
                // updateData and shows a toast; one specific code gets its own text and all others
                // a generic failure text.
                if (i == 0) {
                    LogUtil.getInstance().e("自定义消息发送成功="+s);
                }else{
                    updateData(message);
                    if (i==803008){
                        Toast.makeText(ChatActivity.this, "你已被添加到黑名单", Toast.LENGTH_SHORT).show();
                    }else {
                        Toast.makeText(ChatActivity.this, "职位消息发送失败!", Toast.LENGTH_SHORT).show();
                    }
                    LogUtil.getInstance().e("自定义消消息发送失败="+s+"---i="+i);
                }
            }
        });
        // The message is appended right after sendMessage, before any result arrives; the callback
        // later only redraws its row.
        JMessageClient.sendMessage(message,options);
        refreshData(message);
    }

    //设置常用语
    private void setNormalChat() {
        MyShowDialog.getVariableDialogFromBottom(this, R.layout.dialog_chat_normal, 300, new MyShowDialog.BottomDialogInterface() {
            @Override
            public void getLayout(View bottomView, final Dialog dialog) {
                ListView listView = bottomView.findViewById(R.id.chatDialog_list_show);
                // Each opening makes a new ChatNormalAdapter over mNormal and stores it in
                // normalAdapter, which addChatNormal and updateNormalWord read later.
                normalAdapter = new ChatNormalAdapter(ChatActivity.this, mNormal,R.layout.item_chat_normal);
                listView.setAdapter(normalAdapter);
                normalAdapter.setOnItemClickListener(new ChatNormalAdapter.OnItemClickListener() {
                    @Override
                    public void closeClickListener(int position) {
                        // Removes the tapped phrase through the adapter.
                        normalAdapter.deleteData(position);
                    }

                    @Override
                    public void itemClickListener(String mContent) {
                        // Tapping a phrase closes the dialog and sends it as a text message.
                        dialog.dismiss();
                        sendWordMessage(mContent);
                    }
                });
                final TextView textComplete = bottomView.findViewById(R.id.chatDialog_text_complete);
                final ImageView imageDelete = bottomView.findViewById(R.id.chatDialog_image_delete);
                final ImageView imageAdd = bottomView.findViewById(R.id.chatDialog_image_add);
                // 完成
                textComplete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        imageDelete.setVisibility(View.VISIBLE);
                        imageAdd.setVisibility(View.VISIBLE);
                        textComplete.setVisibility(View.GONE);
                        normalAdapter.closeDelete();
                    }
                });
                //删除
                imageDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        imageDelete.setVisibility(View.GONE);
                        imageAdd.setVisibility(View.GONE);
                        textComplete.setVisibility(View.VISIBLE);
                        normalAdapter.showDelete();
                    }
                });
                //添加
                imageAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addChatNormal();
                    }
                });

                TextView textCancel = bottomView.findViewById(R.id.chatDialog_text_cancel);
                textCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    //添加常用语
    private void addChatNormal() {
        MyShowDialog.getCustomDialog(this,0, 250, R.layout.dialog_add_chat_normal, new MyShowDialog.BottomDialogInterface() {
            @Override
            public void getLayout(View bottomView, final Dialog dialog) {
                final EditText editEvaluate = bottomView.findViewById(R.id.dialogChat_edit_content);
                //设置输入法自动打开
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        CommonUtils.newInstance().showInput(editEvaluate);
                    }
                },150);
                View textCancel = bottomView.findViewById(R.id.dialogChat_text_cancel);
                textCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                View textSure = bottomView.findViewById(R.id.dialogChat_text_sure);
                //确认
                textSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The text is not trimmed. Empty input or an exact match with an existing
                        // phrase is dropped, and the dialog closes either way. A new phrase goes
                        // to the top of mNormal, and the phrase adapter is notified.
                        String content = editEvaluate.getText().toString();
                        if (!TextUtils.isEmpty(content)) {
                            boolean isExist = false;
                            List<ChatNormalModel> normal = normalAdapter.getAllData();
                            for (int i = 0; i < normal.size(); i++) {
                                if (content.equals(normal.get(i).getContent())) {
                                    isExist = true;
                                    break;
                                }
                            }
                            if (!isExist) {
                                ChatNormalModel chatNormal = new ChatNormalModel();
                                chatNormal.setContent(content);
                                mNormal.add(0,chatNormal);
                                normalAdapter.notifyDataSetChanged();
                            }
                        }
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    private void showOrGoneEmoji() {
        // Toggles the emoji board, and opening it jumps the list to the last message. isShown is
        // false while any ancestor is hidden, so such a board counts as closed.
        if (emojiBoard.isShown()){
            emojiBoard.setVisibility(View.GONE);
        }else {
            emojiBoard.setVisibility(View.VISIBLE);
            mRecyclerView.scrollToPosition(mData.size()-1);
        }
    }
    private void showOrGoneSelect(){
        // The same toggle for the attachment panel.
        if (mBottomAll.isShown()){
            mBottomAll.setVisibility(View.GONE);
        }else {
            mBottomAll.setVisibility(View.VISIBLE);
            mRecyclerView.scrollToPosition(mData.size()-1);
        }

    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Press-to-talk: down starts recording, a move decides between cancel and send, and up
        // stops the recorder and either sends or discards the clip.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A playing clip and its bubble animation are stopped before recording starts.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                    mVoiceAnimation.stop();
                    mVoiceImage.setImageResource(R.drawable.jmui_receive_3);
                }
                // Without microphone permission a toast is shown and nothing records; the up event
                // then skips stopRecording as well.
                if (isRadio) {
                    startRecording();
                    mTextPress.setText(getResources().getString(R.string.chat_press_down));
                } else {
                    Toast.makeText(this, "请到设置中打开麦克风权限", Toast.LENGTH_SHORT).show();
                }
                LogUtil.getInstance().e("开始录音="+isRadio);
                break;
            case MotionEvent.ACTION_UP:
                if (isRadio) {
                    mTextHint.setText(getResources().getString(R.string.chat_press_moveOne));
                    stopRecording();
                }
                mTextPress.setText(getResources().getString(R.string.chat_press_on));
                LogUtil.getInstance().e("结束录音="+isRadio);
                break;
            case MotionEvent.ACTION_MOVE:
                // getY is relative to the press view's top, so below -190 means the finger is more
                // than 190 px above it. That marks the recording for cancel, and moving back down
                // clears the mark; the last move before release decides.
                if (event.getY()<-190) {
                    mTextPress.setText(getResources().getString(R.string.chat_press_move));
                    isCancelRadio = true;
                    mTextHint.setText(getResources().getString(R.string.chat_press_moveTwo));
                }else{
                    mTextPress.setText(getResources().getString(R.string.chat_press_down));
                    isCancelRadio = false;
                    mTextHint.setText(getResources().getString(R.string.chat_press_moveOne));
                }
                break;
        }
        // Returning true keeps the move and up events of this gesture coming to this listener.
        return true;
    }

    //监听接收消息
    @Override
    public void onEvent(MessageEvent event) {
        final Message message = event.getMessage();
        if (message.getFromID().equals(userName)) {
            // Only messages whose sender is the peer of this chat are shown. Events from other
            // conversations are ignored here.
            // onEvent may be delivered off the main thread, so the list change, adapter notify and
            // scroll are posted to the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mData.add(message);
                    chatAdapter.notifyItemInserted(mData.size() - 1);
                    mRecyclerView.scrollToPosition(mData.size() - 1);
                }
            });
        }
    }

    //播放录音
    private void playVoice(String path) {
        // The previous player is released and a new one made on every call, so only one clip plays
        // at a time.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        // prepare() runs synchronously on local files. An empty path or a missing file shows a
        // toast, and an IOException is only printed.
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            if (file.exists() && !file.isDirectory()) {
                try {
                    mediaPlayer.setDataSource(path);
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }else {
                Toast.makeText(this, "播放出错", Toast.LENGTH_SHORT).show();
            }
        }else {
            Toast.makeText(this, "文件不存在", Toast.LENGTH_SHORT).show();
        }
    }

    //发送文本消息
    private void sendWordMessage(String content) {
        // The same send pattern as the other message kinds: append at once through refreshData,
        // and redraw the row through updateData on failure.
        Conversation conversation = Conversation.createSingleConversation(userName, appKey);
        TextContent textContent = new TextContent(content);
        final Message message = conversation.createSendMessage(textContent);
        MessageSendingOptions options = new MessageSendingOptions();
        options.setNeedReadReceipt(false);
        message.setOnSendCompleteCallback(new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
                if (i == 0) {
                    LogUtil.getInstance().e("文本消息发送成功="+s);
                    // The input is cleared only on success, so text that failed to send stays in
                    // the box. Phrases sent from the dialog also go through here and clear the box
                    // on success.
                    mEditInput.setText("");
                }else {
                    updateData(message);
                    if (i==803008){
                        Toast.makeText(ChatActivity.this, "你已被添加到黑名单", Toast.LENGTH_SHORT).show();
                    }else {
                        Toast.makeText(ChatActivity.this, "文本消息发送失败", Toast.LENGTH_SHORT).show();
                    }
                    LogUtil.getInstance().e("文本消息发送失败="+s);
                }
            }
        });
        JMessageClient.sendMessage(message,options);
        refreshData(message);
    }
    //刷新数据
    public void refreshData(Message message) {
        // Appends a message that has just been sent, notifies the adapter of the one new row at
        // the end and scrolls to it.
        mData.add(message);
        if (mData.size()>0){
            chatAdapter.notifyItemInserted(mData.size()-1);
            mRecyclerView.scrollToPosition(mData.size()-1);
        }
    }
    //更新消息状态
    public void updateData(Message message){
        // Replaces the entry of this message in mData and redraws that one row. Send failures are
        // reported this way.
        int index = mData.indexOf(message);
        if (index >= 0){
            mData.set(index,message);
            chatAdapter.notifyItemRangeChanged(index,1);
        }
    }

    //发送图片消息
    private void sendPictureMessage(List<String> mImageName) {
        // Each path becomes its own image message, sent and appended in list order. A path whose
        // file cannot be opened throws FileNotFoundException, which is printed and skips that
        // image, while the rest still go out.
        for (int i = 0; i < mImageName.size(); i++) {
            try {
                Conversation conversation = Conversation.createSingleConversation(userName, appKey);
                final File file = new File(mImageName.get(i));
                final Message message = conversation.createSendMessage(new ImageContent(file));
                MessageSendingOptions options = new MessageSendingOptions();
                options.setNeedReadReceipt(false);
                message.setOnSendCompleteCallback(new BasicCallback() {
                    @Override
                    public void gotResult(int i, String s) {
                        if (i == 0) {
                            LogUtil.getInstance().e("图片消息发送成功="+s);
                        }else {
                            updateData(message);
                            if (i==803008){
                                Toast.makeText(ChatActivity.this, "你已被添加到黑名单", Toast.LENGTH_SHORT).show();
                            }else {
                                Toast.makeText(ChatActivity.this, "图片消息发送失败", Toast.LENGTH_SHORT).show();
                            }
                            LogUtil.getInstance().e("图片消息发送失败="+s);
                        }
                    }
                });
                JMessageClient.sendMessage(message,options);
                refreshData(message);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
    }
    //开始录音
    public void startRecording() {
        try {
            if (mRecorder == null) {
                mRecorder = new MediaRecorder();
            }
            // reset() returns the recorder to its initial state. The setters then follow the order
            // MediaRecorder requires: source, format, output file and encoder, then prepare and
            // start.
            mRecorder.reset();
            //音频输入源
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            // 设置输出格式
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            // 设置输出文件的路径
            File file = new File(getExternalFilesDir(""), System.currentTimeMillis() + ".mp4");
            mFilePath = file.getAbsolutePath();
            LogUtil.getInstance().e("语音文件存储位置="+mFilePath);
            mRecorder.setOutputFile(file.getAbsolutePath());   //  设置输出文件的路径
            // 设置音频编码方式
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            // Mono, 44.1 kHz sampling and 192 kbps AAC.
            mRecorder.setAudioChannels(1);
            mRecorder.setAudioSamplingRate(44100);
            mRecorder.setAudioEncodingBitRate(192000);
            mRecorder.prepare();
            mRecorder.start();    //  开始录音
            // MyTask is posted right away, so count becomes 1 at once and then rises every second;
            // a press held for 3.5 s ends with count 4.
            myTask = new MyTask();
            mHandler.post(myTask);  //  把myTask添加到handler中
            mRelativeHint.setVisibility(View.VISIBLE);
        } catch (IOException e) {
            // When setup throws an IOException, only a log line is written; the timer and hint are
            // not started.
            LogUtil.getInstance().e("开始录音，报错原因="+e.getMessage());
        }
    }

    public void stopRecording() {
        if (mRecorder != null) {
            try {
                // stop() can throw when the recorder is not in the recording state or too little
                // was recorded. The catch swaps in a fresh instance so the release() and null
                // reset below still run.
                mRecorder.stop();
            } catch (RuntimeException e) {
                mRecorder = null;
                mRecorder = new MediaRecorder();
            }
            mRecorder.release();
            mRecorder = null;
        }
        // Stops the per-second timer; count keeps its value for sendVoice.
        mHandler.removeCallbacks(myTask);
        mRelativeHint.setVisibility(View.GONE);
        // A cancelled recording deletes its file and resets count. Otherwise the file is sent with
        // count as its duration.
        if (isCancelRadio) {
           CommonUtils.newInstance().delete(mFilePath);
           count = 0;
        } else {
            sendVoice();
        }

    }
        //发送语音消息
    private void sendVoice() {
            // VoiceContent is built from the recorded file and count seconds. If the file cannot
            // be opened, count is reset and nothing is sent.
            VoiceContent content = null;
            Conversation conversation = Conversation.createSingleConversation(userName, appKey);
            try {
                content = new VoiceContent(new File(mFilePath),count);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            if (content == null) {
                count = 0;
                return;
            }

            // Same failure handling as the other sends: redraw through updateData and show a
            // toast, with one specific code getting its own text.
            final Message message = conversation.createSendMessage(content);
            message.setOnSendCompleteCallback(new BasicCallback() {
                @Override
                public void gotResult(int i, String s) {
                    if (i==0) {
                        LogUtil.getInstance().e("语音消息发送成功="+s);
                    }else {
                        updateData(message);
                        if (i==803008){
                            Toast.makeText(ChatActivity.this, "你已被添加到黑名单", Toast.LENGTH_SHORT).show();
                        }else {
                            Toast.makeText(ChatActivity.this, "语音消息发送失败", Toast.LENGTH_SHORT).show();
                        }
                        LogUtil.getInstance().e("语音消息发送失败="+s);
                    }
                }
            });
            MessageSendingOptions options = new MessageSendingOptions();
            options.setNeedReadReceipt(false);
            JMessageClient.sendMessage(message,options);
            // count is reset right after sending, so the next recording starts from zero.
            count = 0;
            refreshData(message);
        }

    /**
     * Per-second recording timer run on mHandler: each run increments count, updates the recording
     * label and reposts itself one second later, until stopRecording removes it.
     */
    public class MyTask implements Runnable{
        @Override
        public void run() {
            count++;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mTextRadio.setText("录音中 " +count+ " 秒");
                    LogUtil.getInstance().e(" 录音中 " +count+ " 秒");
                }
            });
            mHandler.postDelayed(this,1000);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player so it does not outlive the screen.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (context == this) {
            context = null;
        }
        // Stops event delivery to onEvent, then leaves the conversation and sends the com.zt.chat
        // broadcast.
        JMessageClient.unRegisterEventReceiver(this);
        JMessageClient.enterSingleConversation(userName, appKey);
        JMessageClient.exitConversation();
        Intent intent = new Intent();
        intent.setAction("com.zt.chat");
        sendBroadcast(intent);
        // Phrases are saved last; see updateNormalWord.
        updateNormalWord();
    }
    private void updateNormalWord() {
        // Runs only if the phrase dialog was opened at least once. It then replaces the whole
        // NormalWordModel table with the adapter's list in its current order. If the dialog was
        // never opened, the stored table is left as it is.
        if (normalAdapter!=null){
            LitePal.deleteAll(NormalWordModel.class);
            List<ChatNormalModel> normalModels = normalAdapter.getAllData();
            for (int i = 0; i < normalModels.size(); i++) {
                NormalWordModel normalModel = new NormalWordModel();
                normalModel.setName(normalModels.get(i).getContent());
                normalModel.save();
            }
        }
    }


    public static float dpToPx(Context context, float dp) {
        // Converts dp to pixels using the display density: 200 dp at density 2.0 gives 400 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,dp, context.getResources().getDisplayMetrics());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for SELECT_ADDRESS is handled; the address and coordinates from
        // its extras are passed to sendLocation.
        if (resultCode == RESULT_OK&&requestCode==HttpUrl.SELECT_ADDRESS){
            String address = data.getStringExtra("address");
            String lat = data.getStringExtra("lat");
            String lng = data.getStringExtra("lng");
            String city = data.getStringExtra("locationCity");
            String district = data.getStringExtra("locationDistrict");
            sendLocation(lat,lng,address);
        }
    }
    //发送位置信息
    private void sendLocation(String lat, String lng, String address) {
        Conversation conversation = Conversation.createSingleConversation(userName, appKey);
        // Latitude and longitude arrive as strings and are parsed with Double.valueOf; the third
        // constructor argument is fixed at 17.
        LocationContent locationContent = new LocationContent(Double.valueOf(lat),Double.valueOf(lng),17,address);
        Message message = conversation.createSendMessage(locationContent);
        MessageSendingOptions options = new MessageSendingOptions();
        options.setNeedReadReceipt(false);
        message.setOnSendCompleteCallback(new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
                if (i==0) {
                    LogUtil.getInstance().e("定位消息发送成功="+s);
                    // As with text, the input box is cleared only on success.
                    mEditInput.setText("");
                }else{
                    updateData(message);
                    if (i==803008){
                        Toast.makeText(ChatActivity.this, "你已被添加到黑名单", Toast.LENGTH_SHORT).show();
                    }else {
                        Toast.makeText(ChatActivity.this, "定位消息发送失败!", Toast.LENGTH_SHORT).show();
                    }
                    LogUtil.getInstance().e("定位消息发送失败="+s+"---i="+i);
                }
            }
        });
        // Sent and then appended at once, like the other message kinds; the callback only redraws
        // the row on failure.
        JMessageClient.sendMessage(message,options);
        refreshData(message);
    }
}
