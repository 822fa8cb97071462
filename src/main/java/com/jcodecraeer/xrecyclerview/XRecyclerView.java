/*
 * Wraps the caller's adapter so the list gains a pull-to-refresh header row at position 0 while
 * pull refresh is enabled, and a load-more footer row at the end while loading more is enabled.
 * Touch moves are scaled into the header, and the event that ends a gesture lets the header decide
 * whether a refresh starts, which then calls the LoadingListener. Scrolling down to the last rows
 * sets isLoadingData, shows the loading footer and calls onLoadMore. The caller must then call
 * loadMoreComplete, setNoMore or refreshComplete to clear that flag. Each change to the inner
 * adapter is forwarded as a full refresh of the wrapper.
 */
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that wraps its adapter with a pull-to-refresh header row (LineRefreshHeader) and a
 * load-more footer row.
 */
public class XRecyclerView extends RecyclerView {

    /**
     * The inner adapter's own view types must not use these two values, or its rows would be built
     * as the header or the footer.
     */
    private static final int TYPE_REFRESH_HEADER = 300000;
    private static final int TYPE_FOOTER = 300001;
    // The header moves one third of the finger distance.
    private static final float DRAG_RATE = 3;
    /**
     * Footer states read by setFooterState: loading shows the spinner and text, no-more shows only
     * the text, and complete hides the whole footer.
     */
    private static final int FOOTER_LOADING = 0;
    private static final int FOOTER_COMPLETE = 1;
    private static final int FOOTER_NO_MORE = 2;

