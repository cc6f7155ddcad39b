/*
 * Shows a QR code image for one rule. actionStart passes a ruleId and onCreate reads it. setData
 * posts that ruleId with a fixed page path to the check-code endpoint. When the response arrives,
 * the Base64 image text in it is decoded and drawn into the ImageView. Errors and cancellations
 * leave the image empty.
 */
package com.example.jcfactory.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.HttpUrl;
import com.example.jcfactory.helper.TopTitleView;
import com.example.jcfactory.http.HttpInterface;
import com.example.jcfactory.http.MyxUtilsHttp;
import com.example.jcfactory.model.CheckCodeModel;

import org.xutils.common.Callback;

import java.util.HashMap;
import java.util.Map;

public class CheckCodeActivity extends BaseActivity {

    @BindView(R.id.checkCode_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.checkCode_code_image)
    ImageView mCodeImage;

    private MyxUtilsHttp xUtils;
    /**
     * Read from the intent under the key that actionStart writes. It is null if the screen was
     * started without that extra.
     */
    private String ruleId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_code);
        ButterKnife.bind(this);

        // initView must come first, because setData uses the xUtils instance and the ruleId that
        // it sets.
        initView();
        setData();
        setListener();
    }

    private void initView() {
        mTopTitle.setTitleValue("二维码");

        xUtils = MyxUtilsHttp.getInstance(this);

        ruleId = getIntent().getStringExtra("ruleId");
    }

    private void setData() {
        Map<String,Object> map = new HashMap<>();
        map.put("ruleId",ruleId);
        map.put("path","pages/attendance/attendance");
        // The response is parsed into CheckCodeModel, and the parsed object is handed to
        // getDataList, where the image is built.
        xUtils.requestPostHttp(HttpUrl.getInstance().getCheckCode(), map, CheckCodeModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String model) {

            }

            @Override
            public void getDataList(Object data) {
                CheckCodeModel model= (CheckCodeModel)data;
                // The data's str field is decoded as Base64 with default flags. decodeByteArray
                // returns null for bytes it cannot read as an image, and then the ImageView simply
                // shows no bitmap.
                byte[] decodedString = Base64.decode(model.getData().getStr(), Base64.DEFAULT);
                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                mCodeImage.setImageBitmap(decodedByte);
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
     * The ruleId extra written here is the only input that setData sends with the request.
     */
    public static void actionStart(Context context,String ruleId){
        Intent intent = new Intent(context,CheckCodeActivity.class);
        intent.putExtra("ruleId",ruleId);
        context.startActivity(intent);
    }
}
