/*
 * Exposes the iconImg view of a list row and holds the Msg item it shows. setItem is left to the
 * subclass, which must store the item in mItem for getItem to return it.
 */
package com.solveria.fskclient.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solveria.fskclient.ui.message.model.Msg;

public abstract class MsgSortListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImg;

  @Bindable
  protected Msg mItem;

  protected MsgSortListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImg = iconImg;
  }

  public abstract void setItem(@Nullable Msg item);

  @Nullable
  public Msg getItem() {
    return mItem;
  }
}
