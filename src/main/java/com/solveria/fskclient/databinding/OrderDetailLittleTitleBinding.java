/*
 * Binding for the order_detail_little_title layout, which has no named views and no variables, so
 * it offers only the inflate and bind entry points. Each overload without a component passes
 * DataBindingUtil.getDefaultComponent() to the overload that takes one, and all of them resolve to
 * R.layout.order_detail_little_title.
 */
package com.solveria.fskclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solveria.fskclient.R;

public abstract class OrderDetailLittleTitleBinding extends ViewDataBinding {
  /**
   * _localFieldCount is passed straight on to ViewDataBinding; the subclass passes 0 because
   * nothing observable is bound.
   */
  protected OrderDetailLittleTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static OrderDetailLittleTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderDetailLittleTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, the view gets the root's layout params but is
    // not added to it.
    return ViewDataBinding.<OrderDetailLittleTitleBinding>inflateInternal(inflater, R.layout.order_detail_little_title, root, attachToRoot, component);
  }

  @NonNull
  public static OrderDetailLittleTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderDetailLittleTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload never attaches the view to a parent, so the caller must add the returned root
    // itself.
    return ViewDataBinding.<OrderDetailLittleTitleBinding>inflateInternal(inflater, R.layout.order_detail_little_title, null, false, component);
  }

  public static OrderDetailLittleTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderDetailLittleTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (OrderDetailLittleTitleBinding)bind(component, view, R.layout.order_detail_little_title);
  }
}
