/*
 * Fills one row per group post with its name, needed and sent counts, a start–end range, the
 * address and a state image. It wires share and look taps to an OnButtonClickListener by position.
 * That listener is the package-visible buttonClickListener field, set through
 * setButtonClickListener, and it must be present before either tap.
 */
package com.example.jcfactory.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.TeachBaseAdapter;
import com.example.jcfactory.model.PostListModel;

import java.util.List;

public class GroupPostAdapter extends TeachBaseAdapter<PostListModel.DataBean.PostsBean> {

    private Context context;
    OnButtonClickListener buttonClickListener;

    public GroupPostAdapter(Context context, List<PostListModel.DataBean.PostsBean> mData, int layoutId) {
        super(context, mData, layoutId);
        this.context = context;
    }

    @Override
    protected void bindData(ViewHolder holder, PostListModel.DataBean.PostsBean data, final int position) {
        TextView mTitle = holder.getView(R.id.itemGroupPost_title_text);
        mTitle.setText(data.getPostName());

        TextView mNeed = holder.getView(R.id.itemGroupPost_needCount_text);
        // Appending "" turns the value into text, so setText never treats a number as a resource
        // id.
        mNeed.setText(data.getPostNumber()+"");

        TextView mHave = holder.getView(R.id.itemGroupPost_haveCount_text);
        mHave.setText(data.getSendNumber()+"");

        TextView mDate = holder.getView(R.id.itemGroupPost_date_text);
        // A start of a and an end of b produce "a-b"; a null part prints as "null" through string
        // concatenation.
        mDate.setText(""+data.getGroupStartTime()+"-"+data.getGroupEndTime());

        TextView mAddress = holder.getView(R.id.itemGroupPost_address_text);
        mAddress.setText(data.getPostAddress());

        TextView mShare = holder.getView(R.id.itemGroupPost_share_text);
        mShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonClickListener.shareClickListener(position);
            }
        });

        TextView mLookCount = holder.getView(R.id.itemGroupPost_lookCount_text);
        // The look count shows getSendNumber, the same value as the have count above.
        mLookCount.setText(data.getSendNumber()+"");

        LinearLayout mLook = holder.getView(R.id.itemGroupPost_look_linear);
        mLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonClickListener.lookClickListener(position);
            }
        });

        ImageView mState = holder.getView(R.id.itemGroupPost_postState_image);
        // groupPostFlag "0" picks group_state_run; any other value, null included, picks
        // post_state_end.
        if ("0".equals(data.getGroupPostFlag())){
            mState.setImageResource(R.drawable.group_state_run);
        }else {
            mState.setImageResource(R.drawable.post_state_end);
        }
    }

    public void setButtonClickListener(OnButtonClickListener listener){
        this.buttonClickListener = listener;
    }

    public interface OnButtonClickListener{
        void shareClickListener(int position);
        void lookClickListener(int position);
    }
}
