/*
 * Runs the update check and prompt. checkVersion posts to the update-info endpoint, builds a
 * VersionInfo from the reply, compares its version with the installed version code, and reports an
 * UpdateStatus value through UpdateListener. localCheckedVersion applies the same comparison to
 * built-in values. showDialog displays the new version's details and, on confirm, starts
 * UpdateVersionService with the download URL, in one case after a mobile-data warning.
 * collapseStatusBar is called by that service once the download succeeds.
 */
package com.example.jcfactory.versions;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.ActivityCollector;
import com.example.jcfactory.helper.HttpUrl;
import com.example.jcfactory.helper.LogUtil;
import com.example.jcfactory.helper.MyShowDialog;
import com.example.jcfactory.http.HttpInterface;
import com.example.jcfactory.http.MyxUtilsHttp;
import com.example.jcfactory.model.UpdateInfo;

import java.io.File;
import java.lang.reflect.Method;
import java.util.HashMap;

import org.xutils.common.Callback;

public class UpdateVersionUtil {

    /**
     * 通过网络获取当前版本信息，
     * 将当前版本信息通过接口回调通知调用者
     * @param context 上下文
     * @param listener 回调接口
     */
    public static void checkVersion(Context context, final UpdateListener listener) {
        // The request is sent with an empty parameter map.
        HashMap<String, Object> param = new HashMap<>();
        // The result arrives through getDataList, not getSuccess. getError and getCancelled
        // report ERROR with a null VersionInfo to the listener.
        MyxUtilsHttp.getInstance(context).requestPostHttp(HttpUrl.getInstance().getUpdateInfo(), param, UpdateInfo.class,
                new HttpInterface() {
            @Override
            public void getSuccess(String returnResult) {

            }

            @Override
            public void getDataList(Object dataList) {
               UpdateInfo updateInfo=(UpdateInfo)dataList;
               UpdateInfo.DataBean bean=updateInfo.getData();
                VersionInfo versionInfo=new VersionInfo();
                // The server's version string is parsed as the version code and also kept as the
                // version name: "12" gives code 12. A non-numeric string throws
                // NumberFormatException inside this callback.
                versionInfo.setVersionCode(Integer.valueOf(bean.getVersion()));
                versionInfo.setVersionDesc(bean.getContent());

                //新版本名
                versionInfo.setVersionName(bean.getVersion());

                //路径
                versionInfo.setDownloadUrl(bean.getUpdate_url());

                // is_force becomes the update type; showDialog's cancel button treats 1 as a
                // forced update.
                versionInfo.setUpdateType(bean.getIs_force());


                // An update is reported only when the installed code is strictly lower: installed
                // 11 against 12 reports an update, while 12 against 12 reports NO.
                int versionCode = ApkUtils.getVersionCode(context);
                if (versionCode < versionInfo.getVersionCode()) {
                    // Network type 1 reports YES and 2 reports NOWIFI; for any other type the
                    // listener is not called at all.
                    int netWorkType = NetworkUtil.checkedNetWorkType(context);
                    if (netWorkType == 1) {
                        listener.onUpdateReturned(UpdateStatus.YES, versionInfo);
                    }
                    else if (netWorkType == 2) {
                        listener.onUpdateReturned(UpdateStatus.NOWIFI, versionInfo);
                    }
                }else {
                    // NO is always paired with a null VersionInfo.
                    listener.onUpdateReturned(UpdateStatus.NO, null);
                }
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
                listener.onUpdateReturned(UpdateStatus.ERROR, null);
            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {
                listener.onUpdateReturned(UpdateStatus.ERROR, null);
            }
        });
    }


    /**
     * 本地获取当前版本信息，
     * 将当前版本信息通过接口回调通知调用者
     * @param context 上下文
     * @param listener 回调接口
     */
    public static void localCheckedVersion(Context context, final UpdateListener listener) {
        try {
            // The built-in version code is 2, so any installed version code below 2 takes the
            // update branch.
            VersionInfo versionInfo=new VersionInfo();
            versionInfo.setDownloadUrl("http://gdown.baidu.com/data/wisegame/57a788487345e938/QQ_358.apk");
            versionInfo.setVersionDesc("\n更新内容：\n1、增加xxxxx功能\n2、增加xxxx显示！\n3、用户界面优化！\n4、xxxxxx！");
            versionInfo.setVersionCode(2);
            versionInfo.setVersionName("v2020");
            versionInfo.setVersionSize("20.1M");
            versionInfo.setId("1");


            int versionCode = ApkUtils.getVersionCode(context);
            if (versionCode < versionInfo.getVersionCode()) {
                int netWorkType = NetworkUtil.checkedNetWorkType(context);
                if (netWorkType == 1) {
                    listener.onUpdateReturned(UpdateStatus.YES, versionInfo);
                }
                else if (netWorkType == 2) {
                    listener.onUpdateReturned(UpdateStatus.NOWIFI, versionInfo);
                }
            }else {
                listener.onUpdateReturned(UpdateStatus.NO, null);
            }
        } catch (Exception e) {
            // Any exception while building or comparing is reported as ERROR with null info.
            e.printStackTrace();
            listener.onUpdateReturned(UpdateStatus.ERROR, null);
        }
    }


    public static void showDialog(final Context context, final VersionInfo versionInfo,final int type) {
        File file =new File(UpdateStatus.APK_PATH);
        LogUtil.getInstance().e("APK下载路径="+UpdateStatus.APK_PATH);

        // AlertDialog installs its own layout when first shown, so the custom view replaces the
        // window content only after show().
        final Dialog dialog = new AlertDialog.Builder(context).create();
        // Back dismisses the dialog, but a touch outside it does not.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = LayoutInflater.from(context).inflate(R.layout.version_update_dialog, null);
        window.setContentView(view);
        TextView title = (TextView) view.findViewById(R.id.tv_update_title);
        TextView size = (TextView) view.findViewById(R.id.tv_update_msg_size);
        TextView content = (TextView) view.findViewById(R.id.tv_update_content);

        Button no = (Button) view.findViewById(R.id.btn_update_id_cancel);
        Button yes = (Button) view.findViewById(R.id.btn_update_id_ok);

        title.setText("最新版本："+versionInfo.getVersionName());
        size.setText("新版本大小："+versionInfo.getVersionSize());
        content.setText("版本说明："+versionInfo.getVersionDesc());

        // A previously downloaded APK at the fixed path is deleted before any new download can
        // start.
        if (file.exists() && file.getName().equals("jingcaiCompany.apk")){
            file.delete();
        }

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 1 shows a mobile-data warning and downloads only on confirm; type 2
                // downloads at once; any other type just closes the dialog.
                if (type == 1) {
                    MyShowDialog.chooseDialogLayout(context, 0.7, R.layout.layout_choose_dialog, R.id.layout_dynamicDialog_content,
                            R.id.layout_dynamicDialog_sure, R.id.layout_dynamicDialog_cancel, "当前非wifi网络,下载会消耗手机流量!",
                            new MyShowDialog.SureAndCancelInterface() {
                                @Override
                                public void returnSure(AlertDialog dialog) {
                                    dialog.dismiss();
                                    Intent intent = new Intent(context, UpdateVersionService.class);
                                    intent.putExtra("downloadUrl", versionInfo.getDownloadUrl());
                                    context.startService(intent);
                                }

                                @Override
                                public void returnCancel(AlertDialog dialog) {
                                    dialog.dismiss();
                                }
                            });
                }else if (type == 2) {
                    Intent intent = new Intent(context, UpdateVersionService.class);
                    intent.putExtra("downloadUrl", versionInfo.getDownloadUrl());
                    context.startService(intent);
                }
                // The update dialog closes right after the click in every branch; the warning
                // dialog is a separate dialog with its own buttons.
                dialog.dismiss();
            }

        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // For a forced update (type 1), declining finishes every activity tracked by
                // ActivityCollector.
                if (1 == versionInfo.getUpdateType()){
                    ActivityCollector.finishAll();
                }

            }
        });
    }

    /**
     * 关闭系统通知栏
     *
     */
    public static void collapseStatusBar(Context context) {
        try {
            // The status-bar service is reached by reflection: the method is collapse up to API 16
            // and collapsePanels after that. Any failure, such as a missing method, is only
            // printed.
            Object statusBarManager = context.getSystemService("statusbar");
            Method collapse;
            if (Build.VERSION.SDK_INT <= 16) {
                collapse = statusBarManager.getClass().getMethod("collapse");
            } else {
                collapse = statusBarManager.getClass().getMethod("collapsePanels");
            }
            collapse.invoke(statusBarManager);
        } catch (Exception localException) {
            localException.printStackTrace();
        }
    }

    /**
     * 检查版本的回调接口
     */
    public interface UpdateListener {
        /**
         * 有网络的情况下，得到了服务器返回的消息,里面封装了版本信息，或者负值
         * 无网络或者服务器指定的地址没有返回值，该情况下，UpdateVersionInfo=null
         * @param updateStatus
         * @param updateVersionInfo
         */
        void onUpdateReturned(int updateStatus, VersionInfo updateVersionInfo);
    }
}
