/*
 * Exposes the views of the activity_vip_open layout as public final fields, including three
 * parallel groups (vip1 to vip3 layouts, price and month-price texts, select icons), a Button, a
 * RecyclerView and several other labels and containers. Instances come from the static inflate
 * overloads, which inflate R.layout.activity_vip_open, or from bind, which wraps a view that is
 * already inflated. The shorter overloads fill in the default component from DataBindingUtil and
 * delegate to the ones that take a component, which call into ViewDataBinding. The protected
 * constructor only stores views that a concrete subclass resolves.
 */
package com.solveria.fskclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solveria.fskclient.R;

/**
 * Abstract, so a concrete subclass supplies every view by casting slots of its mapped bindings
 * array; this class holds no layout variables.
 */
public abstract class ActivityVipOpenBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImg;

  @NonNull
  public final TextView monthPrice1Tv;

  @NonNull
  public final TextView monthPrice2Tv;

  @NonNull
  public final TextView monthPrice3Tv;

  @NonNull
  public final Button payBtn;

  @NonNull
  public final TextView price1Tv;

  @NonNull
  public final TextView price2Tv;

  @NonNull
  public final TextView price3Tv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout titleLay;

  @NonNull
  public final TextView userNameTv;

  @NonNull
  public final LinearLayout vip1Lay;

  @NonNull
  public final ImageView vip1SelectImg;

  @NonNull
  public final LinearLayout vip2Lay;

  @NonNull
  public final ImageView vip2SelectImg;

  @NonNull
  public final LinearLayout vip3Lay;

  @NonNull
  public final ImageView vip3SelectImg;

  @NonNull
  public final LinearLayout vipDetailLay;

  @NonNull
  public final ImageView vipProtocolIcon;

  @NonNull
  public final TextView vipProtocolTv;

  @NonNull
  public final TextView vipTitleTv;

  /**
   * The parameter order must match the argument order in the subclass's super call, because views
   * are matched by position, not by type alone. Each argument is stored unchanged, and
   * _localFieldCount goes to ViewDataBinding.
   */
  protected ActivityVipOpenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImg, TextView monthPrice1Tv, TextView monthPrice2Tv, TextView monthPrice3Tv,
      Button payBtn, TextView price1Tv, TextView price2Tv, TextView price3Tv,
      RecyclerView recyclerView, LinearLayout titleLay, TextView userNameTv, LinearLayout vip1Lay,
      ImageView vip1SelectImg, LinearLayout vip2Lay, ImageView vip2SelectImg, LinearLayout vip3Lay,
      ImageView vip3SelectImg, LinearLayout vipDetailLay, ImageView vipProtocolIcon,
      TextView vipProtocolTv, TextView vipTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImg = avatarImg;
    this.monthPrice1Tv = monthPrice1Tv;
    this.monthPrice2Tv = monthPrice2Tv;
    this.monthPrice3Tv = monthPrice3Tv;
    this.payBtn = payBtn;
    this.price1Tv = price1Tv;
    this.price2Tv = price2Tv;
    this.price3Tv = price3Tv;
    this.recyclerView = recyclerView;
    this.titleLay = titleLay;
    this.userNameTv = userNameTv;
    this.vip1Lay = vip1Lay;
    this.vip1SelectImg = vip1SelectImg;
    this.vip2Lay = vip2Lay;
    this.vip2SelectImg = vip2SelectImg;
    this.vip3Lay = vip3Lay;
    this.vip3SelectImg = vip3SelectImg;
    this.vipDetailLay = vipDetailLay;
    this.vipProtocolIcon = vipProtocolIcon;
    this.vipProtocolTv = vipProtocolTv;
    this.vipTitleTv = vipTitleTv;
  }

  @NonNull
  public static ActivityVipOpenBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent from DataBindingUtil, which is null unless one has
    // been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVipOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root, following LayoutInflater's
    // rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVipOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_vip_open through DataBindingUtil and returns the
    // binding created for it. The cast holds only while that layout maps to this binding type.
    return ViewDataBinding.<ActivityVipOpenBinding>inflateInternal(inflater, R.layout.activity_vip_open, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityVipOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is inflated detached and without layout params
    // from a parent.
    return ViewDataBinding.<ActivityVipOpenBinding>inflateInternal(inflater, R.layout.activity_vip_open, null, false, component);
  }

  public static ActivityVipOpenBinding bind(@NonNull View view) {
    // Wraps an existing view instead of inflating one; the view is expected to be the root of
    // activity_vip_open.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVipOpenBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by layout id R.layout.activity_vip_open, so a view from another layout
    // will not produce this type.
    return (ActivityVipOpenBinding)bind(component, view, R.layout.activity_vip_open);
  }
}
