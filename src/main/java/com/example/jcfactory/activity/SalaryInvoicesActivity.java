/*
 * Lists the salary slips of one worker for one post and links to adding and viewing slips.
 * onCreate reads talentId and postId from the intent, attaches the adapter and wires the
 * listeners. The list itself is fetched in onResume, so it reloads every time the screen comes
 * back to the front, for instance after AddSalaryActivity closes. Pull-to-refresh calls the same
 * setData, and both the success and the error callback stop the refresh spinner. Tapping a row
 * opens SalaryDetailActivity with that row's id.
 */
package com.example.jcfactory.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.jcfactory.R;
import com.example.jcfactory.adapter.SalaryInvoicesAdapter;
import com.example.jcfactory.helper.HttpUrl;
import com.example.jcfactory.helper.SwipeRefreshView;
import com.example.jcfactory.helper.TopTitleView;
import com.example.jcfactory.http.HttpInterface;
import com.example.jcfactory.http.MyxUtilsHttp;
import com.example.jcfactory.model.SalaryInvoicesModel;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 工资单列表
 */
public class SalaryInvoicesActivity extends BaseActivity {

    @BindView(R.id.salaryInvoices_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.salaryInvoices_list_show)
    ListView mListShow;
    @BindView(R.id.salaryInvoices_swipe_refresh)
    SwipeRefreshView mSwipeRefresh;
    /**
     * Handed to the adapter when it is built; new data reaches the adapter through updateRes, and
     * this activity never writes the list itself.
     */
    private List<SalaryInvoicesModel.DataBean.SalaryBean> mData = new ArrayList<>();
    private String talentId;
    private String postId;
    private MyxUtilsHttp xUtils;
    private SalaryInvoicesAdapter invoicesAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_salary_invoices);
        ButterKnife.bind(this);

        initView();
        setListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so the first load happens here as well.
        setData();
    }

    private void initView() {
        xUtils = MyxUtilsHttp.getInstance(this);
        postId = getIntent().getStringExtra("postId");
        talentId = getIntent().getStringExtra("talentId");
        mTopTitle.setTitleValue("工资单");
        mTopTitle.setRightTextValue("添加工资单");

        // The adapter must exist before the first setData, whose callback calls updateRes on it.
        invoicesAdapter = new SalaryInvoicesAdapter(this, mData, R.layout.item_salary_invoices);
        mListShow.setAdapter(invoicesAdapter);
    }

    private void setData() {
        Map<String, Object> map = new HashMap<>();
        map.put("talentUserId", talentId);
        map.put("postId", postId);
        xUtils.requestPostHttp(HttpUrl.getInstance().getSalaryList(), map, SalaryInvoicesModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object object) {
                SalaryInvoicesModel salaryModel = (SalaryInvoicesModel) object;
                List<SalaryInvoicesModel.DataBean.SalaryBean> salaryList = salaryModel.getData().getSalary();

                // Hands the whole list from the response to the adapter.
                invoicesAdapter.updateRes(salaryList);
                // The spinner is showing only when the load came from a pull gesture, not from
                // onResume.
                if (mSwipeRefresh.isRefreshing())
                    mSwipeRefresh.setRefreshing(false);
            }

            @Override
            public void getSuccess(String result) {

            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void getError(Throwable ex, boolean is) {
                // A failed load also stops the spinner, which would otherwise keep turning.
                if (mSwipeRefresh.isRefreshing())
                    mSwipeRefresh.setRefreshing(false);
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
        mTopTitle.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // AddSalaryActivity takes postId first, while this class's actionStart takes
                // talentId first.
                AddSalaryActivity.actionStart(SalaryInvoicesActivity.this, postId, talentId);
            }
        });
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setData();
            }
        });
        mListShow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row ids are numbers, while SalaryDetailActivity.actionStart takes a String,
                // hence the "" + conversion below.
                int contractId = invoicesAdapter.getData(position).getId();

                SalaryDetailActivity.actionStart(SalaryInvoicesActivity.this, "" + contractId);
            }
        });
    }

    /**
     * The argument order is talentId then postId, and each value goes to the extra of the same
     * name.
     */
    public static void actionStart(Context context, String talentId, String postId) {
        Intent intent = new Intent(context, SalaryInvoicesActivity.class);
        intent.putExtra("talentId", talentId);
        intent.putExtra("postId", postId);
        context.startActivity(intent);
    }

}
