/*
 * Shows one job post. The activity reads a post id and an optional flag from its intent, shows
 * either the full-time or the part-time section, and sends both values to the detail endpoint. The
 * reply fills the text views, the tag list and the map. onCreate runs initView, setData and
 * setListener in that order, so the HTTP helper, the map and postId exist before the request goes
 * out. The map locates the device once, and the post's own position gets a marker drawn from an
 * inflated view. The title bar's two right images open the edit screen and fetch share data for
 * CommonUtils.sharePost.
 */
package com.example.jcfactory.activity;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.example.jcfactory.R;
import com.example.jcfactory.application.MyApplication;
import com.example.jcfactory.helper.CommonUtils;
import com.example.jcfactory.helper.HttpUrl;
import com.example.jcfactory.helper.TopTitleView;
import com.example.jcfactory.http.HttpInterface;
import com.example.jcfactory.http.MyxUtilsHttp;
import com.example.jcfactory.model.PostDetailModel;
import com.example.jcfactory.model.ShareInfoModel;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.xutils.common.Callback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 岗位详情页面
 */

public class PostDetailActivity extends BaseActivity implements AMap.OnMyLocationChangeListener {

    @BindView(R.id.postDetail_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.postDetail_text_postName)
    TextView mTextPostName;
    @BindView(R.id.postDetail_text_releaseDate)
    TextView mTextReleaseDate;
    @BindView(R.id.postDetail_text_monthSalary)
    TextView mTextMonthSalary;
    @BindView(R.id.postDetail_text_needStaff)
    TextView mTextNeedStaff;
    @BindView(R.id.postDetail_text_haveStaff)
    TextView mTextHaveStaff;
    @BindView(R.id.postDetail_tag_layout)
    TagFlowLayout mTagLayout;
    @BindView(R.id.postDetail_text_postBenefit)
    TextView mTextPostBenefit;
    @BindView(R.id.postDetail_text_postExplain)
    TextView mTextPostExplain;
    @BindView(R.id.postDetail_text_money)
    TextView mTextMoney;
    @BindView(R.id.postDetail_text_benefit)
    TextView mTextBenefit;
    @BindView(R.id.postDetail_text_workContent)
    TextView mTextWork;
    @BindView(R.id.postDetail_text_ageRequire)
    TextView mTextAgeRequire;
    @BindView(R.id.postDetail_text_sexRequire)
    TextView mTextSexRequire;
    @BindView(R.id.postDetail_text_educationRequire)
    TextView mTextEducationRequire;
    @BindView(R.id.postDetail_text_otherRequire)
    TextView mTextOtherRequire;
    @BindView(R.id.postDetail_text_workYear)
    TextView mTextWorkYear;
    @BindView(R.id.postDetail_map_view)
    TextureMapView mMapView;
    /**
     * Full-time layout, shown when the flag is "0" or postType is "all" and hidden for part-time;
     * initView always switches both full-time layouts together.
     */
    @BindView(R.id.postDetail_linearOne_allPost)
    LinearLayout mLinearOneAllPost;
    @BindView(R.id.postDetail_linearTwo_allPost)
    LinearLayout mLinearTwoAllPost;

    /**
     * Part-time section, made visible in exactly the cases where initView hides the two full-time
     * layouts.
     */
    @BindView(R.id.postDetail_linearOne_partTime)
    LinearLayout mLinearOnePartTime;
    @BindView(R.id.postDetail_textPart_time)
    TextView mTextPartTime;
    @BindView(R.id.postDetail_textPart_workContent)
    TextView mTextPartWorkContent;
    @BindView(R.id.postDetail_textPart_HeightRequire)
    TextView mTextPartHeightRequire;
    @BindView(R.id.postDetail_textPart_sexRequire)
    TextView mTextPartSexRequire;
    @BindView(R.id.postDetail_textPart_educationRequire)
    TextView mTextPartEducationRequire;
    @BindView(R.id.postDetail_textPart_HealthyRequire)
    TextView mTextPartHealthyRequire;
    @BindView(R.id.postDetail_text_otherTitle)
    TextView mTextOtherTitle;
    @BindView(R.id.postDetail_text_ageTitle)
    TextView mTextAgeTitle;

