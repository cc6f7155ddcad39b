/*
 * Shows the résumés for one post in a ViewPager of three or four pages, under a TabLayout whose
 * tabs carry a status label and a count from the server. onCreate binds the views, then initView
 * reads postId, registers a receiver for the "com.zt.post" broadcast and builds the page adapter;
 * setData requests the tab titles, and setListener links tabs and pages in both directions. Each
 * broadcast reruns setData, which rebuilds the tabs. tabPosition keeps the selected index across
 * those rebuilds and across searches, which replace the adapter with one that carries the search
 * text.
 */
package com.example.jcfactory.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.jcfactory.R;
import com.example.jcfactory.adapter.ResumeManagerTabAdapter;
import com.example.jcfactory.application.MyApplication;
import com.example.jcfactory.helper.HttpUrl;
import com.example.jcfactory.helper.TopTitleView;
import com.example.jcfactory.http.HttpInterface;
import com.example.jcfactory.http.MyxUtilsHttp;
import com.example.jcfactory.model.ResumeTitleModel;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ResumeManagerActivity extends BaseActivity {

    @BindView(R.id.resumeManager_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.resumeManager_tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.resumeManager_view_pager)
    ViewPager mViewPager;
    @BindView(R.id.resumeManager_search_edit)
    EditText mSearchEdit;
    @BindView(R.id.resumeManager_search_text)
    TextView mSearchText;
    @BindView(R.id.resumeManager_search_linear)
    LinearLayout mSearchLinear;

    private List<String> mTitle = new ArrayList<String>();
    private ResumeManagerTabAdapter tabAdapter;
    private MyxUtilsHttp xUtils;
    /**
     * Post whose résumés are shown; read from the launching intent's "postId" extra and sent with
     * the title request and with every page adapter.
     */
    private String postId;
    /**
     * Page count given to the adapter: 4 when MyApplication.postType is "all", otherwise 3. Set in
     * initView and reused when a search rebuilds the adapter.
     */
    private int tabCount = 4;
    /**
     * Registered in initView and unregistered in onDestroy, so the two calls must stay paired.
     */
    private RefreshPostCount refreshReceive;
    /**
     * Index of the last selected tab. The tab listener writes it; setTabAndView and the search
     * handler read it so the user stays on the same page.
     */
    private int tabPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume_manager);
        ButterKnife.bind(this);
        // initView must run before setData because setData uses xUtils and postId, which initView
        // sets.
        initView();
        setData();
        setListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in initView; without it the receiver would stay registered
        // after the activity is destroyed.
        unregisterReceiver(refreshReceive);
    }

    private void initView() {
        mTopTitle.setTitleValue("简历管理");
        mTopTitle.setRightTextValue("群发记录");
        postId = getIntent().getStringExtra("postId");
        // Only part-time posts make the search bar visible; for other post types its visibility
        // stays as the layout declares it.
        if (MyApplication.postType.equals("partTime")) {
            mSearchLinear.setVisibility(View.VISIBLE);
        }
        xUtils=MyxUtilsHttp.getInstance(this);
        IntentFilter filter=new IntentFilter();
        // Any broadcast with this action makes RefreshPostCount call setData again, which
        // refreshes the tab counts.
        filter.addAction("com.zt.post");
        refreshReceive=new RefreshPostCount();
        registerReceiver(refreshReceive,filter);
        //给viewpager设置tab
        if (MyApplication.postType.equals("all")){
            tabCount=4;
        }else {
            tabCount=3;
        }
        // Starts with empty search text; onViewClicked later builds a new adapter with the typed
        // text.
        tabAdapter = new ResumeManagerTabAdapter(getSupportFragmentManager(), tabCount, postId,"");
        mViewPager.setAdapter(tabAdapter);
        // The indicator is made transparent, so selection shows only through the blue label text
        // set in setTabAndView and the tab listener.
        mTabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.transparent));
    }

    private void setData(){
        Map<String,Object> map=new HashMap<>();
        // postFlag is "0" for post type "all" and "1" for any other type, matching the 4-versus-3
        // page count chosen in initView.
        if (MyApplication.postType.equals("all")){
            map.put("postFlag","0");
        }else {
            map.put("postFlag","1");
        }
        map.put("postId",postId);
        xUtils.requestPostHttp(HttpUrl.getInstance().getResumeTitle(), map, ResumeTitleModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String res) {

            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void getDataList(Object res) {
                // Tabs are rebuilt only on this path; the other callbacks leave the current tabs
                // as they are.
                ResumeTitleModel titleModel=(ResumeTitleModel) res;
              List<ResumeTitleModel.DataBean> titleData=titleModel.getData();
              setTabAndView(titleData);
            }
        });
    }

    //设置tab布局
    private void setTabAndView(List<ResumeTitleModel.DataBean> list) {
        // Saved first so the loop compares against the index chosen before this rebuild, even
        // though selecting a tab in the loop runs the listener that writes tabPosition. For
        // example, with tabPosition 2 and four statuses, only the third tab is added selected;
        // with a two-item list, none is.
        int selectedPosition = tabPosition;
        mTabLayout.removeAllTabs();
        for (int i = 0; i < list.size(); i++) {
            TabLayout.Tab tab = mTabLayout.newTab();
            View view = View.inflate(this, R.layout.item_resume_tab,null);
            TextView tabName = (TextView) view.findViewById(R.id.resumeTab_text_name);
            tabName.setText(list.get(i).getJobStatus());
            TextView tabCount=(TextView)view.findViewById(R.id.resumeTab_text_count);
            //计数为0的时候不显示
            if (list.get(i).getJobCount()==0){
                tabCount.setVisibility(View.GONE);
            }else{
                tabCount.setVisibility(View.VISIBLE);
                // Concatenating with "" turns the int count into text; setText with a bare int
                // would be read as a string resource id.
                tabCount.setText(""+list.get(i).getJobCount());
            }
            tab.setCustomView(view);
            // Each rebuild marks the previously selected tab's text as selected and blue.
            if (i == selectedPosition) {
                tabName.setSelected(true);
                tabName.setTextColor(getResources().getColor(R.color.blue_login));
            }
            // Passing the flag selects the tab as it is added, which runs onTabSelected once the
            // listener is attached and moves the ViewPager to the same page.
            mTabLayout.addTab(tab, i == selectedPosition);
        }
    }

    private void setListener() {
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTopTitle.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NotificationRecordActivity.actionStart(ResumeManagerActivity.this);
            }
        });
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ((TextView) tab.getCustomView().findViewById(R.id.resumeTab_text_name)).setSelected(true);
                ((TextView) tab.getCustomView().findViewById(R.id.resumeTab_text_name)).setTextColor(getResources().getColor(R.color.blue_login));
                // Stored so later rebuilds and searches can return to this page.
                tabPosition = tab.getPosition();
                mViewPager.setCurrentItem(tabPosition);
            }

            // Reverses the selected styling, so only one tab label is blue at a time.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ((TextView) tab.getCustomView().findViewById(R.id.resumeTab_text_name)).setSelected(false);
                ((TextView) tab.getCustomView().findViewById(R.id.resumeTab_text_name)).setTextColor(getResources().getColor(R.color.black_normal));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        //viewpager滑动时改变tab的位置
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip in step with swipes, when a tab exists for this page.
                TabLayout.Tab tab = mTabLayout.getTabAt(position);
                if (tab != null) {
                    tab.select();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * postId is stored as the "postId" extra that initView reads back.
     */
    public static void actionStart(Context context, String postId) {
        Intent intent = new Intent(context, ResumeManagerActivity.class);
        intent.putExtra("postId", postId);
        context.startActivity(intent);
    }

    @OnClick({R.id.resumeManager_search_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.resumeManager_search_text:
                //搜索
                String searchValue = mSearchEdit.getText().toString();
                // The old adapter is cleared against the pager before a new one carrying
                // searchValue replaces it. A blank field still rebuilds the pages, with empty
                // text.
                tabAdapter.clear(mViewPager);
                tabAdapter=new ResumeManagerTabAdapter(getSupportFragmentManager(),tabCount,postId,searchValue);
                mViewPager.setAdapter(tabAdapter);
                // Returns to the page the user was on; the tab strip is not rebuilt here, so the
                // tabs and their counts stay unchanged.
                mViewPager.setCurrentItem(tabPosition);
                break;
        }
    }
    //刷新简历数量
    public class RefreshPostCount extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Refetches titles and counts; setTabAndView then rebuilds every tab while keeping
            // tabPosition.
            setData();
        }
    }
}
