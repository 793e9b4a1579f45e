/*
 * Web page screen opened through openActivity with a title extra and a URL extra. init sets the
 * title bar, drives the progress bar from the page's load progress and loads the URL. Back steps
 * through the page history before it closes the screen.
 */
package com.ixnovan.accuraterate.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.frame.base.activity.BaseActivity;
import com.frame.util.CustomClickListener;
import com.lejiefu.creditcard.R;
import com.ixnovan.accuraterate.webview.BaseWebView;
import com.ixnovan.accuraterate.widget.TitleBarLayout;

/**
 * Shows one web page under a title bar whose back closes the screen.
 */
public class WebViewActivity extends BaseActivity {

    public static void openActivity(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @BindView(R.id.web_view)
    BaseWebView mWebView;
    @BindView(R.id.pb_web_base)
    ProgressBar mProgressBar;
    @BindView(R.id.titlebar)
    TitleBarLayout titlebar;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        titlebar.setTitle(getIntent().getStringExtra("title"));
        // The debounced listener keeps a double tap from running finish twice.
        titlebar.setOnBackListener(new CustomClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
                // Hidden once loading reaches 100, and shown again when a new page starts loading.
                mProgressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        // Back first walks the WebView's history and closes the screen only at its start.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
