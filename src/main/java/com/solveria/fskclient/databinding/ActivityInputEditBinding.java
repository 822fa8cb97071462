/*
 * Gives screen code a final reference to one EditText of its layout, set once by a subclass.
 */
package com.solveria.fskclient.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityInputEditBinding extends ViewDataBinding {
  @NonNull
  public final EditText input;

  protected ActivityInputEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText input) {
    super(_bindingComponent, _root, _localFieldCount);
    this.input = input;
  }
}
