/*
 * Typed handle on the loading layout, whose only exposed view is its FrameLayout root,
 * flLoadingStatus.
 */
package com.solveria.fskbaselibrary.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemLoadingBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flLoadingStatus;

  protected ItemLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flLoadingStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flLoadingStatus = flLoadingStatus;
  }
}
