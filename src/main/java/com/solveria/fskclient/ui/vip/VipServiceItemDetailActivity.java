/*
 * Shows one swipeable detail page per member right, opened at the index passed in the intent, with
 * a tab strip of right names and an n/N counter. initData reads the list and start index from the
 * intent, and initView builds the tabs and banner pages. The two listeners in initListener keep
 * the tabs and the banner in step. showPage is the one place that records curPosition, updates the
 * counter and selects the tab, and onTabSelected compares against curPosition so a tab chosen by
 * showPage does not move the banner again.
 */
package com.solveria.fskclient.ui.vip;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.tabs.TabLayout;
import com.youth.banner.listener.OnPageChangeListener;
import com.solveria.fskbaselibrary.base.BaseTitleActivity;
import com.solveria.fskclient.R;
import com.solveria.fskclient.databinding.ActivityVipServiceItemBinding;
import com.solveria.fskclient.ui.vip.model.VipServiceItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through the member rights, one banner page each, starting at the one tapped in the grid.
 * The tabs name the rights and follow the banner; pageTv shows "n/N".
 */
public class VipServiceItemDetailActivity extends BaseTitleActivity {
    public static final String KEY_LIST = "KEY_LIST";
    public static final String KEY_CUR_POSITION = "KEY_CUR_POSITION";
    private ActivityVipServiceItemBinding mBinding;
    private List<VipServiceItemBean> mList = new ArrayList<>();
    private int curPosition;

    @Override
    protected int getContentResId() {
        return R.layout.activity_vip_service_item;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setSlideable(false);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setBindingView(View view) {
        mBinding = DataBindingUtil.bind(view);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Without the list extra the screen keeps its empty list and start index 0.
        if (intent != null && intent.getSerializableExtra(KEY_LIST) != null) {
            mList = (List<VipServiceItemBean>) intent.getSerializableExtra(KEY_LIST);
            curPosition = intent.getIntExtra(KEY_CUR_POSITION, 0);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("会员特权");
        for (VipServiceItemBean item : mList) {
            // Tabs are added unselected, so none is selected until showPage picks the start one.
            mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText(item.getName()), false);
        }
        mBinding.banner.setAdapter(new MineVipServiceItemDetailAdapter(this, mList), false);
        mBinding.banner.isAutoLoop(false);
        mBinding.banner.addBannerLifecycleObserver(this);
        // With an empty list the banner is not moved and no counter such as 1/0 is shown.
        if (!mList.isEmpty()) {
            mBinding.banner.setCurrentItem(curPosition, false);
            showPage(curPosition);
        }
    }

    @Override
    protected void initListener() {
        mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A swipe to page 2 runs showPage(2), which sets curPosition to 2 and selects tab
                // 2; this check then sees 2 == 2 and skips setCurrentItem, so the two listeners do
                // not keep calling each other.
                if (tab.getPosition() != curPosition) {
                    mBinding.banner.setCurrentItem(tab.getPosition());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        mBinding.banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void showPage(int position) {
        curPosition = position;
        mBinding.pageTv.setText((position + 1) + "/" + mList.size());
        TabLayout.Tab tab = mBinding.tabLayout.getTabAt(position);
        if (tab != null && !tab.isSelected()) {
            tab.select();
        }
    }
}
