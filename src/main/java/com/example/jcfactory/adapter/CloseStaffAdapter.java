/*
 * Binds attendance staff rows with a selection icon, avatar, real name, account and a status text
 * whose colour depends on whether it equals one literal value. Two tap targets report back: the
 * selection icon, guarded against a null listener, and the status area, which passes only the
 * position. The context kept from the constructor supplies the status colours.
 */
package com.example.jcfactory.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.CircleImageView;
import com.example.jcfactory.helper.CommonUtils;
import com.example.jcfactory.helper.TeachBaseAdapter;
import com.example.jcfactory.model.CloseStaffModel;

import java.util.List;

public class CloseStaffAdapter extends TeachBaseAdapter<CloseStaffModel.DataBean.AttendancesBean> {

    /**
     * Needed for resource colour lookups in bindData.
     */
    private Context context;
    OnItemClickListener itemClickListener;

    public CloseStaffAdapter(Context mContext, List<CloseStaffModel.DataBean.AttendancesBean> mList, int res_layout) {
        super(mContext, mList, res_layout);
        context = mContext;
    }

    @Override
    protected void bindData(ViewHolder viewHolder, CloseStaffModel.DataBean.AttendancesBean dataBean, final int position) {

        final ImageView mImageSelect = (ImageView) viewHolder.getView(R.id.closeStaffItem_image_select);
        // Mirrors the model's isSelect on every bind, so a recycled view never keeps another row's
        // selection.
        mImageSelect.setSelected(dataBean.isSelect());
        mImageSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, selection taps do nothing.
                if (itemClickListener != null) {
                    itemClickListener.itemClickListener(position,mImageSelect);
                }
            }
        });

        CircleImageView mImageHeader = (CircleImageView) viewHolder.getView(R.id.closeStaffItem_image_header);
        CommonUtils.newInstance().setPicture(dataBean.getHeadImagePath(), mImageHeader);

        TextView mTextName = (TextView) viewHolder.getView(R.id.closeStaffItem_text_name);
        mTextName.setText(dataBean.getRealName());

        TextView mTextPhone = (TextView) viewHolder.getView(R.id.closeStaffItem_text_phone);
        // The account is shown as stored, without the middle masking used in CloseRecordAdapter.
        mTextPhone.setText(dataBean.getAccount());

        TextView mTextState = (TextView) viewHolder.getView(R.id.closeStaffItem_text_state);
        // Calling equals on the literal means a null status takes the else branch rather than
        // throwing; any value other than that exact string, including null, is drawn in red_text.
        if ("正常".equals(dataBean.getAbnormal())) {
            mTextState.setTextColor(context.getResources().getColor(R.color.black_normal));
        } else {
            mTextState.setTextColor(context.getResources().getColor(R.color.red_text));        }
        // The text is set after the colour and shown exactly as the model holds it.
        mTextState.setText(dataBean.getAbnormal());

        RelativeLayout mRelativeState = (RelativeLayout) viewHolder.getView(R.id.closeStaffItem_relative_state);
        mRelativeState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the position is reported, so the receiver finds the staff entry in its own
                // list.
                itemClickListener.stateClickListener(position);
            }
        });

    }

    /**
     * itemClickListener reports selection taps with the icon view; stateClickListener reports
     * status-area taps.
     */
    public interface OnItemClickListener {
        void itemClickListener(int position, ImageView view);
        void stateClickListener(int position);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

}
