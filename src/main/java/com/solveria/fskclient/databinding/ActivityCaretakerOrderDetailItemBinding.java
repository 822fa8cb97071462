/*
 * Holds final references to the title and content text views of a single detail row; the subclass
 * supplies both through the constructor, and no data variable is declared.
 */
package com.solveria.fskclient.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCaretakerOrderDetailItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView titleTv;

  protected ActivityCaretakerOrderDetailItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView contentTv, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTv = contentTv;
    this.titleTv = titleTv;
  }
}
