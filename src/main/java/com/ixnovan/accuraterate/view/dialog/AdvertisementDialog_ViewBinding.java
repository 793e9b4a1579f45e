/*
 * Connects AdvertisementDialog to its layout. The image view is stored in advertisementBg, and
 * clicks on it and on the finish button reach onViewClicked through debouncing listeners. unbind
 * undoes this and can run only once.
 */
package com.ixnovan.accuraterate.view.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lejiefu.creditcard.R;

public class AdvertisementDialog_ViewBinding implements Unbinder {
    private AdvertisementDialog target;

    private View advertisementBgView;
    private View advertisementFinishView;

    public AdvertisementDialog_ViewBinding(AdvertisementDialog target) {
        // The window's decor view is the search root, so the dialog's content must be set before
        // this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public AdvertisementDialog_ViewBinding(final AdvertisementDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException, naming the given field or method, if the
        // id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.advertisement_bg, "field 'advertisementBg' and method 'onViewClicked'");
        target.advertisementBg = Utils.castView(view, R.id.advertisement_bg, "field 'advertisementBg'", ImageView.class);
        advertisementBgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.advertisement_finish, "method 'onViewClicked'");
        advertisementFinishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AdvertisementDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.advertisementBg = null;

        // This clears whatever listener the view holds, including the one ClickUtils installs
        // after the first image tap.
        advertisementBgView.setOnClickListener(null);
        advertisementBgView = null;
        advertisementFinishView.setOnClickListener(null);
        advertisementFinishView = null;
    }
}
