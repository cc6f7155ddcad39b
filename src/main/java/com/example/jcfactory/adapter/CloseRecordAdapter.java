/*
 * Fills one attendance record row with avatar, nickname, masked account and operated amount,
 * delegating image loading and number masking to CommonUtils. It sets up no click handling.
 */
package com.example.jcfactory.adapter;

import android.content.Context;
import android.widget.TextView;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.CircleImageView;
import com.example.jcfactory.helper.CommonUtils;
import com.example.jcfactory.helper.TeachBaseAdapter;
import com.example.jcfactory.model.CloseRecordModel;

import java.util.List;

public class CloseRecordAdapter extends TeachBaseAdapter<CloseRecordModel.DataBean.AttendancesBean> {

    public CloseRecordAdapter(Context mContext, List<CloseRecordModel.DataBean.AttendancesBean> mList, int res_layout) {
        super(mContext, mList, res_layout);
    }

    @Override
    protected void bindData(ViewHolder viewHolder, CloseRecordModel.DataBean.AttendancesBean dataBean, int position) {

        CircleImageView mImageHeader = (CircleImageView) viewHolder.getView(R.id.closeRecordItem_circle_header);
        CommonUtils.newInstance().setPicture(dataBean.getHeadImagePath(), mImageHeader);

        TextView mTextName = (TextView) viewHolder.getView(R.id.closeRecordItem_text_name);
        mTextName.setText(dataBean.getNickname());

        TextView mTextPhone = (TextView) viewHolder.getView(R.id.closeRecordItem_text_phone);
        // The account passes through replacePhoneMiddle before display, whereas CloseStaffAdapter
        // shows the account unchanged.
        mTextPhone.setText(CommonUtils.newInstance().replacePhoneMiddle(dataBean.getAccount()));

        TextView mTextMoney = (TextView) viewHolder.getView(R.id.closeRecordItem_text_money);
        // The amount is joined with a fixed unit suffix; the string concatenation also keeps a
        // numeric value from reaching setText(int).
        mTextMoney.setText(dataBean.getOperateMoney()+"元");

    }

}
