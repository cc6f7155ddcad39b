/*
 * Shows one attendance rule for a post and lets the user view, edit or create it, with the mode
 * taken from the "type" extra that actionStart puts in the intent. In "look" and "edit" modes,
 * setData loads the rule by ruleId and fills the form; "add" starts blank. ifEdit gates the
 * pickers and the address-list actions. The text of mTextEdit decides whether its click saves or
 * opens the check-in QR code page. Addresses are picked in CompanyAddressActivity and come back
 * through onActivityResult into mData. Saving runs ifSave to copy and validate the fields, then
 * setCheckDetail posts them and finishes with RESULT_OK.
 */
package com.example.jcfactory.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.jcfactory.R;
import com.example.jcfactory.adapter.AddAddressAdapter;
import com.example.jcfactory.helper.CommonUtils;
import com.example.jcfactory.helper.CustomProgressDialog;
import com.example.jcfactory.helper.HttpUrl;
import com.example.jcfactory.helper.MyShowDialog;
import com.example.jcfactory.helper.ScrollViewWithListView;
import com.example.jcfactory.helper.ToastUtil;
import com.example.jcfactory.helper.TopTitleView;
import com.example.jcfactory.http.HttpInterface;
import com.example.jcfactory.http.MyxUtilsHttp;
import com.example.jcfactory.model.CheckingRuleModel;
import com.suke.widget.SwitchButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * description:考勤规则
 **/
public class CheckingRuleActivity extends BaseActivity {
    /**
     * Its right-hand text "编辑" is the switch into edit mode, wired in setListener.
     */
    @BindView(R.id.checkingRule_top_title)
    TopTitleView mTopTitle;
    //考勤名称
    @BindView(R.id.checkingRule_edit_checkName)
    EditText mEditName;
    //工资标准
    @BindView(R.id.checkingRule_edit_salary)
    EditText mEditSalary;
    //工资单位
    @BindView(R.id.checkingRule_text_salaryUnit)
    TextView mTextSalaryUnit;
    @BindView(R.id.checkingRule_relative_salary)
    RelativeLayout mRelativeSalary;
    //休息时间
    @BindView(R.id.checkingRule_text_eatTime)
    TextView mTextEat;
    @BindView(R.id.checkingRule_relative_eatTime)
    RelativeLayout mRelativeEat;

    //上班时间
    @BindView(R.id.checkingRule_text_firstDay)
    TextView mTextFirstDay;
    @BindView(R.id.checkingRule_relative_firstDay)
    RelativeLayout mRelativeFirstDay;
    //下班时间
    @BindView(R.id.checkingRule_text_secondDay)
    TextView mTextSecondDay;
    @BindView(R.id.checkingRule_relative_secondDay)
    RelativeLayout mRelativeSecondDay;
    //打卡地点
    @BindView(R.id.checkingRule_image_add)
    ImageView mImageAdd;
    /**
     * Shows mData through addressAdapter; a row click edits that address and the adapter's own
     * callback deletes one.
     */
    @BindView(R.id.checkingRule_list_show)
    ScrollViewWithListView mListShow;
    //最大考勤距离
    @BindView(R.id.checkingRule_edit_distance)
    EditText mEditDistance;
    @BindView(R.id.checkingRule_relative_distance)
    RelativeLayout mRelativeDistance;
    //拍照打卡
    @BindView(R.id.checkingRule_switch_phone)
    SwitchButton mSwitchPhone;
    //拍照备注
    @BindView(R.id.checkingRule_edit_phoneExplain)
    EditText mEditPhoneExplain;
    //考勤记录
    @BindView(R.id.checkingRule_text_record)
    TextView mTextRecord;
    //编辑
    @BindView(R.id.checkingRule_text_edit)
    TextView mTextEdit;
    //标识
    private String type;
    //选择打卡类型
    private boolean ifPhone = true;
    //记录岗位ID
    private String postId;
    //记录考勤ID
    private String ruleId;
    //进度条
    private CustomProgressDialog progressDialog;
    //获取网络
    private MyxUtilsHttp xUtils;

    //记录考勤名称
    private String checkName;
    //记录工资标准
    private String textSalary;
    //记录工资单位
    private String salaryUnit;
    //记录上班时间
    private String firstDate;
    //记录下班时间
    private String secondDate;
    //记录最大考勤范围
    private String distanceValue;
    //记录拍照说明
    private String phoneExplain;
    //是否可以编辑
    private boolean ifEdit;

