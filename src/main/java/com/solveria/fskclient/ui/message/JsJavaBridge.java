package com.solveria.fskclient.ui.message;

import android.app.Activity;
import android.webkit.WebView;

/**
 * The object exposed to page scripts as window.FSKClient; it holds the screen and its WebView.
 */
public class JsJavaBridge {
    private final Activity activity;
    private final WebView webView;

    public JsJavaBridge(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }
}
