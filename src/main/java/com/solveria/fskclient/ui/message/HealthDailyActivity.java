/*
 * Shows one health report in a WebView. initData reads the HealthReport from the launching Intent,
 * then initView turns on JavaScript and DOM storage, exposes a JsJavaBridge to page scripts as
 * "FSKClient" and loads fskUrl. Each time a page on the report's host finishes loading,
 * nativePaintPageFunction sends the report to the page as JSON and closes the loading dialog that
 * initView opened. initData must run before initView, because showDialog uses the dialog initData
 * creates. setBindingView must set mBinding before initView or initListener touch the views.
 */
package com.solveria.fskclient.ui.message;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.solveria.fskbaselibrary.Utils.JsonUtil;
import com.solveria.fskbaselibrary.base.BaseTitleActivity;
import com.solveria.fskbaselibrary.base.FSKBaseApplication;
import com.solveria.fskbaselibrary.http.LoadingDialog;
import com.solveria.fskbaselibrary.user.UserHelper;
import com.solveria.fskbaselibrary.user.bean.User;
import com.solveria.fskclient.R;
import com.solveria.fskclient.databinding.ActivityHealthDailyBinding;
import com.solveria.fskclient.ui.message.model.H5Params;
import com.solveria.fskclient.ui.message.model.HealthReport;

public class HealthDailyActivity extends BaseTitleActivity {

    private ActivityHealthDailyBinding mBinding;

    User user;
    private LoadingDialog mDialog;
    /**
     * Page to load; its host also decides which links may load and which finished pages get the
     * report data.
     */
    private String fskUrl = "http://test.health-report.example/shopmall/#/health-report";
    private HealthReport healthReport;


    /**
     * Copies the title, content, customer name and date into H5Params and passes them as one JSON
     * string to the page's nativePaintPageFunction. evaluateJavascript is given no callback, so
     * the script's result is ignored. The dialog is closed right after the call is queued.
     */
    private void nativePaintPageFunction() {
        H5Params h5Params = new H5Params();
        h5Params.setMessageTitle(healthReport.getMessageTitle());
        h5Params.setMessageContent(healthReport.getMessageContent());
        h5Params.setCustomerName(healthReport.getCustomerName());
        h5Params.setCreateDate(healthReport.getCreateDate());
        String params = JsonUtil.parseBeanToJson(h5Params);
        // The JSON is placed inside a single-quoted JavaScript literal, so it must be escaped
        // first; for example a name O'Neil is sent as O\'Neil.
        mBinding.webView.evaluateJavascript("nativePaintPageFunction('" + escapeJsString(params) + "')", null);
        hildDialog();
    }

    private static String escapeJsString(String value) {
        if (value == null) {
            return "";
        }
        // Backslashes first, so the JSON's own escapes reach the page as they are.
        return value.replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\u2028", "\\u2028")
                .replace("\u2029", "\\u2029");
    }

    /** Only the report page's own host loads in this view, which carries the native bridge. */
    private boolean isReportPage(String url) {
        // Only hosts are compared, so any path or scheme on the report host passes. A URL with no
        // host gives null, which does not equal the report host, so it counts as foreign.
        return Uri.parse(fskUrl).getHost().equals(Uri.parse(url).getHost());
    }

    private void showDialog() {
        mDialog.show();
    }

    @Override
    protected int getContentResId() {
        return R.layout.activity_health_daily;
    }


    /**
     * Dismisses only when the dialog exists and is showing, so repeated calls do nothing.
     */
    public void hildDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    protected void initData() {
        // Created here so that showDialog, called at the end of initView, has a dialog to show.
        mDialog = new LoadingDialog(this);
        user = UserHelper.getInstance().getUser();
        healthReport = new HealthReport();
        Intent intent = getIntent();
        // When there is an Intent, its extra replaces the default report, and a missing extra
        // leaves null.
        if (intent != null) {
           healthReport = (HealthReport) intent.getSerializableExtra(HealthMsgListActivity.KEY_HEALTH_REPORT);
        }
    }

    @Override
    protected void initListener() {
        mBinding.webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so the WebView's own long-press handling
                // does not start.
                return true;
            }
        });
        mBinding.backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("健康报告");
        if (FSKBaseApplication.getInstance().isDebug()){
            fskUrl = "http://test.health-report.example/shopmall/#/health-report";
        }
        WebSettings webSettings = mBinding.webView.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        // Page scripts reach the bridge as window.FSKClient. It is passed this activity and the
        // WebView.
        mBinding.webView.addJavascriptInterface(new JsJavaBridge(HealthDailyActivity.this,mBinding.webView),"FSKClient");
        mBinding.webView.setBackgroundColor(Color.TRANSPARENT);
        mBinding.webView.loadUrl(fskUrl);
        mBinding.webView.setWebChromeClient(new WebChromeClient(){});
        mBinding.webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The view goes on to load the report host's links itself; other links do not load.
                return !isReportPage(url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Pages that finish on other hosts are not sent the report. Every finished load of
                // a report-host page sends it again.
                if (isReportPage(url)) {
                    nativePaintPageFunction();
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // A certificate error cancels the load instead of going on.
                handler.cancel();
            }
        });

        // Stays visible until nativePaintPageFunction calls hildDialog.
        showDialog();
    }

    @Override
    public void setBindingView(View view) {
        mBinding = DataBindingUtil.bind(view);
    }


}
