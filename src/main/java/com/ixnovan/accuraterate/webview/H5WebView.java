/*
 * Adds nothing to BaseWebView and inflates from XML with the same settings.
 */
package com.ixnovan.accuraterate.webview;

import android.content.Context;
import android.util.AttributeSet;

public class H5WebView extends BaseWebView {

    public H5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
