/*
 * Both radio groups report to one onCheckedChanged, which maps each checked id to a fragment tag.
 * showFragment then detaches the fragment under currentFlag and attaches or creates the one under
 * the new tag, so each tab keeps a single instance held by the FragmentManager. The type bar
 * writes MyApplication.postType and groupPart before the post tab is shown. A type change throws
 * away the cached post list so it is built again for the new type. Start requests run once from
 * onCreate and leave their results in static fields of MyApplication and in SPUtils, where other
 * screens read them.
 */
package com.example.jcfactory.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioGroup;

import com.example.jcfactory.R;
import com.example.jcfactory.application.MyApplication;
import com.example.jcfactory.fragment.AllPostFragment;
import com.example.jcfactory.fragment.CircleFragment;
import com.example.jcfactory.fragment.GroupPostFragment;
import com.example.jcfactory.fragment.ManagerFragment;
import com.example.jcfactory.fragment.MessageFragment;
import com.example.jcfactory.fragment.MineFragment;
import com.example.jcfactory.fragment.ResumeFragment;
import com.example.jcfactory.helper.HttpUrl;
import com.example.jcfactory.helper.SPUtils;
import com.example.jcfactory.http.HttpInterface;
import com.example.jcfactory.http.MyxUtilsHttp;
import com.example.jcfactory.http.NormalInterface;
import com.example.jcfactory.model.ClosePostModel;
import com.example.jcfactory.model.DictionaryModel;
import com.example.jcfactory.versions.UpdateStatus;
import com.example.jcfactory.versions.UpdateVersionUtil;
import com.example.jcfactory.versions.VersionInfo;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

import java.util.HashMap;

