/*
 * Base binding type that exposes no view fields and only passes its constructor arguments on to
 * ViewDataBinding.
 */
package com.solveria.fskclient.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentHomeHealthClassBinding extends ViewDataBinding {
  protected FragmentHomeHealthClassBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
