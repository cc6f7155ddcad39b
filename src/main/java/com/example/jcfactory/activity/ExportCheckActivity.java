/*
 * Lets the user pick a start date, end date and attendance rule for one post, then shows an export
 * address built from those choices. onCreate reads postId and fetches the post's rules.
 * ruleNameList gets "全部规则" at index 0 followed by each rule name, and the back button is wired.
 * Taps on the three fields open pickers that write into the text views. The export tap reads them
 * back through isSave, checks them and displays the composed query in mConnectText.
 */
package com.example.jcfactory.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.CommonUtils;
import com.example.jcfactory.helper.HttpUrl;
import com.example.jcfactory.helper.LogUtil;
import com.example.jcfactory.helper.ToastUtil;
import com.example.jcfactory.helper.TopTitleView;
import com.example.jcfactory.http.HttpInterface;
import com.example.jcfactory.http.MyxUtilsHttp;
import com.example.jcfactory.model.CheckingListModel;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能：导出考勤
 */
public class ExportCheckActivity extends BaseActivity {
    @BindView(R.id.exportCheck_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.exportCheck_start_text)
    TextView mStartText;
    @BindView(R.id.exportCheck_end_text)
    TextView mEndText;
    @BindView(R.id.exportCheck_rule_text)
    TextView mRuleText;
    @BindView(R.id.exportCheck_export_text)
    TextView mExportText;
    @BindView(R.id.exportCheck_connect_text)
    TextView mConnectText;
    @BindView(R.id.exportCheck_connect_linear)
    LinearLayout mConnectLinear;
    //Data
    private MyxUtilsHttp xUtils;
    private String postId;
    /**
     * Calendars handed to the date pickers; they start at the current time.
     */
    private Calendar calendarStart = Calendar.getInstance();
    private Calendar calendarEnd = Calendar.getInstance();
    /**
     * Replaced by the server list; entry i here matches entry i + 1 in ruleNameList.
     */
    private List<CheckingListModel.DataBean.ListBean> ruleList = new ArrayList<>();  //规则
    private List<String> ruleNameList = new ArrayList<>();
    /**
     * Picker index of the current rule, passed back to preselect it when the picker reopens.
     */
    private int ruleIndex = 0;
    /**
     * Empty means all rules and is sent as an empty ruleId parameter.
     */
    private String selectRuleId = "";
    /**
     * Filled by isSave and then used to build the export query.
     */
    private String startTime;
    private String endTime;
    private String ruleName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_export_check);
        ButterKnife.bind(this);

        initView();
        setData();
        setListener();
    }

    /**
     * 初始化
     */
    private void initView() {
        mTopTitle.setTitleValue("导出考勤");
        xUtils = MyxUtilsHttp.getInstance(this);
        postId = getIntent().getStringExtra("postId");
    }

    /**
     * 获取数据
     */
    private void setData() {
        Map<String, Object> params = new HashMap<>();
        params.put("postId", postId);
        xUtils.requestPostHttp(HttpUrl.getInstance().getCheckList(), params, CheckingListModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object obj) {
                CheckingListModel checkingModel = (CheckingListModel) obj;
                ruleList = checkingModel.getData().getList();
                // The all-rules entry comes first, so every name sits one place after its rule in
                // ruleList.
                ruleNameList.add("全部规则");
                for (int i = 0; i < ruleList.size(); i++) {
                    ruleNameList.add(ruleList.get(i).getAttendanceName());
                }
                // Shows the all-rules entry by default, matching the empty selectRuleId.
                mRuleText.setText(ruleNameList.get(0));
            }

            @Override
            public void getSuccess(String result) {
            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
            }
        });
    }

    /**
     * 监听事件
     */
    private void setListener() {
        //返回
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public static void actionStart(Context context, String postId) {
        Intent intent = new Intent(context, ExportCheckActivity.class);
        intent.putExtra("postId", postId);
        context.startActivity(intent);
    }

    @OnClick({R.id.exportCheck_start_text, R.id.exportCheck_end_text, R.id.exportCheck_rule_text, R.id.exportCheck_export_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.exportCheck_start_text:
                //开始时间
                CommonUtils.newInstance().dateSelect(ExportCheckActivity.this, calendarStart, new boolean[]{true, true, true, false, false, false},
                        "yyyy-MM-dd", new CommonUtils.OnTimeInterface() {
                            @Override
                            public void timeListener(String time) {
                                mStartText.setText(time);
                            }
                        });
                break;
            case R.id.exportCheck_end_text:
                //结束时间
                CommonUtils.newInstance().dateSelect(ExportCheckActivity.this, calendarEnd, new boolean[]{true, true, true, false, false, false},
                        "yyyy-MM-dd", new CommonUtils.OnTimeInterface() {
                            @Override
                            public void timeListener(String time) {
                                mEndText.setText(time);
                            }
                        });
                break;
            case R.id.exportCheck_rule_text:
                //规则
                CommonUtils.newInstance().conditionSelect(ExportCheckActivity.this, ruleNameList, ruleIndex, new CommonUtils.OnConditionInterface() {
                    @Override
                    public void contentListener(int position) {
                        // Selections are ignored while the name list is still empty, before the
                        // rule request has answered.
                        if (ruleNameList.size() != 0) {
                            ruleIndex = position;
                            String ruleName = ruleNameList.get(ruleIndex);
                            if ("全部规则".equals(ruleName)) {
                                //全部规则
                                selectRuleId = "";
                            } else {
                                // Minus one skips the all-rules entry; e.g. position 2 picks
                                // ruleList index 1.
                                selectRuleId = ruleList.get(position - 1).getId();
                            }
                            mRuleText.setText(ruleName);
                        }
                    }
                });
                break;
            case R.id.exportCheck_export_text:
                if (isSave()) {
                    //导出考勤
                    mConnectLinear.setVisibility(View.VISIBLE);
                    // The base comes from the jcfactory.server system property, with a built-in
                    // fallback; the query carries postId, both dates and ruleId, which is empty
                    // for all rules.
                    String exportValue = System.getProperty("jcfactory.server", "https://company.example/") + "post/getDakaListDaochu?postId=" + postId
                            + "&startDate=" + startTime + "&endDate=" + endTime + "&ruleId=" + selectRuleId;
                    LogUtil.getInstance().e(exportValue);
                    mConnectText.setText(exportValue);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 判断
     */
    private boolean isSave() {
        // Values are read back from the text views, not from the calendars, so only dates the
        // pickers wrote count.
        startTime = mStartText.getText().toString();
        endTime = mEndText.getText().toString();
        ruleName = mRuleText.getText().toString();
        if (TextUtils.isEmpty(startTime)) {
            ToastUtil.showShort("开始时间没有值");
            return false;
        }
        if (TextUtils.isEmpty(endTime)) {
            ToastUtil.showShort("结束时间没有值");
            return false;
        }
        // A result of -1 is treated as the start coming after the end; results above 90 are
        // rejected as too long a span.
        if (CommonUtils.newInstance().getDifferentDateValue(startTime, endTime) == -1) {
            ToastUtil.showShort("开始时间不能大于结束时间");
            return false;
        }
        if (CommonUtils.newInstance().getDifferentDateValue(startTime, endTime) > 90) {
            ToastUtil.showShort("开始时间与结束时间不能大于90天");
            return false;
        }
        return true;
    }
}
