/*
 * Typed handle on the error layout that exposes only the btnReloading Button.
 */
package com.solveria.fskbaselibrary.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemErrorBinding extends ViewDataBinding {
  @NonNull
  public final Button btnReloading;

  protected ItemErrorBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnReloading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReloading = btnReloading;
  }
}
