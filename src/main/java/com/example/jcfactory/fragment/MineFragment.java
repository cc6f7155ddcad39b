/*
 * Shows the signed-in company's profile summary: logo, name, city, staff count, industry, balance
 * and membership state. Taps route to the profile, membership, settings, wallet, invite, complaint
 * and QR-scan screens. Each onResume posts the company user id from MyApplication through the
 * shared MyxUtilsHttp instance. The reply callback fills the views and stores the publish and
 * member flags into MyApplication's static fields. Several entries use judgeCompany to choose
 * between the company home and the info-completion screen. The sharing entry first fetches share
 * details from the server and then hands them to the common share helper.
 */
package com.example.jcfactory.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.acker.simplezxing.activity.CaptureActivity;
import com.example.jcfactory.R;
import com.example.jcfactory.activity.CompanyHomeActivity;
import com.example.jcfactory.activity.ComplainActivity;
import com.example.jcfactory.activity.InviteEffectActivity;
import com.example.jcfactory.activity.MemberCenterActivity;
import com.example.jcfactory.activity.MyAccountActivity;
import com.example.jcfactory.activity.PerfectInformActivity;
import com.example.jcfactory.activity.SettingActivity;
import com.example.jcfactory.application.MyApplication;
import com.example.jcfactory.helper.CircleImageView;
import com.example.jcfactory.helper.CommonUtils;
import com.example.jcfactory.helper.HttpUrl;
import com.example.jcfactory.helper.ToastUtil;
import com.example.jcfactory.http.HttpInterface;
import com.example.jcfactory.http.MyxUtilsHttp;
import com.example.jcfactory.model.MineModel;
import com.example.jcfactory.model.ShareInfoModel;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;

public class MineFragment extends BaseFragment {

