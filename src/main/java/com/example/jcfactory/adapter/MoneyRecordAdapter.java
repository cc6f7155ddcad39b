/*
 * Binds money record entries into list rows through TeachBaseAdapter, showing each entry's note,
 * formatted application time, current status, signed amount and the balance after the operation.
 * Both money values are divided by 100 before they are shown.
 */
package com.example.jcfactory.adapter;

import android.content.Context;
import android.widget.TextView;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.CommonUtils;
import com.example.jcfactory.helper.TeachBaseAdapter;
import com.example.jcfactory.model.MoneyRecordModel;

import java.util.List;

public class MoneyRecordAdapter extends TeachBaseAdapter<MoneyRecordModel.DataBeanX.DataBean> {

    /**
     * Kept so bindData can read colour resources.
     */
    private Context context;

    public MoneyRecordAdapter(Context context, List<MoneyRecordModel.DataBeanX.DataBean> list, int layoutId) {
        super(context, list, layoutId);
        this.context = context;
    }

    @Override
    protected void bindData(ViewHolder holder, MoneyRecordModel.DataBeanX.DataBean item, int position) {
        TextView titleText = (TextView) holder.getView(R.id.item_money_title);
        titleText.setText(item.getNote());
        TextView dateText = (TextView) holder.getView(R.id.item_money_date);
        dateText.setText(CommonUtils.newInstance().setDateFormat(item.getApplicationTime()));
        TextView stateText = (TextView) holder.getView(R.id.item_money_state);
        stateText.setText(item.getNowStatus());
        TextView moneyText = (TextView) holder.getView(R.id.item_money_money);
        // A flag of "1" shows the amount in black with a minus sign. Any other flag, null
        // included, shows it in red with a plus sign. For an operate money of 12345 the text is
        // "-123.45" or "+123.45". For 100 it is "-1.0", because the double is printed as it is.
        if ("1".equals(item.getFlag())){
            moneyText.setTextColor(context.getResources().getColor(R.color.black_normal));
            moneyText.setText("-"+Double.valueOf(item.getOperateMoney())/100);
        }else {
            moneyText.setTextColor(context.getResources().getColor(R.color.red_text));
            moneyText.setText("+"+Double.valueOf(item.getOperateMoney())/100);
        }
        TextView allText = (TextView) holder.getView(R.id.item_money_all);
        // The balance uses the same scaling: 50000 is shown after the label as 500.0.
        allText.setText("余额："+ Double.valueOf(item.getAfterMoney())/100);
    }
}
