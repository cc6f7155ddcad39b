/*
 * Binds circle posts into feed rows. Each row has an author header that shows either personal info
 * or a company name with an optional verification icon, followed by city, age, an optional title,
 * content, topic and address, a picture grid, a single post-type tag, a view count, a comment
 * count and a like count. Each bind creates a new grid layout manager and a RecyclerPictureAdapter
 * for the pictures, and tapping a picture opens BigPictureActivity at that index with the full
 * list. Row taps and like taps go to the OnZanClickListener, which is called directly and so must
 * be set before the user interacts.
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
import com.example.jcfactory.model.CircleTypeModel;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈子列表
 */
public class CircleListAdapter extends TeachBaseAdapter<CircleTypeModel.DataBean.ListBean> {
    private OnZanClickListener zanClickListener;
    /**
     * Used for resource lookups, tag inflation and starting the picture viewer.
     */
    private Context context;

    public CircleListAdapter(Context context, List<CircleTypeModel.DataBean.ListBean> list, int layoutId) {
        super(context, list, layoutId);
        this.context = context;
    }

    @Override
    protected void bindData(ViewHolder holder, CircleTypeModel.DataBean.ListBean item, final int position) {
        LinearLayout linearLayout = holder.getView(R.id.item_circle_linear);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zanClickListener.itemClickListener(position);
            }
        });
        CircleImageView header = holder.getView(R.id.item_circle_header);
        CommonUtils.newInstance().setPicture(item.getHeadImagePath(), header);

        TextView textName = holder.getView(R.id.item_circle_name);
        textName.setText(item.getUserName());
        TextView textTime = holder.getView(R.id.item_circle_time);
        textTime.setText(CommonUtils.newInstance().disposeDateToContent(item.getPostTime()));

        LinearLayout infoLayout = holder.getView(R.id.item_info_linear);
        TextView text_company = holder.getView(R.id.item_company_text);
        // A userType of "0" shows the personal info block and hides the company line. Any other
        // value, including null, shows the company name instead.
        if ("0".equals(item.getUserType())){
            infoLayout.setVisibility(View.VISIBLE);
            text_company.setVisibility(View.GONE);
        }else {
            infoLayout.setVisibility(View.GONE);
            text_company.setVisibility(View.VISIBLE);
            text_company.setText(item.getCompanyName());
            // Compound drawables are set explicitly in both branches because a recycled view keeps
            // them. An isPublish of "0" clears the icon, and any other value puts the ren_zheng
            // drawable at the end of the company name.
            if ("0".equals(item.getIsPublish())){
                text_company.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,null,null);
            }else {
                text_company.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,context.getResources().getDrawable(R.drawable.ren_zheng),null);
            }
        }

        TextView textArea = holder.getView(R.id.item_circle_area);
        // A city that is null or "" falls back to the fixed text "火星".
        if (TextUtils.isEmpty(item.getCity())){
            textArea.setText("火星");
        }else {
            textArea.setText(item.getCity());
        }

        TextView textAge = holder.getView(R.id.item_circle_age);
        textAge.setText(item.getAge()+"岁");

        TextView text_title = holder.getView(R.id.itemCircle_text_title);
        // The title must be non-null and non-blank after trimming, so "  " hides it. The content
        // below is hidden only when it is null or empty, so whitespace-only content stays visible.
        if (item.getPostTitle() == null || TextUtils.isEmpty(item.getPostTitle().trim())){
            text_title.setVisibility(View.GONE);
        }else {
            text_title.setVisibility(View.VISIBLE);
            text_title.setText(item.getPostTitle());
        }

        TextView textContent = holder.getView(R.id.item_circle_content);
        if (TextUtils.isEmpty(item.getPostContent())){
            textContent.setVisibility(View.GONE);
        }else {
            textContent.setVisibility(View.VISIBLE);
        }
        textContent.setText(item.getPostContent());

        RecyclerView mRecyclerView = holder.getView(R.id.item_circle_recycler);
        // size() is called on this list directly, so every post must carry a non-null picture
        // list. The list is final so the click handler below can capture it.
        final List<String> mPicture = item.getPicturePath();
        int count = 3;
        // One picture gives a 2-column grid, and any other count, including 0, gives 3 columns.
        // The initial value of 3 is always overwritten.
        if (mPicture.size() == 1){
            count = 2;
        }else {
            count = 3;
        }
        GridLayoutManager layoutManager = new GridLayoutManager(context,count);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // With nested scrolling off, the grid moves with the outer list instead of handling scroll
        // gestures itself.
        mRecyclerView.setNestedScrollingEnabled(false);
        RecyclerPictureAdapter pictureAdapter = new RecyclerPictureAdapter(mPicture,context,mPicture.size());
        mRecyclerView.setAdapter(pictureAdapter);
        pictureAdapter.setImageClick(new RecyclerPictureAdapter.OnImageClickListener() {
            @Override
            public void imageClickListener(int imagePosition) {
                // The captured list belongs to this bind's post, so tapping the second image opens
                // the viewer at index 1 of that post's pictures.
                BigPictureActivity.actionStart(context,imagePosition,mPicture);
            }
        });

        final TagFlowLayout flowLayout = holder.getView(R.id.item_circle_tag_flow);
        // The tag layout always holds exactly one entry, the post type.
        final List<String> list = new ArrayList<>();
        list.add(item.getPostType());
        flowLayout.setAdapter(new TagAdapter<String>(list) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // The view is inflated with attachToRoot false, so TagFlowLayout adds it itself.
                TextView textView = (TextView)LayoutInflater.from(context).inflate(R.layout.item_circle_label,flowLayout,false);
                textView.setText(s);
                return textView;
            }
        });

        TextView text_address = holder.getView(R.id.item_circle_text_address);
        TextView text_topic = holder.getView(R.id.item_circle_text_topic);

        if (item.getTopic() == null || TextUtils.isEmpty(item.getTopic().trim())){
            text_topic.setVisibility(View.GONE);
        }else {
            text_topic.setVisibility(View.VISIBLE);
            text_topic.setText(item.getTopic());
        }

        if (item.getPostAddress() == null || TextUtils.isEmpty(item.getPostAddress().trim())){
            text_address.setVisibility(View.GONE);
        }else {
            text_address.setVisibility(View.VISIBLE);
            text_address.setText(item.getPostAddress());
        }

        TextView text_look = holder.getView(R.id.item_circle_look);
        text_look.setText(item.getPageView());
        TextView text_comment = holder.getView(R.id.item_circle_comment);
        // Concatenating with "" turns the numeric count into its text, so setText receives a
        // string.
        text_comment.setText(item.getCommentcount()+"");
        final TextView zanText = holder.getView(R.id.item_circle_good);
        // Only like states 1 and 0 change the icon. Any other value leaves whichever icon the view
        // already had.
        if (item.getLikeState() == 1){
            zanText.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.zan_press), null,null, null);
        }else if (item.getLikeState() == 0) {
            zanText.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.zan), null,null, null);
        }
        zanText.setText(item.getLikeCount()+"");

        zanText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives the position along with this row's like TextView as bound
                // at the time.
                zanClickListener.zanClickListener(position,zanText);
            }
        });
    }

    public interface OnZanClickListener{
        void zanClickListener(int position, TextView zanText);

        void itemClickListener(int position);
    }

    public void setZanClickListener(OnZanClickListener zanClickListener){
        this.zanClickListener = zanClickListener;
    }
}
