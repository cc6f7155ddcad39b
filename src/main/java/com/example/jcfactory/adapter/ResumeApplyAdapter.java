/*
 * Binds resume-application rows with date, post name, delivery count, applicant name, avatar, a
 * sex badge chosen from the sex string, and a flow of tag labels built from age, work years and
 * city. Taps on the avatar and on the message icon go, with the row position, to the single
 * OnImageClickListener given to setImageClickListener. That listener must be set before any row is
 * tapped, because both click handlers call it directly. Each tag view is inflated from
 * item_text_label using the context kept by the constructor.
 */
package com.example.jcfactory.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.CircleImageView;
import com.example.jcfactory.helper.CommonUtils;
import com.example.jcfactory.helper.TeachBaseAdapter;
import com.example.jcfactory.model.ResumeModel;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class ResumeApplyAdapter extends TeachBaseAdapter<ResumeModel.DataBean.ListBean> {

    /**
     * Receiver for avatar and message-icon taps. It is read when a tap happens rather than at bind
     * time, so setting it after rows are bound still takes effect.
     */
    private OnImageClickListener imageClickListener;
    /**
     * Kept in this class so the tag adapter created in bindData can inflate label views.
     */
    private Context context;

    public ResumeApplyAdapter(Context context, List<ResumeModel.DataBean.ListBean> mData, int layoutId) {
        super(context, mData, layoutId);
        this.context = context;
    }

    @Override
    protected void bindData(ViewHolder holder, ResumeModel.DataBean.ListBean item, final int position) {
        ((TextView) holder.getView(R.id.resumeItem_text_date)).setText(CommonUtils.newInstance().setDateFormat(item.getAddTime()));
        ((TextView) holder.getView(R.id.resumeItem_text_postName)).setText(item.getPosition());
        ((TextView) holder.getView(R.id.resumeItem_text_count)).setText("申请" + item.getDeliveryTimes() + "次");

        ((TextView) holder.getView(R.id.resumeItem_text_name)).setText(item.getName());
        // The avatar listener reports the bound position, which is final so the anonymous listener
        // can capture it.
        CircleImageView header = (CircleImageView) holder.getView(R.id.resumeItem_image_header);
        header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageClickListener.headerClickListener(position);
            }
        });
        CommonUtils.newInstance().setPicture(item.getHeadImagePath(), header);
        ImageView sexImage = (ImageView) holder.getView(R.id.resumeItem_image_sex);
        // Any sex value other than the 男 literal, including null or empty, gets the girl badge.
        // Calling equals on the constant avoids calling it on a null sex.
        if ("男".equals(item.getSex())) {
            sexImage.setImageResource(R.drawable.boy_label);
        } else {
            sexImage.setImageResource(R.drawable.girl_label);
        }
        ImageView image_message = (ImageView) holder.getView(R.id.resumeItem_image_message);
        image_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageClickListener.imageClickListener(position);
            }
        });

        // A fresh TagAdapter is set on every bind, so a recycled row never keeps the previous
        // item's labels.
        final TagFlowLayout tag_flow = (TagFlowLayout) holder.getView(R.id.resumeItem_tag_flow);
        List<String> mVals = new ArrayList<>();
        // An age of 0 or below adds no tag. For example, age 25 with a work year and an empty city
        // gives two tags: 25岁 and the work-year text.
        if (item.getAge() > 0) {
            mVals.add(item.getAge() + "岁");
        }
        if (!TextUtils.isEmpty(item.getWorkYear())) {
            mVals.add(item.getWorkYear() + "");
        }
        if (!TextUtils.isEmpty(item.getCity())) {
            mVals.add(item.getCity() + "");
        }
        tag_flow.setAdapter(new TagAdapter<String>(mVals) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Each label is inflated against the flow layout without being attached, so it
                // takes its layout params from the parent while the flow layout adds the view
                // itself.
                TextView view = (TextView) LayoutInflater.from(context).inflate(R.layout.item_text_label,
                        tag_flow, false);
                view.setText(s);
                return view;
            }
        });
    }

    public void setImageClickListener(OnImageClickListener imageClickListener) {
        this.imageClickListener = imageClickListener;
    }

    /**
     * headerClickListener fires for the avatar and imageClickListener for the message icon; both
     * receive only the row position.
     */
    public interface OnImageClickListener {
        void headerClickListener(int position);

        void imageClickListener(int position);
    }
}
