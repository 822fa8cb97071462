// Stand-in for Android-PickerView: a dialog with one to three option wheels, reported as indexes on confirm.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView extends BasePickerView {

    private final OnOptionsSelectListener selectListener;
    private final OnOptionsSelectChangeListener changeListener;
    private final NumberPicker[] pickers = new NumberPicker[3];
    private final List<?>[] lists = new List<?>[3];
    private final int[] selected = new int[3];
    private final boolean[] scrolling = new boolean[3];
    private final boolean[] moved = new boolean[3];

    public OptionsPickerView(Context context, OnOptionsSelectListener selectListener,
                             OnOptionsSelectChangeListener changeListener, String titleText,
                             int submitColor, int cancelColor) {
        super(context, titleText, submitColor, cancelColor, null);
        this.selectListener = selectListener;
        this.changeListener = changeListener;
        for (int i = 0; i < 3; i++) {
            final int level = i;
            pickers[i] = addWheel();
            pickers[i].setWrapSelectorWheel(false);
            pickers[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    selected[level] = newVal;
                    if (scrolling[level]) {
                        moved[level] = true;
                    } else {
                        reportChange();
                    }
                }
            });
            // Like the library's wheel, a drag or fling reports once, where the wheel comes to rest.
            pickers[i].setOnScrollListener(new NumberPicker.OnScrollListener() {
                @Override
                public void onScrollStateChange(NumberPicker picker, int state) {
                    scrolling[level] = state != SCROLL_STATE_IDLE;
                    if (!scrolling[level] && moved[level]) {
                        moved[level] = false;
                        reportChange();
                    }
                }
            });
        }
        refresh();
    }

    /**
     * Only the one-list form exists here; the library also has setPicker overloads taking nested
     * lists, where the second and third wheels follow the first.
     */
    public void setPicker(List<?> items) {
        setNPicker(items, null, null);
    }

    /** The wheels keep these list objects and re-read them on each refresh and show(). */
    public void setNPicker(List<?> items1, List<?> items2, List<?> items3) {
        lists[0] = items1;
        lists[1] = items2;
        lists[2] = items3;
        refresh();
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        selected[0] = option1;
        selected[1] = option2;
        selected[2] = option3;
        refresh();
    }

    @Override
    public void show() {
        refresh();
        super.show();
    }

    @Override
    protected void onSubmit(View v) {
        if (selectListener != null) {
            selectListener.onOptionsSelect(selected[0], selected[1], selected[2], v);
        }
    }

    private void reportChange() {
        if (changeListener != null) {
            changeListener.onOptionsSelectChanged(selected[0], selected[1], selected[2]);
        }
    }

    private void refresh() {
        for (int i = 0; i < 3; i++) {
            NumberPicker picker = pickers[i];
            List<?> list = lists[i];
            picker.setVisibility(list == null ? View.GONE : View.VISIBLE);
            int size = list == null ? 0 : list.size();
            String[] texts = new String[Math.max(size, 1)];
            texts[0] = "";
            for (int j = 0; j < size; j++) {
                Object item = list.get(j);
                texts[j] = String.valueOf(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : item);
            }
            selected[i] = Math.max(0, Math.min(selected[i], texts.length - 1));
            picker.setDisplayedValues(null);
            picker.setMinValue(0);
            picker.setMaxValue(texts.length - 1);
            picker.setDisplayedValues(texts);
            picker.setValue(selected[i]);
            picker.setEnabled(size > 0);
        }
    }
}
