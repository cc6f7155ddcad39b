/*
 * Lets the user pay from the account balance to pin a job post. It loads the pin options and
 * balance, allows one option to be chosen, and on pay checks rules, choice and balance before a
 * confirm dialog sends the order. onCreate runs initView, then setData, then setListener. The
 * handlers share the raw balance string, the chosen opKey and opValue, and the selected flag on
 * mSelectorText, which stands for accepting the promotion rules. Only a reply with code "0" closes
 * the screen.
 */
package com.example.jcfactory.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.jcfactory.R;
import com.example.jcfactory.adapter.PostTopAdapter;
import com.example.jcfactory.helper.CustomProgressDialog;
import com.example.jcfactory.helper.HttpUrl;
import com.example.jcfactory.helper.MyShowDialog;
import com.example.jcfactory.helper.ToastUtil;
import com.example.jcfactory.helper.TopTitleView;
import com.example.jcfactory.http.HttpInterface;
import com.example.jcfactory.http.MyxUtilsHttp;
import com.example.jcfactory.model.PostTopModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class PostTopActivity extends BaseActivity {

    @BindView(R.id.postTop_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.postTop_list_view)
    ListView mListView;
    @BindView(R.id.postTop_selector_text)
    TextView mSelectorText;
    @BindView(R.id.postTop_agreement_text)
    TextView mAgreementText;
    @BindView(R.id.postTop_money_text)
    TextView mMoneyText;
    @BindView(R.id.postTop_balance_text)
    TextView mBalanceText;
    @BindView(R.id.postTop_pay_text)
    TextView mPayText;

    /**
     * Post to pin, taken from the "postId" extra that actionStart sets, and sent with the chosen
     * option when paying.
     */
    private String postId;
    private List<PostTopModel.DataBean.ListBean> mData = new ArrayList<>();

    /**
     * Balance as the server sends it, in hundredths. It is kept raw so the pay check can compare
     * it with opValue in the same units.
     */
    private String originalMoney;
    private double balanceMoney;
    /**
     * Set only when a row is chosen, so an empty opKey means no option has been picked.
     */
    private String opKey, opValue;

    private PostTopAdapter topAdapter;
    private MyxUtilsHttp xUtils;
    private CustomProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_top);
        ButterKnife.bind(this);

        initView();
        setData();
        setListener();
    }

    private void initView() {

        mTopTitle.setLineGone();
        mTopTitle.setTitleValue("职位置顶");
        // The rules box starts ticked, so paying needs no tap on it first.
        mSelectorText.setSelected(true);
        progressDialog = new CustomProgressDialog(this);
        xUtils = MyxUtilsHttp.getInstance(this);
        postId = getIntent().getStringExtra("postId");
        topAdapter = new PostTopAdapter(this, mData, R.layout.item_post_top);
        mListView.setAdapter(topAdapter);

    }

    /**
     * Requests the option list with no parameters and shows the balance divided by 100; for
     * example, "12345" displays as "（余额：123.45）". Error and cancel callbacks are empty, so on
     * failure the list stays empty and originalMoney stays null.
     */
    private void setData() {
        HashMap<String, Object> params = new HashMap<>();
        xUtils.requestPostHttp(HttpUrl.getInstance().getPostTopList(), params, PostTopModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object obj) {
                PostTopModel postTopModel = (PostTopModel) obj;
                originalMoney = postTopModel.getData().getMoney();
                balanceMoney = Double.valueOf(originalMoney) / 100;
                mBalanceText.setText("（余额：" + balanceMoney + "）");
                List<PostTopModel.DataBean.ListBean> list = postTopModel.getData().getList();
                topAdapter.updateRes(list);
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void getSuccess(String cookie) {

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

        topAdapter.setItemClickListener(new PostTopAdapter.OnItemClickListener() {
            @Override
            public void selectClickListener(int position) {

                // Single choice: only the clicked row is flagged, so position 2 of four rows
                // clears rows 0, 1 and 3. The loop indexes mData by position, so it expects the
                // adapter to show that same list.
                for (int i = 0; i < mData.size(); i++) {
                    if (i == position) {
                        mData.get(i).setSelect(true);
                    } else {
                        mData.get(i).setSelect(false);
                    }
                }
                topAdapter.notifyDataSetChanged();
                opValue = mData.get(position).getOpValue();
                opKey = mData.get(position).getOpKey();
                // Price shown divided by 100; for example, opValue "1500" shows "￥15.0".
                mMoneyText.setText("￥" + Double.valueOf(opValue) / 100);
            }
        });

    }

    public static void actionStart(Context context, String postId) {
        Intent intent = new Intent(context, PostTopActivity.class);
        intent.putExtra("postId", postId);
        context.startActivity(intent);
    }

    @OnClick({R.id.postTop_selector_text, R.id.postTop_agreement_text, R.id.postTop_pay_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.postTop_pay_text://支付
                // Checks run in order: rules accepted, option chosen, balance covers the price.
                // The first one that fails shows its toast, and nothing is sent.
                if (mSelectorText.isSelected()) {
                    if (!TextUtils.isEmpty(opKey)) {
                        // Compares the raw values before any scaling; for example, opValue "1500"
                        // against balance "1200" fails with the balance toast. A row can only be
                        // chosen after the list response, which also set originalMoney.
                        if (Double.valueOf(opValue) <= Double.valueOf(originalMoney)) {
                            // Payment starts only from the confirm button; cancel just closes the
                            // dialog.
                            MyShowDialog.chooseDialog(this, "是否支付？", new MyShowDialog.SureAndCancelInterface() {
                                @Override
                                public void returnSure(AlertDialog dialog) {
                                    dialog.dismiss();
                                    payMoney();
                                }

                                @Override
                                public void returnCancel(AlertDialog dialog) {
                                    dialog.dismiss();
                                }
                            });
                        } else {
                            ToastUtil.showShort("余额不足");
                        }
                    } else {
                        ToastUtil.showShort("请选择置顶项目");
                    }
                } else {
                    ToastUtil.showShort("需同意推广规则");
                }
                break;
            case R.id.postTop_agreement_text://协议
                ServiceContentActivity.actionStart(this, HttpUrl.getInstance().generalizeRule(), "3");
                break;
            case R.id.postTop_selector_text://选择
                // Toggles acceptance of the rules, which the pay branch reads back through
                // isSelected.
                mSelectorText.setSelected(!mSelectorText.isSelected());
                break;
        }
    }

    /**
     * Shows the progress dialog, then posts postId and opKey; both callbacks dismiss it.
     */
    private void payMoney() {
        progressDialog.show();
        Map<String, Object> params = new HashMap<>();
        params.put("postId", postId);
        params.put("opKey", opKey);
        xUtils.normalPostHttpNo(HttpUrl.getInstance().getPostTopPay(), params, new MyxUtilsHttp.NormalNoInterface() {
            @Override
            public void getSuccess(String result, String params) {
                // The dialog is dismissed before parsing, so it closes whatever the body contains.
                progressDialog.dismiss();
                try {
                    String code = new JSONObject(result).getString("code");
                    // Only code "0" counts as success. Any other code dismisses the dialog and
                    // stays on screen with a failure message. A body that won't parse is only logged.
                    if ("0".equals(code)) {
                        Toast.makeText(PostTopActivity.this, "支付成功！", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        ToastUtil.showShort("支付失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
                // Error only hides the progress dialog; MyxUtilsHttp shows its own error toast.
                progressDialog.dismiss();
            }
        });

    }

}
