/*
 * Binds job post entries into list rows through TeachBaseAdapter, which calls bindData for each
 * item with a holder that looks up child views by id. Each row's selected state mirrors its item's
 * select flag. A tap on the row goes to the registered OnViewClickListener together with the row
 * view, and the listener decides what selection means.
 */
package com.example.jcfactory.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.TeachBaseAdapter;
import com.example.jcfactory.model.SelectPostModel;

import java.util.List;

public class SelectPostAdapter extends TeachBaseAdapter<SelectPostModel.DataBean> {
    private OnViewClickListener viewClickListener;

    public SelectPostAdapter(Context mContext, List<SelectPostModel.DataBean> mDate, int mLayoutId) {
        super(mContext, mDate, mLayoutId);
    }

    @Override
    protected void bindData(ViewHolder holder, SelectPostModel.DataBean item, final int position) {

        final LinearLayout itemLinear = (LinearLayout) holder.getView(R.id.itemChatSelect_item_linear);
        // Setting selected from the model on every bind keeps a recycled row from showing another
        // item's highlight.
        itemLinear.setSelected(item.isSelect());
        itemLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets the row view as well as the position, so it can change the
                // row's look at once without waiting for a rebind.
                viewClickListener.itemClickListener(position, itemLinear);
            }
        });

        TextView nameText = (TextView) holder.getView(R.id.itemChatSelect_name_text);
        nameText.setText(item.getPostName());
        TextView salaryText = (TextView) holder.getView(R.id.itemChatSelect_salary_text);
        // Money and wage type are joined with a slash; for example "6000" and "month" show as
        // "6000/month".
        salaryText.setText(item.getPostMoney() + "/" + item.getWageType());
        TextView addressText = (TextView) holder.getView(R.id.itemChatSelect_address_text);
        addressText.setText(item.getPostCity());
        TextView yearText = (TextView) holder.getView(R.id.itemChatSelect_year_text);
        yearText.setText(item.getWorkYear());
        TextView educationText = (TextView) holder.getView(R.id.itemChatSelect_education_text);
        educationText.setText(item.getEduBackground());
        TextView dateText = (TextView) holder.getView(R.id.itemChatSelect_date_text);
        dateText.setText(item.getAddTime());
    }

    /**
     * Registers the one listener that every row reports to; a later call replaces it.
     */
    public void setImageClickListener(OnViewClickListener listener) {
        viewClickListener = listener;
    }

    public interface OnViewClickListener {
        void itemClickListener(int position, LinearLayout itemLinear);
    }
}
