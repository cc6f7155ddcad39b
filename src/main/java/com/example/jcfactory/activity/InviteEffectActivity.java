/*
 * Shows recruitment-effect data as one scrollable tab per post. The pager and tabs are wired up
 * empty, then a request for the post id from the intent fills the title list, refreshes the pager
 * and selects the tab the server marks as selected. The fetched posts are also stored on the
 * static MyApplication.posts.
 */
package com.example.jcfactory.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.jcfactory.R;
import com.example.jcfactory.adapter.InviteEffectPageAdapter;
import com.example.jcfactory.application.MyApplication;
import com.example.jcfactory.helper.HttpUrl;
import com.example.jcfactory.helper.IndicatorWidth;
import com.example.jcfactory.helper.TopTitleView;
import com.example.jcfactory.http.HttpInterface;
import com.example.jcfactory.http.MyxUtilsHttp;
import com.example.jcfactory.model.InviteEffectModel;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InviteEffectActivity extends BaseActivity {
	@BindView(R.id.inviteEffect_top_title)
	TopTitleView mTopTitle;
	@BindView(R.id.inviteEffect_view_pager)
	ViewPager mViewPager;
	@BindView(R.id.inviteEffect_tab_layout)
	TabLayout mTabLayout;
	/**
	 * Starts empty, and titles are appended only when the invite data request succeeds.
	 */
	private List<String> mTitle = new ArrayList<>();
	private InviteEffectPageAdapter pageAdapter;
	private String postId;
	private MyxUtilsHttp xUtils;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_invite_effect);
		ButterKnife.bind(this);
		initView();
		setData();
		setListener();
	}

	private void initView() {
		xUtils = MyxUtilsHttp.getInstance(this);
		mTopTitle.setTitleValue("招聘效果数据");
		postId = getIntent().getStringExtra("postId");
		// Created before any data arrives, so the first layout shows no tabs until setData's
		// callback notifies the adapter.
		pageAdapter = new InviteEffectPageAdapter(getSupportFragmentManager(), mTitle);
		mViewPager.setAdapter(pageAdapter);
		// Tabs are taken from the pager's adapter, which is why the later notifyDataSetChanged is
		// what makes the post names appear.
		mTabLayout.setupWithViewPager(mViewPager);
		mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
		IndicatorWidth.setIndicatorWidth(mTabLayout, 50);
		mTabLayout.setTabTextColors(getResources().getColor(R.color.black_text), getResources().getColor(R.color.blue_thin));
		mTabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.blue_thin));
	}

	private void setData() {
		Map<String, Object> map = new HashMap<>();
		map.put("postId", postId);
		xUtils.requestPostHttp(HttpUrl.getInstance().getInviteData(), map, InviteEffectModel.class, new HttpInterface() {
			@Override
			public void getSuccess(String result) {

			}

			@Override
			public void getDataList(Object bean) {
				List<InviteEffectModel.DataBean.PostsBean> posts = ((InviteEffectModel) bean).getData().getPosts();
				// Kept on a static field, so the list outlives this activity.
				MyApplication.posts = posts;
				for (int i = 0; i < posts.size(); i++) {
					mTitle.add(posts.get(i).getPostName());
				}
				// Must come after the loop so the pager and tabs pick up all appended titles at
				// once.
				pageAdapter.notifyDataSetChanged();
				int index = ((InviteEffectModel) bean).getData().getSelectedIndex();
				// getTabAt returns null for an index outside the tab range, for example
				// selectedIndex 3 with three posts, which leaves the current tab selected.
				TabLayout.Tab tab = mTabLayout.getTabAt(index);
				if (tab != null) {
					tab.select();
				}
			}

			@Override
			public void getError(Throwable ex, boolean isOnCallback) {

			}

			@Override
			public void getCancelled(Callback.CancelledException cex) {

			}
		});
	}

	private void setListener() {
		mTopTitle.setBackListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	/**
	 * Passes the post id as the "postId" extra that initView reads.
	 */
	public static void actionStart(Context context, String postId) {
		Intent intent = new Intent(context, InviteEffectActivity.class);
		intent.putExtra("postId", postId);
		context.startActivity(intent);
	}
}
