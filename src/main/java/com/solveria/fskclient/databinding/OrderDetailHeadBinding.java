/*
 * Typed handle to the order_detail_head layout: it exposes four views that screen code reaches by
 * field and holds the Order shown in the header. Callers get an instance through inflate, which
 * builds R.layout.order_detail_head, or through bind, which wraps a view that is already inflated.
 * Each overload without a component passes DataBindingUtil.getDefaultComponent() on to the
 * overload that takes one. Data moves one way, from setOrder into the views.
 */
package com.solveria.fskclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solveria.fskclient.R;
import com.solveria.fskclient.ui.order.model.Order;

public abstract class OrderDetailHeadBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llRelation;

  @NonNull
  public final TextView orderId;

  @NonNull
  public final TextView tvRelationOrderId;

  @NonNull
  public final TextView tvStatus;

  /**
   * Last Order handed to setOrder; null until one is set, and getOrder returns it as is.
   */
  @Bindable
  protected Order mOrder;

  /**
   * The views arrive in alphabetical order of field name, so a subclass must pass them in that
   * exact sequence.
   */
  protected OrderDetailHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llRelation, TextView orderId, TextView tvRelationOrderId, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llRelation = llRelation;
    this.orderId = orderId;
    this.tvRelationOrderId = tvRelationOrderId;
    this.tvStatus = tvStatus;
  }

  /**
   * Abstract here; the subclass decides how a new Order reaches the views.
   */
  public abstract void setOrder(@Nullable Order order);

  @Nullable
  public Order getOrder() {
    return mOrder;
  }

  @NonNull
  public static OrderDetailHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderDetailHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view is added to root; with a null root no parent
    // layout params are applied.
    return ViewDataBinding.<OrderDetailHeadBinding>inflateInternal(inflater, R.layout.order_detail_head, root, attachToRoot, component);
  }

  @NonNull
  public static OrderDetailHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderDetailHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates without a parent and without attaching, so the caller places the returned
    // root itself.
    return ViewDataBinding.<OrderDetailHeadBinding>inflateInternal(inflater, R.layout.order_detail_head, null, false, component);
  }

  public static OrderDetailHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderDetailHeadBinding bind(@NonNull View view, @Nullable Object component) {
    return (OrderDetailHeadBinding)bind(component, view, R.layout.order_detail_head);
  }
}
