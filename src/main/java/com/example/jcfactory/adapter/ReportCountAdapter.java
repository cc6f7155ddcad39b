/*
 * Fills each report-count list row from a ReportCountModel.DataBean: the creation date formatted
 * by CommonUtils.setDateFormat, name, sex, age with the 岁 suffix, and the account number. The
 * account text is made clickable, and a tap hands the account to CommonUtils.playPhone.
 */
package com.example.jcfactory.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.CommonUtils;
import com.example.jcfactory.helper.TeachBaseAdapter;
import com.example.jcfactory.model.ReportCountModel;

import java.util.List;

public class ReportCountAdapter extends TeachBaseAdapter<ReportCountModel.DataBean> {

    public ReportCountAdapter(Context context, List<ReportCountModel.DataBean> mData, int layoutId) {
        super(context, mData, layoutId);
    }

    @Override
    protected void bindData(ViewHolder holder, final ReportCountModel.DataBean item, int position) {
        ((TextView) holder.getView(R.id.itemReportCount_date_text)).setText(CommonUtils.newInstance().setDateFormat(item.getCreateTime()));
        ((TextView) holder.getView(R.id.itemReportCount_name_text)).setText(item.getName());
        ((TextView) holder.getView(R.id.itemReportCount_sex_text)).setText(item.getSex());
        ((TextView) holder.getView(R.id.itemReportCount_age_text)).setText(item.getAge() + "岁");
        TextView phone = ((TextView) holder.getView(R.id.itemReportCount_phone_text));
        // Concatenating an empty string turns the account value into a String before setText.
        phone.setText(item.getAccount() + "");
        // The listener is set again on every bind, so a recycled row always acts on the item it
        // currently shows; item is final so the anonymous listener can capture it.
        phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.newInstance().playPhone(item.getAccount());
            }
        });
    }
}
