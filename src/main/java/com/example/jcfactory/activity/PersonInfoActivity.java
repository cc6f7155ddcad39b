/*
 * Shows and edits the user's circle profile: nickname, sex, avatar and a read-only account number.
 * setData requests the profile through MyxUtilsHttp and fills the views. The radio group listener
 * keeps sex in step with the selected button. Tapping the avatar picks an image, uploads it and
 * stores the returned path in headUrl. Saving posts nickName, sex and headImagePath, and on code
 * "0" returns RESULT_OK to the activity that opened this screen for a result.
 */
package com.example.jcfactory.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.CircleImageView;
import com.example.jcfactory.helper.CommonUtils;
import com.example.jcfactory.helper.CustomProgressDialog;
import com.example.jcfactory.helper.HttpUrl;
import com.example.jcfactory.helper.LogUtil;
import com.example.jcfactory.helper.ToastUtil;
import com.example.jcfactory.helper.TopTitleView;
import com.example.jcfactory.http.HttpInterface;
import com.example.jcfactory.http.MyxUtilsHttp;
import com.example.jcfactory.http.NormalInterface;
import com.example.jcfactory.http.UploadPictureInterface;
import com.example.jcfactory.model.SelectPictureModel;
import com.example.jcfactory.model.User;
import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class PersonInfoActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.person_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.person_circle_header)
    CircleImageView mCircleHeader;
    @BindView(R.id.person_edit_name)
    EditText mEditName;
    @BindView(R.id.person_radio_boy)
    RadioButton mRadioBoy;
    @BindView(R.id.person_radio_girl)
    RadioButton mRadioGirl;
    @BindView(R.id.person_radio_group)
    RadioGroup mRadioGroup;
    @BindView(R.id.person_text_phone)
    TextView mEditPhone;
    @BindView(R.id.person_text_save)
    TextView mTextSave;
    private MyxUtilsHttp xUtils;
    /**
     * Holds the boy button's literal until the profile loads or the selection changes;
     * onCheckedChanged writes only the two literals.
     */
    private String sex = "男";
    /**
     * Avatar path sent on save: filled from the loaded profile and replaced after each successful
     * upload; null if neither has happened.
     */
    private String headUrl;
    private CustomProgressDialog progressDialog;
    private String mPersonName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_info);
        ButterKnife.bind(this);
        initView();
        setData();
        setListener();
    }

    /**
     * init view
     */
    private void initView() {
        xUtils = MyxUtilsHttp.getInstance(this);
        progressDialog = new CustomProgressDialog(this);
        mTopTitle.setTitleValue("个人资料");
        // The activity itself is the listener, so selection changes reach onCheckedChanged.
        mRadioGroup.setOnCheckedChangeListener(this);
    }

    /**
     * add data
     */
    private void setData() {
        // No parameters are added to this request.
        HashMap<String, Object> map = new HashMap<>();
        xUtils.requestPostHttp(HttpUrl.getInstance().getCircleUserInfo(), map, User.class, new HttpInterface() {
            @Override
            public void getSuccess(String result) {

            }

            @Override
            public void getDataList(Object result) {
                // The result is cast to User, the class passed to requestPostHttp.
                User user = (User) result;
                User.CircleUserInfoBean circleUserInfo = user.getCircleUserInfo();
                headUrl = circleUserInfo.getHeadImagePath();
                CommonUtils.newInstance().setPicture(circleUserInfo.getHeadImagePath(), mCircleHeader);
                mPersonName = circleUserInfo.getNickName();
                mEditName.setText(circleUserInfo.getNickName());
                // Sex is first copied raw from the server; checking a button below can fire
                // onCheckedChanged, which then replaces it with that button's literal.
                sex = circleUserInfo.getSex();
                // Compared against the man string resource; any other value, including null,
                // checks the girl button.
                if (getResources().getString(R.string.man).equals(circleUserInfo.getSex())) {
                    mRadioBoy.setChecked(true);
                } else {
                    mRadioGirl.setChecked(true);
                }
                mEditPhone.setText(circleUserInfo.getCompanyAccount());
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
    }

    /**
     * 跳转
     *
     * @param activity
     */
    public static void actionStart(Activity activity) {
        Intent intent = new Intent(activity, PersonInfoActivity.class);
        // Started for a result with request code 20125, so the caller's onActivityResult receives
        // RESULT_OK after a successful save.
        activity.startActivityForResult(intent, 20125);
    }

    @OnClick({R.id.person_circle_header, R.id.person_text_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.person_circle_header:
                selectHeaderPic(new OnSelectPicInterface() {
                    @Override
                    public void selectPic(List<LocalMedia> selectList) {
                        // The dialog is dismissed in the upload's success and error callbacks.
                        progressDialog.show();
                        LogUtil.getInstance().e("返回选择的图片=" + new Gson().toJson(selectList));
                        Map<String, Object> map = new HashMap<String, Object>();
                        //上传到那个文件夹
                        map.put("folder", "US");
                        // CommonUtils.disposeSelectPicture turns the picker's list into what
                        // uploadPicture takes, and the map names the target folder.
                        xUtils.uploadPicture(map, CommonUtils.newInstance().disposeSelectPicture(selectList), new UploadPictureInterface() {
                            @Override
                            public void onSuccess(String imagePath, SelectPictureModel pictureModel) {
                                // Only the path is kept; the profile is not saved until the save
                                // button is tapped.
                                headUrl = imagePath;
                                CommonUtils.newInstance().setPicture(imagePath, mCircleHeader);
                                progressDialog.dismiss();
                            }

                            @Override
                            public void onError(Throwable ex, boolean isOnCallback) {
                                ToastUtil.showPictureUpFailToast();
                                progressDialog.dismiss();
                            }

                            @Override
                            public void onCancelled(Callback.CancelledException cex) {

                            }

                            @Override
                            public void onFinished() {

                            }
                        });
                    }
                });


                break;
            case R.id.person_text_save://保存
                // Not trimmed, so a name of only spaces passes the empty check.
                mPersonName = mEditName.getText().toString();
                if (TextUtils.isEmpty(mPersonName)) {
                    ToastUtil.showShort("请填写用户昵称！");
                } else {
                    //保存个人信息
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("nickName", mPersonName);
                    map.put("sex", sex);
                    // headUrl is sent as currently held, whether loaded or uploaded.
                    map.put("headImagePath", headUrl);
                    xUtils.normalPostHttp(HttpUrl.getInstance().getUpdateCircleUserInfo(), map, new NormalInterface() {
                        @Override
                        public void getSuccess(String result) {
                            try {
                                JSONObject object = new JSONObject(result);
                                // Code "0" means saved: an empty intent is set with RESULT_OK
                                // before finishing.
                                if (object.getString("code").equals("0")) {
                                    Intent intent = new Intent(); //设置返回数据
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }
                                // Every parsed reply is passed to CommonUtils.disposeJson, after
                                // any finish call above.
                                CommonUtils.newInstance().disposeJson(result);
                            } catch (JSONException e) {
                                // A reply that is not JSON, or has no code field, is only logged
                                // here.
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void getError(Throwable ex, boolean isOnCallback) {

                        }
                    });

                }
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Ids other than the two buttons leave sex unchanged.
        switch (checkedId) {
            case R.id.person_radio_boy:
                sex = "男";
                break;
            case R.id.person_radio_girl:
                sex = "女";
                break;
        }
    }
}
