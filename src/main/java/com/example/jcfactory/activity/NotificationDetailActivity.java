/*
 * Shows the details of one group-sent message: its send time and content, the counts from the
 * response header (sumRead, unRead, markRead, notLike), and a list of read records. actionStart
 * puts companyMessageId and messageType into the intent. onCreate reads them in initView and
 * attaches an adapter over the empty mData list. setData then posts both values and fills the
 * header and the list from the response. The request runs only from onCreate, so the data is not
 * reloaded on resume.
 */
package com.example.jcfactory.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.jcfactory.R;
import com.example.jcfactory.adapter.NotificationDetailAdapter;
import com.example.jcfactory.helper.HttpUrl;
import com.example.jcfactory.helper.ScrollViewWithListView;
import com.example.jcfactory.helper.TopTitleView;
import com.example.jcfactory.http.HttpInterface;
import com.example.jcfactory.http.MyxUtilsHttp;
import com.example.jcfactory.model.NotificationDetailModel;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NotificationDetailActivity extends BaseActivity {

    @BindView(R.id.notificationDetail_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.notificationDetail_text_Date)
    TextView mTextDate;
    @BindView(R.id.notificationDetail_text_sendCount)
    TextView mTextSendCount;
    @BindView(R.id.notificationDetail_text_sureCount)
    TextView mTextSureCount;
    @BindView(R.id.notificationDetail_text_waitCount)
    TextView mTextWaitCount;
    @BindView(R.id.notificationDetail_text_content)
    TextView mTextContent;
    @BindView(R.id.notificationDetail_list_show)
    ScrollViewWithListView mListShow;
    @BindView(R.id.notificationDetail_linear_noLike)
    LinearLayout mLinearNoLike;
    @BindView(R.id.notificationDetail_text_noLike)
    TextView mTextNoLike;
    /**
     * Both values come from the intent extras and are sent unchanged as request parameters;
     * getStringExtra returns null for either one if the activity was started without those extras.
     */
    private String companyMessageId;
    private NotificationDetailAdapter detailAdapter;
    private String messageType;
    private MyxUtilsHttp xUtils;
    /**
     * Starts empty and backs the adapter until the response arrives and updateRes is handed the
     * read list.
     */
    private List<NotificationDetailModel.DataBean.ReadListBean> mData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_detail);
        ButterKnife.bind(this);
        initView();
        setData();
        setListener();
    }

    private void initView() {
        mTopTitle.setTitleValue("记录详情");
        xUtils = new MyxUtilsHttp();
        companyMessageId = getIntent().getStringExtra("companyMessageId");
        messageType = getIntent().getStringExtra("messageType");
        // The adapter is attached before setData so that the list already exists when the
        // asynchronous response calls updateRes.
        detailAdapter = new NotificationDetailAdapter(this, mData, R.layout.item_notification_detail);
        mListShow.setAdapter(detailAdapter);
    }

    private void setData() {
        Map<String, Object> params = new HashMap<>();
        params.put("companyMessageId", companyMessageId);
        params.put("messageType", messageType);
        xUtils.requestPostHttp(HttpUrl.getInstance().getNotificationDetail(),
                params, NotificationDetailModel.class, new HttpInterface() {
                    @Override
                    public void getSuccess(String result) {

                    }

                    @Override
                    public void getError(Throwable arg0, boolean arg1) {

                    }

                    @Override
                    public void getCancelled(Callback.CancelledException arg0) {

                    }

                    @Override
                    public void getDataList(Object dataList) {
                        NotificationDetailModel model = (NotificationDetailModel) dataList;
                        NotificationDetailModel.DataBean.MagInfoBean magInfo = model.getData().getMagInfo();
                        // When magInfo is absent, the header keeps its layout values, but the read
                        // list below is still updated.
                        if (magInfo != null) {
                            mTextDate.setText("" + magInfo.getMessageTime());
                            // For example, sumRead 12 becomes "12人"; markRead is written as a
                            // plain number without the suffix.
                            mTextSendCount.setText(magInfo.getSumRead() + "人");
                            mTextWaitCount.setText(magInfo.getUnRead() + "人");
                            mTextSureCount.setText("" + magInfo.getMarkRead());
                            mTextContent.setText(magInfo.getMessageContent());
                            // -1 means the "not like" count does not apply
                            if (magInfo.getNotLike() != -1) {
                                mLinearNoLike.setVisibility(View.VISIBLE);
                                mTextNoLike.setText(magInfo.getNotLike() + "人");
                            } else {
                                mLinearNoLike.setVisibility(View.GONE);
                            }
                        }
                        // This runs whether or not magInfo was present.
                        List<NotificationDetailModel.DataBean.ReadListBean> readList = model.getData().getReadList();
                        detailAdapter.updateRes(readList);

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
    }

    /**
     * The extra keys here must match the names read in initView; otherwise the detail request goes
     * out with null parameters.
     */
    public static void actionStart(Context context, String companyMessageId,
                                   String messageType) {
        Intent intent = new Intent(context, NotificationDetailActivity.class);
        intent.putExtra("companyMessageId", companyMessageId);
        intent.putExtra("messageType", messageType);
        context.startActivity(intent);
    }
}
