/*
 * Pull-to-refresh header that shows an inflated container by setting its layout height, and drives
 * an XRefreshHeaderLayout found inside it. Drag deltas reach onMove, which resizes the container
 * and switches between state 0 and 1 by comparing the visible height with mMeasuredHeight.
 * releaseAction either enters state 2 or animates back to 0. setState is the only writer of mState
 * and makes the inner layout start its refresh animation or hide its logo. refreshComplete and
 * reset post delayed steps that collapse the header and then return to state 0, while autoScrollTo
 * plays the pull-and-refresh sequence from an animation instead of touch.
 */
package com.jcodecraeer.xrecyclerview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.jcodecraeer.xrecyclerview.R;
import com.jcodecraeer.xrecyclerview.view.RefreshStyle;
import com.jcodecraeer.xrecyclerview.view.XRefreshHeaderLayout;

/**
 * 自定义下拉刷新
 * 状态: 0 普通, 1 松开刷新, 2 刷新中, 3 完成
 */
public class LineRefreshHeader extends LinearLayout implements BaseRefreshHeader {
    /**
     * The layout height of this container is the visible height that getVisibleHeight and
     * setVisibleHeight read and write; both cast it to LinearLayout.LayoutParams, which addView in
     * initView supplies.
     */
    private LinearLayout mContainer;
    /**
     * Only setState writes this. Drag movement changes it only while it is 0 or 1.
     */
    private int mState = 0;

    /**
     * Found by id inside the inflated layout, so every delegating call needs that resource to
     * contain a refreshHeaderView.
     */
    private XRefreshHeaderLayout refreshHeaderLayout;

    public LineRefreshHeader(Context context) {
        super(context);
        initView();
    }

