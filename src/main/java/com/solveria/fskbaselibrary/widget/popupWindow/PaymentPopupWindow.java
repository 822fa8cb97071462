/*
 * A lazily created singleton holds a bottom sheet for choosing between two pay options.
 * initPayPopupWindow stores the caller's listener, then builds the popup through
 * CommonPopupWindow.Builder if needed, and shows it at the bottom of the given view. Inside the
 * popup, two rows switch payType and swap their check icons. The pay button reads payType and the
 * listener field at tap time, calls the matching callback, then dismisses the popup.
 */
package com.solveria.fskbaselibrary.widget.popupWindow;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.solveria.fskbaselibrary.R;
import com.solveria.fskbaselibrary.databinding.PaySelectPopupwindowBinding;

/**
 * Shared by every caller. The popup and the chosen pay type carry over from one show to the next
 * while the screen stays the same; pay taps go to the listener of the latest show.
 */
public class PaymentPopupWindow {
    /**
     * 0 selects the Alipay callback; the pay button treats any other value as WeChat.
     */
    int payType;
    CommonPopupWindow payPopupWindow;
    OnPayListener onPayListener;

    /**
     * getInstance first touches this holder class, and JVM class initialization then creates
     * INSTANCE exactly once, even across threads.
     */
    private static class SingletonHolder {
        private static final PaymentPopupWindow INSTANCE = new PaymentPopupWindow();
    }

    private PaymentPopupWindow() {
    }

    public static final PaymentPopupWindow getInstance() {
        return PaymentPopupWindow.SingletonHolder.INSTANCE;
    }

    /**
     * The popup is built on the first call and again for each new context, with Alipay selected as
     * in the layout; every call sets the listener that pay taps go to.
     */
    private void initPayPopupWindow(Context context, View view, OnPayListener onPayListener) {
        this.onPayListener = onPayListener;
        // The contexts are compared by identity, so the popup is rebuilt when a different context
        // shows it and its content view is never reused there.
        if (payPopupWindow == null || payPopupWindow.getContentView().getContext() != context) {
            // Resetting here keeps payType in step with the freshly inflated icons.
            payType = 0;
            payPopupWindow = new CommonPopupWindow.Builder(context)
                    .setView(R.layout.pay_select_popupwindow)
                    .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    //设置背景透明度
                    .setBackGroundLevel(0.5f)
                    //设置ViewClick
                    .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                        @Override
                        public void getChildView(View view, int layoutResId) {
                            // The click listeners below capture this binding, so the icon swaps
                            // act on this popup's own views.
                            PaySelectPopupwindowBinding binding = DataBindingUtil.bind(view);
                            binding.llAli.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    payType = 0;
                                    binding.ivAliSelect.setBackgroundResource(R.mipmap.pay_ic_green_selected);
                                    binding.ivWechatSelect.setBackgroundResource(R.mipmap.pay_ic_green_normal);
                                }
                            });
                            binding.llWechat.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    payType = 1;
                                    binding.ivAliSelect.setBackgroundResource(R.mipmap.pay_ic_green_normal);
                                    binding.ivWechatSelect.setBackgroundResource(R.mipmap.pay_ic_green_selected);
                                }
                            });
                            binding.tvPay.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The field is read at tap time rather than captured when the
                                    // listener is attached, so a popup built on an earlier show
                                    // still calls the latest caller.
                                    OnPayListener onPayListener = PaymentPopupWindow.this.onPayListener;
                                    if (payType == 0) {
                                        if (onPayListener != null) {
                                            onPayListener.onAliPay();
                                        }
                                    } else {
                                        if (onPayListener != null) {
                                            onPayListener.onWechatPay();
                                        }
                                    }
                                    // The popup dismisses after the tap even when no listener is
                                    // set.
                                    payPopupWindow.dismiss();
                                }
                            });
                        }
                    })
                    .setOutsideTouchable(true)
                    .create();
        }
        // Gravity.BOTTOM with zero offsets sets the popup against the bottom of the window that
        // holds view, across the full MATCH_PARENT width.
        payPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Each pay tap calls one of these two methods, chosen by payType.
     */
    public interface OnPayListener {
        void onAliPay();

        void onWechatPay();
    }
}
