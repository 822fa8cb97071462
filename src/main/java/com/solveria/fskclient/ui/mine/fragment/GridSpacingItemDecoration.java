/*
 * Adds equal spacing between the cells of a RecyclerView grid. Each cell's offsets are derived
 * from its column, and with includeEdge the outer borders are spaced as well.
 */
package com.solveria.fskclient.ui.mine.fragment;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;
    private boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }



    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        int column = position % spanCount; // item column
        if (includeEdge) {
            // The left and right values are chosen so that neighbouring cells add up to one full
            // spacing. With 4 columns and spacing 20, column 0 gets left 20 and right 5 and column
            // 1 gets left 15 and right 10, so the gap between them is 5 + 15 = 20.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;

            if (position < spanCount) { outRect.top = spacing;      }
            outRect.bottom = spacing;
        } else {
            // Without edges the outer sides get 0. With 4 columns and spacing 20, column 0 gets
            // 0/15, column 1 gets 5/10 and column 3 gets 15/0.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) { outRect.top = spacing;  }
        }
    }
}
