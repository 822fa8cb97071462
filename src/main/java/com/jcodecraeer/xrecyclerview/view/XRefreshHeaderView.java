/*
 * Draws the pull-to-refresh line and circle as a small state machine over AnimType. Move draws a
 * vertical line that follows the drag. startRefreshAnim switches to Left and starts a background
 * executor whose ticks are posted to the main thread, each adding one to curTimeIndex and
 * redrawing. onDraw moves Left to Circle after 270 ticks, and moves Circle to Right once
 * endRefresh has been called and the spinning arc lines up. curTimeIndex serves as degrees of arc
 * and, through lineGap, as pixels of line.
 */
package com.jcodecraeer.xrecyclerview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * description： 下拉动画
 */
public class XRefreshHeaderView extends View {


    private int logoRadius;   //logo的半径
    private int lineW;
    private int offsetX; //logo偏移的X的位置

    private Paint arcPaint;
    private int headH;
    private int curY;   //当前画到的位置
    private int bottomPadding;  //底部间距

    /**
     * Scaled so that drawing headH px of line takes as many ticks as the circle's circumference
     * has px. Example: headH 160 and radius 30 give 160 / 188.5, about 0.85 px per tick.
     */
    private double lineGap;  //划左边的线时，每一个增加的距离
    private AnimType animType;    //执行的动画类型

    private final int MESSAGE_REFRESH_TIME = 0x1011;    //循环绘制的消息
    /**
     * Reset to 0 by ready and at each phase change in onDraw.
     */
    private long curTimeIndex = 0;   //每次定时累加1
    private final int GAP_TIME = 3;  //每一次的间隔是3毫秒
    /**
     * Set by endRefresh and cleared by ready; Circle hands over to Right only while it is true.
     */
    private boolean isEndRefresh = false;
    /**
     * Null when no tick thread is running.
     */
    private ScheduledThreadPoolExecutor schedule;

    public XRefreshHeaderView(Context context, int headH) {
        super(context);
        this.headH = headH;
        initView();
    }

