/*
 * Binds system messages into list rows through TeachBaseAdapter's bindData, filling in the header,
 * the content and two texts built from the same message time. The time passes through CommonUtils
 * twice: once through setDateFormat for the row's date and once through disposeDateToContent for
 * the title date.
 */
package com.example.jcfactory.adapter;

import android.content.Context;
import android.widget.TextView;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.CommonUtils;
import com.example.jcfactory.helper.TeachBaseAdapter;
import com.example.jcfactory.model.SystemInformModel;

import java.util.List;

public class SystemInformAdapter extends TeachBaseAdapter<SystemInformModel.DataBean.ListBean> {
    public SystemInformAdapter(Context mContext, List<SystemInformModel.DataBean.ListBean> mDate, int mLayoutId) {
        super(mContext, mDate, mLayoutId);
    }

    @Override
    protected void bindData(ViewHolder holder, SystemInformModel.DataBean.ListBean item, int position) {

        TextView nameText = (TextView) holder.getView(R.id.item_system_name);
        nameText.setText(item.getMessageHeader());

        TextView dateText = (TextView) holder.getView(R.id.item_system_date);
        dateText.setText(CommonUtils.newInstance().setDateFormat(item.getMessageTime()));

        TextView contentText = (TextView) holder.getView(R.id.item_system_content);
        contentText.setText(item.getMessageContent());

        TextView titleDateText = (TextView) holder.getView(R.id.itemSystem_text_titleDate);
        // Both date texts come from getMessageTime, so the row date and the title date always
        // describe the same moment.
        titleDateText.setText(CommonUtils.newInstance().disposeDateToContent(item.getMessageTime()));
    }
}
