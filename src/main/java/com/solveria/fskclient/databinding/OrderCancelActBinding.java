/*
 * Exposes four views of its layout as final fields assigned once by the subclass constructor: the
 * etResons input, the TagFlowLayout, and the tvCancel and tvConfirm texts. There are no data
 * variables, so callers work with these fields directly.
 */
package com.solveria.fskclient.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class OrderCancelActBinding extends ViewDataBinding {
  @NonNull
  public final EditText etResons;

  @NonNull
  public final TagFlowLayout tagFlowLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  protected OrderCancelActBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etResons, TagFlowLayout tagFlowLayout, TextView tvCancel, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etResons = etResons;
    this.tagFlowLayout = tagFlowLayout;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }
}
