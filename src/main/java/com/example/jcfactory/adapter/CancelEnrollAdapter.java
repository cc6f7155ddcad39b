/*
 * Shows a list of choices, each with a text and an image that can be selected. A tap anywhere on
 * the row flips both the model's select flag and the image's selected state. The model list
 * therefore holds the user's choices, and a caller can read them back from the list it supplied.
 */
package com.example.jcfactory.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.TeachBaseAdapter;
import com.example.jcfactory.model.CancelEnrollModel;

import java.util.List;

public class CancelEnrollAdapter extends TeachBaseAdapter<CancelEnrollModel> {
    public CancelEnrollAdapter(Context context, List<CancelEnrollModel> list, int layout) {
        super(context, list, layout);
    }

    @Override
    protected void bindData(ViewHolder holder, final CancelEnrollModel item, int position) {
        final LinearLayout linearLayout = holder.getView(R.id.cancelEnrollItem_linear);
        final ImageView imageView = holder.getView(R.id.cancelEnrollItem_image_content);
        TextView textView = holder.getView(R.id.cancelEnrollItem_text_content);
        textView.setText(item.getName());
        // The image state is restored from the model on every bind, so recycled rows show the
        // right choice.
        imageView.setSelected(item.isSelect());
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The model and the image are updated together, so the state survives when the row
                // is scrolled away and bound again.
                if (item.isSelect()) {
                    imageView.setSelected(false);
                    item.setSelect(false);
                } else {
                    imageView.setSelected(true);
                    item.setSelect(true);
                }
            }
        });
    }
}
