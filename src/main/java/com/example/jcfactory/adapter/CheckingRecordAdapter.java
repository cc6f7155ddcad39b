/*
 * Binds per-person attendance records into rows with a selection image, an avatar, the name, the
 * account passed through CommonUtils.replacePhoneMiddle, and a status label. Each item's show flag
 * decides whether the selection image is visible, and its select flag sets the image's selected
 * state, so a caller switches selection mode or ticks a person by changing those flags and
 * refreshing the list. Taps on the selection image report the row position through
 * OnViewClickListener, which must be set before the first tap.
 */
package com.example.jcfactory.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.CommonUtils;
import com.example.jcfactory.helper.TeachBaseAdapter;
import com.example.jcfactory.model.CheckingRecordModel;

import java.util.List;

/**
 * 签到记录（签到人员）
 */
public class CheckingRecordAdapter extends TeachBaseAdapter<CheckingRecordModel.DataBean.AttendancesBean> {
    OnViewClickListener viewClickListener;
    /**
     * Kept so the status colors can be resolved from resources during each bind.
     */
    private Context context;

    public CheckingRecordAdapter(Context context, List<CheckingRecordModel.DataBean.AttendancesBean> list, int layoutId) {
        super(context, list, layoutId);
        this.context = context;
    }

    @SuppressLint("ResourceType")
    @Override
    protected void bindData(ViewHolder holder, CheckingRecordModel.DataBean.AttendancesBean item, final int position) {
        ImageView image_select = holder.getView(R.id.checkingRecord_select_image);
        if (item.isShow()){
            image_select.setVisibility(View.VISIBLE);
        }else {
            image_select.setVisibility(View.GONE);
        }
        // The selected state is applied on every bind, even while the image is hidden, so a
        // recycled view never carries another person's selection.
        image_select.setSelected(item.isSelect());
        ImageView headImage = holder.getView(R.id.checkingRecord_circle_image);
        CommonUtils.newInstance().setPicture(item.getHeadImagePath(), headImage);

        TextView text_name = holder.getView(R.id.checkingRecord_text_name);
        text_name.setText(item.getRealName());

        TextView text_phone = holder.getView(R.id.checkingRecord_text_phone);
        text_phone.setText(CommonUtils.newInstance().replacePhoneMiddle(item.getAccount()));

        TextView text_state = holder.getView(R.id.checkingRecord_text_state);
        // Only the exact string "正常" gets the black_normal color, and any other value, including
        // null, is drawn in red_text.
        if ("正常".equals(item.getAbnormal())){
            text_state.setTextColor(context.getResources().getColor(R.color.black_normal));
        }else {
            text_state.setTextColor(context.getResources().getColor(R.color.red_text));
        }
        text_state.setText(item.getAbnormal());

        // The position is captured per bind, so the callback index matches the item shown when the
        // image was tapped.
        image_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewClickListener.selectClickListener(position);
            }
        });
    }

    public interface OnViewClickListener{
        void selectClickListener(int position);
    }

    public void setViewClickListener(OnViewClickListener viewClickListener){
        this.viewClickListener = viewClickListener;
    }
}
