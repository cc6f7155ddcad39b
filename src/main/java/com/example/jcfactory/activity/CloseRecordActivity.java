/*
 * Shows the settlement records of one post on one date, together with their count and total
 * amount. On start it reads the post id and name from the intent, uses today's date and lists
 * posts from the model held in MyApplication. It then requests the dates available for that post.
 * Two pickers change the date or the post, and pull-to-refresh re-requests records. After any
 * change, setData reloads the list for the current postId and getDate. Responses arrive
 * asynchronously and write shared fields such as closeDate.
 */
package com.example.jcfactory.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.jcfactory.R;
import com.example.jcfactory.adapter.CloseRecordAdapter;
import com.example.jcfactory.application.MyApplication;
import com.example.jcfactory.helper.CommonUtils;
import com.example.jcfactory.helper.HttpUrl;
import com.example.jcfactory.helper.SwipeRefreshView;
import com.example.jcfactory.helper.TopTitleView;
import com.example.jcfactory.http.HttpInterface;
import com.example.jcfactory.http.MyxUtilsHttp;
import com.example.jcfactory.model.CloseDateModel;
import com.example.jcfactory.model.ClosePostModel;
import com.example.jcfactory.model.CloseRecordModel;

import org.xutils.common.Callback;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CloseRecordActivity extends BaseActivity {

    @BindView(R.id.closeRecord_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.closeRecord_text_date)
    TextView mTextDate;
    @BindView(R.id.closeRecord_text_postName)
    TextView mTextPostName;
    @BindView(R.id.closeRecord_list_show)
    ListView mListShow;
    @BindView(R.id.closeRecord_swipe_refresh)
    SwipeRefreshView mSwipeRefresh;
    private MyxUtilsHttp xUtils;
    /**
     * Empty list handed to the adapter at creation. Later loads go through updateRes.
     */
    private List<CloseRecordModel.DataBean.AttendancesBean> mData = new ArrayList<>();
    private CloseRecordAdapter recordAdapter;
    @BindView(R.id.closeRecord_text_count)
    TextView mTextCount;
    @BindView(R.id.closeRecord_text_money)
    TextView mTextMoney;
    /**
     * Starts as the intent extra and is replaced when a post is picked. Sent with both requests.
     */
    private String postId;
    private String postName;
    /**
     * Starts as today's date and is replaced when a date is picked. Sent as "day" when records are
     * loaded.
     */
    private String getDate;
    /**
     * Built from posts in the same order, so a picker index maps to the same post in both lists.
     */
    private List<String> mPost=new ArrayList<>();//岗位
    /**
     * Filled only when the date response arrives. Until then the date picker has nothing to offer.
     */
    private List<String> closeDate=new ArrayList<>();//结算日期
    private List<ClosePostModel.DataBean.PostsBean>posts;
    /**
     * Keeps the last chosen indexes so each picker reopens on the previous choice.
     */
    private int selectDatePosition=0;
    private int selectPostPosition=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_close_record);
        ButterKnife.bind(this);
        //UI初始化
        initView();
        //数据列表添加数据
        setData();
        //返回监听 下拉刷新监听
        setListener();
    }


    /**
     * UI初始化
     * */
    private void initView() {
        //标题
        mTopTitle.setTitleValue("结算记录");
        xUtils=MyxUtilsHttp.getInstance(CloseRecordActivity.this);
        postId = getIntent().getStringExtra("postId");
        postName = getIntent().getStringExtra("postName");
        mTextPostName.setText(postName);
        // The date label shows the date followed by its weekday from CommonUtils.
        getDate= CommonUtils.newInstance().getTodayDate();
        mTextDate.setText(getDate+" "+ CommonUtils.newInstance().getWeekFromDate(getDate));
        //岗位
        posts = MyApplication.closePostModel.getData().getPosts();
        // MyApplication.closePostModel must already be loaded before this screen starts, because
        // its posts are read here without a check.
        for(int i=0;i<posts.size();i++){
            mPost.add(posts.get(i).getPostName());
        }
        //结算记录适配器
        recordAdapter = new CloseRecordAdapter(CloseRecordActivity.this, mData, R.layout.item_close_record);
        mListShow.setAdapter(recordAdapter);

        mSwipeRefresh.setItemCount(99);
        //日期
        getCloseDate();
    }
    /**
     * Requests the settlement dates for the current postId, with settleType "1". The result lands
     * in closeDate asynchronously.
     */
    private void getCloseDate() {
        Map<String,Object> map = new HashMap<>();
        map.put("postId",postId);
        map.put("settleType","1");

        xUtils.requestPostHttp(HttpUrl.getInstance().getCloseDate(), map, CloseDateModel.class, new HttpInterface() {

            @Override
            public void getDataList(Object date) {
                List<String> day = ((CloseDateModel)date).getData().getDay();
                // Replaces the list, since the method runs again whenever the post changes.
                closeDate.clear();
                for(int i=0;i<day.size();i++){
                    closeDate.add(day.get(i));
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

    /**
     * 数据列表添加数据
     * */
    private void setData() {
        // Loads records for the current day and post, with flag "1". Both the result and the
        // failure path stop the refresh indicator.
        Map<String,Object> map = new HashMap<>();
        map.put("day",getDate);
        map.put("postId",postId);
        map.put("flag","1");

        xUtils.requestPostHttp(HttpUrl.getInstance().getCloseStaff(), map, CloseRecordModel.class, new HttpInterface() {

            @Override
            public void getDataList(Object date) {
                List<CloseRecordModel.DataBean.AttendancesBean> attendances = ((CloseRecordModel)date).getData().getAttendances();
                recordAdapter.updateRes(attendances);
                BigDecimal money=BigDecimal.ZERO;
                for(int k=0;k<attendances.size();k++){
                    // A non-numeric amount throws here; a null amount is skipped. The amounts are
                    // added exactly and the sum prints via Double.toString, so 12 and 18 give
                    // "30.0元" and 0.1 and 0.2 give "0.3元".
                    if(attendances.get(k).getOperateMoney()!=null){
                        money=money.add(new BigDecimal(attendances.get(k).getOperateMoney().trim()));
                    }
                }
                // The count includes records whose amount was null and skipped in the sum.
                mTextCount.setText(attendances.size()+"单");
                mTextMoney.setText(money.doubleValue()+"元");
                //结束刷新
                if(mSwipeRefresh.isRefreshing()){
                    mSwipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void getSuccess(String result) {

            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
                // On failure the list is emptied and the totals are reset to zero, so figures from
                // the previous date or post are not left on screen.
                recordAdapter.updateRes(new ArrayList<CloseRecordModel.DataBean.AttendancesBean>());
                mTextCount.setText("0单");
                mTextMoney.setText("0元");
                //结束刷新
                if(mSwipeRefresh.isRefreshing()){
                    mSwipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }
        });
    }

    /**
     * 返回按钮监听
     * 下拉刷新监听
     * */
    private void setListener() {
        //返回关闭当前页面
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //下拉刷新
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh reloads only the records. The list of dates is not re-requested.
                setData();
            }
        });
    }
    /**
     *页面跳转
     * */
    public static void actionStart(Context context,String postId,String postName){
        // Supplies the two extras that initView reads.
        Intent intent=new Intent(context,CloseRecordActivity.class);
        intent.putExtra("postId",postId);
        intent.putExtra("postName",postName);
        context.startActivity(intent);
    }

    @OnClick({R.id.closeRecord_text_date, R.id.closeRecord_text_postName})
    public void onViewClicked(View view) {
        // Reached through the click listeners set by the generated view binding for the two
        // labels.
        switch (view.getId()) {
            case R.id.closeRecord_text_date:
                selectDate();
                break;
            case R.id.closeRecord_text_postName:
                selectPost();
                break;
        }
    }
    /**
     * Builds a new picker from the current closeDate each time. If the dates have not arrived yet,
     * the list is empty and the handler's size check ignores the selection.
     */
    public void selectDate(){
        OptionsPickerView pvOptions = new OptionsPickerBuilder(CloseRecordActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if(closeDate.size()>0){
                    selectDatePosition=options1;
                    mTextDate.setText(closeDate.get(options1)+" "+CommonUtils.newInstance().getWeekFromDate(closeDate.get(options1)));
                    getDate=closeDate.get(options1);
                    //数据列表添加数据
                    setData();
                }
            }
        }).build();
        // The picker is given closeDate itself as its options.
        pvOptions.setPicker(closeDate);
        pvOptions.setSelectOptions(selectDatePosition);//设置默认选中项
        pvOptions.show();
    }
    /**
     * Changing the post invalidates the dates, so they are cleared and requested again.
     */
    public void selectPost(){
        OptionsPickerView pvOptions = new OptionsPickerBuilder(CloseRecordActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if(mPost.size()>0){
                    selectPostPosition=options1;
                    mTextPostName.setText(mPost.get(options1));
                    // Indexes posts with the same index chosen in mPost. The id is converted to a
                    // string by concatenation.
                    postId=posts.get(options1).getPostId()+"";
                    // Clearing right away means dates from the old post cannot be picked while the
                    // new ones load. The date index is reset to the first entry.
                    closeDate.clear();
                    selectDatePosition=0;
                    // The records reload that follows still uses the previously chosen getDate,
                    // which may not be one of the new post's dates.
                    getCloseDate();
                    //数据列表添加数据
                    setData();
                }
            }
        }).build();
        pvOptions.setPicker(mPost);
        pvOptions.setSelectOptions(selectPostPosition);//设置默认选中项
        pvOptions.show();
    }
}
