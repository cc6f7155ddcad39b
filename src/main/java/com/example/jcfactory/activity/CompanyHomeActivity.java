/*
 * Loads, edits and resubmits a company's profile. The industry and staff-size option lists come
 * from the dictionary held by MyApplication. The stored company record is then fetched and fills
 * the form and the shared fields (ids, coordinates, synopsis, photo list). Pickers, child screens
 * and onActivityResult change those fields. Submitting runs a chain of requests: it uploads a
 * newly picked logo, then any locally picked photos, then releaseCompany updates the IM profile
 * and posts every value. Each step starts the next on success, and each upload or post failure
 * dismisses the progress dialog and ends the chain.
 */
package com.example.jcfactory.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.jcfactory.R;
import com.example.jcfactory.application.MyApplication;
import com.example.jcfactory.helper.CommonUtils;
import com.example.jcfactory.helper.CustomProgressDialog;
import com.example.jcfactory.helper.HttpUrl;
import com.example.jcfactory.helper.LogUtil;
import com.example.jcfactory.helper.ToastUtil;
import com.example.jcfactory.helper.TopTitleView;
import com.example.jcfactory.http.HttpInterface;
import com.example.jcfactory.http.MyxUtilsHttp;
import com.example.jcfactory.http.UploadPictureInterface;
import com.example.jcfactory.model.CompanyHomeModel;
import com.example.jcfactory.model.DictionaryModel;
import com.example.jcfactory.model.SelectPictureModel;
import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * 企业主页
 */

public class CompanyHomeActivity extends BaseActivity {

