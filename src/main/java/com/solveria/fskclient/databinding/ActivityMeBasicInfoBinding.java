/*
 * Holds ten views of a profile screen and one bindable User value. There are four LinearLayout
 * rows (avatar, date, name, change password), an ImageView, four TextViews and a LinearLayout
 * field named rootView. A subclass passes the views once through the protected constructor. Unlike
 * the layouts without variables, this binding declares setUser for the subclass to implement, and
 * getUser reads back mUser.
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

import com.solveria.fskbaselibrary.user.bean.User;

public abstract class ActivityMeBasicInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImg;

  @NonNull
  public final LinearLayout avatarLay;

  @NonNull
  public final TextView birthdayTv;

  @NonNull
  public final LinearLayout changePwdLay;

  @NonNull
  public final LinearLayout dateLay;

  @NonNull
  public final TextView genderTv;

  @NonNull
  public final TextView idCardTv;

  @NonNull
  public final LinearLayout nameLay;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final LinearLayout rootView;

  @Bindable
  protected User mUser;

  protected ActivityMeBasicInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImg, LinearLayout avatarLay, TextView birthdayTv, LinearLayout changePwdLay,
      LinearLayout dateLay, TextView genderTv, TextView idCardTv, LinearLayout nameLay,
      TextView nameTv, LinearLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImg = avatarImg;
    this.avatarLay = avatarLay;
    this.birthdayTv = birthdayTv;
    this.changePwdLay = changePwdLay;
    this.dateLay = dateLay;
    this.genderTv = genderTv;
    this.idCardTv = idCardTv;
    this.nameLay = nameLay;
    this.nameTv = nameTv;
    this.rootView = rootView;
  }

  /**
   * The concrete subclass implements this; the shown class does not say how the value reaches the
   * views.
   */
  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    // Returns whatever mUser holds at call time, which can be null.
    return mUser;
  }
}
