/*
 * Base activity whose onCreate runs a fixed order: content view, view binding, optional status bar
 * styling, then init. This lets init rely on bound fields and a styled bar.
 */
package com.frame.base.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.lejiefu.creditcard.R;

/**
 * Shows getLayoutID, binds its views (the class's *_ViewBinding), colours the status bar unless
 * isImmersionBarEnabled says no, then calls init.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Activity mContext;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(getLayoutID());
        // Binding comes after setContentView because it looks views up in the content.
        unbinder = ButterKnife.bind(this);
        if (isImmersionBarEnabled()) {
            initImmersionBar(R.color.frame_status_bar);
        }
        init(savedInstanceState);
    }

    protected abstract int getLayoutID();

    protected abstract void init(Bundle savedInstanceState);

    protected boolean isImmersionBarEnabled() {
        return true;
    }

    /**
     * @param color status bar colour resource
     */
    protected void initImmersionBar(int color) {
        // Dark status bar icons on the coloured bar; fitsSystemWindows keeps the content below the
        // bar.
        ImmersionBar.with(this).statusBarColor(color).statusBarDarkFont(true).fitsSystemWindows(true).init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding clears the bound fields, so subclass code that runs after super.onDestroy sees
        // them as null.
        unbinder.unbind();
    }
}
