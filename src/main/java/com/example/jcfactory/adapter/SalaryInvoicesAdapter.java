/*
 * Lists salary slips one per row, labelling each by joining the salary year, the 年 literal, the
 * year-month value and the 工资单 literal into a single text.
 */
package com.example.jcfactory.adapter;

import android.content.Context;
import android.widget.TextView;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.TeachBaseAdapter;
import com.example.jcfactory.model.SalaryInvoicesModel;

import java.util.List;

public class SalaryInvoicesAdapter extends TeachBaseAdapter<SalaryInvoicesModel.DataBean.SalaryBean> {

    public SalaryInvoicesAdapter(Context context, List<SalaryInvoicesModel.DataBean.SalaryBean> mData, int layoutId) {
        super(context, mData, layoutId);
    }

    /**
     * Year and month appear exactly as the model returns them; no date formatting is applied.
     */
    @Override
    protected void bindData(ViewHolder holder, SalaryInvoicesModel.DataBean.SalaryBean item, int position) {
        ((TextView) holder.getView(R.id.salaryInvoicesItem_text_name)).setText(item.getSalaryYear()+"年"+item.getYearMonth()+"工资单");
    }
}
