/*
 * Gathers helpers behind one eagerly made instance: Glide image loading, the soft keyboard, server
 * message toasts, text checks, date parsing and formatting, pickerview selectors, system intents,
 * login state and WeChat sharing. The date helpers go through parse, which turns bad input into
 * IllegalArgumentException. The picker helpers report through the two callback interfaces declared
 * here. The account helpers change MyApplication and SPUtils state, then close every activity in
 * ActivityCollector before opening the login screen.
 */
package com.example.jcfactory.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.jcfactory.activity.LoginActivity;
import com.example.jcfactory.activity.MemberCenterActivity;
import com.example.jcfactory.application.MyApplication;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.photoview.PhotoView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

/**
 * 公共方法：图片、键盘、日期、选择器、电话短信、登录状态、分享
 */
public class CommonUtils {
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String DATE = "yyyy-MM-dd";
    /**
     * Made when the class loads; newInstance returns this same object every time, and it holds no
     * state of its own.
     */
    private static CommonUtils commonUtils = new CommonUtils();

    public static CommonUtils newInstance() {
        return commonUtils;
    }

    //=========================================图片===========================================

    public void setPicture(String url, ImageView imageView) {
        // Glide is bound to the image view's context, so the request follows that context's
        // lifecycle.
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    public void setPicture(String url, int placeholder, ImageView imageView) {
        // The placeholder resource is shown until the image has loaded.
        Glide.with(imageView.getContext()).load(url).apply(RequestOptions.placeholderOf(placeholder)).into(imageView);
    }

    /**
     * 显示本地选择的图片
     */
    public void setReleasePicture(String path, ImageView imageView) {
        Glide.with(imageView.getContext()).load(new File(path)).into(imageView);
    }

    public void setBigPicture(String url, PhotoView photoView) {
        Glide.with(photoView.getContext()).load(url).into(photoView);
    }

    /**
     * 选中图片的本地路径，压缩过的取压缩图
     */
    public List<String> disposeSelectPicture(List<LocalMedia> selectList) {
        List<String> paths = new ArrayList<>();
        for (LocalMedia media : selectList) {
            // A compressed image gives its compressed path; otherwise the original path is used.
            paths.add(media.isCompressed() ? media.getCompressPath() : media.getPath());
        }
        return paths;
    }

    public void delete(String path) {
        new File(path).delete();
    }

    //=========================================键盘===========================================

    public void hideInput(Activity activity) {
        // With no focused view there is no window token, and nothing is done.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void showInput(EditText editText) {
        // Focus is requested first, because the keyboard opens only for the view that has focus.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    //=========================================请求结果=========================================

    /**
     * 提示服务器返回的msg
     */
    public void disposeJson(String json) {
        try {
            // optString returns an empty string when msg is missing, so no toast is shown. A body
            // that is not JSON is only printed.
            String msg = new JSONObject(json).optString("msg");
            if (!TextUtils.isEmpty(msg)) {
                ToastUtil.showShort(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 短信验证码请求的codeToken：当前时间的base64
     */
    public String base64() {
        // The decimal digits of the current millisecond time are Base64-encoded; NO_WRAP keeps out
        // line breaks. Example: the text "1000" would encode as "MTAwMA==".
        return Base64.encodeToString(String.valueOf(System.currentTimeMillis()).getBytes(), Base64.NO_WRAP);
    }

    /**
     * 密码为8到32位的字母和数字组合
     */
    public boolean isPassword(String password) {
        // The lookaheads require at least one digit and one letter, and the body allows 8 to 32
        // letters or digits. "abc12345" passes; "abcdefgh" and "abc_1234" fail.
        return password.matches("^(?=.*[0-9])(?=.*[a-zA-Z])[0-9a-zA-Z]{8,32}$");
    }

    public String replacePhoneMiddle(String phone) {
        // Null or shorter than 11 characters is returned as given. "13812345678" becomes
        // "138****5678"; a longer string keeps everything from index 7 on.
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * 城市名去掉“市”
     */
    public String checkLocation(String city) {
        // "北京市" becomes "北京"; a name without the suffix is returned unchanged.
        return city.endsWith("市") ? city.substring(0, city.length() - 1) : city;
    }

    //=========================================日期===========================================

    public String getTodayDate() {
        return new SimpleDateFormat(DATE, Locale.CHINA).format(new Date());
    }

    public String getWeekFromDate(String date) {
        String[] weeks = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parse(date, DATE));
        // DAY_OF_WEEK runs from 1 for Sunday, so subtracting 1 indexes the array, which starts
        // with Sunday.
        return weeks[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * "yyyy-M"或"yyyy-M-d"补零为"yyyy-MM"或"yyyy-MM-dd"
     */
    public String updateDate(String date) {
        String[] parts = date.split("-");
        StringBuilder builder = new StringBuilder(parts[0]);
        for (int i = 1; i < parts.length; i++) {
            // Only parts one character long get a leading zero: "2018-3-5" becomes "2018-03-05",
            // and "2018-12" stays as it is.
            builder.append(parts[i].length() == 1 ? "-0" : "-").append(parts[i]);
        }
        return builder.toString();
    }

    /**
     * 两个日期相差的天数，开始日期在结束日期之后为-1
     */
    public int getDifferentDateValue(String startDate, String endDate) {
        // The whole milliseconds between the two parsed dates are divided by one day. "2018-03-01"
        // to "2018-03-05" gives 4, the same date gives 0, and any negative result becomes -1.
        long days = (parse(endDate, DATE).getTime() - parse(startDate, DATE).getTime()) / (24 * 60 * 60 * 1000L);
        return days < 0 ? -1 : (int) days;
    }

    /**
     * "yyyy-MM-dd HH:mm:ss"显示为"yyyy-MM-dd HH:mm"
     */
    public String setDateFormat(String time) {
        // Null or shorter than 16 is returned as given. "2018-03-05 14:30:59" becomes "2018-03-05
        // 14:30".
        return time == null || time.length() < 16 ? time : time.substring(0, 16);
    }

    /**
     * "yyyy-MM-dd HH:mm:ss"显示为"MM月dd日"
     */
    public String format(String time) {
        // The input must match yyyy-MM-dd HH:mm:ss, or parse throws IllegalArgumentException.
        return new SimpleDateFormat("MM月dd日", Locale.CHINA).format(parse(time, DATE_TIME));
    }

    /**
     * 发布时间显示为距现在多久
     */
    public String disposeDateToContent(String time) {
        Date date = parse(time, DATE_TIME);
        // Minutes are whole minutes elapsed. 90 minutes gives "1小时前" and 3 days gives "3天前". From
        // 30 days on the date is shown. A time in the future is negative and gives "刚刚".
        long minutes = (System.currentTimeMillis() - date.getTime()) / 60000;
        if (minutes < 1) {
            return "刚刚";
        } else if (minutes < 60) {
            return minutes + "分钟前";
        } else if (minutes < 24 * 60) {
            return minutes / 60 + "小时前";
        } else if (minutes < 30 * 24 * 60) {
            return minutes / (24 * 60) + "天前";
        }
        return new SimpleDateFormat(DATE, Locale.CHINA).format(date);
    }

    /**
     * 聊天时间：今天显示时分，其他显示日期和时分
     */
    public String formatTimeString(long time) {
        // Today is detected by comparing the formatted day strings of now and the given time.
        String pattern = getTodayDate().equals(new SimpleDateFormat(DATE, Locale.CHINA).format(new Date(time))) ? "HH:mm" : "yyyy-MM-dd HH:mm";
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    private Date parse(String time, String pattern) {
        try {
            // A new SimpleDateFormat is made on each call. The checked ParseException is rethrown
            // unchecked, with the bad input as its message.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time);
        } catch (ParseException e) {
            throw new IllegalArgumentException(time, e);
        }
    }

    //=========================================选择器===========================================

    /**
     * 时间选择，type为年月日时分秒是否显示
     */
    public void dateSelect(Context context, Calendar calendar, boolean[] type, final String pattern, final OnTimeInterface timeInterface) {
        TimePickerView pickerView = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The picked date is formatted with the caller's pattern before it is handed back.
                timeInterface.timeListener(new SimpleDateFormat(pattern, Locale.CHINA).format(date));
            }
        }).setType(type).build();
        pickerView.setDate(calendar);
        pickerView.show();
    }

    public void selectDate(Context context, final TextView textView, String pattern) {
        // Year and month are always shown; the day only when the pattern has a 'd'. So "yyyy-MM"
        // shows no day column and "yyyy-MM-dd" does. The picker opens at the current time.
        boolean[] type = {true, true, pattern.contains("d"), false, false, false};
        dateSelect(context, Calendar.getInstance(), type, pattern, new OnTimeInterface() {
            @Override
            public void timeListener(String time) {
                textView.setText(time);
            }
        });
    }

    public void conditionSelect(Context context, List<String> list, int index, final OnConditionInterface conditionInterface) {
        OptionsPickerView pickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Only the first column's index is passed on; the other columns are ignored.
                conditionInterface.contentListener(options1);
            }
        }).setSelectOptions(index).build();
        pickerView.setPicker(list);
        pickerView.show();
    }

    public void selectRequest(Context context, final TextView textView, final List<String> list) {
        // Opens on the first item and writes the chosen text straight into the view.
        conditionSelect(context, list, 0, new OnConditionInterface() {
            @Override
            public void contentListener(int position) {
                textView.setText(list.get(position));
            }
        });
    }

    public interface OnTimeInterface {
        void timeListener(String time);
    }

    public interface OnConditionInterface {
        void contentListener(int position);
    }

    //=========================================系统===========================================

    public void playPhone(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in, without placing the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Starting from a context that is not an activity needs FLAG_ACTIVITY_NEW_TASK.
        MyApplication.getContext().startActivity(intent);
    }

    public void sendSms(String phone, String content) {
        // The smsto: URI gives the recipient, and the sms_body extra fills in the message text.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone));
        intent.putExtra("sms_body", content);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getContext().startActivity(intent);
    }

    public String versionName() {
        try {
            Context context = MyApplication.getContext();
            // Falls back to an empty string if the package cannot be found.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public boolean isWeixinAvilible() {
        try {
            // Only checks whether the WeChat package is installed.
            MyApplication.getContext().getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 通知投递列表刷新
     */
    public void sendBroadcastIntent(Context context) {
        // Receivers registered for the HttpUrl.REFRESH_POST action get this broadcast.
        context.sendBroadcast(new Intent(HttpUrl.REFRESH_POST));
    }

    //=========================================账号===========================================

    /**
     * 企业信息已完善
     */
    public boolean judgeCompany() {
        // A null flag compares false.
        return "1".equals(MyApplication.isPublish);
    }

    /**
     * 注册极光IM账号（已注册则直接登录）
     */
    public void jIMRegister(final String userName, final String password, String nickName, String avatar) {
        JMessageClient.register(userName, password, new BasicCallback() {
            @Override
            public void gotResult(int code, String msg) {
                // Login runs whatever register returned, so a name that is already registered
                // still logs in. The login result is only logged.
                JMessageClient.login(userName, password, new BasicCallback() {
                    @Override
                    public void gotResult(int code, String msg) {
                        LogUtil.getInstance().e("极光登录=" + code + msg);
                    }
                });
            }
        });
    }

    /**
     * 登录失效：清除登录状态，关闭所有页面回到登录页
     */
    public void closeAllActivityToLogin() {
        SPUtils.putBoolean("ifLogin", false);
        MyApplication.token = null;
        // finishAll finishes every tracked activity and empties the list. The login screen is then
        // started from the application context with FLAG_ACTIVITY_NEW_TASK, since it is not
        // started from an activity.
        ActivityCollector.finishAll();
        Intent intent = new Intent(MyApplication.getContext(), LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getContext().startActivity(intent);
    }

    /**
     * 退出登录，同时退出IM
     */
    public void closeAllActivityAndLogout() {
        // The IM session ends before the app's own login state is cleared.
        JMessageClient.logout();
        closeAllActivityToLogin();
    }

    public void ShowNoMemberHint(final Context context) {
        // Both hints use MemberDialog and differ only in their text.
        MyShowDialog.chooseDialog(context, "开通会员后才能联系求职者，是否去开通？", new MemberDialog(context));
    }

    public void ShowNoMemberTwoHint(final Context context) {
        MyShowDialog.chooseDialog(context, "开通会员后才能邀请求职者，是否去开通？", new MemberDialog(context));
    }

    /**
     * Confirm dismisses the dialog and opens the member center with the given context; cancel only
     * dismisses.
     */
    private static class MemberDialog implements MyShowDialog.SureAndCancelInterface {
        private final Context context;

        MemberDialog(Context context) {
            this.context = context;
        }

        @Override
        public void returnSure(android.app.AlertDialog builder) {
            builder.dismiss();
            MemberCenterActivity.actionStart(context);
        }

        @Override
        public void returnCancel(android.app.AlertDialog builder) {
            builder.dismiss();
        }
    }

    //=========================================分享===========================================

    public void sharePost(Activity activity, String url, String logo, String title, String content) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        // logo is passed to UMImage and used as the link's thumbnail.
        web.setThumb(new UMImage(activity, logo));
        web.setDescription(content);
        // Shares only to WeChat. Success and error are reported by toast; start and cancel do
        // nothing.
        new ShareAction(activity).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                ToastUtil.showShort("分享成功");
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable throwable) {
                ToastUtil.showShort(throwable.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
            }
        }).share();
    }
}
