/*
 * Looks up the settings list and version text by id, failing if either view is absent, and nulls
 * them on unbind; a second unbind throws.
 */
package com.ixnovan.accuraterate.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lejiefu.creditcard.R;

public class SetFragment_ViewBinding implements Unbinder {
  private SetFragment target;

  public SetFragment_ViewBinding(SetFragment target, View source) {
    this.target = target;

    target.setRv = Utils.findRequiredViewAsType(source, R.id.set_rv, "field 'setRv'", RecyclerView.class);
    target.versionCode = Utils.findRequiredViewAsType(source, R.id.version_code, "field 'versionCode'", TextView.class);
  }

  @Override
  public void unbind() {
    SetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the references to views of a destroyed layout.
    target.setRv = null;
    target.versionCode = null;
  }
}
