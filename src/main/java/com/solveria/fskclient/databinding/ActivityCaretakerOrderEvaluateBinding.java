/*
 * Holds final references to the evaluation screen's three RatingBarView widgets, its evaluation
 * EditText and its submit text view. The subclass resolves them and passes them through the
 * constructor, and no data variable is declared.
 */
package com.solveria.fskclient.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.solveria.fskclient.widget.RatingBarView;

public abstract class ActivityCaretakerOrderEvaluateBinding extends ViewDataBinding {
  @NonNull
  public final RatingBarView dressEtiquetteRatingbar;

  @NonNull
  public final EditText evaluateEt;

  @NonNull
  public final RatingBarView serviceAttitudeRatingbar;

  @NonNull
  public final RatingBarView serviceSkillRatingbar;

  @NonNull
  public final TextView submitTv;

  /**
   * The three RatingBarView arguments share a type, so swapping two of them still compiles but
   * binds the wrong rating bar to a field.
   */
  protected ActivityCaretakerOrderEvaluateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RatingBarView dressEtiquetteRatingbar, EditText evaluateEt,
      RatingBarView serviceAttitudeRatingbar, RatingBarView serviceSkillRatingbar,
      TextView submitTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dressEtiquetteRatingbar = dressEtiquetteRatingbar;
    this.evaluateEt = evaluateEt;
    this.serviceAttitudeRatingbar = serviceAttitudeRatingbar;
    this.serviceSkillRatingbar = serviceSkillRatingbar;
    this.submitTv = submitTv;
  }
}