    public LineRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * @param visibleHeight 下拉头的预期高度
     */
    private void smoothScrollTo(int visibleHeight) {
    //利用属性动画来处理下拉到指定高度
        ValueAnimator animator = ValueAnimator.ofInt(getVisibleHeight(), visibleHeight);

        // Runs for 300 ms from the current container height and writes each frame through
        // setVisibleHeight; targets used here are 0 or mMeasuredHeight.
        animator.setDuration(300)
                .start();

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
               setVisibleHeight((int) animation.getAnimatedValue());
            }
        });

        animator.start();
    }

    /**
     * @param visibleHeight 需要滑动到指定得位置
     */
    public void autoScrollTo(final int visibleHeight) {
    //利用属性动画来设定下拉到指定高度
        ValueAnimator animator = ValueAnimator.ofInt(0, visibleHeight);

        // Unlike smoothScrollTo, this always starts from height 0, not from the current height.
        animator.setDuration(300)
                .start();

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            // Frames that round to the same integer height are skipped, so the finish callback
            // fires once even if several frames land on visibleHeight.
            private int lastDest = -1;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int dest = (int) animation.getAnimatedValue();

                if (lastDest == dest) {
                    return;
                }

                lastDest = dest;

                setVisibleHeight(dest);

                // At height 0 the header resets to state 0 and readies the line drawing;
                // in-between frames repeat onMove's threshold check. Example: with mMeasuredHeight
                // 200 and a target of 300, a frame at 250 sets state 1 and shows the release text.
                if (dest == 0) {
                    setState(0);
                    refreshHeaderLayout.setEventDown();
                } else if (dest == visibleHeight) {
                    // Entering state 2 also animates back to mMeasuredHeight, so the header
                    // settles at its measured height even when visibleHeight differs from it.
                    setState(2);

                    if (onAutoScrollFinishListener != null) {
                        onAutoScrollFinishListener.onAutoFiish();
                    }
                }else if (mState <= 1) {


                if (getVisibleHeight() > mMeasuredHeight) {
                    setState(1);
                    refreshHeaderLayout.setCurY(getVisibleHeight(), true);

                } else {
                    setState(0);
                    refreshHeaderLayout.setCurY(getVisibleHeight(), false);
                }

                }
            }
        });

        animator.start();
    }


    /**
     * Lets the inner view finish its circle and draw the closing arc; getRightNeedTime tells how
     * long that takes.
     */
    public void endCirclingAnim() {
        refreshHeaderLayout.endRefresh();
    }

    /**
     * @return 拿到最后结束时需要等待的时间
     */
    public long getRightNeedTime() {
        return refreshHeaderLayout.getRightNeedTime();
    }

    public int getState() {
        return mState;
    }

    /**
     * @return 获取可见得区域
     */
    public int getVisibleHeight() {
        // Reads the layout params directly, so a value set by setVisibleHeight is returned at
        // once, before any layout pass.
        return ((LinearLayout.LayoutParams) mContainer.getLayoutParams()).height;
    }

    private void initView() {

        //初始化下拉刷新头
        mContainer = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.listview_line_header, null);

        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, 0, 0, 0);
        this.setLayoutParams(lp);
        this.setPadding(0, 0, 0, 0);
        // The container starts at height 0, so the header stays collapsed until a drag or an
        // animation grows it.
        LayoutParams containerParams = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
        addView(mContainer, containerParams);

        setGravity(Gravity.BOTTOM);
        // The height measured here is stored as mMeasuredHeight, which is both the release
        // threshold and the height held while refreshing.
        measure(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        mMeasuredHeight = getMeasuredHeight();

        refreshHeaderLayout = findViewById(R.id.refreshHeaderView);
    }

    /**
     * @param delta 位移值
     */
    @Override
    public void onMove(float delta) {
        // Drags are ignored while refreshing, so the header stays at its measured height.
        if (mState == 2) {
            return;
        }

        // The height changes only if the header is already showing or the finger moves down; an
        // upward move at height 0 just resets the inner view. Example: height 150 and delta -20
        // give 130; with mMeasuredHeight 200 that is state 0 with the pull text.
        if (getVisibleHeight() > 0 || delta > 0) {
            setVisibleHeight((int) delta + getVisibleHeight());
            // State 3 keeps its value here; only states 0 and 1 toggle on the threshold.
            if (mState <= 1) {

                if (getVisibleHeight() > mMeasuredHeight) {
                    //超过了测量高度
                    setState(1);
                    refreshHeaderLayout.setCurY(getVisibleHeight(), true);
                } else {
                    setState(0);
                    refreshHeaderLayout.setCurY(getVisibleHeight(), false);
                }

            }
        } else {
            if (getVisibleHeight() == 0) {
                refreshHeaderLayout.setEventDown();
            }
        }
    }

    @Override
    public void refreshComplete() {
        // State 3 hides the logo and stops the tick thread. After 200 ms on the calling thread's
        // looper, reset collapses the header.
        setState(3);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                reset();
            }
        }, 200);
    }

    @Override
    public boolean releaseAction() {
        boolean isOnRefresh = false;
        // Returns true only when this release starts a refresh: the header is past mMeasuredHeight
        // and the state is 0 or 1.
        if (getVisibleHeight() > mMeasuredHeight && mState < 2) {
            setState(2);
            isOnRefresh = true;
        }
        int destHeight = 0; // default: scroll back to dismiss header.
        // is refreshing, just scroll back to show all the header.
        if (mState == 2) {
            destHeight = mMeasuredHeight;
        }

        // For a refresh, setState(2) has already animated to mMeasuredHeight, so only releases
        // that do not refresh animate here, back to 0.
        if (mState != 2) {
            smoothScrollTo(destHeight);
        }
        return isOnRefresh;
    }

    // 测量得到的下拉头高度
    public int mMeasuredHeight;

    /***
     * 重置下拉刷新头
     */
    public void reset() {
        // The state stays 3 during the 300 ms collapse and until the 500 ms post, so drags in that
        // time resize the header without switching the text.
        smoothScrollTo(0);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                setState(0);
            }
        }, 500);
    }

    // 自动滑动完成后调用的回调函数
    private OnAutoScrollFinishListener onAutoScrollFinishListener;

    /**
     * Called from autoScrollTo when the animated height reaches its target, after state 2 has been
     * set.
     */
    public interface OnAutoScrollFinishListener {
        public void onAutoFiish();
    }

    public void setOnAutoScrollFinishListener(OnAutoScrollFinishListener onAutoScrollFinishListener) {
        this.onAutoScrollFinishListener = onAutoScrollFinishListener;
    }

    public void setProgressStyle(int style) {
    }

    public void setRefreshStyle(RefreshStyle refreshStyle) {
        if (refreshHeaderLayout != null) {
            refreshHeaderLayout.setRefreshStyle(refreshStyle);
        }
    }

    /**
     * @param state 设置对应的状态
     */
    public void setState(int state) {
        // Repeated states are ignored, so onMove calling setState(1) on every frame past the
        // threshold triggers nothing new.
        if (state == mState) return;

        // Entering state 2 always animates the header to mMeasuredHeight, whichever caller
        // triggers it.
        if (state == 2) {    //显示进度
            smoothScrollTo(mMeasuredHeight);
        }
        Log.d("REFRESH", state + "");
        switch (state) {
            case 0:
                Log.d("REFRESH", "STATE_NORMAL");
                break;
            case 1:
                Log.d("REFRESH", "STATE_RELEASE_TO_REFRESH");
                break;
            case 2:
                refreshHeaderLayout.startRefreshAnim();
                Log.d("REFRESH", "STATE_REFRESHING");
                break;
            case 3:
                refreshHeaderLayout.hideLogo();
                Log.d("REFRESH", "STATE_DONE");
                break;
            default:
        }

        mState = state;
    }

    /**
     * @param height 设置高度并显示, 可以动画显示
     */
    public void setVisibleHeight(int height) {
        // Negative heights, such as a large upward delta in onMove, are clamped to 0.
        if (height < 0)
            height = 0;
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mContainer.getLayoutParams();
        lp.height = height;
        mContainer.setLayoutParams(lp);
    }
}
