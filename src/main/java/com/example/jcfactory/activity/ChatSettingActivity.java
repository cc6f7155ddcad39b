/*
 * Chat settings screen for one conversation partner, opened through actionStart with the partner's
 * userName and appKey. onCreate binds the views, reads those extras and asks JMessage for the
 * blacklist so the switch shows the current state. It then wires the listeners. The switch adds or
 * removes the partner on the blacklist, the report row opens a bottom dialog of report reasons
 * whose chosen id is posted to the server, and the delete text removes the single conversation and
 * closes this screen and the open chat screen. The flag isHave is shared by the blacklist query
 * and the switch callbacks.
 */
package com.example.jcfactory.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetBlacklistCallback;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.example.jcfactory.R;
import com.example.jcfactory.adapter.DialogReportAdapter;
import com.example.jcfactory.application.MyApplication;
import com.example.jcfactory.helper.HttpUrl;
import com.example.jcfactory.helper.LogUtil;
import com.example.jcfactory.helper.MyShowDialog;
import com.example.jcfactory.helper.TopTitleView;
import com.example.jcfactory.http.MyxUtilsHttp;
import com.example.jcfactory.http.NormalInterface;
import com.example.jcfactory.model.DictionaryModel;
import com.suke.widget.SwitchButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatSettingActivity extends BaseActivity {

    @BindView(R.id.chatSetting_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.chatSetting_linear_report)
    LinearLayout mLinearReport;
    @BindView(R.id.chatSetting_linear_blackList)
    LinearLayout mLinearBlackList;
    @BindView(R.id.chatSetting_switch)
    SwitchButton mSwitch;
    @BindView(R.id.chatSetting_text_delete)
    TextView mTextDelete;

    /**
     * Read from the intent extras under the same keys that actionStart writes. They are null if
     * the screen was started another way.
     */
    private String userName,appKey;

    private MyxUtilsHttp xUtils;
    /**
     * Whether the partner is on the blacklist. It is set by the blacklist query and by successful
     * add or remove results. The switch listener sends a request only when the new checked state
     * differs from it. So setChecked(isHave), used for the initial state and for rollback, never
     * starts a second request.
     */
    private boolean isHave;
    /**
     * Display names for the report dialog, filled in the same order as chatReport, so a clicked
     * list position also indexes the matching chatReport entry.
     */
    private List<String> mReport=new ArrayList<>();
    private List<DictionaryModel.DataBean.ChatReport> chatReport=new ArrayList<>();
    /**
     * Holds exactly one entry, the partner's userName, added once in initView.
     */
    private List<String> userList=new ArrayList<>();//加入或移出黑名单时使用

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_setting);
        ButterKnife.bind(this);

        // initView must run before setListener, so that userName, appKey and userList are filled
        // before any listener can use them. The blacklist result may arrive before or after the
        // switch listener is attached. Either way, isHave already matches the state it sets.
        initView();
        setData();
        setListener();
    }

    private void initView() {
        mTopTitle.setTitleValue("聊天设置");
        xUtils = new MyxUtilsHttp();
        userName = getIntent().getStringExtra("userName");
        appKey = getIntent().getStringExtra("appKey");
        userList.add(userName);

        // Scans the returned users by user name and stops at the first match. The result code i is
        // not checked before the list is read.
        JMessageClient.getBlacklist(new GetBlacklistCallback() {
            @Override
            public void gotResult(int i, String s, List<UserInfo> list) {
                isHave = false;
                for (int j=0;j<list.size();j++){
                    if (list.get(j).getUserName().equals(userName)){
                        isHave = true;
                        break;
                    }
                }
                if (isHave){
                    mSwitch.setChecked(true);
                }else {
                    mSwitch.setChecked(false);
                }
            }
        });

        // If the shared dictionary has no data, both report lists stay empty and the report dialog
        // shows no items.
        if (MyApplication.dictionaryModel.getData()!=null){
            chatReport = MyApplication.dictionaryModel.getData().getChatReport();
            for (int i=0;i<chatReport.size();i++){
                mReport.add(chatReport.get(i).getDictName());
            }
        }
    }

    private void setListener() {
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // The toast and the state update happen only for code 0; any other code is logged
                // and the switch is set back to the last known state.
                if (isChecked){
                    // Example: isHave is false and the user checks the switch, so an add request
                    // is sent. If it fails, setChecked(false) fires this listener with isChecked
                    // false, and because isHave is false nothing more is sent.
                    if (!isHave) {
                        JMessageClient.addUsersToBlacklist(userList, appKey, new BasicCallback() {
                            @Override
                            public void gotResult(int i, String s) {
                                if (i == 0) {
                                    Toast.makeText(ChatSettingActivity.this, "添加成功", Toast.LENGTH_SHORT).show();
                                    isHave =true;
                                } else {
                                    // Rolls the switch back to the last confirmed state. Thanks to
                                    // the isHave checks above, this does not trigger a new
                                    // request.
                                    mSwitch.setChecked(isHave);
                                }
                                LogUtil.getInstance().e("添加黑名单i=" + i + "---s=" + s);
                            }
                        });
                    }
                }else {
                    if (isHave) {
                        JMessageClient.delUsersFromBlacklist(userList, appKey, new BasicCallback() {
                            @Override
                            public void gotResult(int i, String s) {
                                if (i == 0) {
                                    Toast.makeText(ChatSettingActivity.this, "移除成功", Toast.LENGTH_SHORT).show();
                                    isHave = false;
                                } else {
                                    mSwitch.setChecked(isHave);
                                }
                                LogUtil.getInstance().e("移除黑名单i=" + i + "---s=" + s);

                            }
                        });
                    }
                }
            }
        });

        mLinearReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //公司举报
                reportCompany();
            }
        });

        mTextDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // deleteSingleConversation reports success as a boolean. Only on success is the
                // chat screen, reached through its static context, finished together with this
                // one, so going back does not land in the deleted conversation.
                if (JMessageClient.deleteSingleConversation(userName,appKey)){
                    if (ChatActivity.context != null) {
                        ChatActivity.context.finish();
                    }
                    finish();
                }else {
                    Toast.makeText(ChatSettingActivity.this,"删除失败",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void setData() {
    }

    /**
     * Starts this screen with the two extras that initView reads. Both keys must stay in step with
     * initView.
     */
    public static void actionStart(Context context,String userName,String appKey){
        Intent intent = new Intent(context,ChatSettingActivity.class);
        intent.putExtra("userName",userName);
        intent.putExtra("appKey",appKey);
        context.startActivity(intent);
    }

    /**
     * 公司举报
     */
    private void reportCompany() {
        // Builds a bottom dialog from the report layout. The callback receives the inflated view
        // and the dialog so the cancel text and the reason list can be wired.
        MyShowDialog.getVariableDialogFromBottom(this, R.layout.dialog_report_layout, 1, new MyShowDialog.BottomDialogInterface() {
            @Override
            public void getLayout(View view, final Dialog dialog) {
                //点击取消
                TextView mTextCancel = view.findViewById(R.id.dialog_report_text_cancel);
                mTextCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                //内容
                ListView mReportList = view.findViewById(R.id.dialog_report_list_show);
                // The adapter shows mReport. Positions in it line up with chatReport, which the
                // item click relies on.
                mReportList.setAdapter(new DialogReportAdapter(ChatSettingActivity.this,mReport, R.layout.item_text_layout));
                mReportList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The dialog closes before the request is sent, so the result appears only
                        // as the toast from the response.
                        dialog.dismiss();
                        Map<String,Object> map = new HashMap<>();
                        // The chosen reason's id is sent as a string in chatContent, and the
                        // partner's user name is sent as the reported user.
                        map.put("chatContent",""+chatReport.get(position).getId());
                        map.put("reportUser",userName);
                        map.put("userType","1");
                        xUtils.normalPostHttp(HttpUrl.getInstance().setChatReport(), map, new NormalInterface() {
                            @Override
                            public void getSuccess(String result) {
                                // The response is read as JSON and its "msg" text is shown as a
                                // toast. A response that is not valid JSON, or has no "msg", only
                                // prints a stack trace.
                                try {
                                    JSONObject json = new JSONObject(result);
                                    Toast.makeText(ChatSettingActivity.this,json.getString("msg"),Toast.LENGTH_SHORT).show();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void getError(Throwable ex, boolean isOnCallback) {

                            }
                        });
                    }
                });
            }
        });
    }
}
