/*
 * Behaves exactly as TitleLayout and adds no state or settings of its own.
 */
package com.ixnovan.accuraterate.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The title bar of screens with back and a title only (no right action is set on it).
 */
public class TitleBarLayout extends TitleLayout {

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
