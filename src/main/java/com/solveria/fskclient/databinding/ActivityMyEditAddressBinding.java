/*
 * Exposes eight views of a layout as public final fields: three EditTexts, two TextViews, two
 * LinearLayouts and a Switch, so callers can read input and attach handlers directly.
 */
package com.solveria.fskclient.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityMyEditAddressBinding extends ViewDataBinding {
  @NonNull
  public final EditText addressEt;

  @NonNull
  public final LinearLayout addressLay;

  @NonNull
  public final TextView cityAreaTv;

  @NonNull
  public final LinearLayout deleteLay;

  @NonNull
  public final EditText nameEt;

  @NonNull
  public final EditText phoneEt;

  @NonNull
  public final TextView saveTv;

  @NonNull
  public final Switch toolSwitch;

  /**
   * The subclass constructor passes the views already cast, and each is stored unchanged; the
   * superclass receives the component, root and local field count.
   */
  protected ActivityMyEditAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText addressEt, LinearLayout addressLay, TextView cityAreaTv, LinearLayout deleteLay,
      EditText nameEt, EditText phoneEt, TextView saveTv, Switch toolSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressEt = addressEt;
    this.addressLay = addressLay;
    this.cityAreaTv = cityAreaTv;
    this.deleteLay = deleteLay;
    this.nameEt = nameEt;
    this.phoneEt = phoneEt;
    this.saveTv = saveTv;
    this.toolSwitch = toolSwitch;
  }
}
