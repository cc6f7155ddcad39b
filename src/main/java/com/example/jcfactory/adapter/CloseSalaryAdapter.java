/*
 * Binds staff salary rows: a selection icon mirroring the item's select flag, avatar, real name
 * and part-time amount, with two tap targets reported to the listener. bindData only reads
 * isSelect and never writes it, so a selection change persists across rebinds only if the model is
 * updated. Each callback receives the view it concerns, so the listener can update the row
 * directly without waiting for a rebind.
 */
package com.example.jcfactory.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.CircleImageView;
import com.example.jcfactory.helper.CommonUtils;
import com.example.jcfactory.helper.TeachBaseAdapter;
import com.example.jcfactory.model.CloseStaffModel;

import java.util.List;

public class CloseSalaryAdapter extends TeachBaseAdapter<CloseStaffModel.DataBean.AttendancesBean> {

    OnItemClickListener itemClickListener;

    public CloseSalaryAdapter(Context mContext, List<CloseStaffModel.DataBean.AttendancesBean> mList, int res_layout) {
        super(mContext, mList, res_layout);
    }

    @Override
    protected void bindData(ViewHolder viewHolder, CloseStaffModel.DataBean.AttendancesBean dataBean, final int position) {

        final ImageView mImageSelect = (ImageView) viewHolder.getView(R.id.closeSalaryItem_image_select);
        // Set from the model on every bind, overwriting any selected state a previous bind or a
        // click left on this view.
        mImageSelect.setSelected(dataBean.isSelect());
        mImageSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The ImageView is handed over so the listener can flip its selected state
                // immediately.
                itemClickListener.imageClickListener(position,mImageSelect);
            }
        });

        CircleImageView mImageHeader = (CircleImageView) viewHolder.getView(R.id.closeSalaryItem_image_header);
        CommonUtils.newInstance().setPicture(dataBean.getHeadImagePath(), mImageHeader);

        TextView mTextName = (TextView) viewHolder.getView(R.id.closeSalaryItem_text_name);
        mTextName.setText(dataBean.getRealName());

        // Final so the update button's handler can pass this TextView, letting the listener write
        // an edited amount into the row.
        final TextView mTextMoney = (TextView) viewHolder.getView(R.id.closeSalaryItem_text_money);
        mTextMoney.setText(dataBean.getPartTimeMoney());

        TextView mTextUpdate = (TextView) viewHolder.getView(R.id.closeSalaryItem_text_update);
        mTextUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap comes from the update text, but the money TextView is what the listener
                // receives.
                itemClickListener.updateClickListener(position,mTextMoney);
            }
        });

    }

    /**
     * imageClickListener handles selection taps; updateClickListener handles amount edits for the
     * same position.
     */
    public interface OnItemClickListener {
        void imageClickListener(int position, ImageView view);
        void updateClickListener(int position, TextView view);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

}
