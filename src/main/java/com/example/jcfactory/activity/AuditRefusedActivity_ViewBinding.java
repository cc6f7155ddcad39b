/*
 * Connects AuditRefusedActivity to its layout. The constructor looks up six views under the source
 * view, stores them in the activity's fields, and gives the close icon and the update text
 * debouncing click listeners that call onViewClicked. Those two views are kept so that unbind can
 * remove their listeners after nulling every bound field.
 */
package com.example.jcfactory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.TopTitleView;

public class AuditRefusedActivity_ViewBinding implements Unbinder {
  private AuditRefusedActivity target;

  private View textCloseView;
  private View textUpdateView;

  @UiThread
  public AuditRefusedActivity_ViewBinding(AuditRefusedActivity target) {
    // Looks the views up under the decor view, which works only after setContentView, as in the
    // activity's onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuditRefusedActivity_ViewBinding(final AuditRefusedActivity target, View source) {
    this.target = target;

    View view;
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.auditRefused_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mTextHint = Utils.findRequiredViewAsType(source, R.id.auditRefused_text_hint, "field 'mTextHint'", TextView.class);
    // The close view is bound as an ImageView; the cast throws if the layout declares another type
    // under this id.
    view = Utils.findRequiredView(source, R.id.auditRefused_text_close, "field 'mTextClose' and method 'onViewClicked'");
    target.mTextClose = Utils.castView(view, R.id.auditRefused_text_close, "field 'mTextClose'", ImageView.class);
    textCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The hint bar and the list are looked up after the close icon. Lookup order does not matter,
    // since each view is found by its own id.
    target.mLinearHint = Utils.findRequiredViewAsType(source, R.id.auditRefused_linear_hint, "field 'mLinearHint'", LinearLayout.class);
    target.mListShow = Utils.findRequiredViewAsType(source, R.id.auditRefused_list_show, "field 'mListShow'", ListView.class);
    view = Utils.findRequiredView(source, R.id.auditRefused_text_update, "field 'mTextUpdate' and method 'onViewClicked'");
    target.mTextUpdate = Utils.castView(view, R.id.auditRefused_text_update, "field 'mTextUpdate'", TextView.class);
    textUpdateView = view;
    // As with the close icon, taps that come too close together are dropped, so one tap starts one
    // edit screen.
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
    AuditRefusedActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of dereferencing views already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mTextHint = null;
    target.mTextClose = null;
    target.mLinearHint = null;
    target.mListShow = null;
    target.mTextUpdate = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the finished activity.
    textCloseView.setOnClickListener(null);
    textCloseView = null;
    textUpdateView.setOnClickListener(null);
    textUpdateView = null;
  }
}
