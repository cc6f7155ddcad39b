/*
 * Lists attendance rule entries in a dialog by their attendance name only, one TextView per row.
 * It adds no click handling of its own.
 */
package com.example.jcfactory.adapter;

import android.content.Context;
import android.widget.TextView;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.TeachBaseAdapter;
import com.example.jcfactory.model.CheckingListModel;

import java.util.List;

public class DialogRuleAdapter extends TeachBaseAdapter<CheckingListModel.DataBean.ListBean> {

    public DialogRuleAdapter(Context mContext, List<CheckingListModel.DataBean.ListBean> mList, int res_layout) {
        super(mContext, mList, res_layout);
    }

    @Override
    protected void bindData(ViewHolder viewHolder, CheckingListModel.DataBean.ListBean dataBean, final int position) {

        TextView mTextRule = (TextView) viewHolder.getView(R.id.itemDialogRule_text_name);
        // Only getAttendanceName is read from each entry; no other field of the rule affects the
        // row.
        mTextRule.setText(dataBean.getAttendanceName());

    }

}
