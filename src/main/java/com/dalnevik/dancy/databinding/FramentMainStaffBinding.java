/*
 * Gives typed access to the frament_main_staff layout's RecyclerView and its
 * VerticalSwipeRefreshLayout, with no bindable variables. Instances come from the static inflate
 * and bind methods, which resolve the layout resource and return the binding as this type. Callers
 * then configure recyclerView and swipeRefresh directly.
 */
package com.dalnevik.dancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vallato.frame.weight.view.VerticalSwipeRefreshLayout;
import com.dalnevik.dancy.R;

public abstract class FramentMainStaffBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final VerticalSwipeRefreshLayout swipeRefresh;

  /**
   * Stores the two views as given. With no variables, the class keeps no other state of its own.
   */
  protected FramentMainStaffBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, VerticalSwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public static FramentMainStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component before delegating to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FramentMainStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root, as with LayoutInflater.
    return ViewDataBinding.<FramentMainStaffBinding>inflateInternal(inflater, R.layout.frament_main_staff, root, attachToRoot, component);
  }

  @NonNull
  public static FramentMainStaffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FramentMainStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // hierarchy.
    return ViewDataBinding.<FramentMainStaffBinding>inflateInternal(inflater, R.layout.frament_main_staff, null, false, component);
  }

  @NonNull
  public static FramentMainStaffBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FramentMainStaffBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from frament_main_staff.
    return (FramentMainStaffBinding)bind(component, view, R.layout.frament_main_staff);
  }
}
