/*
 * Shows a paged list of the staff currently employed on one post, whose id arrives in the "postId"
 * intent extra. onCreate binds the views, builds the adapter over mData, loads the first page and
 * then wires the listeners. setData reloads from page one for pull-to-refresh and after an OK
 * result. Load-more moves the shared page counter forward, and moves it back when nothing is
 * appended or the request fails. Each row button opens another screen, passing ids read from the
 * tapped row.
 */
package com.example.jcfactory.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.jcfactory.R;
import com.example.jcfactory.adapter.EnrollStaffAdapter;
import com.example.jcfactory.helper.HttpUrl;
import com.example.jcfactory.helper.SwipeRefreshView;
import com.example.jcfactory.helper.ToastUtil;
import com.example.jcfactory.helper.TopTitleView;
import com.example.jcfactory.http.HttpInterface;
import com.example.jcfactory.http.MyxUtilsHttp;
import com.example.jcfactory.model.ResumeManagerModel;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能：在职人员
 */
public class EnrollStaffActivity extends BaseActivity {
    /**
     * First page number; page is reset to it on every full reload.
     */
    private final static int DATA_PAGE = 1;
    /**
     * Request codes checked in onActivityResult; only these two, together with RESULT_OK, cause a
     * reload.
     */
    private final static int CANCEL_ENROLL = 112;
    private final static int EDIT_PERSON = 116;
    @BindView(R.id.enrollStaff_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.enrollStaff_list_show)
    ListView mListShow;
    @BindView(R.id.enrollStaff_swipe_refresh)
    SwipeRefreshView mSwipeRefresh;
    //Data
    private MyxUtilsHttp xUtils;
    /**
     * Handed to the adapter when it is built; later changes go through the adapter's updateRes and
     * addRes.
     */
    private List<ResumeManagerModel.DataBean.ListBean> mData = new ArrayList<>();
    private String postId;  //岗位id
    private EnrollStaffAdapter staffAdapter;
    //存储报名取消ID
    private List<String> talentIdList = new ArrayList<>();
    private List<String> deliverIdList = new ArrayList<>();
    /**
     * Page counter shared by setData, which resets it, and load-more, which raises or rolls it
     * back.
     */
    private int page = DATA_PAGE;
    /**
     * Taken from the first-page response; load-more compares the raised page against it before
     * appending.
     */
    private int total;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enroll_staff);
        ButterKnife.bind(this);

        initView();
        setData();
        setListener();
    }

    /**
     * 初始化
     */
    private void initView() {
        xUtils = MyxUtilsHttp.getInstance(this);
        mTopTitle.setTitleValue("在职人员");
        postId = getIntent().getStringExtra("postId");
        //List加载底部占位视图
        mListShow.addFooterView(LayoutInflater.from(this).inflate(R.layout.view_footer_placeholder, null));
        staffAdapter = new EnrollStaffAdapter(this, mData, R.layout.item_enroll_staff);
        mListShow.setAdapter(staffAdapter);
        mSwipeRefresh.setItemCount(51);
    }

    /**
     * 请求数据
     */
    private void setData() {
        //重新加载第一页，分页从头开始
        page = DATA_PAGE;
        Map<String, Object> params = new HashMap<>(16);
        params.put("type", "4");
        params.put("postId", postId);
        // Always asks for page 1, in step with the page field reset above.
        params.put("page", 1);
        xUtils.requestPostHttp(HttpUrl.getInstance().getResumeList(), params, ResumeManagerModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object obj) {
                ResumeManagerModel resumeModel = (ResumeManagerModel) obj;
                // Stored so that later load-more calls can bound the page counter.
                total = resumeModel.getData().getTotal();

                List<ResumeManagerModel.DataBean.ListBean> list = resumeModel.getData().getList();
                // Replaces the adapter's rows with the first page rather than appending.
                staffAdapter.updateRes(list);
                // The spinner is cleared only if showing, because setData also runs from onCreate
                // and onActivityResult without a pull.
                if (mSwipeRefresh.isRefreshing()) {
                    mSwipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void getSuccess(String result) {
            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
                // On failure the list keeps its old rows and only the spinner stops.
                if (mSwipeRefresh.isRefreshing()) {
                    mSwipeRefresh.setRefreshing(false);
                }
            }
        });
    }

    /**
     * 列表操作
     */
    private void setListener() {
        //返回
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //刷新数据
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setData();
            }
        });
        //加载数据
        mSwipeRefresh.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Raised before the request so the params carry the next page, e.g. 1 becomes 2.
                page++;
                Map<String, Object> params = new HashMap<>();
                params.put("type", "4");
                params.put("postId", postId);
                params.put("page", page);
                xUtils.requestPostHttp(HttpUrl.getInstance().getResumeList(), params, ResumeManagerModel.class, new HttpInterface() {
                    @Override
                    public void getDataList(Object obj) {
                        // With total 3, pages 2 and 3 are appended; at page 4 nothing is added,
                        // page drops back to 3 and a hint toast shows. Both branches end the
                        // loading state.
                        if (page <= total) {
                            ResumeManagerModel resumeModel = (ResumeManagerModel) obj;
                            List<ResumeManagerModel.DataBean.ListBean> list = resumeModel.getData().getList();
                            staffAdapter.addRes(list);
                        } else {
                            page--;
                            ToastUtil.showShort(getResources().getString(R.string.hint_refresh));
                        }
                        mSwipeRefresh.setLoading(false);
                    }

                    @Override
                    public void getSuccess(String result) {
                    }

                    @Override
                    public void getCancelled(Callback.CancelledException cex) {
                    }

                    @Override
                    public void getError(Throwable ex, boolean isOnCallback) {
                        // Rolling back lets the next load-more ask for the same page again.
                        page--;
                        mSwipeRefresh.setLoading(false);
                    }
                });
            }
        });
        //操作按钮
        staffAdapter.setViewClick(new EnrollStaffAdapter.OnViewClickListener() {
            @Override
            public void resumeClickListener(int position) {
                //查看简历点击事件
                String talentId = staffAdapter.getData(position).getTalentId();
                int deliverId = staffAdapter.getData(position).getDeliverId();
                // deliverId is an int here and is turned into a string for the detail screen.
                ResumeDetailActivity.actionStart(EnrollStaffActivity.this, "" + deliverId, talentId);
            }

            @Override
            public void punchClickListener(int position) {
                //查看考勤点击事件
                String deliverId = staffAdapter.getData(position).getDeliverId() + "";
                String postId = staffAdapter.getData(position).getPostId();
                List<String> list = new ArrayList<>();
                // The attendance screen gets a one-element list holding this row's talentPostId.
                list.add(staffAdapter.getData(position).getTalentPostId());
                CardRecordActivity.actionStart(EnrollStaffActivity.this, deliverId, postId, list);
            }

            @Override
            public void salaryClickListener(int position) {
                //查看工资点击事件
                String talentId = staffAdapter.getData(position).getTalentId();
                String postId = staffAdapter.getData(position).getPostId();
                SalaryInvoicesActivity.actionStart(EnrollStaffActivity.this, talentId, postId);
            }

            @Override
            public void societyClickListener(int position) {
                //社保点击事件
                String talentId = staffAdapter.getData(position).getTalentId();
                SocietyAccountActivity.actionStart(EnrollStaffActivity.this, talentId);
            }

            @Override
            public void leaveClickListener(int position) {
                //选择离职点击事件
                ResumeManagerModel.DataBean.ListBean listBean = staffAdapter.getData(position);
                String postId = listBean.getPostId();
                // These locals shadow the fields of the same name, so opening the leave screen
                // leaves the shared lists untouched.
                List<String> talentIdList = new ArrayList<>();
                talentIdList.add(listBean.getTalentId() + "");
                List<String> deliverIdList = new ArrayList<>();
                deliverIdList.add(listBean.getDeliverId() + "");
                String companyName = listBean.getCompanyName();
                LeaveOfficeActivity.actionStart(EnrollStaffActivity.this, postId, talentIdList, deliverIdList, companyName);
            }

            @Override
            public void cancelClickListener(int position) {
                //取消报名点击事件
                ResumeManagerModel.DataBean.ListBean listBean = staffAdapter.getData(position);
                String postId = listBean.getPostId();
                String talentId = listBean.getTalentId() + "";
                String deliverId = listBean.getDeliverId() + "";
                String companyName = listBean.getCompanyName();
                // Clearing before adding keeps the shared lists at exactly this row's ids.
                talentIdList.clear();
                deliverIdList.clear();
                talentIdList.add(talentId);
                deliverIdList.add(deliverId);
                CancelEnrollActivity.actionStart(EnrollStaffActivity.this, talentIdList, deliverIdList, companyName, postId);
            }
        });
    }

    /**
     * Starts this screen with the post id that initView reads back from the extra.
     */
    public static void actionStart(Context context, String postId) {
        Intent intent = new Intent(context, EnrollStaffActivity.class);
        intent.putExtra("postId", postId);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored; either known code reloads page one, and any
        // other code does nothing.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case EDIT_PERSON:
                    setData();
                    break;
                case CANCEL_ENROLL:
                    setData();
                    break;
                default:
                    break;
            }
        }
    }
}
