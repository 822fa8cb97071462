/*
 * Exposes the dateTimeTv and redDot views of a message list row and holds the HealthReport item
 * the row shows. Subclasses implement setItem to store the item and schedule a rebind, and getItem
 * returns whatever was last stored, or null before any set.
 */
package com.solveria.fskclient.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solveria.fskclient.ui.message.model.HealthReport;

public abstract class MsgListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView dateTimeTv;

  @NonNull
  public final View redDot;

  @Bindable
  protected HealthReport mItem;

  protected MsgListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView dateTimeTv, View redDot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateTimeTv = dateTimeTv;
    this.redDot = redDot;
  }

  public abstract void setItem(@Nullable HealthReport item);

  @Nullable
  public HealthReport getItem() {
    return mItem;
  }
}
