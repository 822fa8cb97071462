/*
 * Typed handle on a screen layout that stacks an included title bar and a content LinearLayout;
 * both views are handed in once by the subclass and stay fixed for the binding's life.
 */
package com.solveria.fskbaselibrary.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseTitlebarActivityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final BaseTitlebarBinding titleBar;

  protected BaseTitlebarActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llContent, BaseTitlebarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContent = llContent;
    this.titleBar = titleBar;
  }
}
