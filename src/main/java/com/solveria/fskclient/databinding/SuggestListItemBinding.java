/*
 * Holds the single text view of a suggestion row, name, as a public final field that the subclass
 * fills after looking it up.
 */
package com.solveria.fskclient.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SuggestListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView name;

  protected SuggestListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
  }
}
