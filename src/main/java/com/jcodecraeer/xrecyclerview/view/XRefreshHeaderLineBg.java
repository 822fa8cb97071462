/*
 * Draws one 1 dp vertical line at the logo's left-edge x, from the top of the view down to its
 * measured height.
 */
package com.jcodecraeer.xrecyclerview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

/**
 * description：刷新容器背景的线
 */
public class XRefreshHeaderLineBg extends View {

    private int logoRadius;   //logo的半径
    private int lineW;
    private int offsetX; //logo偏移的X的位置

    private Paint linePaint;
    /**
     * This stays 0 until a measure pass gives a positive height, so the line has zero length
     * before that.
     */
    private int headH = 0;//线的高度

    public XRefreshHeaderLineBg(Context context) {
        this(context, null);
    }

    public XRefreshHeaderLineBg(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        logoRadius = (int) (metrics.density * 15);
        lineW = (int) (1 * metrics.density);
        // Same formula as the header views: half the screen width minus 15 dp.
        offsetX = metrics.widthPixels / 2 - logoRadius;
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(lineW);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(0xFF998B98);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawLine(offsetX, 0, offsetX, headH, linePaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int h = getMeasuredHeight();
        // A zero measured height keeps the previous length; a new positive height triggers a
        // redraw.
        if (h > 0) {
            headH = h;
            invalidate();
        }
    }
}
