/*
 * Binds the splash_container FrameLayout into SplashAdCsjActivity and clears that field again on
 * unbind.
 */
package com.ixnovan.accuraterate.view.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lejiefu.creditcard.R;

public class SplashAdCsjActivity_ViewBinding implements Unbinder {
  private SplashAdCsjActivity target;

  public SplashAdCsjActivity_ViewBinding(SplashAdCsjActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SplashAdCsjActivity_ViewBinding(SplashAdCsjActivity target, View source) {
    this.target = target;

    // Throws if the layout has no splash_container or if it is not a FrameLayout.
    target.mSplashContainer = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SplashAdCsjActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSplashContainer = null;
  }
}
