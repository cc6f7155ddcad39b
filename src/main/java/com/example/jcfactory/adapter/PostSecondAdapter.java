/*
 * Shows second-level post categories, the children of a first-level entry in PostNewModel, as a
 * list of names. A tap reports the position and the name view to the listener set through
 * setItemClickListener. Unlike the first level, this list keeps no selection state or colours.
 */
package com.example.jcfactory.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.TeachBaseAdapter;
import com.example.jcfactory.model.PostNewModel;

import java.util.List;

public class PostSecondAdapter extends TeachBaseAdapter<PostNewModel.DataBean.PostsBean.ChildrenBeanX.ChildrenBean> {

    private OnItemClickListener itemClickListener;

    public PostSecondAdapter(Context context, List<PostNewModel.DataBean.PostsBean.ChildrenBeanX.ChildrenBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void bindData(ViewHolder holder, PostNewModel.DataBean.PostsBean.ChildrenBeanX.ChildrenBean item, final int position) {
        final TextView mTextName = (TextView) holder.getView(R.id.postNew_text_second);
        mTextName.setText(item.getDictName());
        mTextName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is used here without a check, so setItemClickListener has to be
                // called before any row can be tapped.
                itemClickListener.itemClickListener(position,mTextName);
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
