/*
 * Holds typed references to the five views of the group-manage-device layout plus one bindable
 * click listener, and offers static entry points that either inflate that layout or attach to an
 * already inflated view. Each inflate overload ends in ViewDataBinding.inflateInternal and each
 * bind overload ends in ViewDataBinding.bind, both with R.layout.fragment_group_manage_device. The
 * caller gets whichever concrete subclass the data binding library maps to that layout. That
 * subclass implements setClick and decides when the listener reaches the views.
 */
package com.dalnevik.dancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vallato.frame.weight.view.VerticalSwipeRefreshLayout;
import com.dalnevik.dancy.R;
import com.dalnevik.dancy.weight.view.TitleBar;

/**
 * Binding for R.layout.fragment_group_manage_device. The click variable goes on confirmAdd.
 */
public abstract class FragmentGroupManageDeviceBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkAll;

  @NonNull
  public final Button confirmAdd;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final VerticalSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Last listener passed to setClick, or null until one is set; the concrete binding reads it when
   * it rebinds.
   */
  @Bindable
  protected View.OnClickListener mClick;

  /**
   * Receives views the subclass has already located and stores each once; the fields are final, so
   * the references stay fixed for the binding's lifetime.
   */
  protected FragmentGroupManageDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkAll, Button confirmAdd, RecyclerView recyclerView,
      VerticalSwipeRefreshLayout swipeRefresh, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkAll = checkAll;
    this.confirmAdd = confirmAdd;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.titleBar = titleBar;
  }

  /**
   * The concrete binding stores the listener and schedules a rebind here rather than touching the
   * views directly.
   */
  public abstract void setClick(@Nullable View.OnClickListener Click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentGroupManageDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default DataBindingComponent, so no custom adapter component takes part.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupManageDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentGroupManageDeviceBinding>inflateInternal(inflater, R.layout.fragment_group_manage_device, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGroupManageDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupManageDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attach, so the returned root view has no parent and no
    // parent-derived layout parameters.
    return ViewDataBinding.<FragmentGroupManageDeviceBinding>inflateInternal(inflater, R.layout.fragment_group_manage_device, null, false, component);
  }

  public static FragmentGroupManageDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGroupManageDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of fragment_group_manage_device.
    return (FragmentGroupManageDeviceBinding)bind(component, view, R.layout.fragment_group_manage_device);
  }
}
