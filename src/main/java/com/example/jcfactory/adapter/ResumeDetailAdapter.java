/*
 * Shows one work-experience entry per row of a resume detail list, copying date, company name and
 * work description straight into three text views, with no formatting and no click handling.
 */
package com.example.jcfactory.adapter;

import android.content.Context;
import android.widget.TextView;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.TeachBaseAdapter;
import com.example.jcfactory.model.ResumeDetailModel;

import java.util.List;

public class ResumeDetailAdapter extends TeachBaseAdapter<ResumeDetailModel.DataBean.WorkExperienceBean> {

    public ResumeDetailAdapter(Context context, List<ResumeDetailModel.DataBean.WorkExperienceBean> mData, int layoutId) {
        super(context, mData, layoutId);
    }

    /**
     * The date is shown exactly as the item returns it, unlike the adapters that pass timestamps
     * through setDateFormat.
     */
    @Override
    protected void bindData(ViewHolder holder, ResumeDetailModel.DataBean.WorkExperienceBean item, final int position) {
        ((TextView) holder.getView(R.id.resumeDetailItem_text_date)).setText(item.getDate());
        ((TextView) holder.getView(R.id.resumeDetailItem_text_company)).setText(item.getCompanyName());
        ((TextView) holder.getView(R.id.resumeDetailItem_text_describe)).setText(item.getWorkContent());
    }
}
