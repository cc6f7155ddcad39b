/*
 * Shows a paged, pull-to-refresh list of resumes for one post, with per-row selection, a
 * select-all toggle, a selected-count label and bulk action buttons. newInstance stores the tab
 * index, post id and search text as arguments. onCreateView builds the view once, and initView
 * turns the index and MyApplication.postType into a request "type" and the button labels. setData
 * loads page 1 and the load-more listener appends later pages. Each action button calls ifSelect
 * first, which fills three index-aligned id lists. Those lists go to other screens or to POST
 * requests, and returning results or successful requests reload the list through setData.
 */
package com.example.jcfactory.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.example.jcfactory.R;
import com.example.jcfactory.activity.BigPictureActivity;
import com.example.jcfactory.activity.CancelEnrollActivity;
import com.example.jcfactory.activity.InviteCheckActivity;
import com.example.jcfactory.activity.LeaveOfficeActivity;
import com.example.jcfactory.activity.ResumeDetailActivity;
import com.example.jcfactory.activity.SendNotificationActivity;
import com.example.jcfactory.adapter.DialogRuleAdapter;
import com.example.jcfactory.adapter.ResumeManagerAdapter;
import com.example.jcfactory.application.MyApplication;
import com.example.jcfactory.helper.CommonUtils;
import com.example.jcfactory.helper.CustomProgressDialog;
import com.example.jcfactory.helper.HttpUrl;
import com.example.jcfactory.helper.LazyLoadFragment;
import com.example.jcfactory.helper.MyShowDialog;
import com.example.jcfactory.helper.SwipeRefreshView;
import com.example.jcfactory.helper.ToastUtil;
import com.example.jcfactory.http.HttpInterface;
import com.example.jcfactory.http.MyxUtilsHttp;
import com.example.jcfactory.http.NormalInterface;
import com.example.jcfactory.model.CheckingListModel;
import com.example.jcfactory.model.ResumeManagerModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * Loading is driven by the LazyLoadFragment visibility callbacks: onFragmentVisibleChange reloads
 * page 1, and onFragmentFirstVisible does nothing.
 */
public class ResumeManagerFragment extends LazyLoadFragment implements View.OnClickListener{

    /**
     * Cached root view, built on the first onCreateView and returned on later calls, so the list,
     * adapter and listeners survive view re-creation; onDestroyView detaches it from its old
     * parent so it can be added again.
     */
    private View inflate;
    /**
     * List handed to the adapter at construction; the select-all toggle, the row-click recount and
     * the rule dialog read selection flags from it.
     */
    private List<ResumeManagerModel.DataBean.ListBean> mData=new ArrayList<>();
    private ResumeManagerAdapter managerAdapter;
    /**
     * Request code set once in initView from the tab index and postType; it is sent as "type" in
     * every list request and decides which action the confirm button runs.
     */
    private String type;
    /**
     * appKey is replaced by each page-1 response and forwarded only for type "56" invitations and
     * for notifications.
     */
    private String postId,appKey;
    private MyxUtilsHttp xUtils;
    /**
     * Page number of the last page appended: reset to 1 by each full reload, incremented before a
     * load-more request, and decremented again when that request fails or goes past total.
     */
    private int page=1;
    /**
     * Taken from each page-1 response and compared against page in the load-more callback.
     */
    private int total;
    /**
     * These three lists are index-aligned, so the same position refers to the same selected
     * resume; ifSelect clears and refills all three before every action that uses them.
     */
    private List<String> talentIdList = new ArrayList<>();
    private List<String> deliverIdList = new ArrayList<>();
    private List<String> JMessageIdList = new ArrayList<>();

    /**
     * Rule id picked in the part-submit dialog and sent by setPartSubmit, stored with "" appended
     * to the id.
     */
    private String partSubmitId;
    /**
     * Rule id picked in the change-rule dialog and sent by updatePostRule; it keeps its previous
     * value if checkList was empty when the dialog opened.
     */
    private String selectRuleId;
    private String searchValue;