/**
 * 主页：底部标签切换职位、简历、员工、圈子、消息、我的；职位标签上方切换全职、兼职（MyApplication.postType）和拼团。
 * 启动时加载各页面读取的数据：字典、未结束的职位、客服、消息数量、版本更新。
 */
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * The type bar. Its visibility also drives the release button, and it must be found before the
     * listeners in onCreate fire.
     */
    private RadioGroup mRadioType;
    /**
     * Tag of the fragment now attached. It is null until the first tab is shown, and again after
     * the shown post list has been removed.
     */
    private String currentFlag;
    /**
     * True when the post tab should show the group list instead of the full-time or part-time
     * list.
     */
    private boolean groupPart;

    public static void actionStart(Context context, String type) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mRadioType = (RadioGroup) findViewById(R.id.main_radio_type);
        RadioGroup radioTab = (RadioGroup) findViewById(R.id.main_radio_tab);
        findViewById(R.id.main_text_release).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReleaseActivity.actionStart(MainActivity.this);
            }
        });
        // Listeners go on before the checks below, so those checks run onCheckedChanged and show
        // the first page. Trace: checking main_radio_all sets postType to "all" and adds an
        // AllPostFragment; checking main_radio_post then calls showFragment with the same tag,
        // which returns at once.
        mRadioType.setOnCheckedChangeListener(this);
        radioTab.setOnCheckedChangeListener(this);
        mRadioType.check(R.id.main_radio_all);
        radioTab.check(R.id.main_radio_post);
        loadStartData();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Ids from both groups are handled in one switch. The ids are distinct, so the group
        // argument is never consulted.
        switch (checkedId) {
            case R.id.main_radio_all:
                MyApplication.postType = "all";
                groupPart = false;
                switchPostType();
                break;
            case R.id.main_radio_part:
                MyApplication.postType = "partTime";
                groupPart = false;
                switchPostType();
                break;
            // Choosing the group list leaves MyApplication.postType as it was; only groupPart
            // changes.
            case R.id.main_radio_group:
                groupPart = true;
                showPostTab();
                break;
            // The post tab reopens whichever list the type bar last chose, through groupPart.
            case R.id.main_radio_post:
                showPostTab();
                break;
            case R.id.main_radio_resume:
                showFragment(ResumeFragment.FLAG);
                break;
            case R.id.main_radio_manager:
                showFragment(ManagerFragment.FLAG);
                break;
            case R.id.main_radio_circle:
                showFragment(CircleFragment.FLAG);
                break;
            case R.id.main_radio_message:
                showFragment(MessageFragment.FLAG);
                break;
            case R.id.main_radio_mine:
                showFragment(MineFragment.FLAG);
                break;
        }
    }

    /**
     * 全职、兼职切换：职位列表按MyApplication.postType请求，所以重建职位页
     */
    private void switchPostType() {
        // The cached list is removed with commitNow, so it is gone before showFragment looks up
        // the tag. showFragment then creates a new one, which requests with the new postType.
        Fragment allPost = getSupportFragmentManager().findFragmentByTag(AllPostFragment.FLAG);
        if (allPost != null) {
            getSupportFragmentManager().beginTransaction().remove(allPost).commitNow();
            // If the removed list was the one shown, currentFlag is cleared so showFragment
            // neither returns early nor tries to detach it. Example: on the group list, choosing
            // part-time removes any hidden AllPostFragment and keeps currentFlag at the group tag;
            // showFragment then detaches the group list and adds the new one.
            if (AllPostFragment.FLAG.equals(currentFlag)) {
                currentFlag = null;
            }
        }
        showPostTab();
    }

    private void showPostTab() {
        showFragment(groupPart ? GroupPostFragment.FLAG : AllPostFragment.FLAG);
    }

    private void showFragment(String flag) {
        // Reselecting the tab already shown does nothing.
        if (flag.equals(currentFlag)) {
            return;
        }
        // The type bar and the release button show only on the two post lists.
        mRadioType.setVisibility(flag.equals(AllPostFragment.FLAG) || flag.equals(GroupPostFragment.FLAG) ? View.VISIBLE : View.GONE);
        findViewById(R.id.main_text_release).setVisibility(mRadioType.getVisibility());
        // 离开的标签页分离：实例按FLAG保留，视图销毁，回到该页时重建；只有显示的标签页处于resumed
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentFlag != null) {
            Fragment current = getSupportFragmentManager().findFragmentByTag(currentFlag);
            if (current != null) {
                transaction.detach(current);
            }
        }
        // A detached fragment stays in the manager under its tag, so returning to a tab attaches
        // the same instance. Only a tab never opened, or a list removed by switchPostType, is
        // created anew.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(flag);
        if (fragment == null) {
            transaction.add(R.id.main_frame_content, newFragment(flag), flag);
        } else {
            transaction.attach(fragment);
        }
        // commitNow applies the change before currentFlag is updated, so the next call finds the
        // fragments as they now are.
        transaction.commitNow();
        currentFlag = flag;
    }

    private Fragment newFragment(String flag) {
        // Any tag not listed, AllPostFragment.FLAG included, gets an AllPostFragment.
        switch (flag) {
            case GroupPostFragment.FLAG:
                return new GroupPostFragment();
            case ResumeFragment.FLAG:
                return new ResumeFragment();
            case ManagerFragment.FLAG:
                return new ManagerFragment();
            case CircleFragment.FLAG:
                return new CircleFragment();
            case MessageFragment.FLAG:
                return new MessageFragment();
            case MineFragment.FLAG:
                return new MineFragment();
            default:
                return new AllPostFragment();
        }
    }

    /**
     * 个人资料页由圈子页经本页打开，其结果交给圈子页
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with other request codes are not passed on. If the circle page was never opened
        // it is not in the manager and the result is dropped; a detached one is still found by its
        // tag.
        if (requestCode == HttpUrl.CIRCLE_INFO_EDIT) {
            Fragment circle = getSupportFragmentManager().findFragmentByTag(CircleFragment.FLAG);
            if (circle != null) {
                circle.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * 启动时的请求
     */
    private void loadStartData() {
        MyxUtilsHttp xUtils = MyxUtilsHttp.getInstance(this);
        xUtils.normalPostHttp(HttpUrl.getInstance().getStartUrl(), new HashMap<String, Object>(), new StartInterface() {
            @Override
            public void getSuccess(String s) {
            }
        });
        // The callback's object is cast to the class passed with the request and kept in
        // MyApplication for the screens that read it.
        xUtils.requestPostHttp(HttpUrl.getInstance().getDictionary(), new HashMap<String, Object>(), DictionaryModel.class, new StartHttpInterface() {
            @Override
            public void getDataList(Object t) {
                MyApplication.dictionaryModel = (DictionaryModel) t;
            }
        });
        xUtils.requestPostHttp(HttpUrl.getInstance().getClosePost(), new HashMap<String, Object>(), ClosePostModel.class, new StartHttpInterface() {
            @Override
            public void getDataList(Object t) {
                MyApplication.closePostModel = (ClosePostModel) t;
            }
        });
        xUtils.normalPostHttp(HttpUrl.getInstance().serviceInfo(), new HashMap<String, Object>(), new StartInterface() {
            @Override
            public void getSuccess(String s) {
                try {
                    // The body must hold a data object with jMessageId and appKey. A missing key
                    // throws JSONException, which is only printed.
                    JSONObject data = new JSONObject(s).getJSONObject("data");
                    MyApplication.serviceJMessageId = data.getString("jMessageId");
                    MyApplication.serviceAppKey = data.getString("appKey");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        xUtils.normalPostHttp(HttpUrl.getInstance().getPushCount(), new HashMap<String, Object>(), new StartInterface() {
            @Override
            public void getSuccess(String s) {
                try {
                    // The count is kept through SPUtils under "pushCount", not in a field, for
                    // other screens to read.
                    SPUtils.putInt("pushCount", new JSONObject(s).getJSONObject("data").getInt("count"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        // Statuses other than the two handled below show no dialog.
        UpdateVersionUtil.checkVersion(this, new UpdateVersionUtil.UpdateListener() {
            @Override
            public void onUpdateReturned(int updateStatus, VersionInfo updateVersionInfo) {
                // WiFi下直接下载，移动网络先询问
                if (updateStatus == UpdateStatus.YES) {
                    UpdateVersionUtil.showDialog(MainActivity.this, updateVersionInfo, 2);
                } else if (updateStatus == UpdateStatus.NOWIFI) {
                    UpdateVersionUtil.showDialog(MainActivity.this, updateVersionInfo, 1);
                }
            }
        });
    }

    /**
     * Gives the start requests an empty error handler, so each anonymous class overrides only
     * getSuccess.
     */
    private abstract static class StartInterface implements NormalInterface {
        @Override
        public void getError(Throwable throwable, boolean b) {
        }
    }

    /**
     * Empty bodies for every callback except getDataList, the only one the start requests use.
     */
    private abstract static class StartHttpInterface implements HttpInterface {
        @Override
        public void getSuccess(String s) {
        }

        @Override
        public void getError(Throwable throwable, boolean b) {
        }

        @Override
        public void getCancelled(Callback.CancelledException e) {
        }
    }
}
