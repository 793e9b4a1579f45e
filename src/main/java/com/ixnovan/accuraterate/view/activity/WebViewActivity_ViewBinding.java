/*
 * Binds WebViewActivity's web view, progress bar and title bar from the layout by id. unbind nulls
 * them again, and it may be called only once.
 */
package com.ixnovan.accuraterate.view.activity;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lejiefu.creditcard.R;
import com.ixnovan.accuraterate.webview.BaseWebView;
import com.ixnovan.accuraterate.widget.TitleBarLayout;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, so the layout must
    // contain all three views.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", BaseWebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_web_base, "field 'mProgressBar'", ProgressBar.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBarLayout.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so they no longer point at the layout after unbinding.
    target.mWebView = null;
    target.mProgressBar = null;
    target.titlebar = null;
  }
}
