/*
 * Shows one salary slip. onCreate reads the slip id from the launching intent and posts it to the
 * salary detail endpoint. When the response arrives, the screen shows the year and month as a
 * title and loads the slip image. The image path is also stored in salaryList, which a tap on the
 * image hands to BigPictureActivity at index 0; a tap before the response arrives passes an empty
 * list. decodeBitmapFromFile is a standalone helper that decodes an image file downsampled toward
 * 250 by 350 pixels.
 */
package com.example.jcfactory.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.CommonUtils;
import com.example.jcfactory.helper.HttpUrl;
import com.example.jcfactory.helper.TopTitleView;
import com.example.jcfactory.http.HttpInterface;
import com.example.jcfactory.http.MyxUtilsHttp;
import com.example.jcfactory.model.SalaryDetailModel;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 工资单详情
 */
public class SalaryDetailActivity extends BaseActivity {

    @BindView(R.id.salaryDetail_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.salaryDetail_text_title)
    TextView mTextTitle;
    @BindView(R.id.salaryDetail_image_salary)
    ImageView mImageSalary;
    /**
     * Read once in initView from the "salaryId" extra and sent as the "id" request parameter.
     */
    private String salaryId;
    private MyxUtilsHttp xUtils;
    /**
     * Gets one path per successful response; setData runs only from onCreate, so it holds at most
     * one entry.
     */
    private List<String> salaryList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_salary_detail);
        ButterKnife.bind(this);

        // initView must run first because it creates xUtils and reads salaryId, and setData uses
        // both.
        initView();
        setData();
        setListener();
    }

    private void initView() {
        xUtils = MyxUtilsHttp.getInstance(this);
        salaryId = getIntent().getStringExtra("salaryId");
        mTopTitle.setTitleValue("工资单详情");
    }

    private void setData() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", salaryId);

        // The request is asynchronous and getDataList receives the already parsed model; getError
        // and getCancelled do nothing, so a failed request leaves the views unchanged.
        xUtils.requestPostHttp(HttpUrl.getInstance().getSalaryDetail(), map, SalaryDetailModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object object) {
                SalaryDetailModel detailModel = (SalaryDetailModel) object;
                SalaryDetailModel.DataBean.SalariesBean dataBean = detailModel.getData().getSalaries();

                // The two response strings are joined directly, with no separator.
                mTextTitle.setText(dataBean.getSalaryYear() + dataBean.getYearMonth());
                // CommonUtils loads the image at the returned path into mImageSalary, with
                // circle_big_placeholder as the placeholder drawable.
                CommonUtils.newInstance().setPicture(dataBean.getSalaryPath(), R.drawable.circle_big_placeholder, mImageSalary);

                salaryList.add(dataBean.getSalaryPath());
            }

            @Override
            public void getSuccess(String result) {

            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void getError(Throwable ex, boolean is) {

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
        mImageSalary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the full-screen viewer at position 0 of the list filled by the response.
                BigPictureActivity.actionStart(SalaryDetailActivity.this, 0, salaryList);
            }
        });
    }

    /**
     * Entry point; the id travels as the "salaryId" extra that initView reads.
     */
    public static void actionStart(Context context, String salaryId) {
        Intent intent = new Intent(context, SalaryDetailActivity.class);
        intent.putExtra("salaryId", salaryId);
        context.startActivity(intent);
    }


    public Bitmap decodeBitmapFromFile(String path) {
        //第一次解析将inJustDecodeBounds设置为true，来获取图片大小
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile allocates no pixels and only fills outWidth and
        // outHeight; for an unreadable file these stay negative, so the ratio step is skipped and
        // the sample size stays 1.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        //按目标尺寸计算inSampleSize值
        int inSampleSize = 1;
        final int srcWidth = options.outWidth;
        final int srcHeight = options.outHeight;
        final int desiredWidth = 250;
        final int desiredHeight = 350;
        // Images no larger than 250 by 350 pixels keep a sample size of 1 and decode at full size.
        if (srcWidth > desiredWidth || srcHeight > desiredHeight) {
            inSampleSize = Math.round((float) srcWidth / desiredWidth);
            final int heightRatio = Math.round((float) srcHeight / desiredHeight);

            // Takes the smaller rounded ratio. For 1000x700, the width ratio is 4 and the height
            // ratio is 2, so 2 is used, giving 500x350. For 300x100, the ratios are 1 and 0;
            // Android treats a value of 0 as 1.
            inSampleSize = inSampleSize < heightRatio ? inSampleSize : heightRatio;
        }
        options.inSampleSize = inSampleSize;

        //使用获得到的inSampleSize再次解析图片
        options.inJustDecodeBounds = false;
        // The second pass decodes the pixels, and BitmapFactory returns null if the file cannot be
        // decoded.
        return BitmapFactory.decodeFile(path, options);
    }

}
