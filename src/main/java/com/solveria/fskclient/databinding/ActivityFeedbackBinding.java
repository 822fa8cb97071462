/*
 * Holds final references to the feedback screen's contentEt input, the delImg, uploadImg and
 * submitTv text views, the img image view and the imgLay FrameLayout. The subclass passes them in,
 * and no data variable is declared.
 */
package com.solveria.fskclient.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final EditText contentEt;

  @NonNull
  public final TextView delImg;

  @NonNull
  public final ImageView img;

  @NonNull
  public final FrameLayout imgLay;

  @NonNull
  public final TextView submitTv;

  @NonNull
  public final TextView uploadImg;

  /**
   * Three TextView arguments share a type, so a swapped position still compiles but binds the
   * wrong view.
   */
  protected ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText contentEt, TextView delImg, ImageView img, FrameLayout imgLay, TextView submitTv,
      TextView uploadImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentEt = contentEt;
    this.delImg = delImg;
    this.img = img;
    this.imgLay = imgLay;
    this.submitTv = submitTv;
    this.uploadImg = uploadImg;
  }
}
