/*
 * Lists account entries for a chosen month, together with that month's income and expense totals,
 * and loads further pages as the user scrolls. initView sets up the adapter and footer and starts
 * an asynchronous fetch of the selectable months into incomeDate. setData reloads page 1 for
 * monthDate and replaces the list, while the load-more listener requests later pages and appends
 * them. The month picker updates monthDate and calls setData again. monthDate, page, allPages and
 * incomeDate are shared by these callbacks. Tapping a row opens MoneyDetailActivity with that
 * row's id.
 */
package com.example.jcfactory.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.jcfactory.R;
import com.example.jcfactory.adapter.MoneyRecordAdapter;
import com.example.jcfactory.helper.HttpUrl;
import com.example.jcfactory.helper.SwipeRefreshView;
import com.example.jcfactory.helper.TopTitleView;
import com.example.jcfactory.http.HttpInterface;
import com.example.jcfactory.http.MyxUtilsHttp;
import com.example.jcfactory.model.IncomeDateModel;
import com.example.jcfactory.model.MoneyRecordModel;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoneyRecordActivity extends BaseActivity {
    @BindView(R.id.fullRecord_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.fullRecord_selectDate_text)
    TextView mSelectDateText;
    @BindView(R.id.fullRecord_incomeValueMonth_text)
    TextView mIncomeValueMonthText;
    @BindView(R.id.fullRecord_expendValueMonth_text)
    TextView mExpendValueMonthText;
    @BindView(R.id.fullRecord_list_view)
    ListView mListView;
    @BindView(R.id.fullRecord_swipe_refresh)
    SwipeRefreshView mSwipeRefresh;
    /**
     * Starts with mData. updateRes replaces its rows and addRes appends to them.
     */
    private MoneyRecordAdapter recordAdapter;
    private List<MoneyRecordModel.DataBeanX.DataBean> mData = new ArrayList<>();
    /**
     * Picker position of the last chosen month, used to preselect it when the picker reopens.
     */
    private int lastSelectDateIndex = 0;
    private MyxUtilsHttp xUtils;
    /**
     * Month filter. Its initial value is shown on the date label and is also sent as the "month"
     * parameter.
     */
    private String monthDate="全部";
    /**
     * Empty until getSelectDate's response arrives, then replaced by the server's month list.
     */
    private List<String> incomeDate=new ArrayList<>();
    /**
     * Last page requested. allPages stays 0 until a list response arrives, so a load-more before
     * that rolls page back at once.
     */
    private int page=1;
    private int allPages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_record);
        ButterKnife.bind(this);
        initView();
        setData();
        setListener();
    }

    private void initView() {
        xUtils = MyxUtilsHttp.getInstance(this);
        mTopTitle.setTitleValue("账户明细");
        mSelectDateText.setText(monthDate);

        // The footer adds one position to the list, which the item-click handler must skip.
        View footerView = LayoutInflater.from(this).inflate(R.layout.view_footer_placeholder, null);
        mListView.addFooterView(footerView);

        recordAdapter = new MoneyRecordAdapter(this, mData, R.layout.item_money_detail);
        mListView.setAdapter(recordAdapter);
        
        mSwipeRefresh.setItemCount(31);
        // The month fetch is asynchronous. A picker opened before it returns shows no options, and
        // a selection is ignored.
        getSelectDate();
    }

    private void getSelectDate() {
        HashMap<String, Object> mParams = new HashMap<>();
        xUtils.requestPostHttp(HttpUrl.getInstance().getIncomeDate(), mParams, IncomeDateModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object listObj) {
                IncomeDateModel incomeDateModel= (IncomeDateModel) listObj;
                List<String> monthList = incomeDateModel.getData().getMonthList();
                // Replaces the list reference; selectIncomeMonth reads this field each time it
                // builds the picker.
                incomeDate=monthList;
            }
            
            @Override
            public void getSuccess(String response) {
                
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
                
            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {
                
            }
        });
        
    }

    private void setData() {
        Map<String,Object> mParams=new HashMap<>();
        mParams.put("month",monthDate);
        // Resets paging so the next load-more asks for page 2 of the current month.
        page = 1;
        mParams.put("page","1");
        xUtils.requestPostHttp(HttpUrl.getInstance().getAccountDetail(), mParams, MoneyRecordModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object listObj) {
                MoneyRecordModel mModel= (MoneyRecordModel) listObj;
                // Updated on every response; the load-more check compares page against it.
                allPages = mModel.getAllPages();
                MoneyRecordModel.DataBeanX data = mModel.getData();
                List<MoneyRecordModel.DataBeanX.DataBean> dataValue = data.getData();
                // Replaces the rows, so a refresh or a month change never mixes in rows from the
                // previous query.
                recordAdapter.updateRes(dataValue);
                
                int inMoneyValue = data.getInMoney();
                // Totals are in hundredths and divided by 100.0 to keep the fraction. For example,
                // 12345 is shown as "123.45".
                mIncomeValueMonthText.setText(inMoneyValue / 100.0 + "");
                
                int outMoneyValue = data.getOutMoney();
                mExpendValueMonthText.setText(outMoneyValue / 100.0 + "");

                // Stops the pull-to-refresh spinner; getError does the same, so the spinner clears
                // on failure too.
                if (mSwipeRefresh.isRefreshing()) {
                    mSwipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void getSuccess(String response) {

            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
                if (mSwipeRefresh.isRefreshing()) {
                    mSwipeRefresh.setRefreshing(false);
                }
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
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getCount includes the footer. With 10 rows and one footer the count is 11, so
                // position 10, the footer, is ignored.
                if (position >= parent.getCount() - mListView.getFooterViewsCount()) {
                    return;
                }
                MoneyRecordModel.DataBeanX.DataBean itemValue = recordAdapter.getData(position);
                int id1 = itemValue.getId();
                // The numeric id is passed as a string extra.
                MoneyDetailActivity.actionStart(MoneyRecordActivity.this,id1 +"");
            }
        });
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setData();
            }
        });
        mSwipeRefresh.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page is incremented before the check. If it passes allPages, it is rolled back
                // so the same page is retried next time. With allPages 3 and page 3, page becomes
                // 4, fails the check, and returns to 3.
                page++;
                if (page <= allPages){
                    Map<String,Object> mParams=new HashMap<>();
                    mParams.put("month",monthDate);
                    mParams.put("page",page);
                    xUtils.requestPostHttp(HttpUrl.getInstance().getAccountDetail(), mParams, MoneyRecordModel.class, new HttpInterface() {
                        @Override
                        public void getDataList(Object listObj) {
                            MoneyRecordModel mModel= (MoneyRecordModel) listObj;
                            allPages = mModel.getAllPages();
                            MoneyRecordModel.DataBeanX data = mModel.getData();
                            List<MoneyRecordModel.DataBeanX.DataBean> dataValue = data.getData();
                            // Appends to the rows already shown instead of replacing them.
                            recordAdapter.addRes(dataValue);

                            int inMoneyValue = data.getInMoney();
                            mIncomeValueMonthText.setText(inMoneyValue / 100.0 + "");

                            int outMoneyValue = data.getOutMoney();
                            mExpendValueMonthText.setText(outMoneyValue / 100.0 + "");
                            // Each outcome resets the loading flag so the view can fire load-more
                            // again.
                            mSwipeRefresh.setLoading(false);
                        }

                        @Override
                        public void getSuccess(String response) {

                        }

                        @Override
                        public void getError(Throwable ex, boolean isOnCallback) {
                            // Undoes the increment so the failed page is requested again on the
                            // next load-more.
                            page--;
                            mSwipeRefresh.setLoading(false);
                        }

                        @Override
                        public void getCancelled(Callback.CancelledException cex) {

                        }
                    });
                }else {
                    page--;
                    mSwipeRefresh.setLoading(false);
                }
            }
        });
    }

    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, MoneyRecordActivity.class));
    }

    /**
     * The switch has one case, the date label, which is the only view bound to this handler.
     */
    @OnClick(R.id.fullRecord_selectDate_text)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fullRecord_selectDate_text:
                selectIncomeMonth();
                break;
        }
    }

    /**
     * Builds a new picker on each click from the current incomeDate and preselects the last chosen
     * index.
     */
    private void selectIncomeMonth() {
        OptionsPickerView mGenderPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Prevents get(options1) on an empty list when the months have not arrived yet.
                if (incomeDate.isEmpty()) {
                    return;
                }
                lastSelectDateIndex = options1;
                monthDate = incomeDate.get(options1);
                mSelectDateText.setText(monthDate);
                // Reloads from page 1 for the new month.
                setData();
            }
        }).build();
        mGenderPicker.setPicker(incomeDate);
        mGenderPicker.setSelectOptions(lastSelectDateIndex);
        mGenderPicker.show();
    }
}
