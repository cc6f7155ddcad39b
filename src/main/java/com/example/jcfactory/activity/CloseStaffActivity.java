/*
 * Shows the staff waiting for settlement for one post, on one day and under one attendance rule,
 * and lets the user pick some of them and pass them to the salary screen. On start it fetches the
 * open settlement days and the post's rules. The first rule's arrival triggers the first staff
 * load through setData. setData also runs again on pull-to-refresh, search, a new date or rule,
 * and an OK return from payment. Picked people live in mMiddleSelect, keyed by account, and stay
 * picked across reloads unless the date or rule changes or payment returns OK. The select-all icon
 * and the count label follow that list and the select flags on the loaded rows.
 */
package com.example.jcfactory.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.jcfactory.R;
import com.example.jcfactory.adapter.CloseStaffAdapter;
import com.example.jcfactory.helper.CommonUtils;
import com.example.jcfactory.helper.HttpUrl;
import com.example.jcfactory.helper.MyShowDialog;
import com.example.jcfactory.helper.SwipeRefreshView;
import com.example.jcfactory.helper.ToastUtil;
import com.example.jcfactory.helper.TopTitleView;
import com.example.jcfactory.http.HttpInterface;
import com.example.jcfactory.http.MyxUtilsHttp;
import com.example.jcfactory.model.CheckingListModel;
import com.example.jcfactory.model.CloseDateModel;
import com.example.jcfactory.model.CloseStaffModel;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CloseStaffActivity extends BaseActivity {

    @BindView(R.id.closeStaff_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.closeStaff_text_date)
    TextView mTextDate;
    @BindView(R.id.closeStaff_show_list)
    ListView mShowList;
    @BindView(R.id.closeStaff_swipe_refresh)
    SwipeRefreshView mSwipeRefresh;
    @BindView(R.id.closeStaff_image_select)
    ImageView mImageSelect;
    @BindView(R.id.closeStaff_text_count)
    TextView mTextCount;
    @BindView(R.id.closeStaff_text_rule)
    TextView mTextRule;
    @BindView(R.id.closeStaff_search_edit)
    EditText mSearchEdit;
    @BindView(R.id.closeStaff_search_text)
    TextView mSearchText;

    private CloseStaffAdapter staffAdapter;
    /**
     * Rows the adapter was built over; the item and select-all handlers read and set their select
     * flags.
     */
    private List<CloseStaffModel.DataBean.AttendancesBean> mData = new ArrayList<>();
    /**
     * People currently picked for settlement, at most one entry per account; the pay buttons hand
     * this list to CloseSalaryActivity, and its size is the count label.
     */
    private List<CloseStaffModel.DataBean.AttendancesBean> mMiddleSelect = new ArrayList<>();
    /**
     * Open settlement days from getCloseDate; empty until that response arrives, and the date
     * picker ignores a choice while it is empty.
     */
    private List<String> closeDate =new ArrayList<>();
    /**
     * Last picked index in the date and rule pickers, used to reopen each picker on the same row.
     */
    private int selectDatePosition = 0;
    private int selectRulePosition = 0;
    private MyxUtilsHttp xUtils;
    private String postId;
    private String postName;
    /**
     * Day sent with every staff request; starts as today and then takes the day picked from
     * closeDate.
     */
    private String getDate;//日期
    /**
     * Search text; null until the first search, and sent unchanged as the content parameter.
     */
    private String searchValue;

    /**
     * Rules for the post and their display names, filled together so one index picks the same rule
     * in both lists.
     */
    private List<CheckingListModel.DataBean.ListBean> ruleList = new ArrayList<>();
    private List<String> mRuleData = new ArrayList<>();
    /**
     * Id of the current rule as text; empty until the rule list arrives.
     */
    private String ruleId="";
    /**
     * Money scope from the latest staff response, passed to CloseSalaryActivity together with the
     * selection.
     */
    private double moneyScope;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_close_staff);
        ButterKnife.bind(this);
        initView();
        setListener();
    }

    private void initView(){
        mTopTitle.setTitleValue("待结算人员");
        mTopTitle.setRightTextValue("结算记录");
        xUtils = MyxUtilsHttp.getInstance(this);
        // postId and postName come from actionStart; postId is sent with every request on this
        // screen.
        postId = getIntent().getStringExtra("postId");
        postName = getIntent().getStringExtra("postName");
        // Starts on today so the date label and the first staff request use the same day.
        getDate = CommonUtils.newInstance().getTodayDate();
        mTextDate.setText(getDate+" "+CommonUtils.newInstance().getWeekFromDate(getDate));
        staffAdapter = new CloseStaffAdapter(this,mData,R.layout.item_close_staff);
        mShowList.setAdapter(staffAdapter);
        mSwipeRefresh.setItemCount(99);
        // Both requests go out together, but only getRuleData leads on to setData, so the list
        // stays empty until the post has at least one rule.
        getCloseDate();
        getRuleData();
    }

    /**获取岗位下的规则**/
    private void getRuleData(){
        Map<String,Object> map = new HashMap<>();
        map.put("postId",postId);
        xUtils.requestPostHttp(HttpUrl.getInstance().getCheckList(), map, CheckingListModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object obj) {
                // The first rule becomes the default. With no rules the staff list is not
                // requested. mRuleData keeps the same indices as ruleList, and selectRule relies on
                // that.
                ruleList = ((CheckingListModel)obj).getData().getList();
                for (int i=0;i<ruleList.size();i++)
                    mRuleData.add(ruleList.get(i).getAttendanceName());
                if (ruleList.isEmpty())
                    return;
                mTextRule.setText(ruleList.get(0).getAttendanceName());
                ruleId = ruleList.get(0).getId()+"";
                setData();
            }

            @Override
            public void getSuccess(String jsonStr) {

            }

            @Override
            public void getCancelled(Callback.CancelledException arg0) {

            }

            @Override
            public void getError(Throwable arg0, boolean result) {
            }
        });
    }

    /**获取待结算日期**/
    private void getCloseDate(){
        Map<String, Object> map = new HashMap<>();
        map.put("postId", postId);
        map.put("settleType", "0");
        // settleType is sent as a fixed "0"; each returned day is appended to closeDate, and this
        // is the only place that list is filled.
        xUtils.requestPostHttp(HttpUrl.getInstance().getCloseDate(), map, CloseDateModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object obj) {
                List<String> dayList = ((CloseDateModel)obj).getData().getDay();
                for (int i=0;i<dayList.size();i++){
                    closeDate.add(dayList.get(i));
                }
            }

            @Override
            public void getSuccess(String jsonStr) {

            }

            @Override
            public void getCancelled(Callback.CancelledException arg0) {

            }

            @Override
            public void getError(Throwable arg0, boolean result) {

            }
        });
    }

    /**待结算数据**/
    private void setData(){
        // Loads the staff list for the current day, rule and search text, with flag sent as a
        // fixed "0".
        Map<String,Object> map = new HashMap<>();
        map.put("day",getDate);
        map.put("postId",postId);
        map.put("flag","0");
        map.put("ruleId",ruleId);
        map.put("content",searchValue);
        xUtils.requestPostHttp(HttpUrl.getInstance().getCloseStaff(), map, CloseStaffModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object obj) {
                // moneyScope is replaced on every successful load.
                moneyScope = ((CloseStaffModel)obj).getData().getMoneyScope();
                List<CloseStaffModel.DataBean.AttendancesBean> list = ((CloseStaffModel)obj).getData().getAttendances();
                staffAdapter.updateRes(list);
                // The select-all icon is reset after each load, but mMiddleSelect is kept, so the
                // count still includes people picked before a refresh or search; only a date or
                // rule change, or an OK payment result, clears it.
                mImageSelect.setSelected(false);
                mTextCount.setText(mMiddleSelect.size()+"");
                // The spinner is stopped only when one is showing, because loads started by search
                // or a picker never start it.
                if (mSwipeRefresh.isRefreshing())
                    mSwipeRefresh.setRefreshing(false);
            }

            @Override
            public void getSuccess(String jsonStr) {

            }

            @Override
            public void getCancelled(Callback.CancelledException arg0) {

            }

            @Override
            public void getError(Throwable arg0, boolean result) {
                // A failed load only ends the spinner; the list keeps what it showed before.
                if (mSwipeRefresh.isRefreshing())
                    mSwipeRefresh.setRefreshing(false);
            }
        });
    }

    private void setListener(){
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Opens the settlement record screen for the same post.
        mTopTitle.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CloseRecordActivity.actionStart(CloseStaffActivity.this,postId,postName);
            }
        });
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setData();
            }
        });

        staffAdapter.setItemClickListener(new CloseStaffAdapter.OnItemClickListener() {
            @Override
            public void itemClickListener(int position, ImageView view) {
                // A check-box tap toggles three things together: the row's flag, its icon, and its
                // membership in mMiddleSelect.
                CloseStaffModel.DataBean.AttendancesBean bean = (CloseStaffModel.DataBean.AttendancesBean) staffAdapter.getData(position);
                if (bean.isSelect()){
                    bean.setSelect(false);
                    view.setSelected(false);
                    ifRemoveMiddleSelect(bean);
                }else {
                    bean.setSelect(true);
                    view.setSelected(true);
                    ifAddMiddleSelect(bean);
                }
                // Select-all turns on only when every row in mData is flagged. Example: with three
                // rows and two flagged, flagging the third leaves no unflagged row, so the icon is
                // set. With mData empty the loop never runs and the flag stays true.
                boolean isAllSelect =true;
                for (int i=0;i<mData.size();i++){
                    if (!mData.get(i).isSelect())
                        isAllSelect = false;
                }
                mTextCount.setText(mMiddleSelect.size()+"");
                if (isAllSelect){
                    if (!mImageSelect.isSelected())
                        mImageSelect.setSelected(true);//全选
                }else {
                    if (mImageSelect.isSelected())
                        mImageSelect.setSelected(false);
                }
            }

            @Override
            public void stateClickListener(int position) {
                // The status tap opens the attendance detail for this row's id and talent post on
                // the current day.
                CloseStaffModel.DataBean.AttendancesBean bean = (CloseStaffModel.DataBean.AttendancesBean) staffAdapter.getData(position);
                RecordDetailActivity.actionStart(CloseStaffActivity.this,"",bean.getId(),bean.getTalentPostId(),getDate);
            }
        });

        mSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_NULL covers the hardware Enter key. The search runs for a keyboard action
                // without a KeyEvent, or on key down. Returning false leaves the default editor
                // handling in place.
                if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN){
                        searchValue = mSearchEdit.getText().toString();
                        CommonUtils.newInstance().hideInput(CloseStaffActivity.this);
                        setData();
                    }
                }
                return false;
            }
        });

    }

    /**
     * 跳转
     */
    public static void actionStart(Context context,String postId,String postName){
        // Starts this screen; callers must supply the post id, because every request here sends
        // it.
        Intent intent = new Intent(context, CloseStaffActivity.class);
        intent.putExtra("postId",postId);
        intent.putExtra("postName",postName);
        context.startActivity(intent);
    }


    /**
     * One handler for the six clickable views wired up in CloseStaffActivity_ViewBinding.
     */
    @OnClick({R.id.closeStaff_search_text, R.id.closeStaff_text_date, R.id.closeStaff_text_rule,R.id.closeStaff_linear_select,R.id.closeStaff_text_no, R.id.closeStaff_text_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.closeStaff_search_text:
                // Same steps as the keyboard search: read the text, hide the keyboard, reload.
                searchValue = mSearchEdit.getText().toString();
                CommonUtils.newInstance().hideInput(CloseStaffActivity.this);
                setData();
                break;
            case R.id.closeStaff_text_date:
                selectDate(this,mTextDate);
                break;
            case R.id.closeStaff_linear_select:
                // When the icon is on, the tap clears all: each row is unflagged and its account
                // is dropped from mMiddleSelect.
                if (mImageSelect.isSelected()){ //已经选择
                    for (int i=0;i<mData.size();i++){
                        if (mData.get(i).isSelect() )
                            mData.get(i).setSelect(false);
                        ifRemoveMiddleSelect(mData.get(i));
                    }
                    mImageSelect.setSelected(false);
                    mTextCount.setText(mMiddleSelect.size()+"");
                }else {  //全选
                    // When the icon is off, the tap selects all: each row is flagged and added,
                    // and accounts already in the list are skipped. Example: two rows with one
                    // already picked leave two entries, not three.
                    for (int i=0;i<mData.size();i++){
                        if (!mData.get(i).isSelect())
                            mData.get(i).setSelect(true);
                        ifAddMiddleSelect(mData.get(i));
                    }
                    mImageSelect.setSelected(true);
                    mTextCount.setText(mMiddleSelect.size()+"");
                }
                // Redraws the rows so their check boxes follow the changed flags.
                staffAdapter.notifyDataSetChanged();
                break;
            case R.id.closeStaff_text_rule:
                selectRule(this,mTextRule);
                break;
            case R.id.closeStaff_text_no:
                // With a selection, a confirm dialog appears first, and only its confirm button
                // opens the salary screen, passing "2".
                if (mMiddleSelect.size()>0) {
                    MyShowDialog.getCustomDialog(this, R.layout.hint_close_salary, new MyShowDialog.BottomDialogInterface() {
                        @Override
                        public void getLayout(View view, final Dialog dialog) {
                            view.findViewById(R.id.closeSalaryHint_text_cancel).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            view.findViewById(R.id.closeSalaryHint_text_sure).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    CloseSalaryActivity.actionStart(CloseStaffActivity.this, "2",postId, mMiddleSelect,moneyScope);
                                    dialog.dismiss();
                                }
                            });
                        }
                    });
                }else {
                    ToastUtil.showShort("请选择结算人员");
                }
                break;
            case R.id.closeStaff_text_sure:
                // This button skips the dialog and passes "1"; both pay paths refuse an empty
                // selection with a toast.
                if (mMiddleSelect.size()>0){
                    CloseSalaryActivity.actionStart(CloseStaffActivity.this,"1",postId,mMiddleSelect,moneyScope);
                }else {
                    ToastUtil.showShort("请选择结算人员");
                }
                break;
        }
    }

    /**移除人员列表(去除选择框)**/
    private void ifRemoveMiddleSelect(CloseStaffModel.DataBean.AttendancesBean bean){
        for (int i=0;i<mMiddleSelect.size();i++){
            // Two records count as the same person when the account matches. Only the first
            // match is removed.
            if (bean.getAccount().equals(mMiddleSelect.get(i).getAccount())) {
                mMiddleSelect.remove(i);
                break;
            }
        }
    }

    /**添加人员列表（添加选择框）**/
    private void ifAddMiddleSelect(CloseStaffModel.DataBean.AttendancesBean bean){
        // Uses the same account match as removal, so one person is held at most once.
        boolean isExistence = false;
        for (int i=0;i<mMiddleSelect.size();i++){
            if (bean.getAccount().equals(mMiddleSelect.get(i).getAccount())) {
                isExistence = true;
                break;
            }
        }
        if (!isExistence){
            mMiddleSelect.add(bean);
        }
    }

    public void selectDate(Context context, final TextView textView) {
        // Opens a picker over closeDate, set to the last chosen day.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // closeDate is still empty if the days request has not answered yet; in that case
                // the pick does nothing.
                if (closeDate.size()>0) {
                    selectDatePosition = options1;
                    textView.setText(closeDate.get(options1)+" "+CommonUtils.newInstance().getWeekFromDate(closeDate.get(options1)));
                    getDate=closeDate.get(options1);
                    // The selection is cleared before the reload so the count restarts at zero for
                    // the new day's rows.
                    mMiddleSelect.clear();
                    setData();
                }
            }
        }).build();
        pvOptions.setPicker(closeDate);
        pvOptions.setSelectOptions(selectDatePosition);
        pvOptions.show();
    }

    //选择规则
    public void selectRule(Context context, final TextView textView) {
        // Same picker flow for rules; options1 indexes both mRuleData and ruleList.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (mRuleData.size()>0) {
                    selectRulePosition = options1;
                    textView.setText(mRuleData.get(options1));
                    ruleId=ruleList.get(options1).getId()+"";
                    // As with a date change, a rule change clears the selection before reloading.
                    mMiddleSelect.clear();
                    setData();
                }
            }
        }).build();
        pvOptions.setPicker(mRuleData);
        pvOptions.setSelectOptions(selectRulePosition);
        pvOptions.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for the STAFF_PAY request code reloads. The selection, icon and count
        // are reset here by hand because setData does not clear mMiddleSelect.
        if (resultCode == RESULT_OK){
            if (requestCode == HttpUrl.STAFF_PAY){//刷新
                setData();
                mImageSelect.setSelected(false);
                mTextCount.setText("0");
                mMiddleSelect.clear();
            }
        }
    }
}
