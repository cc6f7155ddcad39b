/*
 * Two-level post category picker. It loads a category tree from the server and lists the children
 * of the first root on the left; tapping a left row shows that row's children on the right.
 * Tapping a right row builds "name-id" and acts on the "from" extra. "release" opens
 * PostDetailEditActivity for a new listing; "postEdit" returns the string to the caller as "name".
 * The screen finishes in either case. It is started for a result with request code
 * HttpUrl.SELECT_POST.
 */
package com.example.jcfactory.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.jcfactory.R;
import com.example.jcfactory.adapter.PostFirstAdapter;
import com.example.jcfactory.adapter.PostSecondAdapter;
import com.example.jcfactory.application.MyApplication;
import com.example.jcfactory.helper.HttpUrl;
import com.example.jcfactory.helper.TopTitleView;
import com.example.jcfactory.http.HttpInterface;
import com.example.jcfactory.http.MyxUtilsHttp;
import com.example.jcfactory.model.PostNewModel;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发布兼职：职位分类
 */
public class ReleasePostNewActivity extends BaseActivity {
    /**
     * Static handle on the live instance. It is set in onCreate and cleared in onDestroy only if
     * it still points to that same instance.
     */
    public static Activity context;
    @BindView(R.id.postNew_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.releasePost_text_search)
    TextView mTextSearch;
    @BindView(R.id.postNew_list_first)
    ListView mListFirst;
    @BindView(R.id.postNew_list_second)
    ListView mListSecond;

    private PostFirstAdapter firstAdapter;
    private PostSecondAdapter secondAdapter;
    private MyxUtilsHttp xUtils;
    private String from;
    private List<PostNewModel.DataBean.PostsBean.ChildrenBeanX> mFirstData = new ArrayList<>();
    private List<PostNewModel.DataBean.PostsBean.ChildrenBeanX.ChildrenBean> mSecondData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_post_new);
        ButterKnife.bind(this);
        context = this;
        initView();
        setData();
        setListener();
    }

    private void initView() {
        mTopTitle.setTitleValue("发布兼职");
        // The "from" extra decides both the title and what a tap on a right-hand row does.
        from = getIntent().getStringExtra("from");
        // "release" plus type "all" gives the full-time title, and "release" alone keeps
        // part-time. Any other value of from gives the recruiting-post title.
        if ("release".equals(from)) {
            if (!TextUtils.isEmpty(MyApplication.releaseType) && MyApplication.releaseType.equals("all")) {
                mTopTitle.setTitleValue("发布全职");
            }
        } else {
            mTopTitle.setTitleValue("招聘岗位");
        }
        xUtils = new MyxUtilsHttp();
        firstAdapter = new PostFirstAdapter(this, mFirstData, R.layout.item_postnew_first);
        mListFirst.setAdapter(firstAdapter);
        secondAdapter = new PostSecondAdapter(this, mSecondData, R.layout.item_postnew_second);
        mListSecond.setAdapter(secondAdapter);

    }

    private void setData() {
        Map<String, Object> map = new HashMap<>();
        xUtils.requestPostHttp(HttpUrl.getInstance().getReleasePost(), map, PostNewModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object model) {
                // Only the first root's children are shown. An empty posts list would throw at
                // get(0).
                mFirstData = ((PostNewModel) model).getData().getPosts().get(0).getChildren();
                firstAdapter.updateRes(mFirstData);
            }

            @Override
            public void getSuccess(String s) {

            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void getError(Throwable throwable, boolean b) {

            }
        });
    }

    private void setListener() {
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        firstAdapter.setItemClickListener(new PostFirstAdapter.OnItemClickListener() {
            @Override
            public void itemClickListener(int position, TextView view) {
                // The tapped row is highlighted, then its children replace the right-hand list.
                firstAdapter.changeBackground(position);
                List<PostNewModel.DataBean.PostsBean.ChildrenBeanX.ChildrenBean> children =
                        ((PostNewModel.DataBean.PostsBean.ChildrenBeanX) firstAdapter.getItem(position)).getChildren();
                secondAdapter.updateRes(children);
            }
        });

        secondAdapter.setItemClickListener(new PostSecondAdapter.OnItemClickListener() {
            @Override
            public void itemClickListener(int position, TextView view) {
                // For example, dictName "Cook" with id 12 gives "Cook-12".
                String str = ((PostNewModel.DataBean.PostsBean.ChildrenBeanX.ChildrenBean) secondAdapter.getItem(position)).getDictName() + "-"
                        + ((PostNewModel.DataBean.PostsBean.ChildrenBeanX.ChildrenBean) secondAdapter.getItem(position)).getId();
                if ("release".equals(from)) {
                    MyApplication.postType = MyApplication.releaseType;
                    PostDetailEditActivity.actionStart(ReleasePostNewActivity.this, "", str, "release");
                } else if ("postEdit".equals(from)) {
                    Intent intent = new Intent();
                    intent.putExtra("name", str);
                    setResult(RESULT_OK, intent);
                }
                finish();
            }
        });

        mTextSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search screen receives the same from value, so it can pick the same outcome.
                PostNewSearchActivity.actionStart(ReleasePostNewActivity.this, from);
            }
        });
    }


    /**
     * An Activity is required because the result returns to the caller's onActivityResult under
     * SELECT_POST.
     */
    public static void actionStart(Activity activity, String from) {
        Intent intent = new Intent(activity, ReleasePostNewActivity.class);
        intent.putExtra("from", from);
        activity.startActivityForResult(intent, HttpUrl.SELECT_POST);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A newer instance may already have replaced the handle, so it is cleared only when it
        // still refers to this instance.
        if (context == this) {
            context = null;
        }
    }
}
