/*
 * Exposes the views of the home_layout_fragment layout as typed final fields and offers static
 * factories that produce them. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.home_layout_fragment. When the caller gives no binding component, the default one is
 * filled in. bind wraps a view tree that was already inflated from that layout. A concrete
 * subclass supplies the view references through the protected constructor.
 */
package com.solveria.fskclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.solveria.fskclient.R;

public abstract class HomeLayoutFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView cityTv;

  @NonNull
  public final ImageView msgImg;

  @NonNull
  public final XRecyclerView recycleView;

  @NonNull
  public final TextView tvStickyHeaderView;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass passes in the views it found in the inflated tree. Each one is stored once here,
   * so the fields keep the same view for the life of the binding.
   */
  protected HomeLayoutFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cityTv, ImageView msgImg, XRecyclerView recycleView, TextView tvStickyHeaderView,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cityTv = cityTv;
    this.msgImg = msgImg;
    this.recycleView = recycleView;
    this.tvStickyHeaderView = tvStickyHeaderView;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static HomeLayoutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with no parent and attachToRoot
    // false. The caller must then add the returned root view to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeLayoutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot false, the parent only supplies layout parameters for the
    // root. With attachToRoot true, the root is added to the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeLayoutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeLayoutFragmentBinding>inflateInternal(inflater, R.layout.home_layout_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HomeLayoutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeLayoutFragmentBinding>inflateInternal(inflater, R.layout.home_layout_fragment, null, false, component);
  }

  public static HomeLayoutFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeLayoutFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding type to build for this view, and the
    // result is cast to this class.
    return (HomeLayoutFragmentBinding)bind(component, view, R.layout.home_layout_fragment);
  }
}
