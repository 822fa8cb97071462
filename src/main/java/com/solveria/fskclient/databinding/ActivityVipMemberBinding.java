/*
 * Holds nine views of a layout as public final fields: a Banner, two ImageViews, two
 * LinearLayouts, three TextViews and a RecyclerView. No bindable variables are declared, so
 * callers fill these views directly.
 */
package com.solveria.fskclient.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;

public abstract class ActivityVipMemberBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView gradeImg;

  @NonNull
  public final LinearLayout gradeLeftLay;

  @NonNull
  public final TextView gradeLeftTv;

  @NonNull
  public final LinearLayout gradeRightLay;

  @NonNull
  public final TextView gradeRightTv;

  @NonNull
  public final TextView itemTitleTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView shopMallImg;

  /**
   * Parameters follow alphabetical field order, so a subclass constructor must pass its cast views
   * in that order. Each view is stored as given, and the superclass receives the component, root
   * and local field count.
   */
  protected ActivityVipMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, ImageView gradeImg, LinearLayout gradeLeftLay, TextView gradeLeftTv,
      LinearLayout gradeRightLay, TextView gradeRightTv, TextView itemTitleTv,
      RecyclerView recyclerView, ImageView shopMallImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.gradeImg = gradeImg;
    this.gradeLeftLay = gradeLeftLay;
    this.gradeLeftTv = gradeLeftTv;
    this.gradeRightLay = gradeRightLay;
    this.gradeRightTv = gradeRightTv;
    this.itemTitleTv = itemTitleTv;
    this.recyclerView = recyclerView;
    this.shopMallImg = shopMallImg;
  }
}
