/*
 * Renders each post of a post list into a row: author picture, name, relative time, either user
 * info or a company line, city, age, title, content, a picture grid, a post-type tag, optional
 * topic and address, and view, comment and like counts. Pictures go to a nested
 * RecyclerPictureAdapter whose taps open BigPictureActivity at the tapped index with the whole
 * picture list. The like button hands its position and its TextView to an OnZanClickListener, set
 * through setZanClickListener, so the caller can change the icon and count in place.
 */
package com.example.jcfactory.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.jcfactory.R;
import com.example.jcfactory.activity.BigPictureActivity;
import com.example.jcfactory.helper.CircleImageView;
import com.example.jcfactory.helper.CommonUtils;
import com.example.jcfactory.helper.TeachBaseAdapter;
import com.example.jcfactory.model.GambitDetailModel;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class GambitListAdapter extends TeachBaseAdapter<GambitDetailModel.DataBean.PostListBean> {

    /**
     * Used for the nested grid manager, drawable lookups, tag inflation and starting the picture
     * activity.
     */
    private Context context;
    private OnZanClickListener zanClickListener;


    public GambitListAdapter(Context context, List<GambitDetailModel.DataBean.PostListBean> mData, int layoutId) {
        super(context, mData, layoutId);
        this.context =  context;
    }

    @Override
    protected void bindData(ViewHolder holder, final GambitDetailModel.DataBean.PostListBean data, final int position) {
        CircleImageView mHeader = holder.getView(R.id.itemGambitDetail_circle_header);
        CommonUtils.newInstance().setPicture(data.getHeadImagePath(),mHeader);

        TextView mName = holder.getView(R.id.itemGambitDetail_text_name);
        mName.setText(data.getUserName());

        TextView mTime = holder.getView(R.id.itemGambitDetail_text_time);
        mTime.setText(CommonUtils.newInstance().disposeDateToContent(data.getPostTime()));

        LinearLayout mInfo = holder.getView(R.id.itemGambitDetail_info_linear);
        TextView mCompany = holder.getView(R.id.itemGambitDetail_company_text);

        // userType "0" shows the personal info block; any other value, null included, shows the
        // company name instead.
        if ("0".equals(data.getUserType())){
            mInfo.setVisibility(View.VISIBLE);
            mCompany.setVisibility(View.GONE);
        }else {
            mInfo.setVisibility(View.GONE);
            mCompany.setVisibility(View.VISIBLE);
            mCompany.setText(data.getCompanyName());

            // isPublish "0" clears the end drawable, and anything else puts ren_zheng after the
            // company name. Both branches set it, so recycled rows never keep the badge by
            // accident.
            if ("0".equals(data.getIsPublish())){
                mCompany.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,null,null);
            }else {
                mCompany.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,
                        context.getResources().getDrawable(R.drawable.ren_zheng),null);
            }
        }

        TextView mCity = holder.getView(R.id.itemGambitDetail_text_city);
        // A null or empty city falls back to the fixed text 火星.
        if (TextUtils.isEmpty(data.getCity())){
            mCity.setText("火星");
        }else {
            mCity.setText(data.getCity());
        }

        TextView mAge = holder.getView(R.id.itemGambitDetail_text_age);
        mAge.setText(data.getAge()+"岁");

        TextView mTitle = holder.getView(R.id.itemGambitDetail_text_title);
        // The title is trimmed only for the emptiness test, so a title of spaces hides the view.
        // getPostTitle must not return null, since trim is called on it directly, unlike topic and
        // address below.
        if (TextUtils.isEmpty(data.getPostTitle().trim())){
            mTitle.setVisibility(View.GONE);
        }else {
            mTitle.setVisibility(View.VISIBLE);
            mTitle.setText(data.getPostTitle());
        }

        TextView mContent = holder.getView(R.id.itemGambitDetail_text_content);
        if (TextUtils.isEmpty(data.getPostContent())){
            mContent.setVisibility(View.GONE);
        }else {
            mContent.setVisibility(View.VISIBLE);
        }
        // Set in both cases; when the content is empty the view is already gone.
        mContent.setText(data.getPostContent());

        RecyclerView mRecycler = holder.getView(R.id.itemGambitDetail_recycler_view);
        // getPicturePath must be non-null. Its size picks the column count and is passed as the
        // nested adapter's item count.
        final List<String> mPicture = data.getPicturePath();

        int mSpanCount;
        // A single picture uses 2 columns, so it takes half the width rather than the third used
        // in the 3-column grid for zero or several pictures.
        if(mPicture.size() == 1){
            mSpanCount = 2;
        }else {
            mSpanCount = 3;
        }
        // A fresh manager and adapter are built on every bind, so the grid never carries the
        // previous row's pictures. Nested scrolling is off so the outer list handles scrolling.
        GridLayoutManager layoutManager = new GridLayoutManager(context,mSpanCount);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mRecycler.setLayoutManager(layoutManager);
        mRecycler.setNestedScrollingEnabled(false);

        RecyclerPictureAdapter mAdapter = new RecyclerPictureAdapter(mPicture,context,mPicture.size());
        mRecycler.setAdapter(mAdapter);
        mAdapter.setImageClick(new RecyclerPictureAdapter.OnImageClickListener() {
            @Override
            public void imageClickListener(int positions) {
                // positions is the index within mPicture, which is final so this listener captures
                // the row's own list.
                BigPictureActivity.actionStart(context,positions,mPicture);
            }
        });

        final TagFlowLayout mFlowLayout = holder.getView(R.id.itemGambitDetail_tag_flow);
        final TextView mTopic = holder.getView(R.id.itemGambitDetail_text_topic);
        final TextView mAddress = holder.getView(R.id.itemGambitDetail_text_address);

        List<String> mList = new ArrayList<>();
        // Only one tag, the post type, is shown.
        mList.add(data.getPostType());

        mFlowLayout.setAdapter(new TagAdapter<String>(mList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView textView = (TextView) LayoutInflater.from(context)
                        .inflate(R.layout.item_circle_label, mFlowLayout, false);
                textView.setText(s);
                return textView;
            }
        });

        // A null or blank topic hides the view; otherwise the raw, untrimmed text is shown. The
        // address below follows the same rule.
        if(data.getTopic() == null || TextUtils.isEmpty(data.getTopic().trim())){
            mTopic.setVisibility(View.GONE);
        }else {
            mTopic.setVisibility(View.VISIBLE);
            mTopic.setText(data.getTopic());
        }

        if(data.getPostAddress() == null || TextUtils.isEmpty(data.getPostAddress().trim())){
            mAddress.setVisibility(View.GONE);
        }else {
            mAddress.setVisibility(View.VISIBLE);
            mAddress.setText(data.getPostAddress());
        }

        TextView mLook = holder.getView(R.id.itemGambitDetail_text_look);
        mLook.setText(data.getPageView()+"");

        TextView mComment = holder.getView(R.id.itemGambitDetail_text_comment);
        mComment.setText(data.getCommentcount()+"");

        final TextView mZan = holder.getView(R.id.itemGambitDetail_text_good);

        // likeState 1 shows zan_press and 0 shows zan; any other value leaves whatever drawable
        // the view already had.
        if(data.getLikeState() == 1){
            mZan.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.zan_press)
                    ,null,null,null);
        }else if(data.getLikeState() == 0){
            mZan.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.zan)
                    ,null,null,null);
        }
        mZan.setText(data.getLikeCount()+"");

        mZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mZan is passed so the listener can update its icon and count without rebinding
                // the row.
                zanClickListener.zanClickListener(position,mZan);
            }
        });
    }

    /**
     * One listener serves every row, and it must be set before the like button can be tapped.
     */
    public void setZanClickListener(OnZanClickListener listener){
        this.zanClickListener = listener;
    }

    public interface OnZanClickListener{
        void zanClickListener(int position, TextView textView);
    }
}
