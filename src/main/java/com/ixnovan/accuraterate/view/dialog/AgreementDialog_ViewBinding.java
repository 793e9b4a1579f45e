/*
 * Binds AgreementDialog's content TextView and forwards clicks on cancel and sure to onViewClicked
 * through debouncing listeners. unbind clears them and may run only once.
 */
package com.ixnovan.accuraterate.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.face.R;

public class AgreementDialog_ViewBinding implements Unbinder {
    private AgreementDialog target;

    private View cancelView;
    private View sureView;

    public AgreementDialog_ViewBinding(AgreementDialog target) {
        // The decor view is the search root, so the dialog's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public AgreementDialog_ViewBinding(final AgreementDialog target, View source) {
        this.target = target;

        View view;
        // content resolves through com.talrivel.face.R while the buttons use
        // com.lejiefu.creditcard.R. Any id missing from the inflated layout throws
        // IllegalStateException.
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        view = Utils.findRequiredView(source, com.lejiefu.creditcard.R.id.cancel, "method 'onViewClicked'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, com.lejiefu.creditcard.R.id.sure, "method 'onViewClicked'");
        sureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AgreementDialog target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // content has no listener, so only its field is cleared.
        target.content = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
        sureView.setOnClickListener(null);
        sureView = null;
    }
}
