/*
 * Looks up the fragment's title bar, rate list and keypad by id in the inflated view, with a type
 * check on each, and nulls them again on unbind.
 */
package com.ixnovan.accuraterate.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lejiefu.creditcard.R;
import com.ixnovan.accuraterate.widget.InputNumLayout;
import com.ixnovan.accuraterate.widget.TitleLayout;

public class ExchangeRateFragment_ViewBinding implements Unbinder {
  private ExchangeRateFragment target;

  public ExchangeRateFragment_ViewBinding(ExchangeRateFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so layout changes must
    // keep these ids.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleLayout.class);
    target.erRv = Utils.findRequiredViewAsType(source, R.id.er_rv, "field 'erRv'", RecyclerView.class);
    target.layoutInputNumber = Utils.findRequiredViewAsType(source, R.id.layout_input_number, "field 'layoutInputNumber'", InputNumLayout.class);
  }

  @Override
  public void unbind() {
    ExchangeRateFragment target = this.target;
    // A second unbind throws instead of repeating silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.erRv = null;
    target.layoutInputNumber = null;
  }
}
