package com.solveria.fskclient.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.solveria.fskbaselibrary.base.BaseTitleActivity;
import com.solveria.fskclient.R;
import com.solveria.fskclient.databinding.ActivityHomeDetailBinding;
import com.solveria.fskclient.ui.main.adapter.HomeDetailAdapter;

import java.util.List;

/**
 * Detail screen built from intent extras: KEY_TITLE sets the title, and KEY_IMG_LIST supplies the
 * image list. KEY_DETAIL_LINK is not read here.
 */
public class HomeDetailActivity extends BaseTitleActivity {
    public final static String KEY_TITLE = "KEY_TITLE";
    public final static String KEY_DETAIL_LINK = "KEY_DETAIL_LINK";
    public final static String KEY_IMG_LIST = "KEY_IMG_LIST";

    private ActivityHomeDetailBinding mBinding;
    private String title;
    private List<String>mImgList;
    private HomeDetailAdapter adapter;

    @Override
    protected int getContentResId() {
        return R.layout.activity_home_detail;
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void setBindingView(View view) {
        super.setBindingView(view);
        // mBinding exists only after this call, and initData depends on it being set.
        mBinding = DataBindingUtil.bind(view);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // If the intent or an extra is missing, title and mImgList stay null.
        if (intent != null){
            title = intent.getStringExtra(KEY_TITLE);
            mImgList = intent.getStringArrayListExtra(KEY_IMG_LIST);
        }

        // An absent or empty title falls back to "详情".
        if (TextUtils.isEmpty(title)){
            title = "详情";
        }
        setTitle(title);

        // mImgList goes to the adapter unchanged and may be null.
        adapter = new HomeDetailAdapter(this,mImgList);
        mBinding.recycleView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recycleView.setAdapter(adapter);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
