/*
 * Static helpers that build, size and show dialogs from a layout and report back through callback
 * interfaces. The centred AlertDialog variants are shown first, then their window is widened to a
 * share of the screen, given a transparent background and filled with an inflated layout whose
 * text view gets the message. Button clicks only forward the dialog to the callback, so closing it
 * is left to the caller. The bottom and custom variants instead pass the inflated view and the
 * dialog to a BottomDialogInterface for the caller to wire up; no helper returns the dialog.
 */
package com.example.jcfactory.helper;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.jcfactory.R;

public class MyShowDialog {


    /**
     * 自定义弹窗
     * @param context
     * @param layoutId
     * @param contentId  textView控件id
     * @param sureId
     * @param content
     * @param sureInterface
     */
    public static void hintDialogLayout(final Context context, int layoutId, int contentId, int sureId, String content, final SureInterface sureInterface) {

        // An outside tap does not close the dialog; the back key still can, since setCancelable
        // keeps its default.
        final android.app.AlertDialog customDialog = new android.app.AlertDialog.Builder(context).create();
        customDialog.setCanceledOnTouchOutside(false);
        // show() comes before the window work, so the layout set on the window afterwards replaces
        // the content the AlertDialog installs when shown.
        customDialog.show();

        WindowManager.LayoutParams lp = customDialog.getWindow().getAttributes();
        // Width is 70 percent of the screen width in pixels, truncated; a 1080 px screen gives 756
        // px.
        lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.7);

        customDialog.getWindow().setAttributes(lp);

