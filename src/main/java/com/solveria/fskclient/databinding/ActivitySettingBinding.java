/*
 * Holds five views of a layout, three LinearLayouts and two TextViews, as public final fields so
 * callers can reach them directly; no bindable variables are declared.
 */
package com.solveria.fskclient.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout aboutLay;

  @NonNull
  public final LinearLayout logoutLay;

  @NonNull
  public final TextView privacyPolicyTv;

  @NonNull
  public final TextView versionCodeTv;

  @NonNull
  public final LinearLayout versionUpdateLay;

  /**
   * Parameters are in alphabetical order of field name, and the subclass constructor must follow
   * that order when it passes its cast slots.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout aboutLay, LinearLayout logoutLay, TextView privacyPolicyTv,
      TextView versionCodeTv, LinearLayout versionUpdateLay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutLay = aboutLay;
    this.logoutLay = logoutLay;
    this.privacyPolicyTv = privacyPolicyTv;
    this.versionCodeTv = versionCodeTv;
    this.versionUpdateLay = versionUpdateLay;
  }
}
