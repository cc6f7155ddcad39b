/*
 * Wraps the xUtils3 HTTP client for the app's GET and JSON POST calls, multipart picture uploads
 * and file downloads, and reports every result through caller-supplied callback interfaces. Each
 * POST and upload method adds session fields read from MyApplication to the caller's parameters.
 * Each of them also sets a 60-second connect timeout, a zero retry count and MyHttpRetryHandler
 * before sending. requestPostHttp and normalPostHttp sort the JSON reply by its "code" field into
 * the callback, a jump to login, or a toast of "msg". normalPostHttpNo leaves every code except
 * the login one to the caller, and circlePostHttp checks no code at all. One shared instance and
 * one Gson live in static fields, and getInstance also swaps in the context used for toasts and
 * the download dialog, so fetch the instance from the current screen right before each request.
 */
package com.example.jcfactory.http;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.example.jcfactory.R;
import com.example.jcfactory.application.MyApplication;
import com.example.jcfactory.helper.CommonUtils;
import com.example.jcfactory.helper.HttpUrl;
import com.example.jcfactory.helper.LogUtil;
import com.example.jcfactory.model.CompanyInformModel;
import com.example.jcfactory.model.SelectPictureModel;
import com.google.gson.Gson;

import java.io.File;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.KeyValue;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.http.app.HttpRetryHandler;
import org.xutils.http.body.MultipartBody;
import org.xutils.http.request.UriRequest;
import org.xutils.x;

/**
 * MyxUtilsHttp 对XUtils3二次封装
 */
public class MyxUtilsHttp {
    private static final String TAG = "TAG";

    /**
     * Shared instance, created lazily under the class lock in getInstance and never reset
     * afterwards.
     */
    private static MyxUtilsHttp http;
    /**
     * Context for toasts and the download dialog; replaced on every getInstance call, so it points
     * at whichever caller asked last.
     */
    private static Context context;
    /**
     * One Gson for all response parsing; request bodies and log text build their own Gson each
     * time instead.
     */
    private static Gson gson;
    /**
     * Dialog made by the latest loadFileFromURL call; the download callbacks read this field when
     * they fire, so they act on whichever dialog the most recent call created.
     */
    private ProgressDialog mProgressDialog;
    /**
     * In milliseconds: 60 * 1000 = 60000, passed to setConnectTimeout by every POST and upload
     * method.
     */
    private int connectTimeout = 60 * 1000;//超时时间
    /**
     * Passed to setMaxRetryCount; 0 asks xUtils for no retries.
     */
    private int connectCount = 0;

    HttpInterface httpInterface;
    NormalInterface normalInterface;
    FileDownloadInterface fileDownloadInterface;
    UploadInterface uploadInterface;

    /**
     * Each call keeps its caller's context for toasts and dialogs, so a download's dialog belongs
     * to a screen that is still open rather than the first one, which may have finished.
     */
    public static MyxUtilsHttp getInstance(Context context) {
        // Double-checked creation: the outer test skips the lock once the instance exists, and the
        // inner test stops two threads that both passed the outer one from creating two instances.
        if (http == null) {
            synchronized (MyxUtilsHttp.class) {
                if (http == null) {
                    http = new MyxUtilsHttp();
                    Log.e(TAG, "getInstance: 创建MyxUtilsHttp对象");
                }
                if (MyxUtilsHttp.context == null) {
                    MyxUtilsHttp.context = context;
                    Log.e(TAG, "getInstance: 创建Context对象");
                }
                if (gson == null) {
                    gson = new Gson();
                    Log.e(TAG, "getInstance: 创建Gson对象");
                }
            }
        }
        MyxUtilsHttp.context = context;
        return http;
    }

    //日志中隐藏token
    private static String hideToken(Object content) {
        // String.valueOf turns null content into the text "null", so logging a null body still
        // works.
        String text = String.valueOf(content);
        Object token = MyApplication.token;
        // Without a token, or with an empty one, the text comes back unchanged.
        if (token == null) {
            return text;
        }
        String tokenText = token.toString();
        if (tokenText.isEmpty()) {
            return text;
        }
        // Every occurrence is masked, e.g. token "abc123" turns {"token":"abc123"} into
        // {"token":"***"}.
        return text.replace(tokenText, "***");
    }

    /*--------------------------------------get、post请求网络返回预处理数据--------------------------------------*/

