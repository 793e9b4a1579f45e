/*
 * Finds the title bar, recycler view, index bar and its hint text view under the activity's decor
 * view, or under a given root, and assigns them to IndexBarActivity's fields. Each lookup is
 * required, so a layout that lacks any of these ids fails at binding time instead of leaving a
 * null field.
 */
package com.ixnovan.accuraterate.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lejiefu.creditcard.R;
import com.ixnovan.accuraterate.widget.TitleBarLayout;
import com.ixnovan.accuraterate.widget.indebar.IndexBar;

public class IndexBarActivity_ViewBinding implements Unbinder {
  private IndexBarActivity target;

  @UiThread
  public IndexBarActivity_ViewBinding(IndexBarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndexBarActivity_ViewBinding(IndexBarActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBarLayout.class);
    target.ibRv = Utils.findRequiredViewAsType(source, R.id.ib_rv, "field 'ibRv'", RecyclerView.class);
    target.indexBar = Utils.findRequiredViewAsType(source, R.id.index_bar, "field 'indexBar'", IndexBar.class);
    target.indexBarHint = Utils.findRequiredViewAsType(source, R.id.index_bar_hint, "field 'indexBarHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexBarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind throw rather than null the fields
    // again.
    this.target = null;

    target.titlebar = null;
    target.ibRv = null;
    target.indexBar = null;
    target.indexBarHint = null;
  }
}
