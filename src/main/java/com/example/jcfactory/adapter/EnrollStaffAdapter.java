/*
 * Binds one enrolled person's record to a list row built from the layout passed in. Each row shows
 * the position name, a formatted date, a round header picture, a sex icon, the name and a flow of
 * tags. It then wires seven buttons to a single OnViewClickListener that receives the row
 * position. Which of two button groups is visible depends on the shared static
 * MyApplication.postType, which is read on every bind, so a change to it takes effect as rows are
 * rebound. The listener must be set with setViewClick before any button is tapped.
 */
package com.example.jcfactory.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.jcfactory.R;
import com.example.jcfactory.application.MyApplication;
import com.example.jcfactory.helper.CircleImageView;
import com.example.jcfactory.helper.CommonUtils;
import com.example.jcfactory.helper.TeachBaseAdapter;
import com.example.jcfactory.model.ResumeManagerModel;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class EnrollStaffAdapter extends TeachBaseAdapter<ResumeManagerModel.DataBean.ListBean> {

    /**
     * Kept so each row's TagAdapter can inflate its tag views.
     */
    private Context context;
    /**
     * Receives every button tap from every row; it is null until setViewClick runs.
     */
    private OnViewClickListener viewClickListener;

    public EnrollStaffAdapter(Context context, List<ResumeManagerModel.DataBean.ListBean> mData, int layoutId) {
        super(context, mData, layoutId);
        this.context =  context;
    }

    @Override
    protected void bindData(ViewHolder holder, ResumeManagerModel.DataBean.ListBean data, int position) {
        final LinearLayout mEnrollStaff = holder.getView(R.id.enrollStaff_linear);
        final LinearLayout mEnrollStaffPart = holder.getView(R.id.enrollStaffPart_linear);

        // postType is compared with "all" on each bind: on a match the enrollStaff_linear group
        // shows and the part group hides, otherwise the reverse. Both branches set both views, so
        // a recycled row never keeps the other state. postType must not be null here, since equals
        // is called on it.
        if(MyApplication.postType.equals("all")){
            mEnrollStaff.setVisibility(View.VISIBLE);
            mEnrollStaffPart.setVisibility(View.GONE);
        }else {
            mEnrollStaff.setVisibility(View.GONE);
            mEnrollStaffPart.setVisibility(View.VISIBLE);
        }

        TextView mPostName = holder.getView(R.id.enrollStaff_text_postName);
        mPostName.setText(data.getPosition());

        TextView mDate = holder.getView(R.id.enrollStaff_text_date);
        mDate.setText(CommonUtils.newInstance().setDateFormat(data.getAddTime()));

        CircleImageView mHeader = holder.getView(R.id.enrollStaff_image_header);
        CommonUtils.newInstance().setPicture(data.getHeadImagePath(),mHeader);

        ImageView mSex = holder.getView(R.id.enrollStaff_image_sex);
        // Only an exact match with 男 picks boy_label; null, empty or any other value falls to
        // girl_label.
        if("男".equals(data.getSex())){
            mSex.setImageResource(R.drawable.boy_label);
        }else {
            mSex.setImageResource(R.drawable.girl_label);
        }

        TextView mName = holder.getView(R.id.enrollStaff_text_name);
        mName.setText(data.getName());

        final TagFlowLayout mFlowLayout = holder.getView(R.id.enrollStaff_tag_flow);
        // The tag list always starts with the age plus the 岁 suffix, so age 25 gives "25岁". Work
        // years and city are appended only when non-empty, so a row shows one to three tags.
        List<String> mList = new ArrayList<>();
        mList.add(data.getAge()+"岁");
        if(!TextUtils.isEmpty(data.getWorkYear())){
            mList.add(""+data.getWorkYear());
        }
        if(!TextUtils.isEmpty(data.getCity())){
            mList.add(""+data.getCity());
        }

        // A new TagAdapter is set on every bind so a recycled row drops the previous person's
        // tags. Each tag inflates item_text_label with the flow layout as parent but not attached,
        // so the flow layout adds it itself.
        mFlowLayout.setAdapter(new TagAdapter<String>(mList) {
            @Override
            public View getView(FlowLayout parent, int positions, String s) {
                TextView textView = (TextView) LayoutInflater.from(context)
                        .inflate(R.layout.item_text_label, mFlowLayout, false);
                textView.setText(s);
                return textView;
            }
        });

        TextView mResume = holder.getView(R.id.enrollStaff_text_resume);
        // Each handler forwards the bound position, so the listener must look the record up in its
        // own copy of the list.
        mResume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewClickListener.resumeClickListener(position);
            }
        });

        // This punch button sits in the part group. The one in the full group below calls the same
        // punchClickListener, so the listener cannot tell which group was tapped.
        TextView mEnrollStaffPunch = holder.getView(R.id.enrollStaffPart_text_punchRecord);
        mEnrollStaffPunch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewClickListener.punchClickListener(position);
            }
        });

        TextView mCancel = holder.getView(R.id.enrollStaffPart_text_cancel);
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewClickListener.cancelClickListener(position);
            }
        });

        TextView mStaffPunch = holder.getView(R.id.enrollStaff_text_punchRecord);
        mStaffPunch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewClickListener.punchClickListener(position);
            }
        });

        TextView mSalary = holder.getView(R.id.enrollStaff_text_salaryRecord);
        mSalary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewClickListener.salaryClickListener(position);
            }
        });

        TextView mSociety = holder.getView(R.id.enrollStaff_text_societyRecord);
        mSociety.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewClickListener.societyClickListener(position);
            }
        });

        TextView mLeave = holder.getView(R.id.enrollStaff_text_leave);
        mLeave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewClickListener.leaveClickListener(position);
            }
        });
    }

    /**
     * Replaces any earlier listener; one listener serves every row.
     */
    public void setViewClick(OnViewClickListener listener){
        this.viewClickListener = listener;
    }
    /**
     * Callbacks for the row buttons, each given the adapter position of the tapped row.
     */
    public interface OnViewClickListener{
        void resumeClickListener(int position);
        void punchClickListener(int position);
        void cancelClickListener(int position);
        void salaryClickListener(int position);
        void societyClickListener(int position);
        void leaveClickListener(int position);

    }
}
