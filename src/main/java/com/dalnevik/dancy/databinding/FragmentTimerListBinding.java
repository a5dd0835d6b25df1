/*
 * Binds the fragment_timer_list layout and keeps final references to its title bar, swipe-refresh
 * container, recycler list and add-timer text view. The inflate overloads without a component look
 * up DataBindingUtil's default component and pass it to the overload that takes one, which calls
 * inflateInternal with this layout id. bind does the same for a view tree that already exists. The
 * fields are assigned only in the constructor, so the views must be resolved before the base class
 * is built.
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

import com.vallato.frame.weight.view.VerticalSwipeRefreshLayout;
import com.dalnevik.dancy.R;
import com.dalnevik.dancy.weight.view.TitleBar;

public abstract class FragmentTimerListBinding extends ViewDataBinding {
  @NonNull
  public final TextView addTimer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final VerticalSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TitleBar titleBar;

  protected FragmentTimerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addTimer, RecyclerView recyclerView, VerticalSwipeRefreshLayout swipeRefresh,
      TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addTimer = addTimer;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.titleBar = titleBar;
  }

  @NonNull
  public static FragmentTimerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // When attachToParent is true, the new view is added to root. When it is false, root is used
    // only for layout parameters.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTimerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentTimerListBinding>inflateInternal(inflater, R.layout.fragment_timer_list, root, attachToParent, component);
  }

  @NonNull
  public static FragmentTimerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTimerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With root null and attaching off, the caller must place the returned root view into a
    // container.
    return ViewDataBinding.<FragmentTimerListBinding>inflateInternal(inflater, R.layout.fragment_timer_list, null, false, component);
  }

  public static FragmentTimerListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTimerListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTimerListBinding)bind(component, view, R.layout.fragment_timer_list);
  }
}
