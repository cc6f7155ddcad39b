/*
 * Binds a list of ChatNormalModel phrases into rows that show a 1-based number, the phrase text
 * and a close icon whose visibility follows each item's delete flag. Tapping the row passes the
 * phrase text to the registered listener, and tapping the close icon passes the row position.
 * showDelete and closeDelete set the flag on every item in the adapter's data and then call
 * notifyDataSetChanged, so the next bind shows or hides all close icons together.
 */
package com.example.jcfactory.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.TeachBaseAdapter;
import com.example.jcfactory.model.ChatNormalModel;

import java.util.List;

/**
 * 常用聊天语
 */
public class ChatNormalAdapter extends TeachBaseAdapter<ChatNormalModel> {
    private OnItemClickListener itemClickListener;

    public ChatNormalAdapter(Context context, List<ChatNormalModel> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void bindData(ViewHolder holder, final ChatNormalModel item, final int position) {
        TextView textView = holder.getView(R.id.itemChat_text_content);
        // position+1 is evaluated as int addition before the string concatenation, so position 0
        // with content "hi" shows "1、hi".
        textView.setText(position+1+"、"+item.getContent());

        ImageView close = holder.getView(R.id.itemChat_image_close);
        // Visibility is set in both branches because a recycled row view keeps the state from the
        // item it showed before.
        if (item.isDelete()){
            close.setVisibility(View.VISIBLE);
        }else {
            close.setVisibility(View.GONE);
        }
        // The handler captures this bind's position and is replaced each time the row is rebound,
        // so it always reports the current index.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null){
                    // Taps on the close icon do nothing until a listener has been registered.
                    itemClickListener.closeClickListener(position);
                }
            }
        });

        LinearLayout linearLayout = holder.getView(R.id.itemChat_linear_content);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.itemClickListener(item.getContent());
            }
        });
    }

    public interface OnItemClickListener{
        void itemClickListener(String content);

        void closeClickListener(int position);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }

    /**
     * 显示删除按钮
     */
    public void showDelete(){
        // The items are changed in place, so the flag change reaches the list the adapter is
        // rendering without replacing it.
        List<ChatNormalModel> list = getAllData();
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setDelete(true);
        }

        notifyDataSetChanged();
    }

    /**
     * 隐藏删除按钮
     */
    public void closeDelete(){
        List<ChatNormalModel> list = getAllData();
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setDelete(false);
        }

        notifyDataSetChanged();
    }
}
