/*
 * Lays out a screen as a shared title bar above a content area and fills the content area with a
 * subclass layout. onCreate inflates and binds the frame layout, inserts the subclass layout,
 * wires the back and confirm buttons and sets up the status bar. It then calls initData, initView
 * and initListener in that order, so initData runs before anything initView sets up. All of this
 * sits in one try block: a failure in any step is printed and the remaining steps are skipped.
 * Subclasses change the title, the right-hand text and the bar's visibility through the bound
 * title bar.
 */
package com.solveria.fskbaselibrary.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.solveria.fskbaselibrary.R;
import com.solveria.fskbaselibrary.Utils.StatusBarUtil;
import com.solveria.fskbaselibrary.databinding.BaseTitlebarActivityBinding;

public abstract class BaseTitleActivity extends BaseActivity {

    protected BaseTitlebarActivityBinding mTitleBinding;

    /**
     * Registers this activity as the click listener for both title-bar buttons; onClick tells them
     * apart by id.
     */
    private void baseInitView() {
        mTitleBinding.titleBar.tvEnsure.setOnClickListener(this);
        mTitleBinding.titleBar.tvBack.setOnClickListener(this);
    }

    private void initStatusBar() {
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setStatusBarDarkTheme(this, true);
    }

    protected abstract void initListener();

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void initData();

    /**
     * Layout resource inflated into the content area below the title bar.
     */
    protected abstract int getContentResId();

    /**
     * setBindingView receives the content view before it is added to llContent, so an override can
     * bind it while it has no parent yet. Because it is inflated with a null root, its size is set
     * to match-parent here.
     */
    protected void setContentActivity() {
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(getContentResId(), null);
        setBindingView(contentView);
        mTitleBinding.llContent.addView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        baseInitView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            View view = View.inflate(this, R.layout.base_titlebar_activity, null);
            setContentView(view);
            // mTitleBinding must be set before setContentActivity, which adds the content view
            // into it.
            mTitleBinding = DataBindingUtil.bind(view);
            //子视图处理
            setContentActivity();
            initStatusBar();
            initData();
            initView(savedInstanceState);
            initListener();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    protected void setBackImg() {
        mTitleBinding.titleBar.tvBack.setVisibility(View.VISIBLE);
    }

    /**
     * Empty hook that subclasses override to bind their own content layout.
     */
    public void setBindingView(View view) {

    }

    @Override
    public void setTitle(int titleId) {
        TextView tvTitle = mTitleBinding.titleBar.tvTitle;
        if (tvTitle != null) {
            tvTitle.setText(titleId);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        TextView tvTitle = mTitleBinding.titleBar.tvTitle;
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    /**
     * Also makes the right-hand text visible, so a confirm action appears as soon as it is
     * labelled; the CharSequence overload below does the same.
     */
    public void setRightTitle(int titleId) {
        TextView tvRight = mTitleBinding.titleBar.tvEnsure;
        if (tvRight != null) {
            tvRight.setVisibility(View.VISIBLE);
            mTitleBinding.titleBar.tvEnsure.setText(titleId);
        }
    }

    public void setRightTitle(CharSequence title) {
        TextView tvRight = mTitleBinding.titleBar.tvEnsure;
        if (tvRight != null) {
            tvRight.setVisibility(View.VISIBLE);
            mTitleBinding.titleBar.tvEnsure.setText(title);
        }
    }

    protected RelativeLayout getTitleBarLayout() {
        return mTitleBinding.titleBar.baseTitlebarLayout;
    }

    protected void hideTitleBar() {
        mTitleBinding.titleBar.baseTitlebarLayout.setVisibility(View.GONE);
    }

    protected void showTitleBar() {
        mTitleBinding.titleBar.baseTitlebarLayout.setVisibility(View.VISIBLE);
    }

    public TextView getLeftTextView() {
        return mTitleBinding.titleBar.tvBack;
    }

    public TextView getTitleTextView() {
        return mTitleBinding.titleBar.tvTitle;
    }

    public TextView getRightTextView() {
        return mTitleBinding.titleBar.tvEnsure;
    }

    @Override
    public void onClick(View view) {
        // The back button moves focus to the confirm text before going back, and the confirm
        // button calls baseGoEnsure. Every click, these two included, then reaches the superclass
        // onClick.
        int id = view.getId();
        if (id == R.id.tvBack) {
            mTitleBinding.titleBar.tvEnsure.requestFocus();
            onBackPressed();
        } else if (id == R.id.tvEnsure) {
            baseGoEnsure();
        }
        super.onClick(view);
    }

    /**
     * Empty hook for the title bar's right-hand action.
     */
    protected void baseGoEnsure() {

    }

    public String getCustomStatusBarColor() {
        return null;
    }


    public void open(Activity activity, Object... objects) {

    }
}
