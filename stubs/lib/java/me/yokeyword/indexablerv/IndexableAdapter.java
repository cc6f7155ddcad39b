package me.yokeyword.indexablerv;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Stand-in for YoKeyword's IndexableAdapter: the data of an IndexableLayout and the views of its
 * group title rows and content rows.
 */
public abstract class IndexableAdapter<T extends IndexableEntity> {
    List<T> datas;
    OnItemContentClickListener<T> contentClickListener;
    IndexableLayout layout;

    public abstract RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    public void setDatas(List<T> datas) {
        this.datas = datas;
        if (layout != null) {
            layout.refresh();
        }
    }

    public void setOnItemContentClickListener(OnItemContentClickListener<T> listener) {
        contentClickListener = listener;
    }

    public interface OnItemContentClickListener<T> {
        /**
         * @param originalPosition position in the list given to setDatas
         * @param currentPosition  position of the row in the shown list
         */
        void onItemClick(View v, int originalPosition, int currentPosition, T entity);
    }
}
