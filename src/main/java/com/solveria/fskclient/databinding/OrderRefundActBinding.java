/*
 * Holds the refund screen's views as public final fields: a text field for the remark, a text view
 * for choosing a reason and a text view for submitting. A subclass passes them in after looking
 * them up.
 */
package com.solveria.fskclient.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class OrderRefundActBinding extends ViewDataBinding {
  @NonNull
  public final EditText etRemark;

  @NonNull
  public final TextView tvSelectReason;

  @NonNull
  public final TextView tvSubmit;

  protected OrderRefundActBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etRemark, TextView tvSelectReason, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etRemark = etRemark;
    this.tvSelectReason = tvSelectReason;
    this.tvSubmit = tvSubmit;
  }
}
