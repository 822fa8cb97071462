/*
 * Flow layout in which onMeasure and onLayout both walk the children through layoutChildren. The
 * measure pass measures each child and totals the height, and the layout pass places each child
 * using the sizes stored by the measure pass. Children that are GONE are skipped in both passes,
 * and spacing comes from this class's own LayoutParams, which the generate methods create for each
 * child.
 */
package com.solveria.fskclient.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays children left to right and wraps to a new row when the next one does not fit. Each child's
 * LayoutParams hold its horizontal gap to the child before it in the row and its vertical gap to
 * the row above.
 */
public class FSKLinearLayout extends ViewGroup {

    public FSKLinearLayout(Context context) {
        super(context);
    }

    public FSKLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Rows wrap at the width the parent offers minus padding; under an UNSPECIFIED width spec
        // that size can be 0, which makes every child after the first start its own row.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // Children are measured with an unspecified height, so each takes its own height and the
        // rows decide the total.
        int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int height = layoutChildren(maxWidth, widthMeasureSpec, heightSpec, false);
        setMeasuredDimension(resolveSize(getPaddingLeft() + getPaddingRight() + maxWidth, widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The specs go unused when layout is true, since no child is measured again and placement
        // relies on the sizes measured in onMeasure.
        layoutChildren(r - l - getPaddingLeft() - getPaddingRight(), 0, 0, true);
    }

    /**
     * Measures (layout false) or places (layout true) the children; returns the content height.
     */
    private int layoutChildren(int maxWidth, int widthSpec, int heightSpec, boolean layout) {
        int x = 0;
        int rowTop = 0;
        int rowHeight = 0;
        boolean firstRow = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (!layout) {
                measureChild(child, widthSpec, heightSpec);
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth();
            int gapX = x == 0 ? 0 : lp.horizontalSpacing;
            // The x > 0 test keeps a child wider than maxWidth on a row of its own instead of
            // wrapping before it. With maxWidth 300, widths of 120 and horizontalSpacing 10, the
            // first child lands at 0 and the second at 130, leaving x at 250. The third needs 250
            // + 10 + 120 = 380 > 300, so it starts a new row at x 0.
            if (x > 0 && x + gapX + w > maxWidth) {
                rowTop += rowHeight;
                x = 0;
                rowHeight = 0;
                gapX = 0;
                firstRow = false;
            }
            int gapY = firstRow ? 0 : lp.verticalSpacing;
            if (layout) {
                int left = getPaddingLeft() + x + gapX;
                int top = getPaddingTop() + rowTop + gapY;
                child.layout(left, top, left + w, top + child.getMeasuredHeight());
            }
            x += gapX + w;
            // The row height includes each child's top gap, so the next row starts below the
            // tallest gap-plus-child of this one.
            rowHeight = Math.max(rowHeight, gapY + child.getMeasuredHeight());
        }
        return rowTop + rowHeight;
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // Converted params keep only width and height, so both spacings start at 0.
        return new LayoutParams(p.width, p.height);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    public static class LayoutParams extends ViewGroup.LayoutParams {
        private int horizontalSpacing;
        private int verticalSpacing;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public void setHorizontalSpacing(int horizontalSpacing) {
            this.horizontalSpacing = horizontalSpacing;
        }

        public void setVerticalSpacing(int verticalSpacing) {
            this.verticalSpacing = verticalSpacing;
        }
    }
}
