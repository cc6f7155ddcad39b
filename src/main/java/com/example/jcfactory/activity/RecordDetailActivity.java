/*
 * Shows one person's clock-in and clock-out record for a single day, and lets the user switch
 * days, open the clock photos, change a recorded time and change an exception flag. onCreate binds
 * the views, reads the intent extras and then starts two separate POST requests. One request fills
 * cardDate with the dates that have records, which the date picker uses. The other request fills
 * the screen and stores dakaId, the photo paths and the two flags, which later clicks read.
 * Picking a date reloads through setAgainData. A successful time change reloads through setData.
 */
package com.example.jcfactory.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.jcfactory.R;
import com.example.jcfactory.helper.CircleImageView;
import com.example.jcfactory.helper.CommonUtils;
import com.example.jcfactory.helper.HttpUrl;
import com.example.jcfactory.helper.TopTitleView;
import com.example.jcfactory.http.HttpInterface;
import com.example.jcfactory.http.MyxUtilsHttp;
import com.example.jcfactory.http.NormalInterface;
import com.example.jcfactory.model.RecordDateModel;
import com.example.jcfactory.model.RecordDetailModel;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecordDetailActivity extends BaseActivity {

    @BindView(R.id.recordDetail_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.recordDetail_circle_header)
    CircleImageView mCircleHeader;
    @BindView(R.id.recordDetail_text_name)
    TextView mTextName;
    @BindView(R.id.recordDetail_text_phone)
    TextView mTextPhone;
    @BindView(R.id.recordDetail_text_date)
    TextView mTextDate;
    @BindView(R.id.recordDetail_text_settingUp)
    TextView mTextSettingUp;
    @BindView(R.id.recordDetail_text_settingDown)
    TextView mTextSettingDown;
    @BindView(R.id.recordDetail_text_info)
    TextView mTextInfo;
    @BindView(R.id.recordDetail_text_timeUp)
    TextView mTextTimeUp;
    @BindView(R.id.recordDetail_text_warningUp)
    TextView mTextWarningUp;
    @BindView(R.id.recordDetail_text_addressUp)
    TextView mTextAddressUp;
    @BindView(R.id.recordDetail_image_up)
    ImageView mImageUp;
    @BindView(R.id.recorder_linear_two)
    LinearLayout mLinearTwo;
    @BindView(R.id.recordDetail_text_timeDown)
    TextView mTextTimeDown;
    @BindView(R.id.recordDetail_text_warningDown)
    TextView mTextWarningDown;
    @BindView(R.id.recordDetail_text_addressDown)
    TextView mTextAddressDown;
    @BindView(R.id.recordDetail_image_down)
    ImageView mImageDown;
    @BindView(R.id.recordDetail_changeIn_text)
    TextView mChangeInText;
    @BindView(R.id.recordDetail_changeOut_text)
    TextView mChangeOutText;

    /**
     * Record id that is first read from the intent and then replaced by the id in each detail
     * response. changeTime and adjustRecord send whichever value is current when they are clicked.
     */
    private String dakaId;
    private String talentId;
    private String talentPostId;

    private MyxUtilsHttp xUtils;
    /**
     * Starts empty and is replaced by the server's list of dates. While it is empty, choosing a
     * date in the picker does nothing.
     */
    private List<String> cardDate = new ArrayList<>();
    /**
     * Passed to the time picker each time changeTime runs. Nothing in this class changes it after
     * it is created.
     */
    private Calendar calendarStart = Calendar.getInstance();

    /**
     * Photo paths kept so the image click handlers can open the full-size picture. They are only
     * set when the response has a non-empty path.
     */
    private String onWorkPhoto;
    private String offWorkPhoto;
    /**
     * Exception flags for clock-in and clock-out. "1" means exception and any other value means
     * not one. adjustRecord sends one of them as otherFlag and flips it locally.
     */
    private String onFlag;
    private String offFlag;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, or the view lookups fail.
        setContentView(R.layout.activity_record_detail);
        ButterKnife.bind(this);
        initView();
        // setData runs after initView because it reads the date from mTextDate, which initView
        // fills from the intent.
        setData();
        setListener();
    }

    private void initView() {
        mTopTitle.setTitleValue("考勤详情");
        xUtils = MyxUtilsHttp.getInstance(this);

        talentPostId = getIntent().getStringExtra("talentPostId");
        dakaId = getIntent().getStringExtra("dakaId");
        talentId = getIntent().getStringExtra("talentId");
        // The intent date is shown as it is and also becomes the onWorkDate parameter of every
        // request, so it has to be in the format the server accepts.
        String selectDate = getIntent().getStringExtra("selectDate");
        mTextDate.setText(selectDate);

        //获取打卡日期
        getRecordDate();
    }

    /**
     * Loads the dates that can be picked. The request has the same talentId, talentPostId and
     * onWorkDate parameters as setAgainData, but uses a different URL and model. Only getDataList
     * does anything, so when the request fails, cardDate stays empty.
     */
    private void getRecordDate() {
        Map<String, Object> params = new HashMap<>();
        params.put("talentId", talentId);
        params.put("talentPostId",  talentPostId);
        params.put("onWorkDate", mTextDate.getText().toString());
        xUtils.requestPostHttp(HttpUrl.getInstance().getRecordDate(), params, RecordDateModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String data) {

            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void getDataList(Object model) {
                RecordDateModel model1 = (RecordDateModel) model;
                // This replaces the list object itself, so the picker built later in onViewClicked
                // uses the new list.
                cardDate = model1.getData().getDay();
            }
        });
    }

    /**
     * Loads the record for the current dakaId and the date in mTextDate, then fills every field on
     * screen. It is called on create and again after changeTime succeeds.
     */
    private void setData() {
        Map<String, Object> params = new HashMap<>();
        params.put("dakaId", dakaId);
        params.put("talentId", talentId);
        params.put("talentPostId", talentPostId);
        params.put("onWorkDate",  mTextDate.getText().toString());
        xUtils.requestPostHttp(HttpUrl.getInstance().getRecordDetail(), params, RecordDetailModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String data) {

            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void getDataList(Object model) {
                RecordDetailModel model1 = (RecordDetailModel) model;
                // Nothing here checks for null, so a response without data or attendance throws in
                // this callback.
                RecordDetailModel.DataBean data = model1.getData();
                RecordDetailModel.DataBean.AttendanceBean attendance = data.getAttendance();
                // The clock-time changes are sent for the record shown.
                dakaId = attendance.getDakaId();
                String headImg = attendance.getHeadImagePath();
                CommonUtils.newInstance().setPicture(headImg, mCircleHeader);
                mTextName.setText(attendance.getRealName());
                // The account is passed through replacePhoneMiddle before it is shown.
                mTextPhone.setText(CommonUtils.newInstance().replacePhoneMiddle(attendance.getAccount()));
                mTextInfo.setText(data.getMsg());
                //上班
                mTextTimeUp.setText(attendance.getOnWorkTime());
                mTextAddressUp.setText(attendance.getOnAddress());
                // With an empty photo path the image is hidden, so it cannot be clicked.
                // onWorkPhoto keeps whatever value it had before.
                if (TextUtils.isEmpty(attendance.getOnWorkPhoto())) {
                    mImageUp.setVisibility(View.GONE);
                } else {
                    mImageUp.setVisibility(View.VISIBLE);
                    onWorkPhoto = attendance.getOnWorkPhoto();
                    CommonUtils.newInstance().setPicture(onWorkPhoto, mImageUp);
                }
                //异常打卡 0为不是异常
                onFlag = attendance.getOnFlag();
                // Only the exact string "1" shows the warning. "0", null and any other value hide
                // it. mTextSettingUp is hidden in both branches.
                if ("1".equals(onFlag)) {
                    mTextWarningUp.setVisibility(View.VISIBLE);
                    mTextSettingUp.setVisibility(View.GONE);
                } else {
                    mTextWarningUp.setVisibility(View.GONE);
                    mTextSettingUp.setVisibility(View.GONE);
                }
                //下班
                if (TextUtils.isEmpty(attendance.getOffWorkTime())) {
                    mLinearTwo.setVisibility(View.GONE);
                } else {
                    mLinearTwo.setVisibility(View.VISIBLE);
                }
                mTextTimeDown.setText(attendance.getOffWorkTime());
                mTextAddressDown.setText(attendance.getOffAddress());
                if (TextUtils.isEmpty(attendance.getOffWorkPhoto())) {
                    mImageDown.setVisibility(View.GONE);
                } else {
                    mImageDown.setVisibility(View.VISIBLE);
                    offWorkPhoto = attendance.getOffWorkPhoto();
                    CommonUtils.newInstance().setPicture(offWorkPhoto, mImageDown);
                }
                //异常打卡 0为不是异常
                offFlag = attendance.getOffFlag();
                // Works the same way as the clock-in flag. offFlag is stored so adjustRecord can
                // send it when the clock-in side is changed.
                if ("1".equals(offFlag)) {
                    mTextWarningDown.setVisibility(View.VISIBLE);
                    mTextSettingDown.setVisibility(View.GONE);
                } else {
                    mTextWarningDown.setVisibility(View.GONE);
                    mTextSettingDown.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * The title bar's back control closes this screen.
     */
    private void setListener() {
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Entry point for other screens. The extra keys must match the ones initView reads, or those
     * fields arrive as null.
     */
    public static void actionStart(Context context, String dakaId, String talentId,
                                   String talentPostId, String selectDate) {
        Intent intent = new Intent(context, RecordDetailActivity.class);
        intent.putExtra("dakaId", dakaId);
        intent.putExtra("talentId", talentId);
        intent.putExtra("selectDate", selectDate);
        intent.putExtra("talentPostId", talentPostId);
        context.startActivity(intent);
    }


    /**
     * Each listed id must also be bound in the view binding. A missing id makes the binding fail
     * before this method can run.
     */
    @OnClick({R.id.recordDetail_image_up, R.id.recordDetail_image_down,
            R.id.recordDetail_text_date, R.id.recordDetail_text_settingUp,
            R.id.recordDetail_text_settingDown, R.id.recordDetail_changeIn_text,
            R.id.recordDetail_changeOut_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.recordDetail_image_up:
                // BigPictureActivity gets a one-item list and start index 0, so only this photo is
                // shown.
                List<String> list = new ArrayList<>();
                list.add(onWorkPhoto);
                BigPictureActivity.actionStart(this, 0, list);
                break;
            case R.id.recordDetail_image_down:
                List<String> listDown = new ArrayList<>();
                listDown.add(offWorkPhoto);
                BigPictureActivity.actionStart(this, 0, listDown);
                break;
            case R.id.recordDetail_text_date:
                // Builds a new picker on every tap from the current cardDate. The picker is not
                // kept after it is dismissed.
                OptionsPickerView cardPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // options1 is the index of the chosen entry in cardDate. For example,
                        // choosing the third date gives 2. The size check covers the list still
                        // being empty because getRecordDate has not returned or failed.
                        if (cardDate.size() > 0) {
                            mTextDate.setText(cardDate.get(options1));
                            // The date text is set first because setAgainData reads onWorkDate
                            // from mTextDate.
                            setAgainData();
                        }
                    }
                }).build();
                cardPicker.setPicker(cardDate);
                cardPicker.show();
                break;
            case R.id.recordDetail_text_settingUp:
                // The same method handles both sides. "on" or "off" decides which flag goes into
                // otherFlag and which local flag is flipped.
                adjustRecord("on");
                break;
            case R.id.recordDetail_text_settingDown:
                adjustRecord("off");
                break;
            case R.id.recordDetail_changeIn_text:
                //修改上班时间
                changeTime("onFlag", "1",
                        "onWorkTime");
                break;
            case R.id.recordDetail_changeOut_text:
                //修改下班时间
                changeTime("offFlag", "1",
                        "offWorkTime");
                break;
        }
    }

    //修改时间
    private void changeTime(final String key, final String value, final String key2) {
        final List<String> idList = new ArrayList<>();
        // dakaId is copied when the method is called. A reload that finishes before the time is
        // picked does not change the id that gets sent.
        idList.add(dakaId);
        //打卡修改时间
        CommonUtils.newInstance().dateSelect(this, calendarStart, new boolean[]{false, false, false, true, true, false},
                "HH:mm", new CommonUtils.OnTimeInterface() {
                    @Override
                    public void timeListener(String data) {
                        Map<String, Object> changeCard = new HashMap<>();
                        changeCard.put("idList", idList);
                        changeCard.put(key, value);
                        // Adds seconds to the picked value, so "08:30" is sent as "08:30:00".
                        changeCard.put(key2, data + ":00");
                        xUtils.normalPostHttpNo(HttpUrl.getInstance().getChangeCheck(), changeCard, new MyxUtilsHttp.NormalNoInterface() {
                            @Override
                            public void getSuccess(String data, String code) {
                                // disposeJson runs on every success. Only code "0" triggers the
                                // reload, and any other code leaves the screen unchanged.
                                CommonUtils.newInstance().disposeJson(data);
                                if("0".equals(code)) {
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

    //修改考勤标识
    private void adjustRecord(final String type) {
        Map<String, Object> params = new HashMap<>();
        params.put("dakaId", dakaId);
        params.put("dakaType", type);
        if ("on".equals(type)) {
//                    上班
            params.put("otherFlag", offFlag);
        } else {
            //下班
            params.put("otherFlag", onFlag);
        }
        xUtils.normalPostHttp(HttpUrl.getInstance().adjustCard(), params, new NormalInterface() {
            @Override
            public void getSuccess(String data) {
                // The response is passed to disposeJson, and the code below then runs without
                // checking any result code from the response.
                CommonUtils.newInstance().disposeJson(data);
                if ("on".equals(type)) {
                    //设为正常
                    mTextWarningUp.setVisibility(View.GONE);
                    mTextSettingUp.setVisibility(View.GONE);
                    // Flips the local flag, so "1" becomes "0" and any other value, including
                    // null, becomes "1". The next call on the other side sends this new value as
                    // otherFlag.
                    if ("1".equals(onFlag)) {
                        onFlag = "0";
                    } else {
                        onFlag = "1";
                    }
                } else {
                    //设为正常
                    mTextWarningDown.setVisibility(View.GONE);
                    mTextSettingDown.setVisibility(View.GONE);
                    if ("1".equals(offFlag)) {
                        offFlag = "0";
                    } else {
                        offFlag = "1";
                    }
                }

            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }
        });
    }

    //获取数据
    private void setAgainData() {
        Map<String, Object> params = new HashMap<>();
        params.put("talentId", talentId);
        params.put("talentPostId",  talentPostId);
        params.put("onWorkDate", mTextDate.getText().toString());
        xUtils.requestPostHttp(HttpUrl.getInstance().getRecordDetail(), params, RecordDetailModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String data) {

            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void getDataList(Object model) {
                RecordDetailModel model1 = (RecordDetailModel) model;
                RecordDetailModel.DataBean data = model1.getData();
                RecordDetailModel.DataBean.AttendanceBean attendance = data.getAttendance();
                // Later time changes and flag changes use this id, which belongs to the newly
                // picked date.
                dakaId = attendance.getDakaId();
                CommonUtils.newInstance().setPicture(attendance.getHeadImagePath(), mCircleHeader);
                mTextName.setText(attendance.getRealName());
                mTextPhone.setText(CommonUtils.newInstance().replacePhoneMiddle(attendance.getAccount()));
                mTextInfo.setText(data.getMsg());
                //上班
                mTextTimeUp.setText(attendance.getOnWorkTime());
                mTextAddressUp.setText(attendance.getOnAddress());
                if (TextUtils.isEmpty(attendance.getOnWorkPhoto())) {
                    mImageUp.setVisibility(View.GONE);
                } else {
                    mImageUp.setVisibility(View.VISIBLE);
                    onWorkPhoto = attendance.getOnWorkPhoto();
                    CommonUtils.newInstance().setPicture(attendance.getOnWorkPhoto(), mImageUp);
                }
                //异常打卡 0为不是异常
                if ("1".equals(attendance.getOnFlag())) {
                    mTextWarningUp.setVisibility(View.VISIBLE);
                    mTextSettingUp.setVisibility(View.GONE);
                } else {
                    mTextWarningUp.setVisibility(View.GONE);
                    mTextSettingUp.setVisibility(View.GONE);
                }
                //下班
                if (TextUtils.isEmpty(attendance.getOffWorkTime())) {
                    mLinearTwo.setVisibility(View.GONE);
                } else {
                    mLinearTwo.setVisibility(View.VISIBLE);
                }
                mTextTimeDown.setText(attendance.getOffWorkTime());
                mTextAddressDown.setText(attendance.getOffAddress());
                if (TextUtils.isEmpty(attendance.getOffWorkPhoto())) {
                    mImageDown.setVisibility(View.GONE);
                } else {
                    mImageDown.setVisibility(View.VISIBLE);
                    offWorkPhoto = attendance.getOffWorkPhoto();
                    CommonUtils.newInstance().setPicture(attendance.getOffWorkPhoto(), mImageDown);
                }
                //异常打卡 0为不是异常
                if ("1".equals(attendance.getOffFlag())) {
                    mTextWarningDown.setVisibility(View.VISIBLE);
                    mTextSettingDown.setVisibility(View.GONE);
                } else {
                    mTextWarningDown.setVisibility(View.GONE);
                    mTextSettingDown.setVisibility(View.GONE);
                }
            }
        });
    }
}
