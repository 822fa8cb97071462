/*
 * Supplies layout resource 0 and leaves each base-class hook empty, so the activity adds no views,
 * listeners or data of its own.
 */
package com.solveria.fskclient.ui.caretaker;

import android.os.Bundle;
import android.view.View;

import com.solveria.fskbaselibrary.base.BaseTitleActivity;

/**
 * 长护险
 */
public class LongLifeInsuranceActivity extends BaseTitleActivity {


    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getContentResId() {
        return 0;
    }

    @Override
    public void setBindingView(View view) {

    }
}
