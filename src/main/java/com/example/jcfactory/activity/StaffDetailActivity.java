/*
 * Shows the details of one staff member's entry reward application and lets the user confirm it.
 * The record id comes from actionStart as an intent extra. setData posts it and fills the header,
 * name, entry date, sex icon, tag row, award title, phone and award picture from the reply. The
 * same reply supplies awardUrl and returnFreeId, which the later clicks rely on: tapping the
 * picture opens it full size, and confirming through a dialog posts returnFreeId and closes the
 * screen. Until the reply arrives, returnFreeId holds 0.
 */
package com.example.jcfactory.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.CircleImageView;
import com.example.jcfactory.helper.CommonUtils;
import com.example.jcfactory.helper.HttpUrl;
import com.example.jcfactory.helper.MyShowDialog;
import com.example.jcfactory.helper.TopTitleView;
import com.example.jcfactory.http.HttpInterface;
import com.example.jcfactory.http.MyxUtilsHttp;
import com.example.jcfactory.http.NormalInterface;
import com.example.jcfactory.model.StaffDetailModel;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;

/**
 * 功能：奖励申请 详情
 */
public class StaffDetailActivity extends BaseActivity{

    private MyxUtilsHttp xUtils;
    private String id;
    @BindView(R.id.staffDetail_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.staffDetail_circle_header)
    CircleImageView mCircleHeader;
    @BindView(R.id.staffDetail_image_sex)
    ImageView mImageSex;
    @BindView(R.id.staffDetail_text_date)
    TextView mTextDate;
    //年龄、工作年限、期望工作城市标签
    @BindView(R.id.staffDetail_tag_flow)
    TagFlowLayout mTagFlow;
    //电话
    @BindView(R.id.staffDetail_text_phone)
    TextView mTextPhone;
    //姓名
    @BindView(R.id.staffDetail_text_name)
    TextView mTextName;
    //奖励标题
    @BindView(R.id.staffDetail_text_awardTitle)
    TextView mTextAwardTitle;
    //奖励图片
    @BindView(R.id.staffDetail_image_awardPicture)
    ImageView mImageAwardPicture;
    //确认按钮
    @BindView(R.id.staffDetail_text_checking)
    TextView mTextChecking;

    /**
     * Award picture address taken from the reply. It is null until the reply arrives, and the
     * picture click reads it to open the full view.
     */
    private String awardUrl;
    /**
     * Id posted by checkAward. It comes from the reply's returnFreeId, not from the id passed to
     * this screen.
     */
    private int returnFreeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_detail);
        ButterKnife.bind(this);
        initView();
        setData();
        setListener();
    }

    private void initView(){
        xUtils = MyxUtilsHttp.getInstance(this);
        id = getIntent().getStringExtra("id");
        mTopTitle.setTitleValue("入职奖励申请");
    }

    private void setData(){
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        // The reply is requested as a StaffDetailModel. All view filling happens in getDataList,
        // which receives that model.
        xUtils.requestPostHttp(HttpUrl.getInstance().staffAward(), map, StaffDetailModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String data) {

            }

            @Override
            public void getDataList(Object obj) {
                StaffDetailModel staffDetailModel = (StaffDetailModel) obj;
                StaffDetailModel.DataBean.InfoBean info = staffDetailModel.getData().getInfo();
                CommonUtils.newInstance().setPicture(info.getHeadImagePath(), mCircleHeader);
                mTextName.setText(info.getNickname());
                // The entry time is shown as received, with a suffix appended and no reformatting.
                mTextDate.setText(info.getEntryTime()+"入职");
                // Any sex value other than exactly "男", including null, gets the girl label.
                if ("男".equals(info.getSex())) {
                    mImageSex.setImageResource(R.drawable.boy_label);
                } else {
                    mImageSex.setImageResource(R.drawable.girl_label);
                }
                List<String> list = new ArrayList<>();
                // The age tag is the current year minus the birthday value followed by the age
                // suffix. The birthday must therefore be a bare whole-number year string, because
                // Integer.valueOf throws NumberFormatException on anything else.
                list.add((getCurrentYear() - Integer.valueOf(info.getBirthday()))+"岁");
                list.add(info.getWorkYear());
                list.add(info.getHopeWorkCity());
                final List<String> finalArray = list;
                mTagFlow.setAdapter(new TagAdapter<String>(finalArray) {
                    @Override
                    public View getView(FlowLayout parent, int position, String o) {
                        // Each tag is inflated from the label layout with attachToRoot false,
                        // because the flow layout adds the returned view itself.
                        TextView view = (TextView) LayoutInflater.from(StaffDetailActivity.this).inflate(R.layout.item_text_label, mTagFlow, false);
                        view.setText(o);
                        return view;
                    }
                });
                mTextAwardTitle.setText("申请奖励项目："+ info.getReturnType());
                mTextPhone.setText("电话："+info.getPhone());
                awardUrl = info.getPhoto();
                // An empty or null picture address hides the image view, so no blank space or
                // placeholder is shown.
                if (TextUtils.isEmpty(awardUrl)) {
                    mImageAwardPicture.setVisibility(View.GONE);
                } else {
                    mImageAwardPicture.setVisibility(View.VISIBLE);
                    CommonUtils.newInstance().setPicture(awardUrl,
                            R.drawable.circle_big_placeholder, mImageAwardPicture);
                }
                // Stored for checkAward; the confirm button posts whatever value is here at click
                // time.
                returnFreeId = info.getReturnFreeId();
            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }
        });

    }

    private void setListener(){
        //返回
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //确认
        mTextChecking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming runs checkAward before closing the dialog; cancelling only closes it.
                MyShowDialog.chooseDialog(StaffDetailActivity.this, "是否发放入职奖励申请", new MyShowDialog.SureAndCancelInterface() {
                    @Override
                    public void returnSure(AlertDialog dialog) {
                        checkAward();
                        dialog.dismiss();
                    }

                    @Override
                    public void returnCancel(AlertDialog dialog) {
                        dialog.dismiss();
                    }
                });
            }
        });
        //点击奖励图片查看大图
        mImageAwardPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks again for an empty address, because a click can arrive before the reply
                // has set awardUrl.
                if (!TextUtils.isEmpty(awardUrl)){
                    List<String> picList = new ArrayList<>();
                    picList.add(awardUrl);
                    // Opens the single picture at index 0 of a one-item list.
                    BigPictureActivity.actionStart(StaffDetailActivity.this, 0, picList);
                }
            }
        });
    }

    //确认入职奖励
    private void checkAward(){
        Map<String, Object> map = new HashMap<>();
        map.put("returnFreeId", returnFreeId);
        xUtils.normalPostHttp(HttpUrl.getInstance().checkAward(), map, new NormalInterface() {

            @Override
            public void getSuccess(String data) {
                // The reply goes to the shared JSON handler, and the screen closes whatever the
                // reply contains.
                CommonUtils.newInstance().disposeJson(data);
                finish();
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }
        });
    }

    /**
     * Entry point for callers. The id extra key must match the one read in initView.
     */
    public static void actionStart(Context context,String id){
        Intent intent = new Intent(context, StaffDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    //获取当前年份
    public int getCurrentYear(){
        // Formats only the year of the current date, in the default time zone, and parses it back
        // to an int for the age tag.
        DateFormat df = new SimpleDateFormat("yyyy");
        return Integer.valueOf(df.format(new Date()));
    }
}
