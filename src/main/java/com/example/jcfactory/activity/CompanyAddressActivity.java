/*
 * Lets the user pick a company address on an AMap map, or view and navigate to one when opened
 * from a chat, and hands the picked address back to the caller. initView reads the intent extras,
 * sets up the map, and centres it on either a passed-in address or the device's first location
 * fix. Whenever the camera stops, onCameraChangeFinish records the target and starts a reverse
 * geocode; its callback fills the address box, city and district. The search button runs a forward
 * geocode, and its first hit moves the camera. The right-text button returns address, coordinates,
 * city and district through setResult.
 */
package com.example.jcfactory.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.autonavi.amap.mapcore.Inner_3dMap_location;
import com.example.jcfactory.R;
import com.example.jcfactory.helper.LogUtil;
import com.example.jcfactory.helper.MapUtil;
import com.example.jcfactory.helper.MyShowDialog;
import com.example.jcfactory.helper.ToastUtil;
import com.example.jcfactory.helper.TopTitleView;
import com.example.jcfactory.helper.HttpUrl;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered as both the map's camera listener and the geocode listener, so map moves and both
 * kinds of geocode result all come back to this instance.
 */
public class CompanyAddressActivity extends BaseActivity implements AMap.OnCameraChangeListener, GeocodeSearch.OnGeocodeSearchListener {

    @BindView(R.id.companyAddress_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.companyAddress_text_cityShow)
    TextView mTextCityShow;
    @BindView(R.id.companyAddress_relative_citySelect)
    RelativeLayout mRelativeCitySelect;
    @BindView(R.id.companyAddress_map_view)
    MapView mMapView;
    @BindView(R.id.companyAddress_edit_addressShow)
    EditText mEditAddressShow;
    @BindView(R.id.companyAddress_image_location)
    ImageView mImageLocation;

