/*
 * Binds comment entries for a comment-detail list. Each row shows an avatar, name, formatted time,
 * city, age and content. A comment whose reply id is neither "0" nor "00" is shown with a reply
 * prefix that highlights the replied-to name in blue. The reply button is hidden on comments whose
 * comment id equals MyApplication.id, and on other comments it reports the row position through
 * the optional OnItemClickListener.
 */
package com.example.jcfactory.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.example.jcfactory.R;
import com.example.jcfactory.application.MyApplication;
import com.example.jcfactory.helper.CircleImageView;
import com.example.jcfactory.helper.CommonUtils;
import com.example.jcfactory.helper.TeachBaseAdapter;
import com.example.jcfactory.model.CircleCommentDetailModel;

import java.util.List;

/**
 * 评论列表
 */
public class CircleCommentDetailAdapter extends TeachBaseAdapter<CircleCommentDetailModel.DataBean.CommentListBean> {
    OnItemClickListener itemClickListener;

    public CircleCommentDetailAdapter(Context context, List<CircleCommentDetailModel.DataBean.CommentListBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void bindData(ViewHolder holder, CircleCommentDetailModel.DataBean.CommentListBean item, final int position) {
        CircleImageView headerImage = holder.getView(R.id.itemCommentDetail_circle_header);
        CommonUtils.newInstance().setPicture(item.getCommentPath(), R.drawable.logo_blue,headerImage);
        TextView name = holder.getView(R.id.itemCommentDetail_text_name);
        name.setText(item.getCommentname());
        TextView time = holder.getView(R.id.itemCommentDetail_text_time);
        time.setText(CommonUtils.newInstance().setDateFormat(item.getCommentTime()));
        TextView city = holder.getView(R.id.itemCommentDetail_text_city);
        city.setText(item.getCommentCity());
        TextView text_age = holder.getView(R.id.itemCommentDetail_text_age);
        // The age is shown followed by the "岁" suffix.
        text_age.setText(item.getCommentAge()+"岁");

        TextView text_content = holder.getView(R.id.itemCommentDetail_text_content);
        // Both "00" and "0" mark a plain comment. A null reply id matches neither string, so it
        // takes the reply branch.
        if ("00".equals(item.getReplyId()) || "0".equals(item.getReplyId())){
            // A plain comment is set as ordinary text, without HTML parsing.
            text_content.setText(item.getContent());
        }else {
            // The prefix is passed through Html.fromHtml so the reply name shows in blue. Item
            // text is HTML-encoded first, so any tags in it are shown rather than interpreted.
            text_content.setText(Html.fromHtml(" 回复 <font color = #378EEF> "+TextUtils.htmlEncode(String.valueOf(item.getReplyname()))+"：</font>"+ TextUtils.htmlEncode(String.valueOf(item.getContent()))));
        }

        TextView text_reply = holder.getView(R.id.itemCommentDetail_text_reply);
        // MyApplication.id is the receiver of equals, so it has to be non-null whenever rows are
        // bound. A null comment id simply leaves the reply button visible.
        if (MyApplication.id.equals(item.getCommentId())){
            text_reply.setVisibility(View.GONE);
        }else {
            text_reply.setVisibility(View.VISIBLE);
        }
        // Because of the null check, taps on the reply button do nothing until
        // setItemClickListener has been called.
        text_reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null){
                    itemClickListener.replyClickListener(position);
                }
            }
        });
    }

    public interface OnItemClickListener{
        void replyClickListener(int position);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }
}
