/*
 * Starts the process-wide libraries when the app launches and keeps shared state in static fields
 * that any screen can read or write. attachBaseContext installs MultiDex first. onCreate then sets
 * up analytics, stores the application context, and initializes HTTP, emoji, database, push, IM,
 * analytics and third-party login. These static values last only as long as the process and start
 * again from their defaults after a restart.
 */
package com.example.jcfactory.application;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;

import com.baidu.mobstat.StatService;
import com.example.jcfactory.model.ClosePostModel;
import com.example.jcfactory.model.DictionaryModel;
import com.example.jcfactory.model.InviteEffectModel;
import com.example.jcfactory.model.ResumePostModel;
import com.green.hand.library.EmojiManager;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;
import org.xutils.x;

public class MyApplication extends Application {
    /**
     * Holds the application context stored in onCreate; it is null before then, so getContext must
     * not be used earlier.
     */
    public static Context context;
    public static String id;
    public static String companyId;
    public static String token;
    public static ClosePostModel closePostModel = new ClosePostModel();
    public static String isMember = "1";
    public static String operation;
    /**
     * Index of the topic tab; CircleFragment writes it while building its titles, and its
     * broadcast receiver reads it to select that tab.
     */
    public static int CircleIndex = 0;
    public static String postType = "";
    public static String postTypeTwo = "";
    public static DictionaryModel dictionaryModel = new DictionaryModel();
    public static String isPublish;
    public static String releaseType;
    public static List<InviteEffectModel.DataBean.PostsBean> posts = new ArrayList<>();
    public static ResumePostModel resumePost = new ResumePostModel();
    public static String serviceAppKey;
    public static String serviceJMessageId;
    public static String fileProvider = "com.example.jcfactory.provider";

    public static Context getContext() {
        return context;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex has to be installed here, before onCreate runs, so that classes kept in
        // secondary dex files can be loaded.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        // 日志发送策略，启动时发送
        StatService.setDebugOn(false);
        StatService.setAppKey("YOUR_BAIDU_STAT_APP_KEY");
        StatService.setStartType(true);
        // 初始化并启动百度移动统计分析SDK
        StatService.autoTrace(this);

        StatService.setDebugOn(false);
        StatService.setAppKey("YOUR_BAIDU_STAT_APP_KEY");
        StatService.setStartType(true);
        StatService.autoTrace(this);
        super.onCreate();

        // The application context is stored instead of an activity, so users of getContext, such
        // as the picture adapter's image loads, get a context that outlives any screen.
        context = getApplicationContext();
        //初始化
        x.Ext.init(this);
        EmojiManager.init(this);

        //数据库
        LitePal.initialize(this);

        //极光
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        // 初始化极光IM
        JMessageClient.init(this,
                true);

        //umeng
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
        //组件化的Log测试，应用发布时改为false
        UMConfigure.setLogEnabled(true);
        //设置微信、qq第三方登录appKey和UrlAppKey
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
    }
}
