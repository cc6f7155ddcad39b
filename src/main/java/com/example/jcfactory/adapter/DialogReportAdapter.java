/*
 * Shows a plain list of report option strings, one per row, with no click handling of its own.
 */
package com.example.jcfactory.adapter;

import android.content.Context;
import android.widget.TextView;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.TeachBaseAdapter;

import java.util.List;

public class DialogReportAdapter extends TeachBaseAdapter<String> {

    public DialogReportAdapter(Context mContext, List<String> mList, int res_layout) {
        super(mContext, mList, res_layout);
    }

    @Override
    protected void bindData(ViewHolder viewHolder, String dataBean, int position) {

        TextView mTextType = (TextView) viewHolder.getView(R.id.item_dialog_text_report);
        // The item itself is the label, so the list order is the order the options appear.
        mTextType.setText(dataBean);

    }

}
