/*
 * Exposes the six views of main_act_layout as typed final fields, with a DrawerLayout at the root,
 * a MyViewPager, and a RadioGroup of three RadioButtons. A concrete subclass passes the views in
 * through the protected constructor. The static inflate overloads all reach
 * ViewDataBinding.inflateInternal with R.layout.main_act_layout, using DataBindingUtil's default
 * component when the caller gives none. bind builds the same binding type over a view tree already
 * inflated from that layout.
 */
package com.solveria.fskclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.solveria.fskbaselibrary.widget.viewpager.MyViewPager;
import com.solveria.fskclient.R;

public abstract class MainActLayoutBinding extends ViewDataBinding {
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RadioButton rbIndex;

  @NonNull
  public final RadioButton rbMine;

  @NonNull
  public final RadioButton rbOrder;

  @NonNull
  public final RadioGroup rgMain;

  @NonNull
  public final MyViewPager viewPager;

  /**
   * Parameters come in alphabetical order of the fields, so a subclass must match views to this
   * order, not to their place in the layout.
   */
  protected MainActLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout drawerLayout, RadioButton rbIndex, RadioButton rbMine, RadioButton rbOrder,
      RadioGroup rgMain, MyViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.rbIndex = rbIndex;
    this.rbMine = rbMine;
    this.rbOrder = rbOrder;
    this.rgMain = rgMain;
    this.viewPager = viewPager;
  }

  @NonNull
  public static MainActLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainActLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot false, the parent only supplies layout parameters, and the
    // caller adds the root itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainActLayoutBinding>inflateInternal(inflater, R.layout.main_act_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MainActLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainActLayoutBinding>inflateInternal(inflater, R.layout.main_act_layout, null, false, component);
  }

  public static MainActLayoutBinding bind(@NonNull View view) {
    // Takes a view already inflated from main_act_layout and uses the default component, as the
    // single-argument inflate does.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainActLayoutBinding)bind(component, view, R.layout.main_act_layout);
  }
}
