/*
 * Frame that stacks a logo image, a rotating sector image, an XRefreshHeaderView that draws the
 * line and arc, and a description text, all placed from screen density and width. Callers drive it
 * in order. setEventDown resets the drawing and setCurY follows the drag. startRefreshAnim spins
 * the sector and starts the line view's refresh sequence, endRefresh lets that sequence finish,
 * and hideLogo hides the images and stops the tick thread.
 */
package com.jcodecraeer.xrecyclerview.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.R;
import com.jcodecraeer.xrecyclerview.anim.XAnimatorListener;

/**
 * description：下拉视图的容器
 */
public class XRefreshHeaderLayout extends FrameLayout {

    /**
     * Kept so that setRefreshStyle can recompute dp offsets later.
     */
    private DisplayMetrics metrics;

    private int logoRadius;   //logo的半径
    private int offsetX; //logo偏移的X的位置

    /**
     * Height of the drawing area in px (80 dp). It is passed to XRefreshHeaderView so both place
     * the circle at the same spot.
     */
    private int headH;
    private int bottomPadding;  //底部间距

    private XRefreshHeaderView refreshView;
    private RefreshStyle refreshStyle;


    private TextView tvRefreshDesc;

    private ImageView ivLogo;
    private ImageView ivSector;
    private AnimatorSet animatorSetLogo;

    public XRefreshHeaderLayout(Context context) {
        this(context, null);
    }

    public XRefreshHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        setBackgroundColor(Color.WHITE);
    }

    private void initView() {
        metrics = getResources().getDisplayMetrics();
        logoRadius = (int) (metrics.density * 15);
        // Centres the circle across the full screen width, not this view's width. Example: density
        // 2 on a 720 px screen gives a radius of 30 and offsetX 330.
        offsetX = metrics.widthPixels / 2 - logoRadius;
        bottomPadding = (int) (metrics.density * 40);
        headH = (int) (metrics.density * 80);
        ivLogo = new ImageView(getContext());
        ivLogo.setLayoutParams(new LayoutParams(logoRadius * 2, logoRadius * 2));
        ivLogo.setX(offsetX);
        // The box top is one radius above headH - bottomPadding, so the circle's centre sits
        // bottomPadding above the area's bottom; with density 2 the top is 160 - 30 - 80 = 50.
        ivLogo.setY(headH - logoRadius - bottomPadding);
        ivLogo.setBackgroundResource(R.drawable.x_header_logo);
        ivLogo.setVisibility(INVISIBLE);
        addView(ivLogo);

        // The sector shares the logo's box, so rotating it spins over the logo.
        ivSector = new ImageView(getContext());
        ivSector.setLayoutParams(new LayoutParams(logoRadius * 2, logoRadius * 2));
        ivSector.setX(offsetX);
        ivSector.setY(headH - logoRadius - bottomPadding);
        ivSector.setBackgroundResource(R.drawable.x_transparent);
        ivSector.setVisibility(INVISIBLE);
        addView(ivSector);

        // Added after the images, so the line view draws on top of them.
        refreshView = new XRefreshHeaderView(getContext(), headH);
        refreshView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(refreshView);

        tvRefreshDesc = new TextView(getContext());
        tvRefreshDesc.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        tvRefreshDesc.setTextColor(0xFF998B98);
        tvRefreshDesc.setTextSize(14);
        tvRefreshDesc.setGravity(Gravity.CENTER_HORIZONTAL);
        tvRefreshDesc.setVisibility(INVISIBLE);
        addView(tvRefreshDesc);
    }

    //刷新logo动画
    private void startLogoAnim() {
        animatorSetLogo = new AnimatorSet();
        // One counter-clockwise turn every 600 ms, repeating until endRefresh ends the set. The
        // end listener then swaps the sector back to the transparent drawable.
        ObjectAnimator animationLogo = ObjectAnimator.ofFloat(ivSector, "rotation", 0, -360f);
        animationLogo.setRepeatCount(ValueAnimator.INFINITE);
        animationLogo.setRepeatMode(ValueAnimator.RESTART);
        animationLogo.setDuration(600);
        animatorSetLogo.playTogether(animationLogo);
        animatorSetLogo.addListener(new XAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ivSector.setBackgroundResource(R.drawable.x_transparent);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                ivSector.setVisibility(VISIBLE);
                ivLogo.setVisibility(VISIBLE);
                ivSector.setBackgroundResource(R.drawable.x_header_white_corn);
            }
        });
        animatorSetLogo.start();
    }

    //结束动画
    public void endRefresh() {
        refreshView.endRefresh();
        // The null check makes repeated calls do nothing when no logo animation is running.
        if (animatorSetLogo != null) {
            animatorSetLogo.end();
            animatorSetLogo = null;
        }
    }

    //等待正确的时间再去处理Logo
    public long getRightNeedTime() {
        return refreshView.getRightNeedTime();
    }

    //隐藏Logo
    public void hideLogo() {
        ivLogo.setVisibility(INVISIBLE);
        ivSector.setVisibility(INVISIBLE);
        // Stopping the tick thread freezes curTimeIndex, so the line view no longer advances.
        refreshView.endSchedule();
    }

    //下拉时，设置当前的位置和提示文字
    public void setCurY(int curY, boolean isRelease) {
        refreshView.setCurY(curY);
        tvRefreshDesc.setText(isRelease ? "松开推荐" : "下拉推荐");
    }

    public void setEventDown() {
        refreshView.ready();
        tvRefreshDesc.setText("下拉推荐");
    }

    //设置不同的刷新样式
    public void setRefreshStyle(RefreshStyle style) {
        this.refreshStyle = style;
        // Only Circle_And_Text changes layout: it shows the text and moves the circle up by
        // raising bottomPadding to 54 dp. The same value goes to the line view so its drawing
        // stays aligned. With density 2 the logo top becomes 160 - 30 - 108 = 22.
        if (style == RefreshStyle.Circle_And_Text) {
            tvRefreshDesc.setVisibility(VISIBLE);
            bottomPadding = (int) (metrics.density * 54);
            ivLogo.setY(headH - logoRadius - bottomPadding);
            ivSector.setY(headH - logoRadius - bottomPadding);
            refreshView.setBottomPadding(bottomPadding);
            tvRefreshDesc.setY(metrics.density * 46);
        }
    }

    //开启刷新动画
    public void startRefreshAnim() {
        // Logo spin and line sequence start together, and the text switches to the refreshing
        // message.
        startLogoAnim();
        refreshView.startRefreshAnim();
        tvRefreshDesc.setText("推荐中");
    }
}
