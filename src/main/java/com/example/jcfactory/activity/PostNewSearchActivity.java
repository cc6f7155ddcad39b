/*
 * Lets the user type a job keyword, posts it to the search endpoint and lists the matching
 * entries. Tapping an entry either opens the post editor or hands the choice back, depending on
 * the "from" extra given to actionStart. onCreate binds the views, then initView builds the
 * adapter over mData, and setListener wires the keyboard search action, cancel, back and row
 * clicks. The query is kept in searchContent between the keyboard action and the request built in
 * setData.
 */
package com.example.jcfactory.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.jcfactory.R;
import com.example.jcfactory.adapter.PostSearchAdapter;
import com.example.jcfactory.application.MyApplication;
import com.example.jcfactory.helper.CommonUtils;
import com.example.jcfactory.helper.HttpUrl;
import com.example.jcfactory.helper.ToastUtil;
import com.example.jcfactory.helper.TopTitleView;
import com.example.jcfactory.http.HttpInterface;
import com.example.jcfactory.http.MyxUtilsHttp;
import com.example.jcfactory.model.PostSearchModel;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PostNewSearchActivity extends BaseActivity {

    @BindView(R.id.postSearch_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.postSearch_edit_search)
    EditText mEditSearch;
    @BindView(R.id.postSearch_text_cancel)
    TextView mTextCancel;
    @BindView(R.id.postSearch_list_show)
    ListView mListShow;

    /**
     * Caller tag read once in initView. Only "release" and "postEdit" change what a row click
     * does; any other value, or null, just closes the screens.
     */
    private String from;
    private PostSearchAdapter searchAdapter;
    private MyxUtilsHttp xUtils;
    /**
     * Last submitted, trimmed query. The search action sets it before setData reads it, and cancel
     * leaves it unchanged.
     */
    String searchContent = "";

    /**
     * List handed to the adapter when it is built; search results reach the screen through
     * searchAdapter.updateRes, not by writes here.
     */
    private List<PostSearchModel.DataBean.ListBean> mData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_new_search);
        // Must run after setContentView so the annotated fields exist, and before initView and
        // setListener, which use them.
        ButterKnife.bind(this);

        initView();
        setListener();
    }

    private void initView() {

        mTopTitle.setTitleValue("职位搜索");

        xUtils = MyxUtilsHttp.getInstance(this);
        from = getIntent().getStringExtra("from");

        searchAdapter = new PostSearchAdapter(this, mData, R.layout.item_postnew_search);
        mListShow.setAdapter(searchAdapter);

        // The soft keyboard is opened from a delayed post, so it runs 500 ms after onCreate has
        // returned rather than during it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                CommonUtils.newInstance().showInput(mEditSearch);
            }
        }, 500);
    }

    /**
     * Posts the query as "content". A non-empty list goes to the adapter; an empty one shows a
     * toast and keeps the old rows. Failure and cancel reach empty callbacks, so nothing changes
     * on screen then.
     */
    private void setData() {
        Map<String, Object> params = new HashMap<>();
        params.put("content", searchContent);
        xUtils.requestPostHttp(HttpUrl.getInstance().getSearchPost(), params, PostSearchModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object obj) {
                List<PostSearchModel.DataBean.ListBean> list = ((PostSearchModel) obj).getData().getList();
                if (list.size() > 0) {
                    searchAdapter.updateRes(list);
                } else {
                    Toast.makeText(PostNewSearchActivity.this, "未搜索到数据", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void getSuccess(String cookie) {

            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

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

        //搜索
        mEditSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search key starts a query. Returning true consumes it; false
                // lets other actions keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchContent = mEditSearch.getText().toString().trim();
                    // Whitespace-only input trims to empty and gets a prompt instead of a request.
                    if (!TextUtils.isEmpty(searchContent)) {
                        setData();
                    } else {
                        ToastUtil.showShort("请输入搜索内容");
                    }
                    return true;
                }
                return false;
            }
        });


        //取消
        mTextCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the field and the shown rows, but not searchContent.
                mEditSearch.setText("");
                searchAdapter.clearData();
            }
        });

        searchAdapter.setItemClickListener(new PostSearchAdapter.OnItemClickListener() {
            @Override
            public void itemClickListener(int position, TextView textView) {
                // dictName must contain "--": the value is its second segment, then "-" and the
                // id. For example, dictName "A--B" with id 7 gives "B-7".
                String s = ((PostSearchModel.DataBean.ListBean) searchAdapter.getItem(position)).getDictName().split("--")[1] + "-" + ((PostSearchModel.DataBean.ListBean) searchAdapter.getItem(position)).getId();
                // For "release", the shared MyApplication.postType is switched to the release type
                // before the editor opens with the built value.
                if (("release").equals(from)) {
                    //发布
                    MyApplication.postType = MyApplication.releaseType;
                    PostDetailEditActivity.actionStart(PostNewSearchActivity.this, "", s, "release");
                } else if (("postEdit").equals(from)) {
                    Intent intent = new Intent();
                    intent.putExtra("name", s);
                    // setResult has to happen before the finish calls below, or the result would
                    // not be delivered.
                    setResult(RESULT_OK, intent);
                    // The category picker that opened this screen (request 119) returns it.
                    if (ReleasePostNewActivity.context != null) {
                        ReleasePostNewActivity.context.setResult(RESULT_OK, intent);
                    }
                }
                // Runs for every from value, so the static ReleasePostNewActivity.context screen
                // is closed even when no result was set.
                if (ReleasePostNewActivity.context != null) {
                    ReleasePostNewActivity.context.finish();
                }
                finish();

            }
        });

    }

    /**
     * Puts the caller tag under the "from" extra that initView reads.
     */
    public static void actionStart(Context context, String from) {
        Intent intent = new Intent(context, PostNewSearchActivity.class);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }
}
