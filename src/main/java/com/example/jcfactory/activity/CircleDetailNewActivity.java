/*
 * Shows one post or news item: a WebView loads the page body, and below it a native comment list
 * with sorting, replies, deletion, saving and sharing. The share info request starts in initView.
 * When the page finishes loading, a background thread posts message 0 to the main-thread handler,
 * which calls setData to load the save state and comments. The fields httpUrl, floor, replyId and
 * commentId hold the target of the next send: clicking a comment sets them for a reply, and
 * resetData returns them to a plain new comment. A global layout listener and the scroll listener
 * share location, viewHeight and the keyboard flags, to lift the tapped comment above the keyboard
 * and to close the keyboard when the user scrolls.
 */
package com.example.jcfactory.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.jcfactory.R;
import com.example.jcfactory.adapter.CircleCommentNewAdapter;
import com.example.jcfactory.application.MyApplication;
import com.example.jcfactory.helper.AndroidBug5497Workaround;
import com.example.jcfactory.helper.CommonUtils;
import com.example.jcfactory.helper.HttpUrl;
import com.example.jcfactory.helper.LogUtil;
import com.example.jcfactory.helper.MyShowDialog;
import com.example.jcfactory.helper.ObservableScrollView;
import com.example.jcfactory.helper.ScrollViewWithListView;
import com.example.jcfactory.helper.TopTitleView;
import com.example.jcfactory.http.HttpInterface;
import com.example.jcfactory.http.MyxUtilsHttp;
import com.example.jcfactory.http.NormalInterface;
import com.example.jcfactory.model.CircleDetailNewModel;
import com.example.jcfactory.model.NewDetailShareModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用途:新版的话题详情界面
 */
public class CircleDetailNewActivity extends BaseActivity {
    @BindView(R.id.circleDetailNew_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.circleDetailNew_radio_group)
    RadioGroup mRadioGroup;
    @BindView(R.id.circleDetailNew_text_commentCount)
    TextView mTextCommentCount;
    @BindView(R.id.circleDetailNew_list_show)
    ScrollViewWithListView mListShow;
    @BindView(R.id.circleDetailNew_linear_comment)
    LinearLayout mLinearComment;
    @BindView(R.id.circleDetailNew_web_view)
    WebView mWebView;
    @BindView(R.id.circleDetailNew_edit_input)
    EditText mEditInput;
    @BindView(R.id.circleDetailNew_text_collectInput)
    TextView mTextCollectInput;
    @BindView(R.id.circleDetailNew_all_view)
    RelativeLayout mRootView;
    @BindView(R.id.circleDetailNew_scroll_view)
    ObservableScrollView mScrollView;

    private MyxUtilsHttp xUtils;
    /**
     * postId is sent with every request; postFlag only picks the share type in getShareInfo.
     */
    private String postId, postFlag;
    private CircleCommentNewAdapter commentNewAdapter;
    private List<CircleDetailNewModel.DataBean.CommentListBean> mData = new ArrayList<>();

