/*
 * Looks up the title bar, refresh view, list and news text by id in the gambit detail activity's
 * layout and stores them in the activity's fields, then sends clicks on the news text to the
 * activity's onViewClicked. unbind undoes this once: it clears those fields and the click
 * listener, and a second call throws.
 */
package com.example.jcfactory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.ScrollViewWithListView;
import com.example.jcfactory.helper.SwipeRefreshView;
import com.example.jcfactory.helper.TopTitleView;

public class GambitDetailActivity_ViewBinding implements Unbinder {
	private GambitDetailActivity target;

	private View view2131296780;

	@UiThread
	public GambitDetailActivity_ViewBinding(GambitDetailActivity target) {
		// Searches from the window's decor view, so ids anywhere in the activity's layout are
		// found.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public GambitDetailActivity_ViewBinding(final GambitDetailActivity target, View source) {
		this.target = target;

		View view;
		target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.gambitDetail_top_title, "field 'mTopTitle'", TopTitleView.class);
		target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.gambitDetail_swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshView.class);
		target.mListShow = Utils.findRequiredViewAsType(source, R.id.gambitDetail_list_show, "field 'mListShow'", ScrollViewWithListView.class);
		view = Utils.findRequiredView(source, R.id.gambitDetail_text_news, "field 'mTextNews' and method 'onViewClicked'");
		target.mTextNews = Utils.castView(view, R.id.gambitDetail_text_news, "field 'mTextNews'", TextView.class);
		// Kept so unbind can remove the listener, because the anonymous listener holds the
		// activity and would keep it reachable through the view.
		view2131296780 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		GambitDetailActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTopTitle = null;
		target.mSwipeRefresh = null;
		target.mListShow = null;
		target.mTextNews = null;

		view2131296780.setOnClickListener(null);
		view2131296780 = null;
	}
}
