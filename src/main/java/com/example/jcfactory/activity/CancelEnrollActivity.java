/*
 * Lets the user pick one or more reasons from a list, type a note, and post a cancel-admission
 * request for a batch of talents and deliveries. The caller passes id lists, the company name and
 * the post id through the intent, and initView reads them. setData fills mData from the cached
 * dictionary, and the commit button runs ifSave before cancelEnroll. On a successful reply the
 * screen sets RESULT_OK, sends a broadcast and closes, so the launching screen gets the result
 * under the request code used in actionStart.
 */
package com.example.jcfactory.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.jcfactory.R;
import com.example.jcfactory.adapter.CancelEnrollAdapter;
import com.example.jcfactory.application.MyApplication;
import com.example.jcfactory.helper.CommonUtils;
import com.example.jcfactory.helper.HttpUrl;
import com.example.jcfactory.helper.ToastUtil;
import com.example.jcfactory.helper.TopTitleView;
import com.example.jcfactory.http.MyxUtilsHttp;
import com.example.jcfactory.http.NormalInterface;
import com.example.jcfactory.model.CancelEnrollModel;
import com.example.jcfactory.model.DictionaryModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 取消录取
 */
public class CancelEnrollActivity extends BaseActivity {
    @BindView(R.id.cancelEnroll_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.cancelEnroll_list_show)
    ListView mListShow;
    @BindView(R.id.cancelEnroll_edit_cause)
    EditText mEditCause;
    @BindView(R.id.cancelEnroll_text_commit)
    TextView mTextCommit;
    private MyxUtilsHttp xUtils;
    private CancelEnrollAdapter enrollAdapter;
    /**
     * The adapter holds this same list, so rows are added here and the adapter is then told to
     * refresh. ifSave reads the selection state from these same objects.
     */
    private List<CancelEnrollModel> mData = new ArrayList<>();
    private List<String> deliverIdList, talentIdList, jMessageIdList;
    /**
     * selectValue starts empty and is overwritten only when at least one reason is selected.
     * causeValue is read again from the text box on every commit attempt.
     */
    private String postId, companyName, selectValue = "", causeValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_enroll);
        ButterKnife.bind(this);
        // initView must run before setData, because setData notifies enrollAdapter and initView is
        // what creates it.
        initView();
        setData();
        setListener();
    }

    private void initView() {
        xUtils = MyxUtilsHttp.getInstance(this);
        mTopTitle.setTitleValue("取消录取");
        companyName = getIntent().getStringExtra("companyName");
        // The casts expect the caller to have stored the lists as Serializable lists of strings. A
        // missing extra leaves the field null, and it is put into the request map as null.
        talentIdList = (List<String>) getIntent().getSerializableExtra("talentIdList");
        deliverIdList = (List<String>) getIntent().getSerializableExtra("deliverIdList");
        jMessageIdList = (List<String>) getIntent().getSerializableExtra("JMessageIdList");
        postId = getIntent().getStringExtra("postId");
        enrollAdapter = new CancelEnrollAdapter(CancelEnrollActivity.this, mData, R.layout.item_cancel_enroll);
        mListShow.setAdapter(enrollAdapter);
    }

    private void setData() {
        List<DictionaryModel.DataBean.PostInappropriateBean> inappropriate;
        // Rows are built only when the cached dictionary has data. Otherwise the list stays empty,
        // ifSave can never find a selection, and the request is never sent.
        if (MyApplication.dictionaryModel.getData() != null) {
            inappropriate = MyApplication.dictionaryModel.getData().getPostInappropriate();
            for (int i = 0; i < inappropriate.size(); i++) {
                CancelEnrollModel enrollModel = new CancelEnrollModel();
                enrollModel.setName(inappropriate.get(i).getDictName());
                enrollModel.setId(inappropriate.get(i).getId());
                mData.add(enrollModel);
            }
            enrollAdapter.notifyDataSetChanged();
        }
    }

    private void setListener() {
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTextCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ifSave()) {
                    cancelEnroll(talentIdList, deliverIdList);
                }
            }
        });
    }


    /**
     * 取消录取接口
     */
    private void cancelEnroll(List<String> talentId, List<String> deliverIdList) {
        // The request body carries both id lists, the JMessage id list, the typed note as
        // improperNote, the joined reason ids as improperCause, and the post id.
        Map<String, Object> map = new HashMap<>();
        map.put("talentIds", talentId);
        map.put("deliverIds", deliverIdList);
        map.put("companyName", companyName);
        map.put("JMessageIds", jMessageIdList);
        map.put("improperNote", causeValue);
        map.put("improperCause", selectValue);
        map.put("postId", postId);
        xUtils.normalPostHttp(HttpUrl.getInstance().getCancelEnroll(), map, new NormalInterface() {
            @Override
            public void getSuccess(String data) {
                CommonUtils.newInstance().disposeJson(data);
                Intent intent = new Intent();
                // -1 is Activity.RESULT_OK, which the caller receives in onActivityResult with
                // request code HttpUrl.RESUME_DISMISS.
                setResult(-1, intent);
                CommonUtils.newInstance().sendBroadcastIntent(CancelEnrollActivity.this);
                finish();
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
            }
        });
    }

    /**
     * 判断必填项
     */
    private boolean ifSave() {
        // The note is trimmed but not required; only a selected reason is mandatory.
        causeValue = mEditCause.getText().toString().trim();
        boolean if_select = false;
        StringBuilder stringBuilder = new StringBuilder();
        // Selected row ids are joined with ";". For example, selected ids 3 and 7 give "3;7;".
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).isSelect()) {
                stringBuilder.append(mData.get(i).getId() + ";");
                if_select = true;
            }
        }
        String str = stringBuilder.toString();
        if (!TextUtils.isEmpty(str)) {
            // Drops the trailing separator, so "3;7;" becomes "3;7".
            selectValue = str.substring(0, str.length() - 1);
        }
        // When nothing is selected, the user sees a toast and false is returned, which stops the
        // click handler from calling cancelEnroll.
        if (!if_select) {
            ToastUtil.showShort("请选择不合适原因");
        }
        return if_select;
    }

    /**
     * Starts the screen for a result with request code HttpUrl.RESUME_DISMISS, passing both id
     * lists as Serializable extras together with the company name and post id.
     */
    public static void actionStart(Activity activity, List<String> talentIdList, List<String> deliverIdList,
                                   String companyName, String postId) {
        Intent intent = new Intent(activity, CancelEnrollActivity.class);
        intent.putExtra("talentIdList", (Serializable) talentIdList);
        intent.putExtra("deliverIdList", (Serializable) deliverIdList);
        intent.putExtra("companyName", companyName);
        intent.putExtra("postId", postId);
        activity.startActivityForResult(intent, HttpUrl.RESUME_DISMISS);
    }
}
