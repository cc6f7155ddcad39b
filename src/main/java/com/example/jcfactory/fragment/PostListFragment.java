/*
 * Shows one tab's list of job posts and drives the per-post actions offered from each row. A tab
 * position passed through newInstance is turned by changeIndex into an "isPublish" filter, and
 * setData posts it with a "postFlag" to fetch the posts, which PostListAdapter then displays. Row
 * clicks and the adapter's button callbacks look the row up again through
 * postListAdapter.getData(position). They then either open another screen or send a server request
 * (refresh, pause or resume, delete, share). Pause, resume and delete reload the list through
 * setData when they finish. The root view is inflated once and kept in a field, so later
 * onCreateView calls return the same view.
 */
package com.example.jcfactory.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.example.jcfactory.R;
import com.example.jcfactory.activity.AuditRefusedActivity;
import com.example.jcfactory.activity.CheckingListActivity;
import com.example.jcfactory.activity.CloseStaffActivity;
import com.example.jcfactory.activity.EnrollStaffActivity;
import com.example.jcfactory.activity.InviteEffectActivity;
import com.example.jcfactory.activity.PostDetailActivity;
import com.example.jcfactory.activity.PostDetailEditActivity;
import com.example.jcfactory.activity.PostTopActivity;
import com.example.jcfactory.activity.ResumeManagerActivity;
import com.example.jcfactory.activity.ReturnRuleActivity;
import com.example.jcfactory.adapter.PostListAdapter;
import com.example.jcfactory.application.MyApplication;
import com.example.jcfactory.helper.CommonUtils;
import com.example.jcfactory.helper.HttpUrl;
import com.example.jcfactory.helper.LazyLoadFragment;
import com.example.jcfactory.helper.MyPopupWindow;
import com.example.jcfactory.helper.MyShowDialog;
import com.example.jcfactory.helper.SwipeRefreshView;
import com.example.jcfactory.helper.ToastUtil;
import com.example.jcfactory.http.HttpInterface;
import com.example.jcfactory.http.MyxUtilsHttp;
import com.example.jcfactory.http.NormalInterface;
import com.example.jcfactory.model.PostListModel;
import com.example.jcfactory.model.ShareInfoModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * Relies on the LazyLoadFragment callbacks for loading when the tab becomes visible, in addition
 * to the load started in onCreateView.
 */
public class PostListFragment extends LazyLoadFragment {

    /**
     * Tab position read from the arguments, or -1 if it is missing. It selects the status filter
     * in changeIndex, and only the value 5 makes stateClickListener open the refusal screen.
     */
    private int index;
    /**
     * Cached root view. While it is non-null, onCreateView skips inflating and binding again, so
     * setup and listeners run only once per fragment instance.
     */
    private View inflate;
    /**
     * The list handed to the adapter when the adapter is built. Later results reach the adapter
     * through updateRes, not through this field.
     */
    private List<PostListModel.DataBean.PostsBean> mData = new ArrayList<>();

    private SwipeRefreshView mSwipeRefresh;
    private ListView mListShow;
    private PostListAdapter postListAdapter;
    private MyxUtilsHttp xUtils;

    /**
     * The position is stored under "index" in the arguments, so it survives fragment recreation
     * and is read back in initView.
     */
    public static PostListFragment newInstance(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("index", position);
        PostListFragment fragment = new PostListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Guards the one-time setup. initView must run before setData and setListener because both
        // use xUtils and postListAdapter.
        if (inflate == null) {
            inflate = LayoutInflater.from(getContext()).inflate(R.layout.fragment_post_list,
                    container, false);
            mSwipeRefresh = (SwipeRefreshView) inflate.findViewById(R.id.postList_swipe_refresh);
            mListShow = (ListView) inflate.findViewById(R.id.postList_list_show);
            initView();
            setData();
            setListener();
        }
        return inflate;
    }

    /**
     * Left empty. Loading is started from onCreateView and from onFragmentVisibleChange instead.
     */
    @Override
    protected void onFragmentFirstVisible() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 初始化
     */
    private void initView() {
        // The default of -1 falls through to the default branch of changeIndex, which gives an
        // empty filter, the same as tab 0.
        index = getArguments().getInt("index", -1);
        xUtils = MyxUtilsHttp.getInstance(getContext());
        postListAdapter = new PostListAdapter(getContext(), mData, R.layout.item_post_list);
        mListShow.setAdapter(postListAdapter);
    }

