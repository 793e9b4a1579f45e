/*
 * Binds the fifteen keys of InputNumLayout's pad to its onViewClicked handler, and undoes that
 * binding. The constructor looks up each id of IDS within source, keeps the view at the same index
 * in views, and gives it a debouncing listener. unbind clears the listeners and both references so
 * the pad no longer holds the target.
 */
package com.ixnovan.accuraterate.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lejiefu.creditcard.R;

/**
 * Routes every key of the pad to onViewClicked through DebouncingOnClickListener.
 */
public class InputNumLayout_ViewBinding implements Unbinder {
    private static final int[] IDS = {R.id.number0, R.id.number1, R.id.number2, R.id.number3, R.id.number4,
            R.id.number5, R.id.number6, R.id.number7, R.id.number8, R.id.number9, R.id.spot, R.id.delete,
            R.id.sure, R.id.shrink, R.id.reset};

    private InputNumLayout target;

    /**
     * views[i] holds the view found for IDS[i], and unbind walks it by the same index.
     */
    private View[] views = new View[IDS.length];

    public InputNumLayout_ViewBinding(InputNumLayout target) {
        // The target is also the root that the keys are searched in.
        this(target, target);
    }

    public InputNumLayout_ViewBinding(final InputNumLayout target, View source) {
        this.target = target;

        for (int i = 0; i < IDS.length; i++) {
            // Throws IllegalStateException if a key is missing from layout_input_num.
            View view = Utils.findRequiredView(source, IDS[i], "method 'onViewClicked'");
            views[i] = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
        }
    }

    @Override
    public void unbind() {
        // A second unbind throws, since target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        for (int i = 0; i < views.length; i++) {
            views[i].setOnClickListener(null);
            views[i] = null;
        }
    }
}
