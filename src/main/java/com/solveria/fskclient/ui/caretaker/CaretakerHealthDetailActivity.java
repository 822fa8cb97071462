/*
 * Shows a care receiver's vital-sign chart as a web page inside a WebView. initData reads the
 * receiver's ID card and name from the launching Intent, takes the signed-in user from UserHelper
 * and URL-encodes both names. initView then builds the page address from those values plus the
 * user's token, code and phone, enables DOM storage and JavaScript, exposes a JsJavaBridge under
 * the name "FSKClient" and loads the page. A loading dialog is shown before the load and hidden
 * whenever a page finishes. initData has to run before initView, because the address building
 * reads user, userName and mDialog.
 */
package com.solveria.fskclient.ui.caretaker;

import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.solveria.fskbaselibrary.base.BaseTitleActivity;
import com.solveria.fskbaselibrary.base.FSKBaseApplication;
import com.solveria.fskbaselibrary.http.LoadingDialog;
import com.solveria.fskbaselibrary.user.UserHelper;
import com.solveria.fskbaselibrary.user.bean.User;
import com.solveria.fskclient.R;
import com.solveria.fskclient.databinding.ActivityCaretakerHealthDetailBinding;
import com.solveria.fskclient.ui.message.JsJavaBridge;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class CaretakerHealthDetailActivity extends BaseTitleActivity {
    private ActivityCaretakerHealthDetailBinding mBinding;
    /**
     * Release chart page prefix. It ends in "?" so the query pairs can be appended directly, and
     * debug builds replace it with the test host.
     */
    private String baseURl = "https://www.carehub.example/shopmall/#/care-chart?";

    /**
     * This starting value is never loaded, because initView overwrites it with the full chart
     * address first.
     */
    private String fskUrl = "https://www.carehub.example/fskstaff/#/AppSalary";
    private String careReceiverIdCard;
    private String careReceiverName;
    public static final String KEY_ID_CARD = "KEY_ID_CARD";
    public static final String KEY_NAME = "KEY_NAME";
    User user;
    private String userName;
    private LoadingDialog mDialog;

    @Override
    public void setBindingView(View view) {
        mBinding = DataBindingUtil.bind(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Turns off slide handling for this screen, and is set before super.onCreate runs.
        setSlideable(false);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentResId() {
        return R.layout.activity_caretaker_health_detail;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            careReceiverIdCard = intent.getStringExtra(KEY_ID_CARD);
            careReceiverName = intent.getStringExtra(KEY_NAME);
            user = UserHelper.getInstance().getUser();
            // This needs a signed-in user, since a null from getUser() would throw here.
            userName = user.getCustomerFullName();
            try {
                // Encoding lets names with spaces or non-ASCII characters sit inside the query; "a
                // b" becomes "a+b". If encoding fails, both names stay raw, and the ID card is
                // never encoded.
                careReceiverName = URLEncoder.encode(careReceiverName, "UTF-8");
                userName = URLEncoder.encode(userName, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // Created even when there is no Intent, so showDialog in initView always has a dialog to
        // show.
        mDialog = new LoadingDialog(this);
    }

    private void showDialog() {
        mDialog.show();
    }

    /**
     * Dismisses only a dialog that is currently shown, so the repeated onPageFinished calls from
     * redirects do nothing after the first.
     */
    public void hildDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    protected void initListener() {
        // Returning true consumes the long press, so the WebView's own long-press handling does
        // not start.
        mBinding.webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                //屏蔽掉长按事件
                return true;
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("体征信息");
        showDialog();
        // Debug builds load the chart page from the test host. Either page gets the token,
        // customer and receiver parameters.
        if (FSKBaseApplication.getInstance().isDebug()) {
            baseURl = "https://test.carehub.example/shopmall/#/care-chart?";
        }
        // customerStatus and password are sent with empty values, and token, code and phone go in
        // unencoded. The query ends "...&careReceiverName=<encoded name>&isFromApp=android".
        fskUrl = baseURl + "token=" + user.getToken() + "&source=3010" + "&customerCode=" + user.getCustomerCode() + "&customerTel=" + user.getCustomerTel() + "&customerFullName=" + userName + "&customerStatus=&password=" + "&careReceiverIdCard=" + careReceiverIdCard + "&careReceiverName=" + careReceiverName + "&isFromApp=android";
        WebSettings webSettings = mBinding.webView.getSettings();
        //数据存储
        webSettings.setDomStorageEnabled(true);
        //H5(APP使用JS)
        webSettings.setJavaScriptEnabled(true);
        // Registered before loadUrl so that scripts on the first page can already reach the
        // FSKClient object.
        mBinding.webView.addJavascriptInterface(new JsJavaBridge(this, mBinding.webView), "FSKClient");
        mBinding.webView.loadUrl(fskUrl);
        mBinding.webView.setWebChromeClient(new WebChromeClient() {
        });
        mBinding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads the redirect target in this same WebView, then returns the base class's
                // decision.
                view.loadUrl(url);//重定向
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after each finished page and hides the dialog that initView showed.
                hildDialog();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling aborts the load whenever the certificate check fails.
                handler.cancel();
            }
        });


    }
}
