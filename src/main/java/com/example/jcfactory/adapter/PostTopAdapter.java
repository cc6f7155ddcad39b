/*
 * Lists top-placement options, each with a name, a price and a note, plus a selector image whose
 * selected state mirrors the item's select flag. A tap on the selector only reports the position.
 * The adapter changes no flag itself, so the caller has to update the items and notify the adapter
 * for the new state to show.
 */
package com.example.jcfactory.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.TeachBaseAdapter;
import com.example.jcfactory.model.PostTopModel;

import java.util.List;

public class PostTopAdapter extends TeachBaseAdapter<PostTopModel.DataBean.ListBean> {

    private OnItemClickListener itemClickListener;

    public PostTopAdapter(Context context, List<PostTopModel.DataBean.ListBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void bindData(ViewHolder holder, PostTopModel.DataBean.ListBean item, final int position) {
        TextView nameText = (TextView) holder.getView(R.id.itemTopPost_name_text);
        nameText.setText(item.getOpName());
        TextView payText = (TextView) holder.getView(R.id.itemTopPost_pay_text);
        // The value is divided by 100 before display, so 990 shows as ￥9.9 and 1000 as ￥10.0.
        payText.setText("￥"+ Double.valueOf(item.getOpValue())/100);
        TextView moneyText = (TextView) holder.getView(R.id.itemTopPost_money_text);
        moneyText.setText(item.getNote());
        ImageView selectImage = (ImageView) holder.getView(R.id.itemTopPost_selector_image);
        // setSelected only flips the view's selected state. If the image uses a state-list
        // drawable, its look follows without a new resource.
        selectImage.setSelected(item.isSelect());
        selectImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Called without a null check, so setItemClickListener must come before the first
                // tap.
                itemClickListener.selectClickListener(position);
            }
        });
    }

    public interface OnItemClickListener{
        void selectClickListener(int position);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }
}
