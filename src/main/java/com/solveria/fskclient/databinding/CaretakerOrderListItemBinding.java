/*
 * Declares three views and a bindable CaretakerOrder item for a list-item layout. Subclasses set
 * the item and turn it into text, while getItem returns whatever was last set.
 */
package com.solveria.fskclient.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solveria.fskclient.ui.caretaker.model.CaretakerOrder;

public abstract class CaretakerOrderListItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout evaluateLay;

  @NonNull
  public final TextView evaluateTv;

  @NonNull
  public final LinearLayout timeLay;

  @Bindable
  protected CaretakerOrder mItem;

  protected CaretakerOrderListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout evaluateLay, TextView evaluateTv, LinearLayout timeLay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.evaluateLay = evaluateLay;
    this.evaluateTv = evaluateTv;
    this.timeLay = timeLay;
  }

  /**
   * Per the annotation, null is allowed.
   */
  public abstract void setItem(@Nullable CaretakerOrder item);

  @Nullable
  public CaretakerOrder getItem() {
    return mItem;
  }
}
