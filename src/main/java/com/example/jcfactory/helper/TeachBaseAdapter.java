/*
 * A base list adapter. getView inflates layoutId for each new row, keeps a ViewHolder in the row's
 * tag and passes holder, item and position to the subclass's bindData. The data methods work on
 * the list passed in, then call notifyDataSetChanged so the ListView redraws.
 */
package com.example.jcfactory.helper;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Base of the list adapters: one row layout, a ViewHolder that caches the row's views by id, and
 * bindData to fill a row. The adapter keeps the list it was given: updateRes, addRes and deleteData
 * change that same list, so the screens that still hold it see the change.
 */
public abstract class TeachBaseAdapter<T> extends BaseAdapter {
    protected Context context;
    private List<T> mData;
    private int layoutId;

    public TeachBaseAdapter(Context context, List<T> list, int layoutId) {
        this.context = context;
        this.mData = list;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        // A null list counts as empty here, but getItem and the methods that change the data
        // dereference it directly.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already carries its ViewHolder, so inflating and looking up views are
        // skipped. Passing parent with attachToRoot false lets the row's layout params be read
        // against the parent.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            convertView.setTag(new ViewHolder(convertView));
        }
        bindData((ViewHolder) convertView.getTag(), getItem(position), position);
        return convertView;
    }

    protected abstract void bindData(ViewHolder holder, T item, int position);

    public void updateRes(List<T> list) {
        // Passing the adapter's own list skips the copy, because clearing it first would empty
        // both sides; the redraw still happens.
        if (list != mData) {
            mData.clear();
            mData.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void addRes(List<T> list) {
        mData.addAll(list);
        notifyDataSetChanged();
    }

    public T getData(int position) {
        return mData.get(position);
    }

    public List<T> getAllData() {
        return mData;
    }

    public void clearData() {
        mData.clear();
        notifyDataSetChanged();
    }

    public void deleteData(int position) {
        mData.remove(position);
        notifyDataSetChanged();
    }

    public class ViewHolder {
        /**
         * Caches each view by id, so findViewById runs once per id for each row; an id that is not
         * found stores null and is looked up again next time.
         */
        private SparseArray<View> views = new SparseArray<>();
        private View convertView;

        ViewHolder(View convertView) {
            this.convertView = convertView;
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int id) {
            View view = views.get(id);
            if (view == null) {
                view = convertView.findViewById(id);
                views.put(id, view);
            }
            return (V) view;
        }
    }
}
