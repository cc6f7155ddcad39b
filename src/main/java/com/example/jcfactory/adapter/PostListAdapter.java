/*
 * Binds each post in a management list: its name, update time, city, part-time or full-time kind,
 * category, counts of invites, applications and enrollments, and a status icon. Every tappable
 * part of a row forwards its row position to a single OnViewClickListener that has one callback
 * per action. The adapter itself never changes the data. The publish state picks the icon and the
 * pause or start text. The rule and count labels follow the static MyApplication.postType field.
 */
package com.example.jcfactory.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.jcfactory.R;
import com.example.jcfactory.application.MyApplication;
import com.example.jcfactory.helper.TeachBaseAdapter;
import com.example.jcfactory.model.PostListModel;

import java.util.List;

public class PostListAdapter extends TeachBaseAdapter<PostListModel.DataBean.PostsBean> {

    private Context context;
    /**
     * Set through setViewClickListener. The click handlers read it only when a view is tapped, and
     * they read it without a check, so it must be set before the user can tap a row.
     */
    private OnViewClickListener viewClickListener;

    public PostListAdapter(Context context, List<PostListModel.DataBean.PostsBean> list, int layoutId) {
        super(context, list, layoutId);
        this.context = context;
    }

    @Override
    protected void bindData(ViewHolder holder, PostListModel.DataBean.PostsBean item, final int position) {
        TextView nameText = (TextView) holder.getView(R.id.postList_text_itemName);
        nameText.setText(item.getPostName());
        TextView updateText = (TextView) holder.getView(R.id.postList_text_itemUpdateDate);
        updateText.setText(item.getAddTime()+"更新");
        ImageView postStateImage = (ImageView) holder.getView(R.id.postList_text_itemPostState);
        // The icon is chosen from the publish state. States outside 1 to 5 leave the image as it
        // is.
        changeState(item.getIsPublish(), postStateImage);
        postStateImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewClickListener.stateClickListener(position);
            }
        });
        TextView cityText = (TextView) holder.getView(R.id.postList_text_itemCity);
        cityText.setText(item.getPostCity());
        TextView postTypeText = (TextView) holder.getView(R.id.postList_text_itemPostType);
        String postType;
        // A post flag of "1" shows the part-time label; any other value shows the full-time label.
        if (item.getPostFlag().equals("1")){
            postType = "兼职";
        }else {
            postType = "全职";
        }
        postTypeText.setText(postType);
        TextView postNameText = (TextView) holder.getView(R.id.postList_text_itemPostName);
        postNameText.setText(item.getPostType());
        TextView inviteText = (TextView) holder.getView(R.id.postList_text_itemInviteCount);
        // Appending an empty string turns the count into text. If the count were an int, setText
        // would take it as a string resource id instead of showing the number.
        inviteText.setText(item.getPostNumber()+"");
        TextView applyText = (TextView) holder.getView(R.id.postList_text_itemApplyCount);
        applyText.setText(item.getSendNumber()+"");
        TextView enrollText = (TextView) holder.getView(R.id.postList_text_itemEnrollCount);
        enrollText.setText(item.getPostHaveNumber()+"");
        // The layouts around each count take the taps, which gives a larger target than the number
        // alone.
        LinearLayout inviteLayout = (LinearLayout) holder.getView(R.id.postList_linear_itemInviteCount);
        LinearLayout applyLayout = (LinearLayout) holder.getView(R.id.postList_linear_itemApplyCount);
        LinearLayout enrollLayout = (LinearLayout) holder.getView(R.id.postList_linear_itemEnrollCount);
        inviteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewClickListener.inviteClickListener(position);
            }
        });
        applyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewClickListener.applyClickListener(position);
            }
        });
        enrollLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewClickListener.enrollClickListener(position);
            }
        });
        TextView topText = (TextView) holder.getView(R.id.postList_text_top);
        topText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewClickListener.topClickListener(position);
            }
        });
        TextView refreshText = (TextView) holder.getView(R.id.postList_text_itemRefresh);
        refreshText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewClickListener.refreshClickListener(position);
            }
        });
        TextView stopText = (TextView) holder.getView(R.id.postList_text_itemStop);
        // State 4 is the one that also gets the post_state_stop icon. For it the button reads
        // start; for every other state it reads pause. Both go to stopClickListener with only the
        // position, so the listener must read the item's state to tell the two actions apart.
        if (item.getIsPublish() == 4){
            stopText.setText("开始");
        }else {
            stopText.setText("暂停");
        }
        stopText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewClickListener.stopClickListener(position);
            }
        });
        TextView myEnrollText = (TextView) holder.getView(R.id.postList_text_myEnrollCount);
        TextView ruleText = (TextView) holder.getView(R.id.postList_text_itemRule);
        // postType is a static field shared across the app, so these labels follow whichever mode
        // was set last, not the item. "all" gives reward rules and the admitted count. "partTime"
        // gives attendance rules and the count awaiting settlement. Any other value leaves both
        // labels unchanged.
        if ("all".equals(MyApplication.postType)){
            ruleText.setText("奖励规则");
            myEnrollText.setText("录取人数");
        }else if ("partTime".equals(MyApplication.postType)){
            ruleText.setText("考勤规则");
            myEnrollText.setText("待结算人数");
        }
        ruleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewClickListener.ruleClickListener(position);
            }
        });
        final TextView mTextMore = (TextView) holder.getView(R.id.postList_text_itemMore);
        mTextMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tapped view is passed along with the position, so the listener has the view
                // itself at hand.
                viewClickListener.moreClickListener(position, mTextMore);
            }
        });
    }

    /**
     * Maps publish states 1 to 5 to their status drawables. The default branch does nothing.
     */
    private void changeState(int state,ImageView postState){
        switch (state){
            case 1:
                postState.setImageResource(R.drawable.post_state_run);
                break;
            case 2:
                postState.setImageResource(R.drawable.post_state_wait);
                break;
            case 3:
                postState.setImageResource(R.drawable.post_state_fail);
                break;
            case 4:
                postState.setImageResource(R.drawable.post_state_stop);
                break;
            case 5:
                postState.setImageResource(R.drawable.post_state_end);
                break;
            default:
                break;
        }
    }

    /**
     * One callback for each tappable part of a row, so an implementation must provide all nine.
     */
    public interface OnViewClickListener{
        void stateClickListener(int position);
        void inviteClickListener(int position);
        void applyClickListener(int position);
        void enrollClickListener(int position);
        void topClickListener(int position);
        void refreshClickListener(int position);
        void stopClickListener(int position);
        void ruleClickListener(int position);
        void moreClickListener(int position, TextView mTextMore);
    }

    public void setViewClickListener(OnViewClickListener viewClickListener){
        this.viewClickListener = viewClickListener;
    }
}
