/*
 * Binds topic rows with a title, a rank icon for the first three positions, an active count and a
 * row click reported with its position. Icons depend only on the adapter position, not on any
 * field of the topic, so reordering the list moves the icons with the rows. The listener is
 * optional: taps are ignored while it is null.
 */
package com.example.jcfactory.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.TeachBaseAdapter;
import com.example.jcfactory.model.CircleListNewModel;

import java.util.List;

public class CircleThirdAdapter extends TeachBaseAdapter<CircleListNewModel.DataBean.ListBean.TopicBean> {

    private Context context;
    private OnItemClickListener itemClickListener;

    public CircleThirdAdapter(Context mContext, List<CircleListNewModel.DataBean.ListBean.TopicBean> mList, int res_layout) {
        super(mContext, mList, res_layout);
        context = mContext;
    }

    @Override
    protected void bindData(ViewHolder viewHolder, CircleListNewModel.DataBean.ListBean.TopicBean dataBean, final int position) {

        TextView mTextTitle = (TextView) viewHolder.getView(R.id.itemCircleThird_text_title);
        // The topic text is set as given, with no "#" decoration, unlike the hot-topic dialog
        // rows.
        mTextTitle.setText(dataBean.getTopic());
        // Only positions 0, 1 and 2 set a start drawable, e.g. the row at index 2 gets
        // gambit_three. Later positions clear it. The Relative variant places the icon on the
        // start side, so it follows layout direction.
        switch (position) {
            case 0:
                mTextTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.gambit_one),null, null, null);
                break;
            case 1:
                mTextTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.gambit_two),null, null, null);
                break;
            case 2:
                mTextTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.gambit_three),null, null, null);
                break;
            default:
                // Clearing matters whenever a holder's view is rebound at a later position, or it
                // would keep an icon from an earlier top-three row.
                mTextTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
                break;
        }

        TextView mTextCount = (TextView) viewHolder.getView(R.id.itemCircleThird_text_count);
        // Concatenating with "" turns the count into text; if getActiveCount returns an int,
        // passing it straight in would pick the setText(int resid) overload and look up a resource
        // id.
        mTextCount.setText(dataBean.getActiveCount()+"");

        RelativeLayout mRelativeItem = (RelativeLayout) viewHolder.getView(R.id.itemCircleThird_relative);
        // A new listener is attached on every bind, replacing the previous one, so a tap always
        // reports the position of the latest bind.
        mRelativeItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener!=null) {
                    itemClickListener.linearClickListener(position);
                }
            }
        });

    }

    /**
     * Callback for row taps; it receives only the position, so the receiver looks the topic up in
     * its own list.
     */
    public interface OnItemClickListener {
        void linearClickListener(int position);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

}
