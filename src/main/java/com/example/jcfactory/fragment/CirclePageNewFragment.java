/*
 * Shows a paged, pull-to-refresh list of circle posts filtered by city. On first view creation it
 * builds the list and adapter, then starts a one-shot AMap location fix. A successful fix writes
 * the city into the label and into HttpUrl.CIRCLE_CITY, then loads page 1. The label text is the
 * city filter for every list request, so a picked city or a new fix reloads from page 1. setData
 * resets page and replaces rows, while load-more increments page, appends rows and rolls page back
 * on failure; row callbacks toggle likes, open detail screens or send a broadcast.
 */
package com.example.jcfactory.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.example.jcfactory.R;
import com.example.jcfactory.activity.CircleDetailActivity;
import com.example.jcfactory.activity.CircleDetailNewActivity;
import com.example.jcfactory.activity.CityPickerActivity;
import com.example.jcfactory.activity.GambitDetailActivity;
import com.example.jcfactory.adapter.CircleListNewAdapter;
import com.example.jcfactory.helper.CommonUtils;
import com.example.jcfactory.helper.HttpUrl;
import com.example.jcfactory.helper.LogUtil;
import com.example.jcfactory.helper.SPUtils;
import com.example.jcfactory.helper.SwipeRefreshView;
import com.example.jcfactory.http.HttpInterface;
import com.example.jcfactory.http.MyxUtilsHttp;
import com.example.jcfactory.http.NormalInterface;
import com.example.jcfactory.model.CircleListNewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 *	圈子页面——新增的endNew
* 自定义的fragment
 */

public class CirclePageNewFragment extends BaseFragment implements AMapLocationListener {

	/**
	 * 数据数组
	 */
	private List<CircleListNewModel.DataBean.ListBean> mData = new ArrayList<CircleListNewModel.DataBean.ListBean>();
	/**
	 * Holds the rows on screen; setData replaces them through updateRes and load-more appends
	 * through addRes.
	 */
	private CircleListNewAdapter listAdapter;
	private MyxUtilsHttp xUtils;
	/**
	 * Root view kept across onCreateView calls, so the list, adapter, listeners and location
	 * client are built only once per fragment instance.
	 */
	private View inflate;
	private String title;//这byFragment的title
	private int position;//这byFragment的索引index
	/**
	 * One-based number of the last requested page; load-more raises it before sending and lowers
	 * it again when that page is rejected or fails.
	 */
	private int page = 1;//页码
	/**
	 * Set only from page-1 responses and 0 before the first one, so a load-more before then asks
	 * for page 2, finds 2 > 0, shows the hint and returns page to 1.
	 */
	private int totalPage = 0;//总页数
	/**
	 * 界面控件
	 */
	ListView mListShow;
	SwipeRefreshView mSwipeRefresh;
	TextView mCityText;
	TextView mChangeText;


	//声明AMapLocationClient类对象
	public AMapLocationClient mlocationClient;
	//声明AMapLocationClientOption对象
	public AMapLocationClientOption mLocationOption = null;

	/**
	 * 自己造的静态方法
	 *
	 * @param title
	 * @param position
	 * @return
	 */
	public static CirclePageNewFragment newInstance(String title, int position) {

		// Arguments are kept by the framework across recreation and read back in onCreate.
		Bundle args = new Bundle();
		args.putString("title", title);
		args.putInt("position", position);

		CirclePageNewFragment fragment = new CirclePageNewFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Expects the arguments set by newInstance, since the bundle is read without a null check.
		title = getArguments().getString("title");
		position = getArguments().getInt("position", 0);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Only the first call inflates and wires views; later calls return the cached root, which
		// onDestroyView has detached from its old parent.
		if (null == inflate) {
			inflate = LayoutInflater.from(getContext()).inflate(R.layout.fragment_circle_page_new, container, false);
			mListShow = (ListView) inflate.findViewById(R.id.circleNew_list_show);
			mSwipeRefresh = (SwipeRefreshView) inflate.findViewById(R.id.circleNew_swipe_refresh);
			mCityText = (TextView) inflate.findViewById(R.id.circleNew_city_text);
			mChangeText = (TextView) inflate.findViewById(R.id.circleNew_change_text);

			// initView must run before setListener, because setListener registers callbacks on
			// listAdapter, which initView creates.
			initView();
			setListener();
		}
		return inflate;
	}

	@Override
	public void onResume() {
		super.onResume();
		/**
		 * 根据保存的刷新标记判断是否需要重新加载
		 */
		if ("682".equals(SPUtils.getString("circle_refresh"))) {
			setData();

			SPUtils.putString("circle_refresh", "111");
		}
	}

