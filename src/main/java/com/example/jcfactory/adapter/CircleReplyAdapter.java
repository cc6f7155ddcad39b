/*
 * Binds the replies under one comment, each row showing a single rich-text line of colored name or
 * names followed by the reply text, plus a relative time. A tap on a row goes to
 * OnReplyItemListener with the position and the row layout; it is called without a null check, so
 * it must be set first.
 */
package com.example.jcfactory.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.CommonUtils;
import com.example.jcfactory.helper.TeachBaseAdapter;
import com.example.jcfactory.model.CircleDetailModel;

import java.util.List;

/**
 * desc   :圈子评论回复
 */
public class CircleReplyAdapter extends TeachBaseAdapter<CircleDetailModel.DataBean.CommentListBean.ReplyContentBean> {

    private Context context;

    public void setReplyItemListener(OnReplyItemListener replyItemListener) {
        this.replyItemListener = replyItemListener;
    }

    private OnReplyItemListener replyItemListener;


    public CircleReplyAdapter(Context context, List<CircleDetailModel.DataBean.CommentListBean.ReplyContentBean> bean, int layout) {
        super(context, bean, layout);
    }

    @Override
    protected void bindData(ViewHolder holder, CircleDetailModel.DataBean.CommentListBean.ReplyContentBean data, final int position) {

        TextView textName = holder.getView(R.id.circleReply_text_name1);
        // 用户输入的文字先转义，再拼进 HTML
        String safeContent = TextUtils.htmlEncode(String.valueOf(data.getContent()));
        // Without a reply target the line reads "name：content". With one it reads name1, a fixed
        // reply word, then "name2：content". For example, commenter A, reply target B and content
        // hi give A in color, the reply word, B in color, then hi.
        if (TextUtils.isEmpty(data.getReplyname())) {
            String name1 = TextUtils.htmlEncode(String.valueOf(data.getCommentname())) + "：";
            String content = "<font color = #378EEF> " + name1 + "</font>" + safeContent;
            textName.setText(Html.fromHtml(content));
        } else {
            String name1 = TextUtils.htmlEncode(String.valueOf(data.getCommentname()));
            String name2 = TextUtils.htmlEncode(String.valueOf(data.getReplyname())) + "：";
            String content = "<font color = #378EEF> " + name1 + "</font> 回复 <font color = #378EEF> " + name2 + "</font>" + safeContent;
            textName.setText(Html.fromHtml(content));
        }

        TextView textTime = holder.getView(R.id.circleReply_text_date);
        // The comment time is formatted by CommonUtils into display text.
        textTime.setText(CommonUtils.newInstance().disposeDateToContent(data.getCommentTime()));

        final LinearLayout linear = holder.getView(R.id.circleReply_linear_item);
        // The row's LinearLayout is passed along with the position so the caller can act on that
        // exact view.
        linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                replyItemListener.replyItemListener(position, linear);
            }
        });
    }


    public interface OnReplyItemListener {
        void replyItemListener(int position, LinearLayout linearItem);
    }
}
