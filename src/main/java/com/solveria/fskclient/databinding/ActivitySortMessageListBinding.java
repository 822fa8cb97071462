/*
 * Holds a layout's single androidx RecyclerView as a public final field and passes the component,
 * root and local field count to ViewDataBinding.
 */
package com.solveria.fskclient.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivitySortMessageListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycleView;

  protected ActivitySortMessageListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recycleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleView = recycleView;
  }
}
