/*
 * Callbacks for page selection, scroll progress and scroll-state changes of a paging view.
 */
package com.solveria.fskbaselibrary.widget.homeBanner;

public interface OnPageScrollListener {

    void onPageSelected(int position);

    void onPageScroll(int position, int positionOffsetPixels, float positionOffset);

    void onPageScrollStateChanged(int state);
}
