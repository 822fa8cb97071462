/*
 * Holds typed references to ten views of one layout, such as avatarImg, nameTv, recycleView and
 * the LinearLayout containers, as final fields that the subclass constructor fills once, so
 * callers can reach these views directly.
 */
package com.solveria.fskclient.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MineLayoutFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImg;

  @NonNull
  public final LinearLayout caretakerContainer;

  @NonNull
  public final LinearLayout caretakerLay;

  @NonNull
  public final ImageView gradeImg;

  @NonNull
  public final LinearLayout infoLay;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final LinearLayout upgradeVipLay;

  @NonNull
  public final TextView vipGradeTv;

  @NonNull
  public final LinearLayout vipLay;

  protected MineLayoutFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView avatarImg, LinearLayout caretakerContainer, LinearLayout caretakerLay, ImageView gradeImg, LinearLayout infoLay, TextView nameTv, RecyclerView recycleView, LinearLayout upgradeVipLay, TextView vipGradeTv, LinearLayout vipLay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImg = avatarImg;
    this.caretakerContainer = caretakerContainer;
    this.caretakerLay = caretakerLay;
    this.gradeImg = gradeImg;
    this.infoLay = infoLay;
    this.nameTv = nameTv;
    this.recycleView = recycleView;
    this.upgradeVipLay = upgradeVipLay;
    this.vipGradeTv = vipGradeTv;
    this.vipLay = vipLay;
  }
}
