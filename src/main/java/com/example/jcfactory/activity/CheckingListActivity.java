/*
 * Shows the attendance rules for one post, passed in as the "postId" extra, and lets the user
 * view, edit, add or delete them or open a rule's code and record screens. onCreate binds the
 * views, builds the adapter over mData, loads the list from the server and then wires the
 * listeners. The load callback hands the fetched rows to the adapter, and each row action reads
 * its rule id back out of the adapter by position. Deleting from a row's delete button or by long
 * press goes through a confirm dialog and reloads the list after the server replies, and a
 * successful result from the rule screen also reloads it.
 */
package com.example.jcfactory.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.jcfactory.R;
import com.example.jcfactory.adapter.CheckingListAdapter;
import com.example.jcfactory.helper.CommonUtils;
import com.example.jcfactory.helper.HttpUrl;
import com.example.jcfactory.helper.MyShowDialog;
import com.example.jcfactory.helper.ScrollViewWithListView;
import com.example.jcfactory.helper.TopTitleView;
import com.example.jcfactory.http.HttpInterface;
import com.example.jcfactory.http.MyxUtilsHttp;
import com.example.jcfactory.http.NormalInterface;
import com.example.jcfactory.model.CheckingListModel;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckingListActivity extends BaseActivity {
    @BindView(R.id.checkingList_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.checkingList_list_show)
    ScrollViewWithListView mListShow;

    private MyxUtilsHttp xUtils;
    private CheckingListAdapter listAdapter;
    /**
     * Post whose rules are listed. It is read once from the launching intent, sent with every list
     * request, and passed on to the record and add screens.
     */
    private String postId;
    /**
     * Backing list handed to the adapter when it is built; this class never writes to it directly,
     * and fetched rows reach the screen through updateRes.
     */
    private List<CheckingListModel.DataBean.ListBean> mData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checking_list);
        // Binding must come first, because initView and setListener both touch the bound title and
        // list views.
        ButterKnife.bind(this);
        // initView must run before setData and setListener: the load callback and the listener
        // setup both use listAdapter, which is null until then.
        initView();
        setData();
        setListener();
    }

    private void initView() {
        mTopTitle.setTitleValue("考勤规则");
        xUtils = MyxUtilsHttp.getInstance(this);
        // The key must match the one actionStart writes.
        postId = getIntent().getStringExtra("postId");
        listAdapter = new CheckingListAdapter(this, mData, R.layout.item_checking_list);
        mListShow.setAdapter(listAdapter);
    }

    /**
     * Posts the post id to the rule-list endpoint and replaces the adapter's rows with data.list
     * from the parsed CheckingListModel. It is the refresh path after a delete and on return from
     * the rule screen. The error and cancel callbacks are empty, so a failed request leaves the
     * current rows on screen.
     */
    private void setData() {
        Map<String, Object> map = new HashMap<>();
        map.put("postId", postId);
        xUtils.requestPostHttp(HttpUrl.getInstance().getCheckList(), map, CheckingListModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object res) {
                CheckingListModel listModel = (CheckingListModel) res;
                List<CheckingListModel.DataBean.ListBean> list = listModel.getData().getList();
                listAdapter.updateRes(list);
            }

            @Override
            public void getSuccess(String res) {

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

        // Row buttons report the row index. Each handler looks up that row's rule and turns its id
        // into a string with + "", e.g. 42 becomes "42".
        listAdapter.setEditClickListener(new CheckingListAdapter.OnEditClickListener() {
            @Override
            public void codeClickListener(int index) {
                CheckingListModel.DataBean.ListBean bean = (CheckingListModel.DataBean.ListBean) listAdapter.getItem(index);
                String ruleId = bean.getId() + "";
                CheckCodeActivity.actionStart(CheckingListActivity.this, ruleId);
            }

            @Override
            public void checkClickListener(int index) {
                CheckingListModel.DataBean.ListBean bean = (CheckingListModel.DataBean.ListBean) listAdapter.getItem(index);
                String ruleId = bean.getId() + "";
                // Passes the activity's own postId together with the row's rule id.
                CheckingRecordActivity.actionStart(CheckingListActivity.this, postId, ruleId);
            }

            @Override
            public void editClickListener(int index) {
                // This local postId is the row's own post id and shadows the field; it is turned
                // into a string only when passed on.
                int postId = ((CheckingListModel.DataBean.ListBean) listAdapter.getData(index)).getPostId();
                String ruleId = ((CheckingListModel.DataBean.ListBean) listAdapter.getData(index)).getId() + "";
                // Opens the rule screen in "edit" mode. The item click below opens it in "look"
                // mode, and the add button opens it in "add" mode with an empty rule id.
                CheckingRuleActivity.actionStart(CheckingListActivity.this, "edit", postId + "", ruleId);
            }

            @Override
            public void deleteClickListener(int index) {
                // Declared final so the dialog callback can capture it.
                final String ruleId = ((CheckingListModel.DataBean.ListBean) listAdapter.getData(index)).getId() + "";
                MyShowDialog.chooseDialog(CheckingListActivity.this, "是否删除该考勤规则", new MyShowDialog.SureAndCancelInterface() {
                    @Override
                    public void returnSure(AlertDialog mDialog) {
                        mDialog.dismiss();
                        Map<String, Object> map = new HashMap<>();
                        map.put("ruleId", ruleId);
                        // Uses the delete-check endpoint and reloads only when the reply flag is
                        // "0". The long-press path below uses the delete-rule endpoint and reloads
                        // on any success callback.
                        xUtils.normalPostHttpNo(HttpUrl.getInstance().getDeleteCheck(), map, new MyxUtilsHttp.NormalNoInterface() {
                            @Override
                            public void getSuccess(String res, String flag) {
                                // disposeJson gets the raw reply whatever the flag is; only the
                                // flag decides the reload.
                                CommonUtils.newInstance().disposeJson(res);
                                if ("0".equals(flag)) {
                                    setData();
                                }
                            }

                            @Override
                            public void getError(Throwable ex, boolean isOnCallback) {

                            }
                        });
                    }

                    @Override
                    public void returnCancel(AlertDialog mDialog) {
                        mDialog.dismiss();
                    }
                });
            }
        });

        // A plain tap opens the rule screen in "look" mode with the row's own post and rule ids.
        mListShow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int postId = ((CheckingListModel.DataBean.ListBean) listAdapter.getData(position)).getPostId();
                String ruleId = ((CheckingListModel.DataBean.ListBean) listAdapter.getData(position)).getId() + "";
                CheckingRuleActivity.actionStart(CheckingListActivity.this, "look", postId + "", ruleId);
            }
        });

        mListShow.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                CheckingListModel.DataBean.ListBean bean = (CheckingListModel.DataBean.ListBean) listAdapter.getItem(position);
                final String ruleId = bean.getId() + "";

                // Long press asks for confirmation and then deletes through setDeleteRule.
                MyShowDialog.chooseDialog(CheckingListActivity.this, "是否删除？", new MyShowDialog.SureAndCancelInterface() {
                    @Override
                    public void returnSure(AlertDialog mDialog) {
                        mDialog.dismiss();
                        setDeleteRule(ruleId);
                    }

                    @Override
                    public void returnCancel(AlertDialog mDialog) {
                        mDialog.dismiss();
                    }
                });

                // Returning true marks the long press as handled, so the list does not also
                // deliver it as a normal item click.
                return true;
            }
        });
    }

    /**
     * Posts the rule id to the delete-rule endpoint. Whenever the success callback runs, it passes
     * the reply to disposeJson and reloads the list; errors change nothing on screen.
     */
    private void setDeleteRule(String ruleId) {
        Map<String, Object> map = new HashMap<>();
        map.put("ruleId", ruleId);
        xUtils.normalPostHttp(HttpUrl.getInstance().getDeleteRule(), map, new NormalInterface() {
            @Override
            public void getSuccess(String res) {
                CommonUtils.newInstance().disposeJson(res);
                setData();
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }
        });
    }

    /**
     * Launch helper. The "postId" key it writes is the one initView reads back.
     */
    public static void actionStart(Context context, String postId) {
        Intent intent = new Intent(context, CheckingListActivity.class);
        intent.putExtra("postId", postId);
        context.startActivity(intent);
    }

    @OnClick({R.id.checkingList_text_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.checkingList_text_edit:
                // Uses "add" mode with an empty rule id, since no rule exists yet.
                CheckingRuleActivity.actionStart(this, "add", postId, "");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reload the list when request 117 comes back successfully
        if (resultCode == RESULT_OK && requestCode == HttpUrl.CHECK_RULE) {
            setData();
        }
    }
}
