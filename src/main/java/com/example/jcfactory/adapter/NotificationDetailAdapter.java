/*
 * Lists the readers of a notification, showing each reader's name and, when there is one, the read
 * time.
 */
package com.example.jcfactory.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.TeachBaseAdapter;
import com.example.jcfactory.model.NotificationDetailModel;

import java.util.List;

public class NotificationDetailAdapter extends TeachBaseAdapter<NotificationDetailModel.DataBean.ReadListBean> {
    public NotificationDetailAdapter(Context context, List<NotificationDetailModel.DataBean.ReadListBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void bindData(ViewHolder holder, NotificationDetailModel.DataBean.ReadListBean item, int position) {
        TextView titleText = (TextView) holder.getView(R.id.itemNotification_text_title);
        titleText.setText(item.getName());
        TextView dateText = (TextView) holder.getView(R.id.itemNotification_text_date);
        // The text is set before the visibility check, so a null read time becomes the string
        // "null". It is never seen, because isEmpty treats null and empty alike and GONE hides the
        // view and frees its space.
        dateText.setText(""+item.getReadTime());
        if (TextUtils.isEmpty(item.getReadTime())){
            dateText.setVisibility(View.GONE);
        }else {
            dateText.setVisibility(View.VISIBLE);
        }
    }
}
