/*
 * Edits the reward rule for one post. The screen opens with the post name from the intent, setData
 * fetches the stored rule into the four fields, and Save posts the edited values back. ifSave must
 * run before returnRule, because it validates the fields and also copies their trimmed text into
 * the fields that returnRule sends. On a successful save the server's "msg" is shown and the
 * screen closes; three help labels each explain one input in a long toast.
 */
package com.example.jcfactory.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.HttpUrl;
import com.example.jcfactory.helper.ToastUtil;
import com.example.jcfactory.helper.TopTitleView;
import com.example.jcfactory.http.HttpInterface;
import com.example.jcfactory.http.MyxUtilsHttp;
import com.example.jcfactory.http.NormalInterface;
import com.example.jcfactory.model.ReturnRuleModel;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class ReturnRuleActivity extends BaseActivity {

    @BindView(R.id.returnRule_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.returnRule_edit_project)
    EditText mEditProject;
    @BindView(R.id.returnRule_edit_dayNormal)
    EditText mEditDayNormal;
    @BindView(R.id.returnRule_edit_dayOther)
    EditText mEditDayOther;
    @BindView(R.id.returnRule_edit_meter)
    EditText mEditMeter;
    @BindView(R.id.returnRule_text_save)
    TextView mTextSave;
    /**
     * Both come from the launching intent; postName only seeds the project field until the
     * server's rule arrives.
     */
    private String postName, postId;
    private MyxUtilsHttp xUtils;
    /**
     * Trimmed copies of the four inputs, written by ifSave and read by returnRule. projectContent
     * is only checked for emptiness and is never sent.
     */
    private String projectContent, dayNormal, dayOther, meterContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_rule);
        ButterKnife.bind(this);
        initView();
        setData();
        setListener();
    }

    private void initView() {
        xUtils = MyxUtilsHttp.getInstance(this);
        mTopTitle.setTitleValue("奖励规则");
        postName = getIntent().getStringExtra("postName");
        postId = getIntent().getStringExtra("postId");
        // Shown at once so the field is not empty while the rule request is in flight; setData's
        // response overwrites it.
        mEditProject.setText(postName);
    }

    private void setData() {
        Map<String, Object> map = new HashMap<>();
        map.put("postId", postId);
        xUtils.requestPostHttp(HttpUrl.getInstance().getReturnRule(), map, ReturnRuleModel.class, new HttpInterface() {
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
                ReturnRuleModel ruleModel = (ReturnRuleModel) res;
                ReturnRuleModel.DataBean.RuleBean rule = ruleModel.getData().getRule();
                // The rule's own post name replaces the one taken from the intent.
                mEditProject.setText(rule.getPostName());
                // Concatenating with "" makes the numbers text, so setText does not take them as
                // resource ids.
                mEditDayNormal.setText("" + rule.getScopeNum());
                mEditDayOther.setText("" + rule.getInRewardNum());
                mEditMeter.setText("" + rule.getScope());
            }
        });
    }

    private void setListener() {
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTextSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is sent unless every field has text.
                if (ifSave()) {
                    returnRule();
                }
            }
        });
    }


    private void returnRule() {
        // Keys mirror setData: scopeNum pairs with the first day field, inRewardNum with the
        // second and scope with the distance field, so a saved rule reloads into the same inputs.
        Map map = new HashMap();
        map.put("inRewardNum", "" + dayOther);
        map.put("scope", "" + meterContent);
        map.put("scopeNum", "" + dayNormal);
        map.put("postId", postId);
        xUtils.normalPostHttp(HttpUrl.getInstance().getMoneyRule(), map, new NormalInterface() {
            @Override
            public void getSuccess(String res) {
                try {
                    // finish runs only when the body parses as JSON with a "msg" string; otherwise
                    // getString or the constructor throws, the trace is printed and the screen
                    // stays open.
                    JSONObject object = new JSONObject(res);
                    ToastUtil.showShort(object.getString("msg"));
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }
        });
    }

    private boolean ifSave() {
        // All four values are stored before any check, so returnRule sends exactly the text that
        // passed. The checks run in field order and stop at the first empty one; for example, with
        // the project filled and both day fields empty, only the first day-field message appears.
        projectContent = mEditProject.getText().toString().trim();
        dayNormal = mEditDayNormal.getText().toString().trim();
        dayOther = mEditDayOther.getText().toString().trim();
        meterContent = mEditMeter.getText().toString().trim();
        if (TextUtils.isEmpty(projectContent)) {
            ToastUtil.showShort("请填写奖励项目");
            return false;
        }
        if (TextUtils.isEmpty(dayNormal)) {
            ToastUtil.showShort("请填写打卡天数");
            return false;
        }
        if (TextUtils.isEmpty(dayOther)) {
            ToastUtil.showShort("请填写规定打卡天数");
            return false;
        }
        if (TextUtils.isEmpty(meterContent)) {
            ToastUtil.showShort("请填写打卡范围");
            return false;
        }
        return true;
    }

    /**
     * Supplies both extras that initView reads.
     */
    public static void actionStart(Context context, String postName, String postId) {
        Intent intent = new Intent(context, ReturnRuleActivity.class);
        intent.putExtra("postName", postName);
        intent.putExtra("postId", postId);
        context.startActivity(intent);
    }

    /**
     * Each of the three help labels shows a long toast describing one input: the required check-in
     * days, the check-in day range and the check-in radius.
     */
    @OnClick({R.id.returnRule_text_haveDay, R.id.returnRule_text_shouldDay, R.id.returnRule_text_shouldDistance})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.returnRule_text_haveDay:
                Toast.makeText(ReturnRuleActivity.this, "求职者需满足打卡的天数", Toast.LENGTH_LONG).show();
                break;
            case R.id.returnRule_text_shouldDay:
                Toast.makeText(ReturnRuleActivity.this, "求职者的打卡时间天数范围", Toast.LENGTH_LONG).show();
                break;
            case R.id.returnRule_text_shouldDistance:
                Toast.makeText(ReturnRuleActivity.this, "求职者打卡地点的半径范围", Toast.LENGTH_LONG).show();
                break;
        }
    }
}
