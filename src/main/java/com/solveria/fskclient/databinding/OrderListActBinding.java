/*
 * View holder for the order_list_act layout: it exposes thirteen of the layout's views as public
 * fields, namely a tab bar with a paging view, a search panel with two text inputs and several
 * text actions, and an empty-state view. It binds no variables, so screen code reads these fields
 * and wires listeners on them directly. Instances come from inflate, which builds
 * R.layout.order_list_act, or from bind, which wraps a view that is already inflated. Each
 * overload without a component hands DataBindingUtil.getDefaultComponent() to the overload that
 * takes one.
 */
package com.solveria.fskclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solveria.fskbaselibrary.widget.TabBar;
import com.solveria.fskbaselibrary.widget.viewpager.MyViewPager;
import com.solveria.fskclient.R;

public abstract class OrderListActBinding extends ViewDataBinding {
  @NonNull
  public final View emptyLay;

  @NonNull
  public final EditText etCareReceiverName;

  @NonNull
  public final EditText etProductName;

  @NonNull
  public final ImageView searchImg;

  @NonNull
  public final LinearLayout searchLay;

  @NonNull
  public final TabBar tabBar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvGoBack;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final MyViewPager viewPager;

  /**
   * The parameters come in alphabetical order of field name rather than layout order, and a
   * subclass must pass each view in the matching position.
   */
  protected OrderListActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View emptyLay, EditText etCareReceiverName, EditText etProductName, ImageView searchImg,
      LinearLayout searchLay, TabBar tabBar, TextView tvCancel, TextView tvEndTime,
      TextView tvGoBack, TextView tvReset, TextView tvSearch, TextView tvStartTime,
      MyViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLay = emptyLay;
    this.etCareReceiverName = etCareReceiverName;
    this.etProductName = etProductName;
    this.searchImg = searchImg;
    this.searchLay = searchLay;
    this.tabBar = tabBar;
    this.tvCancel = tvCancel;
    this.tvEndTime = tvEndTime;
    this.tvGoBack = tvGoBack;
    this.tvReset = tvReset;
    this.tvSearch = tvSearch;
    this.tvStartTime = tvStartTime;
    this.viewPager = viewPager;
  }

  @NonNull
  public static OrderListActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the root only supplies layout params and the caller adds the view
    // later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderListActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrderListActBinding>inflateInternal(inflater, R.layout.order_list_act, root, attachToRoot, component);
  }

  @NonNull
  public static OrderListActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderListActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent layout params are applied.
    return ViewDataBinding.<OrderListActBinding>inflateInternal(inflater, R.layout.order_list_act, null, false, component);
  }

  public static OrderListActBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderListActBinding bind(@NonNull View view, @Nullable Object component) {
    return (OrderListActBinding)bind(component, view, R.layout.order_list_act);
  }
}
