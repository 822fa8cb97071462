/*
 * Holds the views of caretaker_list_item and one bindable Caretaker item. setItem is abstract, so
 * the concrete subclass can store the item, mark the binding dirty and schedule the text updates;
 * getItem just returns the stored value. The static inflate and bind overloads create or attach
 * the binding for R.layout.caretaker_list_item, defaulting the component through DataBindingUtil.
 */
package com.solveria.fskclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solveria.fskclient.R;
import com.solveria.fskclient.ui.caretaker.model.Caretaker;

public abstract class CaretakerListItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout attentionLay;

  @NonNull
  public final TextView attentionTv;

  @NonNull
  public final ImageView avatarImg;

  @NonNull
  public final LinearLayout productNameTv;

  @NonNull
  public final TextView relationTv;

  /**
   * Set through setItem and read back by getItem and the subclass's executeBindings; null until an
   * item is assigned.
   */
  @Bindable
  protected Caretaker mItem;

  /**
   * Stores views resolved by the subclass in positional order (attentionLay, attentionTv,
   * avatarImg, productNameTv, relationTv), which must match its super call.
   */
  protected CaretakerListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout attentionLay, TextView attentionTv, ImageView avatarImg,
      LinearLayout productNameTv, TextView relationTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attentionLay = attentionLay;
    this.attentionTv = attentionTv;
    this.avatarImg = avatarImg;
    this.productNameTv = productNameTv;
    this.relationTv = relationTv;
  }

  /**
   * In the shown subclass, this stores the item and requests a rebind; null is accepted and
   * results in null text on the three bound labels.
   */
  public abstract void setItem(@Nullable Caretaker item);

  @Nullable
  public Caretaker getItem() {
    // Returns the last value passed to setItem, or null if none was set.
    return mItem;
  }

  @NonNull
  public static CaretakerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CaretakerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CaretakerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.caretaker_list_item and returns its binding; the cast depends on that
    // layout mapping to this type.
    return ViewDataBinding.<CaretakerListItemBinding>inflateInternal(inflater, R.layout.caretaker_list_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CaretakerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so no parent layout params apply.
    return ViewDataBinding.<CaretakerListItemBinding>inflateInternal(inflater, R.layout.caretaker_list_item, null, false, component);
  }

  public static CaretakerListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CaretakerListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of caretaker_list_item, since the lookup uses that
    // layout id.
    return (CaretakerListItemBinding)bind(component, view, R.layout.caretaker_list_item);
  }
}
