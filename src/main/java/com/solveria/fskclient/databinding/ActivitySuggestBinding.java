/*
 * Holds a layout's EditText and XRecyclerView as public final fields in alphabetical order. No
 * bindable variables are declared, so callers read and fill the views themselves.
 */
package com.solveria.fskclient.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public abstract class ActivitySuggestBinding extends ViewDataBinding {
  @NonNull
  public final EditText inputEt;

  @NonNull
  public final XRecyclerView recycleView;

  protected ActivitySuggestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText inputEt, XRecyclerView recycleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputEt = inputEt;
    this.recycleView = recycleView;
  }
}
