/*
 * Holds a layout's single XRecyclerView as a public final field and passes the component, root and
 * local field count to ViewDataBinding.
 */
package com.solveria.fskclient.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public abstract class ActivityMessageListBinding extends ViewDataBinding {
  @NonNull
  public final XRecyclerView recycleView;

  protected ActivityMessageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XRecyclerView recycleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleView = recycleView;
  }
}
