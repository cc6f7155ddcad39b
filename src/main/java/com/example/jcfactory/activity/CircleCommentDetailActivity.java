/*
 * Shows a single comment on a post, with the commenter's avatar, name, city, age and text, plus
 * the list of replies under it, and lets the user send a new comment or a reply to a listed one.
 * It is started through actionStart with postId, floor and postCommentId extras; onCreate binds
 * the views and then calls initView, setData and setListener in that order. Tapping reply on a
 * list row stores that row's commentId in replyId and opens the keyboard. Send posts the trimmed
 * input together with replyId, and on success it clears the input and replyId and calls
 * refreshData, which reloads only the list and its count.
 */
package com.example.jcfactory.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.jcfactory.R;
import com.example.jcfactory.adapter.CircleCommentDetailAdapter;
import com.example.jcfactory.application.MyApplication;
import com.example.jcfactory.helper.AndroidBug5497Workaround;
import com.example.jcfactory.helper.CircleImageView;
import com.example.jcfactory.helper.CommonUtils;
import com.example.jcfactory.helper.HttpUrl;
import com.example.jcfactory.helper.ObservableScrollView;
import com.example.jcfactory.helper.ScrollViewWithListView;
import com.example.jcfactory.helper.TopTitleView;
import com.example.jcfactory.http.HttpInterface;
import com.example.jcfactory.http.MyxUtilsHttp;
import com.example.jcfactory.http.NormalInterface;
import com.example.jcfactory.model.CircleCommentDetailModel;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CircleCommentDetailActivity extends BaseActivity {
    @BindView(R.id.commentDetail_all_view)
    RelativeLayout mRootView;
    @BindView(R.id.commentDetail_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.commentDetail_scroll_view)
    ObservableScrollView mScrollView;
    @BindView(R.id.commentDetail_circle_header)
    CircleImageView mCircleHeader;
    @BindView(R.id.commentDetail_text_name)
    TextView mTextName;
    @BindView(R.id.commentDetail_text_city)
    TextView mTextCity;
    @BindView(R.id.commentDetail_text_age)
    TextView mTextAge;
    @BindView(R.id.commentDetail_text_content)
    TextView mTextContent;
    @BindView(R.id.commentDetail_text_commentCount)
    TextView mTextCommentCount;
    @BindView(R.id.commentDetail_list_show)
    ScrollViewWithListView mListShow;
    @BindView(R.id.commentDetail_text_collect)
    TextView mTextCollect;
    @BindView(R.id.commentDetail_edit_input)
    EditText mEditInput;
    @BindView(R.id.commentDetail_text_send)
    TextView mTextSend;
    /**
     * Starts empty and is the list the adapter is built with; loaded rows reach the adapter later
     * through updateRes.
     */
    List<CircleCommentDetailModel.DataBean.CommentListBean> mData = new ArrayList<>();
    private String postCommentId;
    private String postId;
    private String floor;
    private MyxUtilsHttp xUtils;
    private CircleCommentDetailAdapter detailAdapter;
    /**
     * Null until a row's reply is tapped and set to "" after a successful send, so whatever value
     * it holds goes out as replyId on the next send.
     */
    private String replyId;
    /**
     * Trimmed input text, captured in onViewClicked and read by setCommentAndReply.
     */
    private String editInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_comment_detail);
        ButterKnife.bind(this);
        // Runs after ButterKnife.bind, because it needs mRootView to be bound already.
        AndroidBug5497Workaround.assistActivity(mRootView);
        // initView must come first: it creates xUtils and detailAdapter, and both setData and
        // setListener use them.
        initView();
        setData();
        setListener();
    }

    private void initView() {
        mTopTitle.setTitleValue("评论详情");
        xUtils = MyxUtilsHttp.getInstance(this);
        // getStringExtra returns null for a missing extra, and these values are put into every
        // request map as they are.
        postId = getIntent().getStringExtra("postId");
        floor = getIntent().getStringExtra("floor");
        postCommentId = getIntent().getStringExtra("postCommentId");
        detailAdapter = new CircleCommentDetailAdapter(this, mData, R.layout.item_circle_comment_detail);
        mListShow.setAdapter(detailAdapter);
    }

    private void setData() {
        Map<String, Object> map = new HashMap<>();
        map.put("postCommentId", postCommentId);
        map.put("postId", postId);
        map.put("floor", floor);
        // Only getDataList acts on the result; the success-string, error and cancel callbacks are
        // empty, so when the request does not deliver data the header and list keep their initial
        // content.
        xUtils.requestPostHttp(HttpUrl.getInstance().getCommentDetail(), map, CircleCommentDetailModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String s) {
            }

            @Override
            public void getError(Throwable throwable, boolean b) {
            }

            @Override
            public void getCancelled(Callback.CancelledException e) {
            }

            @Override
            public void getDataList(Object o) {
                CircleCommentDetailModel model = (CircleCommentDetailModel) o;
                CircleCommentDetailModel.DataBean.CommentInfoBean commentInfoBean = model.getData().getCommentInfo();
                CommonUtils.newInstance().setPicture(commentInfoBean.getCommentPath(), R.drawable.logo_blue, mCircleHeader);
                mTextName.setText(commentInfoBean.getCommentname());
                mTextCity.setText(commentInfoBean.getCommentCity());
                // The age has a unit suffix appended, so for example 25 is shown as "25岁".
                mTextAge.setText(commentInfoBean.getCommentAge() + "岁");
                mTextContent.setText(commentInfoBean.getContent());
                List<CircleCommentDetailModel.DataBean.CommentListBean> list = model.getData().getCommentList();
                detailAdapter.updateRes(list);
                // The count is the size of the returned list, so a list of 3 replies shows
                // "全部评论(3)".
                mTextCommentCount.setText("全部评论(" + list.size() + ")");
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
        // The callback gives a position in the adapter, and getItem's result is cast back to a
        // CommentListBean.
        detailAdapter.setItemClickListener(new CircleCommentDetailAdapter.OnItemClickListener() {
            @Override
            public void replyClickListener(int position) {
                CircleCommentDetailModel.DataBean.CommentListBean commentListBean = (CircleCommentDetailModel.DataBean.CommentListBean) detailAdapter.getItem(position);
                // replyId is set before the keyboard opens, so the next send is tied to this
                // reply.
                replyId = commentListBean.getCommentId();
                CommonUtils.newInstance().showInput(mEditInput);
            }
        });
    }

    /**
     * Puts in the three extras that initView reads; starting the activity any other way leaves
     * them null.
     */
    public static void actionStart(Context context, String postId, String floor, String postCommentId) {
        Intent intent = new Intent(context, CircleCommentDetailActivity.class);
        intent.putExtra("postId", postId);
        intent.putExtra("floor", floor);
        intent.putExtra("postCommentId", postCommentId);
        context.startActivity(intent);
    }

    @OnClick({R.id.commentDetail_text_collect, R.id.commentDetail_text_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.commentDetail_text_collect:
                // The collect view is routed here but does nothing when tapped.
                break;
            case R.id.commentDetail_text_send:
                editInput = mEditInput.getText().toString().trim();
                // Because the text is trimmed first, input that is empty or only whitespace never
                // calls setCommentAndReply.
                if (!TextUtils.isEmpty(editInput)) {
                    setCommentAndReply();
                }
                break;
        }
    }

    private void setCommentAndReply() {
        Map<String, Object> map = new HashMap<>();
        map.put("postId", postId);
        map.put("content", editInput);
        map.put("replyId", replyId);
        // commentId carries MyApplication.id, while the tapped row's id travels separately as
        // replyId.
        map.put("commentId", MyApplication.id);
        map.put("floor", floor);
        // normalPostHttp gets no model class; only its success callback does anything, and the
        // error callback is empty.
        xUtils.normalPostHttp(HttpUrl.getInstance().setCircleReply(), map, new NormalInterface() {
            @Override
            public void getSuccess(String s) {
                mEditInput.setText("");
                // Resetting replyId stops the next send from being attached to the same reply
                // again.
                replyId = "";
                CommonUtils.newInstance().hideInput(CircleCommentDetailActivity.this);
                refreshData();
            }

            @Override
            public void getError(Throwable throwable, boolean b) {
            }
        });
    }

    /**
     * Sends the same request as setData but updates only the list and the count, leaving the
     * header fields as setData set them.
     */
    private void refreshData() {
        Map<String, Object> map = new HashMap<>();
        map.put("postCommentId", postCommentId);
        map.put("postId", postId);
        map.put("floor", floor);
        xUtils.requestPostHttp(HttpUrl.getInstance().getCommentDetail(), map, CircleCommentDetailModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String s) {
            }

            @Override
            public void getError(Throwable throwable, boolean b) {
            }

            @Override
            public void getCancelled(Callback.CancelledException e) {
            }

            @Override
            public void getDataList(Object o) {
                CircleCommentDetailModel model = (CircleCommentDetailModel) o;
                List<CircleCommentDetailModel.DataBean.CommentListBean> list = model.getData().getCommentList();
                detailAdapter.updateRes(list);
                mTextCommentCount.setText("全部评论(" + list.size() + ")");
            }
        });
    }
}
