/*
 * Holds final references to the ForgetPwd screen's phoneEt, verificationCode, pwdTv and
 * confirmPwdTv EditText fields and its codeTv and saveTv text views. The subclass hands them to
 * the constructor, and no data variable is declared.
 */
package com.solveria.fskclient.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityForgetPwdBinding extends ViewDataBinding {
  @NonNull
  public final TextView codeTv;

  @NonNull
  public final EditText confirmPwdTv;

  @NonNull
  public final EditText phoneEt;

  @NonNull
  public final EditText pwdTv;

  @NonNull
  public final TextView saveTv;

  @NonNull
  public final EditText verificationCode;

  /**
   * Parameters are alphabetical, and four of them are EditText, so a misplaced argument still
   * compiles but wires the wrong input.
   */
  protected ActivityForgetPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView codeTv, EditText confirmPwdTv, EditText phoneEt, EditText pwdTv, TextView saveTv,
      EditText verificationCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeTv = codeTv;
    this.confirmPwdTv = confirmPwdTv;
    this.phoneEt = phoneEt;
    this.pwdTv = pwdTv;
    this.saveTv = saveTv;
    this.verificationCode = verificationCode;
  }
}
