/*
 * Exposes the cancel and next TextViews and a RecyclerView of one layout as final fields. A
 * subclass fills them once through the protected constructor, so screen code can use them without
 * id lookups.
 */
package com.solveria.fskclient.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityHomeCare2Binding extends ViewDataBinding {
  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView nextTv;

  @NonNull
  public final RecyclerView recycleView;

  protected ActivityHomeCare2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelTv, TextView nextTv, RecyclerView recycleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelTv = cancelTv;
    this.nextTv = nextTv;
    this.recycleView = recycleView;
  }
}
