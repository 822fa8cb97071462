/*
 * Holds final references to the HealthDaily screen's WebView and its backImg text view, passed in
 * by the subclass; no data variable is declared.
 */
package com.solveria.fskclient.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityHealthDailyBinding extends ViewDataBinding {
  @NonNull
  public final TextView backImg;

  @NonNull
  public final WebView webView;

  protected ActivityHealthDailyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView backImg, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImg = backImg;
    this.webView = webView;
  }
}
