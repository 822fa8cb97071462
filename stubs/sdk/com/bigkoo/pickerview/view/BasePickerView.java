// Stand-in for Android-PickerView: the bottom dialog with title, cancel and confirm that both pickers share.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.solveria.fskclient.R;

public abstract class BasePickerView {

    protected final Dialog dialog;
    protected final ViewGroup container;
    protected final LinearLayout wheels;
    private final TextView title;

    BasePickerView(Context context, String titleText, int submitColor, int cancelColor,
                   final View.OnClickListener cancelListener) {
        container = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.pickerview_dialog, null);
        wheels = container.findViewById(R.id.pickerview_wheels);
        title = container.findViewById(R.id.pickerview_title);
        title.setText(titleText);
        TextView submit = container.findViewById(R.id.pickerview_submit);
        TextView cancel = container.findViewById(R.id.pickerview_cancel);
        if (submitColor != 0) {
            submit.setTextColor(submitColor);
        }
        if (cancelColor != 0) {
            cancel.setTextColor(cancelColor);
        }
        // This stub always shows the picker in a bottom-anchored Dialog; the library does that
        // only in dialog mode and otherwise attaches the picker to the activity's root view.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(container);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.picker_view_slide_anim);
        }
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmit(v);
                dialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null) {
                    cancelListener.onClick(v);
                }
                dialog.dismiss();
            }
        });
    }

    protected abstract void onSubmit(View v);

    /**
     * Wheels here are platform NumberPicker widgets, not the library's own WheelView.
     */
    protected NumberPicker addWheel() {
        NumberPicker wheel = new NumberPicker(wheels.getContext());
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    public void setTitleText(String text) {
        title.setText(text);
    }

    public void show() {
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
