/*
 * Looks up the required bwebView view under the activity's decor view, or under a given root, and
 * assigns it to H5Activity's field. unbind clears the field and throws if it is called a second
 * time.
 */
package com.ixnovan.accuraterate.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lejiefu.creditcard.R;
import com.ixnovan.accuraterate.webview.H5WebView;

public class H5Activity_ViewBinding implements Unbinder {
  private H5Activity target;

  @UiThread
  public H5Activity_ViewBinding(H5Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public H5Activity_ViewBinding(H5Activity target, View source) {
    this.target = target;

    target.bwebView = Utils.findRequiredViewAsType(source, R.id.bwebView, "field 'bwebView'", H5WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    H5Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here is what makes any later unbind call throw.
    this.target = null;

    target.bwebView = null;
  }
}
