/*
 * Builds a dialog entirely in its constructor. The steps run in order: layout, binding, cancel
 * rules, window placement, then initView. getLayoutID, getWidth and initView all run before the
 * subclass's constructor body and field initialisers. So a subclass field assigned in initView
 * must have no initialiser, or the initialiser resets it afterwards.
 */
package com.frame.base;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialog;

import butterknife.ButterKnife;

import com.lejiefu.creditcard.R;

/**
 * Lays out getLayoutID and binds its views in the constructor, so a subclass can use them
 * before show(). The window sits at gravity, getWidth() wide.
 */
public abstract class BaseDialog extends AppCompatDialog {

    protected Context mContext;

    public BaseDialog(Context context) {
        this(context, Gravity.CENTER, true);
    }

    public BaseDialog(Context context, int gravity, boolean cancelable) {
        super(context, R.style.FrameDialog);
        mContext = context;
        // Content comes first, because binding looks views up in it.
        setContentView(getLayoutID());
        ButterKnife.bind(this);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(gravity);
            // Height always wraps the content; only the width is left to getWidth.
            window.setLayout(getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        initView(context);
    }

    protected abstract int getLayoutID();

    protected void initView(Context context) {
    }

    protected int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }
}
