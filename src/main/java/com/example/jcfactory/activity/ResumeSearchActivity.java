/*
 * Lets the user type a search term and lists the matching résumés; tapping a row opens
 * ResumeDetailActivity. The keyboard's search action sends the "prop" extra from actionStart and
 * the trimmed term together in a POST request. Results reach the list through
 * ResumeApplyAdapter.updateRes. The list starts empty because setData does nothing.
 */
package com.example.jcfactory.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.jcfactory.R;
import com.example.jcfactory.adapter.ResumeApplyAdapter;
import com.example.jcfactory.helper.HttpUrl;
import com.example.jcfactory.helper.ToastUtil;
import com.example.jcfactory.http.HttpInterface;
import com.example.jcfactory.http.MyxUtilsHttp;
import com.example.jcfactory.model.ResumeModel;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ResumeSearchActivity extends BaseActivity {

    @BindView(R.id.resumeSearch_text_search)
    EditText mEditSearch;
    @BindView(R.id.resumeSearch_text_cancel)
    TextView mTextCancel;
    @BindView(R.id.resumeSearch_list_show)
    ListView mListShow;
    /**
     * Backing list handed to the adapter at creation; search results go through updateRes, not
     * through this field.
     */
    private List<ResumeModel.DataBean.ListBean> mData = new ArrayList<ResumeModel.DataBean.ListBean>();
    private ResumeApplyAdapter resumeApplyAdapter;
    private MyxUtilsHttp xUtils;
    /**
     * Trimmed text from the last search action, read by searchInfo.
     */
    private String searchContent;
    /**
     * Taken from the launching intent and passed unchanged to every search request.
     */
    private String prop;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume_search);
        ButterKnife.bind(this);
        initView();
        setData();
        setListener();
    }

    private void initView(){
        xUtils=MyxUtilsHttp.getInstance(this);
        prop=getIntent().getStringExtra("prop");
        resumeApplyAdapter=new ResumeApplyAdapter(this,mData,R.layout.item_resume_fragment);
        mListShow.setAdapter(resumeApplyAdapter);
    }
    private void setData(){

    }
    private void setListener(){
        mTextCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mEditSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action is handled; returning false for other actions
                // lets the editor apply its default behaviour.
                if (actionId== EditorInfo.IME_ACTION_SEARCH){
                    searchContent = mEditSearch.getText()
                            .toString().trim();
                    // Blank or whitespace-only input never reaches the server; a toast asks for
                    // input instead.
                    if (!TextUtils.isEmpty(searchContent)) {
                        searchInfo();
                    } else {
                        ToastUtil.showShort("请输入搜索内容");
                    }
                    return true;
                }
                return false;
            }
        });

        mListShow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The tapped row's bean comes from the adapter, so the position matches what is
                // shown. Its ids are made into strings by concatenation with "" before
                // ResumeDetailActivity starts.
                ResumeModel.DataBean.ListBean listBean=(ResumeModel.DataBean.ListBean)resumeApplyAdapter.getData(i);
                String deliverId=""+listBean.getDeliverId();
                String userId=""+listBean.getTalentId();
                ResumeDetailActivity.actionStart(ResumeSearchActivity.this,deliverId,userId);
            }
        });
    }

    private void searchInfo(){
         // Each search sends only the term and prop.
         Map<String,Object> map=new HashMap<>();
         map.put("searchCriteriae",searchContent);
         map.put("prop",prop);
         xUtils.requestPostHttp(HttpUrl.getInstance().getResumeSearch(), map, ResumeModel.class, new HttpInterface() {
             @Override
             public void getSuccess(String res) {

             }

             @Override
             public void getError(Throwable ex, boolean isOnCallback) {

             }

             @Override
             public void getCancelled(Callback.CancelledException cex) {

             }

             @Override
             public void getDataList(Object res) {
                 ResumeModel resumeModel=(ResumeModel)res;
                 List<ResumeModel.DataBean.ListBean> mdata=resumeModel.getData().getList();
                 // Non-empty results go to updateRes. An empty result leaves the adapter untouched
                 // and shows only a toast.
                 if (mdata.size()>0){
                     resumeApplyAdapter.updateRes(mdata);
                 }else{
                     ToastUtil.showShort("未搜索到有效数据");
                 }
             }
         });
    }

    /**
     * prop is stored as the "prop" extra that initView reads back.
     */
    public static void actionStart(Context context, String prop){
        Intent intent=new Intent(context,ResumeSearchActivity.class);
        intent.putExtra("prop",prop);
        context.startActivity(intent);
    }
}
