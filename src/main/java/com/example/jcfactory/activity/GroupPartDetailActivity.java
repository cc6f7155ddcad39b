/*
 * Shows one part-time post. It reads a post id from the launching intent, posts it to the
 * post-detail endpoint and copies the returned fields into the bound text views. In parallel it
 * fetches share info for the group-booking type. The top bar's right image shares a link built
 * from that info plus the post id, and does nothing until that reply has arrived. Both requests go
 * through the shared MyxUtilsHttp instance, and only the data callbacks act on the result.
 */
package com.example.jcfactory.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.CommonUtils;
import com.example.jcfactory.helper.HttpUrl;
import com.example.jcfactory.helper.TopTitleView;
import com.example.jcfactory.http.HttpInterface;
import com.example.jcfactory.http.MyxUtilsHttp;
import com.example.jcfactory.model.PostDetailModel;
import com.example.jcfactory.model.ShareInfoModel;

import org.xutils.common.Callback;

import java.util.HashMap;
import java.util.Map;

public class GroupPartDetailActivity extends BaseActivity {
	@BindView(R.id.groupPartDetail_top_title)
	TopTitleView mTopTitle;
	@BindView(R.id.groupPartDetail_name_text)
	TextView mNameText;
	@BindView(R.id.groupPartDetail_needCount_text)
	TextView mNeedCountText;
	@BindView(R.id.groupPartDetail_haveCount_text)
	TextView mHaveCountText;
	@BindView(R.id.groupPartDetail_salary_text)
	TextView mSalaryText;
	@BindView(R.id.groupPartDetail_salaryType_text)
	TextView mSalaryTypeText;
	@BindView(R.id.groupPartDetail_validDate_text)
	TextView mValidDateText;
	@BindView(R.id.groupPartDetail_workAddress_text)
	TextView mWorkAddressText;
	@BindView(R.id.groupPartDetail_workDistance_text)
	TextView mWorkDistanceText;
	@BindView(R.id.groupPartDetail_workContent_text)
	TextView mWorkContentText;
	@BindView(R.id.groupPartDetail_height_text)
	TextView mHeightText;
	@BindView(R.id.groupPartDetail_sex_text)
	TextView mSexText;
	@BindView(R.id.groupPartDetail_education_text)
	TextView mEducationText;
	@BindView(R.id.groupPartDetail_healthy_text)
	TextView mHealthyText;
	private MyxUtilsHttp xUtils;
	private ShareInfoModel.DataBean bean;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_part_detail);
		// Must follow setContentView and come before initView, since the bound fields stay null
		// until ButterKnife fills them.
		ButterKnife.bind(this);
		initView();
		// Runs after initView so postId and xUtils are already set when the request is built.
		setData();
		setListener();
	}
	/**
	 * Set once from the intent extra in initView, and null if the activity was started without a
	 * "postId" extra.
	 */
	private String postId;

	private void initView() {
		mTopTitle.setTitleValue("兼职详情");
		mTopTitle.setRightImageOneValue(R.drawable.group_detail_share);
		postId = getIntent().getStringExtra("postId");
		xUtils = MyxUtilsHttp.getInstance(this);
		getShareInfo();
	}

	private void setData() {
		Map<String, Object> map = new HashMap<>(16);
		map.put("postId", postId);
		map.put("postFlag", "2");
		xUtils.requestPostHttp(HttpUrl.getInstance().getPostDetail(), map, PostDetailModel.class, new HttpInterface() {
			@Override
			public void getSuccess(String result) {

			}

			@Override
			public void getDataList(Object bean) {
				PostDetailModel.DataBean.PostBean data = ((PostDetailModel) bean).getData().getPost();
				mNameText.setText(data.getPostName());
				// For postNumber 10 this reads 需求10人/已报名, and the registered count goes into its
				// own view.
				mNeedCountText.setText("需求" + data.getPostNumber() + "人/已报名");
				mHaveCountText.setText(data.getPostHaveNumber() + "");
				// Calling equals on the literal sends a null longTime to the else branch instead
				// of throwing.
				if ("1".equals(data.getLongTime())) {
					mValidDateText.setText("长期");
				} else {
					mValidDateText.setText(data.getDailyDate());
				}
				mSalaryText.setText(data.getPostMoney() + "元/" + data.getWageType());
				mSalaryTypeText.setText(data.getTimeType());
				mWorkAddressText.setText(data.getPostAddress());
				mWorkContentText.setText(data.getPostContent());
				// Appending "" turns a numeric value into text, so setText gets a string rather
				// than an int it would treat as a resource id.
				mHeightText.setText(data.getHeight() + "");
				mSexText.setText(data.getPostSex());
				mEducationText.setText(data.getEduBackground());
				mHealthyText.setText(data.getHealthCertificate());
			}

			@Override
			public void getError(Throwable ex, boolean isOnCallback) {

			}

			@Override
			public void getCancelled(Callback.CancelledException cex) {

			}
		});
	}

	private void getShareInfo() {
		Map<String, Object> map = new HashMap<>();
		map.put("type", "groupBooking");
		xUtils.requestPostHttp(HttpUrl.getInstance().getShareInfo(), map, ShareInfoModel.class, new HttpInterface() {
			@Override
			public void getSuccess(String result) {

			}

			@Override
			public void getDataList(Object bean) {
				// Qualified with the outer class because the callback parameter is also named bean
				// and shadows the field.
				GroupPartDetailActivity.this.bean = ((ShareInfoModel) bean).getData();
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
		mTopTitle.setRightImageOneListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Share info arrives asynchronously, so a tap before getDataList has stored it is
				// ignored.
				if (bean == null) {
					return;
				}
				// With webUrl W and postId 42, the shared link is W?postId=42&flag=1.
				CommonUtils.newInstance().sharePost(GroupPartDetailActivity.this, bean.getWebUrl() + "?postId=" + postId + "&flag=" + 1,
						bean.getLogoPath(), bean.getTitle(), bean.getNote());
			}
		});
	}

	/**
	 * Starts this screen with the post id under the "postId" extra, the key initView reads back.
	 */
	public static void actionStart(Context context, String postId) {
		Intent intent = new Intent(context, GroupPartDetailActivity.class);
		intent.putExtra("postId", postId);
		context.startActivity(intent);
	}
}
