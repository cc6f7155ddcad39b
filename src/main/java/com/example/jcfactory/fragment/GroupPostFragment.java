/*
 * Lists group-buy posts (postFlag "2") with pull-to-refresh and per-row share, report-count and
 * detail actions. onCreateView inflates the layout and binds views with ButterKnife.
 * onActivityCreated then creates the adapter, requests share info, loads the list and registers
 * listeners, in that order. Share info arrives in the bean field without a set order relative to
 * the list, and share taps do nothing until it arrives. onDestroyView unbinds, which sets the
 * bound views to null; the list callbacks check for that before touching them.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.jcfactory.R;
import com.example.jcfactory.activity.GroupPartDetailActivity;
import com.example.jcfactory.activity.ReportCountActivity;
import com.example.jcfactory.adapter.GroupPostAdapter;
import com.example.jcfactory.helper.CommonUtils;
import com.example.jcfactory.helper.HttpUrl;
import com.example.jcfactory.helper.SwipeRefreshView;
import com.example.jcfactory.http.HttpInterface;
import com.example.jcfactory.http.MyxUtilsHttp;
import com.example.jcfactory.model.PostListModel;
import com.example.jcfactory.model.ShareInfoModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;

/**
 * 团购列表界面的fragment
 */

public class GroupPostFragment extends BaseFragment {

	public static final String FLAG = "GroupPostFragment";

	@BindView(R.id.fragmentGroupJob_list_view)//职位的View
			ListView mListView;
	@BindView(R.id.fragmentGroupJob_swipe_refresh)//职位的刷新控件
			SwipeRefreshView mSwipeRefresh;
	@BindView(R.id.fragmentGroupJob_hint_text)//没有数据提示text
			TextView mHintText;

	private List<PostListModel.DataBean.PostsBean> mData = new ArrayList<>();
	private GroupPostAdapter postAdapter;
	private MyxUtilsHttp xUtils;
	/**
	 * Stays null until the share-info request succeeds, and stays null if that request fails.
	 */
	private ShareInfoModel.DataBean bean;

	private View inflate;
	/**
	 * Returned by ButterKnife.bind; unbind in onDestroyView sets the three bound view fields to
	 * null.
	 */
	Unbinder unbinder;

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		inflate = LayoutInflater.from(getContext()).inflate(R.layout.fragment_group_job, container, false);
		// The layout is inflated and bound again on every view creation, replacing the fields
		// cleared by the last unbind.
		unbinder = ButterKnife.bind(this, inflate);
		return inflate;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// initView must come first because both setData's callback and setListener use
		// postAdapter, which it creates.
		initView();
		setData();
		setListener();
	}

	/**
	 * View初始化操作
	 */
	private void initView() {
		xUtils = MyxUtilsHttp.getInstance(getContext());
		postAdapter = new GroupPostAdapter(getContext(),mData,R.layout.item_group_post_fragment);
		mListView.setAdapter(postAdapter);

		getShareInfo();
	}

	/**
	 * 设置数据
	 */
	private void setData() {

		Map<String, Object> map = new HashMap<>(16);
		// Only the fixed postFlag filter is sent, so each load, including a refresh, fetches the
		// whole list with no paging.
		map.put("postFlag", "2");
		xUtils.requestPostHttp(HttpUrl.getInstance().getAllPost(), map, PostListModel.class, new HttpInterface() {
			@Override
			public void getSuccess(String result) {}

			@Override
			public void getDataList(Object result) {
				// A null field means the view was unbound, so a response that arrives after
				// onDestroyView is dropped.
				if (mSwipeRefresh == null) {
					return;
				}
				PostListModel model = (PostListModel) result;
				List<PostListModel.DataBean.PostsBean> posts = model.getData().getPosts();
				// An empty result shows the hint and still passes the empty list to updateRes,
				// which gives the adapter no rows.
				if (posts.size() == 0) {
					mHintText.setVisibility(View.VISIBLE);
				}else {
					mHintText.setVisibility(View.GONE);
				}
				postAdapter.updateRes(posts);
				if (mSwipeRefresh.isRefreshing())
					mSwipeRefresh.setRefreshing(false);
			}

			@Override
			public void getError(Throwable ex, boolean isOnCallback) {
				// The null check covers errors that arrive after the views were unbound.
				if (mSwipeRefresh != null && mSwipeRefresh.isRefreshing())
					mSwipeRefresh.setRefreshing(false);
			}

			@Override
			public void getCancelled(Callback.CancelledException cex) {

			}
		});
	}

	/**
	 * 设置数据变化的监听
	 */
	private void setListener() {
		mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				setData();//重新请求数据
			}
		});

		postAdapter.setButtonClickListener(new GroupPostAdapter.OnButtonClickListener() {
			@Override
			public void shareClickListener(int pos) {
				//分享信息尚未加载成功
				if (bean == null) {
					// A share tap is ignored until getShareInfo has stored its data.
					return;
				}
				PostListModel.DataBean.PostsBean data = postAdapter.getData(pos);
				int postId = data.getPostId();
				// The shared link is webUrl with the post appended; for post 42 that is webUrl
				// followed by "?postId=42&flag=1".
				CommonUtils.newInstance().sharePost(getActivity(),bean.getWebUrl() + "?postId=" + postId + "&flag=1",
						bean.getLogoPath(),bean.getTitle(),bean.getNote());
			}

			@Override
			public void lookClickListener(int pos) {
				PostListModel.DataBean.PostsBean data = postAdapter.getData(pos);
				String postId = ""+data.getPostId();
				ReportCountActivity.actionStart(getContext(),postId);
			}
		});

		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The tapped row position is used directly as the adapter index.
				PostListModel.DataBean.PostsBean data = postAdapter.getData(position);
				String postId = ""+data.getPostId();
				GroupPartDetailActivity.actionStart(getContext(),postId);
			}
		});

	}

	/**
	 * 获得分享的数据
	 */
	private void getShareInfo(){
		Map<String, Object> map = new HashMap<>();
		// Asks for the share text, logo and link of type "groupBooking", which the share action
		// uses.
		map.put("type", "groupBooking");
		xUtils.requestPostHttp(HttpUrl.getInstance().getShareInfo(), map, ShareInfoModel.class, new HttpInterface() {
			@Override
			public void getSuccess(String result) {}

			@Override
			public void getDataList(Object result) {
				ShareInfoModel model = (ShareInfoModel) result;
				bean = model.getData();
			}

			@Override
			public void getError(Throwable ex, boolean isOnCallback) {

			}

			@Override
			public void getCancelled(Callback.CancelledException cex) {

			}
		});

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Sets the bound views to null, so callbacks that run later see mSwipeRefresh as null.
		unbinder.unbind();
	}
}
