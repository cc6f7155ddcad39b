/*
 * Binds each row of a circle feed into one of two layouts chosen by the item's flag: a post card
 * inside the content block, or a topic block. Post cards split again on postFlag: 0 shows the
 * author header, the first stats row, the tag and the address, and any other value shows only the
 * compact second stats row. Both post variants share the title, the content and a picture grid run
 * by RecyclerPictureAdapter, whose taps open BigPictureActivity. Every user action in a row goes
 * out through the single OnZanClickListener with the row position, and the handlers call it
 * without a null check, so the listener must be set before the list can be tapped.
 */
package com.example.jcfactory.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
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
import com.example.jcfactory.helper.ScrollViewWithListView;
import com.example.jcfactory.helper.TeachBaseAdapter;
import com.example.jcfactory.model.CircleListNewModel;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * title:圈子adapter
 */
public class CircleListNewAdapter extends TeachBaseAdapter<CircleListNewModel.DataBean.ListBean> {

    /**
     * Kept for resource lookups, tag inflation and starting activities from the click handlers; it
     * is the same context handed to the base class.
     */
    private Context context;

    /**
     * Receives every tap made in a row; null until setZanClickListener is called.
     */
    private OnZanClickListener zanClickListener;

    public void setZanClickListener(OnZanClickListener zanClickListener) {
        this.zanClickListener = zanClickListener;
    }

    /**
     * The list and row layout id go to TeachBaseAdapter; bindData below is the override that fills
     * each row.
     */
    public CircleListNewAdapter(Context context, List<CircleListNewModel.DataBean.ListBean> list, int convertViewId) {
        super(context, list, convertViewId);
        this.context = context;

    }

