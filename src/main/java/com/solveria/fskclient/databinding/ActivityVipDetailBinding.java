/*
 * Holds one ImageView of a layout as a public final field and passes the component, root and local
 * field count to ViewDataBinding.
 */
package com.solveria.fskclient.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityVipDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView hotImg;

  protected ActivityVipDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView hotImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hotImg = hotImg;
  }
}
