/*
 * Shows one circle post, identified by the "circleId" intent extra, and lets the user like it,
 * collect it, share it, report it, and comment on it or reply to others. Two xUtils POST requests
 * start when the screen opens: one loads the post and its comment list into the views, and one
 * fetches share info for the options dialog. Tapping someone else's comment stores a reply target
 * (httpUrl, floor, replyId, postCommentId), and the send button posts to that target; resetData
 * puts it back to a top-level comment. A layout listener detects the soft keyboard and scrolls so
 * the tapped comment stays above it, using the position saved on the tap. A user scroll while the
 * keyboard is open hides it and cancels the reply target.
 */
package com.example.jcfactory.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.jcfactory.R;
import com.example.jcfactory.adapter.CircleDetailAdapter;
import com.example.jcfactory.adapter.DialogReportAdapter;
import com.example.jcfactory.adapter.RecyclerPictureAdapter;
import com.example.jcfactory.application.MyApplication;
import com.example.jcfactory.helper.AndroidBug5497Workaround;
import com.example.jcfactory.helper.CircleImageView;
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
import com.example.jcfactory.model.CircleDetailModel;
import com.example.jcfactory.model.DictionaryModel;
import com.example.jcfactory.model.NewDetailShareModel;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * Every network callback here runs code that touches views and the mutable reply state, so the
 * fields below are written both by click handlers and by the response handlers.
 */
public class CircleDetailActivity extends BaseActivity
{

    /**
     * ButterKnife fills all of these views in onCreate, so they are null until ButterKnife.bind
     * has run.
     */
    @BindView(R.id.circleDetail_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.circleDetail_scroll_view)
    ObservableScrollView mScrollView;
    @BindView(R.id.circleDetail_circle_image)
    CircleImageView mCircleImage;
    @BindView(R.id.circleDetail_text_name)
    TextView mTextName;
    @BindView(R.id.circleDetail_text_city)
    TextView mTextCity;
    @BindView(R.id.circleDetail_text_age)
    TextView mTextAge;
    @BindView(R.id.circleDetail_text_date)
    TextView mTextDate;
    @BindView(R.id.circleDetail_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.circleDetail_tag_flow)
    TagFlowLayout mTagFlow;
    @BindView(R.id.circleDetail_text_topic)
    TextView mTextTopic;
    @BindView(R.id.circleDetail_text_comment)
    TextView mTextComment;
    @BindView(R.id.circleDetail_text_good)
    TextView mTextGood;
    @BindView(R.id.circleDetail_text_title)
    TextView mTextTitle;
    @BindView(R.id.circleDetail_text_content)
    TextView mTextContent;
    @BindView(R.id.circleDetail_text_address)
    TextView mTextAddress;
    @BindView(R.id.circleDetail_text_look)
    TextView mTextLook;
    @BindView(R.id.circleDetail_list_show)
    ScrollViewWithListView mListShow;
    @BindView(R.id.circleDetail_edit_input)
    EditText mEditInput;
    @BindView(R.id.all_evaluate_root_view)
    RelativeLayout mRootView;
    @BindView(R.id.circleDetail_text_collectInput)
    TextView mTextCollect;
    @BindView(R.id.circleDetail_text_send)
    TextView mTextSend;
    @BindView(R.id.circleDetail_company_text)
    TextView mCompanyText;
    @BindView(R.id.circleDetail_info_linear)
    LinearLayout mInfoLinear;

