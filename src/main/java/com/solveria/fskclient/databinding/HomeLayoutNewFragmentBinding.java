/*
 * Gives typed, final access to the seventeen views of home_layout_new_fragment. These include a
 * Banner with its RectangleIndicator, a TabLayout, a RecyclerView, and several LinearLayout groups
 * paired with image views. A concrete subclass fills the fields once through the protected
 * constructor, and they are declared @NonNull. The static inflate overloads all end in
 * ViewDataBinding.inflateInternal with R.layout.home_layout_new_fragment, using DataBindingUtil's
 * default component when none is passed. bind builds the same type over a view tree already
 * inflated from that layout.
 */
package com.solveria.fskclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.solveria.fskclient.R;

public abstract class HomeLayoutNewFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView cityTv;

  @NonNull
  public final ImageView homeCareIcon;

  @NonNull
  public final ImageView homeCareImg;

  @NonNull
  public final LinearLayout homeCareLay;

  @NonNull
  public final ImageView hospitalEscortIcon;

  @NonNull
  public final ImageView hospitalEscortImg;

  @NonNull
  public final LinearLayout hospitalEscortLay;

  @NonNull
  public final RectangleIndicator indicator;

  @NonNull
  public final ImageView longInsuranceImg;

  @NonNull
  public final LinearLayout longInsuranceLay;

  @NonNull
  public final ImageView msgImg;

  @NonNull
  public final LinearLayout noDataLay;

  @NonNull
  public final LinearLayout productLay;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters come in alphabetical order of the field names, so a subclass must pass views in
   * this order rather than in layout order. Swapping two views of the same type, such as
   * homeCareImg and hospitalEscortImg, would still compile but would bind the wrong view.
   */
  protected HomeLayoutNewFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Banner banner, TextView cityTv, ImageView homeCareIcon,
      ImageView homeCareImg, LinearLayout homeCareLay, ImageView hospitalEscortIcon,
      ImageView hospitalEscortImg, LinearLayout hospitalEscortLay, RectangleIndicator indicator,
      ImageView longInsuranceImg, LinearLayout longInsuranceLay, ImageView msgImg,
      LinearLayout noDataLay, LinearLayout productLay, RecyclerView recycleView,
      TabLayout tabLayout, TextView tvTitle) {
    // _localFieldCount tells the base class how many observable fields to track. The concrete
    // subclass passes 0 here.
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.cityTv = cityTv;
    this.homeCareIcon = homeCareIcon;
    this.homeCareImg = homeCareImg;
    this.homeCareLay = homeCareLay;
    this.hospitalEscortIcon = hospitalEscortIcon;
    this.hospitalEscortImg = hospitalEscortImg;
    this.hospitalEscortLay = hospitalEscortLay;
    this.indicator = indicator;
    this.longInsuranceImg = longInsuranceImg;
    this.longInsuranceLay = longInsuranceLay;
    this.msgImg = msgImg;
    this.noDataLay = noDataLay;
    this.productLay = productLay;
    this.recycleView = recycleView;
    this.tabLayout = tabLayout;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static HomeLayoutNewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeLayoutNewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot false, the parent only supplies layout parameters for the
    // root, and the returned view is not yet attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeLayoutNewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads let a caller pick a specific component. The non-deprecated ones
    // pass DataBindingUtil.getDefaultComponent() into them instead.
    return ViewDataBinding.<HomeLayoutNewFragmentBinding>inflateInternal(inflater, R.layout.home_layout_new_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HomeLayoutNewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeLayoutNewFragmentBinding>inflateInternal(inflater, R.layout.home_layout_new_fragment, null, false, component);
  }

  public static HomeLayoutNewFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeLayoutNewFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding type that ViewDataBinding builds, and the result is cast
    // to this class.
    return (HomeLayoutNewFragmentBinding)bind(component, view, R.layout.home_layout_new_fragment);
  }
}
