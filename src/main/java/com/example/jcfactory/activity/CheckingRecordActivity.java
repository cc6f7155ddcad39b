/*
 * Shows one day's punch records for a post and an attendance rule, with counts of who punched and
 * who was expected, and lets the user bulk-change the clock-in or clock-out time of chosen
 * records. Loading runs in two steps. getRecordDate fetches the days into checkingDate and puts a
 * day into mTextDate, and only then does setData send that day to fetch the rows. The rows live in
 * mData, which the adapter shares. An edit mode, entered from the change text and left on every
 * reload, sets each row's show flag, and the select-all bar and disposeAllSelect keep the selected
 * count in step.
 */
package com.example.jcfactory.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.jcfactory.R;
import com.example.jcfactory.adapter.CheckingRecordAdapter;
import com.example.jcfactory.helper.CommonUtils;
import com.example.jcfactory.helper.HttpUrl;
import com.example.jcfactory.helper.SwipeRefreshView;
import com.example.jcfactory.helper.ToastUtil;
import com.example.jcfactory.helper.TopTitleView;
import com.example.jcfactory.http.HttpInterface;
import com.example.jcfactory.http.MyxUtilsHttp;
import com.example.jcfactory.model.CheckingDateModel;
import com.example.jcfactory.model.CheckingRecordModel;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckingRecordActivity extends BaseActivity {
    @BindView(R.id.checkingRecord_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.checkingRecord_text_date)
    TextView mTextDate;

    @BindView(R.id.checkingRecord_swipe_refresh)
    SwipeRefreshView mSwipeRefresh;
    @BindView(R.id.checkingRecord_list_show)
    ListView mListShow;

    @BindView(R.id.checkingRecord_text_punchCount)
    TextView mTextPunchCount;
    @BindView(R.id.checkingRecord_text_allCount)
    TextView mTextAllCount;

    @BindView(R.id.checkingRecord_select_image)
    ImageView mSelectImage;
    @BindView(R.id.checkingRecord_select_text)
    TextView mSelectText;
    @BindView(R.id.checkingRecord_change_text)
    TextView mChangeText;
    @BindView(R.id.checkingRecord_select_linear)
    LinearLayout mSelectLinear;

    @BindView(R.id.checkingRecord_bottom_linear)
    LinearLayout mBottomLinear;
    @BindView(R.id.checkingRecord_changeIn_text)
    TextView mChangeInText;
    @BindView(R.id.checkingRecord_changeOut_text)
    TextView mChangeOutText;

    private String postId;
    private String ruleId;
    private MyxUtilsHttp xUtils;
    private CheckingRecordAdapter recordAdapter;
    /**
     * Rows shared with the adapter from construction. Selection, the show flag and the dakaId list
     * for bulk changes are all read from here.
     */
    private List<CheckingRecordModel.DataBean.AttendancesBean> mData = new ArrayList<>();
    /**
     * Days offered by the date picker. getRecordDate fills it once and nothing clears it, so the
     * picker's index maps straight back to an entry here.
     */
    private List<String> checkingDate = new ArrayList<>();
    /**
     * Calendar handed to the time picker in changeTime; it is created once per activity.
     */
    private Calendar calendarStart = Calendar.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checking_record);
        ButterKnife.bind(this);
        initView();
        setListener();
    }

    private void initView() {
        mTopTitle.setTitleValue("考勤记录");
        mTopTitle.setRightTextValue("导出考勤");
        xUtils = MyxUtilsHttp.getInstance(this);

        postId = getIntent().getStringExtra("postId");
        ruleId = getIntent().getStringExtra("ruleId");
        recordAdapter = new CheckingRecordAdapter(this, mData, R.layout.item_checking_record);
        mListShow.setAdapter(recordAdapter);

        mSwipeRefresh.setItemCount(99);

        // The records are not loaded here; the date callback loads them once a day is set.
        getRecordDate();
    }

    /**
     * Copies each returned day into checkingDate and shows the first one, or today's date if none
     * came back, then loads that day's records. With three days returned, for example, the first
     * is shown and the picker offers all three. On error it falls back to today and still loads;
     * on cancel it does neither.
     */
    private void getRecordDate() {
        Map<String, Object> map = new HashMap<>();
        map.put("postId", postId);
        map.put("ruleId", ruleId);
        xUtils.requestPostHttp(HttpUrl.getInstance().getCloseDate(), map, CheckingDateModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object res) {
                CheckingDateModel dateModel = (CheckingDateModel) res;
                List<String> day = dateModel.getData().getDay();
                for (int i = 0; i < day.size(); i++) {
                    checkingDate.add(day.get(i));
                }
                if (checkingDate.size() == 0) {
                    mTextDate.setText(CommonUtils.newInstance().getTodayDate());
                } else {
                    mTextDate.setText(checkingDate.get(0));
                }

                setData();
            }

            @Override
            public void getSuccess(String res) {

            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
                mTextDate.setText(CommonUtils.newInstance().getTodayDate());
                setData();
            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }
        });
    }

    /**
     * Sends postId, ruleId and the day currently in mTextDate, so changing that text before
     * calling is how another day is loaded. On success it fills the two counters, e.g. num 12 and
     * shouldNum 15 give "打卡12人" and "应到15人", then hands the rows to the adapter.
     */
    private void setData() {
        Map<String, Object> map = new HashMap<>();
        map.put("postId", postId);
        map.put("day", mTextDate.getText().toString());
        map.put("ruleId", ruleId);
        xUtils.requestPostHttp(HttpUrl.getInstance().getCheckRecord(), map, CheckingRecordModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object res) {
                CheckingRecordModel recordModel = (CheckingRecordModel) res;
                CheckingRecordModel.DataBean data = recordModel.getData();

                mTextPunchCount.setText("打卡" + data.getNum() + "人");
                mTextAllCount.setText("应到" + data.getShouldNum() + "人");
                List<CheckingRecordModel.DataBean.AttendancesBean> attendances = data.getAttendances();
                recordAdapter.updateRes(attendances);

                // Leaves edit mode: shows the change button again, hides the bottom bar, clears
                // each row's show flag, and resets the label and select-all image to zero.
                mChangeText.setVisibility(View.VISIBLE);
                mBottomLinear.setVisibility(View.GONE);
                for (int i = 0; i < mData.size(); i++) {
                    CheckingRecordModel.DataBean.AttendancesBean bean = mData.get(i);
                    bean.setShow(false);
                }
                recordAdapter.notifyDataSetChanged();
                mSelectText.setText("已选中（0人）");
                mSelectImage.setSelected(false);

                // The spinner is stopped here and in the error callback, so a pull-to-refresh ends
                // whether the load succeeds or fails.
                if (mSwipeRefresh.isRefreshing()) {
                    mSwipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void getSuccess(String res) {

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
        mTopTitle.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExportCheckActivity.actionStart(CheckingRecordActivity.this, postId);
            }
        });

        mListShow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the detail screen for the tapped punch and passes along the day now shown.
                CheckingRecordModel.DataBean.AttendancesBean bean = (CheckingRecordModel.DataBean.AttendancesBean) recordAdapter.getData(position);
                String dakaId = bean.getDakaId() + "";
                String talentId = bean.getTalentId() + "";
                String talentPostId = bean.getTalentPostId();
                RecordDetailActivity.actionStart(CheckingRecordActivity.this, dakaId, talentId, talentPostId, mTextDate.getText().toString());
            }
        });

        // Pull-to-refresh reloads the same day; it does not fetch the day list again.
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setData();
            }
        });

        // Toggles one row's select flag by its index into mData, redraws the list, then recounts
        // so the label and select-all image match.
        recordAdapter.setViewClickListener(new CheckingRecordAdapter.OnViewClickListener() {
            @Override
            public void selectClickListener(int index) {
                mData.get(index).setSelect(!mData.get(index).isSelect());
                recordAdapter.notifyDataSetChanged();
                disposeAllSelect();
            }
        });
    }

    public static void actionStart(Context context, String postId, String ruleId) {
        Intent intent = new Intent(context, CheckingRecordActivity.class);
        intent.putExtra("postId", postId);
        intent.putExtra("ruleId", ruleId);
        context.startActivity(intent);
    }

    @OnClick({R.id.checkingRecord_select_linear, R.id.checkingRecord_change_text, R.id.checkingRecord_changeIn_text, R.id.checkingRecord_changeOut_text,
            R.id.checkingRecord_text_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.checkingRecord_select_linear:
                setIsAllSelect();
                break;
            case R.id.checkingRecord_change_text:
                // Enters edit mode: swaps the change button for the bottom bar and sets the show
                // flag on every row. The next setData undoes all of this.
                mChangeText.setVisibility(View.GONE);
                mBottomLinear.setVisibility(View.VISIBLE);
                for (int i = 0; i < mData.size(); i++) {
                    CheckingRecordModel.DataBean.AttendancesBean bean = mData.get(i);
                    bean.setShow(true);
                }
                recordAdapter.notifyDataSetChanged();
                break;

            case R.id.checkingRecord_changeIn_text:
                // Both buttons send the same flag value "1"; they differ only in the flag and time
                // keys.
                changeTime("onFlag", "1", "onWorkTime");
                break;

            case R.id.checkingRecord_changeOut_text:
                changeTime("offFlag", "1", "offWorkTime");
                break;

            case R.id.checkingRecord_text_date:
                OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // options1 is the picker's first-column index into checkingDate. With an
                        // empty day list the selection is ignored and nothing reloads.
                        if (checkingDate.size() > 0) {
                            mTextDate.setText(checkingDate.get(options1));
                            setData();
                        }
                    }
                }).build();
                // The picker is rebuilt on every tap over the current day list.
                pickerView.setPicker(checkingDate);
                pickerView.show();
                break;
        }
    }

    /**
     * Collects the dakaId of each selected row and stops with a toast if none is selected.
     * Otherwise it asks for a time and posts the id list, keyFlag set to valueFlag, and keyTime
     * set to the chosen time. The list reloads only when the reply flag is "0".
     */
    private void changeTime(final String keyFlag, final String valueFlag, final String keyTime) {
        final List<Integer> idList = new ArrayList<>();
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).isSelect()) {
                CheckingRecordModel.DataBean.AttendancesBean bean = mData.get(i);
                idList.add(Integer.valueOf(bean.getDakaId()));
            }
        }
        if (idList.size() == 0) {
            ToastUtil.showShort("请选择要修改的打卡记录");
            return;
        }

        // The picker works in HH:mm with only its fourth and fifth flags on, so ":00" is appended
        // below; for example, 08:30 is sent as 08:30:00.
        CommonUtils.newInstance().dateSelect(this, calendarStart, new boolean[]{false, false, false, true, true, false}, "HH:mm", new CommonUtils.OnTimeInterface() {
            @Override
            public void timeListener(String time) {
                Map<String, Object> map = new HashMap<>();
                map.put("idList", idList);
                map.put(keyFlag, valueFlag);
                map.put(keyTime, time + ":00");
                xUtils.normalPostHttpNo(HttpUrl.getInstance().getChangeCheck(), map, new MyxUtilsHttp.NormalNoInterface() {
                    @Override
                    public void getSuccess(String res, String flag) {
                        // disposeJson handles the raw reply, and a reload also takes the screen
                        // out of edit mode.
                        CommonUtils.newInstance().disposeJson(res);
                        if ("0".equals(flag)) {
                            setData();
                        }
                    }

                    @Override
                    public void getError(Throwable ex, boolean isOnCallback) {

                    }
                });
            }
        });
    }

    /**
     * Counts the selected rows and checks the select-all image only if no row is unselected:
     * allCount starts at 1 and drops to 0 at the first unselected row. For example, 3 rows with 2
     * selected give "已选中（2人）" and an unchecked image. With no rows the loop never runs, so the
     * image is checked while the label shows 0.
     */
    private void disposeAllSelect() {
        int count = 0, allCount = 1;
        for (int i = 0; i < mData.size(); i++) {
            if (!mData.get(i).isSelect()) {
                allCount = 0;
            } else {
                count++;
            }
        }
        mSelectText.setText("已选中（" + count + "人）");
        if (allCount != 0) {
            mSelectImage.setSelected(true);
        } else {
            mSelectImage.setSelected(false);
        }
    }

    /**
     * Sets every row to the opposite of the image's current state and then flips the image, so one
     * tap selects all and the next clears all. The label is set from mData.size() or 0 instead of
     * a recount; for example, selecting all of 5 rows shows "已选中（5人）".
     */
    private void setIsAllSelect() {

        for (int i = 0; i < mData.size(); i++) {
            CheckingRecordModel.DataBean.AttendancesBean bean = mData.get(i);
            // The image is read before it is flipped below, so every row gets the same new value.
            bean.setSelect(!mSelectImage.isSelected());
        }
        recordAdapter.notifyDataSetChanged();
        mSelectImage.setSelected(!mSelectImage.isSelected());
        if (mSelectImage.isSelected()) {
            mSelectText.setText("已选中（" + mData.size() + "人）");
        } else {
            mSelectText.setText("已选中（0人）");
        }
    }
}
