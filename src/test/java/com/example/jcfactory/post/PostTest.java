package com.example.jcfactory.post;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.example.jcfactory.AppTest;
import com.example.jcfactory.R;
import com.example.jcfactory.activity.MainActivity;
import com.example.jcfactory.fragment.AllPostFragment;
import com.example.jcfactory.fragment.PostListFragment;
import com.example.jcfactory.model.PostListModel;


import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** Steps on the release and posts tab screens. */
abstract class PostTest extends AppTest {

    /** Logs in and opens MainActivity on its posts tab, after its start-up loads (the dictionary). */
    static MainActivity main() {
        login();
        return start(MainActivity.class, new Intent());
    }

    /** The list of a status tab of the posts tab (0 all ... 5 refused), after showing that tab. */
    static ListView page(MainActivity main, int index) {
        main.<ViewPager>findViewById(R.id.allJob_view_pager).setCurrentItem(index, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        waitHttp();
        Fragment posts = main.getSupportFragmentManager().findFragmentByTag(AllPostFragment.FLAG);
        for (Fragment f : posts.getChildFragmentManager().getFragments()) {
            if (f instanceof PostListFragment && f.getArguments().getInt("index") == index) {
                return f.getView().findViewById(R.id.postList_list_show);
            }
        }
        throw new AssertionError("no page " + index);
    }

    /** The position of the post with this name in a posts list. */
    static int rowOf(ListView list, String name) {
        for (int i = 0; i < list.getCount(); i++) {
            if (name.equals(((PostListModel.DataBean.PostsBean) list.getItemAtPosition(i)).getPostName())) {
                return i;
            }
        }
        throw new AssertionError("no post " + name);
    }

    /** Hands the result of a finished screen to the screen that started it for that result. */
    static void back(Activity caller, Activity callee) {
        shadowOf(caller).receiveResult(callee.getIntent(), shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        waitHttp();
    }

    /** A grid cell as its adapter binds it. */
    static View cell(RecyclerView grid, int position) {
        RecyclerView.Adapter adapter = grid.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(grid, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

}
