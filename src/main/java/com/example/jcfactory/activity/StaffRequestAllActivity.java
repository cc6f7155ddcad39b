/*
 * Lets the user edit the staff requirements of a job post and returns them to the screen that
 * opened it. actionStart launches this screen for a result and passes it a semicolon-separated
 * content string. initView splits that string into the form fields, shows the full-time or
 * part-time section according to MyApplication.postType, and fills the picker lists from the
 * shared dictionary. Clicking a row opens a picker; for education and work years the picker stores
 * both the label and an id. The save button runs ifSave, joins the values into a new string and
 * returns it under the extra "staff" with RESULT_OK.
 */
package com.example.jcfactory.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.jcfactory.R;
import com.example.jcfactory.application.MyApplication;
import com.example.jcfactory.helper.CommonUtils;
import com.example.jcfactory.helper.TopTitleView;
import com.example.jcfactory.model.DictionaryModel;
import com.example.jcfactory.helper.HttpUrl;

import java.util.ArrayList;
import java.util.List;

public class StaffRequestAllActivity extends BaseActivity {

    @BindView(R.id.staffRequest_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.staffRequest_text_education)
    TextView mTextEducation;
    @BindView(R.id.staffRequest_relative_education)
    RelativeLayout mRelativeEducation;
    @BindView(R.id.staffRequest_edit_height)
    EditText mEditHeight;
    @BindView(R.id.staffRequest_relative_height)
    RelativeLayout mRelativeHeight;
    @BindView(R.id.staffRequest_linear_partTime)
    LinearLayout mLinearPartTime;
    @BindView(R.id.staffRequest_text_workYear)
    TextView mTextWorkYear;
    @BindView(R.id.staffRequest_relative_workYear)
    RelativeLayout mRelativeWorkYear;
    @BindView(R.id.staffRequest_relative_age)
    RelativeLayout mRelativeAge;
    @BindView(R.id.staffRequest_linear_allPost)
    LinearLayout mLinearAllPost;
    @BindView(R.id.staffRequest_text_sex)
    TextView mTextSex;
    @BindView(R.id.staffRequest_relative_sex)
    RelativeLayout mRelativeSex;
    @BindView(R.id.staffRequest_text_healthy)
    TextView mTextHealthy;
    @BindView(R.id.staffRequest_relative_healthy)
    RelativeLayout mRelativeHealthy;
    @BindView(R.id.staffRequest_edit_startAge)
    EditText mEditStartAge;
    @BindView(R.id.staffRequest_edit_endAge)
    EditText mEditEndAge;
    @BindView(R.id.staffRequest_edit_other)
    EditText mEditOther;

