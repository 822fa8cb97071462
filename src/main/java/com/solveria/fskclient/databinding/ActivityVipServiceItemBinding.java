/*
 * Exposes a Banner, a TabLayout and one TextView from activity_vip_service_item as public fields.
 * The static inflate overloads create the view tree and its binding through
 * ViewDataBinding.inflateInternal, while bind wraps an existing root. The shorter overloads supply
 * the default component from DataBindingUtil.
 */
package com.solveria.fskclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;
import com.solveria.fskclient.R;

public abstract class ActivityVipServiceItemBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView pageTv;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Stores the views a subclass resolves. The order (Banner, TextView, TabLayout) must match the
   * subclass's super call.
   */
  protected ActivityVipServiceItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Banner banner, TextView pageTv, TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.pageTv = pageTv;
    this.tabLayout = tabLayout;
  }

  @NonNull
  public static ActivityVipServiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Defaults the component through DataBindingUtil and inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVipServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVipServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_vip_service_item and returns the binding created for it; the cast
    // holds only while that layout maps to this type.
    return ViewDataBinding.<ActivityVipServiceItemBinding>inflateInternal(inflater, R.layout.activity_vip_service_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityVipServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the inflated view detached.
    return ViewDataBinding.<ActivityVipServiceItemBinding>inflateInternal(inflater, R.layout.activity_vip_service_item, null, false, component);
  }

  public static ActivityVipServiceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVipServiceItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of activity_vip_service_item; the lookup is keyed by
    // that layout id.
    return (ActivityVipServiceItemBinding)bind(component, view, R.layout.activity_vip_service_item);
  }
}
