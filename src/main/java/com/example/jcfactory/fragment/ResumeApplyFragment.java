/*
 * Shows a pull-to-refresh list of resumes that applicants sent, with load-more and three filters:
 * post, sex and education level. Each filter picker stores a request value and its chosen index in
 * fields, then calls setData. setData asks for page 1 with all three filters and replaces the
 * adapter's rows, and load-more sends the same filters with the next page and appends the rows it
 * gets. The post names come from a separate request made when the view is created. The education
 * names are read from the dictionary in MyApplication each time that picker opens. Tapping a row
 * opens the resume detail, the avatar opens a large picture, and the other image opens a chat,
 * after a server check when the user is not a member.
 */
package com.example.jcfactory.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.jcfactory.R;
import com.example.jcfactory.activity.BigPictureActivity;
import com.example.jcfactory.activity.ChatActivity;
import com.example.jcfactory.activity.ResumeDetailActivity;
import com.example.jcfactory.adapter.ResumeApplyAdapter;
import com.example.jcfactory.application.MyApplication;
import com.example.jcfactory.helper.CommonUtils;
import com.example.jcfactory.helper.HttpUrl;
import com.example.jcfactory.helper.SwipeRefreshView;
import com.example.jcfactory.helper.ToastUtil;
import com.example.jcfactory.http.HttpInterface;
import com.example.jcfactory.http.MyxUtilsHttp;
import com.example.jcfactory.http.NormalInterface;
import com.example.jcfactory.model.DictionaryModel;
import com.example.jcfactory.model.ResumeModel;
import com.example.jcfactory.model.ResumePostModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * Filter values live in fields shared by the pickers and by both list requests, so a refresh and a
 * load-more send the same filters.
 */
public class ResumeApplyFragment extends BaseFragment {

    public static final String FLAG = "ResumeApplyFragment";

    @BindView(R.id.resume_post_linear)
    LinearLayout mPostLinear;
    @BindView(R.id.resume_text_post)
    TextView mTextPost;
    @BindView(R.id.resume_sex_linear)
    LinearLayout mSexLinear;
    @BindView(R.id.resume_text_sex)
    TextView mTextSex;
    @BindView(R.id.resume_education_linear)
    LinearLayout mEducationLinear;
    @BindView(R.id.resume_text_education)
    TextView mTextEducation;
    @BindView(R.id.resume_list_show)
    ListView mListShow;
    @BindView(R.id.resume_swipe_refresh)
    SwipeRefreshView mSwipeRefresh;

    private View rootView;
    Unbinder unbinder;
    /**
     * Set in initView, which runs before any request is made, so every request path can use it.
     */
    private MyxUtilsHttp xUtils;

    private List<ResumeModel.DataBean.ListBean> mData = new ArrayList<>();

    private ResumeApplyAdapter resumeApplyAdapter;

    /**
     * Label lists for the pickers. In mPostList, index 0 is "全部" and index i maps to post.get(i -
     * 1).
     */
    private List<String> mPostList = new ArrayList<>();
    private List<String> mSexList = new ArrayList<>();
    /**
     * Rebuilt from educationList in the same order each time the education picker opens, so an
     * index into one is valid for the other.
     */
    private List<String> mEducationList = new ArrayList<>();

    private List<ResumePostModel.DataBean> post = new ArrayList<>();
    private List<DictionaryModel.DataBean.EducationBean> educationList = new ArrayList<>();

    /**
     * educationValue starts as "" while sexValue and postValue start as null, and each is put into
     * the request as it stands.
     */
    private String educationValue = "";

    private String sexValue;

    private String postValue;

    /**
     * These picker indices are passed to setSelectOptions, so a picker reopens on the last choice.
     */
    private int selectPostPosition = 0;

    private int selectFiltratePosition = 0;

    private int selectOrderPosition = 0;

    /**
     * setData resets this to 1 and load-more increments it. It is rolled back when the page goes
     * past total or a load-more fails.
     */
    private int page = 1;

