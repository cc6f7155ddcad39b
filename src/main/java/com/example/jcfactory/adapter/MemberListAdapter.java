/*
 * Fills each member row from a MemberListModel advice bean. The photo goes into the round header
 * through CommonUtils.setPicture and the content goes into the text line.
 */
package com.example.jcfactory.adapter;

import android.content.Context;
import android.widget.TextView;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.CircleImageView;
import com.example.jcfactory.helper.CommonUtils;
import com.example.jcfactory.helper.TeachBaseAdapter;
import com.example.jcfactory.model.MemberListModel;

import java.util.List;

public class MemberListAdapter extends TeachBaseAdapter<MemberListModel.DataBean.AdviceBean> {
    public MemberListAdapter(Context context, List<MemberListModel.DataBean.AdviceBean> mData, int layoutId) {
        super(context, mData, layoutId);
    }

    @Override
    protected void bindData(ViewHolder holder, MemberListModel.DataBean.AdviceBean data, int position) {
        CircleImageView mHeader = holder.getView(R.id.memberList_circle_header);
        CommonUtils.newInstance().setPicture(data.getPhoto(),mHeader);

        TextView mName = holder.getView(R.id.memberList_text_name);
        // The name text is the literal "989" for every row, whatever the bean holds.
        mName.setText("989");

        TextView mContent = holder.getView(R.id.memberList_text_content);
        mContent.setText(data.getContent());
    }
}
