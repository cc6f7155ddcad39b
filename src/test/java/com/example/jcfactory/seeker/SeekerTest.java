package com.example.jcfactory.seeker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.example.jcfactory.AppTest;
import com.example.jcfactory.activity.MainActivity;
import com.example.jcfactory.application.MyApplication;
import com.example.jcfactory.helper.SwipeRefreshView;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowDialog;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Steps on the screens of the resumes, applicants and pay issues (7, 8, 10). */
abstract class SeekerTest extends AppTest {

    /** Logs in and opens MainActivity, which loads the dictionary and the part-time posts. */
    static MainActivity main() {
        login();
        MyApplication.isMember = "1";
        return start(MainActivity.class, new Intent());
    }

    /** Logs the company in to the IM stand-in, as the login screen does. */
    static void imLogin() {
        JMessageClient.login("c13800000000", "c13800000000pw", new BasicCallback() {
            @Override
            public void gotResult(int status, String desc) {
            }
        });
        waitHttp();
    }

    /** The picker on top: sets its wheels to these positions and confirms. */
    static void choose(int... positions) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<View> views = new ArrayList<>();
        collect(root, views);
        int wheel = 0;
        for (View v : views) {
            if (v instanceof NumberPicker && wheel < positions.length) {
                ((NumberPicker) v).setValue(positions[wheel++]);
            }
        }
        for (View v : views) {
            if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) {
                v.performClick();
            }
        }
        waitHttp();
    }

    /** Clicks a view of the dialog on top. */
    static void dialogClick(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
        waitHttp();
    }

    static void click(View root, int id) {
        root.findViewById(id).performClick();
        waitHttp();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static String dialogText(int id) {
        return text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), id);
    }

    /** Rows of a list, without header and footer. */
    static int rows(ListView list) {
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** A row as the list's adapter shows it, with its click listeners. */
    static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    static void clickRow(ListView list, int position) {
        list.performItemClick(row(list, position), position, position);
        waitHttp();
    }

    /** Pulls the list up past its end, as a person does to load the next page. */
    static void loadMore(SwipeRefreshView swipe) {
        try {
            Field listener = SwipeRefreshView.class.getDeclaredField("mLoadMoreListener");
            listener.setAccessible(true);
            swipe.setLoading(true);
            ((SwipeRefreshView.OnLoadMoreListener) listener.get(swipe)).onLoadMore();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        waitHttp();
    }

    static JsonObject stored(String table, String id) {
        return backend.store().find(table, "id", id);
    }

    static void money(long cents) {
        stored("companies", "1").addProperty("money", cents);
    }

    private static void collect(View v, List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
