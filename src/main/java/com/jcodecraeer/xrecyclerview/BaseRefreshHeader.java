package com.jcodecraeer.xrecyclerview;

/**
 * Pull-to-refresh header driven by XRecyclerView: states 0 normal, 1 release to refresh, 2 refreshing, 3 done.
 */
public interface BaseRefreshHeader {

    void onMove(float delta);

    boolean releaseAction();

    void refreshComplete();
}
