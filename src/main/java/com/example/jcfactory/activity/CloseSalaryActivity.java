/*
 * Lets the user choose which workers from a passed-in list to pay, change one worker's amount or
 * set one amount for every chosen worker, and then submit the payment. actionStart packs the list,
 * type, postId and an upper bound moneyScope into an Intent and starts this screen for a result.
 * initView reads those extras and totals them. The list mSelect is shared with CloseSalaryAdapter,
 * and its isSelect flags and partTimeMoney strings feed both the running total allMoney and the
 * request that setSalaryPay sends. After the request, a success, a non-balance error or a network
 * error each set RESULT_OK and close the screen.
 */
package com.example.jcfactory.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.jcfactory.R;
import com.example.jcfactory.adapter.CloseSalaryAdapter;
import com.example.jcfactory.helper.CommonUtils;
import com.example.jcfactory.helper.CustomProgressDialog;
import com.example.jcfactory.helper.HttpUrl;
import com.example.jcfactory.helper.LogUtil;
import com.example.jcfactory.helper.MoneyTextWatcher;
import com.example.jcfactory.helper.MyShowDialog;
import com.example.jcfactory.helper.ToastUtil;
import com.example.jcfactory.helper.TopTitleView;
import com.example.jcfactory.http.MyxUtilsHttp;
import com.example.jcfactory.model.CloseStaffModel;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CloseSalaryActivity extends BaseActivity {

    @BindView(R.id.closeSalary_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.closeSalary_show_list)
    ListView mShowList;
    @BindView(R.id.closeSalary_image_select)
    ImageView mImageSelect;
    @BindView(R.id.closeSalary_text_money)
    TextView mTextMoney;
    private MyxUtilsHttp xUtils;
    private CustomProgressDialog progressDialog;
    /**
     * This initial list is replaced in initView by the list from the Intent extra. Rows toggled
     * through salaryAdapter.getData are later counted through mSelect.get, so both must refer to
     * the same entries.
     */
    private List<CloseStaffModel.DataBean.AttendancesBean> mSelect=new ArrayList<>();
    /**
     * Total of partTimeMoney over the chosen entries. Each change recomputes it from zero rather
     * than adjusting it.
     */
    private double allMoney=0;
    private CloseSalaryAdapter salaryAdapter;
    private String type;
    private String postId;
    /**
     * Largest amount an edit may set. If the extra is missing it defaults to 0, and then any
     * positive edit is refused.
     */
    private double moneyScope;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_close_salary);
        // Binding must come before initView, which touches the bound views. setListener must run
        // after initView because it needs salaryAdapter.
        ButterKnife.bind(this);
        initView();
        setData();
        setListener();
    }
    /**
     * 初始化view
     */
    private void initView() {
        mTopTitle.setTitleValue("结算工资");
        // The header starts checked, and the loop below adds up every entry whatever its isSelect
        // flag, so the screen opens with all workers counted.
        mImageSelect.setSelected(true);
        xUtils = MyxUtilsHttp.getInstance(this);
        progressDialog=new CustomProgressDialog(this);
        // actionStart stores this list as Serializable, hence the cast back.
        mSelect = (List<CloseStaffModel.DataBean.AttendancesBean>) getIntent().getSerializableExtra("mSelect");
        type = getIntent().getStringExtra("type");
        postId = getIntent().getStringExtra("postId");
        moneyScope = getIntent().getDoubleExtra("moneyScope", 0);
        for (int i = 0; i < mSelect.size(); i++) {
            // Amounts are strings parsed here, so "100" and "50.5" give 150.5. A non-numeric
            // string makes Double.valueOf throw NumberFormatException.
            allMoney += Double.valueOf(mSelect.get(i).getPartTimeMoney());
        }
        showAllMoney();

        salaryAdapter = new CloseSalaryAdapter(this, mSelect, R.layout.item_close_salary);
        mShowList.setAdapter(salaryAdapter);
    }
    /**
     * 设置监听
     */
    private void setListener() {
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        salaryAdapter.setItemClickListener(new CloseSalaryAdapter.OnItemClickListener() {
            @Override
            public void imageClickListener(int position, ImageView mImageSelect) {
                boolean select = salaryAdapter.getData(position).isSelect();
                if (select) {
                    salaryAdapter.getData(position).setSelect(false);
                    mImageSelect.setSelected(false);
                } else {
                    salaryAdapter.getData(position).setSelect(true);
                    mImageSelect.setSelected(true);
                }
                allMoney=0;
                int num=1;
                for (int i = 0; i < mSelect.size(); i++) {
                    if (mSelect.get(i).isSelect()) {
                        allMoney = allMoney + Double.valueOf(mSelect.get(i).getPartTimeMoney());
                    } else {
                        num=0;
                    }
                    showAllMoney();
                }

                if (num==1){
                    if (!CloseSalaryActivity.this.mImageSelect.isSelected()) {
                        CloseSalaryActivity.this.mImageSelect.setSelected(true);
                    }
                } else {
                    if (CloseSalaryActivity.this.mImageSelect.isSelected()) {
                        CloseSalaryActivity.this.mImageSelect.setSelected(false);
                    }
                }
            }

            @Override
            public void updateClickListener(final int position,final TextView mTextUpdate) {

                final String partTimeMoney = salaryAdapter.getData(position).getPartTimeMoney();
                MyShowDialog.getCustomDialog(CloseSalaryActivity.this, R.layout.update_close_salary, new MyShowDialog.BottomDialogInterface() {
                    @Override
                    public void getLayout(View view, final Dialog dialog) {
                        // Clearing FLAG_ALT_FOCUSABLE_IM lets the EditText inside the dialog bring
                        // up the soft keyboard.
                        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                        final EditText mEditMoney = view.findViewById(R.id.closeSalaryUpdate_edit_money);
                        mEditMoney.setText(partTimeMoney);
                        mEditMoney.addTextChangedListener(new MoneyTextWatcher(mEditMoney));
                        view.findViewById(R.id.closeSalaryUpdate_text_cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        view.findViewById(R.id.closeSalaryUpdate_text_sure).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String money = mEditMoney.getText().toString();
                                if (!TextUtils.isEmpty(money)) {
                                    // With moneyScope 200, "250" is refused with a toast and "200"
                                    // is accepted.
                                    if (Double.valueOf(money)<=moneyScope) {
                                        // The new string goes into both the entry and the row's
                                        // TextView. The total counts chosen rows only, so editing
                                        // an unchosen row leaves the total as it was.
                                        mSelect.get(position).setPartTimeMoney(money);
                                        mTextUpdate.setText(money);
                                        allMoney=0;
                                        for (int i = 0; i < mSelect.size(); i++) {
                                            if (mSelect.get(i).isSelect()) {
                                                allMoney = allMoney + Double.valueOf(mSelect.get(i).getPartTimeMoney());
                                            }
                                        }
                                        showAllMoney();
                                        dialog.dismiss();
                                    } else {
                                        ToastUtil.showShort("修改金额无法大于原工资的2倍");
                                    }
                                } else {
                                    ToastUtil.showShort("请输入支付金额");
                                }
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * The caller gets the outcome in onActivityResult under request code HttpUrl.STAFF_PAY. The
     * list must be Serializable at runtime for the cast in putExtra to succeed.
     */
    public static void actionStart(Activity activity,String type,String postId,List<CloseStaffModel.DataBean.AttendancesBean> mSelect,double moneyScope){
        Intent intent = new Intent(activity, CloseSalaryActivity.class);
        intent.putExtra("mSelect",(Serializable)mSelect);
        intent.putExtra("type",type);
        intent.putExtra("postId",postId);
        intent.putExtra("moneyScope",moneyScope);
        activity.startActivityForResult(intent,HttpUrl.STAFF_PAY);
    }

    @OnClick({R.id.closeSalary_linear_select, R.id.closeSalary_text_pay, R.id.closeSalary_text_amend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.closeSalary_linear_select:
                // When the header is on, a click clears every flag and shows 0元. Otherwise it sets
                // every flag and sums all the amounts.
                if (mImageSelect.isSelected()) {
                    for (int i = 0; i < mSelect.size(); i++) {
                        if (mSelect.get(i).isSelect()) {
                            mSelect.get(i).setSelect(false);
                        }
                    }
                    mImageSelect.setSelected(false);
                    mTextMoney.setText("0元");
                } else {
                    allMoney=0;
                    for (int i = 0; i < mSelect.size(); i++) {
                        if (!mSelect.get(i).isSelect()) {
                            mSelect.get(i).setSelect(true);
                        }
                        allMoney = allMoney + Double.valueOf(mSelect.get(i).getPartTimeMoney());
                    }
                    mImageSelect.setSelected(true);
                    showAllMoney();
                }
                // Flags were changed outside the adapter, so the rows are redrawn to show the new
                // icons.
                salaryAdapter.notifyDataSetChanged();
                break;
            case R.id.closeSalary_text_pay:
                // Payment needs at least one chosen row. Then a confirmation dialog calls
                // setSalaryPay.
                boolean aBoolean =false;
                for (int i = 0; i <mSelect.size() ; i++) {
                    if (mSelect.get(i).isSelect()) {
                        aBoolean=true;
                    }
                }
                if (!aBoolean) {
                    Toast.makeText(this,"请选择要支付人员",Toast.LENGTH_SHORT).show();
                    return;
                }
                MyShowDialog.chooseDialog(CloseSalaryActivity.this, "是否支付？", new MyShowDialog.SureAndCancelInterface() {
                    @Override
                    public void returnSure(AlertDialog alertDialog) {
                        alertDialog.dismiss();
                        setSalaryPay();
                    }

                    @Override
                    public void returnCancel(AlertDialog alertDialog) {
                        alertDialog.dismiss();
                    }
                });
                break;
            case R.id.closeSalary_text_amend:
                // Bulk edit: one amount is written to every chosen row, under the same moneyScope
                // bound as the single-row edit.
                boolean bo =false;
                for (int i = 0; i <mSelect.size() ; i++) {
                    if (mSelect.get(i).isSelect()) {
                        bo=true;
                        break;
                    }
                }
                if (bo) {
                    MyShowDialog.getCustomDialog(CloseSalaryActivity.this, R.layout.update_close_salary, new MyShowDialog.BottomDialogInterface() {
                        @Override
                        public void getLayout(View view, final Dialog dialog) {
                            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                            final EditText mEditMoney = view.findViewById(R.id.closeSalaryUpdate_edit_money);
                            mEditMoney.addTextChangedListener(new MoneyTextWatcher(mEditMoney));
                            view.findViewById(R.id.closeSalaryUpdate_text_cancel).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            view.findViewById(R.id.closeSalaryUpdate_text_sure).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String money = mEditMoney.getText().toString();
                                    if (!TextUtils.isEmpty(money)) {
                                        if (Double.valueOf(money)<=moneyScope) {
                                            for (int i = 0; i < mSelect.size(); i++) {
                                                if (mSelect.get(i).isSelect()) {
                                                    mSelect.get(i).setPartTimeMoney(money);
                                                }
                                            }
                                            // The rows' amounts changed directly in the list, so
                                            // the adapter must redraw them.
                                            salaryAdapter.notifyDataSetChanged();

                                            allMoney = 0;
                                            for (int i = 0; i < mSelect.size(); i++) {
                                                if (mSelect.get(i).isSelect()) {
                                                    allMoney = allMoney + Double.valueOf(mSelect.get(i).getPartTimeMoney());
                                                }
                                            }
                                            showAllMoney();
                                            dialog.dismiss();
                                        } else {
                                            ToastUtil.showShort("修改金额无法大于原工资的2倍");
                                        }
                                    } else {
                                        ToastUtil.showShort("请输入支付金额");
                                    }
                                }
                            });
                        }
                    });
                } else {
                    Toast.makeText(this,"请选择需要修改薪资的人员",Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }
    /**
     * Shows allMoney rounded to the fen, so a sum such as 0.1 + 0.2 reads 0.3元.
     */
    private void showAllMoney() {
        // Converting the double to a string drops trailing zeros, so a total of 150.5 shows as
        // "150.5元", not "150.50元".
        mTextMoney.setText(Math.round(allMoney * 100) / 100.0 + "元");
    }

    /**
     * 支付
     */
    private void setSalaryPay() {
        // Builds the chosen list and its sum again, independently of allMoney. The guard repeats
        // the check in onViewClicked.
        List<CloseStaffModel.DataBean.AttendancesBean> staffModels = new ArrayList<>();
        double money=0;
        boolean bo=false;
        for (int i = 0; i <mSelect.size() ; i++) {
            if (mSelect.get(i).isSelect()) {
                staffModels.add(mSelect.get(i));
                money =money + Double.valueOf(mSelect.get(i).getPartTimeMoney());
                bo=true;
            }
        }
        if (!bo) {
            Toast.makeText(this,"请选择要支付人员",Toast.LENGTH_SHORT).show();
            return;
        }
        LogUtil.getInstance().e("提交的用户数据="+new Gson().toJson(staffModels));
        progressDialog.show();
        final Map<String, Object> stringHashMap = new HashMap<>();
        stringHashMap.put("attendances", staffModels);
        stringHashMap.put("type", type);
        // sumMoney is the raw double sum as a string, not the rounded figure shown in mTextMoney.
        stringHashMap.put("sumMoney", money+"");
        stringHashMap.put("postId", postId);
        xUtils.normalPostHttpNo(HttpUrl.getInstance().getClose(), stringHashMap, new MyxUtilsHttp.NormalNoInterface() {
            @Override
            public void getSuccess(String s, String time) {
                progressDialog.dismiss();
                try {
                    JSONObject jsonObject=new JSONObject(s);
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    // Code "0" means success. Then the screen hands the JSON to CommonUtils and
                    // closes with RESULT_OK.
                    if("0".equals(code)) {
                        CommonUtils.newInstance().disposeJson(s);
                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        // When msg contains the balance-shortage text, the user is offered
                        // FullMoneyActivity. The screen stays open, so payment can be retried
                        // afterwards.
                        if (msg.contains("余额不足")) {
                            MyShowDialog.chooseDialog(CloseSalaryActivity.this, msg, new MyShowDialog.SureAndCancelInterface() {
                                @Override
                                public void returnSure(AlertDialog alertDialog) {
                                    alertDialog.dismiss();
                                    FullMoneyActivity.actionStart(CloseSalaryActivity.this);
                                }

                                @Override
                                public void returnCancel(AlertDialog alertDialog) {
                                    alertDialog.dismiss();
                                }
                            });
                        } else {
                            // Any other server error shows msg and still closes with RESULT_OK.
                            Toast.makeText(CloseSalaryActivity.this,msg,Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent();
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(Throwable throwable, boolean b) {
                // Network failure also closes with RESULT_OK after a failure toast.
                progressDialog.dismiss();
                ToastUtil.showShort("支付失败");
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private void setData() {

    }
}