    /**
     * Sent as Sortingtype: "1" for hot and "0" for most recent, switched by the radio group.
     */
    private String commentStateId = "1";//默认热门排序评论
    /**
     * Endpoint for the next send. It holds the new-comment URL by default and in resetData, and
     * the reply URL after a click on someone else's comment.
     */
    private String httpUrl = "";//请求接口
    /**
     * Copied from MyApplication.id when the activity is constructed; item clicks and resetData
     * copy it again.
     */
    private String commentId = MyApplication.id;
    /**
     * Empty for a reply to a top-level comment. For a reply to a reply it holds the commentId of
     * that reply's author.
     */
    private String replyId = "";//回复用户的id
    /**
     * Floor of the comment being replied to, as a string; empty for a new top-level comment.
     */
    private String floor = "";//楼层
    private String editInput;
    private int collectState;//收藏状态
    /**
     * Screen position of the tapped comment view, written by getLocationOnScreen; only index 1 (y)
     * is read by the layout listener.
     */
    private int[] location = new int[2];//控件在屏幕中位置
    /**
     * Height of the tapped view. Reply rows add 30 px so the area lifted above the keyboard is a
     * little taller.
     */
    private int viewHeight = 0;//控件高度
    /**
     * Set by the layout listener; the scroll listener reads it so it only hides the keyboard while
     * it is open.
     */
    private boolean ifOpenKey = false;//键盘是否打开
    /**
     * True while smoothScrollBy lifts the view, and for 500 ms after. This keeps the scroll
     * listener from treating that scroll as the user's and closing the keyboard.
     */
    private boolean ifMoveView = false;//软键盘弹出时是否正在滚动屏幕
    /**
     * Learned when the keyboard is closed: any height left between the visible frame and the
     * screen bottom is taken as the navigation bar.
     */
    private int bottomTabHeight;//底部导航栏高度
    /**
     * 创建Handler
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 0 is the only one handled. It comes from the onPageFinished thread and runs
            // setData on the thread that built the activity, so views are updated there.
            if (msg.what == 0) {
                setData();
            }
        }
    };
    /**
     * Starts as an empty bean, so a share click before getShareInfo returns passes this bean's
     * values.
     */
    private NewDetailShareModel.ShareInfoBean info = new NewDetailShareModel.ShareInfoBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_detail_new);
        // Binding must come before initView and setListener, which use the bound views right away.
        ButterKnife.bind(this);
        AndroidBug5497Workaround.assistActivity(mRootView);
        initView();
        setListener();

    }

    /**
     * Reads the intent extras, attaches the comment adapter, starts the page load and requests
     * share info. Comments are not loaded here but after the page finishes, via the WebViewClient
     * set in setListener.
     */
    private void initView() {
        mTopTitle.setTitleValue("资讯详情");
        mTopTitle.setRightImageOneValue(R.drawable.share);
        postId = getIntent().getStringExtra("postId");
        postFlag = getIntent().getStringExtra("postFlag");
        xUtils = MyxUtilsHttp.getInstance(this);
        commentNewAdapter = new CircleCommentNewAdapter(this, mData, R.layout.item_circle_comment_new);
        mListShow.setAdapter(commentNewAdapter);
        // The default send target is a new comment on the post; resetData sets it back to this.
        httpUrl = HttpUrl.getInstance().setCircleComment();

        // The page URL is built from postId alone. The settings below are applied after loadUrl is
        // called.
        mWebView.loadUrl(HttpUrl.getInstance().getNewsUrl(postId));
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(false);//无缩放
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);

        getShareInfo();
    }

    /**
     * 获取分享信息
     */
    private void getShareInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("postId", postId);
        // "1" means a news item (circleInformation). Any other value, null included, is sent as a
        // post (circlePost).
        if ("1".equals(postFlag)) {
            params.put("type", "circleInformation");//1是资讯
        } else {
            params.put("type", "circlePost");//其他是话题
        }
        xUtils.requestPostHttp(HttpUrl.getInstance().getNewShareUrl(), params, NewDetailShareModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object object) {
                NewDetailShareModel newDetailShareModel = (NewDetailShareModel) object;
                // Only the success-with-model callback stores anything; the other callbacks leave
                // info as it was.
                info = newDetailShareModel.getShareInfo();
            }

            @Override
            public void getSuccess(String strDate) {

            }

            @Override
            public void getError(Throwable arg0, boolean arg1) {

            }

            @Override
            public void getCancelled(org.xutils.common.Callback.CancelledException e) {

            }
        });
    }

    //获取收藏状态和评论列表
    private void setData() {
        // Loads the save state and the comment list in one request. refreshData sends the same
        // request but updates only the list, so the save icon keeps its local toggle.
        Map<String, Object> params = new HashMap<>();
        params.put("postId", postId);
        params.put("Sortingtype", commentStateId);
        xUtils.requestPostHttp(HttpUrl.getInstance().getNewDetail(), params, CircleDetailNewModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object object) {
                CircleDetailNewModel circleDetailNewModel = (CircleDetailNewModel) object;
                //刷新收藏状态
                collectState = circleDetailNewModel.getData().getCollectState();
                // 0 shows the normal save icon; any other value shows the pressed icon.
                if (collectState == 0) {
                    mTextCollectInput.setCompoundDrawablesRelativeWithIntrinsicBounds(null, getDrawable(R.drawable.gambit_collect_normal), null, null);
                } else {
                    mTextCollectInput.setCompoundDrawablesRelativeWithIntrinsicBounds(null, getDrawable(R.drawable.gambit_collect_press), null, null);
                }
                //刷新listview
                List<CircleDetailNewModel.DataBean.CommentListBean> commentList = circleDetailNewModel.getData().getCommentList();
                // The count is the number of top-level comments returned, not counting nested
                // replies.
                mTextCommentCount.setText("全部评论(" + commentList.size() + ")");
                commentNewAdapter.updateRes(commentList);//根据情况重新进行刷新
                // The comment section is made visible once a first result arrives.
                if (mLinearComment.getVisibility() == View.GONE) {
                    mLinearComment.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void getSuccess(String strDate) {

            }

            @Override
            public void getError(Throwable arg0, boolean arg1) {

            }

            @Override
            public void getCancelled(org.xutils.common.Callback.CancelledException e) {

            }
        });
    }

    /**
     * Wires the back and share buttons, the page-finished trigger, sort changes, keyboard
     * tracking, comment clicks and scroll-to-dismiss. It must run after initView, because
     * commentNewAdapter must exist before its listener is set.
     */
    private void setListener() {
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //分享按钮
        mTopTitle.setRightImageOneListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the share bean as it stands at click time, filled by getShareInfo if that
                // has returned.
                CommonUtils.newInstance().sharePost(CircleDetailNewActivity.this, info.getWebUrl(), info.getLogoPath(),
                        info.getPostTitle(), info.getPostContent());
            }
        });

        //加载页面完成，查看是否有评论
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                //通知handler去发送请求接口，获取评论的post值
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A short pause on a worker thread. The request itself runs through
                            // the handler, not on this thread.
                            Thread.sleep(10);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        handler.sendEmptyMessage(0);
                    }
                }).start();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }
        });

        //评论筛选
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Ids not listed keep the current sort, but setData still reloads.
                switch (checkedId) {
                    case R.id.circleDetailNew_radio_recently://最近排序
                        commentStateId = "0";
                        break;
                    case R.id.circleDetailNew_radio_hot://热门排序
                        commentStateId = "1";
                        break;
                }
                // Each sort change reloads the whole detail, save state included.
                setData();
            }
        });


        //键盘变化的监听事件，如果键盘的高度大于控件到屏幕底部的距离，启动移动控件，
        // 否则在整个打开的过程中都不用向上移动，内容始终是全部展示的
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Example: screenHeight 2000 and visible bottom 1100 give heightDifference 900. At
                // density 3, 200 dp is 600 px, so 900 counts as an open keyboard. If the tapped
                // view is at y 1200 with height 100 and the navigation bar is 120, the space below
                // it is 2000-1200-100-120 = 580. That is not more than 900, so the view scrolls up
                // by 900-580 = 320.
                Rect r = new Rect();
                //获取当前界面可视部分
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                //获取屏幕的高度
                int screenHeight = getWindow().getDecorView().getRootView().getHeight();
                //计算底部导航栏的高度，屏幕高度-现在已视高度
                int heightDifference = screenHeight - r.bottom;
                //通过上诉高度是否大于200dp判断键盘是否处于显示还是隐藏的状态
                if (heightDifference > dpToPx(CircleDetailNewActivity.this, 200f)) {
                    //如果键盘是被打开的
                    ifOpenKey = true;
                    //输入框在屏幕中的位置，减去输入框的高度，减去底部导航栏的高度，如果这个得到的值大于键盘的高度就不需要移动控件，否则少多少要移动多少，键盘高度-小于需要移动的高度
                    if (screenHeight - location[1] - viewHeight - bottomTabHeight > heightDifference) {
                        // The tapped view already sits above the keyboard, so no scroll is needed.
                        // With location[1] and viewHeight zeroed, this is the usual case.
                        ifMoveView = false;
                    } else {
                        ifMoveView = true;
                        //移动要用的值
                        int moveY = heightDifference - (screenHeight - location[1] - viewHeight - bottomTabHeight);
                        // Scrolls the content by the missing distance. The view is moved by
                        // scrolling, not by changing the layout.
                        mScrollView.smoothScrollBy(0, moveY);
                        // Clears the flag 500 ms later so user scrolls can close the keyboard
                        // again. The 500 ms window covers the smooth scroll.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ifMoveView = false;
                            }
                        }, 500);
                    }
                } else {
                    // A difference of 200 dp or less means the keyboard is closed.
                    ifOpenKey = false;
                    // With no keyboard, the remaining gap is stored as the navigation bar height
                    // for the next open check.
                    bottomTabHeight = heightDifference;//去除键盘之后，就是底部导航栏的高度了
                }
            }
        });


        //点击评论的监听
        commentNewAdapter.setItemClickListener(new CircleCommentNewAdapter.OnItemClickListener() {
            @Override
            public void commentClickListener(int position, TextView mItemContent) {
                // position indexes the adapter's current data, which updateRes replaces after each
                // load.
                final CircleDetailNewModel.DataBean.CommentListBean bean = (CircleDetailNewModel.DataBean.CommentListBean) commentNewAdapter.getItem(position);
                // The user's own comment opens a delete confirm. Someone else's comment starts a
                // reply instead.
                if (MyApplication.id.equals(bean.getCommentId())) {
                    //删除自己对话题或者资讯的留言
                    MyShowDialog.chooseDialog(CircleDetailNewActivity.this, getResources().getString(R.string.hint_delete_comment), new MyShowDialog.SureAndCancelInterface() {
                        @Override
                        public void returnSure(AlertDialog dialog) {
                            dialog.dismiss();
                            deleteCircleComment(bean.getPostCommentId(), bean.getFloor() + "", bean.getPostId());
                        }

                        @Override
                        public void returnCancel(AlertDialog dialog) {
                            dialog.dismiss();
                        }
                    });
                } else {
                    //回复用户的评价
                    mItemContent.getLocationOnScreen(location);
                    // Stores the tapped view's position and height for the layout listener, which
                    // runs once showInput brings up the keyboard.
                    viewHeight = mItemContent.getMeasuredHeight();
                    LogUtil.getInstance().e("x=" + location[0] + "---y=" + location[1] + "---自身高度=" + viewHeight);
                    // Switches the next send to the reply endpoint; floor records which comment is
                    // answered.
                    httpUrl = HttpUrl.getInstance().setCircleReply();
                    floor = String.valueOf(bean.getFloor());
                    // Empty replyId marks a reply to the top-level comment itself.
                    replyId = "";
                    commentId = MyApplication.id;
                    CommonUtils.newInstance().showInput(mEditInput);
                    LogUtil.getInstance().e("回复评论---floor=" + floor + "---replyId=" + replyId + "---commentId=" + commentId + "---httpUrl=" + httpUrl);
                }
            }

            @Override
            public void replyClickListener(int position, int index, LinearLayout mItemContent) {
                // index selects the nested reply inside the comment at position.
                final CircleDetailNewModel.DataBean.CommentListBean.ReplyContentBean bean = ((CircleDetailNewModel.DataBean.CommentListBean) commentNewAdapter.getItem(position)).getReplyContent().get(index);
                if (MyApplication.id.equals(bean.getCommentId())) {
                    //删除自己对话题或者资讯的留言
                    MyShowDialog.chooseDialog(CircleDetailNewActivity.this, getResources().getString(R.string.hint_delete_comment), new MyShowDialog.SureAndCancelInterface() {
                        @Override
                        public void returnSure(AlertDialog dialog) {
                            dialog.dismiss();
                            deleteCircleComment(bean.getId(), bean.getFloor() + "", bean.getPostId());
                        }

                        @Override
                        public void returnCancel(AlertDialog dialog) {
                            dialog.dismiss();
                        }
                    });
                } else {
                    //点击回复评论的文字回复内容
                    mItemContent.getLocationOnScreen(location);
                    // Extra 30 px added to the row height so more of the reply row clears the
                    // keyboard.
                    viewHeight = mItemContent.getMeasuredHeight() + 30;
                    LogUtil.getInstance().e("x=" + location[0] + "---y=" + location[1] + "---自身高度=" + viewHeight);
                    httpUrl = HttpUrl.getInstance().setCircleReply();
                    floor = String.valueOf(bean.getFloor());
                    // Replying to a nested reply names that reply's author as replyId.
                    replyId = bean.getCommentId();
                    commentId = MyApplication.id;
                    CommonUtils.newInstance().showInput(mEditInput);
                    LogUtil.getInstance().e("回复回复---floor=" + floor + "---replyId=" + replyId + "---commentId=" + commentId + "---httpUrl=" + httpUrl);
                }
            }

            @Override
            public void allReplyClickListener(int index) {
                //点击显示全部回复按钮
                String postCommentId = ((CircleDetailNewModel.DataBean.CommentListBean) commentNewAdapter.getItem(index)).getPostCommentId();
                // These locals shadow the postId and floor fields and are read from the clicked
                // comment.
                String postId = ((CircleDetailNewModel.DataBean.CommentListBean) commentNewAdapter.getItem(index)).getPostId();
                String floor = ((CircleDetailNewModel.DataBean.CommentListBean) commentNewAdapter.getItem(index)).getFloor() + "";
                // Opens the full reply thread of this comment, keyed by post, floor and comment
                // id.
                CircleCommentDetailActivity.actionStart(CircleDetailNewActivity.this, postId, floor, postCommentId);
            }
        });

        //监听界面滚动，滚动则键盘取消
        mScrollView.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                // Runs only when the keyboard is open and the scroll did not come from the lift
                // scroll.
                if (ifOpenKey && !ifMoveView) {
                    CommonUtils.newInstance().hideInput(CircleDetailNewActivity.this);
                    mEditInput.setText("");
                    mEditInput.clearFocus();//清除输入框内的焦点
                    // Dropping the draft also drops any reply target, so the next send posts a new
                    // comment.
                    resetData();
                    //如果键盘打开，点击空白处，则输入框又恢复了原状，需要将在屏幕中的位置等数据清零
                    location[1] = 0;
                    // Clearing location[1] and viewHeight makes the next keyboard check think of a
                    // view at the top, so no lift happens until another item click.
                    viewHeight = 0;
                }
            }
        });
    }

    /**
     * 计算px值
     */
    public static float dpToPx(Context context, float dipValue) {
        // Example: 200 dp at density 3.0 gives 600.0 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, context.getResources().getDisplayMetrics());
    }

    /**
     * 删除话题留言
     */

    private void deleteCircleComment(String postCommentId, String floor, String postId) {
        // The same delete request serves top-level comments and nested replies; callers pass
        // either the comment's id or the reply's id.
        Map<String, Object> params = new HashMap<>();
        params.put("commentId", postCommentId);
        params.put("floor", floor);
        params.put("postId", postId);
        xUtils.normalPostHttp(HttpUrl.getInstance().deleteCircleComment(), params, new NormalInterface() {
            @Override
            public void getSuccess(String strDate) {
                try {
                    JSONObject jsonObject = new JSONObject(strDate);
                    Toast.makeText(CircleDetailNewActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    // On success the server's msg is shown and the list reloaded. A response
                    // without msg throws JSONException, which skips the reload.
                    refreshData();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }
        });
    }

    //刷新评论列表
    private void refreshData() {
        // Same request as setData, but only the count and list are updated; the save icon and
        // section visibility are left as they are.
        Map<String, Object> params = new HashMap<>();
        params.put("postId", postId);
        params.put("Sortingtype", commentStateId);
        xUtils.requestPostHttp(HttpUrl.getInstance().getNewDetail(), params, CircleDetailNewModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object object) {
                CircleDetailNewModel circleDetailNewModel = (CircleDetailNewModel) object;
                //刷新listview
                List<CircleDetailNewModel.DataBean.CommentListBean> commentList = circleDetailNewModel.getData().getCommentList();
                mTextCommentCount.setText("全部评论(" + commentList.size() + ")");
                // Passes the new list to the adapter, which it uses for later getItem lookups.
                commentNewAdapter.updateRes(commentList);//根据情况重新进行刷新
            }

            @Override
            public void getSuccess(String strDate) {

            }

            @Override
            public void getError(Throwable arg0, boolean arg1) {

            }

            @Override
            public void getCancelled(org.xutils.common.Callback.CancelledException e) {

            }
        });
    }

    //重置数据
    private void resetData() {
        // Sets the send target back to a new top-level comment on the post.
        httpUrl = HttpUrl.getInstance().setCircleComment();
        floor = "";
        replyId = "";
        commentId = MyApplication.id;
    }


    /**
     * Entry point for other screens: postId and postFlag are read back in initView.
     */
    public static void actionStart(Context context, String postId, String postFlag) {
        Intent intent = new Intent(context, CircleDetailNewActivity.class);
        intent.putExtra("postId", postId);
        intent.putExtra("postFlag", postFlag);
        context.startActivity(intent);
    }

    @OnClick({2131296476, 2131296475, 2131296473})
    public void onViewClicked(View view) {
        // Only the save and send ids have cases; other clicks do nothing here.
        switch (view.getId()) {
            case R.id.circleDetailNew_text_collectInput://资讯收藏按钮
                setInformCollect();
                break;
            case R.id.circleDetailNew_text_send://留言
                // Text is trimmed, so input of only spaces is rejected with a toast.
                editInput = mEditInput.getText().toString().trim();
                // The request reads editInput and the reply fields as they are at this moment.
                if (!TextUtils.isEmpty(editInput)) {
                    setCommentAndReply();
                } else {
                    Toast.makeText(this, "评论内容无法为空", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    private void setCommentAndReply() {
        // httpUrl decides whether this posts a new comment or a reply, as set by the last item
        // click or resetData.
        LogUtil.getInstance().e("请求的接口=" + httpUrl);
        Map<String, Object> params = new HashMap<>();
        params.put("postId", postId);
        params.put("content", editInput);
        // The payload is the same for comments and replies; only the endpoint and the filled
        // fields differ.
        params.put("replyId", replyId);
        params.put("commentId", commentId);
        params.put("floor", floor);
        xUtils.normalPostHttp(httpUrl, params, new NormalInterface() {
            @Override
            public void getSuccess(String strDate) {
                // On success the input is cleared, the keyboard closed and the reply target reset
                // before the list reloads.
                mEditInput.setText("");
                CommonUtils.newInstance().hideInput(CircleDetailNewActivity.this);//留言成功后将输入键盘隐藏
                // Without this reset, the next send would go to the last reply target.
                resetData();//重置回复参数
                refreshData();
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }
        });
    }

    //资讯收藏和取消收藏
    private void setInformCollect() {
        // The request only sends postId; the server toggles the state and the response body is not
        // read.
        Map<String, Object> params = new HashMap<>();
        params.put("postId", postId);
        xUtils.normalPostHttp(HttpUrl.getInstance().setInformCollect(), params, new NormalInterface() {
            @Override
            public void getSuccess(String strDate) {
                // The icon and collectState flip from the local value, 1 to 0 and anything else to
                // 1, on any successful response.
                if (collectState == 1) {
                    mTextCollectInput.setCompoundDrawablesRelativeWithIntrinsicBounds(null, getDrawable(R.drawable.gambit_collect_normal), null, null);
                    collectState = 0;
                    Toast.makeText(CircleDetailNewActivity.this, "取消收藏", Toast.LENGTH_SHORT).show();
                } else {
                    mTextCollectInput.setCompoundDrawablesRelativeWithIntrinsicBounds(null, getDrawable(R.drawable.gambit_collect_press), null, null);
                    collectState = 1;
                    Toast.makeText(CircleDetailNewActivity.this, "收藏成功", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }
        });
    }

}
