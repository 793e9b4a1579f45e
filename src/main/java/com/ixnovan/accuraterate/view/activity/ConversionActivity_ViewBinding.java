/*
 * Assigns ConversionActivity's three annotated view fields from views looked up by id under a root
 * view, and nulls them again on unbind.
 */
package com.ixnovan.accuraterate.view.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lejiefu.creditcard.R;
import com.ixnovan.accuraterate.widget.InputNumLayout;
import com.ixnovan.accuraterate.widget.TitleLayout;

public class ConversionActivity_ViewBinding implements Unbinder {
    private ConversionActivity target;

    public ConversionActivity_ViewBinding(ConversionActivity target) {
        // With no root given, the activity's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    public ConversionActivity_ViewBinding(ConversionActivity target, View source) {
        this.target = target;

        // Butter Knife throws if a required view is missing or has another type; the text names
        // the field in that error.
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleLayout.class);
        target.cRv = Utils.findRequiredViewAsType(source, R.id.c_rv, "field 'cRv'", RecyclerView.class);
        target.layoutInputNumber = Utils.findRequiredViewAsType(source, R.id.layout_input_number, "field 'layoutInputNumber'", InputNumLayout.class);
    }

    @Override
    public void unbind() {
        ConversionActivity target = this.target;
        // A second unbind fails, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebar = null;
        target.cRv = null;
        target.layoutInputNumber = null;
    }
}
