/*
 * A started service that downloads an update APK with xUtils to UpdateStatus.APK_PATH, shows
 * progress in one custom notification, and then opens the installer. onCreate prepares the target
 * file, the notification channel and the RemoteViews notification. onStartCommand reads
 * downloadUrl from the intent's extras and begins the download, and the xUtils callbacks keep
 * updating that same notification under titleId. Before installing, the downloaded APK's package
 * name and signing certificates must match the running app's. A mismatch or a download error sets
 * keepNotification, which stops onDestroy from cancelling the failure notice.
 */
package com.example.jcfactory.versions;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.LogUtil;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

@SuppressLint("NewApi")
@SuppressWarnings({"unused", "deprecation"})
public class UpdateVersionService extends Service {

    // 通知对像
    private Notification notification;
    // nm and notification are shared by every callback below, which all edit the same RemoteViews
    // and re-post it under titleId.
    private NotificationManager nm;
    // 通知栏消息唯一值
    private int titleId = 0;
    // 推送的文件
    private File updateFile;

    // Holds the first non-zero total reported by onLoading and serves as the fixed denominator for
    // every later percentage.
    private long initTotal = 0;

    // 失败通知需保留
    private boolean keepNotification = false;

    public UpdateVersionService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        updateFile = new File(UpdateStatus.APK_PATH);
        nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // This channel id must equal the "update" id given to the builder below for the
        // notification to appear on Android 8 and later.
        String id = "update";
        String name = "版本更新";
        int importance = NotificationManager.IMPORTANCE_LOW;
        // Notification channels exist only from API 26; on older versions NotificationCompat
        // ignores the channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            createNotificationChannel(id,name, importance);//传递通道id，通道名称，通道重要程度
        }

        // 初始化通知对像
        notification = new NotificationCompat.Builder(this,"update")
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.drawable.logo_active)
                .setOnlyAlertOnce(true) //设置静默状态
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.logo_active))
                .setContent(new RemoteViews(getPackageName(), R.layout.notifycation))
                .build();
    }


    @TargetApi(Build.VERSION_CODES.O)
    private void createNotificationChannel(String channelId, String channelName, int importance) {
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        // Lights, vibration and sound are turned off and importance is low, so the frequent
        // progress re-posts stay silent.
        channel.enableLights(false);
        channel.enableVibration(false);
        channel.setSound(null,null);
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(channel);
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // The notification is posted before the extras are checked. If the service then stops for
        // lack of extras, onDestroy cancels it, because keepNotification is still false.
        nm.notify(titleId, notification);

        // The intent can be null when the system restarts the service. Without extras there is no
        // URL, so only this start id is stopped and no restart is requested.
        Bundle bundle = intent == null ? null : intent.getExtras();
        if (bundle == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        String downloadUrl = bundle.getString("downloadUrl");
        downLoadFile(downloadUrl);
        return super.onStartCommand(intent, flags, startId);
    }

    public void downLoadFile(String url) {

        RequestParams requestParams = new RequestParams(url);
        // The download is written to the same path that isSignedLikeThisApp checks and that the
        // installer receives.
        requestParams.setSaveFilePath(updateFile.getAbsolutePath());
        x.http().get(requestParams,
                new Callback.ProgressCallback<File>() {
                    @Override
                    public void onSuccess(File result) {
                        // The install proceeds only if the downloaded archive has this app's
                        // package name and exactly the same set of signing certificates.
                        if (!isSignedLikeThisApp(updateFile)) {
                            // 安装包与当前应用的包名或签名不一致
                            updateFile.delete();
                            // Keeping the notification leaves the failure message visible after
                            // onDestroy.
                            keepNotification = true;
                            notification.contentView.setTextViewText(R.id.msg, "更新失败！");
                            nm.notify(titleId, notification);
                            // stopSelf leads to onDestroy, which honours keepNotification.
                            UpdateVersionService.this.stopSelf();
                            return;
                        }
                        // 下载成功
                        notification.contentView.setTextViewText(R.id.msg, "下载完成!");
                        nm.notify(titleId, notification);
                        // keepNotification stays false here, so the completion message is
                        // cancelled when onDestroy runs.
                        UpdateVersionService.this.stopSelf();

                        // The notification shade is closed so the installer screen launched next
                        // is not hidden behind it.
                        UpdateVersionUtil.collapseStatusBar(UpdateVersionService.this);
                        // 启动安装界面
                        Intent installIntent = ApkUtils.getInstallIntent(UpdateVersionService.this,updateFile);
                        UpdateVersionService.this.startActivity(installIntent);

                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        // 下载失败
                        LogUtil.getInstance().e("版本更新错误="+ex.getMessage());
                        keepNotification = true;
                        notification.contentView.setTextViewText(R.id.msg, "更新失败！");
                        // Id 0 is the value titleId holds, so this replaces the same progress
                        // notification.
                        nm.notify(0, notification);
                        UpdateVersionService.this.stopSelf();
                    }

                    @Override
                    public void onCancelled(Callback.CancelledException cex) {
                        // 取消时

                    }

                    @Override
                    public void onFinished() {
                        // 结束时

                    }

                    @Override
                    public void onWaiting() {
                        // 等待时

                    }

                    @Override
                    public void onStarted() {
                        // 启动时
                        nm.notify(titleId, notification);
                    }

                    @SuppressWarnings("deprecation")
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onLoading(long total, long current, boolean isDownloading) {
                        // If the totals arrive as 0 and then 5,000,000, initTotal becomes
                        // 5,000,000 on the second call and later differing totals are overridden
                        // by it.
                        if (initTotal == 0){
                            initTotal = total;
                        }
                        // 以首次回调得到的总大小为准
                        if (initTotal != total){
                            total = initTotal;
                        }
                        // A zero total means the size is still unknown, and returning here avoids
                        // dividing by zero.
                        if (total == 0) {
                            return;
                        }
                        // Multiplying before dividing keeps whole-percent precision: 2,500,000 ×
                        // 100 / 5,000,000 = 50, whereas 2,500,000 / 5,000,000 would truncate to 0.
                        long progress=(current*100)/total;
                        LogUtil.getInstance().e("版本下载进度="+progress);
                        notification.contentView.setTextViewText(R.id.msg, "正在下载：" + UpdateStatus.APP_NAME);
                        notification.contentView.setTextViewText(R.id.bartext, progress + "%");
                        // The bar's maximum is 100 and it is determinate, matching the percentage
                        // computed above.
                        notification.contentView.setProgressBar(R.id.progressBar1, 100,(int)progress, false);
                        nm.notify(titleId, notification);
                    }
                });
    }

    // Reads the archive's package info with signatures; the check fails if the archive can't be
    // parsed or its package name differs from this app's.
    private boolean isSignedLikeThisApp(File apk) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archive == null || !getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo own = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] ownSigs = own.signatures;
            Signature[] apkSigs = archive.signatures;
            // Missing or empty signature arrays are rejected so two empty sets can't compare
            // equal.
            if (ownSigs == null || apkSigs == null || ownSigs.length == 0 || apkSigs.length == 0) {
                return false;
            }
            // The comparison is as sets, so certificate order and duplicates are ignored, but both
            // sides must contain the same certificates.
            return new HashSet<>(Arrays.asList(ownSigs)).equals(new HashSet<>(Arrays.asList(apkSigs)));
        } catch (Exception e) {
            LogUtil.getInstance().e("版本更新错误=" + e.getMessage());
            return false;
        }
    }

    @Override
    public void onDestroy() {
        // Removes the progress notification when the service stops, unless it shows a failure.
        if (!keepNotification) {
            // A success or progress notification is removed here; a failure notice stays.
            nm.cancel(titleId);
        }
        super.onDestroy();
    }
}
