/*
 * Typed handle on a payment layout: the choice rows llAli and llWechat, their ImageViews
 * ivAliSelect and ivWechatSelect, and the TextViews tvPay and tvPayAmount. Field for field it
 * matches PaySelectPopupwindowBinding, plus tvPayAmount.
 */
package com.solveria.fskbaselibrary.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PayDialogActBinding extends ViewDataBinding {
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

  @NonNull
  public final TextView tvPayAmount;

  /**
   * All six views are final and supplied once by the subclass, in this argument order.
   */
  protected PayDialogActBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivAliSelect, ImageView ivWechatSelect, LinearLayout llAli, LinearLayout llWechat, TextView tvPay, TextView tvPayAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAliSelect = ivAliSelect;
    this.ivWechatSelect = ivWechatSelect;
    this.llAli = llAli;
    this.llWechat = llWechat;
    this.tvPay = tvPay;
    this.tvPayAmount = tvPayAmount;
  }
}
