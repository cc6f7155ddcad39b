/*
 * Builds each hot-city cell in code as a centred TextView 32dp high and fills it with the city
 * name at that position. The list is held, not copied, so changes to it show after
 * notifyDataSetChanged.
 */
package com.example.jcfactory.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.DensityUtil;

import java.util.ArrayList;

/**
 * The hot-city cells in the header of CityPickerActivity; each cell is a plain TextView.
 */
public class CYBChangeCityGridViewAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<String> list;

    public CYBChangeCityGridViewAdapter(Context context, ArrayList<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is already styled, so only its text is set. A new one gets its size,
        // gravity and colour first.
        TextView textView = (TextView) convertView;
        if (textView == null) {
            textView = new TextView(context);
            textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(context, 32)));
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(context.getResources().getColor(R.color.black_text));
        }
        textView.setText(list.get(position));
        return textView;
    }
}
