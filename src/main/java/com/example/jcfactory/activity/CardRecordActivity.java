/*
 * Shows a month calendar of one worker's clock-in records and the details of a chosen day. setData
 * posts the month and talentPostId to the record endpoint and stores the returned records. It
 * marks each record's day on the calendar, coloured by its abnormal flag, and then shows firstDay
 * through setRecordData. Changing the month updates firstMonth and firstDay and fetches again,
 * while tapping a day only searches the records already loaded. Other actions open the
 * reward-application screen, show a clock photo full size, or request the monthly payout for
 * postId and deliverIdList.
 */
package com.example.jcfactory.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.CommonUtils;
import com.example.jcfactory.helper.HttpUrl;
import com.example.jcfactory.helper.LogUtil;
import com.example.jcfactory.helper.TopTitleView;
import com.example.jcfactory.http.HttpInterface;
import com.example.jcfactory.http.MyxUtilsHttp;
import com.example.jcfactory.http.NormalInterface;
import com.example.jcfactory.model.CardRecordModel;
import com.google.gson.Gson;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import org.xutils.common.Callback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 打卡记录
 */
public class CardRecordActivity extends BaseActivity {
    @BindView(R.id.cardRecord_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.cardRecord_text_date)
    TextView mTextDate;
    @BindView(R.id.cardRecord_calendar_view)
    CalendarView mCalendarView;
    @BindView(R.id.cardRecord_text_hint)
    TextView mTextHint;
    @BindView(R.id.cardRecord_text_company)
    TextView mTextCompany;
    @BindView(R.id.cardRecord_text_timeCardOn)
    TextView mTextTimeCardOn;
    @BindView(R.id.cardRecord_text_timeWorkOn)
    TextView mTextTimeWorkOn;
    @BindView(R.id.cardRecord_text_locationOn)
    TextView mTextLocationOn;
    @BindView(R.id.cardRecord_image_on)
    ImageView mImageOn;
    @BindView(R.id.cardRecord_text_timeCardOff)
    TextView mTextTimeCardOff;
    @BindView(R.id.cardRecord_text_timeWorkOff)
    TextView mTextTimeWorkOff;
    @BindView(R.id.cardRecord_text_locationOff)
    TextView mTextLocationOff;
    @BindView(R.id.cardRecord_image_off)
    ImageView mImageOff;
    @BindView(R.id.cardRecord_linear_workOut)
    LinearLayout mLinearWorkOut;
    @BindView(R.id.cardRecord_linear_interface)
    LinearLayout mLinearInterface;
    @BindView(R.id.cardRecord_text_getMoney)
    TextView mTextGetMoney;
    private MyxUtilsHttp xUtils;
    /**
     * Sent as talentPostId in the record query.
     */
    private String deliverId;
    /**
     * firstDay and firstMonth are built as unpadded "year-month-day" and "year-month" strings.
     * They pass through CommonUtils.updateDate before being sent or compared.
     */
    private String firstDay;
    private String firstMonth;
    /**
     * Fixed at the month shown when the screen opens. onMonthChange compares against it to decide
     * which day to show first.
     */
    private String currentYearMonth;
    /**
     * Replaced as a whole on each successful fetch. setRecordData searches it, so day taps always
     * look at the month that was last loaded.
     */
    List<CardRecordModel.DataBean.RecordsBean> records = new ArrayList<>();
    private String onWorkPhoto, offWorkPhoto;
    /**
     * Copied from each response; a value of 1 hides the monthly payout button.
     */
    private int flag;
    private String postId;
    private List<String> deliverIdList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_record);
        ButterKnife.bind(this);
        initView();
        setData();
        setListener();
    }

    private void initView() {
        xUtils = MyxUtilsHttp.getInstance(this);
        postId = getIntent().getStringExtra("postId");
        deliverIdList = (List<String>) getIntent().getSerializableExtra("deliverIdList");
        deliverId = getIntent().getStringExtra("deliverId");
        mTopTitle.setTitleValue("打卡记录");
        mTopTitle.setRightTextValue("申请奖励记录");
        // The calendar starts on today, so the first query covers the current month and the detail
        // panel opens on today's date.
        currentYearMonth = mCalendarView.getCurYear() + "-" + mCalendarView.getCurMonth();
        mTextDate.setText(mCalendarView.getCurYear() + "年" + mCalendarView.getCurMonth() + "月");
        firstDay = mCalendarView.getCurYear() + "-" + mCalendarView.getCurMonth() + "-" + mCalendarView.getCurDay();
        firstMonth = mCalendarView.getCurYear() + "-" + mCalendarView.getCurMonth();
    }

    private void setData() {
        Map<String, Object> map = new ArrayMap<>();
        map.put("month", CommonUtils.newInstance().updateDate(firstMonth));
        // The query needs deliverId, so it must be read from the intent in initView before setData
        // runs.
        map.put("talentPostId", deliverId);
        xUtils.requestPostHttp(HttpUrl.getInstance().getCardRecorder(), map, CardRecordModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String data) {
            }

            @Override
            public void getDataList(Object data) {
                // Once hidden, the payout button stays hidden for later months, since no branch
                // here makes it visible again.
                flag = ((CardRecordModel) data).getFlag();
                if (flag == 1) {
                    mTextGetMoney.setVisibility(View.GONE);
                }
                records = ((CardRecordModel) data).getData().getRecords();
                List<Calendar> calendarList = new ArrayList<>();
                for (int i = 0; i < records.size(); i++) {
                    int colorId = 0;
                    // onWorkDate is split on "-" into year, month and day, and each part is parsed
                    // as an int. A date without three numeric parts throws here.
                    int age = Integer.valueOf(records.get(i).getOnWorkDate().split("-")[0]);
                    int months = Integer.valueOf(records.get(i).getOnWorkDate().split("-")[1]);
                    int days = Integer.valueOf(records.get(i).getOnWorkDate().split("-")[2]);
                    // An abnormal value of 1 gives red and 0 gives blue; any other value leaves
                    // colorId at 0. The scheme text is the abnormal value written as a string.
                    if (records.get(i).getAbnormal() == 1) {
                        colorId = getResources().getColor(R.color.red_text);
                    } else if (records.get(i).getAbnormal() == 0) {
                        colorId = getResources().getColor(R.color.blue_login);
                    }
                    calendarList.add(getSchemeCalendar(age, months, days, colorId, String.valueOf(records.get(i).getAbnormal())));
                }
                // The marks are set before the day detail is drawn, and each call replaces the
                // previous month's marks.
                mCalendarView.setSchemeDate(calendarList);
                setRecordData(firstDay);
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
        mTopTitle.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApplyAwardActivity.actionStart(CardRecordActivity.this);
            }
        });
        mCalendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int i, int i1) {
                LogUtil.getInstance().e("选择的年份=" + i + "---选择的月份=" + i1);
                mTextDate.setText(i + "年" + i1 + "月");
                String selectMonth = i + "-" + i1;
                // If the selected month is the one shown at launch, the first day shown is today's
                // day number; for any other month it is day 01. For example, moving back one month
                // shows the 1st of that month, and moving forward again shows today.
                if (currentYearMonth.equals(selectMonth)) {
                    firstDay = i + "-" + i1 + "-" + mCalendarView.getCurDay();
                } else {
                    firstDay = i + "-" + i1 + "-01";
                }
                firstMonth = i + "-" + i1;
                // Fetches again; the day panel is redrawn only when the reply arrives.
                setData();
            }
        });
        mCalendarView.setOnDateSelectedListener(new CalendarView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Calendar calendar, boolean b) {
                LogUtil.getInstance().e("选择的日期=" + calendar.getDay() + "---Calendar=" + new Gson().toJson(calendar));
                String day = calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay();
                // Only a local lookup in records; no request is made.
                setRecordData(day);
            }
        });
        mImageOn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // BigPictureActivity gets a one-item list, opened at index 0.
                List<String> list = new ArrayList<>();
                list.add(onWorkPhoto);
                BigPictureActivity.actionStart(CardRecordActivity.this, 0, list);
            }
        });
        mImageOff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> list = new ArrayList<>();
                list.add(offWorkPhoto);
                BigPictureActivity.actionStart(CardRecordActivity.this, 0, list);
            }
        });
        mTextGetMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMonthMoney();
            }
        });
    }

    /**
     * 获取月度资金
     */
    private void getMonthMoney() {
        // Sends the post id and the full deliver id list. The reply only goes to disposeJson, and
        // nothing on this screen changes.
        Map<String, Object> map = new HashMap<>(16);
        map.put("postId", postId);
        map.put("deliverIds", deliverIdList);
        xUtils.normalPostHttp(HttpUrl.getInstance().getMonthMoney(), map, new NormalInterface() {
            @Override
            public void getSuccess(String data) {
                CommonUtils.newInstance().disposeJson(data);
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
            }
        });
    }

    /**
     * Builds a marker day for setSchemeDate. The colour and the scheme text both carry the
     * record's abnormal state.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int colorId, String str) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(colorId);
        calendar.setScheme(str);
        return calendar;
    }

    private void setRecordData(String time) {
        // The normalised day is compared by exact string equality with each record's onWorkDate,
        // and the first match is used.
        String selectDay = CommonUtils.newInstance().updateDate(time);
        boolean state = false;
        CardRecordModel.DataBean.RecordsBean data = null;
        for (int i = 0; i < records.size(); i++) {
            LogUtil.getInstance().e("选择的天=" + selectDay + "---比较的天=" + records.get(i).getOnWorkDate());
            if (records.get(i).getOnWorkDate().equals(selectDay)) {
                data = records.get(i);
                state = true;
                break;
            }
        }
        // With no matching record, the detail panel is hidden and the hint is shown instead.
        if (!state) {
            mLinearInterface.setVisibility(View.GONE);
            mTextHint.setVisibility(View.VISIBLE);
        } else {
            mLinearInterface.setVisibility(View.VISIBLE);
            mTextHint.setVisibility(View.GONE);
            if (data != null) {
                mTextCompany.setText(data.getCompanyName());
                mTextTimeCardOn.setText(data.getOnWorkTime());
                // The on-duty and off-duty work-time fields are always cleared, never filled from
                // the record.
                mTextTimeWorkOn.setText("");
                mTextLocationOn.setText(data.getOnAddress());
                onWorkPhoto = data.getOnWorkPhoto();
                // The photo view is hidden when there is no photo URL, but setPicture is still
                // called with that value.
                if (TextUtils.isEmpty(onWorkPhoto)) {
                    mImageOn.setVisibility(View.GONE);
                } else {
                    mImageOn.setVisibility(View.VISIBLE);
                }
                CommonUtils.newInstance().setPicture(onWorkPhoto, R.drawable.circle_small_holder, mImageOn);
                // The off-duty block is shown only when offWorkTime is present, although its texts
                // are set in both cases.
                if (TextUtils.isEmpty(data.getOffWorkTime())) {
                    mLinearWorkOut.setVisibility(View.GONE);
                } else {
                    mLinearWorkOut.setVisibility(View.VISIBLE);
                }
                mTextTimeCardOff.setText(data.getOffWorkTime());
                mTextTimeWorkOff.setText("");
                mTextLocationOff.setText(data.getOffAddress());
                offWorkPhoto = data.getOffWorkPhoto();
                if (TextUtils.isEmpty(offWorkPhoto)) {
                    mImageOff.setVisibility(View.GONE);
                } else {
                    mImageOff.setVisibility(View.VISIBLE);
                }
                CommonUtils.newInstance().setPicture(offWorkPhoto, R.drawable.circle_small_holder, mImageOff);
            }
        }
    }

    /**
     * Starts the screen with a plain startActivity, so it returns no result; the deliver id list
     * travels as a Serializable extra.
     */
    public static void actionStart(Context context, String deliverId, String postId, List<String> deliverIdList) {
        Intent intent = new Intent(context, CardRecordActivity.class);
        intent.putExtra("deliverId", deliverId);
        intent.putExtra("postId", postId);
        intent.putExtra("deliverIdList", (Serializable) deliverIdList);
        context.startActivity(intent);
    }

}
