/*
 * Collects a business-licence photo and a company name, uploads both to the company-information
 * endpoint and, on success, records the returned company id and opens the screen that matches the
 * caller. Tapping the licence image runs the base activity's picker and stores the chosen file
 * path in compressPath. Tapping next runs ifNext, which checks that path and reads companyName,
 * and only then calls setCompanyInformTwo. That method sends both through OkUtils and parses the
 * reply into CompanyInformModel. The from extra, read once in initView, decides which screen
 * follows a successful upload, and the xUtils-based setCompanyInform uses the same routing.
 */
package com.example.jcfactory.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jmessage.support.okhttp3.Call;
import cn.jmessage.support.okhttp3.Callback;
import cn.jmessage.support.okhttp3.Response;

import com.example.jcfactory.R;
import com.example.jcfactory.application.MyApplication;
import com.example.jcfactory.helper.CommonUtils;
import com.example.jcfactory.helper.CustomProgressDialog;
import com.example.jcfactory.helper.HttpUrl;
import com.example.jcfactory.helper.LogUtil;
import com.example.jcfactory.helper.OkUtils;
import com.example.jcfactory.helper.SPUtils;
import com.example.jcfactory.helper.ToastUtil;
import com.example.jcfactory.helper.TopTitleView;
import com.example.jcfactory.http.MyxUtilsHttp;
import com.example.jcfactory.http.UploadCompanyPictureInterface;
import com.example.jcfactory.model.CompanyInformModel;
import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 完善资料
 */
public class PerfectInformActivity extends BaseActivity {


