package me.yokeyword.indexablerv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.icu.text.Transliterator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for YoKeyword's IndexableLayout: a RecyclerView of header rows and of the adapter's
 * items grouped by the first letter of their pinyin (A-Z, then #), with a title row per group and
 * an index bar on the right that scrolls to a group (showing the letter in the centre overlay).
 */
public class IndexableLayout extends FrameLayout {
    private static final int TYPE_TITLE = Integer.MAX_VALUE;
    private static final int TYPE_CONTENT = Integer.MAX_VALUE - 1;
    /** Compare mode: 0 sorts by the first letter only (keeping the given order inside a group), 1 by the whole pinyin. */
    private static final int MODE_ALL_LETTERS = 1;
    private static Transliterator pinyin;

    private final RecyclerView recyclerView;
    private final IndexBar indexBar;
    private TextView overlay;
    private IndexableAdapter<?> adapter;
    private final List<IndexableHeaderAdapter<?>> headers = new ArrayList<>();
    private int compareMode;
    private final List<Row> rows = new ArrayList<>();
    private final RowAdapter rowAdapter = new RowAdapter();

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setAdapter(rowAdapter);
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indexBar = new IndexBar(context);
        addView(indexBar, new LayoutParams(dp(24), ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END));
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public <T extends IndexableEntity> void setAdapter(IndexableAdapter<T> adapter) {
        this.adapter = adapter;
        adapter.layout = this;
        refresh();
    }

    /** Shows the touched index letter in the middle of the layout. */
    public void setOverlayStyle_Center() {
        if (overlay == null) {
            overlay = new TextView(getContext());
            overlay.setGravity(Gravity.CENTER);
            overlay.setTextSize(36);
            overlay.setTextColor(Color.WHITE);
            overlay.setBackgroundColor(0x99000000);
            overlay.setVisibility(GONE);
            addView(overlay, new LayoutParams(dp(80), dp(80), Gravity.CENTER));
        }
    }

    public void setCompareMode(int mode) {
        compareMode = mode;
        refresh();
    }

    public <T> void addHeaderAdapter(IndexableHeaderAdapter<T> headerAdapter) {
        headers.add(headerAdapter);
        refresh();
    }

    static String pinyinOf(String text) {
        if (pinyin == null) {
            pinyin = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return pinyin.transliterate(text == null ? "" : text.trim()).replace(" ", "").toUpperCase(Locale.ROOT);
    }

    /** Rebuilds the rows from the headers and the adapter's data. */
    void refresh() {
        rows.clear();
        List<String> indexes = new ArrayList<>();
        List<Integer> indexRows = new ArrayList<>();
        for (IndexableHeaderAdapter<?> header : headers) {
            indexes.add(header.index);
            indexRows.add(rows.size());
            if (header.indexTitle != null && adapter != null) {
                rows.add(new Row(TYPE_TITLE, header.indexTitle, -1, null));
            }
            for (Object item : header.datas) {
                rows.add(new Row(header.getItemViewType(), item, -1, header));
            }
        }
        if (adapter != null && adapter.datas != null) {
            List<Row> items = new ArrayList<>();
            for (int i = 0; i < adapter.datas.size(); i++) {
                IndexableEntity entity = adapter.datas.get(i);
                String spelled = pinyinOf(entity.getFieldIndexBy());
                entity.setFieldPinyinIndexBy(spelled);
                Row row = new Row(TYPE_CONTENT, entity, i, null);
                row.pinyin = spelled;
                row.letter = spelled.length() > 0 && spelled.charAt(0) >= 'A' && spelled.charAt(0) <= 'Z'
                        ? spelled.substring(0, 1) : "#";
                items.add(row);
            }
            Collections.sort(items, new Comparator<Row>() {
                @Override
                public int compare(Row a, Row b) {
                    int byLetter = sortKey(a.letter).compareTo(sortKey(b.letter));
                    return byLetter != 0 || compareMode != MODE_ALL_LETTERS ? byLetter : a.pinyin.compareTo(b.pinyin);
                }
            });
            String letter = null;
            for (Row row : items) {
                if (!row.letter.equals(letter)) {
                    letter = row.letter;
                    indexes.add(letter);
                    indexRows.add(rows.size());
                    rows.add(new Row(TYPE_TITLE, letter, -1, null));
                }
                rows.add(row);
            }
        }
        indexBar.indexes = indexes;
        indexBar.indexRows = indexRows;
        indexBar.invalidate();
        rowAdapter.notifyDataSetChanged();
    }

    private static String sortKey(String letter) {
        return "#".equals(letter) ? "[" : letter;
    }

    private void scrollToRow(int position) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, 0);
        } else {
            recyclerView.scrollToPosition(position);
        }
    }

    private static class Row {
        final int type;
        final Object item;
        final int originalPosition;
        final IndexableHeaderAdapter<?> header;
        String pinyin;
        String letter;

        Row(int type, Object item, int originalPosition, IndexableHeaderAdapter<?> header) {
            this.type = type;
            this.item = item;
            this.originalPosition = originalPosition;
            this.header = header;
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return rows.size();
        }

        @Override
        public int getItemViewType(int position) {
            return rows.get(position).type;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_TITLE) {
                return adapter.onCreateTitleViewHolder(parent);
            }
            if (viewType == TYPE_CONTENT) {
                return adapter.onCreateContentViewHolder(parent);
            }
            for (IndexableHeaderAdapter<?> header : headers) {
                if (header.getItemViewType() == viewType) {
                    return header.onCreateContentViewHolder(parent);
                }
            }
            throw new IllegalStateException("no adapter for view type " + viewType);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            final Row row = rows.get(position);
            if (row.type == TYPE_TITLE) {
                adapter.onBindTitleViewHolder(holder, (String) row.item);
            } else if (row.header != null) {
                ((IndexableHeaderAdapter) row.header).onBindContentViewHolder(holder, row.item);
            } else {
                ((IndexableAdapter) adapter).onBindContentViewHolder(holder, (IndexableEntity) row.item);
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IndexableAdapter.OnItemContentClickListener listener = adapter.contentClickListener;
                        if (listener != null) {
                            listener.onItemClick(v, row.originalPosition, holder.getAdapterPosition(), row.item);
                        }
                    }
                });
            }
        }
    }

    /** The letters on the right; touching one scrolls to its group. */
    private class IndexBar extends View {
        List<String> indexes = new ArrayList<>();
        List<Integer> indexRows = new ArrayList<>();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        IndexBar(Context context) {
            super(context);
            paint.setColor(0xff666666);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (indexes.isEmpty()) {
                return;
            }
            float step = Math.min(getHeight() / (float) indexes.size(), paint.getTextSize() * 1.6f);
            float top = (getHeight() - step * indexes.size()) / 2;
            for (int i = 0; i < indexes.size(); i++) {
                canvas.drawText(indexes.get(i), getWidth() / 2f, top + step * (i + 0.75f), paint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            int action = event.getActionMasked();
            if (indexes.isEmpty()) {
                return false;
            }
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                if (overlay != null) {
                    overlay.setVisibility(GONE);
                }
                return true;
            }
            float step = Math.min(getHeight() / (float) indexes.size(), paint.getTextSize() * 1.6f);
            float top = (getHeight() - step * indexes.size()) / 2;
            int index = Math.max(0, Math.min(indexes.size() - 1, (int) ((event.getY() - top) / step)));
            scrollToRow(indexRows.get(index));
            if (overlay != null) {
                overlay.setText(indexes.get(index));
                overlay.setVisibility(VISIBLE);
            }
            return true;
        }
    }
}
