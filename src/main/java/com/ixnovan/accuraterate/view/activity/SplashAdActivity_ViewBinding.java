/*
 * Binds SplashAdActivity's skip label and ad image from the layout and routes clicks on both to
 * onViewClicked. Both views get debounced listeners. The views are also kept so unbind can detach
 * their listeners and clear the activity's fields.
 */
package com.ixnovan.accuraterate.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lejiefu.creditcard.R;

public class SplashAdActivity_ViewBinding implements Unbinder {
  private SplashAdActivity target;

  /**
   * Held only so unbind can remove the click listeners it installed.
   */
  private View skipView;
  private View advertisementImgView;

  public SplashAdActivity_ViewBinding(SplashAdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SplashAdActivity_ViewBinding(final SplashAdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.skip, "field 'skip' and method 'onViewClicked'");
    target.skip = Utils.castView(view, R.id.skip, "field 'skip'", TextView.class);
    skipView = view;
    // DebouncingOnClickListener drops repeated taps that arrive before it re-enables, then
    // forwards the tapped view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.advertisement_img, "field 'advertisementImg' and method 'onViewClicked'");
    target.advertisementImg = Utils.castView(view, R.id.advertisement_img, "field 'advertisementImg'", ImageView.class);
    advertisementImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SplashAdActivity target = this.target;
    // Calling unbind a second time throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.skip = null;
    target.advertisementImg = null;

    skipView.setOnClickListener(null);
    skipView = null;
    advertisementImgView.setOnClickListener(null);
    advertisementImgView = null;
  }
}