    private void initView() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        logoRadius = (int) (metrics.density * 15);
        lineW = (int) (1 * metrics.density);
        offsetX = metrics.widthPixels / 2 - logoRadius;
        bottomPadding = (int) (metrics.density * 40);
        lineGap = 1.0 * headH / (Math.PI * 2 * logoRadius);

        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setStrokeWidth(lineW);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setColor(0xFF998B98);
    }

    //结束刷新
    public void endRefresh() {
        isEndRefresh = true;
        invalidate();
    }

    //停止执行线程
    public void endSchedule() {
        if (schedule != null) {
            schedule.shutdownNow();
            schedule = null;
        }
    }


    //最慢的情况需要走的时间
    public long getRightNeedTime() {
        // Estimates the ticks left until Right has drawn its full line, at 3 ms per tick. In Left
        // it counts the remaining Left ticks, a full 270 for Circle, and headH for the line.
        // Otherwise it counts ticks until the arc index reaches 270 (wrapping at 360), plus headH.
        // Example: index 300 and headH 160 give (60 + 270 + 160) × 3 = 1470 ms.
        long needRunTime = 0;
        if (animType == AnimType.Left) {//还在画左边的线
            needRunTime = (long) (270 - curTimeIndex + 270 + headH);
        } else {
            long index = curTimeIndex % 360;
            double len;
            if (index > 270) {//该画竖线
                len = 360 - index + 270;
            } else {
                len = 270 - index;
            }
            needRunTime = (long) (len + headH);
        }
        return needRunTime * GAP_TIME;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (animType == null) {
            return;
        }
        // The circle's bounding box starts at offsetX, so its leftmost point (angle -180) lies on
        // the line's x; its centre is at headH - bottomPadding.
        RectF oval = new RectF(offsetX, headH - logoRadius - bottomPadding, offsetX + 2 * logoRadius, headH + logoRadius - bottomPadding);
        switch (animType) {
            case Move: {
                // Above the circle's top the line ends at curY; past it, the line jumps down to
                // the circle's centre height.
                if (curY < headH - logoRadius - bottomPadding) {
                    canvas.drawLine(offsetX, -bottomPadding, offsetX, curY, arcPaint);
                } else {
                    canvas.drawLine(offsetX, -bottomPadding, offsetX, headH - bottomPadding, arcPaint);
                }
            }
            break;
            case Left: {
                // The line's top moves down lineGap per tick while the arc grows counter-clockwise
                // from the left point by one degree per tick. The line is drawn only while its top
                // is above the circle's top. After 270 ticks Circle takes over with the counter
                // reset.
                int curY = -bottomPadding + (int) (lineGap * curTimeIndex);
                if (curY < headH - logoRadius - bottomPadding) {
                    canvas.drawLine(offsetX, curY, offsetX, headH - bottomPadding, arcPaint);
                }
                canvas.drawArc(oval, -180, -curTimeIndex, false, arcPaint);
                if (curTimeIndex >= 270) {
                    animType = AnimType.Circle;
                    curTimeIndex = 0;
                }
            }
            break;
            case Circle: {
                //画圆
                canvas.drawArc(oval, -180 - curTimeIndex, -270, false, arcPaint);
                long index = curTimeIndex % 360;
                if (isEndRefresh && Math.abs(index - 270) <= 2) {
                    animType = AnimType.Right;
                    curTimeIndex = 0;
                }
            }
            break;
            case Right: {
                //画剩余的圆弧和右边的竖线
                if (curTimeIndex <= 270) {
                    canvas.drawArc(oval, 0, 270 - curTimeIndex, false, arcPaint);
                }
                canvas.drawLine(offsetX + 2 * logoRadius, headH - bottomPadding - (int) (lineGap * curTimeIndex), offsetX + 2 * logoRadius, headH - bottomPadding, arcPaint);
            }
            break;
        }
    }

    //初始时的数据
    public void ready() {
        // Returns to Move with the counter and end flag cleared; a running tick thread is left
        // running.
        animType = AnimType.Move;
        curTimeIndex = 0;
        isEndRefresh = false;
        invalidate();
    }

    public void setBottomPadding(int bottomPadding) {
        // No redraw here; the value applies at the next onDraw.
        this.bottomPadding = bottomPadding;
    }

    //设置当前
    public void setCurY(int curY) {
        this.curY = curY;
        // Any drag update switches back to Move, whatever phase was running.
        animType = AnimType.Move;
        invalidate();
    }

    //开启刷新
    public void startRefreshAnim() {
        // curTimeIndex is not reset here, so Left relies on ready having cleared it.
        animType = AnimType.Left;
        invalidate();
        startSchedule();
    }


    public void startSchedule() {
        // The executor is created only once, so a second call while ticking adds nothing. Ticks
        // repeat 3 ms after each previous run ends, until endSchedule shuts it down.
        if (schedule == null) {
            schedule = new ScheduledThreadPoolExecutor(1, new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    return new Thread(r, "refresh header tick");
                }
            });
            schedule.scheduleWithFixedDelay(new Runnable() {//每3毫秒累加一次并通知重绘
                        @Override
                        public void run() {
                            // This runs on the scheduler thread. The tick and redraw are sent
                            // through mHandler so curTimeIndex is only touched on the main thread.
                            mHandler.sendEmptyMessage(MESSAGE_REFRESH_TIME);
                        }
                    },
                    GAP_TIME,
                    GAP_TIME,
                    TimeUnit.MILLISECONDS);
        }
    }

    //类型
    enum AnimType {
        Move,
        Left,
        Circle,
        Right
    }

    /**
     * Bound to the main looper, so the tick and invalidate always run on the UI thread whichever
     * thread sends the message.
     */
    Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MESSAGE_REFRESH_TIME) {
                curTimeIndex++;
                invalidate();
            }
            super.handleMessage(msg);
        }
    };
}
