/*
 * Binds award-application rows: post name, formatted creation time, avatar, status, a finish
 * label, sex icon, nickname, award type and punch-in day count. Status text is black when it
 * equals "正常" and red otherwise. The finish value selects the label: 0 hides it, while 1 and 2
 * show two different drawables. Taps on the punch-record and refund-amount text views pass the row
 * position to the single OnViewClickListener.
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
import com.example.jcfactory.model.ApplyAwardModel;

import java.util.List;

/**
 * 功能：奖励申报的适配器
 */
public class ApplyAwardAdapter extends TeachBaseAdapter<ApplyAwardModel.DataBean.InRewardListBean> {
    private OnViewClickListener viewClickListener;
    private Context context;

    public ApplyAwardAdapter(Context context, List<ApplyAwardModel.DataBean.InRewardListBean> list, int layout) {
        super(context, list, layout);
        // The context is kept for resource color lookups when binding status text.
        this.context = context;
    }

    @Override
    protected void bindData(ViewHolder holder, final ApplyAwardModel.DataBean.InRewardListBean item, final int position) {
        // 岗位
        TextView textPosition = holder.getView(R.id.applyAward_text_postName);
        textPosition.setText(item.getPostName());
        // 创建时间
        TextView textDate = holder.getView(R.id.applyAward_text_date);
        textDate.setText(CommonUtils.newInstance().setDateFormat(item.getCreateTime()));
        // 头像
        CircleImageView header = holder.getView(R.id.applyAward_image_header);
        CommonUtils.newInstance().setPicture(item.getHeadImagePath(), header);
        // 状态
        TextView state = holder.getView(R.id.applyAward_text_state);
        // The constant is compared first, so a null status gives false and is shown in red.
        if ("正常".equals(item.getStatus())) {
            state.setTextColor(context.getResources().getColor(R.color.black_normal));
        } else {
            state.setTextColor(context.getResources().getColor(R.color.red_text));
        }
        state.setText(item.getStatus());
        // 图标
        ImageView label = holder.getView(R.id.applyAward_image_label);
        // For finish values other than 0, 1 or 2, the label's visibility and image are left as
        // they already were.
        if (item.getFinish() == 0) {
            label.setVisibility(View.GONE);
        } else if (1 == item.getFinish()) {
            label.setVisibility(View.VISIBLE);
            label.setImageResource(R.drawable.return_label);
        } else if (2 == item.getFinish()) {
            label.setVisibility(View.VISIBLE);
            label.setImageResource(R.drawable.return_back_label);
        }
        // 性别
        ImageView sex = holder.getView(R.id.applyAward_image_sex);
        // Any value other than "男", including null, shows the girl label.
        if ("男".equals(item.getSex())) {
            sex.setImageResource(R.drawable.boy_label);
        } else {
            sex.setImageResource(R.drawable.girl_label);
        }
        // 昵称
        TextView textName = holder.getView(R.id.applyAward_text_name);
        textName.setText(item.getNickname());
        // 奖励类型
        TextView textAward = holder.getView(R.id.applyAward_text_awardType);
        // The prefix is joined as a string, so a null dict name is shown as the text "null".
        textAward.setText("奖励类型：" + item.getDictName());
        // 打卡天数
        TextView textDay = holder.getView(R.id.applyAward_text_punchDay);
        textDay.setText("打卡天数：" + item.getDakaNum());
        // 查看打卡日志
        TextView recordJournal = holder.getView(R.id.applyAward_text_punchRecord);
        recordJournal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is called without a null check, so setViewClickListener must be
                // called before the user can tap.
                viewClickListener.recordClickListener(position);
            }
        });
        // 返款金额
        TextView backMoney = holder.getView(R.id.applyAward_text_backMoney);
        backMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Receives the position that was captured when this row was bound.
                viewClickListener.moneyClickListener(position);
            }
        });
    }

    public interface OnViewClickListener {
        // 查看打卡日志
        void recordClickListener(int position);

        // 返款金额
        void moneyClickListener(int position);
    }

    public void setViewClickListener(OnViewClickListener listener) {
        this.viewClickListener = listener;
    }
}