    public static final String FLAG = "MineFragment";
    @BindView(R.id.mine_image_header)
    CircleImageView mImageHeader;
    Unbinder unbinder;
    @BindView(R.id.mine_text_companyName)
    TextView mTextCompanyName;
    @BindView(R.id.mine_image_member)
    ImageView mImageMember;
    @BindView(R.id.mine_text_city)
    TextView mTextCity;
    @BindView(R.id.mine_text_people)
    TextView mTextPeople;
    @BindView(R.id.mine_text_industry)
    TextView mTextIndustry;
    @BindView(R.id.mine_text_money)
    TextView mTextMoney;
    @BindView(R.id.mine_image_joinMember)
    ImageView mImageJoinMember;
    /**
     * Shared HTTP helper obtained in initView; setData and getShareInfo both post through it.
     */
    private MyxUtilsHttp xUtils;
    /**
     * Company account from the last profile reply, passed on to the settings screen; it is null
     * until a reply has arrived.
     */
    private String phone;
    private View inflate;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        inflate = LayoutInflater.from(getContext()).inflate(R.layout.fragment_mine, container, false);
        initView();
        setListener();
        // Binding runs after initView and setListener, which touch no bound views; the bound
        // fields stay null until this line.
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloading here refreshes the profile each time the fragment resumes, for example when
        // coming back from a screen opened from this one.
        setData();
    }

    private void initView() {
        xUtils = MyxUtilsHttp.getInstance(getContext());

    }

    private void setData() {
        Map<String, Object> map = new HashMap<>();
        map.put("companyUserId", MyApplication.id);
        xUtils.requestPostHttp(HttpUrl.getInstance().getMine(), map, MineModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String result) {

            }

            @Override
            public void getDataList(Object t) {
                // The reply can arrive after onDestroyView has unbound the views. A null header
                // field marks that case, and the whole update is skipped.
                if (mImageHeader == null) {
                    return;
                }
                MineModel.DataBean.CompanyBean data = ((MineModel) t).getData().getCompany();
                CommonUtils.newInstance().setPicture(data.getLogoImagePath(), mImageHeader);
                // With no company name, a gray prompt takes its place and the city, staff and
                // industry rows are hidden until a reload brings a name. Those rows still receive
                // text below.
                if (data.getCompanyName() == null || TextUtils.isEmpty(data.getCompanyName())) {
                    mTextCompanyName.setText("请认证后完善企业信息");
                    mTextCompanyName.setTextColor(getResources().getColor(R.color.gray_normal));
                    mTextCity.setVisibility(View.GONE);
                    mTextPeople.setVisibility(View.GONE);
                    mTextIndustry.setVisibility(View.GONE);
                } else {
                    mTextCompanyName.setText(data.getCompanyName());
                    mTextCity.setVisibility(View.VISIBLE);
                    mTextPeople.setVisibility(View.VISIBLE);
                    mTextIndustry.setVisibility(View.VISIBLE);
                }
                mTextCity.setText(data.getCity());
                mTextPeople.setText(data.getStaffNumber() + "");
                mTextIndustry.setText(data.getIndustryType());
                // The server value is divided by 100 for display, followed by the unit suffix. For
                // example, 12345 becomes 123.45 and 500 becomes 5.0.
                mTextMoney.setText(Double.valueOf(data.getMoney()) / 100 + "元");
                MyApplication.isPublish = data.getIsPublish();
                // Any publish value other than "1", including null, strips the drawables around
                // the company name. "1" leaves them as they are.
                if (!"1".equals(data.getIsPublish())) {
                    mTextCompanyName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
                MyApplication.isMember = data.getMember();
                // Member value "1" shows the member badge and hides the join button, and "0" does
                // the reverse. Any other value leaves both views as they were.
                if ("1".equals(data.getMember())) {
                    mImageMember.setVisibility(View.VISIBLE);
                    mImageJoinMember.setVisibility(View.GONE);
                } else if ("0".equals(data.getMember())) {
                    mImageMember.setVisibility(View.GONE);
                    mImageJoinMember.setVisibility(View.VISIBLE);
                }
                phone = data.getCompanyAccount();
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
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.mine_image_header, R.id.mine_text_companyName, R.id.mine_relative_recommend, R.id.mine_text_MemberCenter, R.id.mine_image_setting, R.id.mine_relative_moneyBag, R.id.mine_image_twoCode, R.id.mine_relative_result, R.id.mine_text_companyHome, R.id.mine_linear_companyInfo, R.id.mine_relative_complain,R.id.mine_image_joinMember})
    public void onViewClicked(View view) {
        // The header, company name, company home and company info entries all go through
        // startActivity. The join button and the member-center entry share the same member check.
        switch (view.getId()) {
            case R.id.mine_image_header:
                startActivity();
                break;
            case R.id.mine_text_companyName:
                startActivity();
                break;
            case R.id.mine_image_joinMember:
                if (CommonUtils.newInstance().judgeCompany()) {
                    MemberCenterActivity.actionStart(getContext());
                } else {
                    PerfectInformActivity.actionStart(getContext(), "member");
                }
                break;
            case R.id.mine_relative_recommend:
                getShareInfo();
                break;
            case R.id.mine_text_MemberCenter:
                if (CommonUtils.newInstance().judgeCompany()) {
                    MemberCenterActivity.actionStart(getContext());
                } else {
                    PerfectInformActivity.actionStart(getContext(), "member");
                }
                break;
            case R.id.mine_image_setting:
                // phone is still null if no profile reply has arrived yet.
                SettingActivity.actionStart(getContext(), phone);
                break;
            case R.id.mine_relative_moneyBag:
                MyAccountActivity.actionStart(getContext()
                );
                break;
            case R.id.mine_image_twoCode:
                // onActivityResult checks the same request code to pick out the scan result.
                startActivityForResult(new Intent(getContext(), CaptureActivity.class), 0xf0f0);
                break;
            case R.id.mine_relative_result:
                InviteEffectActivity.actionStart(getContext(), "");
                break;
            case R.id.mine_text_companyHome:
                startActivity();
                break;
            case R.id.mine_linear_companyInfo:
                startActivity();
                break;
            case R.id.mine_relative_complain:
                ComplainActivity.actionStart(getContext());
                break;
        }
    }

    /**
     * When judgeCompany returns true, the company home opens. Otherwise the info-completion screen
     * opens with the argument "company"; the member entries pass "member" instead.
     */
    private void startActivity() {
        if (CommonUtils.newInstance().judgeCompany()) {
            CompanyHomeActivity.actionStart(getContext());
        } else {
            PerfectInformActivity.actionStart(getContext(), "company");
        }
    }

    private void getShareInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", "companyApp");
        // Requests share details for the type "companyApp". On reply, the web URL, logo path,
        // title and note go to the share helper together with the host activity.
        xUtils.requestPostHttp(HttpUrl.getInstance().getShareInfo(), map, ShareInfoModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String result) {

            }

            @Override
            public void getDataList(Object t) {
                ShareInfoModel.DataBean data = ((ShareInfoModel) t).getData();
                CommonUtils.newInstance().sharePost(getActivity(), data.getWebUrl(), data.getLogoPath(), data.getTitle(), data.getNote());
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 0xf0f0) {
            // The scanner's text comes back in the SCAN_RESULT extra and is only shown in a short
            // toast.
            ToastUtil.showShort(data.getStringExtra("SCAN_RESULT"));
        }
    }
}
