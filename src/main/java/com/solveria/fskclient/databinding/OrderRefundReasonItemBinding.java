/*
 * Holds a refund reason row's views as public final fields: a check box, the relative layout that
 * contains the row and the text view with the reason's name. The subclass constructor fills them
 * in.
 */
package com.solveria.fskclient.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class OrderRefundReasonItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cb;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView tvReasonName;

  protected OrderRefundReasonItemBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox cb, RelativeLayout rlContainer, TextView tvReasonName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cb = cb;
    this.rlContainer = rlContainer;
    this.tvReasonName = tvReasonName;
  }
}
