/*
 * Base binding type that exposes no views and only forwards its constructor arguments to
 * ViewDataBinding.
 */
package com.solveria.fskclient.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class HomeCareInputBinding extends ViewDataBinding {
  protected HomeCareInputBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
