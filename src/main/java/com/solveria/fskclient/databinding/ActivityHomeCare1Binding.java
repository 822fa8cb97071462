/*
 * Holds direct references to nine views of one layout (a Banner, a LinearLayout row container and
 * seven TextViews) so screen code reads them as fields instead of looking them up by id. A
 * subclass locates the views and hands them to the protected constructor, which stores each
 * exactly once. All fields are final and annotated non-null, so they keep pointing at the same
 * views for the life of the binding.
 */
package com.solveria.fskclient.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.youth.banner.Banner;

public abstract class ActivityHomeCare1Binding extends ViewDataBinding {
  @NonNull
  public final TextView addressTv;

  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView cityAreaTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView nextTv;

  @NonNull
  public final TextView origPriceTv;

  @NonNull
  public final LinearLayout otherItemsLay;

  @NonNull
  public final TextView priceTv;

  protected ActivityHomeCare1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressTv, Banner banner, TextView cancelTv, TextView cityAreaTv, TextView nameTv,
      TextView nextTv, TextView origPriceTv, LinearLayout otherItemsLay, TextView priceTv) {
    // The base constructor runs first with the root view and watched-field count; only then are
    // the view references assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.addressTv = addressTv;
    this.banner = banner;
    this.cancelTv = cancelTv;
    this.cityAreaTv = cityAreaTv;
    this.nameTv = nameTv;
    this.nextTv = nextTv;
    this.origPriceTv = origPriceTv;
    this.otherItemsLay = otherItemsLay;
    this.priceTv = priceTv;
  }
}
