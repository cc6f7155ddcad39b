/*
 * Binds rows of a personal circle list where myType and postFlag decide which fields show. Rows
 * with myType 2 show the commenter, the comment time and a reply box quoting the post; other rows
 * show the author, the post content and a picture grid. Only myType 1 rows show a delete button.
 * Tapping a row opens CircleDetailActivity when postFlag is 0 and CircleDetailNewActivity
 * otherwise. Like and delete taps go to OnDeleteMessageListener with the row position; it is
 * called without a null check, so it must be set first.
 */
package com.example.jcfactory.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.jcfactory.R;
import com.example.jcfactory.activity.BigPictureActivity;
import com.example.jcfactory.activity.CircleDetailActivity;
import com.example.jcfactory.activity.CircleDetailNewActivity;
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
 * desc   :我的评论adapter
 */
public class CirclePersonAdapter extends TeachBaseAdapter<CircleTypeModel.DataBean.ListBean> {

    /**
     * Used for resources, inflation and starting the detail and picture activities.
     */
    private Context context;

    public void setDeleteMessageListener(OnDeleteMessageListener deleteMessageListener) {
        this.deleteMessageListener = deleteMessageListener;
    }

    /**
     * Receives like and delete taps; null until setDeleteMessageListener is called.
     */
    private OnDeleteMessageListener deleteMessageListener;

    public CirclePersonAdapter(Context context, List<CircleTypeModel.DataBean.ListBean> data, int layout) {
        super(context, data, layout);
        this.context = context;
    }

