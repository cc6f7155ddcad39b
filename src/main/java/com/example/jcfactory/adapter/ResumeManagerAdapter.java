/*
 * Binds rows of the resume manager list, where each row has a selection toggle, avatar, sex badge,
 * name, application time, a tag flow of age, work years and city, and a resume link. Selection
 * state lives in each item's isSelect flag and is copied onto the toggle's selected state on every
 * bind. A tap on the toggle only reports the position and the ImageView to OnViewClickListener;
 * this adapter does not change the flag. Avatar and resume-text taps are reported by position
 * through the same listener, which is set with setViewClick.
 */
package com.example.jcfactory.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.CommonUtils;
import com.example.jcfactory.helper.TeachBaseAdapter;
import com.example.jcfactory.model.ResumeManagerModel;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class ResumeManagerAdapter extends TeachBaseAdapter<ResumeManagerModel.DataBean.ListBean> {

    private Context context;
    /**
     * One listener serves all three row callbacks and is read at the moment of the tap.
     */
    private OnViewClickListener viewClickListener;

    public ResumeManagerAdapter(Context context, List<ResumeManagerModel.DataBean.ListBean> mData, int layoutId) {
        super(context, mData, layoutId);
        this.context = context;
    }

    @Override
    protected void bindData(ViewHolder holder, ResumeManagerModel.DataBean.ListBean item, final int position) {
        // Final so the click listener can pass this exact view back to the callback.
        final ImageView select = (ImageView) holder.getView(R.id.resumeManagerItem_image_select);
        select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewClickListener.imageClickListener(position, select);
            }
        });
        // The selected state is written both ways on every bind. If only true were ever set, a
        // reused view would stay selected while showing an unselected item.
        if (item.isSelect()) {
            select.setSelected(true);
        } else {
            select.setSelected(false);
        }
        ImageView image_header = (ImageView) holder.getView(R.id.resumeManagerItem_image_header);
        image_header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewClickListener.headerClickListener(position);
            }
        });
        // The avatar image is loaded through CommonUtils.setPicture from the item's head image
        // path.
        CommonUtils.newInstance().setPicture(item.getHeadImagePath(), image_header);
        ImageView image_sex = (ImageView) holder.getView(R.id.resumeManagerItem_image_sex);
        // Anything other than the 男 literal, null included, shows the girl badge.
        if ("男".equals(item.getSex())) {
            image_sex.setImageResource(R.drawable.boy_label);
        } else {
            image_sex.setImageResource(R.drawable.girl_label);
        }

        ((TextView) holder.getView(R.id.resumeManagerItem_text_name)).setText(item.getName());
        ((TextView) holder.getView(R.id.resumeManagerItem_text_applyTime)).setText("申请时间：" + CommonUtils.newInstance().setDateFormat(item.getAddTime()));
        final TagFlowLayout tag_flow = (TagFlowLayout) holder.getView(R.id.resumeManagerItem_tag_flow);
        List<String> mVals = new ArrayList<>();
        // Tags follow a fixed order: a positive age, then non-empty work years, then a non-empty
        // city. A missing value is skipped rather than leaving a blank label.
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
                // Labels in this list use item_resume_label instead of the item_text_label used by
                // the other resume adapters.
                TextView view = (TextView) LayoutInflater.from(context).inflate(R.layout.item_resume_label,
                        tag_flow, false);
                view.setText(s);
                return view;
            }
        });
        ((TextView) holder.getView(R.id.resumeManagerItem_text_resume)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewClickListener.textClickListener(position);
            }
        });

    }

    public void setViewClick(OnViewClickListener viewClickListener) {
        this.viewClickListener = viewClickListener;
    }

    /**
     * imageClickListener receives the toggle view along with the position, so the receiver can
     * change its selected state directly.
     */
    public interface OnViewClickListener {
        void headerClickListener(int position);

        void imageClickListener(int position, ImageView imageView);

        void textClickListener(int position);
    }
}
