/*
 * Typed handle on the title bar layout: a RelativeLayout root and the TextViews tvBack, tvEnsure
 * and tvTitle. Screens that include the title bar reach these views through this type instead of
 * looking them up by id.
 */
package com.solveria.fskbaselibrary.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseTitlebarBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout baseTitlebarLayout;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvEnsure;

  @NonNull
  public final TextView tvTitle;

  /**
   * The fields are final, so each view is fixed once the subclass passes it in.
   */
  protected BaseTitlebarBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout baseTitlebarLayout, TextView tvBack, TextView tvEnsure, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseTitlebarLayout = baseTitlebarLayout;
    this.tvBack = tvBack;
    this.tvEnsure = tvEnsure;
    this.tvTitle = tvTitle;
  }
}
