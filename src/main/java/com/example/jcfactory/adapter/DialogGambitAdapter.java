/*
 * Shows hot topics in a dialog as "#topic#" titles, hiding the second text view that the shared
 * row layout provides.
 */
package com.example.jcfactory.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.TeachBaseAdapter;
import com.example.jcfactory.model.HotGambitModel;

import java.util.List;

public class DialogGambitAdapter extends TeachBaseAdapter<HotGambitModel.DataBean> {

    private Context context;

    public DialogGambitAdapter(Context mContext, List<HotGambitModel.DataBean> mList, int res_layout) {
        super(mContext, mList, res_layout);
        context = mContext;
    }

    @Override
    protected void bindData(ViewHolder viewHolder, HotGambitModel.DataBean dataBean, int position) {

        TextView mTextTitle = (TextView) viewHolder.getView(R.id.gambitDialog_text_title);
        TextView mTextContent = (TextView) viewHolder.getView(R.id.gambitDialog_text_content);
        // GONE also removes the view from layout, so the title alone sets the row height; it is
        // applied on every bind.
        mTextContent.setVisibility(View.GONE);

        // For example, a topic of "abc" displays as "#abc#".
        mTextTitle.setText("#"+dataBean.getTopic()+"#");

    }

}
