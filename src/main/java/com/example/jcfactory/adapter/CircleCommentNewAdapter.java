/*
 * Binds the top-level comments of a post, and each row contains its own nested reply list. On
 * every bind a new CircleReplyNewAdapter is built from the item's replies, or from an empty list
 * when there are none. Reply taps are forwarded upward with the outer comment position added, so
 * the listener gets both indices. Taps on the comment text, on a reply and on the view-all link
 * all go to one OnItemClickListener. The text and reply paths call it directly, so it has to be
 * registered before those taps happen.
 */
package com.example.jcfactory.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.CircleImageView;
import com.example.jcfactory.helper.CommonUtils;
import com.example.jcfactory.helper.ScrollViewWithListView;
import com.example.jcfactory.helper.TeachBaseAdapter;
import com.example.jcfactory.model.CircleDetailNewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈子详情 评论
 */
public class CircleCommentNewAdapter extends TeachBaseAdapter<CircleDetailNewModel.DataBean.CommentListBean> {
    OnItemClickListener itemClickListener;
    /**
     * Needed to construct the nested reply adapter inside bindData.
     */
    Context context;

    public CircleCommentNewAdapter(Context context, List<CircleDetailNewModel.DataBean.CommentListBean> list, int layoutId) {
        super(context, list, layoutId);
        this.context = context;
    }

    @Override
    protected void bindData(ViewHolder holder, CircleDetailNewModel.DataBean.CommentListBean item, final int position) {
        CircleImageView headImage = holder.getView(R.id.itemCommentNew_header_image);
        CommonUtils.newInstance().setPicture(item.getCommentPath(), R.drawable.logo_blue,headImage);

        TextView textName = holder.getView(R.id.itemCommentNew_text_name);
        textName.setText(item.getCommentname());

        TextView text_address = holder.getView(R.id.itemCommentNew_text_address);
        text_address.setText(item.getCommentCity());
        TextView age = holder.getView(R.id.itemCommentNew_text_age);
        age.setText(item.getCommentAge()+"岁");


        final TextView textContent = holder.getView(R.id.itemCommentNew_text_content);
        // TextUtils.isEmpty treats null and "" alike, so such comments take no space. The text is
        // still set afterwards, so a recycled row never shows stale content.
        if (TextUtils.isEmpty(item.getContent())){
            textContent.setVisibility(View.GONE);
        }else {
            textContent.setVisibility(View.VISIBLE);
        }
        textContent.setText(item.getContent());
        textContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets the comment's position together with this row's content
                // TextView.
                itemClickListener.commentClickListener(position,textContent);
            }
        });

        TextView text_time = holder.getView(R.id.itemCommentNew_text_time);
        text_time.setText(CommonUtils.newInstance().disposeDateToContent(item.getCommentTime()));

        ScrollViewWithListView replyList = holder.getView(R.id.itemCommentNew_scroll_view);
        List<CircleDetailNewModel.DataBean.CommentListBean.ReplyContentBean> comment = item.getReplyContent();
        // Substituting an empty list means the nested adapter always receives a non-null list.
        if (comment == null){
            comment = new ArrayList<>();
        }
        // A new nested adapter is created on every bind, so the reply rows are rebuilt each time
        // the comment row is recycled or refreshed.
        CircleReplyNewAdapter replyAdapter = new CircleReplyNewAdapter(context, comment,R.layout.item_circle_reply_new);
        replyList.setAdapter(replyAdapter);
        replyAdapter.setItemClickListener(new CircleReplyNewAdapter.OnItemClickListener() {
            @Override
            public void itemClickListener(int replyPosition,LinearLayout replyLayout) {
                // position is the outer comment index captured at bind time, and replyPosition is
                // the index within that comment's replies. For example, the second reply under the
                // fourth comment arrives as (3, 1).
                itemClickListener.replyClickListener(position,replyPosition,replyLayout);
            }
        });

        TextView text_replyCount = holder.getView(R.id.itemCommentNew_text_replyCount);
        // The text is set before the visibility check. A count of 5 reads "查看全部5条回复", and a count
        // of 0 hides the link entirely.
        text_replyCount.setText("查看全部"+item.getCommentCount()+"条回复");
        if (item.getCommentCount() == 0){
            text_replyCount.setVisibility(View.GONE);
        }else {
            text_replyCount.setVisibility(View.VISIBLE);
        }
        text_replyCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This path alone tolerates a missing listener.
                if (itemClickListener != null){
                    itemClickListener.allReplyClickListener(position);
                }
            }
        });
    }

    public interface OnItemClickListener{
        void commentClickListener(int position, TextView replyView);
        void replyClickListener(int position, int replyPosition,LinearLayout replyLayout);
        void allReplyClickListener(int position);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }
}
