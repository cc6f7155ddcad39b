/*
 * Binds the four views that CancelEnrollActivity marks with @BindView to their layout ids, and
 * clears them again in unbind. The one-argument constructor searches the activity's decor view,
 * while the two-argument form searches any root it is given.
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

public class CancelEnrollActivity_ViewBinding implements Unbinder {
  private CancelEnrollActivity target;

  @UiThread
  public CancelEnrollActivity_ViewBinding(CancelEnrollActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelEnrollActivity_ViewBinding(CancelEnrollActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the field's type. The quoted field name is
    // used in the error raised when a required view is absent.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.cancelEnroll_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mListShow = Utils.findRequiredViewAsType(source, R.id.cancelEnroll_list_show, "field 'mListShow'", ListView.class);
    target.mEditCause = Utils.findRequiredViewAsType(source, R.id.cancelEnroll_edit_cause, "field 'mEditCause'", EditText.class);
    target.mTextCommit = Utils.findRequiredViewAsType(source, R.id.cancelEnroll_text_commit, "field 'mTextCommit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelEnrollActivity target = this.target;
    // unbind can run only once: target is nulled below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mListShow = null;
    target.mEditCause = null;
    target.mTextCommit = null;
  }
}
