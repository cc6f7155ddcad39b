package com.example.jcfactory.seeker;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.example.jcfactory.AppTest;
import com.example.jcfactory.activity.MainActivity;
import com.example.jcfactory.application.MyApplication;
import com.example.jcfactory.helper.SwipeRefreshView;

import org.robolectric.shadows.ShadowDialog;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import java.lang.reflect.Field;

/** Steps on the resumes, applicants and pay screens. */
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

    static void click(View root, int id) {
        root.findViewById(id).performClick();
        waitHttp();
    }

    static String dialogText(int id) {
        return text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), id);
    }

    /** Rows of a list, without header and footer. */
    static int rows(ListView list) {
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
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

    static void money(long cents) {
        stored("companies", "1").addProperty("money", cents);
    }

}
