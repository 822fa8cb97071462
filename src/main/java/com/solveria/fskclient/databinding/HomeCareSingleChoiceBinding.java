/*
 * Base binding type with no view fields that only forwards its constructor arguments to
 * ViewDataBinding.
 */
package com.solveria.fskclient.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class HomeCareSingleChoiceBinding extends ViewDataBinding {
  protected HomeCareSingleChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
