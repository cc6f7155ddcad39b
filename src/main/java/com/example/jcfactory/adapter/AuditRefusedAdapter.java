/*
 * Binds each AuditRefusedModel's title and content into two text views of the row layout passed to
 * the constructor.
 */
package com.example.jcfactory.adapter;

import android.content.Context;
import android.widget.TextView;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.TeachBaseAdapter;
import com.example.jcfactory.model.AuditRefusedModel;

import java.util.List;

/**
 * 功能：备注列表
 */
public class AuditRefusedAdapter extends TeachBaseAdapter<AuditRefusedModel> {
    public AuditRefusedAdapter(Context context, List<AuditRefusedModel> list, int layout) {
        super(context, list, layout);
    }

    /**
     * Only text is set, with no listeners, so rows are display-only.
     */
    @Override
    protected void bindData(ViewHolder holder, AuditRefusedModel model, int position) {
        TextView textTitle = holder.getView(R.id.itemAuditRefused_text_title);
        TextView textContent = holder.getView(R.id.itemAuditRefused_text_content);
        textTitle.setText(model.getTitle());
        textContent.setText(model.getContent());
    }
}
