/*
 * Binds attendance entries into rows that show the attendance name, the pay as the money amount
 * plus "元/" plus the wage type, and the on and off times joined by "-". Each row has four text
 * buttons (code, check, edit, delete), and each one reports the row position to the same
 * OnEditClickListener. The listener is called directly from every handler, so the caller has to
 * register it with setEditClickListener before any row is tapped.
 */
package com.example.jcfactory.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.TeachBaseAdapter;
import com.example.jcfactory.model.CheckingListModel;

import java.util.List;

/**
 * 签到列表
 */
public class CheckingListAdapter extends TeachBaseAdapter<CheckingListModel.DataBean.ListBean> {
    OnEditClickListener editClickListener;

    public CheckingListAdapter(Context context, List<CheckingListModel.DataBean.ListBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void bindData(ViewHolder holder, CheckingListModel.DataBean.ListBean item, final int position) {
        ImageView headerImage = holder.getView(R.id.itemCheckingList_image_header);
        TextView textType = holder.getView(R.id.itemCheckingList_text_type);
        textType.setText(item.getAttendanceName());
        TextView textMoney = holder.getView(R.id.itemCheckingList_text_money);
        // The number and the wage type are concatenated as they are returned: money 120 with wage
        // type X shows "120元/X".
        textMoney.setText(item.getPartTimeMoney()+"元/"+item.getWageType());
        TextView textTime = holder.getView(R.id.itemCheckingList_text_time);
        // The times are not reformatted, so values "08:00" and "17:00" display as "08:00-17:00".
        textTime.setText(item.getAttendanceOnTime()+"-"+item.getAttendanceOffTime());

        TextView text_code = holder.getView(R.id.itemCheckingList_code_text);
        // Each handler captures the position of this bind, and the listener field is read only at
        // tap time, so a listener registered after binding still receives the taps.
        text_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editClickListener.codeClickListener(position);
            }
        });
        TextView text_check = holder.getView(R.id.itemCheckingList_check_text);
        text_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editClickListener.checkClickListener(position);
            }
        });
        TextView text_edit = holder.getView(R.id.itemCheckingList_text_edit);
        text_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editClickListener.editClickListener(position);
            }
        });
        TextView text_delete = holder.getView(R.id.itemCheckingList_delete_text);
        text_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editClickListener.deleteClickListener(position);
            }
        });
    }

    /**
     * Every callback receives only an index into the adapter's list, and the implementer looks up
     * the entry itself.
     */
    public interface OnEditClickListener{
        void codeClickListener(int position);

        void checkClickListener(int position);

        void editClickListener(int position);

        void deleteClickListener(int position);
    }

    /**
     * Replaces any earlier listener, and the change applies to existing rows too because the
     * handlers read the field when they fire.
     */
    public void setEditClickListener(OnEditClickListener editClickListener){
        this.editClickListener = editClickListener;
    }
}
