/*
 * Builds a banner from an inflated layout holding a ViewPager and a point indicator, and fills the
 * pager with five fragments. Positions 1 to 3 are the real pages. Positions 0 and 4 sit at the
 * edges. When a swipe lands on an edge page, the listener records the matching real page. Once
 * scrolling goes idle, it jumps there without animation, so the banner appears to wrap around. The
 * host context must be a FragmentActivity, because the pager adapter uses its fragment manager.
 */
package com.solveria.fskbaselibrary.widget.homeBanner;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.solveria.fskbaselibrary.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页的 banner 控件
 */

class HomeBanner extends LinearLayout {

    private List<Fragment> list;
    private ViewPager viewpager;
    private PointIndicator point_indicater;

    /**
     * This is also the highest real position: selecting a position above it wraps to 1, and
     * selecting one below 1 wraps to 3.
     */
    private static final int POINT_LENGTH = 3;//小圆点数量

    /**
     * 第一项的下标.
     */
    private static final int FIRST_ITEM_INDEX = 1;
    /**
     * 是否手动切换位置.
     */
    private boolean mIsChanged = false;
    /**
     * 当前切换到的位置.
     */
    private int mCurrentPagePosition = FIRST_ITEM_INDEX;
    /**
     * Only the one-argument constructor sets this, so it stays null when the view is inflated from
     * XML.
     */
    private Activity mActivity;


    public HomeBanner(Context context) {
        super(context);
        // Throws ClassCastException unless the context is an Activity.
        mActivity = (Activity) context;
        initView(context);
    }

    public HomeBanner(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HomeBanner(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only this constructor reads the styled attributes, as integers defaulting to 0.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HomeBanner);
        width = typedArray.getInteger(R.styleable.HomeBanner_banner_width,0);
        height = typedArray.getInteger(R.styleable.HomeBanner_banner_height,0);
        typedArray.recycle();
        initView(context);
    }

    private int width = 0;
    private int height = 0;


    private void initView(Context context) {
        // Attaching to this layout first is what lets the findViewById calls below find the pager
        // and indicator.
        LayoutInflater.from(context).inflate(R.layout.view_home_banner, this, true);
        this.viewpager = findViewById(R.id.viewpager);
        this.point_indicater = findViewById(R.id.point_indicater);

        initData(context);
    }

    /**
     * 初始化数据
     */
    public void initData(Context context) {
        this.list = new ArrayList<>();
        list.add(new HomeBannerFragment());
        list.add(new HomeBannerFragment());
        list.add(new HomeBannerFragment());
        list.add(new HomeBannerFragment());
        list.add(new HomeBannerFragment());
        // The pages are the fragments of list, held by the hosting activity's fragment manager.
        viewpager.setAdapter(new FragmentPagerAdapter(((FragmentActivity) context).getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return list.get(position);
            }

            @Override
            public int getCount() {
                return list.size();
            }
        });
        // Starting on position 1 shows the first real page, with edge page 0 to its left.
        viewpager.setCurrentItem(FIRST_ITEM_INDEX, false);
        // With five pages, a limit of four on each side keeps every page created, so jumping
        // between edge and real pages reuses them.
        viewpager.setOffscreenPageLimit(4);
        viewpager.setPageTransformer(false, new DepthPageTransformer());
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mIsChanged = true;
                // Selecting 4 records 1 and selecting 0 records 3; positions 1 to 3 are recorded
                // as they are.
                if (position > POINT_LENGTH) {
                    mCurrentPagePosition = FIRST_ITEM_INDEX;
                } else if (position < FIRST_ITEM_INDEX) {
                    mCurrentPagePosition = POINT_LENGTH;
                } else {
                    mCurrentPagePosition = position;
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // The jump waits for the idle state so the swipe animation finishes first. For a
                // real page it reselects the page already shown.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    if (mIsChanged) {
                        mIsChanged = false;
                        viewpager.setCurrentItem(mCurrentPagePosition, false);
                    }
                }
            }
        });
        // Binding comes after the adapter and listener are in place, so the indicator sees the
        // full pager.
        point_indicater.bindViewPager(viewpager);//实现点移动
    }

}