    private List<String> province = new ArrayList<>();
    private List<List<String>> city = new ArrayList<>();
    /**
     * Picked coordinates as strings for the result intent. They are set only in
     * onCameraChangeFinish, so they stay null until a camera move has finished.
     */
    private String lat;
    private String lng;
    private GeocodeSearch geocoderSearch;//地理编码与逆地理编码检索
    AMap aMap;
    // 定位蓝点样式
    MyLocationStyle myLocationStyle;
    /**
     * Device position and address from the latest location fix, used as the navigation start
     * point. They stay 0.0 and null until a fix arrives.
     */
    private double fromLat;
    private double fromLng;
    private String fromAddress;
    private String toAddress;
    /**
     * Navigation destination. In chat mode it starts from the passed-in address and coordinates,
     * then each finished camera move and reverse geocode overwrites it.
     */
    private Double toLat;
    private Double toLng;
    /**
     * Zoom of the last finished camera move, reused when a search result moves the camera. It is 0
     * before any move finishes.
     */
    private float mapZoom;
    /**
     * Height of the centre pin image, measured once before the first draw. setMapLocation bounces
     * the pin by half of it.
     */
    private int mapHeight;
    private String locationCity;
    private String locationDistrict;
    /**
     * Address passed in by the caller. When it is non-empty the map starts at the given point
     * instead of the user's location, and the first location fix clears it.
     */
    private String lastAddress = "";
    /**
     * Caller tag: "ChatActivity" makes the right buttons send and navigate, and any other value
     * makes them save and search.
     */
    private String from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_address);
        ButterKnife.bind(this);
        // The MapView must get onCreate with the saved state before initView calls getMap.
        mMapView.onCreate(savedInstanceState);// 此方法必须重写
        initView();
        setData();
        setListener();
    }

    private void setData() {
    }

    /**
     * 界面数据设置
     */
    private void initView() {
        mTopTitle.setTitleValue("公司地址");
        from = getIntent().getStringExtra("from");
        lastAddress = getIntent().getStringExtra("lastAddress");
        // These locals shadow the lat and lng fields, so the fields are not set here.
        String lat = getIntent().getStringExtra("lat");
        String lng = getIntent().getStringExtra("lng");
        if ("ChatActivity".equals(from)) {
            mTopTitle.setRightTextValue("发送");
            if (!TextUtils.isEmpty(lastAddress)) {
                mTopTitle.setRightLinearTwoValue("导航");
                toAddress = lastAddress;
                // Reached only with a non-empty lastAddress. The lat and lng extras must then be
                // numeric strings, because Double.valueOf throws on null or non-numeric text.
                toLat = Double.valueOf(lat);
                toLng = Double.valueOf(lng);
            }
        } else {
            mTopTitle.setRightTextValue("保存");
            mTopTitle.setRightLinearTwoValue("搜索");
        }

        // One search object serves both the search button and the reverse geocode after each
        // camera move.
        geocoderSearch = new GeocodeSearch(CompanyAddressActivity.this);
        geocoderSearch.setOnGeocodeSearchListener(CompanyAddressActivity.this);
        //初始化AMap对象
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        // 自定义系统定位蓝点
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.showMyLocation(false);
        // LOCATE centres on the user once, without following. SHOW, used when an address is passed
        // in, locates once without moving the camera. The blue dot itself is hidden.
        myLocationStyle.myLocationType(TextUtils.isEmpty(lastAddress) ? MyLocationStyle.LOCATION_TYPE_LOCATE : MyLocationStyle.LOCATION_TYPE_SHOW);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        // Turning on the location layer starts locating, and the fixes reach the listener below.
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        //设置位置变化的监听器
        aMap.setOnCameraChangeListener(this);
        aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                LogUtil.getInstance().e("地图定位监听=" + new Gson().toJson(location));
                fromLat = location.getLatitude();
                fromLng = location.getLongitude();
                // The cast expects the SDK's own location subtype, which carries the address and
                // city; any other Location type would throw ClassCastException.
                Inner_3dMap_location me = (Inner_3dMap_location) location;
                fromAddress = me.getAddress();
                String city = me.getCity();
                // With no passed-in address, the fix centres the map at zoom 17 and shows the
                // city. Otherwise the first fix only clears lastAddress, so any later fix would
                // take the first branch.
                if (TextUtils.isEmpty(lastAddress)) {
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 17));
                    mTextCityShow.setText(city);
                } else {
                    lastAddress = "";
                }
            }
        });
        // Starts at the passed-in point at zoom 17, and the listener's else branch leaves the
        // camera there.
        if (!TextUtils.isEmpty(lastAddress)) {
            mEditAddressShow.setText(lastAddress);
            double latValue = Double.valueOf(lat).doubleValue();
            double lngValue = Double.valueOf(lng).doubleValue();
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latValue, lngValue), 17));
        }
    }

    /**
     * 把经纬度转换成地址（根据定位获取）
     */
    private void locationToAddress(double latitude, double longitude) {
        LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);
        // Reverse geocodes the point with search radius 200 and AMap coordinates; the answer
        // arrives in onRegeocodeSearched.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
        geocoderSearch.getFromLocationAsyn(query);
    }

    private void setListener() {
        mImageLocation.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removing the listener first makes the measurement run once; returning true lets
                // the draw go ahead.
                mImageLocation.getViewTreeObserver().removeOnPreDrawListener(this);
                mapHeight = mImageLocation.getHeight();
                return true;
            }
        });
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //检索跳转
        mTopTitle.setRightLinearTwoListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed text drives both modes, and an empty box only shows a prompt.
                String address = mEditAddressShow.getText().toString().trim();
                if (!TextUtils.isEmpty(address)) {
                    if ("ChatActivity".equals(from)) {
                        boolean gdMapInstalled = MapUtil.isGdMapInstalled();
                        boolean baiduMapInstalled = MapUtil.isBaiduMapInstalled();
                        boolean tencentMapInstalled = MapUtil.isTencentMapInstalled();
                        // Navigation opens only if at least one of the three map apps is
                        // installed.
                        if (gdMapInstalled || baiduMapInstalled || tencentMapInstalled) {
                            getNavigation();
                        } else {
                            Toast.makeText(CompanyAddressActivity.this, "请安装高德，百度或腾讯地图", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // name表示地址，第二个参数表示查询城市，中文或者中文全拼，citycode、adcode
                        GeocodeQuery query = new GeocodeQuery(address, "全国");
                        // Searches the whole country ("全国"), and the result arrives in
                        // onGeocodeSearched.
                        geocoderSearch.getFromLocationNameAsyn(query);
                    }
                } else {
                    ToastUtil.showShort("请输入查询地址");
                }
            }
        });
        //提交地址
        mTopTitle.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The box is sent as it stands, so edits made after a reverse geocode are kept.
                // lat and lng are null if no camera move has finished.
                intent.putExtra("address", mEditAddressShow.getText().toString());
                intent.putExtra("lat", lat);
                intent.putExtra("lng", lng);
                intent.putExtra("locationCity", locationCity);
                intent.putExtra("locationDistrict", locationDistrict);
                // The caller sees RESULT_OK with these extras under the request code from
                // actionStart.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * 导航
     */
    private void getNavigation() {
        // Shows a bottom dialog with one row per navigation app, hiding rows for apps that are not
        // installed. Each visible row passes the device fix as the start and toLat/toLng/toAddress
        // as the destination, then closes the dialog.
        MyShowDialog.getVariableDialogFromBottom(CompanyAddressActivity.this, R.layout.dialog_navigation_layout, 1, new MyShowDialog.BottomDialogInterface() {
            @Override
            public void getLayout(View view, Dialog dialog) {
                LinearLayout mLinearGaode = (LinearLayout) view.findViewById(R.id.dialogNavigation_linear_gaode);
                boolean gdMapInstalled = MapUtil.isGdMapInstalled();
                if (!gdMapInstalled) {
                    mLinearGaode.setVisibility(View.GONE);
                }
                mLinearGaode.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MapUtil.openGaoDeNavi(CompanyAddressActivity.this, fromLat, fromLng, fromAddress, toLat, toLng, toAddress);
                        dialog.dismiss();
                    }
                });
                LinearLayout mLinearBaiDu = (LinearLayout) view.findViewById(R.id.dialogNavigation_linear_baidu);
                boolean baiduMapInstalled = MapUtil.isBaiduMapInstalled();
                if (!baiduMapInstalled) {
                    mLinearBaiDu.setVisibility(View.GONE);
                }
                mLinearBaiDu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MapUtil.openBaiDuNavi(CompanyAddressActivity.this, fromLat, fromLng, fromAddress, toLat, toLng, toAddress);
                        dialog.dismiss();
                    }
                });
                LinearLayout mLinearTengXun = (LinearLayout) view.findViewById(R.id.dialogNavigation_linear_tengxun);
                boolean tencentMapInstalled = MapUtil.isTencentMapInstalled();
                if (!tencentMapInstalled) {
                    mLinearTengXun.setVisibility(View.GONE);
                }
                mLinearTengXun.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MapUtil.openTencentMap(CompanyAddressActivity.this, fromLat, fromLng, fromAddress, toLat, toLng, toAddress);
                        dialog.dismiss();
                    }
                });
                TextView mTextCancel = (TextView) view.findViewById(R.id.dialog_report_text_cancel);
                mTextCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

            }
        });
    }

    /**
     * 地图视角改变时调用
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    /**
     * 地图停止拖动时设置地图图片的动画
     */
    private void setMapLocation() {
        // Moves the pin up by half its height; for a pin 80 px tall, -80 / 2 = -40 px (integer
        // division).
        TranslateAnimation mapAnimation = new TranslateAnimation(0, 0, 0, -mapHeight / 2);
        mapAnimation.setDuration(500);
        // One repeat in REVERSE mode plays the move up and then back down, 500 ms each, and
        // fillAfter false leaves the pin where it started.
        mapAnimation.setRepeatCount(1);
        mapAnimation.setFillAfter(false);
        mapAnimation.setRepeatMode(Animation.REVERSE);
        mapAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        mImageLocation.startAnimation(mapAnimation);
    }

    /**
     * 地图视角改变结束时调用
     */
    @Override
    public void onCameraChangeFinish(CameraPosition position) {
        LogUtil.getInstance().e("地图移动结束位置=" + new Gson().toJson(position));
        // String concatenation turns the doubles into the strings returned by the save button.
        lat = position.target.latitude + "";
        lng = position.target.longitude + "";
        //记录目的地的经纬度
        toLat = position.target.latitude;
        toLng = position.target.longitude;
        mapZoom = position.zoom;
        // The reverse geocode fills the address box asynchronously while the pin bounces.
        locationToAddress(position.target.latitude, position.target.longitude);
        setMapLocation();

    }

    /**
     * 逆地理编码（ 坐标 to 地址）
     * 地址解析监听回调
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // An empty result is ignored, and the previous address text stays.
        if (regeocodeResult == null || regeocodeResult.getRegeocodeAddress() == null) {
            return;
        }
        RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
        String format = regeocodeAddress.getFormatAddress();
        // The formatted address becomes the navigation destination name as well as the box text.
        toAddress = format;
        locationCity = regeocodeAddress.getCity();
        mTextCityShow.setText(locationCity);
        locationDistrict = regeocodeAddress.getDistrict();
        LogUtil.getInstance().e("逆地理编码=" + locationCity + "---" + locationDistrict);
        mEditAddressShow.setText(format);
        // Puts the cursor at the end of the new text.
        mEditAddressShow.setSelection(mEditAddressShow.getText().toString().length());
    }

    /**
     * 地理编码
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
        if (geocodeResult == null) {
            return;
        }
        List<GeocodeAddress> addressList = geocodeResult.getGeocodeAddressList();
        // 未检索到地址时不处理
        if (addressList == null || addressList.isEmpty()) {
            return;
        }
        // Only the first match is used. If no camera move has finished yet, mapZoom is still 0 and
        // that zoom is requested.
        String formatAddress = addressList.get(0).getFormatAddress();
        double lat = addressList.get(0).getLatLonPoint().getLatitude();
        double lng = addressList.get(0).getLatLonPoint().getLongitude();
        LogUtil.getInstance().e("地理编码=" + lat + "---" + lng);
        mEditAddressShow.setText(formatAddress);
        mEditAddressShow.setSelection(mEditAddressShow.getText().toString().length());
        //移动屏幕并设置缩放级别
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), mapZoom));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each lifecycle call is forwarded to the MapView so the map follows the activity's state.
        mMapView.onDestroy();// 此方法必须重写
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the map state into the same bundle that onCreate hands back to mMapView.onCreate.
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * Starts the screen for a result under HttpUrl.SELECT_ADDRESS. lat and lng travel as strings
     * and must be numeric when lastAddress is non-empty.
     */
    public static void actionStart(Activity context, String lastAddress, String lat, String lng, String from) {
        final Intent intent = new Intent(context, CompanyAddressActivity.class);
        intent.putExtra("lastAddress", lastAddress);
        intent.putExtra("lat", lat);
        intent.putExtra("lng", lng);
        intent.putExtra("from", from);
        context.startActivityForResult(intent, HttpUrl.SELECT_ADDRESS);
    }

}
