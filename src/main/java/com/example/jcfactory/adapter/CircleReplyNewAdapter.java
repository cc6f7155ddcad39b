/*
 * Renders each reply under a circle comment as one styled TextView line and reports row taps to a
 * listener. bindData builds an HTML string from the commenter name, plus a second coloured name
 * when a reply target exists, then the escaped content, and parses it with Html.fromHtml. The
 * click handler captures the bound position but reads the listener field only when tapped, so
 * setItemClickListener also reaches rows bound earlier.
 */
package com.example.jcfactory.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.TeachBaseAdapter;
import com.example.jcfactory.model.CircleDetailNewModel;

import java.util.List;

public class CircleReplyNewAdapter extends TeachBaseAdapter<CircleDetailNewModel.DataBean.CommentListBean.ReplyContentBean> {

    Context context;

    OnItemClickListener itemClickListener;

    public CircleReplyNewAdapter(Context mContext, List<CircleDetailNewModel.DataBean.CommentListBean.ReplyContentBean> mList, int res_layout) {
        super(mContext, mList, res_layout);
        context = mContext;
    }

    @Override
    protected void bindData(ViewHolder viewHolder, CircleDetailNewModel.DataBean.CommentListBean.ReplyContentBean dataBean, int position) {

        TextView mTextContent = (TextView) viewHolder.getView(R.id.itemReplyNew_text_content);

        // TextUtils.isEmpty treats both null and "" as empty, so either value selects the
        // single-name form.
        if (TextUtils.isEmpty(dataBean.getReplyName())) {
            // The full-width colon is appended before encoding so it sits inside the coloured font
            // span with the name.
            String name_one = TextUtils.htmlEncode(dataBean.getCommentname() + "：");
            // The content is HTML-encoded before Html.fromHtml, so any tags in it are
            // shown rather than interpreted.
            mTextContent.setText(Html.fromHtml("<font color = #378EEF> " + name_one + "</font>" + TextUtils.htmlEncode(String.valueOf(dataBean.getContent()))));
        }else {
            // Here the colon goes after the second name instead, e.g. names A and B with content C
            // give "A <literal> B：C", with both names coloured.
            String name_one = TextUtils.htmlEncode(String.valueOf(dataBean.getCommentname()));
            String name_two = TextUtils.htmlEncode(dataBean.getReplyName() + "：");
            mTextContent.setText(Html.fromHtml("<font color = #378EEF> "+name_one+"</font> 回复 <font color = #378EEF> "+name_two+"</font>" + TextUtils.htmlEncode(String.valueOf(dataBean.getContent()))));
        }

        LinearLayout linearItem = (LinearLayout) viewHolder.getView(R.id.itemReplyNew_linear_item);
        linearItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row layout itself is passed so the listener can act on the tapped view.
                itemClickListener.itemClickListener(position,linearItem);
            }
        });

    }

    public interface OnItemClickListener {
        void itemClickListener(int position,LinearLayout view);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
