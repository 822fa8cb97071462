/*
 * Holds a layout's XRecyclerView and TabLayout as public final fields and declares no bindable
 * variables; the component, root and local field count go to ViewDataBinding.
 */
package com.solveria.fskclient.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public abstract class ActivityOrderListBinding extends ViewDataBinding {
  @NonNull
  public final XRecyclerView recyclerView;

  @NonNull
  public final TabLayout tabLayout;

  protected ActivityOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XRecyclerView recyclerView, TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
  }
}
