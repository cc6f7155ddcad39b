/*
 * Lets the user pick a city and returns it to the caller as the "city" extra with RESULT_OK. The
 * "from" extra chooses the source: "circle" reads a bundled JSON of provinces synchronously, and
 * any other value fetches job cities from the server. A single header row sits above the indexed
 * list. In circle mode it shows a grid of fixed hot cities, and otherwise a nationwide option. It
 * also shows the location city. Every pick path puts the name on the launching intent, sets the
 * result and finishes.
 */
package com.example.jcfactory.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.jcfactory.R;
import com.example.jcfactory.adapter.CYBChangeCityGridViewAdapter;
import com.example.jcfactory.adapter.ContactAdapter;
import com.example.jcfactory.helper.GetJsonDataUtil;
import com.example.jcfactory.helper.HttpUrl;
import com.example.jcfactory.helper.QGridView;
import com.example.jcfactory.helper.ToastUtil;
import com.example.jcfactory.http.HttpInterface;
import com.example.jcfactory.http.MyxUtilsHttp;
import com.example.jcfactory.model.CityListModel;
import com.example.jcfactory.model.CityModel;
import com.example.jcfactory.model.UserEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableHeaderAdapter;
import me.yokeyword.indexablerv.IndexableLayout;

public class CityPickerActivity extends BaseActivity {
    /**
     * Rebuilt from hotCity on every header bind. The grid click handler reads it by position, so
     * it must stay the same list the grid adapter was given.
     */
    private ArrayList<String> hotList;
    private CYBChangeCityGridViewAdapter cybChangeCityGridViewAdapter;
    /**
     * These hot cities are shown only in circle mode. In other modes their grid row is hidden.
     */
    private String[] hotCity={"烟台","青岛","潍坊","临沂","南京","芜湖"};
    private MyxUtilsHttp xUtils;
    private IndexableLayout indexableLayout;
    private ContactAdapter mAdapter;
    private ImageView pic_contact_back;
    /**
     * The launching intent is reused as the result intent, so the returned intent carries "city"
     * and also the original "from" extra.
     */
    private Intent intent;
    private String from;
    /**
     * Copied from HttpUrl.CIRCLE_CITY when the screen is built. The header shows it as a
     * selectable location city.
     */
    private String locationCity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_picker);
        initview();
        onlisten();
    }

    /**
     * Must run before onlisten, which attaches a click listener to the mAdapter created in the
     * init method chosen here.
     */
    public void initview(){
        xUtils=MyxUtilsHttp.getInstance(CityPickerActivity.this);
        intent=getIntent();
        from=intent.getStringExtra("from");
        locationCity= HttpUrl.CIRCLE_CITY;
        pic_contact_back=(ImageView) findViewById(R.id.pic_contact_back);
        indexableLayout = (IndexableLayout) findViewById(R.id.indexableLayout);
        indexableLayout.setLayoutManager(new LinearLayoutManager(this));
        // Only the exact string "circle" selects the local JSON source. A null or any other "from"
        // value loads cities from the server.
        if("circle".equals(from)){
            initCircleAdapter();
        }else{
            initWorkAdapter();
        }
    }
    /**
     * Fills the list synchronously while the screen is created. The list is ordered province by
     * province, then city by city within each province.
     */
    private void initCircleAdapter(){
        mAdapter = new ContactAdapter(CityPickerActivity.this);
        indexableLayout.setAdapter(mAdapter);
        // set Center OverlayView
        indexableLayout.setOverlayStyle_Center();
        List<UserEntity> yuming = new ArrayList<>();
        List<String> nick = new ArrayList<>();
        List<String> uri = new ArrayList<>();
        GetJsonDataUtil getJsonDataUtil = new GetJsonDataUtil();
        String JsonData = getJsonDataUtil.getJson(CityPickerActivity.this,"province.json");//获取json文件数据
        // The JSON text must parse as an array of provinces, each with a city list, or Gson fails
        // here and the screen is never built.
        List<CityModel> telephoneModel = new Gson().fromJson(JsonData,new TypeToken<List<CityModel>>() { }.getType());
        // Flattens all provinces' city names into one list. For example, provinces with 3 and 2
        // cities give 5 entries.
        for (int i=0;i<telephoneModel.size();i++){
            List<CityModel.CityBean> city=telephoneModel.get(i).getCity();
            for (int j=0;j<city.size();j++){
                nick.add(city.get(j).getName());
                uri.add(city.get(j).getName());
            }
        }
        // nick and uri hold the same names in the same order, so each entry gets the city name for
        // both constructor arguments.
        for (int i = 0; i < nick.size(); i++) {
            UserEntity userEntity = new UserEntity(nick.get(i),uri.get(i));
            yuming.add(userEntity);
        }
        mAdapter.setDatas(yuming);
        //设置比较的 compare Mode
        indexableLayout.setCompareMode(0);

        // A list with one element makes the header produce exactly one content row. That row's
        // binding does not use the element's value.
        List<String> mList = new ArrayList<>();
        mList.add("");
        mBannerHeaderAdapter = new BannerHeaderAdapter("↑", null, mList);
        indexableLayout.addHeaderAdapter(mBannerHeaderAdapter);
    }
    /**
     * Sends an empty parameter map. The list and header are only filled when the response arrives,
     * and the error and cancel callbacks do nothing, so both stay empty if the request fails.
     */
    public void initWorkAdapter(){
        mAdapter = new ContactAdapter(CityPickerActivity.this);
        indexableLayout.setAdapter(mAdapter);
        // set Center OverlayView
        indexableLayout.setOverlayStyle_Center();
        HashMap<String,Object> map = new HashMap<>();
        xUtils.requestPostHttp(HttpUrl.getInstance().getJobCity(), map, CityListModel.class, new HttpInterface() {

            @Override
            public void getDataList(Object date) {
                // Uses each city's short name as the displayed and returned value.
                List<CityListModel.DataBean.CitiesBean> cities = ((CityListModel)date).getData().getCities();

                List<UserEntity> yuming = new ArrayList<>();
                List<String> nick = new ArrayList<>();
                List<String> uri = new ArrayList<>();
                for (int i=0;i<cities.size();i++){
                    nick.add(cities.get(i).getShortname());
                    uri.add(cities.get(i).getShortname());
                }

                for (int i = 0; i < nick.size(); i++) {
                    UserEntity userEntity = new UserEntity(nick.get(i),uri.get(i));
                    yuming.add(userEntity);
                }
                mAdapter.setDatas(yuming);
                //设置比较的 compare Mode
                indexableLayout.setCompareMode(0);

                List<String> mList = new ArrayList<>();
                mList.add("");
                mBannerHeaderAdapter = new BannerHeaderAdapter("↑", null, mList);
                // The header is added only on a successful response, so in this mode it appears
                // after the list data.
                indexableLayout.addHeaderAdapter(mBannerHeaderAdapter);
            }

            @Override
            public void getSuccess(String result) {

            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }
        });
    }
    /**
     * Relies on initview having set mAdapter and pic_contact_back.
     */
    public void onlisten(){
        pic_contact_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mAdapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<UserEntity>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, UserEntity entity) {
                // A negative originalPosition is treated as a header or footer row. Only a toast
                // is shown and nothing is returned.
                if (originalPosition >= 0) {
                    intent.putExtra("city",entity.getNick());
                    setResult(Activity.RESULT_OK,intent);
                    finish();
                } else {
                    ToastUtil.showShort("选中Header/Footer:" + entity.getNick() + "  当前位置:" + currentPosition);
                }
            }
        });
    }

    private BannerHeaderAdapter mBannerHeaderAdapter;//定义一个头部视图
    /**
     * Header row shown above the indexed city list. It combines the location city, a nationwide
     * option and the hot city grid.
     */
    class BannerHeaderAdapter extends IndexableHeaderAdapter {
        private static final int TYPE = 1;
        public BannerHeaderAdapter(String index, String title, List<?> datas) {
            super(index, title, datas);
        }
        @Override
        public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
            View view = LayoutInflater.from(CityPickerActivity.this).inflate(R.layout.item_city_header, parent, false);
            return new VH(view);
        }
        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder holder, Object entity) {
            final VH vh = (VH) holder;
            // A fresh list and grid adapter are made each time the row is bound.
            hotList = new ArrayList<String>();
            for(int i=0;i< hotCity.length;i++){
                hotList.add(hotCity[i]);
            }
            cybChangeCityGridViewAdapter = new CYBChangeCityGridViewAdapter(CityPickerActivity.this, hotList);
            // Circle mode hides the nationwide option and shows hot cities. Other modes hide the
            // hot cities and leave the nationwide option as laid out.
            if("circle".equals(from)){
                vh.mTextCountry.setVisibility(View.GONE);
                vh.item_header_hotCity_linear.setVisibility(View.VISIBLE);
            }else{
                vh.item_header_hotCity_linear.setVisibility(View.GONE);
            }
            vh.mTextCountry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Returns the literal "全国" instead of a city name.
                    intent.putExtra("city","全国");
                    setResult(Activity.RESULT_OK,intent);
                    finish();
                }
            });
            vh.head_home_change_city_gridview.setAdapter(cybChangeCityGridViewAdapter);
            vh.head_home_change_city_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    intent.putExtra("city",hotList.get(position));
                    setResult(Activity.RESULT_OK,intent);
                    finish();
                }
            });
            vh.item_header_city_dw.setText(locationCity);
            vh.item_header_city_dw.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Returns the label's current text, which is the locationCity set just above.
                    intent.putExtra("city",vh.item_header_city_dw.getText().toString());
                    setResult(Activity.RESULT_OK,intent);
                    finish();
                }
            });
        }

        @Override
        public int getItemViewType() {
            // Constant view type that the layout uses for this header's content rows.
            return TYPE;
        }

        private class VH extends RecyclerView.ViewHolder {
            LinearLayout item_header_hotCity_linear;
            GridView head_home_change_city_gridview;
            TextView item_header_city_dw;
            TextView mTextCountry;
            public VH(View itemView) {
                super(itemView);
                item_header_hotCity_linear = (LinearLayout) itemView.findViewById(R.id.item_header_hotCity_linear);
                // The view is cast to QGridView but stored as GridView, which only compiles
                // because QGridView is a GridView subclass.
                head_home_change_city_gridview = (QGridView) itemView.findViewById(R.id.item_header_city_gridview);
                item_header_city_dw = (TextView) itemView.findViewById(R.id.item_header_city_dw);
                mTextCountry = (TextView) itemView.findViewById(R.id.cityHeader_text_country);
            }
        }
    }
}
