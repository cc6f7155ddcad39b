/*
 * Adds load-more to SwipeRefreshLayout. At layout it finds the ListView and watches that list's
 * scroll state. When scrolling stops on the last row and canLoadMore allows it, the view marks
 * itself loading and calls the OnLoadMoreListener. The caller must call setLoading(false) once the
 * page arrives, or no later load starts.
 */
package com.example.jcfactory.helper;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * Pull to refresh, plus load more when its list is scrolled to the last row. Loading more starts
 * only once the list holds at least itemCount rows (a full first page), and not while a load runs.
 */
public class SwipeRefreshView extends SwipeRefreshLayout {
    private ListView mListView;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean isLoading;
    private int mItemCount;

    public SwipeRefreshView(Context context) {
        this(context, null);
    }

    public SwipeRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Only the last child is checked, and only until a ListView is found, so the scroll
        // listener is attached once; it replaces any listener already set on the list.
        if (mListView == null && getChildCount() > 0 && getChildAt(getChildCount() - 1) instanceof ListView) {
            mListView = (ListView) getChildAt(getChildCount() - 1);
            mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    // setLoading(true) runs before the callback, so a second idle event during the
                    // load is refused.
                    if (scrollState == SCROLL_STATE_IDLE && canLoadMore()) {
                        setLoading(true);
                        mLoadMoreListener.onLoadMore();
                    }
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                }
            });
        }
    }

    private boolean canLoadMore() {
        if (mLoadMoreListener == null || isLoading || isRefreshing() || mListView.getAdapter() == null) {
            return false;
        }
        int count = mListView.getAdapter().getCount();
        // Example: with itemCount 10 and 10 rows, loading starts once position 9 is the last one
        // visible; with 7 rows it does not start.
        return count > 0 && count >= mItemCount && mListView.getLastVisiblePosition() == count - 1;
    }

    public void setItemCount(int itemCount) {
        this.mItemCount = itemCount;
    }

    public void setLoading(boolean loading) {
        this.isLoading = loading;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.mLoadMoreListener = listener;
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
