/*
 * Shows hot topics as a ranked list. Each row gets its rank, the topic title, the activity count
 * with the 热度 suffix and the topic picture, with circle_big_placeholder passed to setPicture
 * alongside the image path.
 */
package com.example.jcfactory.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.CommonUtils;
import com.example.jcfactory.helper.TeachBaseAdapter;
import com.example.jcfactory.model.HotGambitModel;

import java.util.List;

public class HotGambitAdapter extends TeachBaseAdapter<HotGambitModel.DataBean> {
    public HotGambitAdapter(Context context, List<HotGambitModel.DataBean> mData, int layoutId) {
        super(context, mData, layoutId);
    }

    @Override
    protected void bindData(ViewHolder holder, HotGambitModel.DataBean data, int position) {
        TextView mOrder = holder.getView(R.id.itemGambit_text_order);
        // The rank is one-based and comes from the position: position 0 shows "NO1" and position 4
        // shows "NO5".
        mOrder.setText("NO"+(position+1));

        TextView mTitle = holder.getView(R.id.itemGambit_text_title);
        mTitle.setText(data.getTopic());

        TextView mHot = holder.getView(R.id.itemGambit_text_hot);
        mHot.setText(data.getActiveCount()+"热度");

        ImageView mPicture = holder.getView(R.id.itemGambit_image_picture);
        CommonUtils.newInstance().setPicture(data.getTopicPicturePath(),R.drawable.circle_big_placeholder,mPicture);
    }
}
