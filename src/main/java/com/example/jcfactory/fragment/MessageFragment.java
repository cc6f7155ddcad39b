/*
 * Shows the chat conversation list, a badge holding a stored push count and today's date, and
 * routes taps to the chat, award, invite, customer-service and system-notice screens. onCreateView
 * binds the views, builds the adapter, registers a broadcast receiver, loads conversations from
 * JMessageClient and then attaches the item click handlers. The receiver is registered in initView
 * and unregistered in onDestroyView. Depending on the broadcast's type extra, it either refreshes
 * the badge from SPUtils or reloads the list. It is an inner class, so it calls the fragment's own
 * methods directly.
 */
package com.example.jcfactory.fragment;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.UserInfo;

import com.example.jcfactory.R;
import com.example.jcfactory.activity.ApplyAwardActivity;
import com.example.jcfactory.activity.ChatActivity;
import com.example.jcfactory.activity.InviteEffectActivity;
import com.example.jcfactory.activity.SystemInformActivity;
import com.example.jcfactory.adapter.ConversationIMAdapter;
import com.example.jcfactory.application.MyApplication;
import com.example.jcfactory.helper.CommonUtils;
import com.example.jcfactory.helper.MyShowDialog;
import com.example.jcfactory.helper.SPUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class MessageFragment extends BaseFragment {

    public static final String FLAG = "MessageFragment";
    @BindView(R.id.message_text_count)
    TextView mTextPush;
    @BindView(R.id.message_text_informDate)
    TextView mTextInformDate;
    @BindView(R.id.message_text_informContent)
    TextView mTextInformContent;
    @BindView(R.id.message_list_show)
    ListView mListShow;
    Unbinder unbinder;
    private RefreshConversation refreshReceive;
    /**
     * Backing list handed to the adapter when it is built; the long-click delete removes entries
     * from it by list position.
     */
    private List<Conversation> mData = new ArrayList<>();
    private ConversationIMAdapter mMessageAdapter;
    private View inflate;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        inflate = LayoutInflater.from(getContext()).inflate(R.layout.fragment_message, container, false);
        // Binding has to come before initView, which reads mListShow and mTextPush. initView must
        // also run before setData and setListener, because both use the adapter that initView
        // creates.
        unbinder = ButterKnife.bind(this, inflate);
        initView();
        setData();
        setListener();
        return inflate;
    }

    private void initView() {
        mMessageAdapter = new ConversationIMAdapter(getContext(), mData, R.layout.fragment_conversation_item);
        mListShow.setAdapter(mMessageAdapter);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.zt.chat");
        refreshReceive = new RefreshConversation();
        // Registered on the host context for the action "com.zt.chat". It stays live until
        // onDestroyView unregisters it, so each view creation is paired with that teardown.
        getContext().registerReceiver(refreshReceive, filter);
        changeTextMessage(SPUtils.getInt("pushCount"));
        mTextInformDate.setText(CommonUtils.newInstance().getTodayDate());
    }

    private void setData() {
        // Nothing is loaded when the client returns null. Otherwise the list is fetched a second
        // time for use, and its JSON form is written to the error log under the tag url.
        if (JMessageClient.getConversationList() != null) {
            List<Conversation> conversationList = JMessageClient.getConversationList();
            Log.e("url", "initData: 会话列表=" + new Gson().toJson(conversationList));
            mMessageAdapter.updateRes(conversationList);
        }
    }

    private void setListener() {
        mListShow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Conversation data = mMessageAdapter.getData(position);
                // The cast assumes the conversation's target is a user. Its user name and the
                // target app key select the chat to open.
                ChatActivity.actionStart(getContext(), ((UserInfo) data.getTargetInfo()).getUserName(),data.getTargetAppKey());
            }
        });

        mListShow.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                MyShowDialog.chooseDialog(getContext(), "是否删除该会话?", new MyShowDialog.SureAndCancelInterface() {
                    @Override
                    public void returnSure(AlertDialog dialog) {
                        dialog.dismiss();
                        Conversation data = mMessageAdapter.getData(position);
                        // The local row is removed only if the client reports that the deletion
                        // succeeded. position was captured when the long press happened, so it
                        // indexes the list as it stood at that moment.
                        if (JMessageClient.deleteSingleConversation(((UserInfo) data.getTargetInfo()).getUserName(), data.getTargetAppKey())) {
                            mData.remove(position);
                            mMessageAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void returnCancel(AlertDialog dialog) {
                        dialog.dismiss();
                    }
                });
                // Returning true consumes the long press, so no item click fires after it.
                return true;
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Unregisters the receiver added in initView; without this it would stay registered on the
        // context after the view is gone.
        getContext().unregisterReceiver(refreshReceive);
    }

    @OnClick({R.id.message_text_award, R.id.message_text_inviteData, R.id.message_text_service, R.id.message_text_push, R.id.message_linear_systemInform})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.message_text_award:
                ApplyAwardActivity.actionStart(getContext());
                break;
            case R.id.message_text_inviteData:
                InviteEffectActivity.actionStart(getContext(), "");
                break;
            case R.id.message_text_service:
                // The customer-service chat uses the user id and app key held in MyApplication's
                // static fields.
                ChatActivity.actionStart(getContext(),MyApplication.serviceJMessageId,MyApplication.serviceAppKey);
                break;
            case R.id.message_text_push:
                SystemInformActivity.actionStart(getContext());
                break;
            case R.id.message_linear_systemInform:
                SystemInformActivity.actionStart(getContext());
                break;
        }
    }

    /**
     * Caps the badge text. A count of 150 shows "99+", 0 hides the badge and 7 shows "7". A
     * negative count falls into the last branch and is shown as is, for example "-3".
     */
    private void changeTextMessage(int pushCount) {
        if (pushCount > 99) {
            mTextPush.setVisibility(View.VISIBLE);
            mTextPush.setText("99+");
        } else if (pushCount == 0) {
            mTextPush.setVisibility(View.GONE);
        } else {
            mTextPush.setVisibility(View.VISIBLE);
            mTextPush.setText(pushCount + "");
        }
    }

    /**
     * Receives "com.zt.chat" broadcasts and updates the screen according to their type extra.
     */
    public class RefreshConversation extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra gives null, which matches neither string, so it falls through and
            // reloads the conversation list.
            String flag = intent.getStringExtra("type");
            // "login" broadcasts are ignored here
            if ("login".equals(flag)) {

            } else if ("pushCount".equals(flag)) {
                changeTextMessage(SPUtils.getInt("pushCount"));
            } else {
                setData();
            }
        }
    }
}
