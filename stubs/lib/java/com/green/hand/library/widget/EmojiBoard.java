package com.green.hand.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.green.hand.library.EmojiManager;

import java.util.List;

/**
 * Stand-in for OneGreenHand's Emoji EmojiBoard: a grid of the emoji with a delete key at the end;
 * a tap hands the emoji, or "/DEL" for the delete key, to the listener.
 */
public class EmojiBoard extends GridView {
    private static final String DELETE = "/DEL";
    private OnEmojiItemClickListener itemClickListener;

    public EmojiBoard(Context context) {
        this(context, null);
    }

    public EmojiBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumColumns(8);
        final List<String> emojis = EmojiManager.getEmojis();
        setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return emojis.size() + 1;
            }

            @Override
            public String getItem(int position) {
                return position < emojis.size() ? emojis.get(position) : DELETE;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView key = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
                int pad = (int) (8 * getResources().getDisplayMetrics().density);
                key.setPadding(0, pad, 0, pad);
                key.setGravity(Gravity.CENTER);
                key.setTextSize(22);
                String item = getItem(position);
                key.setText(DELETE.equals(item) ? "⌫" : item);
                return key;
            }
        });
        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (itemClickListener != null) {
                    itemClickListener.onClick((String) parent.getItemAtPosition(position));
                }
            }
        });
    }

    public void setItemClickListener(OnEmojiItemClickListener listener) {
        itemClickListener = listener;
    }

    public interface OnEmojiItemClickListener {
        void onClick(String emoji);
    }
}
