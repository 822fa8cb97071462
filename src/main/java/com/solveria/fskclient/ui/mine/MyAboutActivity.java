/*
 * Shows a static about screen. The base title activity inflates activity_about and initView sets
 * the title. It binds no views, loads no data and registers no listeners.
 */
package com.solveria.fskclient.ui.mine;

import android.os.Bundle;
import android.view.View;

import com.solveria.fskbaselibrary.base.BaseTitleActivity;
import com.solveria.fskclient.R;

public class MyAboutActivity extends BaseTitleActivity {
    @Override
    protected int getContentResId() {
        return R.layout.activity_about;
    }

    @Override
    public void setBindingView(View rootView) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("关于我们");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }
}
