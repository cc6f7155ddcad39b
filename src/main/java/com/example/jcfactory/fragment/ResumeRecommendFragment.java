/*
 * Shows a paged list of recommended resumes with pull-to-refresh, load-more, a tap on a head image
 * to view it large, and a tap on a row to open its detail screen. onCreateView binds the views,
 * then initView creates the adapter over mData, setData requests page 0, and setListener wires the
 * four handlers. The fields page and total are shared by the first-page request and the load-more
 * listener. total is set only from first-page responses, so load-more compares against the value
 * from the latest setData, which is 0 until one succeeds.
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
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.jcfactory.R;
import com.example.jcfactory.activity.BigPictureActivity;
import com.example.jcfactory.activity.RecommendDetailActivity;
import com.example.jcfactory.adapter.ResumeRecommendAdapter;
import com.example.jcfactory.helper.HttpUrl;
import com.example.jcfactory.helper.SwipeRefreshView;
import com.example.jcfactory.helper.ToastUtil;
import com.example.jcfactory.http.HttpInterface;
import com.example.jcfactory.http.MyxUtilsHttp;
import com.example.jcfactory.model.ResumeModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;

public class ResumeRecommendFragment extends BaseFragment {

    @BindView(R.id.resumeRecommend_list_view)
    ListView mListView;
    @BindView(R.id.resumeRecommend_swipe_refresh)
    SwipeRefreshView mSwipeRefresh;

    private MyxUtilsHttp xUtils;
    private ResumeRecommendAdapter recommendAdapter;
    private List<ResumeModel.DataBean.ListBean> mData = new ArrayList<>();
    private int total = 0;//总数
    /**
     * Index of the last page asked for: setData resets it to 0, load-more advances it, and it is
     * rolled back whenever a load-more request fails or is refused.
     */
    private int page = 0;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_resume_recommend, container, false);
        // Binding has to come before initView and setListener, which both use mListView and
        // mSwipeRefresh; the Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, inflate);
        initView();
        setData();
        setListener();
        return inflate;
    }

    private void initView() {
        xUtils = MyxUtilsHttp.getInstance(getActivity());
        recommendAdapter = new ResumeRecommendAdapter(getActivity(), mData, R.layout.item_resume_recommend);
        mListView.setAdapter(recommendAdapter);
        mSwipeRefresh.setItemCount(20);
    }

    private void setData() {
        // Resetting here makes a pull-to-refresh restart paging from page 0, whatever load-more
        // had reached.
        page = 0;
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        xUtils.requestPostHttp(HttpUrl.getInstance().getResumeRecommend(), params, ResumeModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object data) {
                ResumeModel resumeModel = (ResumeModel) data;
                ResumeModel.DataBean dataBean = resumeModel.getData();
                // Refreshed on every first-page success, so each later load-more checks against
                // the newest total.
                total = dataBean.getTotal();
                List<ResumeModel.DataBean.ListBean> resumes = dataBean.getList();
                recommendAdapter.updateRes(resumes);
                // The null check covers a response that arrives after onDestroyView has unbound
                // the view fields and set them to null.
                if (mSwipeRefresh != null && mSwipeRefresh.isRefreshing()) {
                    mSwipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void getSuccess(String result) {

            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
                // The spinner is stopped on failure too, so a failed refresh does not keep it
                // spinning.
                if (mSwipeRefresh != null && mSwipeRefresh.isRefreshing()) {
                    mSwipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }
        });
    }

    private void setListener() {
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setData();
            }
        });
        mSwipeRefresh.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page is advanced before the check, and both rollback paths below undo it. For
                // example, page 1 becomes 2; if that request fails, page returns to 1, so the next
                // load-more asks for page 2 again.
                page++;
                if (page <= total) {
                    Map<String, Object> params = new HashMap<>();
                    params.put("page", page);
                    xUtils.requestPostHttp(HttpUrl.getInstance().getResumeRecommend(), params, ResumeModel.class, new HttpInterface() {
                        @Override
                        public void getDataList(Object data) {
                            ResumeModel resumeModel = (ResumeModel) data;
                            List<ResumeModel.DataBean.ListBean> resumes = resumeModel.getData().getList();
                            // Appended through addRes, whereas setData hands its page to
                            // updateRes.
                            recommendAdapter.addRes(resumes);
                            if (mSwipeRefresh != null) {
                                mSwipeRefresh.setLoading(false);
                            }
                        }

                        @Override
                        public void getError(Throwable ex, boolean isOnCallback) {
                            page--;
                            if (mSwipeRefresh != null) {
                                mSwipeRefresh.setLoading(false);
                            }
                        }

                        @Override
                        public void getSuccess(String result) {
                        }

                        @Override
                        public void getCancelled(Callback.CancelledException cex) {

                        }
                    });
                }else {
                    // No request is sent when page would pass total. For example, with total 3 and
                    // page 3, the increment gives 4, which is above 3, so page goes back to 3,
                    // loading stops and a toast is shown.
                    page--;
                    mSwipeRefresh.setLoading(false);
                    ToastUtil.showLoadNoMoreToast();
                }
            }
        });

        recommendAdapter.setImageClickListener(new ResumeRecommendAdapter.OnImageClickListener() {
            @Override
            public void headerClickListener(int position) {
                List<String> headers = new ArrayList<>();
                // Only the tapped row's head image is passed, so the viewer gets a one-item list
                // and opens it at index 0.
                headers.add(recommendAdapter.getItem(position).getHeadImagePath());
                BigPictureActivity.actionStart(getContext(), 0, headers);
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Appending "" turns the id into a String, whatever type getTalentId returns.
                String talentId = recommendAdapter.getData(position).getTalentId() + "";
                RecommendDetailActivity.actionStart(getActivity(), talentId);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This nulls the bound view fields, which is why the network callbacks check mSwipeRefresh
        // for null.
        unbinder.unbind();
    }
}
