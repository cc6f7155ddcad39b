/*
 * Collects a leave date, a cause and an optional note for a group of talents at one post, then
 * posts them to the server. A launcher puts the post id and both id lists into the Intent, and
 * onCreate reads them back. onCreate also fills the cause picker from the dictionary cached on the
 * application. The save click validates the form and then submits it. On a successful reply the
 * screen shows the server's message, returns RESULT_OK, sends a broadcast and closes, so the
 * caller receives the result under request code HttpUrl.LEAVE_OFFICE.
 */
package com.example.jcfactory.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.example.jcfactory.R;
import com.example.jcfactory.application.MyApplication;
import com.example.jcfactory.helper.CommonUtils;
import com.example.jcfactory.helper.HttpUrl;
import com.example.jcfactory.helper.ToastUtil;
import com.example.jcfactory.helper.TopTitleView;
import com.example.jcfactory.http.MyxUtilsHttp;
import com.example.jcfactory.http.NormalInterface;
import com.example.jcfactory.model.DictionaryModel;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LeaveOfficeActivity extends BaseActivity {
    @BindView(R.id.leaveOffice_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.leaveOffice_relative_date)
    RelativeLayout mRelativeDate;
    @BindView(R.id.leaveOffice_text_date)
    TextView mTextDate;
    @BindView(R.id.leaveOffice_text_cause)
    TextView mTextCause;
    @BindView(R.id.leaveOffice_edit_cause)
    EditText mEditCause;
    @BindView(R.id.leaveOffice_relative_cause)
    RelativeLayout mRelativeCause;
    @BindView(R.id.leaveOffice_text_save)
    TextView mTextSave;

    private MyxUtilsHttp xUtils;
    private String postId;
    private String dateValue;
    private String causeValue;
    private String suggestValue;
    /**
     * Holds the dictionary id of the cause the user last picked in selectRequest.
     */
    private int dismissionId;

    /**
     * Leave-cause dictionary entries; position i here matches position i in mCause, which lets a
     * picker position map back to an entry's id.
     */
    private List<DictionaryModel.DataBean.DimissionCauseBean> list;
    private List<String> mCause = new ArrayList<>();
    /**
     * Replaced in initView by the lists passed in the Intent, so these empty lists only exist
     * until then.
     */
    private List<String> talentIdList = new ArrayList<>();
    private List<String> deliverIdList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_office);
        // Binding must follow setContentView because the views are found in the decor view;
        // initView then relies on mTopTitle being bound.
        ButterKnife.bind(this);
        initView();
        setData();
        setListener();
    }

    private void initView() {
        xUtils = MyxUtilsHttp.getInstance(this);
        mTopTitle.setTitleValue("离职");

        postId = getIntent().getStringExtra("postId");
        talentIdList = (List<String>) getIntent().getSerializableExtra("talentIdList");
        deliverIdList = (List<String>) getIntent().getSerializableExtra("deliverIdList");

        // Cause options are loaded only when the cached dictionary has data; otherwise mCause
        // stays empty.
        if (MyApplication.dictionaryModel.getData() != null) {
            list = MyApplication.dictionaryModel.getData().getDimissionCause();
            for (int i = 0; i < list.size(); i++) {
                mCause.add(list.get(i).getDictName());
            }
        }
    }

    private void setListener() {
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void setData() {

    }

    /**
     * Starts the screen for a result with request code HttpUrl.LEAVE_OFFICE, so the calling
     * activity's onActivityResult gets RESULT_OK after a successful submit.
     */
    public static void actionStart(Activity context, String postId, List<String> talentIdList, List<String> deliverIdList, String companyName) {
        Intent intent = new Intent(context, LeaveOfficeActivity.class);
        intent.putExtra("postId", postId);
        // This cast throws ClassCastException unless the list implementation is Serializable, as
        // ArrayList is.
        intent.putExtra("talentIdList", (Serializable) talentIdList);
        intent.putExtra("deliverIdList", (Serializable) deliverIdList);
        intent.putExtra("companyName", companyName);
        context.startActivityForResult(intent, HttpUrl.LEAVE_OFFICE);
    }

    /**
     * Uses the same extras as actionStart, but starts from the fragment so the result is delivered
     * to the fragment's onActivityResult. The context is used only to build the Intent.
     */
    public static void fragmentStart(Fragment fragment, Context context, String postId, List<String> talentIdList, List<String> deliverIdList, String companyName) {
        Intent intent = new Intent(context, LeaveOfficeActivity.class);
        intent.putExtra("postId", postId);
        intent.putExtra("talentIdList", (Serializable) talentIdList);
        intent.putExtra("deliverIdList", (Serializable) deliverIdList);
        intent.putExtra("companyName", companyName);
        fragment.startActivityForResult(intent, HttpUrl.LEAVE_OFFICE);
    }

    @OnClick({R.id.leaveOffice_relative_date, R.id.leaveOffice_relative_cause,
            R.id.leaveOffice_text_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.leaveOffice_relative_date:
                TimePickerView pickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The date is written as a four-digit year, two-digit month and two-digit
                        // day joined by hyphens. ifSave later reads this label back as dateValue.
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
                        String time = formatter.format(date);
                        mTextDate.setText(time);
                    }
                }).build();
                pickerView.show();
                break;
            case R.id.leaveOffice_relative_cause:
                selectRequest();
                break;
            // ifSave also copies the form text into dateValue, causeValue and suggestValue, which
            // submitDimission reads, so validation must run before submitting.
            case R.id.leaveOffice_text_save:
                if (ifSave()){
                    submitDimission();
                }
                break;
        }
    }

    private void submitDimission() {
        // The id lists are sent as lists rather than joined strings, and dimissionState is the
        // literal "2" in this request.
        Map<String, Object> map = new HashMap<>();
        map.put("postId", postId);
        map.put("talentIds", talentIdList);
        map.put("deliverIds", deliverIdList);
        map.put("dimissionTime", dateValue);
        map.put("dimissionCause", causeValue);
        map.put("dimissionNote", suggestValue);
        map.put("dimissionState", "2");
        xUtils.normalPostHttp(HttpUrl.getInstance().getDimission(), map, new NormalInterface() {
            @Override
            public void getSuccess(String str) {
                // The reply must be JSON with a "msg" string. If parsing fails or msg is missing,
                // the exception is printed and the screen stays open with no result set.
                try {
                    JSONObject object = new JSONObject(str);
                    ToastUtil.showShort(object.getString("msg"));
                    Intent intent = new Intent();
                    // The result is set before finish so that the caller receives RESULT_OK with
                    // an empty Intent.
                    setResult(RESULT_OK,intent);
                    CommonUtils.newInstance().sendBroadcastIntent(LeaveOfficeActivity.this);
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }
        });
    }
    /**
     * Reads trimmed text from the date label, the cause label and the note field. Date and cause
     * are required: the first empty one shows a toast and returns false. The note may be empty.
     */
    private boolean ifSave() {
        dateValue = mTextDate.getText().toString().trim();
        causeValue = mTextCause.getText().toString().trim();
        suggestValue = mEditCause.getText().toString().trim();
        if (TextUtils.isEmpty(dateValue)){
            ToastUtil.showShort("请选择离职日期");
            return false;
        }
        if (TextUtils.isEmpty(causeValue)){
            ToastUtil.showShort("请选择离职原因");
            return false;
        }
        return true;
    }

    public void selectRequest() {
        // The listener maps the first-level position back to both lists. For example, picking the
        // third option gives options1 = 2, which shows mCause.get(2) and stores
        // list.get(2).getId().
        OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (mCause.size() > 0) {
                    // The size check above guards against an empty option list, as when the
                    // dictionary had no data.
                    mTextCause.setText(mCause.get(options1));
                    dismissionId = list.get(options1).getId();
                }
            }
        }).build();
        // Only one level is supplied, so options1 is the only position that carries a selection.
        pvCustomOptions.setPicker(mCause);//一级选择器
        pvCustomOptions.show();
    }
}
