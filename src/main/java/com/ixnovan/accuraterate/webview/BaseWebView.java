/*
 * Sets up each instance as it is inflated: scripts and DOM storage are on, and a default
 * WebViewClient keeps link taps loading in this view instead of an outside browser.
 */
package com.ixnovan.accuraterate.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A WebView that runs the pages' scripts and follows their links inside itself.
 */
public class BaseWebView extends WebView {

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient());
    }
}
