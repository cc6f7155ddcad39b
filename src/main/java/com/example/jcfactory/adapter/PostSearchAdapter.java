/*
 * Shows search results as dictionary names. A tapped name is reported to the listener with its
 * position and its text view. With no listener set, taps do nothing.
 */
package com.example.jcfactory.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.TeachBaseAdapter;
import com.example.jcfactory.model.PostSearchModel;

import java.util.List;

public class PostSearchAdapter extends TeachBaseAdapter<PostSearchModel.DataBean.ListBean> {

    private Context context;
    private OnItemClickListener itemClickListener;
    public PostSearchAdapter(Context context, List<PostSearchModel.DataBean.ListBean> list, int layoutId) {
        super(context, list, layoutId);
        this.context = context;
    }

    @Override
    protected void bindData(ViewHolder holder, PostSearchModel.DataBean.ListBean item, final int position) {
        // Final so the click handler can hand this view to the listener.
        final TextView mTextName = (TextView) holder.getView(R.id.postNew_text_search);
        mTextName.setText(item.getDictName());
        mTextName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The check lets the adapter be used before setItemClickListener is called, or
                // without it at all.
                if (itemClickListener!=null){
                    itemClickListener.itemClickListener(position,mTextName);
                }
            }
        });
    }

    public interface OnItemClickListener{
        void itemClickListener(int position, TextView mtextName);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }
}
