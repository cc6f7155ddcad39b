/*
 * Binds reward rows, each with a name and an editable amount. The item stores 100 times the number
 * shown: the field displays the stored money divided by 100, and a typed whole number is
 * multiplied by 100 before it is written back. Each bind attaches a new TextWatcher that writes
 * edits into the item, after first taking the previous watcher off the recycled field, whose view
 * tag holds it. When operationType is edit, the amount field is disabled.
 */
package com.example.jcfactory.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.TeachBaseAdapter;
import com.example.jcfactory.model.SelectAwardModel;

import java.util.List;

public class SelectAwardAdapter extends TeachBaseAdapter<SelectAwardModel.DataBean.InRewardListBean> {

    private String operationType ;

    public SelectAwardAdapter(Context context, List<SelectAwardModel.DataBean.InRewardListBean> mData, int layoutId, String operationType) {
        super(context, mData, layoutId);
        this.operationType = operationType;
    }

    @Override
    protected void bindData(ViewHolder holder, final SelectAwardModel.DataBean.InRewardListBean item, int position) {

        ((TextView) holder.getView(R.id.item_selectAward_name)).setText(item.getDictName());
        EditText money = (EditText) holder.getView(R.id.item_selectAward_money);

        if(operationType.equals("edit")){
            money.setEnabled(false);
        }

        // The watcher from this view's previous bind is stored under the field's own id as the tag
        // key. Removing it first stops both user edits and the setText below from writing into the
        // old item.
        Object oldWatcher = money.getTag(R.id.item_selectAward_money);
        if (oldWatcher instanceof TextWatcher) {
            money.removeTextChangedListener((TextWatcher) oldWatcher);
        }

        // Integer division drops the remainder: a stored 1250 shows as 12, and any value from 0 to
        // 99 shows as an empty field.
        int singleMoney = item.getMoney() / 100;
        if (singleMoney == 0) {
            // The text is set before the new watcher is added, so filling the field never writes
            // back into the item.
            money.setText("");
        } else {
            money.setText(singleMoney+"");
        }

        //录入金额
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty input leaves the item unchanged, so clearing the field keeps the last
                // amount; typing 15 stores 1500.
                String value = s.toString().trim();
                if (!TextUtils.isEmpty(value)) {
                    item.setMoney(Integer.parseInt(value) * 100);
                }
            }
        };
        money.addTextChangedListener(watcher);
        // Saved so the next bind of this recycled field can find and remove it.
        money.setTag(R.id.item_selectAward_money, watcher);

    }
}
