/*
 * Binds the four views that PostNewSearchActivity marks with @BindView to its fields and clears
 * them on unbind; ButterKnife.bind(this) in onCreate constructs it.
 */
package com.example.jcfactory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.TopTitleView;

public class PostNewSearchActivity_ViewBinding implements Unbinder {
    private PostNewSearchActivity target;

    @UiThread
    public PostNewSearchActivity_ViewBinding(PostNewSearchActivity target) {
        // Searches from the window's decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PostNewSearchActivity_ViewBinding(PostNewSearchActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, naming the field
        // in the message.
        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.postSearch_top_title, "field 'mTopTitle'", TopTitleView.class);
        target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.postSearch_edit_search, "field 'mEditSearch'", EditText.class);
        target.mTextCancel = Utils.findRequiredViewAsType(source, R.id.postSearch_text_cancel, "field 'mTextCancel'", TextView.class);
        target.mListShow = Utils.findRequiredViewAsType(source, R.id.postSearch_list_show, "field 'mListShow'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PostNewSearchActivity target = this.target;
        // target is cleared right after this check, so a second unbind throws instead of doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopTitle = null;
        target.mEditSearch = null;
        target.mTextCancel = null;
        target.mListShow = null;
    }
}
