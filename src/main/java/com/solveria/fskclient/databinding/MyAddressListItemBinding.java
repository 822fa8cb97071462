/*
 * Exposes six views of one layout as final fields set once by the subclass constructor: the
 * address, name, phone and tag texts, the editLay container and the rootView layout. There are no
 * data variables, so callers fill these views directly.
 */
package com.solveria.fskclient.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MyAddressListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressTv;

  @NonNull
  public final LinearLayout editLay;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tagTv;

  protected MyAddressListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView addressTv, LinearLayout editLay, TextView nameTv, TextView phoneTv, LinearLayout rootView, TextView tagTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressTv = addressTv;
    this.editLay = editLay;
    this.nameTv = nameTv;
    this.phoneTv = phoneTv;
    this.rootView = rootView;
    this.tagTv = tagTv;
  }
}