    private CircleDetailAdapter detailAdapter;
    private RecyclerPictureAdapter pictureAdapter;
    /**
     * Backing list handed to the comment adapter when it is built; later contents arrive through
     * detailAdapter.updateRes, not by editing this list.
     */
    private List<CircleDetailModel.DataBean.CommentListBean> detailData = new ArrayList<>();
    private MyxUtilsHttp xUtils;
    private String circleId;
    private String headImagePath;
    /**
     * Changed locally only after the collect request succeeds, so the icon shows the last state
     * the server accepted.
     */
    private int collectState;//收藏（0=否，1=是）
    private int likeState;//点赞（0=否，1=是）
    private List<String> picturePath;
    private String commentId;//评论人的id
    private String replyId;//被回复人的id
    private String postCommentId = "";//1级评论的id
    private String floor = "";//楼号
    private String inputContent;//输入内容
    /**
     * Endpoint that the send button posts to: the comment URL by default, switched to the reply
     * URL when someone else's comment is tapped, and restored by resetData.
     */
    private String httpUrl;
    /**
     * Set by the global layout listener when the visible frame is more than 200dp shorter than the
     * root view.
     */
    private boolean ifOpenKey = false;
    /**
     * Height gap measured while the keyboard is closed; it is subtracted as fixed bottom space
     * when working out whether a comment sits above the keyboard.
     */
    private int bottomTabHeight;
    /**
     * Screen coordinates of the last tapped comment view; only index 1 (y) is used, and it is
     * zeroed when a scroll hides the keyboard.
     */
    private int location[] = new int[2];
    private int viewHeight = 0;
    /**
     * True for about 500ms while the screen scrolls itself, so the scroll listener does not take
     * that scroll as a user gesture and close the keyboard.
     */
    private boolean ifMoveView = false;
    /**
     * Report reasons from the global dictionary, in the same order as mReport, so a row index in
     * the report dialog maps straight to a reason id in reportHttp.
     */
    private List<DictionaryModel.DataBean.CircleReportBean> reports;
    private List<String> mReport = new ArrayList<>();//评论举报选项的集合
    private List<String> mOption = new ArrayList<>();//顶部更多功能的数据
    private String reportCommentId;
    /**
     * Filled from the loaded post info as a string, so reports sent before the detail response
     * arrives carry null.
     */
    private String reportPostId;
    /**
     * Starts as an empty bean so that the share option can read it before getShareInfo returns
     * without dereferencing a null reference.
     */
    private NewDetailShareModel.ShareInfoBean info = new NewDetailShareModel.ShareInfoBean();//分享实体类

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // setContentView and ButterKnife.bind must come before anything that touches a bound view.
        // initView must run before setData and setListener because it creates xUtils and
        // detailAdapter, which they both use.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_detail);
        ButterKnife.bind(this);
        // Applied to the same root view whose layout changes the keyboard listener in setListener
        // watches.
        AndroidBug5497Workaround.assistActivity(mRootView);
        //初始化控件
        initView();
        //设置数据
        setData();
        //设置监听
        setListener();
    }

    private void initView()
    {
        mTopTitle.setTitleValue(getResources().getString(R.string.circle_detail));
        mTopTitle.setRightImageOneValue(R.drawable.more_option);
        xUtils = MyxUtilsHttp.getInstance(this);
        circleId = getIntent().getStringExtra("circleId");
        getIntent().getStringExtra("from");
        // Order matters: setMoreOption treats row 0 as share and any other row as report.
        mOption.add("分享");
        mOption.add("举报");
        detailAdapter = new CircleDetailAdapter(this, detailData, R.layout.item_circle_comment);
        mListShow.setAdapter(detailAdapter);
        // Comments are always posted as the current user.
        commentId = MyApplication.id;
        //默认请求发表评论的接口
        httpUrl = HttpUrl.getInstance().setCircleComment();
        // If the dictionary has no data, reports stays null and mReport stays empty, so the report
        // dialog shows no rows.
        if (MyApplication.dictionaryModel.getData() != null)
        {
            reports = MyApplication.dictionaryModel.getData().getCircleReport();//获取举报的选项
            for (int i = 0; i < reports.size(); i++)
            {
                mReport.add(reports.get(i).getDictName());
            }
        }
        //获取分享信息并保存
        getShareInfo();
    }

    /**
     * Runs separately from the detail request. Only a successful parse replaces info; the error,
     * cancel and raw-success callbacks do nothing, so on failure info stays the empty bean.
     */
    private void getShareInfo()
    {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("postId", circleId);
        hashMap.put("postFlag", "0");
        hashMap.put("type", "circlePost");
        xUtils.requestPostHttp(HttpUrl.getInstance().getNewShareUrl(), hashMap, NewDetailShareModel.class, new HttpInterface()
        {
            @Override
            public void getDataList(Object data)
            {
                info = ((NewDetailShareModel) data).getShareInfo();
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback)
            {

            }

            @Override
            public void getCancelled(Callback.CancelledException cex)
            {

            }

            @Override
            public void getSuccess(String result)
            {

            }
        });
    }

    /**
     * Sends one detail request, and the typed callback fills every part of the post view from it.
     * Errors and cancels are ignored, so the views keep their layout defaults.
     */
    private void setData()
    {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("postId", circleId);
        xUtils.requestPostHttp(HttpUrl.getInstance().getCircleDetail(), hashMap, CircleDetailModel.class, new HttpInterface()
        {
            @Override
            public void getDataList(Object data)
            {
                CircleDetailModel model = (CircleDetailModel) data;
                CircleDetailModel.DataBean.CircleInfoBean info = model.getData().getCircleInfo();
                collectState = info.getCollectState();
                // Any value other than 0 is shown as collected.
                if (collectState == 0)
                {
                    mTextCollect.setCompoundDrawablesRelativeWithIntrinsicBounds(null, getDrawable(R.drawable.gambit_collect_normal), null, null);
                }
                else
                {
                    mTextCollect.setCompoundDrawablesRelativeWithIntrinsicBounds(null, getDrawable(R.drawable.gambit_collect_press), null, null);
                }
                // Appending "" turns the post id into the string form used as the report
                // parameter.
                reportPostId = info.getPostId() + "";
                headImagePath = info.getHeadImagePath();
                CommonUtils.newInstance().setPicture(headImagePath, mCircleImage);
                // User type "0" shows the personal info row. Any other type hides it and shows the
                // company name, with a badge drawable only when isPublish is not "0".
                if ("0".equals(info.getUserType()))
                {//个人
                    mInfoLinear.setVisibility(View.VISIBLE);
                    mCompanyText.setVisibility(View.GONE);
                }
                else
                {
                    mInfoLinear.setVisibility(View.GONE);
                    mCompanyText.setVisibility(View.VISIBLE);
                    mCompanyText.setText(info.getCompanyName());
                    if ("0".equals(info.getIsPublish()))
                    {//未发布招聘
                        mCompanyText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
                    }
                    else
                    {
                        mCompanyText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ren_zheng), null);
                    }
                }
                mTextName.setText(info.getUserName());
                // An empty or null city falls back to a fixed placeholder text instead of a blank
                // label.
                if (TextUtils.isEmpty(info.getCity()))
                {
                    mTextCity.setText("火星");
                }
                else
                {
                    mTextCity.setText(info.getCity());
                }
                mTextAge.setText(info.getAge() + "岁");
                mTextDate.setText(CommonUtils.newInstance().disposeDateToContent(info.getPostTime()));
                //显示标题
                mTextTitle.setText(info.getPostTitle());
                // A title that is null or only whitespace is hidden. Content at the next check
                // uses isEmpty without trim, so whitespace-only content stays visible.
                if (info.getPostTitle() == null || TextUtils.isEmpty(info.getPostTitle().trim()))
                {
                    mTextTitle.setVisibility(View.GONE);
                }
                else
                {
                    mTextTitle.setVisibility(View.VISIBLE);
                }
                //显示内容
                mTextContent.setText(info.getPostContent());
                if (TextUtils.isEmpty(info.getPostContent()))
                {
                    mTextContent.setVisibility(View.GONE);
                }
                else
                {
                    mTextContent.setVisibility(View.VISIBLE);
                }
                picturePath = info.getPicturePath();
                // A single picture gets a two-column grid so it shows wider. For example, 1
                // picture gives 2 columns, and 4 pictures (or 0) keep 3 columns.
                int spanCount = 3;
                if (picturePath.size() == 1)
                {
                    spanCount = 2;
                }
                GridLayoutManager gridLayoutManager = new GridLayoutManager(CircleDetailActivity.this, spanCount);
                gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
                mRecyclerView.setLayoutManager(gridLayoutManager);
                // The adapter gets the list and its size, and the click callback gets a position
                // into this same list.
                pictureAdapter = new RecyclerPictureAdapter(picturePath, CircleDetailActivity.this, picturePath.size());
                mRecyclerView.setAdapter(pictureAdapter);
                pictureAdapter.setImageClick(new RecyclerPictureAdapter.OnImageClickListener()
                {
                    @Override
                    public void imageClickListener(int position)
                    {
                        // Passes the tapped index together with the full list, so the viewer opens
                        // on that picture.
                        BigPictureActivity.actionStart(CircleDetailActivity.this, position, picturePath);
                    }
                });
                // The tag flow always holds exactly one tag: the post type.
                List<String> tagList = new ArrayList<>();
                tagList.add(info.getPostType());
                TagAdapter tagAdapter = new TagAdapter<String>(tagList)
                {
                    @Override
                    public View getView(FlowLayout parent, int position, String s)
                    {
                        // Inflating against mTagFlow with attachToRoot false gives the tag its
                        // parent's layout params while leaving it to the flow layout to add the
                        // view.
                        TextView tv = (TextView) LayoutInflater.from(CircleDetailActivity.this).inflate(R.layout.item_circle_label, mTagFlow, false);
                        tv.setText(s);
                        return tv;
                    }
                };
                mTagFlow.setAdapter(tagAdapter);
                if (info.getTopic() == null || TextUtils.isEmpty(info.getTopic().trim()))
                {
                    mTextTopic.setVisibility(View.GONE);
                }
                else
                {
                    mTextTopic.setVisibility(View.VISIBLE);
                    mTextTopic.setText(info.getTopic());
                }//显示地址
                if (info.getPostAddress() == null || TextUtils.isEmpty(info.getPostAddress().trim()))
                {
                    mTextAddress.setVisibility(View.GONE);
                }
                else
                {
                    mTextAddress.setVisibility(View.VISIBLE);
                    mTextAddress.setText(info.getPostAddress());
                }
                mTextLook.setText("浏览" + info.getPageView());
                // The comment count is rewritten here and again by refreshData after each comment
                // or delete.
                mTextComment.setText(info.getCommentcount() + "");
                // This label must stay a plain integer, because setCircleZan parses its text to
                // add or subtract one.
                mTextGood.setText(info.getLikeCount() + "");
                likeState = info.getLikeState();
                // A like state other than 0 or 1 leaves the drawable as defined in the layout.
                if (likeState == 1)
                {
                    mTextGood.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.zan_press), null, null, null);
                }
                else if (likeState == 0)
                {
                    mTextGood.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.zan), null, null, null);
                }
                List<CircleDetailModel.DataBean.CommentListBean> commentList = model.getData().getCommentList();
                detailAdapter.updateRes(commentList);
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback)
            {

            }

            @Override
            public void getCancelled(Callback.CancelledException cex)
            {

            }

            @Override
            public void getSuccess(String result)
            {

            }
        });
    }


    private void setListener()
    {
        // Besides back and the options icon, this method wires comment taps, keyboard detection,
        // the like button and scroll-to-dismiss. They all share the reply-target and position
        // fields.
        mTopTitle.setBackListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });

        mTopTitle.setRightImageOneListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                setMoreOption();
            }
        });

        // Both callbacks branch the same way. The user's own comment or reply opens a delete
        // confirmation; anyone else's records the tapped view's position, points the send target
        // at the reply URL and opens the keyboard.
        detailAdapter.setCommentItemListener(new CircleDetailAdapter.OnCommentItemListener()
        {
            @Override
            public void replyItemListener(int groupPosition, int childPosition, LinearLayout linearLayout)
            {
                CircleDetailModel.DataBean.CommentListBean model = detailAdapter.getData(groupPosition);
                CircleDetailModel.DataBean.CommentListBean.ReplyContentBean bean = model.getReplyContent().get(childPosition);
                if (MyApplication.id.equals(bean.getCommentId()))
                {//是自己的回复，可以删除
                    MyShowDialog.chooseDialog(CircleDetailActivity.this, getResources().getString(R.string.hint_delete_comment), new MyShowDialog.SureAndCancelInterface()
                    {
                        @Override
                        public void returnSure(AlertDialog alertDialog)
                        {
                            alertDialog.dismiss();
                            // Deletes by the reply's own id, with its floor sent as a string and
                            // its post id, then reloads through deleteCircleComment.
                            deleteCircleComment(bean.getId(), bean.getFloor() + "", bean.getPostId());
                        }

                        @Override
                        public void returnCancel(AlertDialog alertDialog)
                        {
                            alertDialog.dismiss();
                        }
                    });
                }
                else
                {
                    // 获取自身在屏幕中的位置
                    linearLayout.getLocationOnScreen(location);
                    viewHeight = linearLayout.getMeasuredHeight();
                    // Adds 10 pixels of margin to the reply row height, so the row ends up a
                    // little above the keyboard instead of touching it.
                    viewHeight = viewHeight+10;
                    LogUtil.getInstance().e("x=" + location[0] + "---y=" + location[1] + "---自身高度=" + viewHeight);
                    //请求回复评论接口
                    httpUrl = HttpUrl.getInstance().setCircleReply();
                    postCommentId = bean.getPostCommentId();
                    floor = bean.getFloor() + "";
                    // For a reply to a reply, replyId is the author of the reply being answered,
                    // and postCommentId ties it to its first-level comment.
                    replyId = bean.getCommentId();
                    commentId = MyApplication.id;
                    // Opening the keyboard fires the global layout listener, which reads the
                    // location and viewHeight just stored.
                    CommonUtils.newInstance().showInput(mEditInput);
                    LogUtil.getInstance().e("回复回复---floor=" + floor + "---replyId=" + replyId + "---commentId=" + commentId + "---httpUrl=" + httpUrl);
                }
            }

            @Override
            public void commentItemListener(int position, TextView textView)
            {
                CircleDetailModel.DataBean.CommentListBean bean = detailAdapter.getData(position);
                if (MyApplication.id.equals(bean.getCommentId()))
                {
                    MyShowDialog.chooseDialog(CircleDetailActivity.this, getResources().getString(R.string.hint_delete_comment), new MyShowDialog.SureAndCancelInterface()
                    {
                        @Override
                        public void returnSure(AlertDialog alertDialog)
                        {
                            alertDialog.dismiss();
                            deleteCircleComment(bean.getId(), bean.getFloor() + "", bean.getPostId());
                        }

                        @Override
                        public void returnCancel(AlertDialog alertDialog)
                        {
                            alertDialog.dismiss();
                        }
                    });
                }
                else
                {
                    // 获取自身在屏幕中的位置
                    textView.getLocationOnScreen(location);
                    viewHeight = textView.getMeasuredHeight();
                    LogUtil.getInstance().e("x=" + location[0] + "---y=" + location[1] + "---自身高度=" + viewHeight);
                    //请求回复评论接口
                    httpUrl = HttpUrl.getInstance().setCircleReply();
                    postCommentId = bean.getPostCommentId();
                    floor = bean.getFloor() + "";
                    // An empty replyId marks a direct reply to the first-level comment instead of
                    // to a person inside its thread.
                    replyId = "";
                    commentId = MyApplication.id;
                    CommonUtils.newInstance().showInput(mEditInput);
                    LogUtil.getInstance().e("回复评论---floor=" + floor + "---replyId=" + replyId + "---commentId=" + commentId + "---httpUrl=" + httpUrl);
                }
            }
        });

        //监听软键盘的弹出和隐藏
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @Override
            public void onGlobalLayout()
            {
                Rect r = new Rect();
                // The visible display frame shrinks when the keyboard is up, so the root height
                // minus r.bottom is the covered height at the bottom.
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                int screenHeight = getWindow().getDecorView().getRootView().getHeight();
                int heightDifference = screenHeight - (r.bottom);
                //大于200dp，认为软键盘已经显示，否则认为已经隐藏
                if (heightDifference > dpToPx(CircleDetailActivity.this, 200))
                {
                    ifOpenKey = true;
                    //评论的位置距离底部导航条的高度
                    int temp = screenHeight - location[1] - viewHeight - bottomTabHeight;
                    if (temp > heightDifference)
                    {//评论位置显示在键盘上面，不需要移动界面
                        ifMoveView = false;
                    }
                    else
                    {//评论位置显示在键盘下面，需要移动界面
                        ifMoveView = true;
                        int moveTop = heightDifference - temp;
                        mScrollView.smoothScrollBy(0, moveTop);
                        // The Handler posts to the main thread. The 500ms delay covers the smooth
                        // scroll, so the scroll events it triggers are ignored by the scroll
                        // listener.
                        new Handler().postDelayed(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                //防止移动界面过程中，误以为是自己手动移动，隐藏键盘等等
                                ifMoveView = false;
                            }
                        }, 500);
                    }
                }
                else
                {
                    ifOpenKey = false;
                    // While the keyboard is closed, any leftover gap is kept as the fixed bottom
                    // space used in the calculation above.
                    bottomTabHeight = heightDifference;
                }
            }
        });

        //为点赞文本设置点击事件
        mTextGood.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                setCircleZan();
            }
        });

        mScrollView.setScrollViewListener(new ObservableScrollView.ScrollViewListener()
        {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy)
            {
                //软键盘弹出时，滑动隐藏键盘
                if (ifOpenKey && !ifMoveView)
                {
                    //滑动了，隐藏键盘
                    CommonUtils.newInstance().hideInput(CircleDetailActivity.this);
                    mEditInput.setText("");
                    mEditInput.clearFocus();
                    resetData();
                    // Zeroing the saved position means opening the keyboard from the input box
                    // alone will not trigger an auto-scroll.
                    location[1] = 0;
                    viewHeight = 0;
                }
            }
        });
    }

    private void setMoreOption()
    {
        // Builds a bottom dialog from mOption. Row 0 shares using whatever share info has arrived;
        // any other row opens the report dialog. The options dialog is dismissed after either
        // action.
        MyShowDialog.getVariableDialogFromBottom(CircleDetailActivity.this, R.layout.dialog_report_layout, 1, new MyShowDialog.BottomDialogInterface()
        {
            @Override
            public void getLayout(View layout, Dialog dialog)
            {
                TextView textView = layout.findViewById(R.id.dialog_report_text_cancel);
                textView.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        dialog.dismiss();
                    }
                });
                ListView listView = (ListView) layout.findViewById(R.id.dialog_report_list_show);
                DialogReportAdapter reportAdapter = new DialogReportAdapter(CircleDetailActivity.this, mOption, R.layout.item_text_layout);
                listView.setAdapter(reportAdapter);
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
                {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l)
                    {
                        if (i == 0)
                        {
                            CommonUtils.newInstance().sharePost(CircleDetailActivity.this, info.getWebUrl(), info.getLogoPath(), info.getPostTitle(), info.getPostContent());
                        }
                        else
                        {
                            reportCompany();
                        }
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    private void reportCompany()
    {
        // Uses the same dialog layout as the options menu but lists the report reasons. It
        // dismisses before sending, so the dialog closes even if the request fails.
        MyShowDialog.getVariableDialogFromBottom(CircleDetailActivity.this, R.layout.dialog_report_layout, 1, new MyShowDialog.BottomDialogInterface()
        {
            @Override
            public void getLayout(View layout, Dialog dialog)
            {
                TextView textView = layout.findViewById(R.id.dialog_report_text_cancel);
                textView.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        dialog.dismiss();
                    }
                });
                ListView listView = (ListView) layout.findViewById(R.id.dialog_report_list_show);
                DialogReportAdapter reportAdapter = new DialogReportAdapter(CircleDetailActivity.this, mReport, R.layout.item_text_layout);
                listView.setAdapter(reportAdapter);
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
                {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l)
                    {
                        dialog.dismiss();
                        reportHttp(i);
                    }
                });
            }
        });
    }

    private void reportHttp(int position)
    {
        Map<String, Object> paramsMap = new HashMap<>();
        // The row position indexes reports directly, which holds because mReport was built from
        // reports in the same order.
        paramsMap.put("reasons", reports.get(position).getId() + "");
        paramsMap.put("postId", reportPostId);
        paramsMap.put("commentId", reportCommentId);
        paramsMap.put("reportType", "1");
        // Only success gives feedback, as a toast; errors are silent.
        xUtils.normalPostHttp(HttpUrl.getInstance().setCircleReport(), paramsMap, new NormalInterface()
        {
            @Override
            public void getSuccess(String result)
            {
                Toast.makeText(CircleDetailActivity.this, "操作成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback)
            {

            }
        });
    }

    /**
     * The same endpoint is called for like and unlike. The local state flips only after the server
     * answers with success.
     */
    private void setCircleZan()
    {
        //请求点赞接口
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("postId", circleId);
        xUtils.normalPostHttp(HttpUrl.getInstance().setCircleZan(), hashMap, new NormalInterface()
        {
            @Override
            public void getSuccess(String result)
            {
                if (likeState == 0)
                {
                    likeState = 1;
                    mTextGood.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.zan_press), null, null, null);
                    // The count comes from the label text itself. For example, "12" with likeState
                    // 0 becomes "13" and the state becomes 1; unliking does the reverse.
                    mTextGood.setText((Integer.valueOf(mTextGood.getText().toString()) + 1) + "");
                }
                else if (likeState == 1)
                {
                    likeState = 0;
                    mTextGood.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.zan), null, null, null);
                    mTextGood.setText((Integer.valueOf(mTextGood.getText().toString()) - 1) + "");
                }
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback)
            {

            }
        });
    }

    /**
     * The comment id is sent as an int while floor and postId are strings. On success it shows the
     * server's "msg" field and reloads the comments.
     */
    private void deleteCircleComment(int id, String floor, String postId)
    {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("commentId", id);
        hashMap.put("floor", floor);
        hashMap.put("postId", postId);
        xUtils.normalPostHttp(HttpUrl.getInstance().deleteCircleComment(), hashMap, new NormalInterface()
        {
            @Override
            public void getSuccess(String result)
            {
                try
                {
                    JSONObject object = new JSONObject(result);
                    Toast.makeText(CircleDetailActivity.this, object.getString("msg"), Toast.LENGTH_SHORT).show();
                    // If the response cannot be parsed as JSON with a "msg" field, the exception
                    // is only printed and the list is not refreshed.
                    refreshData();
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback)
            {

            }
        });
    }

    /**
     * Extra keys must match the ones initView reads; "circleId" is the post id every request here
     * sends.
     */
    public static void actionStart(Context context, String circleId, String from)
    {
        Intent intent = new Intent(context, CircleDetailActivity.class);
        intent.putExtra("circleId", circleId);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    @OnClick({R.id.circleDetail_circle_image, R.id.circleDetail_text_collectInput, R.id.circleDetail_text_send})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.circleDetail_circle_image:
                // The avatar opens the picture viewer with a one-item list at index 0.
                List<String> list = new ArrayList<>();
                list.add(headImagePath);
                BigPictureActivity.actionStart(CircleDetailActivity.this, 0, list);
                break;
            case R.id.circleDetail_text_collectInput://收藏文章
                setInformCollect();
                break;
            case R.id.circleDetail_text_send://回复
                // Input is trimmed, so whitespace-only text shows the hint and leaves the reply
                // target as it was.
                inputContent = mEditInput.getText().toString().trim();
                if (!TextUtils.isEmpty(inputContent))
                {
                    // The field is cleared before the request starts; if the request fails,
                    // setCommentAndReply puts the saved text back.
                    mEditInput.setText("");
                    setCommentAndReply();
                }
                else
                {
                    Toast.makeText(CircleDetailActivity.this, getResources().getString(R.string.hint_reply), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * A single endpoint toggles the collect state. Which icon and toast appear depends on the
     * local collectState, not on the response body.
     */
    private void setInformCollect()
    {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("postId", circleId);
        xUtils.normalPostHttp(HttpUrl.getInstance().setInformCollect(), hashMap, new NormalInterface()
        {
            @Override
            public void getSuccess(String result)
            {
                if (collectState == 1)
                {//已收藏
                    mTextCollect.setCompoundDrawablesRelativeWithIntrinsicBounds(null, getDrawable(R.drawable.gambit_collect_normal), null, null);
                    collectState = 0;
                    Toast.makeText(CircleDetailActivity.this, "取消收藏", Toast.LENGTH_SHORT).show();
                }
                else
                {
                    mTextCollect.setCompoundDrawablesRelativeWithIntrinsicBounds(null, getDrawable(R.drawable.gambit_collect_press), null, null);
                    collectState = 1;
                    Toast.makeText(CircleDetailActivity.this, "收藏成功", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback)
            {

            }
        });
    }

    /**
     * Sends every target field each time. For a top-level comment, floor and replyId are empty
     * after resetData, but postCommentId keeps the value from the last comment tap because
     * resetData does not touch it.
     */
    private void setCommentAndReply()
    {
        LogUtil.getInstance().e("请求的接口=" + httpUrl);
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("postId", circleId);
        hashMap.put("content", inputContent);
        hashMap.put("replyId", replyId);
        hashMap.put("commentId", commentId);
        hashMap.put("floor", floor);
        hashMap.put("postCommentId", postCommentId);
        xUtils.normalPostHttp(httpUrl, hashMap, new NormalInterface()
        {
            @Override
            public void getSuccess(String result)
            {
                // The keyboard is hidden and the target reset only on success. On error the target
                // stays, so a retry goes to the same comment.
                CommonUtils.newInstance().hideInput(CircleDetailActivity.this);
                resetData();
                refreshData();
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback)
            {
                mEditInput.setText(inputContent);
            }
        });
    }


    private void resetData()
    {
        // Restores the default top-level comment target. It is called after a successful send and
        // when a scroll cancels a reply.
        httpUrl = HttpUrl.getInstance().setCircleComment();
        floor = "";
        replyId = "";
        commentId = MyApplication.id;
    }

    /**
     * A lighter reload than setData: it also sends token and userId, but it updates only the
     * comment count and the comment list, leaving the rest of the post view as it is.
     */
    private void refreshData()
    {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("postId", circleId);
        hashMap.put("token", MyApplication.token);
        hashMap.put("userId", MyApplication.id);
        xUtils.requestPostHttp(HttpUrl.getInstance().getCircleDetail(), hashMap, CircleDetailModel.class, new HttpInterface()
        {
            @Override
            public void getDataList(Object data)
            {
                CircleDetailModel model = (CircleDetailModel) data;
                CircleDetailModel.DataBean.CircleInfoBean info = model.getData().getCircleInfo();
                mTextComment.setText(info.getCommentcount() + "");
                List<CircleDetailModel.DataBean.CommentListBean> commentList = model.getData().getCommentList();
                detailAdapter.updateRes(commentList);
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback)
            {

            }

            @Override
            public void getCancelled(Callback.CancelledException cex)
            {

            }

            @Override
            public void getSuccess(String result)
            {

            }
        });
    }


    //根据手机的分辨率从 dp 的单位 转成为 px(像素)
    public static float dpToPx(Context context, float dpValue)
    {
        // applyDimension with COMPLEX_UNIT_DIP multiplies by the display density; for example,
        // 200dp at density 3.0 is 600px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }
}
