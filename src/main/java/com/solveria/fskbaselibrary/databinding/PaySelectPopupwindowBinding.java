/*
 * Typed handle on the payment-choice layout: the rows llAli and llWechat, their selection
 * ImageViews ivAliSelect and ivWechatSelect, and the TextView tvPay, all fixed at construction.
 */
package com.solveria.fskbaselibrary.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PaySelectPopupwindowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAliSelect;

  @NonNull
  public final ImageView ivWechatSelect;

  @NonNull
  public final LinearLayout llAli;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final TextView tvPay;

  /**
   * Views arrive already found, in the same order as the fields.
   */
  protected PaySelectPopupwindowBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivAliSelect, ImageView ivWechatSelect, LinearLayout llAli, LinearLayout llWechat, TextView tvPay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAliSelect = ivAliSelect;
    this.ivWechatSelect = ivWechatSelect;
    this.llAli = llAli;
    this.llWechat = llWechat;
    this.tvPay = tvPay;
  }
}
