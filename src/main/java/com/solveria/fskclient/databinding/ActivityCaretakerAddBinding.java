/*
 * Holds typed references to the nine named views of the caretaker add form, assigned once in the
 * constructor, so the screen can reach each one without a view lookup. Address, idCardTv, nameTv
 * and phoneTv are EditText fields; the other five are TextViews.
 */
package com.solveria.fskclient.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCaretakerAddBinding extends ViewDataBinding {
  @NonNull
  public final EditText addressEt;

  @NonNull
  public final TextView birthdayTv;

  @NonNull
  public final TextView cityAreaTv;

  @NonNull
  public final TextView genderTv;

  @NonNull
  public final EditText idCardTv;

  @NonNull
  public final EditText nameTv;

  @NonNull
  public final EditText phoneTv;

  @NonNull
  public final TextView relationshipTv;

  @NonNull
  public final TextView saveTv;

  /**
   * The view parameters come in alphabetical order by field name, not screen order, and a subclass
   * must pass the views in this order.
   */
  protected ActivityCaretakerAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText addressEt, TextView birthdayTv, TextView cityAreaTv, TextView genderTv,
      EditText idCardTv, EditText nameTv, EditText phoneTv, TextView relationshipTv,
      TextView saveTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressEt = addressEt;
    this.birthdayTv = birthdayTv;
    this.cityAreaTv = cityAreaTv;
    this.genderTv = genderTv;
    this.idCardTv = idCardTv;
    this.nameTv = nameTv;
    this.phoneTv = phoneTv;
    this.relationshipTv = relationshipTv;
    this.saveTv = saveTv;
  }
}