    /**
     * Picker labels. mEducation and mYear are filled in the same order as the dictionary lists
     * education and yearsWorking, so one picker index finds both the label and the matching id.
     * All of these lists stay empty when no dictionary is loaded.
     */
    private List<String> mEducation = new ArrayList<>();
    private List<String> mSex = new ArrayList<>();
    private List<String> mHealthy = new ArrayList<>();
    private List<String> mYear = new ArrayList<>();
    private String content,operationType;
    List<DictionaryModel.DataBean.EducationBean> education = new ArrayList<>();
    private List<DictionaryModel.DataBean.YearsWorkingBean> yearsWorking;
    /**
     * educationId and workYearId come from the incoming string until a picker choice replaces
     * them. The *Value fields hold the trimmed texts that ifSave captures and the save handler
     * then joins.
     */
    private String educationId, workYearId, educationValue, heightValue, sexValue, healthyValue,
            workYearValue, endAgeValue, startAgeValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, which finds the annotated views in it.
        // initView reads and writes those bound views, so it has to run after the bind.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_request_all);
        ButterKnife.bind(this);
        initView();
        setData();
        setListener();
    }

    private void initView() {
        mTopTitle.setTitleValue("人员要求");
        mTopTitle.setRightTextValue(getResources().getString(R.string.save));
        operationType = getIntent().getStringExtra("type");
        content = getIntent().getStringExtra("content");
        // Fields are separated by ";". Full-time posts use slots 0 to 6: sex, education, age
        // range, other notes, education id, work-year id, work-year label. Part-time and
        // group-part posts use slots 0 to 4: sex, education, healthy value, height, education id.
        String[] value = content.split(";");
        mTextSex.setText(value[0]);
        mTextEducation.setText(value[1]);
        if ("all".equals(MyApplication.postType)) {//全职
            mLinearAllPost.setVisibility(View.VISIBLE);
            mLinearPartTime.setVisibility(View.GONE);
            mEditOther.setVisibility(View.VISIBLE);

            // The age slot is split only when it contains a dash; for example "18-35" gives 18 and
            // 35. Without a dash both age boxes stay empty, and ifSave blocks saving until they
            // are filled in.
            if(value[2].contains("-")){
                String[] age = value[2].split("-");
                mEditStartAge.setText(age[0]);
                mEditEndAge.setText(age[1]);
            }
            mEditOther.setText(value[3]);
            educationId = value[4];
            workYearId = value[5];
            mTextWorkYear.setText(value[6]);
        } else if ("partTime".equals(MyApplication.postType) || "groupPart".equals(MyApplication.postType)) {
            mLinearAllPost.setVisibility(View.GONE);
            mLinearPartTime.setVisibility(View.VISIBLE);
            mEditOther.setVisibility(View.GONE);
            mTextHealthy.setText(value[2]);
            mEditHeight.setText(value[3]);
            educationId = value[4];
        }
        // Fixed choices for the sex and healthy pickers, listed in the order the picker shows
        // them.
        mSex.add("不限");
        mSex.add("男");
        mSex.add("女");

        mHealthy.add("需要");
        mHealthy.add("不需要");

        // When no dictionary is loaded, the education and work-year lists stay empty and the
        // pickers ignore any selection.
        if (MyApplication.dictionaryModel != null) {
            education = MyApplication.dictionaryModel.getData().getEducation();
            for (int i = 0; i < education.size(); i++) {
                mEducation.add(education.get(i).getDictName());
            }
            yearsWorking = MyApplication.dictionaryModel.getData().getYearsWorking();
            for (int i = 0; i < yearsWorking.size(); i++) {
                mYear.add(yearsWorking.get(i).getDictName());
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
        mTopTitle.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is returned unless every field that the current post type requires has a
                // value.
                if (ifSave()) {
                    StringBuilder sb =  new StringBuilder();
                    // Full-time result:
                    // sex;education-educationId;start-end;workYear,workYearId;other;1. For
                    // example, sex S, education E with id 3, ages 18 and 35, work years W with id
                    // 2 and note N give "S;E-3;18-35;W,2;N;1".
                    if ("all".equals(MyApplication.postType)) {
                        sb.append(sexValue + ";")
                                .append(educationValue + "-" + educationId + ";")
                                .append(startAgeValue + "-" + endAgeValue + ";")
                                .append(workYearValue + "," + workYearId + ";")
                                .append(mEditOther.getText().toString()+";" + 1);
                    } else if ("partTime".equals(MyApplication.postType) || "groupPart".equals(MyApplication.postType)) {
                        // Part-time result: sex;healthy;education-educationId;height, for example
                        // "S;H;E-3;170". For any other post type nothing is appended, and an empty
                        // string is returned.
                        sb.append(sexValue + ";")
                        .append( healthyValue+ ";")
                        .append( educationValue + "-" + educationId + ";")
                        .append(heightValue);
                    }
                    String staff = sb.toString();
                    Intent intent = new Intent();
                    intent.putExtra("staff", staff);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    /**
     * Reads every field into the value members, including those in the hidden section. It checks
     * education and sex first, then the fields for the post type, and stops at the first empty one
     * with a toast. It returns true only when all required fields are non-empty; values are
     * trimmed, so a field holding only spaces counts as empty.
     */
    private boolean ifSave() {
        educationValue = mTextEducation.getText().toString().trim();
        heightValue = mEditHeight.getText().toString().trim();
        sexValue = mTextSex.getText().toString().trim();
        healthyValue = mTextHealthy.getText().toString().trim();
        workYearValue = mTextWorkYear.getText().toString().trim();
        startAgeValue = mEditStartAge.getText().toString().trim();
        endAgeValue = mEditEndAge.getText().toString().trim();

        if (TextUtils.isEmpty(educationValue)) {
            Toast.makeText(this, "学历要求没有值", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(sexValue)) {
            Toast.makeText(this, "性别要求没有值", Toast.LENGTH_SHORT).show();
            return false;
        }
        if ("all".equals(MyApplication.postType)) {
            if (TextUtils.isEmpty(workYearValue)) {
                Toast.makeText(this, "工作年限没有值", Toast.LENGTH_SHORT).show();
                return false;
            } else if (TextUtils.isEmpty(startAgeValue)) {
                Toast.makeText(this, "年龄下限没有值", Toast.LENGTH_SHORT).show();
                return false;
            } else if (TextUtils.isEmpty(endAgeValue)) {
                Toast.makeText(this, "年龄上限没有值", Toast.LENGTH_SHORT).show();
                return false;
            }
        } else if ("partTime".equals(MyApplication.postType) || "groupPart".equals(MyApplication.postType)) {
            if (TextUtils.isEmpty(heightValue)) {
                Toast.makeText(this, "身高要求没有值", Toast.LENGTH_SHORT).show();
                return false;
            } else if (TextUtils.isEmpty(healthyValue)) {
                Toast.makeText(this, "健康证没有值", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }

    private void setData() {
    }

    /**
     * Starts this screen for a result with the current requirement string and a type. The request
     * code HttpUrl.SELECT_STAFF identifies the reply, which carries the "staff" extra.
     */
    public static void actionStart(Activity context, String content, String type) {
        Intent intent = new Intent(context, StaffRequestAllActivity.class);
        intent.putExtra("content",content);
        intent.putExtra("type", type);
        context.startActivityForResult(intent, HttpUrl.SELECT_STAFF);
    }

    /**
     * Single handler for the four clickable rows. The bindings route each row's click here, and
     * the view id chooses the picker. The sex and healthy rows hand their text view and fixed
     * option list to CommonUtils.selectRequest.
     */
    @OnClick({R.id.staffRequest_relative_sex, R.id.staffRequest_relative_healthy, R.id.staffRequest_relative_education, R.id.staffRequest_relative_workYear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.staffRequest_relative_sex:
                CommonUtils.newInstance().selectRequest(this, mTextSex, mSex);
                break;
            case R.id.staffRequest_relative_healthy:
                CommonUtils.newInstance().selectRequest(this, mTextHealthy, mHealthy);
                break;
            case R.id.staffRequest_relative_education:
                selectEducationRequest();
                break;
            case R.id.staffRequest_relative_workYear:
                selectWorkingRequest();
                break;
        }
    }

    /**
     * Opens a one-level picker over the education names. options1 is the chosen index; it selects
     * the label from mEducation and the id from the parallel education list. The other two indices
     * are ignored.
     */
    public void selectEducationRequest() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (mEducation.size() > 0) {
                    mTextEducation.setText(mEducation.get(options1));
                    educationId = "" + education.get(options1).getId();
                }
            }
        }).build();
        pvOptions.setPicker(mEducation);
        pvOptions.show();
    }

    /**
     * Works like the education picker: options1 picks the label from mYear and the id from
     * yearsWorking, which stay in step because both come from the same dictionary list.
     */
    public void selectWorkingRequest() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (mYear.size() > 0) {
                    mTextWorkYear.setText(mYear.get(options1));
                    workYearId = "" + yearsWorking.get(options1).getId();
                }
            }
        }).build();
        pvOptions.setPicker(mYear);
        pvOptions.show();
    }
}
