/*
 * Binds notification list rows with the message content and a type label. The message time is
 * shown twice, through two CommonUtils formatters: setDateFormat for the row date and format for
 * the title date.
 */
package com.example.jcfactory.adapter;

import android.content.Context;
import android.widget.TextView;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.CommonUtils;
import com.example.jcfactory.helper.TeachBaseAdapter;
import com.example.jcfactory.model.NotificationListModel;

import java.util.List;

public class NotificationListAdapter extends TeachBaseAdapter<NotificationListModel.DataBean> {

    public NotificationListAdapter(Context context, List<NotificationListModel.DataBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void bindData(ViewHolder holder, NotificationListModel.DataBean item, int position) {
        TextView DateText = (TextView) holder.getView(R.id.itemNotificationList_system_date);
        DateText.setText(CommonUtils.newInstance().setDateFormat(item.getMessageTime()));
        TextView contentText = (TextView) holder.getView(R.id.itemNotificationList_system_content);
        contentText.setText(item.getMessageContent());
        TextView titleDateText = (TextView) holder.getView(R.id.itemNotificationList_text_titleDate);
        titleDateText.setText(CommonUtils.newInstance().format(item.getMessageTime()));
        TextView stateText = (TextView) holder.getView(R.id.itemNotificationList_system_state);
        // Only a message type of "1" gets the job invitation label. Every other value gets the
        // broadcast notice label, and null is safe here because the literal is the receiver of
        // equals.
        if ("1".equals(item.getMessageType())){
            stateText.setText("职位邀请");
        }else {
            stateText.setText("群发通知");
        }
    }
}