    private CustomProgressDialog progressDialog;

    /**
     * Tab index from the arguments; initView handles 0 to 3, and any other value leaves type null
     * and the buttons as the layout defines them.
     */
    private int index;
    /**
     * Filled asynchronously by getCheckList and used as the data for both rule spinners; it stays
     * empty until that response arrives and if the request fails.
     */
    private List<CheckingListModel.DataBean.ListBean> checkList = new ArrayList<CheckingListModel.DataBean.ListBean>();

    /**
     * The values are stored as arguments rather than fields so that initView can read them back
     * from getArguments when the view is built.
     */
    public static ResumeManagerFragment newInstance(int index, String postId,String searchValue){
        Bundle bundle=new Bundle();
        bundle.putInt("index",index);
        bundle.putString("postId",postId);
        bundle.putString("searchValue",searchValue);
        ResumeManagerFragment confirmNotifyFragment=new ResumeManagerFragment();
        confirmNotifyFragment.setArguments(bundle);
        return confirmNotifyFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating only when inflate is null means that returning to this fragment reuses the
        // earlier list instead of reloading the view and adding listeners twice.
        if(inflate==null){
            inflate= LayoutInflater.from(getContext()).inflate(R.layout.fragment_resume_manager,container,false);
            mSwipeRefresh=inflate.findViewById(R.id.resumeManagerFragment_swipe_refresh);
            mListShow=inflate.findViewById(R.id.resumeManagerFragment_list_show);
            mLinearSelect=inflate.findViewById(R.id.resumeManagerFragment_line_select);
            mImageSelect=inflate.findViewById(R.id.resumeManagerFragment_image_select);
            mTextUnfit=inflate.findViewById(R.id.resumeManagerFragment_text_unfit);
            mTextRule=inflate.findViewById(R.id.resumeManagerFragment_text_rule);
            mTextSure=inflate.findViewById(R.id.resumeManagerFragment_text_sure);
            mTextCount=inflate.findViewById(R.id.resumeManager_text_selectCount);
            mTextNotification=inflate.findViewById(R.id.resumeManagerFragment_text_notification);
            // initView must run first, because it sets postId, type, xUtils and managerAdapter,
            // which setData and setListener use immediately.
            initView();
            setData();
            setListener();
        }
        return inflate;
    }
    private void initView() {
        xUtils=MyxUtilsHttp.getInstance(getContext());
        postId=getArguments().getString("postId");
        searchValue=getArguments().getString("searchValue");
        progressDialog = new CustomProgressDialog(getContext());

        index =getArguments().getInt("index",0);
        // Maps the tab index and postType to the visible buttons, the confirm label and type.
        // Example: index 1 with postType "all" shows the unfit button and sets type "2"; the same
        // index with any other postType shows the rule button instead, labels confirm 辞退 and sets
        // type "3".
        switch (index){
            case 0:
                mTextUnfit.setVisibility(View.VISIBLE);
                mTextRule.setVisibility(View.GONE);
                if(MyApplication.postType.equals("all")){
                    mTextSure.setText("邀请面试");
                    type="1";
                }else {
                    mTextSure.setText("录用");
                    type="1";
                }
                break;
            case 1:
                if(MyApplication.postType.equals("all")){
                    mTextUnfit.setVisibility(View.VISIBLE);
                    mTextRule.setVisibility(View.GONE);
                    mTextSure.setText("录用");
                    type="2";
                }else {
                    mTextUnfit.setVisibility(View.GONE);
                    mTextRule.setVisibility(View.VISIBLE);
                    mTextSure.setText("辞退");
                    type="3";
                }
                break;
            case 2:
                mTextRule.setVisibility(View.GONE);
                if(MyApplication.postType.equals("all")){
                    mTextUnfit.setVisibility(View.VISIBLE);
                    mTextSure.setText("确认入职");
                    type="3";
                }else {
                    mTextUnfit.setVisibility(View.GONE);
                    mTextSure.setText("职位邀请");
                    type="56";
                }
                break;

            // Tab 3 ignores postType and hides both the unfit and rule buttons, leaving only the
            // type "56" invitation.
            case 3:
                mTextRule.setVisibility(View.GONE);
                mTextUnfit.setVisibility(View.GONE);
                mTextSure.setText("职位邀请");
                type="56";
                break;
        }
        // The footer is added before setAdapter because ListView on older platform versions
        // rejects footers added after an adapter is set.
        mListShow.addFooterView(LayoutInflater.from(getContext()).inflate(R.layout.view_footer_placeholder,null));
        managerAdapter=new ResumeManagerAdapter(getContext(),mData,R.layout.item_resume_manager);
        mListShow.setAdapter(managerAdapter);
        mSwipeRefresh.setItemCount(51);

        mLinearSelect.setOnClickListener(this);
        mTextUnfit.setOnClickListener(this);
        mTextRule.setOnClickListener(this);
        mTextSure.setOnClickListener(this);
        mTextNotification.setOnClickListener(this);

        // The rule list is fetched only here, once per view build, so rules added on the server
        // later appear only after the view is rebuilt.
        getCheckList();//规则下拉框
    }
    private void getCheckList() {
        Map<String,Object> params=new HashMap<>();
        params.put("postId", postId);
        xUtils.requestPostHttp(HttpUrl.getInstance().getCheckList(), params, CheckingListModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String response) {

            }

            @Override
            public void getDataList(Object dataList) {
                // Replaces checkList with the server list; success, cancel and error do nothing
                // else, so a failed request leaves checkList empty.
                checkList=((CheckingListModel) dataList).getData().getList();
            }

            @Override
            public void getCancelled(Callback.CancelledException cancelledException) {

            }

            @Override
            public void getError(Throwable throwable, boolean b) {

            }
        });
    }
    /**
     * Full reload: it asks for page 1 with the current type, post and search text, and its success
     * callback resets page, the select-all toggle and the count label.
     */
    private void setData() {
        Map<String,Object> params=new HashMap<>();
        params.put("type",type);
        params.put("postId",postId);
        // A full reload always asks for page 1 and replaces the adapter contents. When the data
        // arrives it also resets the page field used by load-more to 1.
        params.put("page",1);
        params.put("searchCriteriae",searchValue);
        // postFlag is "0" when MyApplication.postType is "all" and "1" otherwise; the load-more
        // request builds the same flag.
        params.put("postFlag",MyApplication.postType.equals("all")?"0":"1");
        xUtils.requestPostHttp(HttpUrl.getInstance().getResumeList(), params, ResumeManagerModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String response) {


            }

            @Override
            public void getDataList(Object dataList) {
                // appKey and total are taken from every page-1 response, so load-more always
                // compares against the most recent total.
                appKey=((ResumeManagerModel) dataList).getData().getAppKey();
                total=((ResumeManagerModel) dataList).getData().getTotal();
                List<ResumeManagerModel.DataBean.ListBean> list=((ResumeManagerModel) dataList).getData().getList();

                // updateRes replaces the adapter rows; the select-all icon and the count are
                // cleared at the same time so they match the fresh page.
                managerAdapter.updateRes(list);
                page=1;
                mImageSelect.setSelected(false);
                mTextCount.setText("0");
                // The refresh indicator is turned off here, after data arrives, and on error. It is
                // switched on by a pull and by onFragmentVisibleChange.
                if(mSwipeRefresh.isRefreshing()){
                    mSwipeRefresh.setRefreshing(false);
                }

            }

            @Override
            public void getCancelled(Callback.CancelledException cancelledException) {

            }

            @Override
            public void getError(Throwable throwable, boolean isOnCallback) {
                // On a failed reload only the spinner is stopped; the old rows stay on screen and
                // page is not changed.
                if(mSwipeRefresh.isRefreshing()){
                    mSwipeRefresh.setRefreshing(false);
                }
            }
        });
    }

    private void setListener() {
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The select-all icon is cleared at once on a pull, before the response arrives,
                // so rows loaded afterwards are not treated as all selected.
                mImageSelect.setSelected(false);
                setData();
            }
        });
        mSwipeRefresh.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page is advanced before the request so that the request asks for the next page;
                // both the failure path and the past-the-end path undo this.
                page++;
                Map<String, Object> params = new HashMap<>();
                params.put("type", type);
                params.put("page", page);
                params.put("postId", postId);
                params.put("searchCriteriae", searchValue);
                params.put("postFlag",MyApplication.postType.equals("all")?"0":"1");
                xUtils.requestPostHttp(HttpUrl.getInstance().getResumeList(), params, ResumeManagerModel.class, new HttpInterface() {
                    @Override
                    public void getSuccess(String response) {

                    }

                    @Override
                    public void getDataList(Object dataList) {
                        // Example: with total 3, load-more from page 3 sets page to 4, which is
                        // greater than total, so the response is discarded, page returns to 3 and
                        // the hint toast is shown; from page 2, page becomes 3 and the rows are
                        // appended.
                        if(page<=total){
                            List<ResumeManagerModel.DataBean.ListBean> list=((ResumeManagerModel) dataList).getData().getList();
                            // When select-all is on, the new rows are marked selected before they
                            // are added, so the toggle stays true; the count then becomes the size
                            // of all adapter data.
                            if(mImageSelect.isSelected()){
                                for (int j = 0; j < list.size(); j++) {
                                    list.get(j).setSelect(true);
                                }
                            }
                            managerAdapter.addRes(list);
                            if(mImageSelect.isSelected()){
                                mTextCount.setText(managerAdapter.getAllData().size()+"");
                            }
                        }else {
                            page--;
                            ToastUtil.showShort(MyApplication.getContext().getResources().getString(R.string.hint_refresh));
                        }

                        // setLoading(false) runs on both the append and the past-the-end branches,
                        // and also on error, so the footer loader is cleared after every completed
                        // request.
                        mSwipeRefresh.setLoading(false);
                    }

                    @Override
                    public void getCancelled(Callback.CancelledException cancelledException) {

                    }

                    @Override
                    public void getError(Throwable throwable, boolean isOnCallback) {
                        page--;
                        mSwipeRefresh.setLoading(false);
                    }
                });
            }

        });

        // Row callbacks from the adapter: tapping the avatar opens the picture viewer, tapping the
        // text opens the resume detail, and tapping the check image toggles selection.
        managerAdapter.setViewClick(new ResumeManagerAdapter.OnViewClickListener() {
            @Override
            public void headerClickListener(int position) {
                List<String> urls=new ArrayList<>();
                // The viewer gets a one-element list holding only this row's avatar path, starting
                // at index 0.
                urls.add(((ResumeManagerModel.DataBean.ListBean) managerAdapter.getItem(position)).getHeadImagePath());
                BigPictureActivity.actionStart(getContext(),0,urls);
            }

            @Override
            public void textClickListener(int position) {
                // Both ids are turned into strings by appending "" before they are passed to
                // ResumeDetailActivity.
                ResumeManagerModel.DataBean.ListBean bean=managerAdapter.getData(position);
                String deliverId=bean.getDeliverId()+"";
                String talentId=bean.getTalentId()+"";
                ResumeDetailActivity.actionStart(getContext(),deliverId,talentId);
            }

            @Override
            public void imageClickListener(int position,ImageView imageView) {
                // A row that is deselected always turns select-all off. A row that is selected
                // turns select-all on only if every adapter row is now selected, which the loop
                // below checks and stops at the first unselected row.
                if(managerAdapter.getData(position).isSelect()){
                    imageView.setSelected(false);
                    managerAdapter.getData(position).setSelect(false);
                    if(mImageSelect.isSelected()){
                        mImageSelect.setSelected(false);
                    }
                }else {
                    imageView.setSelected(true);
                    managerAdapter.getData(position).setSelect(true);
                    boolean b=true;
                    // Example: with three rows of which two are already selected, selecting the
                    // third leaves b true, so the select-all icon is switched on.
                    for(int d=0;d<managerAdapter.getAllData().size();d++){
                        if(managerAdapter.getAllData().get(d).isSelect()){

                        }else {
                            b=false;
                            break;
                        }
                    }
                    if(b&&!mImageSelect.isSelected()){
                        mImageSelect.setSelected(true);
                    }
                }
                // The count is recomputed from scratch over mData after every toggle rather than
                // adjusted by one, so it cannot drift from the row flags.
                int j=0;
                for (int i = 0; i < mData.size(); i++) {
                    if(mData.get(i).isSelect()){
                        j++;
                    }
                }
                mTextCount.setText(j+"");
            }
        });

    }

    /**
     * Removing the cached root from its parent lets the next onCreateView return the same view
     * into a new container without a view-already-has-parent error.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (inflate != null) {
            ((ViewGroup) inflate.getParent()).removeView(inflate);
        }
    }

    @Override
    protected void onFragmentFirstVisible() {

    }

    @Override
    protected void onFragmentVisibleChange(boolean b) {
        // Runs on every visibility change, whatever the value of b, so the list is reloaded both
        // when the fragment is shown and when it is hidden.
        mSwipeRefresh.setRefreshing(true);
        setData();
    }
    /**
     * View references bound in onCreateView; they live as long as the cached inflate view does.
     */
    SwipeRefreshView mSwipeRefresh;
    ListView mListShow;
    LinearLayout mLinearSelect;
    ImageView mImageSelect;
    TextView mTextUnfit,mTextRule,mTextSure,mTextCount,mTextNotification;
    @Override
    public void onClick(View v) {
        // Handles the select-all row and the four action buttons registered in initView.
        switch (v.getId()){
            case R.id.resumeManagerFragment_line_select:
                if(mImageSelect.isSelected()){
                    mImageSelect.setSelected(false);
                }else {
                    mImageSelect.setSelected(true);
                }
                // Every row takes the new select-all state, so the count is either the number of
                // rows in mData or 0; notifyDataSetChanged redraws the check images.
                int j=0;
                for (int i = 0; i < mData.size(); i++) {
                    mData.get(i).setSelect(mImageSelect.isSelected());
                    if(mImageSelect.isSelected()){
                        j++;
                    }
                }
                mTextCount.setText(j+"");
                managerAdapter.notifyDataSetChanged();
                break;

            case R.id.resumeManagerFragment_text_rule:
                // The rule change collects delivery ids here directly instead of calling ifSelect,
                // so the three shared id lists are left unchanged by this action.
                List<ResumeManagerModel.DataBean.ListBean> ruleList=new ArrayList<>();
                final List<String> deliverId=new ArrayList<>();
                for (int i = 0; i < mData.size(); i++) {
                    if(mData.get(i).isSelect()){
                        ruleList.add(mData.get(i));
                        deliverId.add(mData.get(i).getDeliverId()+"");
                    }
                }
                // The dialog opens only when at least one row is selected; otherwise a toast asks
                // the user to pick a resume.
                if(ruleList.size()>0){
                    MyShowDialog.getCustomDialog(getContext(), R.layout.hint_select_rule, new MyShowDialog.BottomDialogInterface() {
                        @Override
                        public void getLayout(View view, final Dialog dialog) {
                            Spinner spinner=view.findViewById(R.id.selectRuleHint_text_select);
                            spinner.setAdapter(new DialogRuleAdapter(getActivity(), checkList, R.layout.item_dialog_rule));
                            spinner.setSelection(0,true);
                            // selectRuleId is set to the first rule up front because the spinner
                            // may not report the initial selection; with an empty checkList it
                            // keeps its old value.
                            if(checkList.size()>0){
                                selectRuleId=checkList.get(0).getId();
                            }
                            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    selectRuleId=checkList.get(position).getId();
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });
                            view.findViewById(R.id.selectRuleHint_text_cancel).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            view.findViewById(R.id.selectRuleHint_text_sure).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // updatePostRule gets the delivery ids captured when the
                                    // dialog opened, so later selection changes do not affect this
                                    // submission.
                                    updatePostRule(deliverId);
                                    dialog.dismiss();
                                }
                            });
                        }
                    });
                }else {
                    ToastUtil.showShort("请选择要修改的简历");
                }

                break;

            case R.id.resumeManagerFragment_text_sure:
                // ifSelect both fills the shared id lists and shows a toast when nothing is
                // selected, so every branch below can rely on the lists holding the current
                // selection.
                if(ifSelect()){
                    // Post id, position and company name come from the adapter row at position 0,
                    // whichever row is selected.
                    ResumeManagerModel.DataBean.ListBean bean = managerAdapter.getData(0);
                    final String olderId = bean.getPostId();
                    final String position = bean.getPosition();
                    final String companyName = bean.getCompanyName();
                    // For postType "all", types "1", "2" and "56" go to InviteCheckActivity and
                    // type "3" calls staffEntry. For any other postType, type "1" opens the
                    // part-submit dialog, "56" opens InviteCheckActivity and "3" opens
                    // LeaveOfficeActivity.
                    if(MyApplication.postType.equals("all")){
                        if(type.equals("1")||type.equals("2")||type.equals("56")){
                            if(type.equals("1")){
                                // For type "1", members go straight to InviteCheckActivity, and
                                // non-members are first checked by getUnMemberPermission.
                                if("1".equals(MyApplication.isMember)){
                                    InviteCheckActivity.actionStart(this,getContext(),olderId,position,companyName,talentIdList,deliverIdList,JMessageIdList,type,"");
                                }else {
                                    getUnMemberPermission(olderId,position,companyName);
                                }

                            }else if(type.equals("56")){
                                // Only type "56" passes appKey; an isMember value other than "1"
                                // or "0" does nothing here.
                                if("1".equals(MyApplication.isMember)){
                                    InviteCheckActivity.actionStart(this,getContext(),olderId,position,companyName,talentIdList,deliverIdList,JMessageIdList,type,appKey);
                                }else if("0".equals(MyApplication.isMember)){
                                    CommonUtils.newInstance().ShowNoMemberTwoHint(getContext());
                                }
                            }else {
                                InviteCheckActivity.actionStart(this,getContext(),olderId,position,companyName,talentIdList,deliverIdList,JMessageIdList,type,"");
                            }
                        }else if(type.equals("3")){
                            staffEntry(talentIdList,deliverIdList,companyName,olderId);
                        }
                    }else {
                        if(type.equals("1")){
                            // The part-submit dialog lets the user submit directly with a chosen
                            // rule through setPartSubmit, or open InviteCheckActivity with the
                            // same data instead.
                            MyShowDialog.getCustomDialog(getContext(), 265, 235, R.layout.layout_part_submit_dialog, new MyShowDialog.BottomDialogInterface() {
                                @Override
                                public void getLayout(View view, final Dialog dialog) {
                                    ImageView close=view.findViewById(R.id.partSubmit_image_close);
                                    close.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                        }
                                    });
                                    Spinner spinner=view.findViewById(R.id.partSubmit_spinner_select);
                                    spinner.setAdapter(new DialogRuleAdapter(getActivity(), checkList, R.layout.item_dialog_rule));
                                    spinner.setSelection(0,true);
                                    // partSubmitId defaults to the first rule so that a submission
                                    // without touching the spinner still sends a rule id.
                                    if(checkList.size()>0){
                                        partSubmitId=checkList.get(0).getId()+"";
                                    }
                                    spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                        @Override
                                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                            partSubmitId=checkList.get(position).getId()+"";
                                        }

                                        @Override
                                        public void onNothingSelected(AdapterView<?> parent) {

                                        }
                                    });
                                    view.findViewById(R.id.partSubmit_text_sure).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The dialog is dismissed before the request starts;
                                            // setPartSubmit reloads the list itself when it
                                            // succeeds.
                                            dialog.dismiss();
                                            setPartSubmit();
                                        }
                                    });
                                    view.findViewById(R.id.partSubmit_text_detail).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                            InviteCheckActivity.actionStart(ResumeManagerFragment.this,getContext(),olderId,position,companyName,talentIdList,deliverIdList,JMessageIdList,type,"");
                                        }
                                    });
                                }
                            });
                        }else if(type.equals("56")){
                            if("1".equals(MyApplication.isMember)){
                                InviteCheckActivity.actionStart(this,getContext(),olderId,position,companyName,talentIdList,deliverIdList,JMessageIdList,type,appKey);
                            }else if("0".equals(MyApplication.isMember)){
                                CommonUtils.newInstance().ShowNoMemberTwoHint(getContext());
                            }
                        }else if(type.equals("3")){
                            // LeaveOfficeActivity is started from this fragment, so its result
                            // arrives in onActivityResult with LEAVE_OFFICE and triggers a reload.
                            LeaveOfficeActivity.fragmentStart(this,getContext(),olderId,talentIdList,deliverIdList,companyName);
                        }
                    }
                }
                break;

            case R.id.resumeManagerFragment_text_unfit:
                if(ifSelect()){
                    // The id lists are put into the intent as Serializable; postId here is the
                    // fragment's own post id, not the one read from row 0.
                    Intent intent=new Intent(getContext(), CancelEnrollActivity.class);
                    intent.putExtra("talentIdList",(Serializable) talentIdList);
                    intent.putExtra("deliverIdList",(Serializable) deliverIdList);
                    intent.putExtra("JMessageIdList",(Serializable) JMessageIdList);
                    intent.putExtra("postId",postId);
                    // RESUME_CANCEL lets onActivityResult reload the list after a successful
                    // cancellation.
                    startActivityForResult(intent,HttpUrl.RESUME_CANCEL);
                }
                break;

            case R.id.resumeManagerFragment_text_notification:
                if(ifSelect()){
                    // Only members with isMember "1" can send notifications; "0" shows the
                    // non-member hint, and any other value does nothing.
                    if("1".equals(MyApplication.isMember)) {
                        SendNotificationActivity.actionStart(getContext(), talentIdList, postId, appKey, JMessageIdList);
                    }else {
                        if("0".equals(MyApplication.isMember)){
                            CommonUtils.newInstance().ShowNoMemberTwoHint(getContext());
                        }
                    }
                }
                break;
        }
    }
    /**
     * Posts the chosen rule with the current id lists; on success it shows the server message
     * through disposeJson, reloads page 1 and sends the app broadcast. Errors are ignored.
     */
    private void setPartSubmit() {
        Map<String,Object> params=new HashMap<>();
        params.put("postId", postId);
        params.put("ruleId", partSubmitId);
        params.put("deliverIds", deliverIdList);
        params.put("talentIds", talentIdList);
        xUtils.normalPostHttp(HttpUrl.getInstance().getPartSubmit(), params, new NormalInterface() {
            @Override
            public void getSuccess(String response) {
                CommonUtils.newInstance().disposeJson(response);
                setData();
                CommonUtils.newInstance().sendBroadcastIntent(MyApplication.getContext());
            }

            @Override
            public void getError(Throwable throwable, boolean isOnCallback) {

            }
        });
    }
    /**
     * Asks the server whether a non-member may read the selected deliveries; a readFlag of "0"
     * opens InviteCheckActivity, any other value shows the non-member hint, and a missing or
     * invalid field only logs the exception.
     */
    private void getUnMemberPermission(final String olderId, final String position, final String companyName) {
        Map<String,Object> params=new HashMap<>();
        params.put("deliverIds", deliverIdList);
        xUtils.normalPostHttp(HttpUrl.getInstance().getUnMemberPermission(), params, new NormalInterface() {
            @Override
            public void getSuccess(String response) {
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    if("0".equals(jsonObject.getString("readFlag"))){
                        InviteCheckActivity.actionStart(ResumeManagerFragment.this,getContext(),olderId,position,companyName,talentIdList,deliverIdList,JMessageIdList,type,"");
                    }else {
                        CommonUtils.newInstance().ShowNoMemberHint(getContext());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void getError(Throwable throwable, boolean isOnCallback) {

            }
        });
    }

    /**
     * The rule update only shows the server message; the list is not reloaded afterwards.
     */
    private void updatePostRule(List<String> deliverId) {
        Map<String,Object> params=new HashMap<>();
        params.put("ruleId", selectRuleId);
        params.put("deliverIds", deliverId);
        xUtils.normalPostHttp(HttpUrl.getInstance().updatePostRule(), params, new NormalInterface() {
            @Override
            public void getSuccess(String response) {
                CommonUtils.newInstance().disposeJson(response);
            }

            @Override
            public void getError(Throwable throwable, boolean isOnCallback) {

            }
        });
    }

    /**
     * 确认入职
     */
    private void staffEntry(List<String> talentId, List<String> deliverId, String companyName, String postId) {
        // The progress dialog is dismissed on both success and error. On success the dismiss comes
        // after the try/catch, so a JSON failure does not leave it showing.
        progressDialog.show();
        Map<String,Object> params=new HashMap<>();
        params.put("postId", postId);
        params.put("talentIds", talentId);
        params.put("deliverIds", deliverId);
        params.put("companyName", companyName);
        params.put("JMessageIds",JMessageIdList);
        xUtils.normalPostHttpNo(HttpUrl.getInstance().getEntry(), params, new MyxUtilsHttp.NormalNoInterface() {
            @Override
            public void getSuccess(String response, String code) {
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    String code1=jsonObject.getString("code");
                    // The list is reloaded and the broadcast sent only when the response code
                    // matches either of the two string resources; the server message is shown in
                    // every case that parses.
                    if(MyApplication.getContext().getResources().getString(R.string.zero).equals(code1)||MyApplication.getContext().getResources().getString(R.string.success).equals(code1)){
                        setData();
                        CommonUtils.newInstance().sendBroadcastIntent(MyApplication.getContext());
                    }
                    Toast.makeText(MyApplication.getContext(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                progressDialog.dismiss();
            }
            @Override
            public void getError(Throwable throwable, boolean isOnCallback) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * 判断是否有选中的简历
     */
    private boolean ifSelect() {
        // The three id lists are cleared first so that an earlier selection never leaks into this
        // action; they stay empty when nothing is selected.
        boolean b=false;
        talentIdList.clear();
        deliverIdList.clear();
        JMessageIdList.clear();
        // Walks all adapter data, not just the visible rows, so rows appended by load-more count
        // too; each selected row adds one entry to each list, keeping them index-aligned.
        for (int i = 0; i < managerAdapter.getAllData().size(); i++) {
            ResumeManagerModel.DataBean.ListBean bean=managerAdapter.getAllData().get(i);
            if(bean.isSelect()){
                String mId= bean.getTalentId();
                String mId1= bean.getDeliverId()+"";
                String mId2= bean.getJMessageId();
                talentIdList.add(mId);
                deliverIdList.add(mId1);
                JMessageIdList.add(mId2);
                b=true;
            }
        }
        if(!b){
            ToastUtil.showShort("请先选择简历");
        }
        return b;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, and each of the three request codes reloads page 1; any other
        // request code or result is ignored.
        if(resultCode==Activity.RESULT_OK){
            switch (requestCode){
                case HttpUrl.LEAVE_OFFICE:
                    setData();
                    break;
                case HttpUrl.RESUME_CANCEL:
                    setData();
                    break;
                case HttpUrl.RESUME_OPERATION:
                    String hintObj=data.getStringExtra("type");
                    setData();
                    break;
            }
        }
    }
}
