/*
 * With onStart empty, no dialog is ever made, but errors still toast and call the onError hook.
 */
package com.solveria.fskbaselibrary.http;

import android.content.Context;

/**
 * ApiSubscriber without the loading dialog.
 */
public abstract class NoLoadingDialogApiSubscriber<T> extends ApiSubscriber<T> {

    public NoLoadingDialogApiSubscriber(Context context) {
        super(context);
    }

    @Override
    public void onStart() {
    }
}
