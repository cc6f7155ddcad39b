/*
 * Lets the user pick a post for a part-time or full-time listing. The pick comes from either a
 * 4-column grid of hot posts loaded from the server, or a grid of matches computed locally against
 * the dictionary posts held in MyApplication. Tapping an item in either grid copies releaseType
 * into postType and builds a "name-type" string. It then opens PostDetailEditActivity with from
 * "release" and finishes this screen. A search runs on the keyboard's search action, and an empty
 * query clears the results.
 */
package com.example.jcfactory.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.jcfactory.R;
import com.example.jcfactory.adapter.HotPostAdapter;
import com.example.jcfactory.adapter.SearchPostAdapter;
import com.example.jcfactory.application.MyApplication;
import com.example.jcfactory.helper.HttpUrl;
import com.example.jcfactory.helper.LogUtil;
import com.example.jcfactory.helper.TopTitleView;
import com.example.jcfactory.http.HttpInterface;
import com.example.jcfactory.http.MyxUtilsHttp;
import com.example.jcfactory.model.BaseBenefitModel;
import com.example.jcfactory.model.DictionaryModel;
import com.example.jcfactory.model.HotPostModel;
import com.google.gson.Gson;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 发布兼职：职位搜索
 */
public class ReleasePostActivity extends BaseActivity {
    @BindView(R.id.releasePost_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.releasePost_edit_search)
    EditText mEditSearch;
    @BindView(R.id.releasePost_recycler_search)
    RecyclerView mRecyclerSearch;
    @BindView(R.id.releasePost_recycler_view)
    RecyclerView mRecyclerShow;
    private HotPostAdapter postAdapter;
    private SearchPostAdapter searchAdapter;
    private MyxUtilsHttp xUtils;
    private String searchContent;
    /**
     * The hot-post click handler indexes this list by the tapped position. It must therefore hold
     * the same items, in the same order, that postAdapter shows.
     */
    private List<HotPostModel.DataBean.HotPostsBean> mData = new ArrayList<>();
    /**
     * The search click handler indexes this list by position. It must match what searchAdapter
     * displays.
     */
    private List<HotPostModel.DataBean.HotPostsBean> mSearch = new ArrayList<>();
    private List<HotPostModel.DataBean.HotPostsBean> hotPosts=new ArrayList<>();
    /**
     * These are the dictionary posts that searchInfo matches against. The list stays empty when
     * the dictionary has no data, and then every search finds nothing.
     */
    private List<DictionaryModel.DataBean.PostsBean> posts = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_post);
        ButterKnife.bind(this);
        initView();
        setData();
        setListener();
    }

    private void initView() {
        xUtils = MyxUtilsHttp.getInstance(this);
        mTopTitle.setTitleValue("发布兼职");
        // The title defaults to part-time and switches only when releaseType is exactly "all".
        if (!TextUtils.isEmpty(MyApplication.releaseType) && MyApplication.releaseType.equals("all")){
            mTopTitle.setTitleValue("发布全职");
        }


        // Both grids use 4 columns. Nested scrolling is turned off so the grids scroll together
        // with their enclosing layout.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        mRecyclerShow.setLayoutManager(manager);
        postAdapter = new HotPostAdapter(mData);
        mRecyclerShow.setAdapter(postAdapter);
        mRecyclerShow.setNestedScrollingEnabled(false);

        GridLayoutManager manager2 = new GridLayoutManager(this, 4);
        mRecyclerSearch.setLayoutManager(manager2);
        searchAdapter = new SearchPostAdapter(mSearch);
        mRecyclerSearch.setAdapter(searchAdapter);
        mRecyclerSearch.setNestedScrollingEnabled(false);

        // Only the dictionary's data is checked for null here; dictionaryModel itself is assumed
        // to be present.
        if (MyApplication.dictionaryModel.getData()!=null){
            posts = MyApplication.dictionaryModel.getData().getPosts();
        }
    }
    private void setData() {
        Map<String, Object> map=new HashMap<>();
        // The request sends no parameters. On success the returned hot posts replace the grid's
        // contents. On cancel or error the grid stays empty.
        xUtils.requestPostHttp(HttpUrl.getInstance().getHotPost(), map, HotPostModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object model) {
                hotPosts=((HotPostModel) model).getData().getHotPosts();
                postAdapter.updateData(hotPosts);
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
        postAdapter.setItemClick(new HotPostAdapter.OnFiltrateItemListener() {
            @Override
            public void setItemListener(int position, TextView textView) {
                // postType takes the current release type so the edit screen knows which kind of
                // listing it is creating.
                MyApplication.postType = MyApplication.releaseType;
                // For example, dictName "Cook" with postType "12" gives "Cook-12".
                String str=mData.get(position).getDictName()+"-"+mData.get(position).getPostType();
                PostDetailEditActivity.actionStart(ReleasePostActivity.this, "",str,"release");
                finish();
            }
        });
        searchAdapter.setItemClick(new SearchPostAdapter.OnFiltrateItemListener() {
            @Override
            public void setItemListener(int position, TextView textView) {
                MyApplication.postType = MyApplication.releaseType;
                String str=mSearch.get(position).getDictName()+"-"+mSearch.get(position).getPostType();
                PostDetailEditActivity.actionStart(ReleasePostActivity.this, "",str,"release");
                finish();
            }
        });
        mEditSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
                // Only the IME search action is handled, and returning true consumes it. Returning
                // false for any other action leaves default handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    // The query is trimmed, so a query of only spaces counts as empty and clears
                    // the results.
                    searchContent=mEditSearch.getText().toString().trim();
                    if (!TextUtils.isEmpty(searchContent)){
                        searchInfo();
                    }else {
                        mSearch.clear();
                        searchAdapter.updateData(mSearch);
                    }
                    return true;
                }
                return false;
            }
        });
    }


    /**
     * Matching is by single characters: a post matches if its name contains any character of the
     * query. For example, the query "ab" matches "cab" through "a" and "bed" through "b". Each
     * match becomes a grid item whose postType holds the dictionary id as a string.
     */
    private void searchInfo() {
        Set<BaseBenefitModel> set = new HashSet();
        // Splitting on an empty pattern breaks the query into its individual characters.
        String[] strList = searchContent.split("");
        LogUtil.getInstance().e("分割=" + new Gson().toJson(strList));
        for (int i = 0; i < strList.length; i++) {
            for (int j = 0; j < posts.size(); j++) {
                String str = posts.get(j).getDictName();
                // Posts with empty or blank names are skipped.
                if (TextUtils.isEmpty(str) || str.trim().isEmpty()) {
                } else if (str.contains(strList[i])) {
                    BaseBenefitModel benefitModel = new BaseBenefitModel();
                    benefitModel.setName(str);
                    benefitModel.setId(posts.get(j).getId());
                    set.add(benefitModel);
                }
            }
        }
        Iterator<BaseBenefitModel> iterator = set.iterator();
        List<HotPostModel.DataBean.HotPostsBean> result = new ArrayList<>();
        while (iterator.hasNext()) {
            BaseBenefitModel model = iterator.next();
            HotPostModel.DataBean.HotPostsBean hotPostsBean = new HotPostModel.DataBean.HotPostsBean();
            hotPostsBean.setDictName(model.getName());
            hotPostsBean.setPostType(String.valueOf(model.getId()));
            // The loop below keeps only the first model seen for each name, so no two grid items
            // share a name. HashSet iteration order is unspecified, so which id survives for a
            // repeated name is not fixed.
            boolean isRepeat=false;
            if (result.size()>0){
                for (int i=0;i<result.size();i++){
                    if (result.get(i).getDictName().equals(model.getName())){
                        isRepeat=true;
                    }
                }
            }
            if (!isRepeat){
                result.add(hotPostsBean);
            }
        }
        // The matches go to the adapter. Together with the click handler, this relies on the rule
        // on mSearch.
        searchAdapter.updateData(result);
    }


    /**
     * Plain launcher that takes no extras.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, ReleasePostActivity.class);
        context.startActivity(intent);
    }

}