    /**
     * 请求数据
     */
    private void setData() {
        Map<String, Object> param = new HashMap<>(16);
        // MyApplication.postType is dereferenced directly here, so it must be set before this
        // runs. The value "all" sends "0"; any other value sends "1".
        param.put("postFlag", MyApplication.postType.equals("all") ? "0" : "1");
        // Example: on tab 2, changeIndex(2) returns "4", so only posts with isPublish 4 are
        // requested.
        param.put("isPublish", changeIndex(index));
        xUtils.requestPostHttp(HttpUrl.getInstance().getAllPost(), param, PostListModel.class, new
                HttpInterface() {
            @Override
            public void getDataList(Object data) {
                // The HTTP helper has already parsed the response into PostListModel, so the cast
                // and the nested getters give the post list directly.
                List<PostListModel.DataBean.PostsBean> postsBeans = ((PostListModel) data)
                        .getData().getPosts();
                postListAdapter.updateRes(postsBeans);
                // The spinner is stopped on success and again in getError, so a pull-to-refresh
                // ends either way. On error the old rows stay shown.
                if (mSwipeRefresh.isRefreshing()) {
                    mSwipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void getSuccess(String successString) {

            }

            @Override
            public void getError(Throwable exception, boolean isOnCallback) {
                if (mSwipeRefresh.isRefreshing()) {
                    mSwipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }
        });
    }

    /**
     * 监听事件
     */
    private void setListener() {
        // Pulling down re-runs the same request, using the current tab's filter.
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setData();
            }
        });
        mListShow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Passes the post id as a String with an empty second argument to the detail
                // screen.
                int postId = postListAdapter.getData(position).getPostId();
                PostDetailActivity.actionStart(getContext(), postId + "", "");
            }
        });
        // Each callback gets a row position from the adapter and resolves the post with
        // getData(position) at the moment of the click.
        postListAdapter.setViewClickListener(new PostListAdapter.OnViewClickListener() {
            @Override
            public void topClickListener(int position) {
                String postId = postListAdapter.getData(position).getPostId() + "";
                PostTopActivity.actionStart(getActivity(), postId);
            }

            @Override
            public void refreshClickListener(int position) {
                String postId = postListAdapter.getData(position).getPostId() + "";
                refreshData(postId);
            }

            @Override
            public void stopClickListener(int position) {
                PostListModel.DataBean.PostsBean postsBean = postListAdapter.getData(position);
                int isPublish = postsBean.getIsPublish();
                int postId = postsBean.getPostId();
                // Only statuses 1 and 4 can be toggled; any other status only shows a toast.
                // Status 4 offers to start the post and sends "1"; status 1 offers to pause it and
                // sends "4". Both go through resumeStop once the dialog is confirmed.
                if (isPublish != 1 && isPublish != 4) {
                    Toast.makeText(getContext(), "该职位未处于招聘中和暂停中，无法操作", Toast
                            .LENGTH_SHORT).show();
                } else if (isPublish == 4) {
                    MyShowDialog.chooseDialog(getContext(), "是否开始该职位？",
                            new MyShowDialog.SureAndCancelInterface() {
                        @Override
                        public void returnSure(AlertDialog dialog) {
                            dialog.dismiss();
                            resumeStop(postId + "", "1");
                        }

                        @Override
                        public void returnCancel(AlertDialog dialog) {
                            dialog.dismiss();
                        }
                    });

                } else {
                    MyShowDialog.chooseDialog(getContext(), "是否暂停该职位？",
                            new MyShowDialog.SureAndCancelInterface() {
                        @Override
                        public void returnSure(AlertDialog dialog) {
                            dialog.dismiss();
                            resumeStop(postId + "", "4");
                        }

                        @Override
                        public void returnCancel(AlertDialog dialog) {
                            dialog.dismiss();
                        }
                    });
                }
            }

            @Override
            public void ruleClickListener(int position) {
                PostListModel.DataBean.PostsBean postsBean = postListAdapter.getData(position);
                // The target screen depends on the global post type. For a value other than "all"
                // or "partTime" the click does nothing.
                if ("all".equals(MyApplication.postType)) {
                    ReturnRuleActivity.actionStart(getContext(), postsBean.getPostName(),
                            postsBean.getPostId() + "");
                } else if ("partTime".equals(MyApplication.postType)) {
                    CheckingListActivity.actionStart(getContext(), postsBean.getPostId() + "");
                }
            }

            @Override
            public void moreClickListener(final int position, TextView view) {
                String postId = postListAdapter.getData(position).getPostId() + "";
                // Passes the clicked TextView as the anchor for the popup menu built in
                // setMoreWindow.
                setMoreWindow(position, view, postId);
            }

            @Override
            public void inviteClickListener(int position) {
                int postId = postListAdapter.getData(position).getPostId();
                InviteEffectActivity.actionStart(getContext(), postId + "");
            }

            @Override
            public void applyClickListener(int position) {
                String postId = postListAdapter.getData(position).getPostId() + "";
                ResumeManagerActivity.actionStart(getContext(), postId);
            }

            @Override
            public void enrollClickListener(int position) {
                int postId = postListAdapter.getData(position).getPostId();
                String postName = postListAdapter.getData(position).getPostName();
                // Like ruleClickListener, this branches on the global post type. Only the partTime
                // screen also receives the post name.
                if ("all".equals(MyApplication.postType)) {
                    EnrollStaffActivity.actionStart(getContext(), postId + "");
                } else if ("partTime".equals(MyApplication.postType)) {
                    CloseStaffActivity.actionStart(getContext(), postId + "", postName);
                }
            }

            @Override
            public void stateClickListener(int position) {
                // The click only acts on tab 5, whose filter is isPublish "3". That is the tab
                // whose rows provide refusalContent and updateContent for the refusal screen.
                if (index == 5) {
                    String postId = postListAdapter.getData(position).getPostId() + "";
                    String refusalContent = postListAdapter.getData(position).getRefusalContent();
                    String updateContent = postListAdapter.getData(position).getUpdateContent();
                    AuditRefusedActivity.actionStart(getContext(), postId, refusalContent,
                            updateContent);
                }
            }
        });
    }

    /**
     * 职位刷新
     */
    private void refreshData(String postId) {
        Map<String, Object> params = new HashMap<>();
        params.put("postId", postId);
        // Only the raw result is passed to disposeJson. Unlike pause or delete, the list is not
        // reloaded, and errors are ignored.
        xUtils.normalPostHttp(HttpUrl.getInstance().getPostRefresh(), params, new NormalInterface
                () {
            @Override
            public void getSuccess(String result) {
                CommonUtils.newInstance().disposeJson(result);
            }

            @Override
            public void getError(Throwable exception, boolean isOnCallback) {

            }
        });

    }

    /**
     * 更多事件
     */
    private void setMoreWindow(final int position, TextView view, final String postId) {
        // The popup's views are bound inside the callback because they exist only after
        // MyPopupWindow inflates popup_post_more.
        MyPopupWindow.setTopPopupWindow(getActivity(), view, R.layout.popup_post_more, 0,
                new MyPopupWindow.OnViewListener() {
            @Override
            public void viewListener(View views, final PopupWindow popupWindow) {

                TextView textEdit = (TextView) views.findViewById(R.id.postMore_text_edit);
                TextView textShare = (TextView) views.findViewById(R.id.postMore_text_share);
                TextView textDelete = (TextView) views.findViewById(R.id.postMore_text_delete);
                textEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Edit looks up the post again by position when clicked, while share uses
                        // the postId captured when the popup opened.
                        int postId = postListAdapter.getData(position).getPostId();
                        PostDetailEditActivity.actionStart(getContext(), postId + "", "", "edit");
                        popupWindow.dismiss();
                    }
                });
                textShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getShareInfo(postId);
                        popupWindow.dismiss();
                    }
                });
                textDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The popup is dismissed right after the confirmation dialog is shown. The
                        // dialog stays open and handles the delete on its own.
                        MyShowDialog.chooseDialog(getContext(), "是否删除？", new MyShowDialog
                                .SureAndCancelInterface() {
                            @Override
                            public void returnSure(AlertDialog dialog) {
                                // The id is re-read from the adapter on confirmation. If the list
                                // was reloaded in between, the position may point to a different
                                // post.
                                String postId = postListAdapter.getData(position).getPostId() + "";
                                setPostDelete(postId);
                                dialog.dismiss();
                            }

                            @Override
                            public void returnCancel(AlertDialog dialog) {
                                dialog.dismiss();
                            }
                        });
                        popupWindow.dismiss();
                    }
                });
            }
        });
    }

    /**
     * 职位删除
     */
    private void setPostDelete(String postId) {
        Map<String, Object> params = new HashMap<>();
        params.put("postId", postId);
        // The list is reloaded on both success and error, so the rows match the server either way.
        xUtils.normalPostHttp(HttpUrl.getInstance().getPostDelete(), params, new NormalInterface
                () {
            @Override
            public void getSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Shows the server's "msg" text. If the body is not JSON or has no "msg", the
                    // stack trace is printed and no toast appears, but the reload still happens.
                    ToastUtil.showShort(jsonObject.getString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                setData();
            }

            @Override
            public void getError(Throwable exception, boolean isOnCallback) {
                setData();
            }
        });
    }

    /**
     * 获取分享内容
     */
    private void getShareInfo(String postId) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", postId);
        // "companyPost" tells the share endpoint which kind of item the id refers to.
        params.put("type", "companyPost");
        xUtils.requestPostHttp(HttpUrl.getInstance().getPostShare(), params, ShareInfoModel.class,
                new HttpInterface() {
            @Override
            public void getDataList(Object data) {
                ShareInfoModel.DataBean dataBean = ((ShareInfoModel) data).getData();
                // The share sheet gets the web URL, logo, title and note from the response. Errors
                // and cancellation are silently ignored.
                CommonUtils.newInstance().sharePost(getActivity(), dataBean.getWebUrl(),
                        dataBean.getLogoPath(), dataBean.getTitle(), dataBean.getNote());
            }

            @Override
            public void getSuccess(String successString) {

            }

            @Override
            public void getError(Throwable exception, boolean isOnCallback) {

            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }
        });
    }

    /**
     * 暂停开始
     */
    private void resumeStop(String postId, String isPublish) {
        Map<String, Object> params = new HashMap<>();
        params.put("postId", postId);
        params.put("isPublish", isPublish);
        // The isPublish value sent is the target status chosen in stopClickListener, "1" or "4".
        xUtils.normalPostHttp(HttpUrl.getInstance().setStop(), params, new NormalInterface() {
            @Override
            public void getSuccess(String result) {
                try {
                    // The body is parsed only to check that it is JSON. The toast text is fixed
                    // whatever the server returns, and a parse failure skips the toast but still
                    // reloads.
                    JSONObject jsonObject = new JSONObject(result);
                    ToastUtil.showShort("操作成功");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                setData();
            }

            @Override
            public void getError(Throwable exception, boolean isOnCallback) {

            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the cached view from its old container when the view is destroyed. An Android
        // view that still has a parent cannot be added again when onCreateView returns it. The
        // code assumes the view has a parent at this point.
        if (inflate != null) {
            ViewGroup parent = (ViewGroup) inflate.getParent();
            parent.removeView(inflate);
        }
    }


    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        // Reloads on every visibility change, because isVisible is not checked. Hiding the tab
        // also sends a request.
        setData();
    }

    /**
     * 切换index
     */
    private String changeIndex(int index) {
        // Maps tab positions 0 to 5 to the filters "", "1", "4", "5", "2", "3". Any other
        // position, including -1, keeps the empty string.
        String string = "";
        switch (index) {
            case 0:
                string = "";
                break;
            case 1:
                string = "1";
                break;
            case 2:
                string = "4";
                break;
            case 3:
                string = "5";
                break;
            case 4:
                string = "2";
                break;
            case 5:
                string = "3";
                break;
            default:
                break;
        }
        return string;
    }
}
