/*
 * Shows first-level post categories from PostNewModel as a single-select list. At bind time, each
 * item's select flag decides its text and background colours. changeBackground moves the selection
 * to one position and rebinds. A tap passes the position and the name view to the listener, which
 * can then call changeBackground.
 */
package com.example.jcfactory.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.TeachBaseAdapter;
import com.example.jcfactory.model.PostNewModel;

import java.util.List;

public class PostFirstAdapter extends TeachBaseAdapter<PostNewModel.DataBean.PostsBean.ChildrenBeanX> {

    private Context context;
    private OnItemClickListener itemClickListener;

    public PostFirstAdapter(Context context, List<PostNewModel.DataBean.PostsBean.ChildrenBeanX> list, int layoutId) {
        super(context, list, layoutId);
        this.context = context;
    }

    @Override
    protected void bindData(ViewHolder holder, PostNewModel.DataBean.PostsBean.ChildrenBeanX item, final int position) {
        final TextView mTextName = (TextView) holder.getView(R.id.postNew_text_first);
        mTextName.setText(item.getDictName());
        // Both branches set the text and background colours, so a recycled row never keeps the
        // colours of an item it showed before.
        if (item.isSelect()){
            mTextName.setTextColor(context.getResources().getColor(R.color.red_text));
            mTextName.setBackgroundColor(context.getResources().getColor(R.color.blue_background));
        }else {
            mTextName.setTextColor(context.getResources().getColor(R.color.black_text));
            mTextName.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
        mTextName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is used without a null check, so setItemClickListener has to be
                // called before a name is tapped.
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

    /**
     * Sets the flag on the item at position and clears it on every other item, so at most one item
     * is selected. A position outside 0 to size-1 clears them all. notifyDataSetChanged then
     * rebinds the rows so bindData applies the new colours.
     */
    public void changeBackground(int position){
        List<PostNewModel.DataBean.PostsBean.ChildrenBeanX> allData = getAllData();
        for (int i = 0;i<allData.size();i++){
            if (position == i){
                allData.get(i).setSelect(true);
            }else {
                allData.get(i).setSelect(false);
            }
        }
        notifyDataSetChanged();
    }
}