    @BindView(R.id.companyHome_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.companyHome_image_companyLogo)
    ImageView mImageCompanyLogo;
    @BindView(R.id.companyHome_text_belong)
    TextView mTextBelong;
    @BindView(R.id.companyHome_text_scale)
    TextView mTextScale;
    @BindView(R.id.companyHome_text_condition)
    TextView mTextCondition;
    @BindView(R.id.companyHome_text_companyPhoto)
    TextView mTextCompanyPhoto;
    @BindView(R.id.companyHome_text_companyAddress)
    TextView mTextCompanyAddress;
    @BindView(R.id.companyHome_edit_shortName)
    EditText mEditShortName;
    private MyxUtilsHttp xUtils;
    private CustomProgressDialog progressDialog;
    /**
     * Display names in the same order as industry and scale, so a picker index picks the matching
     * entry in both lists.
     */
    private List<String> mBelong = new ArrayList<>();
    private List<String> mScale = new ArrayList<>();
    private List<DictionaryModel.DataBean.IndustryBean> industry = new ArrayList<>();
    private List<DictionaryModel.DataBean.ScaleBean> scale = new ArrayList<>();
    /**
     * Photo entries shown to CompanyPhotoActivity; filled from the server record and rebuilt from
     * selectPhotos when that screen returns.
     */
    private List<CompanyHomeModel.DataBean.CompanyBean.PhotosBean> httpPhotos = new ArrayList<>();
    /**
     * logoPath holds the local file of a newly picked logo, and empty means no new logo. httpLogo
     * holds the server path that is posted, replaced by the upload result when a new logo is sent.
     */
    private String logoPath = "", httpLogo = "";
    /**
     * Mixes server URLs and local file paths; uploadCompanyPhoto tells them apart by whether the
     * entry contains "http".
     */
    private List<String> selectPhotos = new ArrayList<>();
    /**
     * Semicolon-joined photo paths built by uploadCompanyPhoto and posted as "photos".
     */
    private String photoHttps = "";
    /**
     * Snapshot of the form text taken by ifRelease just before submitting.
     */
    private String shortNameValue, belongValue, scaleValue, conditionValue, companyAddressValue;
    private String companyAddress = "";
    /**
     * Ids posted to the server; they stay 0 until the record loads or a picker sets them.
     */
    private int industryId, scaleId;
    private String lat, lng;
    private String synopsis;
    /**
     * Picker rows to preselect; kept in step with the last loaded or chosen value.
     */
    private int selectBelongPosition = 0;
    private int selectScalePosition = 0;
    /**
     * Set only when the load succeeds; submit is refused while false.
     */
    private boolean dataLoaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_home);
        ButterKnife.bind(this);
        // initView must run first because it creates xUtils, which setData uses, and fills
        // mBelong/mScale, which the load result is matched against.
        initView();
        setData();
        setListener();
    }


    /**
     * 初始化
     */
    private void initView() {
        xUtils = MyxUtilsHttp.getInstance(this);
        progressDialog = new CustomProgressDialog(this);
        mTopTitle.setTitleValue("企业主页");
        mTopTitle.setRightTextValue("预览");
        // With no dictionary data both option lists stay empty, so the pickers show nothing and
        // their callbacks change nothing.
        if (MyApplication.dictionaryModel.getData() != null) {
            DictionaryModel.DataBean dataBean = MyApplication.dictionaryModel.getData();
            industry = dataBean.getIndustry();
            for (int i = 0; i < industry.size(); i++) {
                mBelong.add(industry.get(i).getDictName());
            }
            scale = dataBean.getScale();
            for (int i = 0; i < scale.size(); i++) {
                mScale.add(scale.get(i).getDictName());
            }
        }
    }

    /**
     * 加载数据
     */
    private void setData() {
        // No parameters are sent. On error or cancel the form keeps its empty defaults and stays
        // unloaded, so submit is refused.
        HashMap<String, Object> params = new HashMap<>(16);
        xUtils.requestPostHttp(HttpUrl.getInstance().getCompanyHome(), params, CompanyHomeModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object o) {
                CompanyHomeModel companyHomeModel = (CompanyHomeModel) o;
                // Assumes the response has a data object; only the company inside it may be null.
                CompanyHomeModel.DataBean.CompanyBean companyBean = companyHomeModel.getData().getCompany();
                // Set before the null check, so submit is allowed even when the server returns no
                // company and the form is empty.
                dataLoaded = true;
                if (companyBean != null) {
                    companyAddress = companyBean.getCompanyAddress();
                    httpLogo = companyBean.getLogoImagePath();
                    if (!TextUtils.isEmpty(httpLogo)) {
                        CommonUtils.newInstance().setPicture(httpLogo, mImageCompanyLogo);
                    }
                    mEditShortName.setText(companyBean.getCompanyShortName());
                    mTextBelong.setText(companyBean.getIndustryType());
                    // Finds the server's industry name in mBelong so the picker opens on it; when
                    // there is no match the position stays at its previous value (0 at first).
                    for (int i = 0; i < mBelong.size(); i++) {
                        if (mBelong.get(i).equals(companyBean.getIndustryType())) {
                            selectBelongPosition = i;
                            break;
                        }
                    }
                    mTextScale.setText(companyBean.getStaffNumber());
                    for (int i = 0; i < mScale.size(); i++) {
                        if (mScale.get(i).equals(companyBean.getStaffNumber())) {
                            selectScalePosition = i;
                            break;
                        }
                    }
                    lat = companyBean.getLat();
                    lng = companyBean.getLng();
                    // Loading the ids here lets an unchanged form resubmit the current industry
                    // and scale without using the pickers.
                    scaleId = companyBean.getStaffNumberId();
                    industryId = companyBean.getIndustryTypeId();
                    synopsis = companyBean.getSynopsis();
                    mTextCondition.setText(synopsis);
                    httpPhotos = companyBean.getPhotos();
                    // Seeds selectPhotos with server paths so that existing photos are posted
                    // again unless the photo screen replaces the list.
                    for (int i = 0; i < httpPhotos.size(); i++) {
                        selectPhotos.add(httpPhotos.get(i).getPhotoPath());
                    }
                    // For example, three server photos give "已添加3张图片".
                    mTextCompanyPhoto.setText("已添加" + httpPhotos.size() + "张图片");
                    mTextCompanyAddress.setText(companyBean.getCompanyAddress());
                }
            }

            @Override
            public void getSuccess(String result) {

            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void getCancelled(Callback.CancelledException result) {

            }
        });
    }

    /**
     * 点击事件
     */
    private void setListener() {
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The right-hand title text opens CompanyHomeNextActivity without saving anything.
        mTopTitle.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CompanyHomeNextActivity.actionStart(CompanyHomeActivity.this);
            }
        });
    }

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, CompanyHomeActivity.class);
        context.startActivity(intent);
    }

    @OnClick({R.id.companyHome_relative_companyLogo, R.id.companyHome_relative_belong, R.id.companyHome_relative_scale,
            R.id.companyHome_linear_condition, R.id.companyHome_relative_companyPhoto, R.id.companyHome_relative_companyAddress, R.id.companyHome_text_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.companyHome_relative_companyLogo:   //选取头像
                selectHeaderPic(new OnSelectPicInterface() {
                    @Override
                    public void selectPic(List<LocalMedia> mediaList) {
                        // Only the first picked item is used; the compressed file is preferred
                        // when the picker produced one.
                        if (mediaList.get(0).isCompressed()) {
                            logoPath = mediaList.get(0).getCompressPath();
                        } else {
                            logoPath = mediaList.get(0).getPath();
                        }
                        // A non-empty logoPath is what later makes submit upload the logo first.
                        CommonUtils.newInstance().setReleasePicture(logoPath, mImageCompanyLogo);
                    }
                });
                break;
            case R.id.companyHome_relative_belong:     // 选择行业归属
                selectIndustryRequest();
                break;
            case R.id.companyHome_relative_scale:       //选择公司规模
                selectScaleRequest();
                break;
            case R.id.companyHome_linear_condition:    //公司简介
                // The intro, photo and address screens report back through onActivityResult under
                // their request codes.
                CompanyIntroActivity.actionStart(CompanyHomeActivity.this, synopsis);
                break;
            case R.id.companyHome_relative_companyPhoto:    //公司照片
                CompanyPhotoActivity.actionStart(CompanyHomeActivity.this, httpPhotos);
                break;
            case R.id.companyHome_relative_companyAddress:      //公司地址
                CompanyAddressActivity.actionStart(CompanyHomeActivity.this, companyAddress, lat, lng,"");
                break;
            case R.id.companyHome_text_commit:       //提交
                // Nothing happens unless CommonUtils.judgeCompany() returns true.
                if (CommonUtils.newInstance().judgeCompany()) {
                    if (!dataLoaded) {
                        ToastUtil.showShort("数据加载失败");
                    } else if (ifRelease()) {
                        // The dialog shown here is dismissed when the post finishes or when any
                        // step of the chain fails.
                        progressDialog.show();
                        // Order of the chain: logo upload, then photo upload (only when
                        // selectPhotos is non-empty), then releaseCompany. Each later step depends
                        // on fields set by the earlier ones.
                        if (!TextUtils.isEmpty(logoPath)) {
                            uploadLogoPath();
                        } else {
                            if (selectPhotos.size() > 0) {
                                uploadCompanyPhoto();
                            } else {
                                releaseCompany();
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * 上传公司头像
     */
    private void uploadLogoPath() {
        List<String> path = new ArrayList<>();
        path.add(logoPath);
        Map<String, Object> map = new HashMap<>();
        map.put("folder", "US");
        xUtils.uploadPicture(map, path, new UploadPictureInterface() {
            @Override
            public void onSuccess(String s, SelectPictureModel selectPictureModel) {
                // The returned path replaces httpLogo so that releaseCompany posts the new logo
                // rather than the old one.
                httpLogo = s;
                if (selectPhotos.size() > 0) {
                    uploadCompanyPhoto();
                } else {
                    releaseCompany();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failed or cancelled upload stops the chain, so nothing is posted.
                progressDialog.dismiss();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                progressDialog.dismiss();
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 上传公司照片
     */
    private void uploadCompanyPhoto() {
        // Reset so that a second submit does not append onto the previous value.
        photoHttps = "";
        List<String> path = new ArrayList<>();
        final List<String> httpPhoto = new ArrayList<>();
        for (int i = 0; i < selectPhotos.size(); i++) {
            // Entries containing "http" count as already uploaded and are kept as they are;
            // everything else is uploaded.
            if (!selectPhotos.get(i).contains("http")) {
                path.add(selectPhotos.get(i));
            } else {
                httpPhoto.add(selectPhotos.get(i));
            }
        }
        if (path.size() > 0) {
            Map<String, Object> map = new HashMap<>();
            map.put("folder", "QY");
            xUtils.uploadPicture(map, path, new UploadPictureInterface() {
                @Override
                public void onSuccess(String s, SelectPictureModel selectPictureModel) {
                    String httpStr = "";
                    for (int i = 0; i < httpPhoto.size(); i++) {
                        // Each kept server path gets a trailing ";" and the upload result is
                        // appended after them. For example, kept [a, b] with result c gives
                        // "a;b;c".
                        httpStr += httpPhoto.get(i) + ";";
                    }
                    photoHttps = httpStr + s;
                    releaseCompany();
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    progressDialog.dismiss();
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {
                    progressDialog.dismiss();
                }

                @Override
                public void onFinished() {

                }
            });
        } else {
            // With nothing to upload, the kept paths are joined without a trailing separator. For
            // example, [a, b] gives "a;b".
            for (int i = 0; i < httpPhoto.size(); i++) {
                if (i == httpPhoto.size() - 1) {
                    photoHttps += httpPhoto.get(i);
                } else {
                    photoHttps += httpPhoto.get(i) + ";";
                }
            }
            releaseCompany();
        }
    }

    /**
     * 最终提交数据
     */
    private void releaseCompany() {
        // The IM nickname and avatar updates run alongside the server post and do not wait for it;
        // their results are only logged.
        UserInfo myInfo = JMessageClient.getMyInfo();
        if (myInfo != null) {
            myInfo.setNickname(shortNameValue);
            JMessageClient.updateMyInfo(UserInfo.Field.nickname, myInfo, new BasicCallback() {
                @Override
                public void gotResult(int i, String s) {
                    LogUtil.getInstance().e("更新IM用户信息---i=" + i + "---s=" + s);
                }
            });
            // The avatar is sent from the local file only when a new logo was picked this time.
            if (!TextUtils.isEmpty(logoPath)) {
                JMessageClient.updateUserAvatar(new File(logoPath), new BasicCallback() {
                    @Override
                    public void gotResult(int i, String s) {
                        LogUtil.getInstance().e("更新IM用户头像---i=" + i + "---s=" + s);
                    }
                });
            }
        }
        Map<String, Object> params = new HashMap<>();
        params.put("logoImagePath", httpLogo);
        params.put("companyShortName", shortNameValue);
        // Ids are sent as strings, and they are "0" if never loaded or picked.
        params.put("industryType", industryId + "");
        params.put("staffNumber", scaleId + "");
        // Posts the trimmed text shown in mTextCondition, which onActivityResult keeps equal to
        // synopsis.
        params.put("synopsis", conditionValue);
        params.put("photos", photoHttps);
        params.put("companyAddress", companyAddressValue);
        params.put("lat", lat);
        params.put("lng", lng);
        xUtils.normalPostHttpNo(HttpUrl.getInstance().changeCompanyInfo(), params, new MyxUtilsHttp.NormalNoInterface() {
            @Override
            public void getSuccess(String result, String url) {
                try {
                    JSONObject json = new JSONObject(result);
                    String code = json.getString("code");
                    // A code equal to the R.string.zero resource counts as success: the response
                    // is handed to disposeJson and the screen closes. Any other code shows the
                    // server's msg.
                    if (MyApplication.getContext().getResources().getString(R.string.zero).equals(code)) {
                        CommonUtils.newInstance().disposeJson(result);
                        finish();
                    } else {
                        Toast.makeText(MyApplication.getContext(), json.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // A malformed response is only logged, and the dialog below is still
                    // dismissed.
                    e.printStackTrace();
                }
                progressDialog.dismiss();
            }

            @Override
            public void getError(Throwable mException, boolean isOnCallback) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Reads every form value into the fields that releaseCompany posts; the short name is the only
     * one required, so the other values may be empty.
     */
    private boolean ifRelease() {
        shortNameValue = mEditShortName.getText().toString().trim();
        belongValue = mTextBelong.getText().toString().trim();
        scaleValue = mTextScale.getText().toString().trim();
        conditionValue = mTextCondition.getText().toString().trim();
        companyAddressValue = mTextCompanyAddress.getText().toString().trim();
        if (TextUtils.isEmpty(shortNameValue)) {
            ToastUtil.showShort("公司简称没有值");
            return false;
        }
        return true;
    }

    /**
     * 选择公司行业
     */
    public void selectIndustryRequest() {
        // Hides the soft keyboard before the picker opens.
        CommonUtils.newInstance().hideInput(this);
        OptionsPickerView pvOptions = new OptionsPickerBuilder(CompanyHomeActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Guards against an empty option list, where options1 would have no entry.
                if (mBelong.size() > 0) {
                    mTextBelong.setText(mBelong.get(options1));
                    // Relies on mBelong and industry sharing the order built in initView.
                    industryId = industry.get(options1).getId();
                    selectBelongPosition = options1;
                }
            }
        }).build();
        pvOptions.setPicker(mBelong);
        // Reopens on the last loaded or chosen industry.
        pvOptions.setSelectOptions(selectBelongPosition);
        pvOptions.show();
    }

    /**
     * 选择公司规模
     */
    public void selectScaleRequest() {
        CommonUtils.newInstance().hideInput(this);
        OptionsPickerView pvOptions2 = new OptionsPickerBuilder(CompanyHomeActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (mScale.size() > 0) {
                    mTextScale.setText(mScale.get(options1));
                    scaleId = scale.get(options1).getId();
                    selectScalePosition = options1;
                }
            }
        }).build();
        pvOptions2.setPicker(mScale);
        pvOptions2.setSelectOptions(selectScalePosition);
        pvOptions2.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled child screens change nothing; with RESULT_OK the intent is read without a null
        // check.
        if (resultCode == RESULT_OK) {
            String content;
            switch (requestCode) {
                case HttpUrl.SELECT_ADDRESS:
                    content = data.getStringExtra("address");
                    // An address result also replaces the coordinates that are posted with it.
                    lat = data.getStringExtra("lat");
                    lng = data.getStringExtra("lng");
                    companyAddress = content;
                    mTextCompanyAddress.setText(content);
                    break;
                case HttpUrl.COMPANY_INTRO:
                    content = data.getStringExtra("intro");
                    synopsis = content;
                    mTextCondition.setText(content);
                    break;
                case HttpUrl.COMPANY_PHOTO:
                    // Replaces the whole photo list. httpPhotos is rebuilt from it so that
                    // reopening the photo screen shows the current choice. For example, two
                    // entries give "已添加2张图片".
                    selectPhotos = (List<String>) data.getSerializableExtra("photos");
                    LogUtil.getInstance().e("添加的图片=" + new Gson().toJson(selectPhotos));
                    httpPhotos.clear();
                    for (int i = 0; i < selectPhotos.size(); i++) {
                        CompanyHomeModel.DataBean.CompanyBean.PhotosBean photosBean = new CompanyHomeModel.DataBean.CompanyBean.PhotosBean();
                        photosBean.setPhotoPath(selectPhotos.get(i));
                        httpPhotos.add(photosBean);
                    }
                    mTextCompanyPhoto.setText("已添加" + selectPhotos.size() + "张图片");
                    break;
                default:
                    break;
            }
        }
    }
}
