/*
 * Gives the caretaker order detail screen final references to its views, plus one bindable
 * CaretakerOrderDetail item. A subclass resolves the views and passes them to the protected
 * constructor in a fixed parameter order. It also implements setItem to store the item and
 * schedule a rebind, and getItem returns whatever was stored last. Callers read the public fields
 * directly instead of looking views up by id.
 */
package com.solveria.fskclient.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solveria.fskclient.ui.caretaker.model.CaretakerOrderDetail;
import com.solveria.fskclient.widget.FSKLinearLayout;
import com.solveria.fskclient.widget.RatingBarView;

public abstract class ActivityCaretakerOrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView appendDateTv;

  @NonNull
  public final TextView appendEvaluationTitleTv;

  @NonNull
  public final TextView appendEvaluationTv;

  @NonNull
  public final ImageView avatarImg;

  @NonNull
  public final RatingBarView dressEtiquetteRatingbar;

  @NonNull
  public final LinearLayout evaluateLay;

  @NonNull
  public final TextView evaluateTv;

  @NonNull
  public final TextView evaluationScoreTv;

  @NonNull
  public final LinearLayout evalutateInfoLay;

  @NonNull
  public final TextView firstDateTv;

  @NonNull
  public final TextView firstEvaluationTv;

  @NonNull
  public final FSKLinearLayout healthItemLay;

  @NonNull
  public final LinearLayout healthLay;

  @NonNull
  public final FSKLinearLayout medicationItemLay;

  @NonNull
  public final LinearLayout medicationLay;

  @NonNull
  public final RatingBarView serviceAttitudeRatingbar;

  @NonNull
  public final FSKLinearLayout serviceItemLay;

  @NonNull
  public final RatingBarView serviceSkillRatingbar;

  @Bindable
  protected CaretakerOrderDetail mItem;

  /**
   * _localFieldCount is the number of observable objects the binding tracks, and the subclass
   * passes 0. Arguments are positional and several share a type, so swapping two TextView or
   * RatingBarView arguments still compiles but binds the wrong view to a field.
   */
  protected ActivityCaretakerOrderDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView appendDateTv, TextView appendEvaluationTitleTv,
      TextView appendEvaluationTv, ImageView avatarImg, RatingBarView dressEtiquetteRatingbar,
      LinearLayout evaluateLay, TextView evaluateTv, TextView evaluationScoreTv,
      LinearLayout evalutateInfoLay, TextView firstDateTv, TextView firstEvaluationTv,
      FSKLinearLayout healthItemLay, LinearLayout healthLay, FSKLinearLayout medicationItemLay,
      LinearLayout medicationLay, RatingBarView serviceAttitudeRatingbar,
      FSKLinearLayout serviceItemLay, RatingBarView serviceSkillRatingbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appendDateTv = appendDateTv;
    this.appendEvaluationTitleTv = appendEvaluationTitleTv;
    this.appendEvaluationTv = appendEvaluationTv;
    this.avatarImg = avatarImg;
    this.dressEtiquetteRatingbar = dressEtiquetteRatingbar;
    this.evaluateLay = evaluateLay;
    this.evaluateTv = evaluateTv;
    this.evaluationScoreTv = evaluationScoreTv;
    this.evalutateInfoLay = evalutateInfoLay;
    this.firstDateTv = firstDateTv;
    this.firstEvaluationTv = firstEvaluationTv;
    this.healthItemLay = healthItemLay;
    this.healthLay = healthLay;
    this.medicationItemLay = medicationItemLay;
    this.medicationLay = medicationLay;
    this.serviceAttitudeRatingbar = serviceAttitudeRatingbar;
    this.serviceItemLay = serviceItemLay;
    this.serviceSkillRatingbar = serviceSkillRatingbar;
  }

  /**
   * Implementations store the item, mark it dirty and request a rebind. Null is accepted, and the
   * bound text views then receive null text.
   */
  public abstract void setItem(@Nullable CaretakerOrderDetail item);

  /**
   * Returns null until setItem has been called.
   */
  @Nullable
  public CaretakerOrderDetail getItem() {
    return mItem;
  }
}
