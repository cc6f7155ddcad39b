/*
 * Entry screen for posting a job. Tapping full-time or part-time records the choice in the
 * app-wide MyApplication.releaseType and then asks the server whether the company profile is
 * complete. The server's reply code decides what happens next: open the post category screen, show
 * an error message, or send the user to complete the company profile. The release type set here is
 * read later by the post-picking and post-editing screens.
 */
package com.example.jcfactory.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.jcfactory.R;
import com.example.jcfactory.application.MyApplication;
import com.example.jcfactory.helper.HttpUrl;
import com.example.jcfactory.helper.MyShowDialog;
import com.example.jcfactory.helper.ToastUtil;
import com.example.jcfactory.http.MyxUtilsHttp;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发布招聘
 */
public class ReleaseActivity extends BaseActivity{
    /**
     * Set in initView during onCreate; judgeCompany relies on it, and clicks only arrive after
     * onCreate has finished.
     */
    private MyxUtilsHttp xUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_release);
        // Binding has to happen after setContentView, because it looks up the two release texts
        // and attaches the click handler onViewClicked to them.
        ButterKnife.bind(this);
        initView();
        setData();
        setListener();
    }

    private void initView() {
        xUtils = MyxUtilsHttp.getInstance(this);
    }

    private void setData() {

    }

    private void setListener() {

    }

    /**
     * Both ids reach this method through the generated binding. Each branch stores its release
     * type before calling judgeCompany, so later screens read the type the user chose.
     */
    @OnClick({R.id.release_text_allPost, R.id.release_text_partTime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.release_text_allPost:  //全职发布
                MyApplication.releaseType = "all";
                judgeCompany();
                break;
            case R.id.release_text_partTime:  //兼职发布
                MyApplication.releaseType = "partTime";
                judgeCompany();
                break;
        }
    }

    /**
     * The dialog's confirm path stores "groupPart" and its cancel path stores "partTime". Either
     * path then runs the same company check and closes the dialog.
     */
    private void choosePartTime() {
        MyShowDialog.chooseDialogLayout(this, 0.8, R.layout.dialog_choose_part_time, R.id.dialogChoosePart_content_text, R.id.dialogChoosePart_group_text,
                R.id.dialogChoosePart_normal_text, "拼团职位让求职者帮助您快速招到合适人选", new MyShowDialog.SureAndCancelInterface() {
                    @Override
                    public void returnSure(AlertDialog alertDialog) {
                        MyApplication.releaseType = "groupPart";
                        judgeCompany();
                        alertDialog.dismiss();
                    }
                    @Override
                    public void returnCancel(AlertDialog alertDialog) {
                        MyApplication.releaseType = "partTime";
                        judgeCompany();
                        alertDialog.dismiss();
                    }
                });
    }

    //判断是否完善企业信息
    private void judgeCompany(){
        // The request carries only the app-wide companyId.
        Map<String, Object> map = new HashMap<>();
        map.put("companyId", MyApplication.companyId);
        xUtils.normalPostHttpNo(HttpUrl.getInstance().judgeCompany(), map, new MyxUtilsHttp.NormalNoInterface() {
            @Override
            public void getError(Throwable throwable, boolean b) {

            }
            @Override
            public void getSuccess(String s, String state) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // Replies map as follows: "0" opens the category screen with from "release",
                    // "1" shows the server's msg, and "2" opens the profile screen and shows msg.
                    // Any other code does nothing. A missing field throws JSONException, which is
                    // caught and printed.
                    String code = jsonObject.getString("code");
                    if ("0".equals(code)) { //信息完善
                        ReleasePostNewActivity.actionStart(ReleaseActivity.this,"release");
                    }else if ("1".equals(code)) { //异常
                        ToastUtil.showShort(jsonObject.getString("msg"));
                    }else if ("2".equals(code)) { //未完善企业信息
                        PerfectInformActivity.actionStart(ReleaseActivity.this,"release");
                        ToastUtil.showShort(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Plain launcher that takes no extras.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, ReleaseActivity.class);
        context.startActivity(intent);
    }

}
