/*
 * Gives the list screen typed access to its addTv TextView and its XRecyclerView, both assigned
 * once in the constructor.
 */
package com.solveria.fskclient.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public abstract class ActivityCaretakerListBinding extends ViewDataBinding {
  @NonNull
  public final TextView addTv;

  @NonNull
  public final XRecyclerView recycleView;

  /**
   * The parameters are in alphabetical order, addTv before recycleView, and a subclass must pass
   * them that way.
   */
  protected ActivityCaretakerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addTv, XRecyclerView recycleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addTv = addTv;
    this.recycleView = recycleView;
  }
}
