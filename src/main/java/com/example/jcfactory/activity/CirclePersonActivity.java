/*
 * Shows the user's circle profile header and one of four lists, chosen by a radio group. onCreate
 * binds the views, then initView has to run first because it creates the HTTP helper, the adapter
 * and the default list endpoint that the later calls use. The httpUrl field is shared state: the
 * radio group rewrites it, and every list reload posts to it. Like and delete actions come through
 * the adapter's callbacks. They update the server, then either patch the row in place or reload
 * the list and the profile counts.
 */
package com.example.jcfactory.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.jcfactory.R;
import com.example.jcfactory.adapter.CirclePersonAdapter;
import com.example.jcfactory.helper.CircleImageView;
import com.example.jcfactory.helper.CommonUtils;
import com.example.jcfactory.helper.HttpUrl;
import com.example.jcfactory.helper.MyShowDialog;
import com.example.jcfactory.helper.SwipeRefreshView;
import com.example.jcfactory.helper.TopTitleView;
import com.example.jcfactory.http.HttpInterface;
import com.example.jcfactory.http.MyxUtilsHttp;
import com.example.jcfactory.http.NormalInterface;
import com.example.jcfactory.model.CircleInfoModel;
import com.example.jcfactory.model.CircleTypeModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class CirclePersonActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.circlePerson_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.circlePerson_circle_image)
    CircleImageView mCircleImage;
    @BindView(R.id.circlePerson_text_name)
    TextView mTextName;
    @BindView(R.id.circlePerson_image_boy)
    ImageView mImageBoy;
    @BindView(R.id.circlePerson_image_girl)
    ImageView mImageGirl;
    @BindView(R.id.circlePerson_text_edit)
    TextView mTextEdit;
    @BindView(R.id.circlePerson_radio_message)
    RadioButton mRadioMessage;
    @BindView(R.id.circlePerson_radio_reply)
    RadioButton mRadioReply;
    @BindView(R.id.circlePerson_radio_zan)
    RadioButton mRadioZan;
    @BindView(R.id.circlePerson_radio_collect)
    RadioButton mRadioCollect;
    @BindView(R.id.circlePerson_radio_group)
    RadioGroup mRadioGroup;
    @BindView(R.id.circlePerson_list_show)
    ListView mListShow;
    @BindView(R.id.circlePerson_swipe_refresh)
    SwipeRefreshView mSwipeRefresh;


    private MyxUtilsHttp xUtils;
    /**
     * This backing list is handed to the adapter when the adapter is built, and later content
     * arrives through updateRes.
     */
    private List<CircleTypeModel.DataBean.ListBean> mData = new ArrayList<>();
    private CirclePersonAdapter personAdapter;
    /**
     * Holds the endpoint for the list now shown. initView starts it at the user-post URL and
     * onCheckedChanged replaces it, so swipe refreshes and post-delete reloads both hit the
     * checked tab.
     */
    private String httpUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_person);
        // Views must be bound before initView touches them. initView must come before the two
        // requests and setListener, which read xUtils, httpUrl and personAdapter.
        ButterKnife.bind(this);
        initView();
        getCircleInfo();
        setData();
        setListener();
    }


    private void initView() {
        mTopTitle.setTitleValue("个人圈子");
        xUtils = MyxUtilsHttp.getInstance(this);
        httpUrl = HttpUrl.getInstance().getUserPost();
        personAdapter = new CirclePersonAdapter(this, mData, R.layout.item_circle_person_fragment);
        mListShow.setAdapter(personAdapter);
        mRadioGroup.setOnCheckedChangeListener(this);
    }

    private void getCircleInfo(){
        Map<String, Object> map = new HashMap<>();
        // Asks for the profile summary with userType fixed at "1". The reply fills the four tab
        // labels, the avatar, the nickname and the gender icon.
        map.put("userType", "1");
        xUtils.requestPostHttp(HttpUrl.getInstance().getCircleInfo(), map, CircleInfoModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object obj) {
                CircleInfoModel circleInfoModel = (CircleInfoModel)obj;
                CircleInfoModel.DataBean dataBean = circleInfoModel.getData();
                // Each tab label is the count, a newline, then the label text, so a post count of
                // 12 shows 12 above the label. The collect tab uses a literal label instead of a
                // string resource.
                mRadioMessage.setText(dataBean.getPostCount() + "\n"+getResources().getString(R.string.circle_my_message));
                mRadioReply.setText(dataBean.getCommentCount() + "\n"+getResources().getString(R.string.circle_my_reply));
                mRadioZan.setText(dataBean.getLikeCount() + "\n"+getResources().getString(R.string.circle_my_zan));
                mRadioCollect.setText(dataBean.getCollectCount() + "\n我的收藏");
                CommonUtils.newInstance().setPicture(dataBean.getHeadImagePath(), mCircleImage);
                mTextName.setText(dataBean.getNickname());
                // Both icons are hidden first so a reload can't leave a stale one showing. A sex
                // value that matches neither the man string nor the literal female value leaves
                // both hidden.
                mImageBoy.setVisibility(View.GONE);
                mImageGirl.setVisibility(View.GONE);
                if (getResources().getString(R.string.man).equals(dataBean.getSex())){
                    mImageBoy.setVisibility(View.VISIBLE);
                } else if ("女".equals(dataBean.getSex())){
                    mImageGirl.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void getSuccess(String result) {

            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }
        });
    }

    private void setData() {
        // Posts an empty parameter map, so which list comes back depends only on httpUrl.
        HashMap<String, Object> map = new HashMap<>();
        xUtils.requestPostHttp(httpUrl, map, CircleTypeModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object obj) {
                CircleTypeModel circleTypeModel = (CircleTypeModel) obj;
                CircleTypeModel.DataBean data = circleTypeModel.getData();
                List<CircleTypeModel.DataBean.ListBean> list = data.getList();
                personAdapter.updateRes(list);
                // Scrolling to position 0 makes a tab switch or refresh start at the top of the
                // new rows.
                mListShow.smoothScrollToPosition(0);
                // Only clears the spinner when one is showing, as after a swipe. The first load
                // and tab switches never start it.
                if (mSwipeRefresh.isRefreshing()) {
                    mSwipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void getSuccess(String result) {

            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
                // On failure the spinner is stopped so a failed swipe refresh does not keep
                // spinning. The adapter keeps its previous rows.
                mSwipeRefresh.setRefreshing(false);
            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }
        });
    }

    private void setListener() {
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setData();
            }
        });
        personAdapter.setDeleteMessageListener(new CirclePersonAdapter.OnDeleteMessageListener() {
            @Override
            public void deleteMessageListener(int postion) {
                // The post id is read before the dialog opens. Confirming therefore deletes the
                // tapped post even if the list reloads while the dialog is up.
                final int postId = personAdapter.getData(postion).getPostId();
                MyShowDialog.chooseDialog(CirclePersonActivity.this, getResources().getString(R.string.hint_delete_circle), new MyShowDialog.SureAndCancelInterface() {
                    @Override
                    public void returnSure(AlertDialog alertDialog) {
                        alertDialog.dismiss();
                        deleteCircleMessage(postId + "");
                    }

                    @Override
                    public void returnCancel(AlertDialog alertDialog) {
                        alertDialog.dismiss();
                    }
                });
            }

            @Override
            public void goodClickListener(final int position, final TextView zanText) {
                setCircleZan(position, zanText);
            }
        });
    }

    //点赞
    private void setCircleZan(final int position, final TextView zanText) {
        // The like state is captured before the request, so the success branch flips from the
        // state the user saw when tapping.
        final int likeState = personAdapter.getData(position).getLikeState();
        Map<String, Object> map = new HashMap<>();
        map.put("postId", personAdapter.getData(position).getPostId());
        xUtils.normalPostHttp(HttpUrl.getInstance().setCircleZan(), map, new NormalInterface() {
            @Override
            public void getSuccess(String result) {
                // Only states 0 and 1 are toggled. 0 becomes 1 with the pressed icon, 1 becomes 0
                // with the plain icon, and any other value leaves icon and state unchanged.
                if (likeState == 0){
                    zanText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.zan_press), null, null, null);
                    personAdapter.getData(position).setLikeState(1);
                } else if (likeState == 1){
                    zanText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.zan), null, null, null);
                    personAdapter.getData(position).setLikeState(0);
                }
                try {
                    // The shown count is taken from data.likeCount in the reply rather than
                    // adjusted by one. For example, likeCount 7 sets the text to "7" and stores 7
                    // on the row. If parsing fails, the icon has already flipped but the count
                    // stays as it was.
                    JSONObject object = new JSONObject(result);
                    JSONObject data = object.getJSONObject("data");
                    int likeCount = data.getInt("likeCount");
                    zanText.setText(likeCount + "");
                    personAdapter.getData(position).setLikeCount(likeCount);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }
        });
    }

    /**
     * Starts the screen with no extras, since onCreate loads all content from the server.
     */
    public static void actionStart(Context context){
        Intent intent = new Intent(context, CirclePersonActivity.class);
        context.startActivity(intent);
    }

    @OnClick(R.id.circlePerson_text_edit)
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.circlePerson_text_edit:
                PersonInfoActivity.actionStart(this);
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Swaps the list endpoint for the checked tab. An id not listed keeps the previous
        // endpoint, but setData still reloads.
        switch (checkedId){
            case R.id.circlePerson_radio_message:
                httpUrl = HttpUrl.getInstance().getUserPost();
                break;
            case R.id.circlePerson_radio_reply:
                httpUrl = HttpUrl.getInstance().getUserReply();
                break;
            case R.id.circlePerson_radio_zan:
                httpUrl = HttpUrl.getInstance().getUserLike();
                break;
            case R.id.circlePerson_radio_collect:
                httpUrl = HttpUrl.getInstance().getUserCollect();
                break;
        }
        setData();
    }

    //利用把postId 传递过去
    public void deleteCircleMessage(String postId) {
        Map<String, Object> map = new HashMap<>();
        // The id arrives as a string, converted from the int read in the delete listener.
        map.put("postId", postId);
        xUtils.normalPostHttp(HttpUrl.getInstance().deleteCircleMessage(), map, new NormalInterface() {
            @Override
            public void getSuccess(String result) {
                try {
                    // The server's msg is shown as a toast. The list and profile reloads run only
                    // if that parse succeeds, so a reply with no msg or invalid JSON triggers
                    // neither reload.
                    JSONObject jsonObject = new JSONObject(result);
                    Toast.makeText(CirclePersonActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    deleteRefresh();
                    getCircleInfo();  //刷新圈子信息
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads the profile header only when a screen started from here returns RESULT_OK with
        // request code 20125. Other results are ignored.
        if (resultCode == RESULT_OK){
            if (requestCode == 20125){
                getCircleInfo();
            }
        }
    }

    //删除时进行的刷新
    private void deleteRefresh(){
        HashMap<String, Object> map = new HashMap<>();
        // Makes the same request as setData on the current endpoint, but keeps the scroll position
        // and leaves the spinner alone on error.
        xUtils.requestPostHttp(httpUrl, map, CircleTypeModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object obj) {
                CircleTypeModel circleTypeModel = (CircleTypeModel) obj;
                CircleTypeModel.DataBean data = circleTypeModel.getData();
                List<CircleTypeModel.DataBean.ListBean> list = data.getList();
                personAdapter.updateRes(list);
                if (mSwipeRefresh.isRefreshing()) {
                    mSwipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void getSuccess(String result) {

            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }
        });
    }
}