    //工作时间小时数据
    private List<String> mWorkHour = new ArrayList<>();
    //工作时间分钟数据
    private List<List<String>> mWorkMinute = new ArrayList<>();
    //工资单位数据
    private List<String> mSalaryUnit = new ArrayList<>();
    //休息时间数据
    private List<String> mEatTime = new ArrayList<>();
    //打卡地点
    private AddAddressAdapter addressAdapter;

    //存储地址数据
    private List<CheckingRuleModel.DataBean.RuleBean.AdddressBean> mData = new ArrayList<>();
    //修改了哪一条数据，如果是-99则增加一条
    private int isChangeItem = -99;
    //休息时间
    private String restTime = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checking_rule);
        // Views must be bound before initView uses them, and initView must run before setListener
        // because it creates addressAdapter, which setListener registers on.
        ButterKnife.bind(this);
        initView();
        setListener();
    }

    private void initView() {
        mTopTitle.setTitleValue("考勤规则");
        mTopTitle.setRightTextValue("编辑");
        progressDialog = new CustomProgressDialog(this);
        xUtils = MyxUtilsHttp.getInstance(this);

        //获取数据
        type = getIntent().getStringExtra("type");
        postId = getIntent().getStringExtra("postId");
        ruleId = getIntent().getStringExtra("ruleId");
        // Only "look", "edit" and "add" set ifEdit and the button label; any other value leaves
        // ifEdit false, so pickers and list actions stay inactive.
        switch (type) {
            case "look":
                //查看考勤
                ifEdit = false;
                setData();
                //禁用控件
                mEditSalary.setEnabled(false);
                mEditDistance.setEnabled(false);
                mEditName.setEnabled(false);
                mEditPhoneExplain.setEnabled(false);
                mSwitchPhone.setEnabled(false);
                mTextRecord.setVisibility(View.VISIBLE);
                mTextEdit.setText("生成打卡二维码");
                break;
            case "edit":
                //编辑考勤
                ifEdit = true;
                setData();
                mTextRecord.setVisibility(View.GONE);
                mTextEdit.setText("保存");
                break;
            case "add":
                //增加考勤
                ifEdit = true;
                mTextRecord.setVisibility(View.GONE);
                mTextEdit.setText("保存");
                break;
        }

        //获取工作时间数据
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                mWorkHour.add("0" + i);
            } else {
                mWorkHour.add("" + i);
            }
        }

        // The linked picker needs one minute list per hour, so each of the 24 hours gets its own
        // copy of the 12 labels "00", "05", "10" … "55"; for example j=1 gives "0"+5 = "05", and
        // j=6 gives "30".
        for (int i = 0; i < mWorkHour.size(); i++) {
            List<String> dataValue = new ArrayList<>();
            for (int j = 0; j < 12; j++) {
                if (j < 2) {
                    dataValue.add("0" + 5 * j);
                } else {
                    dataValue.add("" + 5 * j);
                }
            }
            mWorkMinute.add(dataValue);
        }

        //获取休息时间
        for (int i = 0; i < 17; i++) {
            mEatTime.add(0.5 * i + "小时");
        }

        //获取发工资单位
        mSalaryUnit.add("元/小时");
        mSalaryUnit.add("元/天");
        mSalaryUnit.add("元/月");
        // The adapter wraps the same mData list that onActivityResult changes before calling
        // notifyDataSetChanged.
        addressAdapter = new AddAddressAdapter(this, mData, R.layout.item_add_address);
        mListShow.setAdapter(addressAdapter);

    }

    /**
     * 设置考勤数据
     */
    private void setData() {
        // Posts ruleId to the detail endpoint; the callback copies the returned rule into the form
        // and the address list.
        String url = HttpUrl.getInstance().getCheckDetail();
        Map<String, Object> params = new HashMap<>();
        params.put("ruleId", ruleId);
        xUtils.requestPostHttp(url, params, CheckingRuleModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object object) {
                CheckingRuleModel model = (CheckingRuleModel) object;
                CheckingRuleModel.DataBean.RuleBean rule = model.getData().getRule();
                mEditName.setText(rule.getAttendanceName());
                mEditSalary.setText(rule.getPartTimeMoney() + "");
                // Rebuilding the label as "元/" plus the wage type gives the same form as the
                // mSalaryUnit entries, so setCheckDetail can split it back on "/" when saving.
                mTextSalaryUnit.setText("元/" + rule.getWageType());
                mTextFirstDay.setText(rule.getAttendanceOnTime());
                mTextSecondDay.setText(rule.getAttendanceOffTime());
                mEditDistance.setText(rule.getScope() + "");
                // Photo clock-in is on only for "1", which matches the "1"/"0" values sent on
                // save. The switch ignores setChecked while disabled, so it is enabled for the
                // change and left enabled only while editing.
                mSwitchPhone.setEnabled(true);
                if ("1".equals(rule.getTakePhoto())) {
                    mSwitchPhone.setChecked(true);
                } else {
                    mSwitchPhone.setChecked(false);
                }
                mSwitchPhone.setEnabled(ifEdit);
                mEditPhoneExplain.setText(rule.getPhotoNote());

                // An empty rest time leaves both the label and restTime unchanged, so restTime
                // keeps its default "0".
                if (!TextUtils.isEmpty(rule.getRestTime())) {
                    mTextEat.setText(rule.getRestTime() + "小时");
                    restTime = rule.getRestTime();
                }

                // A null address list keeps whatever the adapter already holds.
                List<CheckingRuleModel.DataBean.RuleBean.AdddressBean> addresses = rule.getAddresses();
                if (addresses != null) {
                    addressAdapter.updateRes(addresses);
                }
            }

            // A failed or cancelled load leaves the form as it was and shows no message.
            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void getSuccess(String result) {

            }
        });
    }

    private void setListener() {
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //返回事件
                finish();
            }
        });

        // Turns the page into edit mode in place; a rule opened as "look" is switched to "edit" so
        // that saving goes to the edit endpoint with ruleId instead of creating a new rule.
        mTopTitle.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击事件，用于编辑
                ifEdit = true;
                mTextEdit.setText("保存");
                mTextRecord.setVisibility(View.GONE);
                mSwitchPhone.setEnabled(true);
                mEditPhoneExplain.setEnabled(true);
                mEditName.setEnabled(true);
                mEditSalary.setEnabled(true);
                mEditDistance.setEnabled(true);
                if ("look".equals(type)) {
                    type = "edit";
                }
                ToastUtil.showShort("请开始编辑该考勤规则");
            }
        });

        // Only ifPhone follows the switch here; setCheckDetail reads mSwitchPhone.isChecked()
        // directly when building takePhoto.
        mSwitchPhone.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                //开关是否拍照
                ifPhone = isChecked;
            }
        });

        // The adapter's own item callback asks for confirmation while editing and then removes the
        // entry at that position with deleteData; outside edit mode it does nothing.
        addressAdapter.setOnItemClickListener(new AddAddressAdapter.OnItemClickListener() {
            @Override
            public void itemClickListener(final int position) {
                if (ifEdit) {
                    //删除一条数据
                    MyShowDialog.chooseDialog(CheckingRuleActivity.this, "是否删除该考勤位置",
                            new MyShowDialog.SureAndCancelInterface() {
                                @Override
                                public void returnSure(AlertDialog dialog) {
                                    dialog.dismiss();
                                    addressAdapter.deleteData(position);
                                }

                                @Override
                                public void returnCancel(AlertDialog dialog) {
                                    dialog.dismiss();
                                }
                            });
                }
            }
        });

        // Storing the row index in isChangeItem makes onActivityResult overwrite that entry
        // instead of appending; the address picker opens prefilled with the row's address, lat and
        // lng.
        mListShow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (ifEdit) {
                    //修改一条数据
                    isChangeItem = position;
                    CheckingRuleModel.DataBean.RuleBean.AdddressBean adddressBean = mData.get(position);
                    CompanyAddressActivity.actionStart(CheckingRuleActivity.this, adddressBean.getAddress(),
                            adddressBean.getLat(), adddressBean.getLng(), "");
                }
            }
        });
    }

    /**
     * 启动该页面
     *
     * @param activity 上一个activity对象
     */
    public static void actionStart(Activity activity, String type, String postId, String ruleId) {
        // Started for a result with code HttpUrl.CHECK_RULE, so the caller learns about a
        // successful save through RESULT_OK; type should be "look", "edit" or "add".
        Intent intent = new Intent(activity, CheckingRuleActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("postId", postId);
        intent.putExtra("ruleId", ruleId);
        activity.startActivityForResult(intent, HttpUrl.CHECK_RULE);
    }

    @OnClick({R.id.checkingRule_image_add, R.id.checkingRule_relative_eatTime, R.id.checkingRule_relative_firstDay,
            R.id.checkingRule_relative_secondDay, R.id.checkingRule_text_edit, R.id.checkingRule_text_record,
            R.id.checkingRule_text_salaryUnit})
    public void onViewClicked(View view) {
        // The picker cases return at once when ifEdit is false, but the record and QR code actions
        // work in every mode.
        switch (view.getId()) {
            //打卡定位增加数据
            case R.id.checkingRule_image_add:
                //选择打卡地点
                if (ifEdit) {
                    // -99 marks the next address result as a new entry to append.
                    isChangeItem = -99;
                    CompanyAddressActivity.actionStart(CheckingRuleActivity.this, "", "", "", "");
                }
                break;
            case R.id.checkingRule_relative_eatTime:
                //选择休息时间
                selectRestRequest(mTextEat, mEatTime);
                break;
            case R.id.checkingRule_relative_firstDay:
                //选择上班时间
                selectTimeRequest(mTextFirstDay, mWorkHour, mWorkMinute);
                break;
            case R.id.checkingRule_relative_secondDay:
                //选择下班时间
                selectTimeRequest(mTextSecondDay, mWorkHour, mWorkMinute);
                break;
            // The button label stands for the mode: "保存" saves, and any other text, as set for
            // "look", opens the QR code page for ruleId.
            case R.id.checkingRule_text_edit:
                //保存或生成打卡二维码
                if ("保存".equals(mTextEdit.getText().toString())) {
                    //保存
                    //判断数据是否填写完整
                    if (ifSave()) {
                        // The progress dialog is dismissed in both callbacks of setCheckDetail.
                        progressDialog.show();
                        setCheckDetail();
                    }
                } else {
                    CheckCodeActivity.actionStart(CheckingRuleActivity.this,  ruleId);
                }
                break;
            case R.id.checkingRule_text_record:
                //查询考勤记录
                CheckingRecordActivity.actionStart(CheckingRuleActivity.this, postId, ruleId);
                break;
            case R.id.checkingRule_text_salaryUnit:
                //工资单位
                selectRequest(mTextSalaryUnit, mSalaryUnit);
                break;
        }
    }

    /**
     * 请求选择时间
     */
    private void selectTimeRequest(final TextView textShow, final List<String> mWorkHour, final List<List<String>> mWorkMinute) {
        // The first column is the hour and the second is a minute from that hour's list; for
        // example options1=8 and option2=6 give "08" + ":" + "30" = "08:30".
        if (ifEdit) {
            CommonUtils.newInstance().hideInput(this);
            OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    String date = mWorkHour.get(options1) + ":" + mWorkMinute.get(options1).get(option2);
                    textShow.setText(date);
                }
            }).build();
            pvOptions.setPicker(mWorkHour, mWorkMinute);
            pvOptions.show();
        }
    }

    /**
     * 保存考勤规则（新增或编辑）
     */
    private void setCheckDetail() {
        // Defaults to the create endpoint and is switched to the edit endpoint below when type is
        // "edit"; the values come from the fields ifSave has just filled.
        String url = HttpUrl.getInstance().setCheckDetail();
        Map<String, Object> params = new HashMap<>();
        params.put("attendanceName", checkName);//名称
        params.put("partTimeMoney", textSalary);//金额
        params.put("attendanceOnTime", firstDate);//上班时间
        params.put("attendanceOffTime", secondDate);//下班时间
        params.put("scope", distanceValue);//考勤范围
        // restTime holds the number without "小时", either loaded from the server, picked in
        // selectRestRequest or left at "0".
        params.put("restTime", restTime);//休息时间
        // The unit label is split on "/" and the part after it is sent; for example "元/天" becomes
        // ["元", "天"] and sends "天".
        String substring = salaryUnit;
        String[] split = substring.split("/");
        params.put("wageType", split[1]);//工资单位
        if (mSwitchPhone.isChecked()) {
            params.put("takePhoto", "1");//开启拍照
        } else {
            params.put("takePhoto", "0");
        }
        params.put("photoNote", phoneExplain);//拍照说明
        params.put("postId", postId);//岗位ID
        // The whole address list, including entries added or edited through onActivityResult, is
        // sent as the list parameter.
        params.put("list", mData);//位置列表
        if ("edit".equals(type)) {
            params.put("ruleId", ruleId);//考勤Id
            url = HttpUrl.getInstance().editCheckDetail();
        }
        xUtils.normalPostHttpNo(url, params, new MyxUtilsHttp.NormalNoInterface() {
            @Override
            public void getSuccess(String resultString, String method) {
                // The dialog is dismissed before parsing. A reply whose code is not "0" and that
                // has no msg shows a notice, and the page stays open.
                progressDialog.dismiss();
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(resultString);
                    String code = jsonObject.getString("code");
                    // Code "0" means success: the reply goes to disposeJson, the caller gets
                    // RESULT_OK and the page closes; any other code shows the server's msg.
                    if ("0".equals(code)) {
                        CommonUtils.newInstance().disposeJson(resultString);
                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        ToastUtil.showShort(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    // A reply that is not JSON, or that has no code, lands here and shows a
                    // generic save-failed notice.
                    e.printStackTrace();
                    ToastUtil.showShort("保存失败");
                }
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * 获取传输的信息
     *
     * @return if true 有数据，if false 没有数据
     */
    private boolean ifSave() {
        // The raw field values are copied into the members before any check, so setCheckDetail
        // sends exactly what was validated; checks run in form order, and only the first missing
        // value is reported.
        checkName = mEditName.getText().toString();
        textSalary = mEditSalary.getText().toString();
        salaryUnit = mTextSalaryUnit.getText().toString();
        firstDate = mTextFirstDay.getText().toString();
        secondDate = mTextSecondDay.getText().toString();
        distanceValue = mEditDistance.getText().toString();
        phoneExplain = mEditPhoneExplain.getText().toString();

        if (TextUtils.isEmpty(checkName)) {
            ToastUtil.showShort("考勤名称没有值");
            return false;
        }
        if (TextUtils.isEmpty(textSalary)) {
            ToastUtil.showShort("工资标准没有值");
            return false;
        }
        if (TextUtils.isEmpty(salaryUnit)) {
            ToastUtil.showShort("工资单位没有值");
            return false;
        }
        // Rest time is checked through its label text, not restTime, whose default "0" is never
        // empty.
        if (TextUtils.isEmpty(mTextEat.getText().toString())) {
            ToastUtil.showShort("休息时间没有值");
            return false;
        }
        if (TextUtils.isEmpty(firstDate)) {
            ToastUtil.showShort("上班时间没有值");
            return false;
        }
        if (TextUtils.isEmpty(secondDate)) {
            ToastUtil.showShort("下班时间没有值");
            return false;
        }
        // At least one check-in address is required; the remaining optional fields, photo note and
        // switch, are not checked.
        if (mData.size() == 0) {
            ToastUtil.showShort("打卡定位没有值");
            return false;
        }
        if (TextUtils.isEmpty(distanceValue)) {
            ToastUtil.showShort("考勤范围没有值");
            return false;
        }
        return true;
    }

    /**
     * 请求选择工资单位
     */
    private void selectRequest(final TextView textShow, final List<String> data) {
        // Used for the wage unit; the chosen entry, such as "元/月", is shown as is, and an empty
        // option list changes nothing.
        if (ifEdit) {
            CommonUtils.newInstance().hideInput(this);
            OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    if (data.size() > 0) {
                        textShow.setText(data.get(options1));
                    }
                }
            }).build();
            pvOptions.setPicker(data);
            pvOptions.show();
        }
    }


    /**
     * 请求选择休息时间
     */
    private void selectRestRequest(final TextView textShow, final List<String> data) {
        // The label keeps the full option text while restTime keeps only the number.
        if (ifEdit) {
            CommonUtils.newInstance().hideInput(this);
            OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    if (data.size() > 0) {
                        //去掉末尾的"小时"
                        restTime = data.get(options1).substring(0,data.get(options1).length()-2);
                        textShow.setText(data.get(options1));
                    }
                }
            }).build();
            pvOptions.setPicker(data);
            pvOptions.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results from the address picker, tagged HttpUrl.SELECT_ADDRESS, are
        // handled; they carry address, lat and lng extras.
        if (resultCode == RESULT_OK) {
            //接收地址页面返回的信息
            if (requestCode == HttpUrl.SELECT_ADDRESS) {
                //打卡位置
                String address = data.getStringExtra("address");
                String lat = data.getStringExtra("lat");
                String lng = data.getStringExtra("lng");
                // isChangeItem was set by the last row click or reset to -99 by the add button,
                // which decides between updating that row in place and appending a new
                // AdddressBean.
                if (isChangeItem != -99) {
                    //修改数据
                    mData.get(isChangeItem).setAddress(address);
                    mData.get(isChangeItem).setLat(lat);
                    mData.get(isChangeItem).setLng(lng);
                } else {
                    //添加数据
                    CheckingRuleModel.DataBean.RuleBean.AdddressBean adddressBean = new CheckingRuleModel.DataBean.RuleBean.AdddressBean();
                    adddressBean.setAddress(address);
                    adddressBean.setLat(lat);
                    adddressBean.setLng(lng);
                    mData.add(adddressBean);
                }
                addressAdapter.notifyDataSetChanged();
            }
        }
    }
}
