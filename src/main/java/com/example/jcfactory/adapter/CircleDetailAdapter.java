/*
 * Binds post comments into rows showing the avatar, name, a date from disposeDateToContent, the
 * content, and a nested reply list. For each row a CircleReplyAdapter is built over the item's
 * reply list, and its reply taps are forwarded with the outer comment position added. Taps on the
 * content text report the position and the TextView. Both callbacks go through the
 * OnCommentItemListener, which is called directly and must therefore be set before any tap.
 */
package com.example.jcfactory.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.CircleImageView;
import com.example.jcfactory.helper.CommonUtils;
import com.example.jcfactory.helper.ScrollViewWithListView;
import com.example.jcfactory.helper.TeachBaseAdapter;
import com.example.jcfactory.model.CircleDetailModel;

import java.util.List;

/**
 * 圈子详情 评论
 */
public class CircleDetailAdapter extends TeachBaseAdapter<CircleDetailModel.DataBean.CommentListBean> {
    /**
     * Held so a nested reply adapter can be created during each bind.
     */
    private Context context;
    private OnCommentItemListener commentItemListener;

    public CircleDetailAdapter(Context context, List<CircleDetailModel.DataBean.CommentListBean> list, int layoutId) {
        super(context, list, layoutId);
        this.context = context;
    }

    @Override
    protected void bindData(ViewHolder holder, CircleDetailModel.DataBean.CommentListBean item, final int position) {
        CircleImageView headImage = holder.getView(R.id.itemComment_header_image);
        CommonUtils.newInstance().setPicture(item.getCommentPath(), headImage);

        TextView textName = holder.getView(R.id.itemComment_text_name);
        textName.setText(item.getCommentname());
        TextView text_date = holder.getView(R.id.itemComment_text_date);
        text_date.setText(CommonUtils.newInstance().disposeDateToContent(item.getCommentTime()));

        final TextView textContent = holder.getView(R.id.itemComment_text_content);
        textContent.setText(item.getContent());

        ScrollViewWithListView replyList = holder.getView(R.id.itemComment_list_reply);
        // The reply adapter is recreated on every bind, so a reused row view always lists the
        // replies of the item it currently shows.
        CircleReplyAdapter replyAdapter = new CircleReplyAdapter(context, item.getReplyContent(),R.layout.item_circle_reply);
        replyList.setAdapter(replyAdapter);
        replyAdapter.setReplyItemListener(new CircleReplyAdapter.OnReplyItemListener() {
            @Override
            public void replyItemListener(int replyPosition, LinearLayout replyLayout) {
                // For example, the first reply under the third comment reaches the listener as (2,
                // 0).
                commentItemListener.replyItemListener(position,replyPosition,replyLayout);
            }
        });

        textContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The TextView passed is this row's content view as bound for the captured
                // position.
                commentItemListener.commentItemListener(position,textContent);
            }
        });
    }

    public interface OnCommentItemListener{
        void commentItemListener(int position, TextView replyView);

        void replyItemListener(int position, int replyPosition,LinearLayout replyLayout);
    }

    public void setCommentItemListener(OnCommentItemListener commentItemListener){
        this.commentItemListener = commentItemListener;
    }
}
