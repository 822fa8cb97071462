/*
 * Keeps final references to seven views of one layout: TextViews for start date, end date, time,
 * gender, cancel and submit, plus a LinearLayout row container. They are set once by a subclass
 * through the protected constructor.
 */
package com.solveria.fskclient.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityHomeCare3Binding extends ViewDataBinding {
  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView endDateTv;

  @NonNull
  public final TextView genderTv;

  @NonNull
  public final LinearLayout otherItemsLay;

  @NonNull
  public final TextView startDateTv;

  @NonNull
  public final TextView submitTv;

  @NonNull
  public final TextView timeTv;

  /**
   * Parameters are ordered alphabetically by field name, and a subclass must pass the views in
   * exactly that order.
   */
  protected ActivityHomeCare3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelTv, TextView endDateTv, TextView genderTv, LinearLayout otherItemsLay,
      TextView startDateTv, TextView submitTv, TextView timeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelTv = cancelTv;
    this.endDateTv = endDateTv;
    this.genderTv = genderTv;
    this.otherItemsLay = otherItemsLay;
    this.startDateTv = startDateTv;
    this.submitTv = submitTv;
    this.timeTv = timeTv;
  }
}