    private UiSettings mUiSettings;
    private AMap aMap;
    private MyLocationStyle myLocationStyle;
    private String postId;//岗位id
    private String locationAddress;
    /**
     * Device position from the latest onMyLocationChange call; stays 0.0 until the first fix
     * arrives.
     */
    private double locationLat;
    private double locationLng;
    /**
     * Boxed post coordinates parsed in getDataList; null until the detail reply has arrived.
     */
    private Double toLat;
    private Double toLng;
    /**
     * Holds the marker view most recently inflated by getBitmapAllView; each call replaces it.
     */
    private View locationView;
    private MyxUtilsHttp xUtils;
    private String toAddress;
    /**
     * May be null or empty when the starter passed none; initView and setData then fall back to
     * MyApplication.postType.
     */
    private String postFlag;//"0"：全部找工作 "1"：兼职找工作

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_detail);
        // Binding must run before mMapView.onCreate, since mMapView stays null until ButterKnife
        // fills the fields.
        ButterKnife.bind(this);
        mMapView.onCreate(savedInstanceState);//此方法必须重写
        // initView must come before setData: it creates xUtils, gets aMap and reads postId, and
        // setData and its callback use all three.
        initView();
        setData();
        setListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each lifecycle event is forwarded to the TextureMapView so the map resumes, pauses,
        // saves state and is destroyed together with the activity.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the map view write its own state into the same bundle that onCreate later receives.
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * Reads the intent extras, sets up the title bar and picks which job sections are visible. A
     * non-empty postFlag wins: "0" shows both full-time layouts and hides the part-time one, and
     * "1" does the reverse. Any other non-empty value leaves the layout's own visibility. An empty
     * or null flag falls back to MyApplication.postType, where "all" and "partTime" have the same
     * two effects.
     */
    private void initView() {
        xUtils = MyxUtilsHttp.getInstance(this);
        // setMapView runs here, so aMap is ready before the detail reply moves the camera and adds
        // the marker.
        setMapView();
        postId = getIntent().getStringExtra("postId");
        postFlag = getIntent().getStringExtra("postFlag");
        mTopTitle.setTitleValue(getResources().getString(R.string.postDetail_title));
        mTopTitle.setRightImageOneValue(R.drawable.post_detail_edit);
        mTopTitle.setRightImageTwoValue(R.drawable.post_detail_share);
        if (!TextUtils.isEmpty(postFlag)) {
            if ("0".equals(postFlag)) {
                mLinearOnePartTime.setVisibility(View.GONE);
                mLinearTwoAllPost.setVisibility(View.VISIBLE);
                mLinearOneAllPost.setVisibility(View.VISIBLE);
            } else if ("1".equals(postFlag)) {
                mLinearOnePartTime.setVisibility(View.VISIBLE);
                mLinearTwoAllPost.setVisibility(View.GONE);
                mLinearOneAllPost.setVisibility(View.GONE);
            }
        } else {
            if ("all".equals(MyApplication.postType)) {
                mLinearOnePartTime.setVisibility(View.GONE);
                mLinearTwoAllPost.setVisibility(View.VISIBLE);
                mLinearOneAllPost.setVisibility(View.VISIBLE);
            } else if ("partTime".equals(MyApplication.postType)) {
                mLinearOnePartTime.setVisibility(View.VISIBLE);
                mLinearTwoAllPost.setVisibility(View.GONE);
                mLinearOneAllPost.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置地图
     */
    private void setMapView() {
        // Fetches the map only once; a later call reuses the same aMap.
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);//定位一次，且将视角移动到地图中心点
        myLocationStyle.showMyLocation(false);//隐藏定位蓝点
        //地图界面样式设置
        aMap.setMyLocationStyle(myLocationStyle);
        // Enabling my-location after the style is set starts the one-shot locating. Each fix then
        // reaches onMyLocationChange, because this activity is registered as the listener below.
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        aMap.setMyLocationEnabled(true);
        //设置比例尺是否显示
        mUiSettings = aMap.getUiSettings();
        mUiSettings.setScaleControlsEnabled(false);//比例尺不显示
        //设置发生变化时的回调监听，里面可以获取经度和纬度
        aMap.setOnMyLocationChangeListener(this);
    }

    /**
     * 数据初始化
     */
    private void setData() {
        // 16 is only the initial capacity; the map holds two entries.
        Map<String, Object> params = new HashMap<>(16);
        params.put("postId", postId);
        // A non-empty postFlag from the intent is sent as it is. Otherwise MyApplication.postType
        // decides: "partTime" gives "1", and any other value, including null, gives "0".
        params.put("postFlag", !TextUtils.isEmpty(postFlag) ? postFlag
                : ("partTime".equals(MyApplication.postType) ? "1" : "0"));
        // The reply is parsed into PostDetailModel and passed to getDataList. getSuccess, getError
        // and getCancelled do nothing, so a failed request leaves every view with its layout text.
        xUtils.requestPostHttp(HttpUrl.getInstance().getPostDetail(), params, PostDetailModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String data) {

            }

            @Override
            public void getDataList(Object result) {
                PostDetailModel postDetailModel = (PostDetailModel) result;
                PostDetailModel.DataBean.PostBean postBean = postDetailModel.getData().getPost();
                // The name and salary format follow MyApplication.postType, not postFlag.
                // Full-time shows "money/wageType", and part-time appends postType to the name and
                // timeType to the salary, as in "money/wageType/timeType". With any other postType
                // both views keep their layout text.
                if ("all".equals(MyApplication.postType)) {
                    mTextPostName.setText(postBean.getPostName());
                    mTextMonthSalary.setText(postBean.getPostMoney() + "/" +
                            postBean.getWageType());
                } else if ("partTime".equals(MyApplication.postType)) {
                    mTextPostName.setText(postBean.getPostName() + "/" +
                            postBean.getPostType());
                    mTextMonthSalary.setText(postBean.getPostMoney() + "/" +
                            postBean.getWageType() + "/" + postBean.getTimeType());
                }
                mTextReleaseDate.setText(postBean.getAddTime());
                // Counts get the 人 suffix, so 30 needed gives "30人".
                mTextNeedStaff.setText(postBean.getPostNumber() + "人");
                mTextHaveStaff.setText(postBean.getPostHaveNumber() + "人");
                //标签
                final List<String> welfares = postBean.getWelfares();
                // Each welfare string becomes one inflated item_text_label TextView. Passing the
                // flow layout as parent with attachToRoot false gives proper layout params, while
                // the adapter still leaves adding the view to the flow layout.
                mTagLayout.setAdapter(new TagAdapter<String>(welfares) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        TextView tv = (TextView) LayoutInflater.from(PostDetailActivity.this).inflate(
                                R.layout.item_text_label, mTagLayout, false);
                        tv.setText(s);
                        return tv;
                    }
                });
                // inReward is in fen, and dividing the double by 100 gives yuan: "1500" becomes
                // 15.0 and the text "15.0元". Double.valueOf throws NumberFormatException for a
                // non-numeric string.
                double x = Double.valueOf(postBean.getInReward());
                mTextPostBenefit.setText(x / 100 + "元");//分转成元
                mTextPostExplain.setText("打卡" + postBean.getInRewardNum() + "天即可领取入职奖励，中途离职或者旷工不可领取");
                //福利待遇
                if (postBean.getWelfareContent() != null) {
                    mTextMoney.setText(postBean.getWelfareContent());
                }
                if (postBean.getRoomBoardContent() != null) {
                    mTextBenefit.setText(postBean.getRoomBoardContent());
                }
                if (postBean.getPostContent() != null) {
                    mTextWork.setText(postBean.getPostContent());
                }
                //招聘要求
                mTextAgeRequire.setText(postBean.getPostAge()+"-"+postBean.getPostEndAge());
                mTextSexRequire.setText(postBean.getPostSex());
                mTextEducationRequire.setText(postBean.getEduBackground());
                mTextWorkYear.setText(postBean.getWorkYear());
                mTextOtherRequire.setText(postBean.getOther());
                //兼职
                if ("1".equals(postBean.getLongTime())) {//是否长期
                    mTextPartTime.setText("兼职时效：长期" + "\n" +
                            "工作时间：" + postBean.getDailyTime());
                } else {
                    mTextPartTime.setText("兼职时效：" + postBean.getDailyDate() + "\n" +
                            "工作时间：" + postBean.getDailyTime());
                }
                mTextPartWorkContent.setText(postBean.getPostContent());
                // Appending "" makes the argument a String, so setText receives text whatever type
                // getHeight returns.
                mTextPartHeightRequire.setText(postBean.getHeight()+"");//身高要求
                mTextPartSexRequire.setText(postBean.getPostSex());
                mTextPartEducationRequire.setText(postBean.getEduBackground());
                mTextPartHealthyRequire.setText(postBean.getHealthCertificate());
                //地图
                toLat = Double.valueOf(postBean.getLat());
                toLng = Double.valueOf(postBean.getLng());
                toAddress = postBean.getPostAddress();
                //设置缩放级别
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(toLat,toLng), 8));
                setAllMarker(postBean.getLat(), postBean.getLng(), toAddress);
            }

            @Override
            public void getError(Throwable error, boolean isOnCallback) {

            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }
        });
    }

    /**
     * 全部找工作中设置标志
     *
     * @param lat
     * @param lng
     */
    private void setAllMarker(String lat, String lng, String job) {
        LatLng latLng = new LatLng(Double.valueOf(lat), Double.valueOf(lng));
        MarkerOptions markerOptions = new MarkerOptions().position(latLng).icon(
                BitmapDescriptorFactory.fromView(getBitmapAllView(job)));
        aMap.addMarker(markerOptions);
    }

    /**
     * 获取覆盖物图片
     *
     * @return
     */
    private View getBitmapAllView(String address) {
        locationView = LayoutInflater.from(PostDetailActivity.this).inflate(R.layout.item_map_post, null);
        TextView content = locationView.findViewById(R.id.item_map_content);
        content.setText(address);
        return locationView;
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
                // Opens the edit screen for this post, with an empty second argument and the mode
                // "edit".
                PostDetailEditActivity.actionStart(PostDetailActivity.this, postId, "", "edit");
            }
        });
        mTopTitle.setRightImageTwoListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getShareInfo();
            }
        });
    }

    /**
     * Sends the post id with type "companyPost" to the share endpoint, and passes the reply's web
     * URL, logo path, title and note to CommonUtils.sharePost. The error and cancel callbacks are
     * empty, so a failed request does nothing visible.
     */
    private void getShareInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", postId);
        params.put("type", "companyPost");
        xUtils.requestPostHttp(HttpUrl.getInstance().getPostShare(), params, ShareInfoModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String data) {

            }

            @Override
            public void getDataList(Object result) {
                ShareInfoModel shareInfoModel = (ShareInfoModel) result;
                ShareInfoModel.DataBean dataBean = shareInfoModel.getData();
                CommonUtils commonUtils = CommonUtils.newInstance();
                commonUtils.sharePost(PostDetailActivity.this, dataBean.getWebUrl(), dataBean.getLogoPath(),
                        dataBean.getTitle(), dataBean.getNote());
            }

            @Override
            public void getError(Throwable error, boolean isOnCallback) {

            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }
        });
    }

    @Override
    public void onMyLocationChange(Location location) {
        locationLat = location.getLatitude();
        locationLng = location.getLongitude();
        if (location instanceof AMapLocation) {
            locationAddress = ((AMapLocation) location).getAddress();
        }
    }

    /**
     * 跳转至岗位详情页面
     */
    public static void actionStart(Context context, String postId, String postFlag) {
        Intent intent = new Intent(context, PostDetailActivity.class);
        intent.putExtra("postId", postId);
        intent.putExtra("postFlag", postFlag);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
