/*
 * Typed handle on the empty-state layout: the LinearLayout llEmpty with the ImageView ivLoadEmpty
 * and the TextView tvLoadEmpty, all fixed at construction.
 */
package com.solveria.fskbaselibrary.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemEmptyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLoadEmpty;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final TextView tvLoadEmpty;

  /**
   * The root llEmpty is passed between the other two views, so the argument order follows the
   * fields and not the tree.
   */
  protected ItemEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivLoadEmpty, LinearLayout llEmpty, TextView tvLoadEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLoadEmpty = ivLoadEmpty;
    this.llEmpty = llEmpty;
    this.tvLoadEmpty = tvLoadEmpty;
  }
}