    private LineRefreshHeader mRefreshHeader;
    private LinearLayout mFootView;
    private ProgressBar mFootProgress;
    private TextView mFootText;
    private WrapAdapter mWrapAdapter;
    private LoadingListener mLoadingListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    /**
     * Set when a load-more starts, and blocks any further one until loadMoreComplete, setNoMore or
     * refreshComplete clears it.
     */
    private boolean isLoadingData;
    /**
     * While true, onScrolled starts no load-more and the footer keeps its no-more text;
     * refreshComplete sets it back to false through setNoMore.
     */
    private boolean isNoMore;
    /**
     * -1 means no gesture is being tracked; otherwise it holds the raw Y of the last event, so
     * each MOVE measures only the distance since the previous event.
     */
    private float mLastY = -1;
    /**
     * Every inner change becomes a full notifyDataSetChanged, because inner positions sit behind
     * the header row and the ranges are not mapped to shifted positions.
     */
    private final AdapterDataObserver mDataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            mWrapAdapter.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            mWrapAdapter.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            mWrapAdapter.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            mWrapAdapter.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            mWrapAdapter.notifyDataSetChanged();
        }
    };

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRefreshHeader = new LineRefreshHeader(context);
        initFootView(context);
    }

    private void initFootView(Context context) {
        // Twelve dp converted to pixels, for example 24 px at density 2.0; the cast drops any
        // fraction.
        int padding = (int) (getResources().getDisplayMetrics().density * 12);
        mFootView = new LinearLayout(context);
        mFootView.setGravity(Gravity.CENTER);
        mFootView.setPadding(padding, padding, padding, padding);
        // The layout params are set here so that setFooterState can read and change their height;
        // a newly built view has none of its own.
        mFootView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mFootProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        mFootView.addView(mFootProgress);
        mFootText = new TextView(context);
        mFootText.setTextColor(Color.parseColor("#999999"));
        mFootText.setTextSize(14);
        mFootText.setPadding(padding, 0, 0, 0);
        mFootView.addView(mFootText);
        // The footer starts hidden and takes no space until the first load-more.
        setFooterState(FOOTER_COMPLETE);
    }

    // A completed footer is hidden and gets height 0, so it takes no room at the end of the list.
    private void setFooterState(int state) {
        mFootView.setVisibility(state == FOOTER_COMPLETE ? View.GONE : View.VISIBLE);
        mFootProgress.setVisibility(state == FOOTER_LOADING ? View.VISIBLE : View.GONE);
        // The no-more text is also set in the complete state, but there the footer is GONE, so it
        // never shows.
        mFootText.setText(state == FOOTER_LOADING ? "正在加载..." : "没有更多了");
        ViewGroup.LayoutParams lp = mFootView.getLayoutParams();
        lp.height = state == FOOTER_COMPLETE ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT;
        mFootView.setLayoutParams(lp);
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    /**
     * Adding or removing the header row moves every position by one, so the whole wrapper is
     * refreshed.
     */
    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    /**
     * This changes whether the footer row is counted in getItemCount, so the wrapper is refreshed.
     */
    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Ends a load-more as well, since it clears isLoadingData; passing false hides the footer
     * instead of showing the no-more text.
     */
    public void setNoMore(boolean noMore) {
        isLoadingData = false;
        isNoMore = noMore;
        setFooterState(noMore ? FOOTER_NO_MORE : FOOTER_COMPLETE);
    }

    /**
     * Call this once the data asked for by onLoadMore has arrived; a no-more state set earlier
     * stays on the footer.
     */
    public void loadMoreComplete() {
        isLoadingData = false;
        setFooterState(isNoMore ? FOOTER_NO_MORE : FOOTER_COMPLETE);
    }

    /**
     * Lets the circle animation finish before the header closes, and re-arms load-more.
     */
    public void refreshComplete() {
        // Only a header in state 2 runs the closing animation; in any other state only
        // setNoMore(false) below takes effect.
        if (mRefreshHeader.getState() == 2) {
            mRefreshHeader.endCirclingAnim();
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRefreshHeader.refreshComplete();
                }
            }, mRefreshHeader.getRightNeedTime());
        }
        // Clears both the no-more and the loading flags, so load-more can start again on the
        // refreshed list.
        setNoMore(false);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Detaches the observer from the previous inner adapter, so its changes no longer refresh
        // the new wrapper.
        if (mWrapAdapter != null) {
            mWrapAdapter.adapter.unregisterAdapterDataObserver(mDataObserver);
        }
        mWrapAdapter = new WrapAdapter(adapter);
        super.setAdapter(mWrapAdapter);
        // Requires a non-null adapter, because the observer is registered on it directly; the
        // observer is added only after mWrapAdapter exists, which it calls.
        adapter.registerAdapterDataObserver(mDataObserver);
    }

    // The header row is attached only while the list is scrolled to the top.
    private boolean isOnTop() {
        return mRefreshHeader.getParent() != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Seeds the position for the first event after a reset, so a MOVE that arrives without a
        // DOWN gets a delta of 0 instead of a jump measured from -1.
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A positive value means the finger moved down the screen, which pulls the header
                // open.
                float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                if (pullRefreshEnabled && isOnTop()) {
                    // The finger distance is divided by DRAG_RATE, so 90 px of finger travel moves
                    // the header by 30 px.
                    mRefreshHeader.onMove(deltaY / DRAG_RATE);
                    // While the header is being pulled open the list itself does not scroll.
                    if (mRefreshHeader.getVisibleHeight() > 0 && mRefreshHeader.getState() < 2) {
                        return false;
                    }
                }
                break;
            default:
                // Any action other than DOWN or MOVE, such as UP or CANCEL, ends the gesture and
                // resets mLastY.
                mLastY = -1;
                // releaseAction is checked before the listener, so the header still settles when
                // no listener is set; onRefresh runs only when releaseAction returns true.
                if (pullRefreshEnabled && isOnTop() && mRefreshHeader.releaseAction() && mLoadingListener != null) {
                    mLoadingListener.onRefresh();
                }
                break;
        }
        // Every event reaches RecyclerView's own handling, except a MOVE returned early above.
        return super.onTouchEvent(ev);
    }

    /**
     * Scrolling down until the last data row shows starts one load-more, unless one is running,
     * there is no more data, or a refresh is in progress.
     */
    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // dy > 0 means scrolling toward the end. Only LinearLayoutManager and its subclasses are
        // handled, because the last visible position is read from that type.
        if (dy <= 0 || mLoadingListener == null || !loadingMoreEnabled || isLoadingData || isNoMore
                || mRefreshHeader.getState() >= 2 || !(getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        int lastVisible = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
        // With the header on, 10 data rows and the footer on, getItemCount is 12: position 0 is
        // the header, 1 to 10 are data and 11 is the footer. Load-more starts once position 10,
        // the last data row, is visible. With the footer off the count is 11, so it starts at
        // position 9.
        if (lastVisible >= mWrapAdapter.getItemCount() - 2) {
            // The flag is set before the listener is called, so scroll events during the callback
            // cannot start a second load.
            isLoadingData = true;
            setFooterState(FOOTER_LOADING);
            mLoadingListener.onLoadMore();
        }
    }

    /**
     * Position layout: the header at 0 when pull refresh is on, then the inner rows shifted by
     * headerCount, then the footer last when load-more is on.
     */
    private class WrapAdapter extends Adapter<ViewHolder> {
        private final Adapter adapter;

        WrapAdapter(Adapter adapter) {
            this.adapter = adapter;
        }

        /**
         * Reads the outer flag on each call, so changing pullRefreshEnabled shifts positions at
         * once; this is why its setter refreshes the wrapper.
         */
        private int headerCount() {
            return pullRefreshEnabled ? 1 : 0;
        }

        @Override
        public int getItemCount() {
            return headerCount() + adapter.getItemCount() + (loadingMoreEnabled ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            int innerPosition = position - headerCount();
            if (innerPosition < 0) {
                return TYPE_REFRESH_HEADER;
            }
            // Any position after the inner rows is the footer row.
            return innerPosition < adapter.getItemCount() ? adapter.getItemViewType(innerPosition) : TYPE_FOOTER;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH_HEADER) {
                // The single header view built in the constructor is reused, and the footer view
                // below likewise, rather than inflating new ones.
                return new SimpleViewHolder(mRefreshHeader);
            }
            if (viewType == TYPE_FOOTER) {
                return new SimpleViewHolder(mFootView);
            }
            return adapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position) {
            int innerPosition = position - headerCount();
            // Header and footer holders are not bound here; touch handling and setFooterState
            // drive their content.
            if (innerPosition >= 0 && innerPosition < adapter.getItemCount()) {
                // The holder was created by the inner adapter for this view type, which is why the
                // raw, unchecked call is acceptable.
                adapter.onBindViewHolder(holder, innerPosition);
            }
        }
    }
}