    @Override
    protected void bindData(ViewHolder holder, final CircleTypeModel.DataBean.ListBean item, final int position) {

        LinearLayout linearItem = holder.getView(R.id.circlePerson_linear_all);
        // Ids are turned into strings with +"". postFlag 0 opens CircleDetailActivity with a fixed
        // "circlee" tag; any other flag opens CircleDetailNewActivity with the flag passed as
        // text.
        linearItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getPostFlag() == 0) {
                    CircleDetailActivity.actionStart(context, item.getPostId() + "", "circlee");
                } else {
                    CircleDetailNewActivity.actionStart(context, item.getPostId() + "", item.getPostFlag() + "");
                }

            }
        });

        CircleImageView circleHeader = holder.getView(R.id.item_circle_header);
        CommonUtils.newInstance().setPicture(item.getHeadImagePath(), circleHeader);

        TextView textName = holder.getView(R.id.item_circle_name);

        TextView textTime = holder.getView(R.id.item_circle_time);
        TextView textArea = holder.getView(R.id.item_circle_area);

        // A null or empty city shows a fixed fallback text instead of a blank field.
        if (TextUtils.isEmpty(item.getCity())) {
            textArea.setText("火星");
        } else {
            textArea.setText(item.getCity());
        }
        TextView textAge = holder.getView(R.id.item_circle_age);
        textAge.setText(item.getAge() + "岁");

        TextView textTitle = holder.getView(R.id.itemCirclePerson_text_title);
        TextView textContent = holder.getView(R.id.item_circle_content);
        // myType 2 rows show the commenter's name, the comment time and the comment text. All
        // others show the author, the post time and the post content, except that myType 4 with
        // postFlag 1 hides the content view without setting its text.
        if (item.getMyType() == 2) {
            textName.setText(item.getCommentName());
            textTime.setText(CommonUtils.newInstance().disposeDateToContent(item.getCommentTime()));
            textContent.setText(item.getContent());
            if (TextUtils.isEmpty(item.getContent())) {
                textContent.setVisibility(View.GONE);
            } else {
                textContent.setVisibility(View.VISIBLE);
            }
        } else {
            if (item.getMyType() == 4 && item.getPostFlag() == 1) {
                textContent.setVisibility(View.GONE);
            } else {
                textContent.setText(item.getPostContent());
                if (TextUtils.isEmpty(item.getPostContent())) {
                    textContent.setVisibility(View.GONE);
                } else {
                    textContent.setVisibility(View.VISIBLE);
                }
            }
            textName.setText(item.getUserName());
            textTime.setText(CommonUtils.newInstance().disposeDateToContent(item.getPostTime()));
        }

        TextView textLook = holder.getView(R.id.item_circle_look);
        textLook.setText(item.getPageView());
        TextView textComment = holder.getView(R.id.item_circle_comment);
        textComment.setText(item.getCommentcount() + "");
        final TextView textGood = holder.getView(R.id.item_circle_good);
        textGood.setText(item.getLikeCount() + "");

        // likeState 1 shows the pressed icon and 0 the plain one; any other value keeps the icon
        // the reused view already had.
        if (item.getLikeState() == 1) {
            Drawable nav_zan_p = context.getResources().getDrawable(R.drawable.zan_press);
            textGood.setCompoundDrawablesWithIntrinsicBounds(nav_zan_p, null, null, null);//只放左边
        } else if (item.getLikeState() == 0) {
            Drawable nav_zan_p = context.getResources().getDrawable(R.drawable.zan);
            textGood.setCompoundDrawablesWithIntrinsicBounds(nav_zan_p, null, null, null);//只放左边
        }

        // The TextView is passed along so the caller can update count and icon directly.
        textGood.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {
                deleteMessageListener.goodClickListener(position, textGood);

            }
        });
        LinearLayout linearReply = holder.getView(R.id.itemCircle_linear_all_reply);
        TextView textReplyName = holder.getView(R.id.itemCircle_text_name_reply);
        TextView textReplyContent = holder.getView(R.id.itemCircle_text_content_reply);
        ImageView imageReplyContent = holder.getView(R.id.itemCircle_image_content_reply);
        RecyclerView recyclerView = holder.getView(R.id.item_circle_recycler);

        // getPicturePath must not return null. The grid is built even for myType 2 rows, where it
        // is hidden, because mPicture also feeds the reply thumbnail. One picture gives 2 columns
        // and any other count gives 3.
        final List mPicture = item.getPicturePath();
        int spanCount = 3;
        if (mPicture.size() == 1) {
            spanCount = 2;
        } else {
            spanCount = 3;
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, spanCount);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        RecyclerPictureAdapter pictureAdapter = new RecyclerPictureAdapter(mPicture, context, mPicture.size());
        recyclerView.setAdapter(pictureAdapter);

        // The inner position is the picture index, used by BigPictureActivity to open the tapped
        // picture within the full list.
        pictureAdapter.setImageClick(new RecyclerPictureAdapter.OnImageClickListener() {
            @Override
            public void imageClickListener(int position) {
                BigPictureActivity.actionStart(context, position, mPicture);
            }
        });

        // Reply box for myType 2. With postFlag 1 it quotes only the post title. Otherwise it
        // shows the post content, the title as a name line (hidden when empty) and the first
        // picture as a thumbnail when there is one.
        if (item.getMyType() == 2) {
            linearReply.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            textTitle.setVisibility(View.GONE);
            if (item.getPostFlag() == 1) {

                textReplyContent.setText(item.getPostTitle());
                textReplyName.setVisibility(View.GONE);
                imageReplyContent.setVisibility(View.GONE);
            } else {
                textReplyContent.setText(item.getPostContent());

                textReplyName.setText(item.getPostTitle());
                if (TextUtils.isEmpty(item.getPostTitle())) {
                    textReplyName.setVisibility(View.GONE);
                } else {
                    textReplyName.setVisibility(View.VISIBLE);
                }

                if (mPicture.size() > 0) {
                    imageReplyContent.setVisibility(View.VISIBLE);
                    CommonUtils.newInstance().setPicture((String) mPicture.get(0), imageReplyContent);
                } else {
                    imageReplyContent.setVisibility(View.GONE);
                }
            }
        } else {
            linearReply.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            textTitle.setVisibility(View.VISIBLE);
        }
        // Runs after the myType branch and overrides its title visibility. A myType 2 row with
        // title "Hi" ends up showing the title after all; only a null or blank title stays hidden.
        if (item.getPostTitle() == null || TextUtils.isEmpty(item.getPostTitle().trim())) {
            textTitle.setVisibility(View.GONE);
        } else {
            textTitle.setVisibility(View.VISIBLE);
            textTitle.setText(item.getPostTitle());
        }

        TextView textDelete = holder.getView(R.id.item_circle_text_delete);

        // The listener is attached in every case, but only myType 1 rows show the button that can
        // receive the tap.
        if (item.getMyType() != 1) {
            textDelete.setVisibility(View.GONE);
        } else {
            textDelete.setVisibility(View.VISIBLE);
        }
        textDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteMessageListener.deleteMessageListener(position);
            }
        });

        // A single tag holding the post type, inflated the same way as in the feed adapter.
        final TagFlowLayout flowLayout = holder.getView(R.id.item_circle_tag_flow);
        List<String> strings = new ArrayList<String>();
        strings.add(item.getPostType());

        flowLayout.setAdapter(new TagAdapter<String>(strings) {

            @Override
            public View getView(FlowLayout parent, int position, String str) {
                TextView view = (TextView) LayoutInflater.from(context).inflate(R.layout.item_circle_label, flowLayout, false);
                view.setText(str);
                return view;
            }
        });

        TextView textAddress = holder.getView(R.id.item_circle_text_address);
        TextView textTopic = holder.getView(R.id.item_circle_text_topic);
        // Trimmed checks hide topic and address when they are null or only whitespace.
        if (item.getTopic() == null || TextUtils.isEmpty(item.getTopic().trim())) {
            textTopic.setVisibility(View.GONE);
        } else {
            textTopic.setVisibility(View.VISIBLE);
            textTopic.setText(item.getTopic());
        }
        if (item.getPostAddress() == null || TextUtils.isEmpty(item.getPostAddress().trim())) {
            textAddress.setVisibility(View.GONE);
        } else {
            textAddress.setVisibility(View.VISIBLE);
            textAddress.setText(item.getPostAddress());
        }

        // The second time field is written only when postTime is non-empty; otherwise the view
        // keeps whatever text it already held.
        if (!(item.getPostTime() == null || TextUtils.isEmpty(item.getPostTime()))) {
            TextView textTimeNew = holder.getView(R.id.itemCirclePerson_text_time);
            textTimeNew.setText(CommonUtils.newInstance().disposeDateToContent(item.getPostTime()));
        }

        TextView textComment2 = holder.getView(R.id.itemCirclePerson_text_comment);
        textComment2.setText(item.getCommentcount() + "");
        TextView textLook2 = holder.getView(R.id.itemCirclePerson_text_look);
        textLook2.setText(item.getPageView() + "");

        LinearLayout linearInfo = holder.getView(R.id.itemCirclePerson_linear_info);
        LinearLayout linearStateOne = holder.getView(R.id.itemCirclePerson_linear_stateOne);
        LinearLayout linearStateTwo = holder.getView(R.id.itemCirclePerson_linear_stateTwo);

        // myType 4 with postFlag 1 uses the compact second stats row with no info block and no
        // tag. myType 2 with postFlag 1 keeps the info block and first stats row but hides the
        // tag. Every other combination shows info, the first stats row and the tag.
        if (item.getMyType() == 4 && item.getPostFlag() == 1) {
            linearInfo.setVisibility(View.GONE);
            linearStateOne.setVisibility(View.GONE);
            linearStateTwo.setVisibility(View.VISIBLE);
            flowLayout.setVisibility(View.GONE);
        } else if (item.getMyType() == 2 && item.getPostFlag() == 1) {
            //第一种状态
            linearInfo.setVisibility(View.VISIBLE);
            linearStateOne.setVisibility(View.VISIBLE);
            linearStateTwo.setVisibility(View.GONE);
            flowLayout.setVisibility(View.GONE);

        } else {
            linearInfo.setVisibility(View.VISIBLE);
            linearStateOne.setVisibility(View.VISIBLE);
            linearStateTwo.setVisibility(View.GONE);
            flowLayout.setVisibility(View.VISIBLE);

        }

    }

    /**
     * Both callbacks receive the row's index in the adapter list.
     */
    public interface OnDeleteMessageListener {
        void deleteMessageListener(int position);

        void goodClickListener(int position, TextView good);
    }
}
