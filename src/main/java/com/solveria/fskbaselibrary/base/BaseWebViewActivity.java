/*
 * Shows a web page in a titled screen, with the URL and title passed as intent extras by the
 * static open method. initData sets the title from the extras, initView configures and loads the
 * WebView, and initListener, which runs last, blocks long presses on it.
 */
package com.solveria.fskbaselibrary.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solveria.fskbaselibrary.R;
import com.solveria.fskbaselibrary.Utils.ActivityUtil;

public class BaseWebViewActivity extends BaseTitleActivity {

    private static final String URL = "url";
    private static final String TITLE = "title";
    private WebView webView;


    /**
     * Writes the same URL and TITLE keys that initData and initView read back; a null or empty URL
     * leaves the page blank.
     */
    public static void open(Activity activity,String url, String title) {
        Intent intent = new Intent();
        intent.setClass(activity, BaseWebViewActivity.class);
        intent.putExtra(URL, url);
        intent.putExtra(TITLE, title);
        ActivityUtil.startActivity(activity,intent);
    }

    @Override
    protected int getContentResId() {
        return R.layout.act_webview;
    }

    @Override
    protected void initData() {
        setBackImg();
        getTitleTextView().setText(getIntent().getStringExtra(TITLE));
    }

    @Override
    protected void initListener() {
        // Returning true consumes every long press, so the WebView's own long-press handling never
        // runs.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView(Bundle savedInstanceState) {
        webView = findViewById(R.id.webView);
        WebSettings settings = webView.getSettings();
        //支持viewport属性，按宽视口布局页面
        settings.setUseWideViewPort(true);
        // 缩放至屏幕的大小
        settings.setLoadWithOverviewMode(true);
        //是否开启js
        settings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {

            // Loads each followed link in this same WebView instead of handing it to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        String url = getIntent().getStringExtra(URL);
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

}
