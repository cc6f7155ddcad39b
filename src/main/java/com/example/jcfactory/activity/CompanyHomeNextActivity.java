/*
 * Shows a company's profile page that it loads itself from the server. onCreate binds the views,
 * then initView creates the HTTP helper, and setData posts a request whose parsed CompanyHomeModel
 * fills the logo, short name, industry, staff size, HTML synopsis, address and photo count. The
 * same callback stores the logo path in companyHeader and copies the photo paths into photoList.
 * The click listeners added in setListener read those two fields to open BigPictureActivity, so
 * taps on the logo or photo row do nothing until the response has arrived.
 */
package com.example.jcfactory.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.CommonUtils;
import com.example.jcfactory.helper.HttpUrl;
import com.example.jcfactory.helper.TopTitleView;
import com.example.jcfactory.http.HttpInterface;
import com.example.jcfactory.http.MyxUtilsHttp;
import com.example.jcfactory.model.CompanyHomeModel;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CompanyHomeNextActivity extends BaseActivity {
    @BindView(R.id.companyHome_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.companyHome_image_companyLogo)
    ImageView mImageCompanyLogo;
    @BindView(R.id.companyHome_edit_shortName)
    EditText mEditShortName;
    @BindView(R.id.companyHome_text_belong)
    TextView mTextBelong;
    @BindView(R.id.companyHome_text_scale)
    TextView mTextScale;
    @BindView(R.id.companyHome_text_condition)
    TextView mTextCondition;
    @BindView(R.id.companyHome_text_companyAddress)
    TextView mTextCompanyAddress;
    @BindView(R.id.companyHome_text_companyPhoto)
    TextView mTextCompanyPhoto;
    @BindView(R.id.companyHome_relative_companyPhoto)
    RelativeLayout mRelativePhoto;

    /**
     * Photo paths from the server response, in response order; only getDataList adds to it, and
     * the photo row click hands it to the picture viewer.
     */
    private List<String> photoList = new ArrayList<>();
    private MyxUtilsHttp xUtils;

    /**
     * Logo path kept from the response so the logo click can enlarge it; it stays null until
     * getDataList runs, which is why the click checks it for emptiness.
     */
    private String companyHeader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_home_next);
        ButterKnife.bind(this);

        // The order matters: setData uses xUtils, which initView assigns, so initView must run
        // first.
        initView();
        setData();
        setListener();
    }

    private void initView() {
        xUtils = MyxUtilsHttp.getInstance(this);
        mTopTitle.setTitleValue("企业主页");
    }

    private void setData() {
        // The request carries no parameters here; the map is only created with an initial capacity
        // of 16.
        final HashMap<String, Object> map = new HashMap<>(16);
        // The helper parses the reply into the class passed here and delivers it through
        // getDataList; getError and getCancelled are empty, so on failure the views keep their
        // layout defaults.
        xUtils.requestPostHttp(HttpUrl.getInstance().getCompanyHome(), map, CompanyHomeModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String data) {

            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void getDataList(Object t) {
                // The cast holds because CompanyHomeModel.class was passed as the target type of
                // the request.
                CompanyHomeModel home = (CompanyHomeModel) t;
                CompanyHomeModel.DataBean.CompanyBean company = home.getData().getCompany();

                companyHeader = company.getLogoImagePath();
                CommonUtils.newInstance().setPicture(companyHeader, mImageCompanyLogo);
                mEditShortName.setText(company.getCompanyShortName());
                mTextBelong.setText(company.getIndustryType());
                mTextScale.setText(company.getStaffNumber());

                // Html.fromHtml turns the synopsis markup into styled spans, and
                // LinkMovementMethod makes any links inside them respond to taps.
                Spanned spanned = Html.fromHtml(company.getSynopsis());
                mTextCondition.setText(spanned);
                mTextCondition.setMovementMethod(LinkMovementMethod.getInstance());

                // The label embeds the photo count; for example, three photos give "已添加3张图片".
                mTextCompanyPhoto.setText("已添加" + company.getPhotos().size() + "张图片");
                mTextCompanyAddress.setText(company.getCompanyAddress());

                List<CompanyHomeModel.DataBean.CompanyBean.PhotosBean> photos = company.getPhotos();
                for (int i = 0; i < photos.size(); i++) {
                    photoList.add(photos.get(i).getPhotoPath());
                }
            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }
        });
    }

    private void setListener() {
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mImageCompanyLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A single-element list opened at index 0 lets the shared viewer display just the
                // logo.
                if(!TextUtils.isEmpty(companyHeader)){
                    List<String> list = new ArrayList<>();
                    list.add(companyHeader);
                    BigPictureActivity.actionStart(CompanyHomeNextActivity.this,0,list);
                }
            }
        });

        mRelativePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The viewer opens only when at least one photo path was collected, starting at
                // the first one.
                if (photoList.size() > 0) {
                    BigPictureActivity.actionStart(CompanyHomeNextActivity.this, 0, photoList);
                }
            }
        });
    }

    /**
     * The screen needs no extras because it fetches its own data when it is created.
     */
    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, CompanyHomeNextActivity.class));
    }
}