    /**
     * Taken from the page-1 response in setData; load-more compares the page number directly with
     * it.
     */
    private int total;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_resume_apply, container, false);
        // Binding must come before initView, which uses the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        // initView creates xUtils and the adapter, and setData and setListener both use them, so
        // it must run first.
        initView();
        setData();
        setListener();
        return rootView;
    }

    private void initView() {
        xUtils = MyxUtilsHttp.getInstance(getContext());
        // The view is made again each time the resumes tab is shown, and its lists and filters
        // start over with it.
        mSexList.clear();
        mPostList.clear();
        sexValue = null;
        postValue = null;
        educationValue = "";
        selectPostPosition = selectFiltratePosition = selectOrderPosition = 0;
        mSexList.add("不限");
        mSexList.add("男");
        mSexList.add("女");
        // The footer is added before setAdapter because older ListView versions require that
        // order.
        mListShow.addFooterView(LayoutInflater.from(getContext()).inflate(R.layout.view_footer_placeholder, null));
        resumeApplyAdapter = new ResumeApplyAdapter(getContext(), mData, R.layout.item_resume_fragment);
        mListShow.setAdapter(resumeApplyAdapter);
        mSwipeRefresh.setItemCount(51);
        getPostData();
    }

    /**
     * Posts an empty body and gets the parsed ResumePostModel through getDataList. Success, error
     * and cancel do nothing, so if this fails the post picker has no entries and its handler does
     * nothing.
     */
    private void getPostData(){
        HashMap<String, Object> params = new HashMap<>();
        xUtils.requestPostHttp(HttpUrl.getInstance().getResumePost(), params, ResumePostModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String json) {

            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void getDataList(Object dataModel) {
                ResumePostModel resumePostModel = (ResumePostModel) dataModel;
                // "全部" is added before the names even when getData() is null. Each call appends
                // again, so this runs only from initView, which empties the list first.
                mPostList.add("全部");
                if (resumePostModel.getData() != null) {
                    post = resumePostModel.getData();
                    for (int i = 0; i < post.size(); i++) {
                        mPostList.add(post.get(i).getPostName());
                    }
                }
            }
        });
    }

    /**
     * Every filter change and every pull-to-refresh comes here. It always asks for page 1 and
     * resets page, so a later load-more continues from page 2.
     */
    private void setData() {
        page = 1;
        Map<String, Object> params = new HashMap<>();
        params.put("educationLevel", educationValue);
        params.put("sex", sexValue);
        params.put("positionId", postValue);
        params.put("flag", "1");
        params.put("page", 1);
        //获取数据
        xUtils.requestPostHttp(HttpUrl.getInstance().getResume(), params, ResumeModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String json) {
            }

            @Override
            public void getDataList(Object dataModel) {
                ResumeModel resumeModel = (ResumeModel) dataModel;
                // total is overwritten on each refresh, so load-more checks against the total for
                // the current filters.
                total = resumeModel.getData().getTotal();
                List<ResumeModel.DataBean.ListBean> mList = resumeModel.getData().getList();
                // updateRes replaces the rows, while load-more uses addRes to append.
                resumeApplyAdapter.updateRes(mList);
                // The null check is needed because unbind in onDestroyView sets mSwipeRefresh to
                // null, and a response can arrive after that.
                if (mSwipeRefresh != null && mSwipeRefresh.isRefreshing()) {
                    mSwipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
                if (mSwipeRefresh != null && mSwipeRefresh.isRefreshing()) {
                    mSwipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {
                if (mSwipeRefresh != null && mSwipeRefresh.isRefreshing()) {
                    mSwipeRefresh.setRefreshing(false);
                }
            }
        });
    }

    private void setListener() {
        //下拉刷新
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setData();
            }
        });
        //上拉加载
        mSwipeRefresh.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is incremented before the request is sent and decremented again below
                // if it exceeds total or the request fails.
                page++;
                Map<String, Object> params = new HashMap<>();
                params.put("educationLevel", educationValue);
                params.put("flag", "1");
                // page has already been incremented, so the first load-more after a refresh asks
                // for page 2.
                params.put("page", page);
                params.put("sex", sexValue);
                params.put("positionId", postValue);
                //获取数据
                xUtils.requestPostHttp(HttpUrl.getInstance().getResumeList(), params, ResumeModel.class, new HttpInterface() {
                    @Override
                    public void getSuccess(String json) {

                    }

                    @Override
                    public void getError(Throwable ex, boolean isOnCallback) {
                        page--;
                        if (mSwipeRefresh != null) {
                            mSwipeRefresh.setLoading(false);
                        }
                    }

                    @Override
                    public void getCancelled(Callback.CancelledException cex) {
                        page--;
                        if (mSwipeRefresh != null) {
                            mSwipeRefresh.setLoading(false);
                        }
                    }

                    @Override
                    public void getDataList(Object dataModel) {
                        // For example, with total 3: page 3 is appended, but page 4 is set back to
                        // 3, the hint toast shows and that response's rows are dropped.
                        if (page <= total) {
                            ResumeModel resumeModel = (ResumeModel) dataModel;
                            List<ResumeModel.DataBean.ListBean> mList = resumeModel.getData().getList();
                            resumeApplyAdapter.addRes(mList);
                        } else {
                            page--;
                            ToastUtil.showShort(getResources().getString(R.string.hint_refresh));
                        }
                        // Loading is cleared on success, error and cancel, so the next scroll to
                        // the end can start another load.
                        if (mSwipeRefresh != null) {
                            mSwipeRefresh.setLoading(false);
                        }
                    }
                });
            }
        });
        //Item点击
        mListShow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ResumeModel.DataBean.ListBean dataBean = (ResumeModel.DataBean.ListBean) resumeApplyAdapter.getData(position);
                // Both ids are turned into strings by concatenation before they go to the detail
                // screen.
                String id_1 = dataBean.getDeliverId() + "";
                String id_2 = dataBean.getTalentId() + "";
                ResumeDetailActivity.actionStart(getContext(), id_1, id_2);
            }
        });
        resumeApplyAdapter.setImageClickListener(new ResumeApplyAdapter.OnImageClickListener() {
            @Override
            public void headerClickListener(int position) {
                // The picture viewer gets a list holding only this avatar's path and opens it at
                // index 0.
                List<String> userPicture = new ArrayList<>();
                ResumeModel.DataBean.ListBean listBean = (ResumeModel.DataBean.ListBean) resumeApplyAdapter.getItem(position);
                userPicture.add(listBean.getHeadImagePath());
                BigPictureActivity.actionStart(getContext()
                        ,0
                        ,userPicture);
            }

            @Override
            public void imageClickListener(int position) {
                ResumeModel.DataBean.ListBean dataBean = (ResumeModel.DataBean.ListBean) resumeApplyAdapter.getData(position);
                // Only the exact string "1" opens the chat directly. Any other value, null
                // included, goes through the server check first.
                if ("1".equals(MyApplication.isMember)) {
                    ChatActivity.actionStart(getContext(), dataBean.getJMessageId(), dataBean.getAppKey());
                } else {
                    List<String> deliverId = new ArrayList<>();
                    // The one deliver id is wrapped in a list because the request sends it as
                    // "deliverIds".
                    deliverId.add(dataBean.getDeliverId() + "");
                    getUnMemberPermission(deliverId, dataBean.getJMessageId(), dataBean.getAppKey());
                }
            }
        });
    }

    /**
     * Posts the deliver ids and reads the raw JSON reply. readFlag "0" opens the chat, and any
     * other value shows the no-member hint. A parse failure is only printed, and a network error
     * does nothing, so the tap then has no visible effect.
     */
    private void getUnMemberPermission(List<String> deliverId, final String jMessageId, final String appKey) {
        Map<String, Object> params = new HashMap<>();
        params.put("deliverIds", deliverId);
        xUtils.normalPostHttp(HttpUrl.getInstance().getUnMemberPermission(), params, new NormalInterface() {
            @Override
            public void getSuccess(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if ("0".equals(jsonObject.getString("readFlag"))) {
                        ChatActivity.actionStart(getContext(), jMessageId, appKey);
                    } else {
                        CommonUtils.newInstance().ShowNoMemberHint(getContext());
                    }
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
    public void onDestroyView() {
        super.onDestroyView();
        // unbind sets the bound views to null, which is why the request callbacks check
        // mSwipeRefresh for null.
        unbinder.unbind();
    }

    /**
     * One handler serves the three filter rows; clicks reach it through the debouncing listeners
     * set in the view binding.
     */
    @OnClick({R.id.resume_post_linear, R.id.resume_sex_linear, R.id.resume_education_linear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.resume_post_linear:
                selectPostRequest();
                break;
            case R.id.resume_sex_linear:
                selectFiltrateRequest();
                break;
            case R.id.resume_education_linear:
                // The list is read again each time this picker opens. If getEducation returns
                // null, mEducationList stays empty and the picker handler returns at once.
                educationList = MyApplication.dictionaryModel.getData().getEducation();
                mEducationList.clear();
                if (educationList != null) {
                    for (int i = 0; i < educationList.size(); i++) {
                        mEducationList.add(educationList.get(i).getDictName());
                    }
                }
                selectOrderRequest();
                break;
            default:
                break;
        }
    }

    /**
     * 岗位
     */
    public void selectPostRequest() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (mPostList.size() > 0) {
                    selectPostPosition = options1;
                    mTextPost.setText(mPostList.get(options1));
                    if ("全部".equals(mPostList.get(options1))) {
                        postValue = "";
                    } else {
                        postValue = post.get(options1 - 1).getPositionId() + "";
                    }
                    setData();
                }
            }
        }).build();
        pvOptions.setPicker(mPostList);
        pvOptions.setSelectOptions(selectPostPosition);
        pvOptions.show();
    }

    /**
     * 筛选
     */
    public void selectFiltrateRequest() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // There is no empty check here because initView always fills mSexList with three
                // entries.
                selectFiltratePosition = options1;
                mTextSex.setText(mSexList.get(options1));
                if ("不限".equals(mSexList.get(options1))) {
                    sexValue = "";
                } else {
                    // The label itself, "男" or "女", is sent as the sex value. "不限" becomes "".
                    sexValue = mSexList.get(options1);
                }
                setData();
            }
        }).build();
        pvOptions.setPicker(mSexList);
        pvOptions.setSelectOptions(selectFiltratePosition);
        pvOptions.show();
    }

    /**
     * 学历
     */
    public void selectOrderRequest() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (educationList != null && educationList.size() > 0) {
                    selectOrderPosition = options1;
                    mTextEducation.setText(mEducationList.get(options1));
                    if ("不限".equals(mEducationList.get(options1))) {
                        educationValue = "";
                    } else {
                        educationValue = educationList.get(options1).getId() + "";
                    }
                    setData();
                }
            }
        }).build();
        pvOptions.setPicker(mEducationList);
        pvOptions.setSelectOptions(selectOrderPosition);
        pvOptions.show();
    }
}
