/*
 * setTitleDatas rebuilds the row with one TextView per title and selects the first. A click moves
 * the selection and then notifies the listener. selectedIndex is shared by selectItemAt and
 * dispatchDraw. dispatchDraw paints the underline after the children, as wide as the selected
 * tab's measured text and centred in that tab.
 */
package com.solveria.fskbaselibrary.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solveria.fskbaselibrary.R;

/**
 * Row of equal-width title tabs with an underline under the selected one. Tab text takes the
 * given colour state list, so its selected state shows in the text colour too.
 */
public class TabBar extends LinearLayout {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int lineHeight;
    private int selectedIndex;
    private OnTabSelectedListener onTabSelectListener;

    public interface OnTabSelectedListener {
        void onSelect(int position);
    }

    public TabBar(Context context) {
        this(context, null);
    }

    public TabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        // The underline is 2 dp tall: on a density-3 screen, 3 * 2 = 6 pixels.
        lineHeight = (int) (getResources().getDisplayMetrics().density * 2);
        linePaint.setColor(getResources().getColor(R.color.mainGreen));
    }

    public void setOnTabSelectListener(OnTabSelectedListener listener) {
        onTabSelectListener = listener;
    }

    public void setTitleDatas(String[] titles, int colorResId) {
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setTextSize(15);
            tab.setGravity(Gravity.CENTER);
            tab.setTextColor(getResources().getColorStateList(colorResId));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectItemAt(position);
                    if (onTabSelectListener != null) {
                        onTabSelectListener.onSelect(position);
                    }
                }
            });
            // Width 0 with weight 1 splits the row evenly: three tabs in a 900-pixel row get 300
            // pixels each.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Selects tab 0 without calling the listener. With an empty titles array there are no
        // children, so dispatchDraw draws nothing.
        selectItemAt(0);
    }

    public void setLineColor(int color) {
        linePaint.setColor(color);
        invalidate();
    }

    /**
     * Moves the selection only; the listener is not called.
     */
    public void selectItemAt(int position) {
        // There is no range check here. An index at or past the tab count leaves every tab
        // unselected, and dispatchDraw then skips the line.
        selectedIndex = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Covers an index at or beyond the tab count, including an empty bar.
        if (selectedIndex >= getChildCount()) {
            return;
        }
        TextView tab = (TextView) getChildAt(selectedIndex);
        // Example: text 80 px wide in a tab spanning 300 to 600 gives centerX 450 and a line from
        // 370 to 530 along the bottom lineHeight pixels.
        float textWidth = tab.getPaint().measureText(tab.getText().toString());
        float centerX = (tab.getLeft() + tab.getRight()) / 2f;
        canvas.drawRect(centerX - textWidth / 2, getHeight() - lineHeight, centerX + textWidth / 2, getHeight(), linePaint);
    }
}
