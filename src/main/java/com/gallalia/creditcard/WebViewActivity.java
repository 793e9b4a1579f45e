/*
 * Loads a fixed web page in a WebView. When started with extra oneClick set to 1, it also sets the
 * one-key login theme and shows a TipDialog; dismissing that dialog opens the login auth page.
 */
package com.gallalia.creditcard;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.gallalia.creditcard.shanyan.ConfigUtils;

/**
 * The credit-card web page (setting `web_page_url`); extra `oneClick` 1 offers one-key login: TipDialog asks the
 * phone-state permission and pre-fetches the number, and once it closes the auth page opens.
 */
public class WebViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_web);
        WebView webView = findViewById(R.id.credit_web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getString(R.string.web_page_url));

        if (getIntent().getIntExtra("oneClick", 0) == 1) {
            OneKeyLoginManager.getInstance().setAuthThemeConfig(ConfigUtils.getCJSConfig(this));
            TipDialog tipDialog = new TipDialog(this);
            // Any dismissal opens the auth page: sure, cancel, back or an outside tap.
            tipDialog.setOnDismissListener(dialog -> OneKeyLoginManager.getInstance().openLoginAuth(false,
                    (code, result) -> {
                        // Any result code other than 1000 shows a toast; the second callback
                        // ignores its results.
                        if (code != 1000) {
                            Toast.makeText(this, "一键登录不可用", Toast.LENGTH_SHORT).show();
                        }
                    },
                    (code, result) -> {
                    }));
            tipDialog.show();
        }
    }
}
