/*
 * Binding for one order row, order_list_item: it exposes twelve of the row's views to adapter code
 * and holds the Order assigned to the row. setOrder is abstract, and getOrder returns whatever
 * mOrder holds, which is null until it is set. Rows come from inflate, which builds
 * R.layout.order_list_item, or from bind on a view that is already inflated. Each overload without
 * a component forwards DataBindingUtil.getDefaultComponent().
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

public abstract class OrderListItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llTotalMoney;

  @NonNull
  public final TextView orderId;

  @NonNull
  public final TextView tvFirstOpt;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvSecondOpt;

  @NonNull
  public final TextView tvServiceAddress;

  @NonNull
  public final TextView tvServiceName;

  @NonNull
  public final TextView tvServiceTimeRange;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvThirdOpt;

  /**
   * Protected so that a subclass's setOrder can write it; getOrder only reads it.
   */
  @Bindable
  protected Order mOrder;

  /**
   * The views are passed in alphabetical order of field name, so a subclass must supply them in
   * that exact sequence or the fields will point at the wrong views.
   */
  protected OrderListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBottom, LinearLayout llTotalMoney, TextView orderId, TextView tvFirstOpt,
      TextView tvFlag, TextView tvHint, TextView tvSecondOpt, TextView tvServiceAddress,
      TextView tvServiceName, TextView tvServiceTimeRange, TextView tvStatus,
      TextView tvThirdOpt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBottom = llBottom;
    this.llTotalMoney = llTotalMoney;
    this.orderId = orderId;
    this.tvFirstOpt = tvFirstOpt;
    this.tvFlag = tvFlag;
    this.tvHint = tvHint;
    this.tvSecondOpt = tvSecondOpt;
    this.tvServiceAddress = tvServiceAddress;
    this.tvServiceName = tvServiceName;
    this.tvServiceTimeRange = tvServiceTimeRange;
    this.tvStatus = tvStatus;
    this.tvThirdOpt = tvThirdOpt;
  }

  /**
   * Abstract: the subclass decides what assigning an Order does to the row.
   */
  public abstract void setOrder(@Nullable Order order);

  @Nullable
  public Order getOrder() {
    return mOrder;
  }

  @NonNull
  public static OrderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the list's parent as root with attachToRoot false gives the row that parent's layout
    // params and leaves attaching it to the list.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrderListItemBinding>inflateInternal(inflater, R.layout.order_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static OrderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a root, the row gets no layout params from a parent.
    return ViewDataBinding.<OrderListItemBinding>inflateInternal(inflater, R.layout.order_list_item, null, false, component);
  }

  public static OrderListItemBinding bind(@NonNull View view) {
    // Wraps a row view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (OrderListItemBinding)bind(component, view, R.layout.order_list_item);
  }
}
