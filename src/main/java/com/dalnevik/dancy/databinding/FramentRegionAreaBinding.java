/*
 * Gives typed access to the frament_region_area layout: a TitleBar, a RecyclerView, an AssortView
 * and a TextView, with no bindable variables. The static inflate and bind methods resolve the
 * layout resource and return the binding as this type. Callers then work with the four view fields
 * directly.
 */
package com.dalnevik.dancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnevik.dancy.R;
import com.dalnevik.dancy.weight.view.TitleBar;
import com.dalnevik.dancy.weight.view.account.AssortView;

public abstract class FramentRegionAreaBinding extends ViewDataBinding {
  @NonNull
  public final AssortView assortView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textAssort;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Stores the four views in parameter order. Each has a distinct type, so the argument list
   * cannot mix them up without a compile error.
   */
  protected FramentRegionAreaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AssortView assortView, RecyclerView recyclerView, TextView textAssort, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assortView = assortView;
    this.recyclerView = recyclerView;
    this.textAssort = textAssort;
    this.titleBar = titleBar;
  }

  @NonNull
  public static FramentRegionAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FramentRegionAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root, as with LayoutInflater.
    return ViewDataBinding.<FramentRegionAreaBinding>inflateInternal(inflater, R.layout.frament_region_area, root, attachToRoot, component);
  }

  @NonNull
  public static FramentRegionAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FramentRegionAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must add getRoot() to a hierarchy itself.
    return ViewDataBinding.<FramentRegionAreaBinding>inflateInternal(inflater, R.layout.frament_region_area, null, false, component);
  }

  @NonNull
  public static FramentRegionAreaBinding bind(@NonNull View view) {
    // Wraps an already inflated view instead of creating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FramentRegionAreaBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from frament_region_area.
    return (FramentRegionAreaBinding)bind(component, view, R.layout.frament_region_area);
  }
}
