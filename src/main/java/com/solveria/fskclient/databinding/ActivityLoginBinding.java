/*
 * Holds the views of a phone login form as final fields. There are three EditTexts (phone,
 * verification code, password), three LinearLayout groups (code row, password row, forgot-password
 * row) and three TextViews (code, login, switch type). A subclass passes them once through the
 * protected constructor. Screen code can then, for example, show one group and hide another
 * through these fields, with no id lookups.
 */
package com.solveria.fskclient.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView codeTv;

  @NonNull
  public final LinearLayout forgetPwdLay;

  @NonNull
  public final TextView loginBtn;

  @NonNull
  public final EditText passwordEt;

  @NonNull
  public final EditText phoneEt;

  @NonNull
  public final LinearLayout pwdLay;

  @NonNull
  public final TextView switchType;

  @NonNull
  public final EditText verificationCode;

  @NonNull
  public final LinearLayout verificationCodeLay;

  /**
   * The parameters are in alphabetical field order, which is not the order the views are found in
   * the layout.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView codeTv, LinearLayout forgetPwdLay, TextView loginBtn, EditText passwordEt,
      EditText phoneEt, LinearLayout pwdLay, TextView switchType, EditText verificationCode,
      LinearLayout verificationCodeLay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeTv = codeTv;
    this.forgetPwdLay = forgetPwdLay;
    this.loginBtn = loginBtn;
    this.passwordEt = passwordEt;
    this.phoneEt = phoneEt;
    this.pwdLay = pwdLay;
    this.switchType = switchType;
    this.verificationCode = verificationCode;
    this.verificationCodeLay = verificationCodeLay;
  }
}
