/*
 * List adapter for address entries. Each row shows the bean's address text. A tap on the row's
 * delete icon is passed to an optional listener together with the row's position. When no listener
 * is set, the tap does nothing.
 */
package com.example.jcfactory.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.TeachBaseAdapter;
import com.example.jcfactory.model.CheckingRuleModel;

import java.util.List;

public class AddAddressAdapter extends TeachBaseAdapter<CheckingRuleModel.DataBean.RuleBean.AdddressBean> {
    private OnItemClickListener itemClickListener;

    public AddAddressAdapter(Context context, List<CheckingRuleModel.DataBean.RuleBean.AdddressBean> list, int layout) {
        super(context, list, layout);
    }

    @Override
    protected void bindData(ViewHolder holder, CheckingRuleModel.DataBean.RuleBean.AdddressBean item, final int position) {
        TextView textAddress = holder.getView(R.id.addAddress_text_companyAddress);
        ImageView imageView = holder.getView(R.id.addAddress_image_deleteAddress);
        textAddress.setText(item.getAddress());
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read when the click happens, so setOnItemClickListener can be
                // called after rows are bound.
                if (itemClickListener != null) {
                    itemClickListener.itemClickListener(position);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void itemClickListener(int position);
    }
}
