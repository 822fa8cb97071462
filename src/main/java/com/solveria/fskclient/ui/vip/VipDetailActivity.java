/*
 * Shows the VIP privilege detail image for one of three grades under a fixed title. setBindingView
 * creates the data binding from the view the base class supplies. initData then reads the grade
 * from the KEY_INDEX extra and loads the matching local image into hotImg. Because initData uses
 * mBinding, it relies on setBindingView having run first; otherwise the binding is null when the
 * image is set.
 */
package com.solveria.fskclient.ui.vip;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.solveria.fskbaselibrary.base.BaseTitleActivity;
import com.solveria.fskbaselibrary.glide.ImageLoaderV4;
import com.solveria.fskclient.R;
import com.solveria.fskclient.databinding.ActivityVipDetailBinding;
import com.solveria.fskclient.ui.main.adapter.HomeDetailAdapter;

import java.util.List;

public class VipDetailActivity extends BaseTitleActivity {
    public static final String KEY_INDEX = "KEY_INDEX";
    public static final String KEY_IMG_LIST = "KEY_IMG_LIST";
    public static final String KEY_DETAIL_LINK = "KEY_DETAIL_LINK";
    private HomeDetailAdapter adapter;
    private List<String> mImgList;

    private ActivityVipDetailBinding mBinding;
    private int index;

    @Override
    protected int getContentResId() {
        return R.layout.activity_vip_detail;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra defaults to 1, so the first grade's image is shown. If there is no
            // intent at all, index keeps its field default of 0 and reaches the default branch.
            index = intent.getIntExtra(KEY_INDEX, 1);
        }

        int resId = R.mipmap.fsk_vip1_detail;
        // Any index outside 1 to 3 returns early and leaves hotImg without an image. For example,
        // index 4 or 0 returns here.
        switch (index) {
            case 1:
                resId = R.mipmap.fsk_vip1_detail;
                break;
            case 2:
                resId = R.mipmap.fsk_vip2_detail;
                break;
            case 3:
                resId = R.mipmap.fsk_vip3_detail;
                break;
            default:
                return;
        }
        ImageLoaderV4.setDetailImg(this, resId, mBinding.hotImg);

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("VIP特权");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setSlideable(false);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setBindingView(View view) {
        super.setBindingView(view);
        // initData reads this binding, so it must be assigned before initData runs.
        mBinding = DataBindingUtil.bind(view);
    }
}
