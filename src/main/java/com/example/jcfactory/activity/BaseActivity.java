/*
 * A shared base screen that other screens extend to get startup routing, a transparent status bar,
 * permission requests, picture picking and IM event forwarding. onCreate sends the user to
 * WelcomeActivity when AppStatusManager reports -1. Otherwise it registers the screen with
 * ActivityCollector and as a JMessageClient event receiver, and onDestroy undoes both. The
 * permission and picture helpers each store the caller's callback in a field and start a system or
 * PictureSelector flow. The matching result method then reads that field by request code, so only
 * the most recent callback of each kind is answered.
 */
package com.example.jcfactory.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.event.NotificationClickEvent;
import cn.jpush.im.android.api.event.OfflineMessageEvent;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;

import com.example.jcfactory.helper.ActivityCollector;
import com.example.jcfactory.helper.GlideEngine;
import com.example.jcfactory.helper.HttpUrl;
import com.example.jcfactory.helper.LogUtil;
import com.example.jcfactory.manager.AppStatusManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class BaseActivity extends AppCompatActivity {

    /**
     * Callback for the multi-permission request. Each ApplyMorePermission call overwrites it, and
     * onRequestPermissionsResult reads it.
     */
    private SendPermissionInterface permissionInterface;
    private SendOnlyPermission onlyPermission;
    private OnSelectPicInterface selectPicInterface;
    /**
     * Reused on each multi-permission result: it is cleared, then filled with the permissions that
     * are still not granted.
     */
    private List<String> mPermissionList = new ArrayList<>();                       //申请权限列表
    /**
     * Both request codes choose the branch taken in onRequestPermissionsResult.
     */
    public static final int PERMISSION_REQUESTCODE = 1128;                          //获取多权限 请求码
    public static final int PERMISSION_REQUESTCODE_ONLY = 666;                      //获取单个权限 请求码
    /**
     * The most recently resumed screen. Only this screen handles the IM events.
     */
    private static volatile BaseActivity sEventActivity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //应用状态为 -1 时重新从欢迎页启动
        if (AppStatusManager.getInstance().getAppStatus() == -1) {
            startActivity(new Intent(this, WelcomeActivity.class));
            finish();
            // Returning here skips the window setup, the ActivityCollector entry and the
            // event-receiver registration for a screen that is already finishing.
            return;
        }
        // On API 21 and above, the layout is drawn under a transparent status bar.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);   //活动的布局会显示在状态栏上
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // setSystemUiVisibility replaces the whole flag set, so on API 23 and above LAYOUT_STABLE
        // is dropped and LIGHT_STATUS_BAR is added, which makes the status bar icons dark.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        ActivityCollector.addActivity(this);
        JMessageClient.registerEventReceiver(this);                    //注册监听
        LogUtil.getInstance().e("打开的页面=" + getClass().getSimpleName());
    }

    /**
     * 申请多个权限
     *
     * @param permission
     * @param permissionInterface
     */
    public void ApplyMorePermission(List<String> permission, SendPermissionInterface permissionInterface) {
        // Only permissions not yet granted are requested. For example, if CAMERA and STORAGE are
        // passed and CAMERA is already granted, only STORAGE is asked for. If none remain,
        // including when the list is empty, onGranted runs at once and no system dialog appears.
        this.permissionInterface = permissionInterface;
        List<String> ApplyPermission = new ArrayList<>();
        for (int i = 0; i < permission.size(); i++) {
            if (ContextCompat.checkSelfPermission(this, permission.get(i))
                    != PackageManager.PERMISSION_GRANTED) {
                ApplyPermission.add(permission.get(i));
            }
        }
        if (ApplyPermission.isEmpty()) {//全部授权
            permissionInterface.onGranted();
        } else {
            // The result handler below reports denials through onDenied and calls onGranted when
            // every permission is granted from this request.
            ActivityCompat.requestPermissions(this,
                    ApplyPermission.toArray(new String[ApplyPermission.size()]),
                    PERMISSION_REQUESTCODE);
        }
    }

    /**
     * 多权限、单权限 回调结果
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // In the multi case each returned permission is checked again with checkSelfPermission
        // instead of reading grantResults. The single case reads only grantResults[0].
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_REQUESTCODE:
                if (permissionInterface != null) {
                    // Cleared first so that denials from an earlier request are not reported
                    // again.
                    mPermissionList.clear();
                    //拒绝的权限
                    for (int i = 0; i < permissions.length; i++) {
                        if (ActivityCompat.checkSelfPermission(this, permissions[i]) == PackageManager.PERMISSION_GRANTED) {
                            Log.e("TAG", "onRequestPermissionsResult: 申请到这个权限了" + permissions[i] + "   int型=" + ActivityCompat.checkSelfPermission(this, permissions[i]) + "-----" + PackageManager.PERMISSION_GRANTED);
                        } else {
                            mPermissionList.add(permissions[i]);                   //拒绝了就添加到权限列表里
                        }
                        ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]);
                    }
                    // Any denial wins: onDenied gets only the denied names, and the settings
                    // dialog follows. onGranted runs only when nothing was denied and the result
                    // is non-empty, so an empty result array calls neither callback.
                    if (mPermissionList.size() > 0) {                            //有权限被拒绝
                        permissionInterface.onDenied(mPermissionList);
                        showHitDialog();
                    } else if (permissions.length > 0) {
                        permissionInterface.onGranted();
                    }
                }
                break;
            case PERMISSION_REQUESTCODE_ONLY:
                if (onlyPermission != null) {
                    // An empty grantResults array counts as failure, so onFail and the settings
                    // dialog follow.
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        onlyPermission.onSuccess();
                    } else {
                        onlyPermission.onFail();
                        showHitDialog();                 //显示提示框
                    }
                }
                break;
        }
    }

    /**
     * 显示提示窗口
     */
    private void showHitDialog() {
        // Offers a shortcut to this app's page in system settings. The negative button only
        // dismisses the dialog.
        new AlertDialog.Builder(BaseActivity.this).setMessage("您还有权限未开启,部分功能将无法使用")
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        if (Build.VERSION.SDK_INT >= 9) {
                            // Opens the application details screen for this package.
                            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                            intent.setData(Uri.fromParts("package", getPackageName(), null));
                        } else if (Build.VERSION.SDK_INT <= 8) {
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                            intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
                        }
                        startActivity(intent);
                    }

                }).setNegativeButton("取消", null).create().show();
    }

    /**
     * 申请单个权限
     *
     * @param onlyPermission
     * @param SopPermissionInterface
     */
    public void ApplyOnlyPermission(String onlyPermission, SendOnlyPermission SopPermissionInterface) {
        // The callback is stored even when the permission is already granted. In that case
        // onSuccess runs at once, with no system dialog.
        this.onlyPermission = SopPermissionInterface;
        if (ContextCompat.checkSelfPermission(this, onlyPermission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{onlyPermission}, PERMISSION_REQUESTCODE_ONLY);
        } else {
            SopPermissionInterface.onSuccess();
        }
    }

    /**
     * 打开相册
     */
    public void selectPic(int number, OnSelectPicInterface selectPicInterface) {
        // The result comes back in onActivityResult under code 188, and the compressed picks go to
        // the stored callback.
        this.selectPicInterface = selectPicInterface;
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(number)        //最大图片选择数量
                .compress(true)                              //是否压缩
                .setOutputCameraPath(HttpUrl.CAMERA_PATH)//自定义相机保存文件路径
                .forResult(188);          //结果回调onActivityResult code
    }

    /**
     * 裁剪
     *
     * @param selectPicInterface
     */
    public void selectHeaderPic(OnSelectPicInterface selectPicInterface) {
        // Picks a single image with a square crop and a circular dimmed overlay. The result comes
        // back under HttpUrl.SELECT_HEADER.
        this.selectPicInterface = selectPicInterface;
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)        //最大图片选择数量
                .compress(true)                              //是否压缩
                .enableCrop(true)// 是否裁剪
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .circleDimmedLayer(true)// 是否圆形裁剪
                .isDragFrame(true)// 是否可拖动裁剪框(固定)
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .setOutputCameraPath(HttpUrl.CAMERA_PATH)//自定义相机保存文件路径
                .forResult(HttpUrl.SELECT_HEADER);          //结果回调onActivityResult code
    }

    /**
     * 调用相机拍照获取照片
     *
     * @param selectPicInterface
     */
    public void takePhone(OnSelectPicInterface selectPicInterface) {
        // Opens the camera instead of the gallery. The result comes back under code 909.
        this.selectPicInterface = selectPicInterface;
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageEngine(GlideEngine.createGlideEngine())
                .compress(true)                              //是否压缩
                .setOutputCameraPath(HttpUrl.CAMERA_PATH)//自定义相机保存文件路径
                .forResult(909);          //结果回调onActivityResult code
    }

    /**
     * 图片回调结果
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a missing callback, does nothing. All three codes are handled the
        // same way: the selection is read from data and passed to the last stored callback. If
        // selectPic, selectHeaderPic or takePhone is called again before a result arrives, that
        // result goes to the newer callback.
        if (resultCode == RESULT_OK && selectPicInterface != null) {
            List<LocalMedia> selectList;
            switch (requestCode) {
                case 188:
                    selectList = PictureSelector.obtainMultipleResult(data);
                    selectPicInterface.selectPic(selectList);
                    break;
                case HttpUrl.SELECT_HEADER:
                    selectList = PictureSelector.obtainMultipleResult(data);
                    selectPicInterface.selectPic(selectList);
                    break;
                case 909:
                    selectList = PictureSelector.obtainMultipleResult(data);
                    selectPicInterface.selectPic(selectList);
                    break;
            }
        }
    }

    /**
     * 监听im消息
     * @param event
     */
    public void onEvent(MessageEvent event) {
        // This guard means that one incoming message causes one broadcast, from the last-resumed
        // screen, rather than one from each registered screen.
        if (sEventActivity != this) return;
        // The broadcast carries only its action, with no message data.
        Intent sendIntent = new Intent();
        sendIntent.setAction("com.zt.chat");
        sendBroadcast(sendIntent);
    }

    public void onEvent(OfflineMessageEvent event) {
        // Sends the same broadcast as for live messages, so receivers cannot tell offline batches
        // apart.
        if (sEventActivity != this) return;
        Intent sendIntent = new Intent();
        sendIntent.setAction("com.zt.chat");
        sendBroadcast(sendIntent);
        LogUtil.getInstance().e("离线--发送广播=");
    }

    /**
     * 点击通知进入聊天界面
     * @param event
     */
    public void onEvent(NotificationClickEvent event) {
        if (sEventActivity != this) return;
        // The target must be a UserInfo, or the cast throws ClassCastException. Its user name and
        // the target app key are used to open ChatActivity.
        Message msg = event.getMessage();
        UserInfo fromUser = (UserInfo) msg.getTargetInfo();
        ChatActivity.actionStart(this, fromUser.getUserName(), msg.getTargetAppKey());
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Checked again on every resume. When the status is -1 the return leaves sEventActivity
        // still pointing at the previous screen.
        if (AppStatusManager.getInstance().getAppStatus() == -1) {
            startActivity(new Intent(this, WelcomeActivity.class));
            finish();
            return;
        }
        // Set only after the status check passes, so only a live, resumed screen takes over IM
        // events.
        sEventActivity = this;
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.removeActivity(this);
        // Cleared only if this instance still holds the event slot, so destroying a background
        // screen does not silence the foreground one.
        if (sEventActivity == this) sEventActivity = null;
        JMessageClient.unRegisterEventReceiver(this);                    //注销监听
    }

    //===========================================接口申明==============================================

    public interface SendPermissionInterface {
        /**
         * onGranted runs either at once from ApplyMorePermission or after the system dialog.
         * onDenied receives the names that are still denied.
         */
        void onGranted();

        void onDenied(List<String> deniedPermission);
    }

    public interface SendOnlyPermission {
        /**
         * onSuccess can run at once from ApplyOnlyPermission. When onFail runs, the settings
         * dialog is shown after it.
         */
        void onSuccess();

        void onFail();
    }

    public interface OnSelectPicInterface {
        /**
         * Receives the PictureSelector results for all three picker flows.
         */
        void selectPic(List<LocalMedia> selectPic);
    }
}
