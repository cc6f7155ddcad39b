/*
 * Records a salary slip for the post and talent user passed in the intent. The user picks a month
 * through a date picker using the pattern "yyyy-MM" and picks one image, then taps save. Saving
 * checks both inputs and uploads the image with folder "AR". On upload success it posts the
 * upload's result string, together with the year, month, postId and talentUserId, to the
 * add-salary endpoint, then shows the server's "msg" and closes. salaryPath is written by the
 * picker and read by ifSave and the upload; dateValue is written by ifSave and read by addSalary,
 * so addSalary relies on ifSave having run first.
 */
package com.example.jcfactory.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.CommonUtils;
import com.example.jcfactory.helper.HttpUrl;
import com.example.jcfactory.helper.ToastUtil;
import com.example.jcfactory.helper.TopTitleView;
import com.example.jcfactory.http.MyxUtilsHttp;
import com.example.jcfactory.http.NormalInterface;
import com.example.jcfactory.http.UploadPictureInterface;
import com.example.jcfactory.model.SelectPictureModel;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * 录入工资单
 */

public class AddSalaryActivity extends BaseActivity {

    @BindView(R.id.addSalary_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.addSalary_text_date)
    TextView mTextDate;
    @BindView(R.id.addSalary_image_picture)
    ImageView mImagePicture;
    @BindView(R.id.addSalary_text_save)
    TextView mTextSave;
    /**
     * Local path of the chosen image. An empty value means no image was chosen, and ifSave rejects
     * it.
     */
    private String salaryPath = "";
    private MyxUtilsHttp xUtils;
    private String postId;//工作id
    private String talentUserId;//人才用户id
    /**
     * The trimmed date text that ifSave stores for addSalary to split.
     */
    private String dateValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_salary);
        ButterKnife.bind(this);
        initView();
        setData();
        setListener();
    }

    private void initView() {
        xUtils = MyxUtilsHttp.getInstance(this);
        mTopTitle.setTitleValue("添加工资单");
        // getStringExtra returns null when the caller left the extra out; actionStart always sets
        // both.
        postId = getIntent().getStringExtra("postId");
        talentUserId = getIntent().getStringExtra("talentUserId");
    }

    private void setData() {

    }

    private void setListener() {

        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Puts the two extras that initView reads back under the same keys.
     */
    public static void actionStart(Context context, String postId, String talentUserId) {
        Intent intent = new Intent(context, AddSalaryActivity.class);
        intent.putExtra("postId", postId);
        intent.putExtra("talentUserId", talentUserId);
        context.startActivity(intent);
    }

    @OnClick({R.id.addSalary_text_save, R.id.addSalary_text_date, R.id.addSalary_image_picture})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.addSalary_text_save:
                // The upload starts only after both a date and an image have been chosen.
                if (ifSave()) {
                    List<String> list = new ArrayList<>();
                    // A one-item list holding the chosen local image path.
                    list.add(salaryPath);
                    Map<String, Object> map = new HashMap<>();
                    map.put("folder", "AR");
                    xUtils.uploadPicture(map, list, new UploadPictureInterface() {
                        @Override
                        public void onFinished() {

                        }

                        @Override
                        public void onSuccess(String results, SelectPictureModel selectPictureModel) {
                            //添加工资单
                            addSalary(results);
                        }

                        @Override
                        public void onError(Throwable ex, boolean isOnCallback) {

                        }

                        @Override
                        public void onCancelled(Callback.CancelledException cex) {

                        }
                    });
                }
                break;
            case R.id.addSalary_text_date:
                // ifSave later reads mTextDate's text, so addSalary's split depends on the date
                // landing there in the yyyy-MM form passed here.
                CommonUtils.newInstance().selectDate(this, mTextDate, "yyyy-MM");
                break;
            case R.id.addSalary_image_picture:
                // Asks for one image, which is why only result.get(0) is read.
                selectPic(1, new OnSelectPicInterface() {
                    @Override
                    public void selectPic(List<LocalMedia> result) {
                        LocalMedia lm = result.get(0);
                        // Uses the compressed file when the picker produced one, and the original
                        // path otherwise.
                        if (lm.isCompressed()) {
                            salaryPath = lm.getCompressPath();
                        } else {
                            salaryPath = lm.getPath();
                        }
                        CommonUtils.newInstance().setReleasePicture(salaryPath, mImagePicture);
                    }
                });
                break;
        }
    }

    private void addSalary(String results) {
        Map<String, Object> param = new HashMap<>();
        // Splits on "-": index 0 is the year and index 1 the month, so a value shaped "YYYY-MM" is
        // sent as "YYYY年" and "MM月".
        param.put("salaryYear", dateValue.split("-")[0] + "年");
        param.put("yearMonth", dateValue.split("-")[1] + "月");
        param.put("postId", postId);
        param.put("salaryPath", results);
        param.put("talentUserId", talentUserId);
        xUtils.normalPostHttp(HttpUrl.getInstance().addSalary(), param, new NormalInterface() {
            @Override
            public void getSuccess(String result) {
                // The reply is read as JSON. The activity closes only after "msg" has been read
                // and shown; if parsing fails, the trace is printed and the screen stays open.
                try {
                    JSONObject json = new JSONObject(result);
                    ToastUtil.showShort(json.getString("msg"));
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
     * Checks the date first and the image second, so only the first missing input is reported. It
     * also sets dateValue as a side effect.
     */
    private boolean ifSave() {
        dateValue = mTextDate.getText().toString().trim();
        if (TextUtils.isEmpty(dateValue)) {
            ToastUtil.showShort("请选择日期");
            return false;
        }
        if (TextUtils.isEmpty(salaryPath)) {
            ToastUtil.showShort("请选择工资单图片");
            return false;
        }
        return true;
    }
}