        Window window = customDialog.getWindow();
        // A fully transparent background leaves only the inflated layout's own drawing visible.
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));

        View view = LayoutInflater.from(context).inflate(layoutId, null);
        window.setContentView(view);

        // contentId and sureId must name TextViews inside layoutId, since both lookups are used
        // without a null check.
        TextView contentText = view.findViewById(contentId);
        contentText.setText(content);

        TextView sureBox = view.findViewById(sureId); // 确定

        sureBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click only forwards the dialog; the callback decides whether to dismiss it.
                sureInterface.returnSure(customDialog);
            }
        });
    }

    /**
     * Callback for one-button dialogs; it receives the dialog being shown so it can dismiss it.
     */
    public interface SureInterface {
        void returnSure(android.app.AlertDialog builder);
    }


    /**
     * 提示窗
     * @param context
     * @param content
     * @param sureInterface
     */
    public static void hintDialog(final Context context, String content, final SureInterface sureInterface) {

        // Same flow as hintDialogLayout, but with the fixed hint layout and its content and
        // single-button ids.
        final android.app.AlertDialog customDialog = new android.app.AlertDialog.Builder(context).create();
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.show();

        WindowManager.LayoutParams lp = customDialog.getWindow().getAttributes();
        lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.7);

        customDialog.getWindow().setAttributes(lp);

        Window window = customDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));

        View view = LayoutInflater.from(context).inflate(R.layout.layout_hint_dialog, null);
        window.setContentView(view);

        TextView contentText = view.findViewById(R.id.layout_dynamicDialog_content);
        contentText.setText(content);

        TextView sureBox = view.findViewById(R.id.layout_dynamicDialog_onlySure); // 确定

        sureBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sureInterface.returnSure(customDialog);
            }
        });
    }

    /**
     * 自定义弹窗
     * @param context
     * @param widthMultiple   宽度倍数
     * @param layoutId
     * @param contentId  textView控件id
     * @param sureId
     * @param content
     * @param myInterface
     */
    public static void chooseDialogLayout(final Context context, double widthMultiple, int layoutId, int contentId, int sureId, int cancelId, String content, final SureAndCancelInterface myInterface) {

        final android.app.AlertDialog customDialog = new android.app.AlertDialog.Builder(context).create();
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.show();

        WindowManager.LayoutParams lp = customDialog.getWindow().getAttributes();
        // widthMultiple scales the screen width; 0.8 on a 1080 px screen gives 864 px.
        lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * widthMultiple);

        customDialog.getWindow().setAttributes(lp);

        Window window = customDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));

        View view = LayoutInflater.from(context).inflate(layoutId, null);
        window.setContentView(view);

        TextView contentText = view.findViewById(contentId);
        contentText.setText(content);

        TextView sureBox = view.findViewById(sureId); // 确定

        sureBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myInterface.returnSure(customDialog);
            }
        });

        // cancelId works like sureId but routes clicks to returnCancel.
        TextView cancelBox = view.findViewById(cancelId); // 取消

        cancelBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myInterface.returnCancel(customDialog);
            }
        });
    }


    /**
     * 确定或取消回调
     * @param context
     * @param content
     * @param myInterface
     */
    public static void chooseDialog(final Context context, String content, final SureAndCancelInterface myInterface) {

        // Same two-button flow as chooseDialogLayout, with the fixed choose layout and a 0.7
        // width.
        final android.app.AlertDialog customDialog = new android.app.AlertDialog.Builder(context).create();
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.show();

        WindowManager.LayoutParams lp = customDialog.getWindow().getAttributes();

        lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels*0.7);

        customDialog.getWindow().setAttributes(lp);

        Window window = customDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));

        View view = LayoutInflater.from(context).inflate(R.layout.layout_choose_dialog, null);

        window.setContentView(view);

        TextView contentText = view.findViewById(R.id.layout_dynamicDialog_content);
        contentText.setText(content);

        TextView sureBox = view.findViewById(R.id.layout_dynamicDialog_sure); // 确定

        sureBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myInterface.returnSure(customDialog);
            }
        });

        TextView cancelBox = view.findViewById(R.id.layout_dynamicDialog_cancel); // 取消

        cancelBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myInterface.returnCancel(customDialog);
            }
        });
    }

    /**
     * Callback pair for two-button dialogs; each method receives the shown dialog, which neither
     * button dismisses by itself.
     */
    public interface SureAndCancelInterface {
        void returnSure(android.app.AlertDialog builder);
        void returnCancel(android.app.AlertDialog builder);
    }


    /**
     * 获取指定弹窗(动态高度)
     * @param context  上下文
     * @param layoutId dialog布局
     * @param height  动态高度
     * @param bdi  返回布局接口
     */
    public static void getVariableDialogFromBottom(Context context, int layoutId, int height, MyShowDialog.BottomDialogInterface bdi) {

        // Uses the MyDialog style and is shown before its window is placed and sized.
        final Dialog dialog = new Dialog(context, R.style.MyDialog);
        //填充对话框的布局
        View inflate = LayoutInflater.from(context).inflate(layoutId, null);

        //将布局设置给Dialog
        dialog.setContentView(inflate);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.getWindow().setWindowAnimations(R.style.AnimBottom);//添加动画
        //获取Dialog所在的窗体
        Window dialogWindow = dialog.getWindow();
        //设置Dialog从窗体底部弹出
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The window sits at the bottom edge and spans the full width.
        lp.gravity = Gravity.BOTTOM;
        //设置窗体的宽高
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // height counts as dp only from 100 upward; 80 wraps the content, while 300 becomes
        // dp2px(300).
        if (height < 100) {
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            lp.height = DensityUtil.dp2px(context, height);
        }
        //设置窗口偏移量
        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        //设置Dialog的参数特征
        dialog.getWindow().setAttributes(lp);

        // The caller gets the inflated view to bind widgets and the dialog to close it.
        bdi.getLayout(inflate, dialog);
    }

    /**
     * Hands the inflated content view and its dialog to the caller once the dialog is showing.
     */
    public interface BottomDialogInterface {
        void getLayout(View contentView, Dialog dialog);
    }


    /**
     * 自定义dialog
     * @param context
     * @param layoutId
     * @param bdi
     */
    public static void getCustomDialog(Context context, int layoutId, BottomDialogInterface bdi) {

        // A fixed 220 by 170 dp dialog that neither the back key nor an outside tap can cancel, so
        // the caller must dismiss it through the dialog it receives.
        android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(context).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();

        lp.width = DensityUtil.dp2px(context, 220);
        lp.height = DensityUtil.dp2px(context, 170);
        window.setAttributes(lp);

        window.setBackgroundDrawable(new ColorDrawable(0x00000000));

        View activityView = LayoutInflater.from(context).inflate(layoutId, null);

        window.setContentView(activityView);

        bdi.getLayout(activityView, dialog);

    }


    /**
     * 自定义dialog
     * @param context
     * @param wit
     * @param wet
     * @param layoutId
     * @param bdi
     */
    public static void getCustomDialog(Context context, int wit, int wet, int layoutId, BottomDialogInterface bdi) {

        android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(context).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();

        // A non-zero wit sets width and height in dp from wit and wet; a wit of 0 ignores wet and
        // uses 70 percent of the screen width with the default height.
        if (wit != 0) {
            lp.width = DensityUtil.dp2px(context, wit);
            lp.height = DensityUtil.dp2px(context, wet);
        } else {
            lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.7); //设置窗体宽度
        }

        window.setAttributes(lp);

        window.setBackgroundDrawable(new ColorDrawable(0x00000000));

        View activityView = LayoutInflater.from(context).inflate(layoutId, null);

        window.setContentView(activityView);

        bdi.getLayout(activityView, dialog);

    }
}