    /**
     * Get 请求 返回（1）1、string 数据；2、参数集合
     */
    public void requestGetHttp(String url, final Class<?> model, final HttpInterface httpInterface) {
        // Sends the URL with no session fields and no code check: every successful body goes raw
        // to getSuccess, and then, parsed by the shared Gson into model, to getDataList.
        LogUtil.getInstance().e("接口=" + url);
        RequestParams params = new RequestParams(url);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                httpInterface.getSuccess(result);
                // A body that does not fit model makes Gson throw here, after getSuccess has
                // already run.
                httpInterface.getDataList(gson.fromJson(result, model));
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // The callback runs before the toast, and the toast uses the context last given to
                // getInstance.
                httpInterface.getError(throwable, b);
                Toast.makeText(context, "请求出错,请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException e) {
                httpInterface.getCancelled(e);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Post 请求 添加公共数据、返回（1）1、string 数据；2、参数集合
     *
     * @param url           接口
     * @param map           参数集合
     * @param model         请求需要的解析的Model
     * @param httpInterface 回调
     */
    public void requestPostHttp(final String url, Map<String, Object> map, final Class<?> model, final HttpInterface httpInterface) {
        //加入公共参数
        map.put("userId", MyApplication.id);
        // Session values are written into the caller's own map, so they overwrite any same-named
        // keys the caller set and stay in the map after the call; companyUserId carries the same
        // value as userId.
        map.put("companyId", MyApplication.companyId);
        map.put("token", MyApplication.token);
        map.put("loginType", "Android");
        map.put("companyUserId", MyApplication.id);
        map.put("userType", "1");

        // Copies the pairs into a JSONObject; a null value, such as a missing token, leaves its
        // key out, and a JSONException stops the copy at the failing key so the keys after it are
        // skipped.
        JSONObject paramsObject = new JSONObject();
        try {
            for (String key : map.keySet()) {
                paramsObject.put(key, map.get(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestParams params = new RequestParams(url);

        //配置参数
        params.setAsJsonContent(true);
        params.setConnectTimeout(connectTimeout);//连接时间
        params.setMaxRetryCount(connectCount);//连接重连次数
        params.setHttpRetryHandler(new MyHttpRetryHandler());//设置重连规则
        JSONObject bodyObject = null;
        try {
            // Gson serialises the JSONObject by its fields, so the pairs appear under its internal
            // "nameValuePairs" member, which is unwrapped here; if this fails, bodyObject stays
            // null and the body sent is the text "null".
            bodyObject = new JSONObject(new Gson().toJson(paramsObject)).getJSONObject("nameValuePairs");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setBodyContent(String.valueOf(bodyObject));

        LogUtil.getInstance().w("请求的主体=" + url);
        // Only the logged copy has the token masked by hideToken; the body actually sent keeps it.
        LogUtil.getInstance().w("请求的参数=" + hideToken(bodyObject));

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                LogUtil.getInstance().w("请求返回的数据-" + url + "=" + s);
                try {
                    JSONObject object = new JSONObject(s);
                    String code = object.getString("code");
                    // Only a code equal to R.string.zero reaches the callback. R.string.nine_three
                    // closes every activity and goes to login. Any other code only toasts the
                    // server's "msg". A body that is not JSON, or has no "code", goes to getError.
                    if (MyApplication.getContext().getResources().getString(R.string.zero).equals(code)) {
                        httpInterface.getSuccess(s);
                        httpInterface.getDataList(gson.fromJson(s, model));
                    } else if (MyApplication.getContext().getResources().getString(R.string.nine_three).equals(code)) {
                        CommonUtils.newInstance().closeAllActivityToLogin();
                    } else {
                        Toast.makeText(MyApplication.getContext(), object.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Also reached when a failing code comes without "msg", because that getString
                    // throws too.
                    httpInterface.getError(e, true);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                httpInterface.getError(throwable, b);
                Toast.makeText(context, "请求出错,请重试", Toast.LENGTH_SHORT).show();
                LogUtil.getInstance().e("getError: 请求失败=" + throwable.getMessage());
            }

            @Override
            public void onCancelled(CancelledException e) {
                // Unlike requestGetHttp, a cancel here only shows a toast and never reaches
                // httpInterface.
                Toast.makeText(context, "请求终止", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /*--------------------------------------get、post请求网络返回string数据--------------------------------------*/

    /**
     * Get 请求 返回String数据
     *
     * @param url            接口
     * @param normalInterface 回调
     */
    public void normalGetHttp(String url, final NormalInterface normalInterface) {
        // Plain GET with no session fields: any successful body goes to getSuccess unchecked, and
        // a failure goes to getError, a toast and a log line.
        LogUtil.getInstance().e("接口=" + url);
        RequestParams params = new RequestParams(url);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                normalInterface.getSuccess(result);
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                normalInterface.getError(throwable, b);
                Toast.makeText(context, "请求出错,请重试", Toast.LENGTH_SHORT).show();
                LogUtil.getInstance().e("getError: 请求失败=" + throwable.getMessage());
            }

            @Override
            public void onCancelled(CancelledException e) {
                // NormalInterface has no cancel method, so a cancel is only shown as a toast.
                Toast.makeText(context, "请求终止", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Post 请求 添加公共数据、返回String数据
     *
     * @param url             接口
     * @param map             参数集合
     * @param normalInterface 回调
     */
    public void normalPostHttp(final String url, Map<String, Object> map, final NormalInterface normalInterface) {
        //加入公共参数
        map.put("userId", MyApplication.id);
        // The same six session fields as requestPostHttp go into the caller's map, overwriting
        // same-named keys.
        map.put("companyId", MyApplication.companyId);
        map.put("token", MyApplication.token);
        map.put("loginType", "Android");
        map.put("companyUserId", MyApplication.id);
        map.put("userType", "1");

        JSONObject paramsObject = new JSONObject();
        try {
            for (String key : map.keySet()) {
                paramsObject.put(key, map.get(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestParams params = new RequestParams(url);
        //设置参数
        params.setAsJsonContent(true);
        JSONObject bodyObject = null;
        try {
            // Same unwrapping as requestPostHttp: the Gson form of the JSONObject nests the pairs
            // under "nameValuePairs".
            bodyObject = new JSONObject(new Gson().toJson(paramsObject)).getJSONObject("nameValuePairs");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setBodyContent(String.valueOf(bodyObject));

        LogUtil.getInstance().w("请求的主体=" + url);
        LogUtil.getInstance().w("请求的参数=" + hideToken(bodyObject));

        //配置参数
        params.setConnectTimeout(connectTimeout);//连接时间
        params.setMaxRetryCount(connectCount);//连接重连次数
        params.setHttpRetryHandler(new MyHttpRetryHandler());//设置重连规则

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                LogUtil.getInstance().w("请求返回的数据=" + s);
                try {
                    JSONObject object = new JSONObject(s);
                    String code = object.getString("code");
                    // Success here accepts two codes, the R.string.zero value or the
                    // R.string.success value; R.string.nine_three goes to login, and any other
                    // code only toasts the server's "msg" without calling the callback.
                    if (MyApplication.getContext().getResources().getString(R.string.zero).equals(code) ||
                            MyApplication.getContext().getResources().getString(R.string.success).equals(code)) {
                        normalInterface.getSuccess(s);
                    } else if (MyApplication.getContext().getResources().getString(R.string.nine_three).equals(code)) {
                        CommonUtils.newInstance().closeAllActivityToLogin();
                    } else {
                        Toast.makeText(MyApplication.getContext(), object.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Reached when the body is not JSON, lacks "code", or has an unhandled code
                    // without "msg".
                    normalInterface.getError(e, true);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                normalInterface.getError(throwable, b);
                Toast.makeText(context, "请求出错,请重试", Toast.LENGTH_SHORT).show();
                LogUtil.getInstance().e("getError: 请求失败=" + throwable.getMessage());
            }

            @Override
            public void onCancelled(CancelledException e) {
                Toast.makeText(context, "请求终止", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Post 请求 添加公共数据、返回String数据，无成功code判断
     *
     * @param url             接口
     * @param map             参数集合
     * @param normalInterface 回调
     */
    public void normalPostHttpNo(final String url, Map<String, Object> map, final NormalNoInterface normalInterface) {
        //加入公共参数
        map.put("userId", MyApplication.id);
        // Sends the same session fields as normalPostHttp except userType, which is left out here.
        map.put("companyId", MyApplication.companyId);
        map.put("token", MyApplication.token);
        map.put("loginType", "Android");
        map.put("companyUserId", MyApplication.id);

        JSONObject paramsObject = new JSONObject();
        try {
            for (String key : map.keySet()) {
                paramsObject.put(key, map.get(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestParams params = new RequestParams(url);
        params.setAsJsonContent(true);
        //配置参数
        params.setConnectTimeout(connectTimeout);//连接时间
        params.setMaxRetryCount(connectCount);//连接重连次数
        params.setHttpRetryHandler(new MyHttpRetryHandler());//设置重连规则
        JSONObject bodyObject = null;
        try {
            bodyObject = new JSONObject(new Gson().toJson(paramsObject)).getJSONObject("nameValuePairs");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setBodyContent(String.valueOf(bodyObject));

        LogUtil.getInstance().w("请求的主体=" + url);
        LogUtil.getInstance().w("请求的参数=" + hideToken(bodyObject));

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                LogUtil.getInstance().w("请求返回的数据=" + s);
                try {
                    JSONObject object = new JSONObject(s);
                    String code = object.getString("code");
                    // Only R.string.nine_three is handled here; every other code, success or not,
                    // goes to getSuccess along with the code, so the caller decides.
                    if (MyApplication.getContext().getResources().getString(R.string.nine_three).equals(code)) {
                        CommonUtils.newInstance().closeAllActivityToLogin();
                    } else {
                        normalInterface.getSuccess(s, code);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Bodies that are not JSON, or have no "code", end here.
                    normalInterface.getError(e, true);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                normalInterface.getError(throwable, b);
                Toast.makeText(context, "请求出错,请重试", Toast.LENGTH_SHORT).show();
                LogUtil.getInstance().e("getError: 请求失败=" + throwable.getMessage());
            }

            @Override
            public void onCancelled(CancelledException e) {
                // NormalNoInterface has no cancel method, so a cancel is only shown as a toast.
                Toast.makeText(context, "请求终止", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * 上传图片
     *
     * @param pictureInterface {@link UploadPictureInterface}
     */
    public void uploadPicture(Map<String, Object> listMap, List<String> list, final UploadPictureInterface pictureInterface) {
        // Files become parts file0, file1 and so on in list order, followed by the caller's pairs
        // and then the session fields; the parts are a list, so a caller key equal to a session
        // key keeps both entries instead of being replaced.
        RequestParams params = new RequestParams(HttpUrl.getInstance().setPicture());
        params.setMultipart(true);
        params.setAsJsonContent(true);
        List<KeyValue> listK = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // For example, two paths give parts file0 and file1.
            listK.add(new KeyValue("file" + i, new File(list.get(i))));
        }
        //添加传入参数
        for (String key : listMap.keySet()) {
            Object value = listMap.get(key);
            listK.add(new KeyValue(key, value));
        }
        listK.add(new KeyValue("token", MyApplication.token));
        listK.add(new KeyValue("userId", MyApplication.id));
        listK.add(new KeyValue("companyId", MyApplication.companyId));
        listK.add(new KeyValue("loginType", "Android"));
        listK.add(new KeyValue("userType", "1"));

        // Gson is used here only to print the parts for the log, with the token masked.
        LogUtil.getInstance().e("图片上传：" + hideToken(new Gson().toJson(listK)));

        params.setRequestBody(new MultipartBody(listK, "UTF-8"));
        //配置参数
        params.setConnectTimeout(connectTimeout);//连接时间
        params.setMaxRetryCount(connectCount);//连接重连次数
        params.setHttpRetryHandler(new MyHttpRetryHandler());//设置重连规则

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.getInstance().e("图片上传返回结果：" + result);
                SelectPictureModel model = gson.fromJson(result, SelectPictureModel.class);
                // Joins the returned paths with ";" and no trailing separator: ["a.jpg", "b.jpg"]
                // gives "a.jpg;b.jpg", one path gives just that path, and an empty list gives "".
                List<String> list2 = model.getData().getList();
                String ss = "";
                for (int i = 0; i < list2.size(); i++) {
                    if (list2.size() - 1 == i) {
                        ss += list2.get(i);
                    } else {
                        ss = ss + list2.get(i) + ";";
                    }
                }
                pictureInterface.onSuccess(ss, model);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                pictureInterface.onError(ex, isOnCallback);
                LogUtil.getInstance().e("上传图片失败=" + ex.getMessage());
            }

            @Override
            public void onCancelled(CancelledException cex) {
                pictureInterface.onCancelled(cex);
            }

            @Override
            public void onFinished() {
                // Forwarded after every outcome, so the caller can end its loading state here.
                pictureInterface.onFinished();
            }
        });
    }

    /**
     * Post 请求 添加公共数据、返回String数据，无code判断
     */
    public void circlePostHttp(final String url, Map<String, Object> map, final NormalInterface normalInterface) {
        //加入公共参数
        map.put("userType", "1");
        // Adds the same six session fields as normalPostHttp, but the reply goes to getSuccess
        // untouched: no code check, no login redirect and no "msg" toast.
        map.put("userId", MyApplication.id);
        map.put("companyId", MyApplication.companyId);
        map.put("token", MyApplication.token);
        map.put("loginType", "Android");
        map.put("companyUserId", MyApplication.id);

        JSONObject paramsObject = new JSONObject();
        try {
            for (String key : map.keySet()) {
                paramsObject.put(key, map.get(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestParams params = new RequestParams(url);
        params.setAsJsonContent(true);
        //配置参数
        params.setConnectTimeout(connectTimeout);//连接时间
        params.setMaxRetryCount(connectCount);//连接重连次数
        params.setHttpRetryHandler(new MyHttpRetryHandler());//设置重连规则
        JSONObject bodyObject = null;
        try {
            bodyObject = new JSONObject(new Gson().toJson(paramsObject)).getJSONObject("nameValuePairs");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setBodyContent(String.valueOf(bodyObject));

        LogUtil.getInstance().w("请求的主体=" + url);
        LogUtil.getInstance().w("Gson后JsonObject的=" + hideToken(bodyObject));

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                normalInterface.getSuccess(s);
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                normalInterface.getError(throwable, b);
                Toast.makeText(context, "请求出错，请重试", Toast.LENGTH_SHORT).show();
                LogUtil.getInstance().e("getError: 请求失败=" + throwable.getMessage() + "---" + url);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Toast.makeText(context, "请求终止", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinished() {

            }
        });
    }

    //返回数据及code的回调
    public interface NormalNoInterface {
        /**
         * Receives the raw body together with its "code" value, for callers that branch on codes
         * themselves; it is never called for R.string.nine_three.
         */
        void getSuccess(String s, String code);

        void getError(Throwable throwable, boolean b);
    }

    /**
     * 公司图片上传
     *
     * @param maps
     */
    public void uploadCompanyPicture(Map<String, Object> maps, String url, String fileUrl, String cpName, final UploadCompanyPictureInterface pictureInterface) {
        // Builds one file part named "file" and a "fileName" field whose value is the literal
        // "file", then adds the company name and a smaller session set (userId, token and
        // loginType) without companyId or userType.
        RequestParams params = new RequestParams(url);
        params.setMultipart(true);
        params.setAsJsonContent(true);

        List<KeyValue> list = new ArrayList<>();
        //添加传入参数
        for (String key : maps.keySet()) {
            Object value = maps.get(key);
            list.add(new KeyValue(key, value));
        }
        list.add(new KeyValue("fileName", "file"));
        list.add(new KeyValue("file", new File(fileUrl)));
        list.add(new KeyValue("companyName", cpName));
        list.add(new KeyValue("userId", MyApplication.id));
        list.add(new KeyValue("token", MyApplication.token));
        list.add(new KeyValue("loginType", "Android"));

        LogUtil.getInstance().e("图片上传：" + hideToken(new Gson().toJson(list)));

        params.setRequestBody(new MultipartBody(list, "UTF-8"));
        params.setMethod(HttpMethod.POST);

        //配置参数
        params.setConnectTimeout(connectTimeout);//连接时间
        params.setMaxRetryCount(connectCount);//连接重连次数
        params.setHttpRetryHandler(new MyHttpRetryHandler());//设置重连规则

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.getInstance().e("图片上传返回结果：" + result);
                // The whole reply is parsed into CompanyInformModel without a code check and
                // handed over together with the raw text.
                CompanyInformModel model = gson.fromJson(result, CompanyInformModel.class);
                pictureInterface.onSuccess(result, model);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.getInstance().e("上传图片失败=" + ex.getMessage());
                pictureInterface.onError(ex, isOnCallback);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                pictureInterface.onCancelled(cex);
            }

            @Override
            public void onFinished() {
                pictureInterface.onFinished();
            }
        });
    }


    /**
     * 下载文件
     *
     * @param url      下载路径
     * @param saveFile 本地存储
     */
    public void loadFileFromURL(String url, String saveFile, final FileDownloadInterface fileDownloadInterface) {
        //检测外部存储状态
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // Runs only when external storage is mounted; otherwise only a toast appears and
            // fileDownloadInterface gets no call. Each call puts a new dialog into the shared
            // field.
            mProgressDialog = new ProgressDialog(context);
            // The existence, directory and file checks below only write log lines and do not
            // affect the download.
            File temp = new File(saveFile);
            Log.e(TAG, "loadFileFromURL: 文件的名字=" + temp.getName());
            // 1、判断目录是否存在
            if (temp.exists()) {
                Log.e(TAG, "loadFileFromURL: 1、目录存在");
            } else {
                Log.e(TAG, "loadFileFromURL: 1、目录不存在");
            }
            // 2、判断是否是文件夹
            if (temp.isDirectory()) {
                Log.e(TAG, "loadFileFromURL: 2、是文件夹");
            } else {
                Log.e(TAG, "loadFileFromURL: 2、不是文件夹");
            }
            // 3、判断是否是文件
            if (temp.isFile()) {
                Log.e(TAG, "loadFileFromURL: 3、是文件");
            } else {
                Log.e(TAG, "loadFileFromURL: 3、不是文件");
            }
            RequestParams params = new RequestParams(url);

            // 保存文件的路径
            params.setSaveFilePath(saveFile);
            // xUtils writes the response to saveFile and hands that File to onSuccess.
            x.http().get(params, new Callback.ProgressCallback<File>() { // 监听器
                // 下载成功
                @Override
                public void onSuccess(File file) {
                    Log.e(TAG, "onSuccess: 下载成功");
                    mProgressDialog.dismiss();
                    fileDownloadInterface.getSuccess(file);
                }

                // 下载失败
                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    Log.e(TAG, "onError: 下载失败");
                    mProgressDialog.dismiss();
                    fileDownloadInterface.getError(ex, isOnCallback);
                }

                // 取消下载
                @Override
                public void onCancelled(CancelledException cex) {
                    Log.e(TAG, "onCancelled: 下载取消");
                    mProgressDialog.dismiss();
                    fileDownloadInterface.getCancelled(cex);
                }

                // 请求完成后，成功、失败、catch到异常都会调用
                @Override
                public void onFinished() {
                    Log.e(TAG, "onFinished: 下载结束");
                    // onFinished follows every outcome callback, so the dialog is dismissed here a
                    // second time.
                    mProgressDialog.dismiss();
                    fileDownloadInterface.getFinished();
                }

                // 在等待线程执行队列中
                @Override
                public void onWaiting() {
                    Log.e(TAG, "onWaiting: 等待下载");
                    fileDownloadInterface.getWaiting();
                }

                // 开始下载时调用
                @Override
                public void onStarted() {
                    Log.e(TAG, "onStarted: 开始下载");
                    fileDownloadInterface.getStarted();
                }

                // 在下载过程中不断的调用
                @Override
                public void onLoading(long arg0, long arg1, boolean isDownloading) {
                    // In xUtils, arg0 is the total length and arg1 is the amount received so far.
                    fileDownloadInterface.getLoading(arg0, arg1, isDownloading);
                    Log.e(TAG, "onLoading: 下载中");

                    // The dialog is first shown on the first progress report, then restyled and
                    // shown again on every later one.
                    mProgressDialog
                            .setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    mProgressDialog.setMessage("下载中...");
                    mProgressDialog.show(); //进度条显示进度
                    mProgressDialog.setMax(100);
                    // A zero or negative total is skipped to avoid dividing by zero; e.g. total
                    // 2000 and current 500 give 500 * 100 / 2000 = 25.
                    if (arg0 > 0) {
                        mProgressDialog.setProgress((int) (arg1 * 100 / arg0));
                    }
                }
            });
        } else {
            Toast.makeText(context, "SD卡未挂载！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Retry rule for every POST and upload: a retry is allowed while the attempt count stays
     * within maxRetryCount.
     */
    class MyHttpRetryHandler extends HttpRetryHandler {
        public MyHttpRetryHandler() {
            super();
        }

        @Override
        public boolean canRetry(UriRequest request, Throwable ex, int retryCount) {
            // Adds SocketTimeoutException to the inherited blackList on every call; the decision
            // below reads only the counts.
            blackList.add(SocketTimeoutException.class); //将SocketTimeoutException加入黑名单
            // A retry is allowed while retryCount <= maxRetryCount; with a maximum of 0,
            // retryCount 1 gives 0 < 1, so there is no retry.
            if (maxRetryCount < retryCount) {//超出重试次数，不再重试
                return false;
            } else {
                return true;
            }
        }
    }
}
