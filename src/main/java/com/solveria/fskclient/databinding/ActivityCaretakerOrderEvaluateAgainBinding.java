/*
 * Holds final references to the EvaluateAgain screen's score text, evaluation content text and
 * evaluation EditText, passed in by the subclass; no data variable is declared.
 */
package com.solveria.fskclient.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCaretakerOrderEvaluateAgainBinding extends ViewDataBinding {
  @NonNull
  public final TextView evaluateContentTv;

  @NonNull
  public final EditText evaluateEt;

  @NonNull
  public final TextView scoreTv;

  /**
   * Views arrive positionally, and evaluateEt is the only EditText among them.
   */
  protected ActivityCaretakerOrderEvaluateAgainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView evaluateContentTv, EditText evaluateEt, TextView scoreTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.evaluateContentTv = evaluateContentTv;
    this.evaluateEt = evaluateEt;
    this.scoreTv = scoreTv;
  }
}
