/*
 * Adapts a list of ManagerStaffModel objects onto the given row layout through TeachBaseAdapter,
 * looking up each row's header and sex views in bindData.
 */
package com.example.jcfactory.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.CircleImageView;
import com.example.jcfactory.helper.TeachBaseAdapter;
import com.example.jcfactory.model.ManagerStaffModel;

import java.util.List;

public class ManagerStaffAdapter extends TeachBaseAdapter<ManagerStaffModel> {

    public ManagerStaffAdapter(Context context, List<ManagerStaffModel> mData, int layoutId) {
        super(context, mData, layoutId);
    }

    @Override
    protected void bindData(ViewHolder holder, ManagerStaffModel data, int position) {
        CircleImageView mHeader = holder.getView(R.id.managerStaff_circle_header);
        ImageView mSex = holder.getView(R.id.managerStaff_image_sex);
    }
}
