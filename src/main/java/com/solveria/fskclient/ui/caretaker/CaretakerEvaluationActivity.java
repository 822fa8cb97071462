/*
 * An evaluation screen with no content of its own: its layout id is 0 and every lifecycle hook
 * from BaseTitleActivity is left empty, so it sets up nothing itself.
 */
package com.solveria.fskclient.ui.caretaker;

import android.os.Bundle;
import android.view.View;

import com.solveria.fskbaselibrary.base.BaseTitleActivity;

/**
 * 评价
 */
public class CaretakerEvaluationActivity extends BaseTitleActivity {

    @Override
    protected int getContentResId() {
        return 0;
    }

    @Override
    public void setBindingView(View mContentView) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {

    }
}