	/**
	 * View初始化操作
	 */
	private void initView() {

		//请求框架的监听框架
		xUtils = MyxUtilsHttp.getInstance(getContext());

		//添加空的脚布局
		mListShow.addFooterView(LayoutInflater.from(getContext()).inflate(R.layout.view_footer_placeholder, null));
		//设置适配器
		listAdapter = new CircleListNewAdapter(getContext(), mData, R.layout.item_circle_new_fragment);
		mListShow.setAdapter(listAdapter);
		mSwipeRefresh.setItemCount(31);

		//高德地图定位
		getLocationAddress();
	}

	/**
	 * 传入各个参数
	 * 设置数据
	 */
	private void setData() {
		// Restarting at page 1 lets the next load-more ask for page 2.
		page = 1;

		Map<String, Object> map = new HashMap<>();
		map.put("page", "" + page);
		map.put("postType", "682");
		// The city filter is whatever the label holds, written by the location fix or the city
		// picker; before either it is the layout's initial text.
		map.put("postCity", mCityText.getText().toString());

		xUtils.requestPostHttp(HttpUrl.getInstance().getCircleType(), map, CircleListNewModel.class, new HttpInterface() {
			@Override
			public void getSuccess(String result) {

			}

			@Override
			public void getDataList(Object result) {
				CircleListNewModel model = (CircleListNewModel) result;

				// totalPage is updated here only, so load-more keeps comparing against the count
				// from the last page-1 response.
				totalPage = model.getData().getTotalPage();
				List<CircleListNewModel.DataBean.ListBean> list = model.getData().getList();

				listAdapter.updateRes(list);//覆盖旧数据

				// Also reached for loads not started by a swipe (resume, location, picker), where
				// stopRefresh finds nothing to stop.
				stopRefresh();

			}

			@Override
			public void getError(Throwable ex, boolean isOnCallback) {
				stopRefresh();
			}

			@Override
			public void getCancelled(Callback.CancelledException cex) {
				stopRefresh();
			}
		});
	}

	/**
	 * 停止刷新
	 */
	private void stopRefresh() {
		// The spinner is cleared only when it is showing, so every callback can call this whatever
		// started the request.
		if (null != mSwipeRefresh && mSwipeRefresh.isRefreshing()) {
			mSwipeRefresh.setRefreshing(false);
		}
	}

