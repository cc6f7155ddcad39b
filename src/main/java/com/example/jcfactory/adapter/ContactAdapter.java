/*
 * IndexableAdapter asks for two kinds of row: a title row for each index letter and a content row
 * for each UserEntity. Both are made by row(), which fixes width, height and left padding. Binding
 * only sets text: the letter for a title row, or the entity's nick for a content row.
 */
package com.example.jcfactory.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.DensityUtil;
import com.example.jcfactory.model.UserEntity;

import me.yokeyword.indexablerv.IndexableAdapter;

/**
 * City rows of CityPickerActivity's indexed list: a letter row per group, then one row per city.
 * The rows are plain TextViews made here.
 */
public class ContactAdapter extends IndexableAdapter<UserEntity> {
    private Context context;

    public ContactAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        // Title rows are 28dp high and gray; content rows are 44dp high and black.
        TextView textView = row(28);
        textView.setTextColor(context.getResources().getColor(R.color.gray_normal));
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the TextView.
        // The bind methods cast itemView back to TextView.
        return new RecyclerView.ViewHolder(textView) {
        };
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        TextView textView = row(44);
        textView.setTextColor(context.getResources().getColor(R.color.black_text));
        return new RecyclerView.ViewHolder(textView) {
        };
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        ((TextView) holder.itemView).setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, UserEntity entity) {
        ((TextView) holder.itemView).setText(entity.getNick());
    }

    /**
     * The height and the 15dp left padding are converted from dp to pixels with DensityUtil.dp2px.
     */
    private TextView row(int heightDp) {
        TextView textView = new TextView(context);
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(context, heightDp)));
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setPadding(DensityUtil.dp2px(context, 15), 0, 0, 0);
        return textView;
    }
}
