package com.solveria.fskbaselibrary.http;

import android.content.Context;
import android.util.Log;

import com.solveria.fskbaselibrary.Utils.FSKToastUtils;

import rx.Subscriber;

/**
 * Shows a LoadingDialog while the request runs; on error toasts the server's message (or a
 * network-error text) and then calls the no-arg onError() hook.
 */
public abstract class ApiSubscriber<T> extends Subscriber<T> {
    private final Context dialogContext;
    private LoadingDialog loadingDialog;

    public ApiSubscriber(Context context) {
        this.dialogContext = context;
    }

    @Override
    public void onStart() {
        loadingDialog = new LoadingDialog(dialogContext);
        loadingDialog.show();
    }

    @Override
    public void onCompleted() {
        hideLoadingDialog();
    }

    @Override
    public void onError(Throwable e) {
        hideLoadingDialog();
        Log.w("ApiSubscriber", e);
        FSKToastUtils.showShort(e instanceof ApiException ? e.getMessage() : "网络连接失败，请稍后重试");
        onError();
    }

    public void onError() {
    }

    private void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }
}