	/**
	 * 设置监听操作
	 */
	private void setListener() {

		/**
		 * 下拉控件的刷新监听
		 */
		mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				setData();//重新请求最新的一页数据
			}
		});

		/**
		 * 下拉控件的开始加载更多数据监听
		 */
		mSwipeRefresh.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				//下一页
				page++;

				Map<String, Object> map = new HashMap<>();
				map.put("page", "" + page);
				map.put("postType", "682");
				map.put("postCity", mCityText.getText().toString());

				xUtils.requestPostHttp(HttpUrl.getInstance().getCircleType(), map, CircleListNewModel.class, new HttpInterface() {
					@Override
					public void getSuccess(String result) {

					}

					@Override
					public void getDataList(Object result) {
						CircleListNewModel model = (CircleListNewModel) result;

						List<CircleListNewModel.DataBean.ListBean> list = model.getData().getList();

						//控制页码，大于总页数不现实
						if (page <= totalPage) {
							listAdapter.addRes(list);//追加数据
						} else {
							Toast.makeText(getContext(), getResources().getString(R.string.hint_load_more), Toast.LENGTH_SHORT).show();
							page--;//为了不显示，索引回填
						}
						// Clearing the loading state on every outcome lets the next scroll to the
						// end start load-more again.
						mSwipeRefresh.setLoading(false);
					}

					@Override
					public void getError(Throwable ex, boolean isOnCallback) {
						// Rolling back means the next load-more retries the same page.
						page--;
						mSwipeRefresh.setLoading(false);
					}

					@Override
					public void getCancelled(Callback.CancelledException cex) {
						page--;
						mSwipeRefresh.setLoading(false);
					}
				});

			}
		});


		listAdapter.setZanClickListener(new CircleListNewAdapter.OnZanClickListener() {

			@Override
			public void zanClickListener(int pos, TextView textView) {
				setCircleZan(pos, textView);
			}

			@Override
			public void itemClickListener(int pos) {
				// postFlag 0 opens the older detail screen with kind "circle"; any other value
				// opens the new detail screen with the postFlag passed as text.
				int postFlag = ((CircleListNewModel.DataBean.ListBean) listAdapter.getItem(pos)).getPostFlag();//大类型
				int postId = ((CircleListNewModel.DataBean.ListBean) listAdapter.getData(pos)).getPostId();
				if (postFlag == 0)
					CircleDetailActivity.actionStart(getContext(), "" + postId, "circle");
				else
					CircleDetailNewActivity.actionStart(getContext(), "" + postId, "" + postFlag);//新的

			}

			@Override
			public void moreClickListener(int pos) {
				// Sends a bare broadcast with action "com.zt.circle"; pos is not put into the
				// intent.
				final Intent intent = new Intent();
				intent.setAction("com.zt.circle");
				getActivity().sendBroadcast(intent);
			}

			@Override
			public void gambitClickListener(int pos, int index) {
				List<CircleListNewModel.DataBean.ListBean.TopicBean> topicList = ((CircleListNewModel.DataBean.ListBean) listAdapter.getItem(pos)).getTopicList();

				// index selects one topic from the topic list of the row at pos, and that topic id
				// opens the topic screen.
				int topicId = topicList.get(index).getTopicId();
				GambitDetailActivity.actionStart(getContext(), "" + topicId);
			}
		});


		mChangeText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(getContext(), CityPickerActivity.class);
				intent.putExtra("from", "circle");
				// Request code 2 is the one onActivityResult checks for.
				startActivityForResult(intent, 2);

			}
		});
	}


	/**
	 * 设置点赞操作
	 *
	 * @param pos
	 * @param zanText
	 */
	private void setCircleZan(final int pos, final TextView zanText) {

		// The like state is read before the request, so the success handler flips the icon and
		// state from the value at tap time: 0 becomes pressed and 1, 1 becomes plain and 0, and
		// any other value leaves both unchanged.
		final int likeState = listAdapter.getData(pos).getLikeState();

		Map<String, Object> map = new HashMap<>();
		map.put("postId", listAdapter.getData(pos).getPostId());

		xUtils.normalPostHttp(HttpUrl.getInstance().setCircleZan(), map, new NormalInterface() {
			@Override
			public void getSuccess(String content) {

				if (likeState == 0) {
					zanText.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.drawable.zan_press), null, null, null);
					listAdapter.getData(pos).setLikeState(1);
				} else if (likeState == 1) {
					zanText.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.drawable.zan), null, null, null);
					listAdapter.getData(pos).setLikeState(0);
				}

				/**
				 * 回传点赞个数
				 */
				try {
					// The count shown comes from data.likeCount in the response; if parsing fails
					// the icon is already toggled but the count stays as it was.
					JSONObject jsonObject = new JSONObject(content);
					JSONObject data = jsonObject.getJSONObject("data");
					int likeCount = data.getInt("likeCount");
					zanText.setText("" + likeCount);

					listAdapter.getData(pos).setLikeCount(likeCount);//设置点赞的条数

				} catch (JSONException e) {
					e.printStackTrace();
				}

			}

			// A failed like request changes neither the icon nor the stored state.
			@Override
			public void getError(Throwable ex, boolean isOnCallback) {

			}
		});

	}

	/**
	 * 回调操作
	 *
	 * @param requestCode
	 * @param resultCode
	 * @param data
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only an OK result from the city picker counts; a cancelled picker leaves the city and
		// list unchanged.
		if (resultCode == Activity.RESULT_OK && requestCode == 2) {
			String city = data.getExtras().getString("city");
			// The picked city is stored even when null, but the label changes only for a non-null
			// city, and the list reloads either way using the label text.
			HttpUrl.CIRCLE_CITY = city;
			if (null != city) {
				mCityText.setText(CommonUtils.newInstance().checkLocation(city));
			}
			setData();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (inflate != null) {
			((ViewGroup) inflate.getParent()).removeView(inflate);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (null != mlocationClient) {
			// Releases the location client created in getLocationAddress.
			mlocationClient.onDestroy();
		}
	}

	/**
	 * 定位接口类的public方法
	 *
	 * @param aMapLocation
	 */
	@Override
	public void onLocationChanged(AMapLocation aMapLocation) {
		if (null != aMapLocation) {
			// Error code 0 marks a successful fix; other codes are only logged and the client
			// keeps running.
			if (aMapLocation.getErrorCode() == 0) {
				// The city goes through checkLocation, as the picked city does, so both paths put
				// the same form into the label and the request.
				HttpUrl.CIRCLE_CITY = CommonUtils.newInstance().checkLocation(aMapLocation.getCity());
				mCityText.setText(HttpUrl.CIRCLE_CITY);

				setData();

				// Stopping after the first successful fix keeps later fixes from reloading the
				// list again.
				mlocationClient.stopLocation();//定位一次就够了

			} else {
				LogUtil.getInstance().e("location Error, ErrCode:"
						+ aMapLocation.getErrorCode() + ", errInfo:"
						+ aMapLocation.getErrorInfo());
			}
		}
	}

	/**
	 * 高德地图定位
	 */
	private void getLocationAddress() {

		mlocationClient = new AMapLocationClient(getActivity());

		mLocationOption = new AMapLocationClientOption();

		// The listener is registered before startLocation so the first fix reaches
		// onLocationChanged.
		mlocationClient.setLocationListener(this);

		mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);


		mLocationOption.setOnceLocationLatest(true);

		// Options are filled in before being passed to the client, so the client starts with them.
		mlocationClient.setLocationOption(mLocationOption);

		//启动定位
		mlocationClient.startLocation();
	}


}
