/*
 * Exposes six views of its layout as final fields set once by the subclass constructor: the
 * llBottom container, the recycleView list, tvHint, and the three option texts tvFirstOpt,
 * tvSecondOpt and tvThirdOpt. There are no data variables, so callers work with these views
 * directly.
 */
package com.solveria.fskclient.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public abstract class OrderDetailActBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final XRecyclerView recycleView;

  @NonNull
  public final TextView tvFirstOpt;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvSecondOpt;

  @NonNull
  public final TextView tvThirdOpt;

  protected OrderDetailActBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llBottom, XRecyclerView recycleView, TextView tvFirstOpt, TextView tvHint, TextView tvSecondOpt, TextView tvThirdOpt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBottom = llBottom;
    this.recycleView = recycleView;
    this.tvFirstOpt = tvFirstOpt;
    this.tvHint = tvHint;
    this.tvSecondOpt = tvSecondOpt;
    this.tvThirdOpt = tvThirdOpt;
  }
}
