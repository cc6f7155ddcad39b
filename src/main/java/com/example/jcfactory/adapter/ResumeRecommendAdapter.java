/*
 * Binds recommended-resume rows with avatar, sex badge, name, a tag flow of age, work years and
 * hoped-for work city, and a line joining the hoped-for post and salary. The sex is compared to
 * the R.string.man resource rather than to a literal. Only avatar taps are reported, by row
 * position, through the OnImageClickListener given to setImageClickListener.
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

public class ResumeRecommendAdapter extends TeachBaseAdapter<ResumeModel.DataBean.ListBean> {

    private OnImageClickListener imageClickListener;
    private Context context;

    public ResumeRecommendAdapter(Context context, List<ResumeModel.DataBean.ListBean> mData, int layoutId) {
        super(context, mData, layoutId);
        this.context = context;
    }

    @Override
    protected void bindData(ViewHolder holder, ResumeModel.DataBean.ListBean item, final int listNum) {
        CircleImageView header = (CircleImageView) holder.getView(R.id.recommendItem_image_header);
        CommonUtils.newInstance().setPicture(item.getHeadImagePath(), header);
        header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageClickListener.headerClickListener(listNum);
            }
        });
        ImageView sexImage = (ImageView) holder.getView(R.id.recommendItem_image_sex);
        // Any sex value other than the man resource string, null included, shows the girl badge.
        if (context.getResources().getString(R.string.man).equals(item.getSex())) {
            sexImage.setImageResource(R.drawable.boy_label);
        } else {
            sexImage.setImageResource(R.drawable.girl_label);
        }
        ((TextView) holder.getView(R.id.recommendItem_text_name)).setText(item.getName());

        final TagFlowLayout tag_flow = (TagFlowLayout) holder.getView(R.id.recommendItem_tag_flow);
        List<String> mVals = new ArrayList<>();
        // For example, age 30 with an empty work year and a hoped-for city gives two tags: 30岁 and
        // that city.
        if (item.getAge() > 0) {
            mVals.add(item.getAge() + "岁");
        }
        if (!TextUtils.isEmpty(item.getWorkYear())) {
            // Work year and hoped-for city are added as they are, and the city comes from the
            // hope-work city field rather than the current city.
            mVals.add(item.getWorkYear());
        }
        if (!TextUtils.isEmpty(item.getHopeWorkCity())) {
            mVals.add(item.getHopeWorkCity());
        }
        tag_flow.setAdapter(new TagAdapter<String>(mVals) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView view = (TextView) LayoutInflater.from(context).inflate(R.layout.item_text_label,
                        tag_flow, false);
                view.setText(s);
                return view;
            }
        });
        ((TextView) holder.getView(R.id.recommendItem_text_postName)).setText(item.getHopePost() + " | 期望薪资" + item.getHopeMoney());
    }

    public void setImageClickListener(OnImageClickListener imageClickListener) {
        this.imageClickListener = imageClickListener;
    }

    /**
     * Avatar taps are the only row event with a callback in this list.
     */
    public interface OnImageClickListener {
        void headerClickListener(int position);
    }
}