    @BindView(R.id.perfectInform_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.perfectInform_image_papers)
    ImageView mImagePapers;
    @BindView(R.id.perfectInform_edit_companyName)
    EditText mEditCompanyName;
    @BindView(R.id.perfectInform_text_next)
    TextView mTextNext;
    /**
     * Set by ifNext from the trimmed edit text just before an upload; both upload methods read
     * this field rather than the view.
     */
    private String companyName;
    /**
     * Caller tag from the launching intent: "release", "company" and "member" each select a
     * follow-up screen, and any other value, including null, only closes this screen after
     * success.
     */
    private String from;
    private MyxUtilsHttp xUtils;
    private CustomProgressDialog progressDialog;
    /**
     * Local path of the chosen licence image; it stays null until a picture is picked, and ifNext
     * treats null as no image.
     */
    private String compressPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perfect_inform);
        ButterKnife.bind(this);
        initView();
        setData();
        setListener();
    }

    /**
     * init view
     */
    private void initView() {
        mTopTitle.setTitleValue("完善资料");
        progressDialog = new CustomProgressDialog(this);
        from = getIntent().getStringExtra("from");
        xUtils = MyxUtilsHttp.getInstance(this);
    }


    private void setData() {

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
     * Both clickable views are routed here by the generated view binding, and the view id selects
     * the branch.
     */
    @OnClick({R.id.perfectInform_image_papers, R.id.perfectInform_text_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.perfectInform_image_papers://营业执照
                selectPic(1, new OnSelectPicInterface() {
                    @Override
                    public void selectPic(List<LocalMedia> selectList) {
                        LogUtil.getInstance().e("选择的图片=" + new Gson().toJson(selectList));
                        // Uses the compressed copy when the picker marks the item as compressed,
                        // otherwise the original path; only the first selected item is read.
                        if (selectList.get(0).isCompressed()) {
                            compressPath = selectList.get(0).getCompressPath();
                        } else {
                            compressPath = selectList.get(0).getPath();
                        }
                        // Size is logged in whole kilobytes by integer division, so a
                        // 2,560,000-byte file logs 2500.
                        LogUtil.getInstance().e("图片大小" + (new File(compressPath).length() / 1024) + "---图片路径=" + compressPath);
                        CommonUtils.newInstance().setPicture(compressPath, mImagePapers);
                    }
                });
                break;
            case R.id.perfectInform_text_next://下一步
                // The upload starts only when both the image and the name are present; every path
                // through the OkHttp callback dismisses the dialog shown here.
                if (ifNext()) {
                    progressDialog.show();
                    setCompanyInformTwo();
                }
                break;
        }
    }

    /**
     * 上传公司营业执照图片（使用xUtils）
     */
    private void setCompanyInform() {
        // The map carries the folder parameter for the xUtils upload; the OkUtils upload takes
        // only the url, name and path.
        Map<String, Object> map = new HashMap<String, Object>();
        //上传到那个文件夹
        map.put("folder", "QY");
        xUtils.uploadCompanyPicture(map, HttpUrl.getInstance().setCompanyInform(), compressPath, companyName, new UploadCompanyPictureInterface() {
            @Override
            public void onSuccess(String imagePath, Object result) {
                progressDialog.dismiss();
                CompanyInformModel informModel = (CompanyInformModel) result;
                // Code "0" marks success: the company id is kept in MyApplication and persisted
                // through SPUtils under "companyId", and isPublish is set to "1".
                if (informModel.getCode().equals("0")) {
                    ToastUtil.showShort(informModel.getMsg());
                    MyApplication.companyId = informModel.getData().getCompanyId() + "";//将企业id存储到单例中
                    SPUtils.putString("companyId", informModel.getData().getCompanyId() + "");//保存本地
                    MyApplication.isPublish = "1";
                    if ("release".equals(from)) {
                        ReleasePostActivity.actionStart(PerfectInformActivity.this);
                    } else if ("company".equals(from)) {
                        CompanyHomeActivity.actionStart(PerfectInformActivity.this);
                    } else if ("member".equals(from)) {
                        MemberCenterActivity.actionStart(PerfectInformActivity.this);
                    }
                    finish();
                }
                // The server message is toasted for every reply, success or not.
                ToastUtil.showShort(informModel.getMsg());
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.showShort("上传失败");
                progressDialog.dismiss();
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                LogUtil.getInstance().e("上传图片-onCancelled=" + cex.getMessage());
                progressDialog.dismiss();
            }

            @Override
            public void onFinished() {
                LogUtil.getInstance().e("上传图片-onFinished=");
                // onFinished dismisses as well, so the dialog closes even on a path that did not
                // dismiss it above.
                progressDialog.dismiss();
            }
        });
    }

    /**
     * 上传公司营业执照（OKHttp请求）
     */
    private void setCompanyInformTwo() {
        // OkHttp runs these callbacks on a background thread, so toasts are posted with
        // runOnUiThread.
        OkUtils.getInstance().upLoadImage(HttpUrl.getInstance().setCompanyInform(), companyName, compressPath, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.getInstance().e("onFailure=" + e.getMessage());
                progressDialog.dismiss();
                runOnUiThread(() -> ToastUtil.showShort("认证失败"));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // The body is read once; a null body, malformed JSON or a missing data object
                    // throws and lands in the catch block, which reports failure.
                    String str = response.body().string();
                    LogUtil.getInstance().e("onResponse=" + str);
                    CompanyInformModel informModel = new Gson().fromJson(str, CompanyInformModel.class);
                    if (informModel.getCode().equals("0")) {
                        MyApplication.companyId = informModel.getData().getCompanyId() + "";//将企业id存储到单例中
                        SPUtils.putString("companyId", informModel.getData().getCompanyId() + "");//保存本地
                        MyApplication.isPublish = "1";
                        // Same routing as the xUtils path: a null or unknown from skips navigation
                        // but the screen still finishes.
                        if ("release".equals(from)) {
                            ReleasePostActivity.actionStart(PerfectInformActivity.this);
                        } else if ("company".equals(from)) {
                            CompanyHomeActivity.actionStart(PerfectInformActivity.this);
                        } else if ("member".equals(from)) {
                            MemberCenterActivity.actionStart(PerfectInformActivity.this);
                        }
                        finish();
                    }
                    // The message is toasted whatever the code, after any navigation above.
                    runOnUiThread(() -> ToastUtil.showShort(informModel.getMsg()));
                    progressDialog.dismiss();
                } catch (Exception e) {
                    LogUtil.getInstance().e("企业认证上传异常=" + e.getMessage());
                    progressDialog.dismiss();
                    runOnUiThread(() -> ToastUtil.showShort("认证失败"));
                }
            }
        });
    }

    /**
     * 判断是否可以跳转到下一页
     */
    private boolean ifNext() {
        // Trimmed before the check, so a name of only spaces counts as empty.
        companyName = mEditCompanyName.getText().toString().trim();//公司名称
        // The image is checked before the name, so when both are missing only the licence prompt
        // appears.
        if (TextUtils.isEmpty(compressPath)) {
            ToastUtil.showShort("请上传营业执照");
            return false;
        } else if (TextUtils.isEmpty(companyName)) {
            ToastUtil.showShort("请填写公司名称");
            return false;
        }

        return true;
    }

    /**
     * 跳转页面
     *
     * @param context
     * @param from
     */
    public static void actionStart(Context context, String from) {
        // Passes the caller tag under the "from" extra that initView reads.
        Intent intent = new Intent(context, PerfectInformActivity.class);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }
}