    /**
     * Row views are reused, so each branch sets the visibility of every view it depends on; a view
     * hidden for one item would otherwise stay hidden when the holder is bound to another.
     * position and data are final so the anonymous listeners can capture them.
     */
    @Override
    protected void bindData(ViewHolder holder, final CircleListNewModel.DataBean.ListBean data, final int position) {

        LinearLayout linearContent = holder.getView(R.id.itemCircleNew_linear_content);
        // Reassigned on every bind so the callback always reports the position of the item now
        // shown, not one bound earlier to this holder.
        linearContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zanClickListener.itemClickListener(position);
            }
        });
        LinearLayout linearGambit = holder.getView(R.id.itemCircleNew_linear_gambit);

        RecyclerView recyclerView = holder.getView(R.id.itemCircleNew_recycler_view);

        // Flag 0 selects the post card; any other value selects the topic block and hides the
        // content block.
        if (data.getFlag() == 0) {
            linearContent.setVisibility(View.VISIBLE);
            linearGambit.setVisibility(View.GONE);

            LinearLayout linearTitle = holder.getView(R.id.itemCircleNew_linear_header);
            LinearLayout linearStateOne = holder.getView(R.id.itemCircleNew_linear_stateOne);
            LinearLayout linearStateTwo = holder.getView(R.id.itemCircleNew_linear_stateTwo);
            LinearLayout linearLabelOne = holder.getView(R.id.itemCircleNew_linear_labelOne);

            TextView textAddress = holder.getView(R.id.itemCircleNew_text_address);
            TextView textTopic = holder.getView(R.id.itemCircleNew_text_topic);
            TagFlowLayout flowLayout = holder.getView(R.id.itemCircleNew_tag_flow);
            // postFlag 0 shows the full header and first stats row with the picture grid; any
            // other value uses the compact second stats row.
            if (data.getPostFlag() == 0) {
                linearTitle.setVisibility(View.VISIBLE);
                linearStateOne.setVisibility(View.VISIBLE);
                linearStateTwo.setVisibility(View.GONE);

                recyclerView.setVisibility(View.VISIBLE);

                CircleImageView circleImageView = holder.getView(R.id.itemCircleNew_circle_header);
                CommonUtils.newInstance().setPicture(data.getHeadImagePath(), R.drawable.logo_blue, circleImageView);
                TextView textName = holder.getView(R.id.itemCircleNew_text_name);
                textName.setText(data.getUserName());
                //第一种状态
                LinearLayout linearInfo = holder.getView(R.id.itemCircleNew_info_linear);
                TextView textCompany = holder.getView(R.id.itemCircleNew_company_text);
                // The literal-first equals means a null userType falls to the else branch, which
                // shows the company name instead of the info block.
                if ("0".equals(data.getUserType())) {
                    linearInfo.setVisibility(View.VISIBLE);
                    textCompany.setVisibility(View.GONE);
                } else {
                    linearInfo.setVisibility(View.GONE);
                    textCompany.setVisibility(View.VISIBLE);
                    textCompany.setText(data.getCompanyName());
                    // The end drawable is cleared explicitly when isPublish is "0", because a
                    // reused view may still carry the ren_zheng badge from a previous item.
                    if ("0".equals(data.getIsPublish())) {
                        textCompany.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
                    } else {
                        textCompany.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.ren_zheng), null);
                    }
                }

                TextView textArea = holder.getView(R.id.itemCircleNew_text_area);
                textArea.setText(data.getCity());
                TextView textAge = holder.getView(R.id.itemCircleNew_text_age);
                // Numbers are concatenated into strings because TextView.setText(int) would read
                // an int as a resource id.
                textAge.setText(data.getAge() + "岁");
                TextView textTimeOne = holder.getView(R.id.itemCircleNew_text_timeOne);
                textTimeOne.setText(CommonUtils.newInstance().disposeDateToContent(data.getPostTime()));
                TextView textLookOne = holder.getView(R.id.itemCircleNew_text_lookOne);
                textLookOne.setText(data.getPageView() + "");
                TextView textCommentOne = holder.getView(R.id.itemCircleNew_text_commentOne);
                textCommentOne.setText(data.getCommentcount() + "");
                final TextView textGoodOne = holder.getView(R.id.itemCircleNew_text_goodOne);
                // likeState 1 shows the pressed icon and 0 the plain one; any other value leaves
                // whatever icon the view already had.
                if (data.getLikeState() == 1) {
                    Drawable nav_zan_p = context.getResources().getDrawable(R.drawable.zan_press);
                    textGoodOne.setCompoundDrawablesWithIntrinsicBounds(nav_zan_p, null, null, null);//只放左边
                } else if (data.getLikeState() == 0) {
                    Drawable nav_zan_p = context.getResources().getDrawable(R.drawable.zan);
                    textGoodOne.setCompoundDrawablesWithIntrinsicBounds(nav_zan_p, null, null, null);//只放左边
                }
                textGoodOne.setText(data.getLikeCount() + "");
                // The TextView itself is handed to the listener so the caller can change its count
                // and icon in place without rebinding the row.
                textGoodOne.setOnClickListener(new View.OnClickListener() {
                    @Override

                    public void onClick(View v) {
                        zanClickListener.zanClickListener(position, textGoodOne);

                    }
                });

                // The label row is hidden in both postFlag branches; the address is made visible
                // here only until the postAddress check below decides.
                linearLabelOne.setVisibility(View.GONE);
                textAddress.setVisibility(View.VISIBLE);

                // The tag flow shows exactly one tag, the post type, and a new TagAdapter is
                // created on each bind.
                List<String> strings = new ArrayList<String>();
                strings.add(data.getPostType());

                flowLayout.setAdapter(new TagAdapter<String>(strings) {

                    @Override
                    public View getView(FlowLayout parent, int position, String str) {
                        // Inflated with attachToRoot false so the flow layout's params apply while
                        // TagFlowLayout adds the returned view itself.
                        TextView view = (TextView) LayoutInflater.from(context).inflate(R.layout.item_circle_label, flowLayout, false);
                        view.setText(str);
                        return view;
                    }
                });

                // Trimming makes a topic of only spaces count as empty, so " " hides the view just
                // like null does.
                if (data.getTopic() == null || TextUtils.isEmpty(data.getTopic().trim())) {
                    textTopic.setVisibility(View.GONE);
                } else {
                    textTopic.setVisibility(View.VISIBLE);
                    textTopic.setText(data.getTopic());
                }
                if (data.getPostAddress() == null || TextUtils.isEmpty(data.getPostAddress().trim())) {
                    textAddress.setVisibility(View.GONE);
                } else {
                    textAddress.setVisibility(View.VISIBLE);
                    textAddress.setText(data.getPostAddress());
                }
            } else {
                // Compact variant: header, first stats row, labels, address and picture grid are
                // all hidden; the grid still receives a new adapter below even though it is not
                // shown.
                linearTitle.setVisibility(View.GONE);
                linearStateOne.setVisibility(View.GONE);
                linearStateTwo.setVisibility(View.VISIBLE);
                linearLabelOne.setVisibility(View.GONE);
                textAddress.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                TextView textTime = holder.getView(R.id.itemCircleNew_text_time);
                textTime.setText(CommonUtils.newInstance().disposeDateToContent(data.getPostTime()));
                TextView textComment = holder.getView(R.id.itemCircleNew_text_comment);
                textComment.setText(data.getCommentcount() + "");
                TextView textLook = holder.getView(R.id.itemCircleNew_text_look);
                textLook.setText(data.getPageView() + "");
            }
            TextView textTitle = holder.getView(R.id.itemCircleNew_text_title);
            // Runs for both postFlag variants; a null or blank title hides the view.
            if (data.getPostTitle() == null || TextUtils.isEmpty(data.getPostTitle().trim())) {
                textTitle.setVisibility(View.GONE);
            } else {
                textTitle.setVisibility(View.VISIBLE);
                textTitle.setText(data.getPostTitle());
            }
            TextView textContent = holder.getView(R.id.itemCircleNew_text_content);
            // Unlike the title, content is not trimmed, so a content of spaces stays visible; the
            // text is set in either case.
            if (TextUtils.isEmpty(data.getPostContent()))
                textContent.setVisibility(View.GONE);
            else
                textContent.setVisibility(View.VISIBLE);
            textContent.setText(data.getPostContent());

            // getPicturePath must not return null. One picture gives 2 columns so it shows larger;
            // any other count, including 0, gives 3, so 4 pictures fill one row of 3 and a second
            // row of 1.
            final List mPicture = data.getPicturePath();
            int spanCount = 3;
            if (mPicture.size() == 1) {
                spanCount = 2;
            } else {
                spanCount = 3;
            }
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, spanCount);
            gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(gridLayoutManager);
            // Stops the grid from taking scroll gestures away from the outer list.
            recyclerView.setNestedScrollingEnabled(false);
            RecyclerPictureAdapter pictureAdapter = new RecyclerPictureAdapter(mPicture, context, mPicture.size());
            recyclerView.setAdapter(pictureAdapter);
            // The position here is the picture index within mPicture, not the row position; the
            // whole list goes to BigPictureActivity so it can page through all pictures.
            pictureAdapter.setImageClick(new RecyclerPictureAdapter.OnImageClickListener() {
                @Override
                public void imageClickListener(int position) {
                    BigPictureActivity.actionStart(context, position, mPicture);
                }
            });

        } else {
            // Topic block: the post card is hidden and the topic layout shown.
            linearContent.setVisibility(View.GONE);
            linearGambit.setVisibility(View.VISIBLE);

            // 最多显示前三个话题
            List listBeanList = new ArrayList<>();
            // Copies at most the first three topics: 5 topics give indexes 0 to 2, 2 topics give
            // both. getTopicList must not be null.
            for (int i = 0; i < 3 && i < data.getTopicList().size(); i++) {
                listBeanList.add(data.getTopicList().get(i));
            }
            TextView textPeople = holder.getView(R.id.itemCircleNew_text_people);
            // Head count followed by a fixed suffix text.
            textPeople.setText(data.getHeadCount() + "人参与");

            ScrollViewWithListView listView = holder.getView(R.id.itemCircleNew_list_show);
            CircleThirdAdapter adapter = new CircleThirdAdapter(context, listBeanList, R.layout.item_circle_third_layout);
            listView.setAdapter(adapter);
            // gambitClickListener gets the row position plus p, the index of the tapped topic
            // among the three or fewer shown.
            adapter.setItemClickListener(new CircleThirdAdapter.OnItemClickListener() {
                @Override
                public void linearClickListener(int p) {
                    zanClickListener.gambitClickListener(position, p);
                }
            });

            TextView textMore = holder.getView(R.id.itemCircleNew_text_more);
            textMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports only the row position; the caller decides what more means for that
                    // item.
                    zanClickListener.moreClickListener(position);
                }
            });
        }

    }

    /**
     * All four callbacks receive the row's index in the adapter list.
     */
    public interface OnZanClickListener {
        /**
         * textGood is the like TextView of the tapped row.
         */
        void zanClickListener(int position, TextView textGood);

        void gambitClickListener(int position, int p);

        void moreClickListener(int position);

        void itemClickListener(int position);
    }


}
