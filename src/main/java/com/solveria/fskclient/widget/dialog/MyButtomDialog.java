package com.solveria.fskclient.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.solveria.fskclient.R;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Dialog showing `view`, full width at the bottom of the screen when isbottom, centred otherwise.
 * Subclasses may replace `view` after the constructor: it is set as content only in onCreate.
 * Rx work added through addSubscription is cancelled when the dialog stops.
 */
public class MyButtomDialog extends Dialog {
    protected Context context;
    protected View view;
    protected boolean iscancelable;
    protected boolean isBackCancelable;
    private final boolean isbottom;
    private final CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    public MyButtomDialog(Context context, View view, boolean isbottom, boolean iscancelable) {
        super(context, R.style.MyButtomDialogStyle);
        this.context = context;
        this.view = view;
        this.isbottom = isbottom;
        this.iscancelable = iscancelable;
        this.isBackCancelable = iscancelable;
    }

    public MyButtomDialog(Context context, int layoutResId) {
        this(context, View.inflate(context, layoutResId, null), true, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(view);
        setCancelable(isBackCancelable);
        setCanceledOnTouchOutside(iscancelable);
        Window window = getWindow();
        if (window != null && isbottom) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.picker_view_slide_anim);
        }
    }

    public void addSubscription(Subscription subscription) {
        mCompositeSubscription.add(subscription);
    }

    @Override
    protected void onStop() {
        mCompositeSubscription.clear();
        super.onStop();
    }
}
