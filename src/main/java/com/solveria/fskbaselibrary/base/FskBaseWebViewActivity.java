/*
 * Loads a fixed page in a WebView with JavaScript and DOM storage on, and passes strings to it by
 * calling the page's dataToJs function through javascript: URLs. When a page finishes loading, its
 * title replaces the activity title if it is non-empty, and a dataToJs call is posted to the
 * WebView. The btn1 button sends another call on each press. Loads that hit an SSL error are
 * cancelled.
 */
package com.solveria.fskbaselibrary.base;

import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.solveria.fskbaselibrary.R;

public class FskBaseWebViewActivity extends BaseTitleActivity {
    private String fskUrl = "http://192.168.8.101:9528/";
    private WebView webView;
    private Button btn1;

    @Override
    protected int getContentResId() {
        return R.layout.activity_base_webview;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

        // Uses btn1 and webView found in initView, which the base class calls before initListener.
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webView.loadUrl("javascript:dataToJs('111')");
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        webView = findViewById(R.id.mWebView);
        btn1 = findViewById(R.id.btn1);

        WebSettings settings = webView.getSettings();
        //开启js与DOM存储
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);

        // The load is issued before the chrome and view clients below are attached.
        webView.loadUrl(fskUrl);
        webView.setWebChromeClient(new WebChromeClient(){

        });
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                String title = view.getTitle();
                if (!TextUtils.isEmpty(title)){
                    setTitle(title);
                }

                // Posted rather than called directly, so the script call runs after the current
                // callback returns.
                webView.post(new Runnable() {
                    @Override
                    public void run() {
                        webView.loadUrl("javascript:dataToJs('soloname')");
                    }
                });
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling makes the WebView abort the load on any certificate error.
                handler.cancel();
            }

            // Loads the link itself, then returns whatever the base class returns.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return super.shouldOverrideUrlLoading(view, url);
            }
        });

    }


}
